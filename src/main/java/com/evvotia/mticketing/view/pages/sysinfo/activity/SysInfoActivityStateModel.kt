/*
 * State model for the system-info activity, with no extra fields.
 */
package com.evvotia.mticketing.view.pages.sysinfo.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class SysInfoActivityStateModel : BaseStateModel()
