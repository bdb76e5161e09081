/*
 * Presenter for the help activity, adding nothing to BasePresenter typed with BaseStateModel and
 * HelpViewModel.
 */
package com.evvotia.common.view.pages.help.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.pages.help.viewmodel.HelpViewModel

class HelpActivityPresenter: BasePresenter<BaseStateModel, HelpViewModel>() {



}
