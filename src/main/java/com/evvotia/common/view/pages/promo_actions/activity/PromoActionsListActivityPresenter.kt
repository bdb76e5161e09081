/*
 * Reads the calledFromDrawer flag from the navigation data of PagePromoActionsNavigationUnit, both
 * on demand and into the state model.
 */
package com.evvotia.common.view.pages.promo_actions.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.navigation.PagePromoActionsNavigationUnit

class PromoActionsListActivityPresenter :
    BasePresenter<PromoActionsListActivityStateModel, BaseViewModel>() {

    val isFromDrawer: Boolean
        get() {
            val navigationData = navigation?.getData(PagePromoActionsNavigationUnit())
            return navigationData?.calledFromDrawer ?: false
        }

    override fun onFirstCreate() {
        super.onFirstCreate()

        // On first creation only, the flag is copied into the state model; if the state model or
        // navigation data is null, the default false stays.
        stateModel?.let {
            navigation?.getData(PagePromoActionsNavigationUnit())?.let { navData ->
                it.calledFromDrawer = navData.calledFromDrawer
            }
        }
    }
}
