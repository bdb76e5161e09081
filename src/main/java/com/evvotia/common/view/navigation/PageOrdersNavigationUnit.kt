/*
 * Opens OrdersActivity, packing the constructor options into a PageOrdersNavigationData under
 * EXTRA_DATA, and getNavigationData reads that object back on the opened screen. A deep-link
 * launch builds a back stack with SearchActivity under the orders screen. Any other launch starts
 * the activity directly, and which flags it gets depends on the drawer and clear-top options.
 */
package com.evvotia.common.view.navigation

import androidx.core.app.TaskStackBuilder
import android.content.Intent
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.pages.orders.activity.OrdersActivity
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileActivity
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.search.tablet.TabletSearchActivity
import java.io.Serializable
import kotlin.jvm.JvmField

class PageOrdersNavigationUnit(
    private val isFromDrawer: Boolean = false,
    private val isFromDeepLink: Boolean = false,
    private val isClearTop: Boolean = false
) : NavigationUnit<PageOrdersNavigationUnit.PageOrdersNavigationData>() {

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, OrdersActivity::class.java)
        val data = PageOrdersNavigationData()
        data.isFromDeeplink = isFromDeepLink
        data.calledFromDrawer = isFromDrawer
        intent.putExtra(EXTRA_DATA, data)

        // On a deep link the intent gets FLAG_ACTIVITY_CLEAR_TOP, and the stack is started as a
        // whole, so back from the orders screen leads to SearchActivity. If the activity is null,
        // nothing is started.
        if (isFromDeepLink) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val activity = navigation.activity
            if (activity != null) {
                val stackBuilder = TaskStackBuilder.create(navigation.activity!!)
                stackBuilder.addParentStack(SearchActivity::class.java)
                stackBuilder.addNextIntent(Intent(activity, SearchActivity::class.java))
                stackBuilder.addNextIntent(intent)
                navigation.close()
                stackBuilder.startActivities()
            }
        } else {
            // The search, tablet search and profile screens stay open under the orders screen. Any
            // other caller is closed before the new activity starts.
            if (navigation.activity !is SearchActivity && navigation.activity !is TabletSearchActivity && navigation.activity !is UserProfileActivity) {
                navigation.close()
            }
            if (isFromDrawer || isClearTop) {
                // isClearTop wins. With both options set, the flags are CLEAR_TOP plus SINGLE_TOP,
                // while isFromDrawer alone gives only CLEAR_TOP.
                intent.flags = if (isClearTop)
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                else
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            navigation.activity!!.startActivity(intent)
        }
    }

    override fun getNavigationData(navigation: Navigation): PageOrdersNavigationData {
        // Expects the current activity to have been started through navigate, because the non-null
        // cast throws when the extra is missing.
        return navigation.activity!!.intent.getSerializableExtra(EXTRA_DATA) as PageOrdersNavigationData
    }

    class PageOrdersNavigationData : Serializable {
        var isFromDeeplink: Boolean = false
        var isFromPush: Boolean = false
        var orderId: Long = -1L
        /**
         * The default of true never reaches the opened screen through navigate, which always
         * overwrites this field with isFromDrawer. isFromPush and orderId are left at their
         * defaults here.
         */
        var calledFromDrawer: Boolean = true
    }

    companion object {
        @JvmField
        var EXTRA_DATA = "pageOrdersNavigationData"
    }
}
