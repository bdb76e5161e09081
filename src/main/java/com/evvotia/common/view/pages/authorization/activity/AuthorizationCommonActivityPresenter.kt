/*
 * Presenter for the authorization activity, typed on its state model and the authorization view
 * model, and it adds no members.
 */
package com.evvotia.common.view.pages.authorization.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel

class AuthorizationCommonActivityPresenter : BasePresenter<AuthorizationCommonActivityStateModel, AuthorizationViewModel>()
