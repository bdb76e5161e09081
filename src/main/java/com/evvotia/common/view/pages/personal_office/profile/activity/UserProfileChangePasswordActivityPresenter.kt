/*
 * Presenter for the change-password activity that adds nothing to BasePresenter beyond the base
 * state and view models.
 */
package com.evvotia.common.view.pages.personal_office.profile.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel

class UserProfileChangePasswordActivityPresenter : BasePresenter<BaseStateModel, BaseViewModel>() {
}
