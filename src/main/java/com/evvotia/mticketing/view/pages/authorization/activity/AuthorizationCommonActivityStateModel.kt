/*
 * State model for the common authorization activity, adding nothing to BaseStateModel.
 */
package com.evvotia.mticketing.view.pages.authorization.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class AuthorizationCommonActivityStateModel : BaseStateModel()
