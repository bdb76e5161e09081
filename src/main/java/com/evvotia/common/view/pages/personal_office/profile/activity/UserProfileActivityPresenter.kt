/*
 * Drives the profile activity's state. On first creation it reads the navigation data and emits a
 * state carrying fromAuthorization, with the ready flag set. goToProfileStarted then clears that
 * ready flag once the fragment is placed.
 */
package com.evvotia.common.view.pages.personal_office.profile.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.navigation.UserProfileNavigationUnit

class UserProfileActivityPresenter : BasePresenter<UserProfileActivity.StateModel, BaseViewModel>() {
    fun goToProfileStarted() {
        sendStateModel(stateModel.copy(isReadyToGoToProfile = false))
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        navigation?.apply {
            getData(UserProfileNavigationUnit())?.run {
                sendStateModel(UserProfileActivity.StateModel(fromAuthorization,true))
            }
        }
    }
}
