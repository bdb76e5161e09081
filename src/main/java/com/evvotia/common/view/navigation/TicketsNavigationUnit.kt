/*
 * Opens the ticket screen for one order, using values that setOrderViewModel stores and navigate
 * packs into a TicketNavData extra. For a deep link it builds a whole back stack: the splash
 * parent stack, then search, orders and tickets, so Back walks through those screens. Otherwise it
 * starts the ticket screen on top of the current one. The ticket screen reads the data back with
 * getNavigationData.
 */
package com.evvotia.common.view.navigation

import androidx.core.app.TaskStackBuilder
import android.content.Intent
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.pages.orders.activity.OrdersActivity
import com.evvotia.common.view.pages.tickets.activity.TicketsActivity
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.splash.SplashActivity
import java.io.Serializable

internal class TicketsNavigationUnit : NavigationUnit<TicketsNavigationUnit.TicketNavData>() {

    /**
     * navigate always passes false for isFromPush.
     */
    class TicketNavData(
        val orderId: Long,
        val isOneWayTrip: Boolean,
        val isBackTabSelected: Boolean,
        val isFromPush: Boolean,
        val backToSearch: Boolean,
        val orderFromViewModel: Boolean,
        val scenario: Scenario
    ) : Serializable

    override fun navigate(navigation: Navigation) {

        val ticketsIntent = Intent(navigation.activity, TicketsActivity::class.java)

        // Fields are read at call time, so setOrderViewModel must run first; otherwise the
        // defaults go out, with order id 0 and the ONLY_TICKET scenario.
        ticketsIntent.putExtra(
            ORDER_EXTRA,
            TicketNavData(
                orderId,
                isOneWayTrip,
                isBackTabSelected,
                false,
                backToSearch,
                orderFromViewModel,
                scenario
            )
        )

        if (isFromDeepLink) { // Открываем Тикет на весь стек

            // In the deep-link branch nothing starts at all when the activity is null.
            navigation.activity?.let { activity ->

                val ordersIntent = Intent(navigation.activity, OrdersActivity::class.java)

                // Marks the orders screen as opened from the drawer and from a deep link.
                val drawerExtra = PageOrdersNavigationUnit.PageOrdersNavigationData().also {
                    it.isFromDeeplink = isFromDeepLink
                    it.calledFromDrawer = true
                }

                ordersIntent.putExtra(PageOrdersNavigationUnit.EXTRA_DATA, drawerExtra)

                TaskStackBuilder.create(navigation.activity!!).apply {
                    // TaskStackBuilder adds the parent chain that the manifest declares for
                    // SplashActivity, below the intents added next.
                    addParentStack(SplashActivity::class.java) // Указывем родительский стэк
                    addNextIntent(Intent(activity, SearchActivity::class.java)) // Интент на поиск
                    addNextIntent(ordersIntent) // Интент на Заказы
                    addNextIntent(ticketsIntent) // Требуемый Интент на Тикет
                }.run {
                    // navigation.close() runs before startActivities().
                    navigation.close() // Закрываем навигацию
                    // The first intent gets new-task and clear-task flags, so the built stack
                    // replaces the current task and the ticket screen ends up on top.
                    startActivities()
                }
            }

        } else {
            navigation.activity!!.startActivity(ticketsIntent)
        }
    }

    /**
     * These fields persist in the unit between calls, so a later navigate without a new
     * setOrderViewModel call reuses the previous order's values.
     */
    private var isOneWayTrip = false
    private var orderId = 0L
    private var orderFromViewModel = false
    private var isBackTabSelected = false
    private var isFromDeepLink = false
    private var backToSearch = false
    private var scenario: Scenario = Scenario.ONLY_TICKET

    /**
     * Every argument except orderFromViewModel must be given; orderFromViewModel defaults to
     * false.
     */
    fun setOrderViewModel(
        orderId: Long,
        isOneWayTrip: Boolean,
        isFromDeepLink: Boolean,
        isBackTabSelected: Boolean,
        backToSearch: Boolean,
        orderFromViewModel: Boolean = false,
        scenario: Scenario
    ) {
        this.orderId = orderId
        this.isOneWayTrip = isOneWayTrip
        this.isFromDeepLink = isFromDeepLink
        this.isBackTabSelected = isBackTabSelected
        this.backToSearch = backToSearch
        this.orderFromViewModel = orderFromViewModel
        this.scenario = scenario
    }


    /**
     * The cast fails if the activity was not started with this extra.
     */
    override fun getNavigationData(navigation: Navigation): TicketNavData =
        navigation.activity!!.intent.getSerializableExtra(ORDER_EXTRA) as TicketNavData

    companion object {
        const val ORDER_EXTRA = "ORDER_EXTRA"
    }
}
