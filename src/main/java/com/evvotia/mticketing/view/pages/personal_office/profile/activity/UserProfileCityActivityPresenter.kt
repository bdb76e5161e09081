/*
 * Binds BasePresenter to the base state and view model types for the city screen, adding no
 * members.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel

class UserProfileCityActivityPresenter : BasePresenter<BaseStateModel, BaseViewModel>()
