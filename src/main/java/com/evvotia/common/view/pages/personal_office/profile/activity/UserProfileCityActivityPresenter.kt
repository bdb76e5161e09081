/*
 * Presenter for the city activity that adds nothing to BasePresenter.
 */
package com.evvotia.common.view.pages.personal_office.profile.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel

class UserProfileCityActivityPresenter : BasePresenter<BaseStateModel, BaseViewModel>()
