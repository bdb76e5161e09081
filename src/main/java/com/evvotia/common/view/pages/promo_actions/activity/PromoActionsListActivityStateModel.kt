/*
 * Holds the screen's state; calledFromDrawer stays false unless the presenter copies it from
 * navigation data.
 */
package com.evvotia.common.view.pages.promo_actions.activity

import com.evvotia.common.mvp.BaseStateModel

class PromoActionsListActivityStateModel : BaseStateModel() {

    var calledFromDrawer: Boolean = false
    var referrer: String? = null
    var alias: String = ""
}
