/*
 * Drives the profile activity's state. On first create it turns navigation data into the ready
 * state, and it clears the ready flag when the activity reports it has started.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.activity

import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.navigation.UserProfileNavigationUnit

class UserProfileActivityPresenter(private val userInteractor: UserInteractor)
    : BasePresenter<UserProfileActivity.StateModel, BaseViewModel>() {

    override fun onFirstCreate() {
        super.onFirstCreate()
        // If navigation or its data is null, nothing is sent from here.
        navigation?.getData(UserProfileNavigationUnit())
              ?.let { data -> sendStateModel(UserProfileActivity.StateModel(data.fromAuthorization, true))}
    }

    fun goToProfileStarted() {
        sendStateModel(stateModel.copy(isReadyToGoToProfile = false))
    }
}
