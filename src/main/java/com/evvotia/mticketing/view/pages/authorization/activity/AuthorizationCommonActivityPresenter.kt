/*
 * Presenter that binds the common authorization activity's state model to AuthorizationViewModel,
 * adding nothing to BasePresenter.
 */
package com.evvotia.mticketing.view.pages.authorization.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel

class AuthorizationCommonActivityPresenter : BasePresenter<AuthorizationCommonActivityStateModel, AuthorizationViewModel>()
