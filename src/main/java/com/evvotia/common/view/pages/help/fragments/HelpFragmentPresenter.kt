/*
 * Presenter for the help fragment; it only fixes BasePresenter's state and view model types.
 */
package com.evvotia.common.view.pages.help.fragments

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.pages.help.viewmodel.HelpViewModel

class HelpFragmentPresenter : BasePresenter<BaseStateModel, HelpViewModel>() {

}
