/*
 * State model for the authorization activity, and it declares nothing beyond BaseStateModel.
 */
package com.evvotia.common.view.pages.authorization.activity

import com.evvotia.common.mvp.BaseStateModel

class AuthorizationCommonActivityStateModel : BaseStateModel()
