/*
 * Ends onboarding: if navigation exists, it opens the search screen and then closes the current
 * one; if navigation is null, nothing happens.
 */
package com.evvotia.mticketing.view.stages.onboarding.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit

class OnBoardingActivityPresenter : BasePresenter<BaseStateModel, BaseViewModel>() {

    fun closeOnBoarding() {
        navigation?.run {
            open(SearchNavigationUnit())
            close()
        }
    }
}
