/*
 * Presenter for the profile edit screen; adds nothing beyond the base presenter with base models.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel

class UserProfileEditActivityPresenter : BasePresenter<BaseStateModel, BaseViewModel>()
