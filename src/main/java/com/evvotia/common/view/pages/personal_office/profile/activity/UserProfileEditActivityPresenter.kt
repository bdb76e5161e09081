/*
 * Presenter for the profile edit activity, using the base state and view model types unchanged.
 */
package com.evvotia.common.view.pages.personal_office.profile.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel

class UserProfileEditActivityPresenter : BasePresenter<BaseStateModel, BaseViewModel>()
