/*
 * Leaves onboarding by opening the search screen and then closing the current one; does nothing
 * when navigation is null.
 */
package com.evvotia.common.view.stages.onboarding.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.navigation.SearchNavigationUnit

class OnBoardingActivityPresenter : BasePresenter<BaseStateModel, BaseViewModel>() {

    fun closeOnBoarding() {
        navigation?.also { navigation ->
            navigation.open(SearchNavigationUnit())
            // Runs after open, so the search screen is requested before onboarding is closed.
            navigation.close()
        }
    }

}
