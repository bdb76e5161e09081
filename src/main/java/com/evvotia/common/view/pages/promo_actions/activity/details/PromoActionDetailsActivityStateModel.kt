/*
 * Declares an empty subclass of BaseStateModel that adds no members of its own.
 */
package com.evvotia.common.view.pages.promo_actions.activity.details

import com.evvotia.common.mvp.BaseStateModel

class PromoActionDetailsActivityStateModel : BaseStateModel()
