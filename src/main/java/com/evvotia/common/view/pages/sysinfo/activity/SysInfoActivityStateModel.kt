/*
 * Adds nothing to BaseStateModel; SysInfoActivity gets it from the app's factory.
 */
package com.evvotia.common.view.pages.sysinfo.activity

import com.evvotia.common.mvp.BaseStateModel

class SysInfoActivityStateModel: BaseStateModel()
