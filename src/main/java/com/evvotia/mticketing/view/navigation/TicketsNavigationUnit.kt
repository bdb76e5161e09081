/*
 * Launches the tickets screen for one order, packing the values stored by setOrderViewModel into a
 * TicketNavData extra that the opened screen reads back through getNavigationData.
 * setOrderViewModel must run before navigate, because navigate only reads the private fields. For
 * a deep-linked order, navigate builds a whole task instead of starting one screen, so going back
 * leads through the orders and search screens.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Intent

import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.pages.orders.activity.OrdersActivity
import com.evvotia.mticketing.view.pages.tickets.activity.TicketsActivity
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.mticketing.view.stages.splash.SplashActivity

import androidx.core.app.TaskStackBuilder

import java.io.Serializable

class TicketsNavigationUnit : NavigationUnit<TicketsNavigationUnit.TicketNavData>() {
    /**
     * Serializable so it can travel as an Intent extra; its fields mirror the private fields
     * below, plus isFromPush.
     */
    class TicketNavData(
        val orderId: Long,
        val isOneWayTrip: Boolean,
        val isBackTabSelected: Boolean,
        val isFromPush: Boolean,
        val backToSearch: Boolean,
        val orderFromViewModel: Boolean
    ) : Serializable

    /**
     * These defaults apply if navigate runs before setOrderViewModel, so orderId would be sent as
     * 0.
     */
    private var orderId: Long = 0
    private var isOneWayTrip: Boolean = false
    private var isFromDeepLink: Boolean = false
    private var isBackTabSelected: Boolean = false
    private var backToSearch: Boolean = false
    private var orderFromViewModel: Boolean = false

    companion object {
        const val ORDER_EXTRA: String = "ORDER_EXTRA"
    }

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, TicketsActivity::class.java)
        // isFromPush is always sent as false here, and isFromDeepLink is not put into the extra;
        // it only chooses the branch below.
        intent.putExtra(
            ORDER_EXTRA, TicketNavData(
                orderId,
                isOneWayTrip,
                isBackTabSelected,
                false,
                backToSearch,
                orderFromViewModel
            )
        )

        if (isFromDeepLink) {
                // With no activity, the deep link branch returns and nothing is started.
                val activity = navigation.activity ?: return
                val ordersIntent = Intent(navigation.activity, OrdersActivity::class.java)
                // The orders screen in the built stack is told that it was reached from a deep
                // link and from the drawer.
                val data = PageOrdersNavigationUnit.PageOrdersNavigationData().apply {
                    setFromDeeplink(isFromDeepLink)
                    setCalledFromDrawer(true)
                }
                ordersIntent.putExtra(PageOrdersNavigationUnit.EXTRA_DATA, data)
                // Back stack: splash parents, search, orders, then tickets
                val stackBuilder = TaskStackBuilder.create(navigation.activity!!)
                stackBuilder.addParentStack(SplashActivity::class.java)
                stackBuilder.addNextIntent(Intent(activity, SearchActivity::class.java))
                stackBuilder.addNextIntent(ordersIntent)
                stackBuilder.addNextIntent(intent)
                // The current screen is closed before the new stack is started.
                navigation.close()
                stackBuilder.startActivities()
        } else navigation.activity!!.startActivity(intent)

    }

    fun setOrderViewModel(
        orderId: Long, isOneWayTrip: Boolean, isFromDeepLink: Boolean,
        isBackTabSelected: Boolean, backToSearch: Boolean, orderFromViewModel: Boolean = false
    ) {
        this.orderId = orderId
        this.isOneWayTrip = isOneWayTrip
        this.isFromDeepLink = isFromDeepLink
        this.isBackTabSelected = isBackTabSelected
        this.backToSearch = backToSearch
        this.orderFromViewModel = orderFromViewModel
    }

    /**
     * The non-null cast throws if the launching intent has no ORDER_EXTRA.
     */
    override fun getNavigationData(navigation: Navigation): TicketNavData =
        navigation.activity!!.intent.getSerializableExtra(ORDER_EXTRA) as TicketNavData
}
