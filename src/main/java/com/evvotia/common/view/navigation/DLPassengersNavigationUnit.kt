/*
 * Opens the passengers list on top of a rebuilt back stack, so pressing back from it leads to the
 * search form. navigate starts from the current activity, or starts a new task from the
 * application object when there is no activity. In both cases the stack is the search screen's
 * manifest parents, then the search screen, then the passengers list, which carries the data set
 * by setNavigationData. The passengers screen reads that data back with getNavigationData.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import java.io.Serializable

class DLPassengersNavigationUnit : NavigationUnit<DLPassengersNavigationUnit.PassengersData>() {

    /**
     * Application object used as the launch context when navigate gets no activity.
     */
    private val app: MTicketingApplication

    private var passengersData: PassengersData

    init {
        this.app = MTicketingApplication.INSTANCE
        this.passengersData = PassengersData()
    }

    override fun navigate(navigation: Navigation?) {
        if (navigation != null && navigation.activity != null) {
            val activityIntent = Intent(navigation.activity, PassengersListActivity::class.java)
            activityIntent.putExtra(PASSENGERS_DATA_EXTRA, passengersData)

            val popupBaseIntent = Intent(navigation.activity, SearchActivity::class.java)

            // TaskStackBuilder starts the intents in the order they were added, so the passengers
            // list ends on top and search sits directly beneath it.
            val stackBuilder = TaskStackBuilder.create(navigation.activity)
            stackBuilder.addParentStack(SearchActivity::class.java)
            stackBuilder.addNextIntent(popupBaseIntent)
            stackBuilder.addNextIntent(activityIntent)

            stackBuilder.startActivities()
        } else {
            // no activity to start from: launch a fresh task from the application context
            val activityIntent = Intent(app, PassengersListActivity::class.java)
            activityIntent.putExtra(PASSENGERS_DATA_EXTRA, passengersData)
            // NEW_TASK is needed because the application object is not an activity and has no task
            // to start into.
            activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            val popupBaseIntent = Intent(app, SearchActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses a search screen that is already in the task instead
            // of stacking a second one.
            popupBaseIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

            val stackBuilder = TaskStackBuilder.create(app)
            stackBuilder.addParentStack(SearchActivity::class.java)
            stackBuilder.addNextIntent(popupBaseIntent)
            stackBuilder.addNextIntent(activityIntent)
            stackBuilder.startActivities()
        }
    }

    fun setNavigationData(data: PassengersData) {
        this.passengersData = data
    }

    override fun getNavigationData(navigation: Navigation): PassengersData? {
        // Returns null when the launching intent has no passengers extra.
        return navigation.activity.intent.getSerializableExtra(PASSENGERS_DATA_EXTRA) as PassengersData?
    }

    class PassengersData : Serializable {
        var referrer: String? = null
    }

    companion object {

        private const val PASSENGERS_DATA_EXTRA = "PASSENGERS_DATA_EXTRA"

        private const val REQUEST_CODE = 1002
    }
}
