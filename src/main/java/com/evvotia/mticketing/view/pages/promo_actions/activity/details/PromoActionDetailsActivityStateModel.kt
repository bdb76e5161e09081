/*
 * Declares a state model class that adds no members of its own to BaseStateModel.
 */
package com.evvotia.mticketing.view.pages.promo_actions.activity.details

import com.evvotia.mticketing.view.mvp.BaseStateModel

class PromoActionDetailsActivityStateModel : BaseStateModel()
