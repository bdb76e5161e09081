/*
 * Starts the orders screen with a PageOrdersNavigationData extra that records whether it came from
 * the drawer or a deep link; getNavigationData reads that extra back on the orders screen. A deep
 * link rebuilds a stack of search under orders. The other path finishes the current screen unless
 * it is a search, tablet search or profile screen, then sets clear-top flags when asked.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Intent

import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.pages.orders.activity.OrdersActivity
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileActivity
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.mticketing.view.stages.search.tablet.TabletSearchActivity

import androidx.core.app.TaskStackBuilder

import java.io.Serializable

import kotlin.jvm.JvmField

class PageOrdersNavigationUnit(private val isFromDrawer: Boolean = false,
                               private val isFromDeepLink: Boolean = false,
                               private val isClearTop: Boolean = false) :
    NavigationUnit<PageOrdersNavigationUnit.PageOrdersNavigationData>() {
    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, OrdersActivity::class.java)
        val data = PageOrdersNavigationData().apply {
            // calledFromDrawer defaults to true in the data class but is always overwritten here;
            // isFromPush and orderId keep their defaults on this path.
            isFromDeeplink = isFromDeepLink
            calledFromDrawer = isFromDrawer
        }
        intent.putExtra(EXTRA_DATA, data)
        // This path sets only CLEAR_TOP. If there is no current activity, nothing is started at
        // all.
        if (isFromDeepLink) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            // Rebuild the back stack with the search screen below the orders screen
            navigation.activity
                ?.let {
                    TaskStackBuilder.create(navigation.activity!!)
                        .apply {
                            addParentStack(SearchActivity::class.java)
                            addNextIntent(Intent(it, SearchActivity::class.java))
                            addNextIntent(intent)
                        }.also {
                            navigation.close()
                            it.startActivities()
                        }
                }
        } else {
            // Search, tablet search and profile stay open under the orders screen, so Back returns
            // to them; any other caller is closed first.
            if (navigation.activity !is SearchActivity && navigation.activity !is TabletSearchActivity && navigation.activity !is UserProfileActivity) {
                navigation.close()
            }
            // isClearTop wins when both are set and adds SINGLE_TOP. With neither set, the intent
            // carries no flags.
            if (isFromDrawer || isClearTop) {
                if (isClearTop) {
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                } else {
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
            navigation.activity!!.startActivity(intent)
        }
    }

    override fun getNavigationData(navigation: Navigation): PageOrdersNavigationData {
        return navigation.activity!!.intent.getSerializableExtra(EXTRA_DATA) as PageOrdersNavigationData
    }

    class PageOrdersNavigationData : Serializable {
        var calledFromDrawer: Boolean = true
        var isFromDeeplink: Boolean = false
        var isFromPush: Boolean = false
        var orderId: Long = -1
    }

    companion object {
        /**
         * The same key writes the extra in navigate and reads it in getNavigationData.
         */
        @JvmField
        var EXTRA_DATA: String = "pageOrdersNavigationData"
    }
}
