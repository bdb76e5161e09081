/*
 * Clears the cached orders for both values of the status flag. Then it opens search with its
 * clear-stack option and after that the orders list, so the orders screen is started after the
 * search screen.
 */
package com.evvotia.mticketing.view.navigation

import com.evvotia.mticketing.model.common.OrdersCacheService
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit

import java.io.Serializable

class PageOrdersFromPaymentNavigationUnit : NavigationUnit<Serializable>() {

    override fun navigate(navigation: Navigation) {
        OrdersCacheService.removeOrdersByStatus(true)
        OrdersCacheService.removeOrdersByStatus(false)

        val searchNavigationUnit = SearchNavigationUnit()
        searchNavigationUnit.setClearStack(true)
        navigation.open(searchNavigationUnit)
        navigation.open(PageOrdersNavigationUnit())
    }
}
