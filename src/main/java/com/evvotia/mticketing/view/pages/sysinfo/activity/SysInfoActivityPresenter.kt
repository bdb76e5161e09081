/*
 * Presenter for the system-info activity, adding nothing to BasePresenter.
 */
package com.evvotia.mticketing.view.pages.sysinfo.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel

class SysInfoActivityPresenter : BasePresenter<SysInfoActivityStateModel, BaseViewModel>()
