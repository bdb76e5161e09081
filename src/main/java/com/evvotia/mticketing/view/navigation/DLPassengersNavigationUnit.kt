/*
 * Opens the passengers list with the search form beneath it, whether or not an activity is at
 * hand. navigate builds a TaskStackBuilder stack and starts all its entries together. The stack
 * holds the search screen's declared parents, then the search screen, then the passengers list
 * carrying the PassengersData extra. The opened list reads that extra back with getNavigationData.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Intent
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersListActivity
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import androidx.core.app.TaskStackBuilder
import java.io.Serializable

class DLPassengersNavigationUnit : NavigationUnit<DLPassengersNavigationUnit.PassengersData>() {
    private val app = MTicketingApplication.INSTANCE

    companion object {
        private const val PASSENGERS_DATA_EXTRA = "PASSENGERS_DATA_EXTRA"
        private const val REQUEST_CODE = 1002
    }

    private var passengersData = PassengersData()

    override fun navigate(navigation: Navigation?) {
        val intent: Intent
        val builder: TaskStackBuilder

        // With a live activity the stack is built from it. Otherwise the application context is
        // used. Android requires FLAG_ACTIVITY_NEW_TASK for activities started from such a
        // context, so both intents get that flag.
        if (navigation != null && navigation.activity != null) {
            intent = Intent(navigation.activity, PassengersListActivity::class.java)
            intent.putExtra(PASSENGERS_DATA_EXTRA, passengersData)
            builder = TaskStackBuilder.create(navigation.activity)
            builder.addParentStack(SearchActivity::class.java)
            builder.addNextIntent(Intent(navigation.activity, SearchActivity::class.java))
            builder.addNextIntent(intent)
        } else {
            intent = Intent(app, PassengersListActivity::class.java)
            intent.putExtra(PASSENGERS_DATA_EXTRA, passengersData)
            //Not navigation from activity
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            builder = TaskStackBuilder.create(app)
            builder.addParentStack(SearchActivity::class.java)
            val searchActivityIntent = Intent(app, SearchActivity::class.java)
            // SINGLE_TOP plus CLEAR_TOP reuses an already running search screen and clears the
            // screens above it, instead of creating a second copy.
            searchActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            builder.addNextIntent(searchActivityIntent)
            builder.addNextIntent(intent)
        }
        builder.startActivities()
    }

    fun setNavigationData(data: PassengersData) {
        passengersData = data
    }

    /**
     * Returns null when the extra is absent.
     */
    override fun getNavigationData(navigation: Navigation): PassengersData? {
        return navigation.activity.intent
            .getSerializableExtra(PASSENGERS_DATA_EXTRA) as PassengersData?
    }

    class PassengersData : Serializable {
        var referrer: String? = null
    }
}
