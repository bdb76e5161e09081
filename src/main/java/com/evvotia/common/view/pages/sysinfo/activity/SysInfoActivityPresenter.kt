/*
 * Presenter for SysInfoActivity, adding no behavior beyond BasePresenter.
 */
package com.evvotia.common.view.pages.sysinfo.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel

class SysInfoActivityPresenter: BasePresenter<SysInfoActivityStateModel, BaseViewModel>()
