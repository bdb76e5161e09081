/*
 * Opens the train list for a route and date range, and lets the train list screen read the request
 * back. The data carries the route, dates, passenger count, train filter, departure ranges and
 * entry-source flags, and only fromPromo changes how navigate launches. In every other case
 * navigate rebuilds a back stack with the search form under the train list, so back leads to
 * search. The data is held in this unit and is replaced by setNavigationData before navigate.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDepartureDatesRangeDomainEntity
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.trains.activity.TrainsActivity
import java.io.Serializable
import java.util.Date

class DLTrainListNavigationUnit : NavigationUnit<DLTrainListNavigationUnit.TrainListData>() {

    private var trainListData: TrainListData

    init {
        this.trainListData = TrainListData()
    }

    override fun navigate(navigation: Navigation) {
        val activityIntent = Intent(navigation.activity, TrainsActivity::class.java)
        activityIntent.putExtra(TRAIN_LIST_DATA_EXTRA, trainListData)
        // These flags are set for both branches. CLEAR_TOP finishes any activities above an
        // existing train list in the task.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // promo navigation starts the train list directly, without the search screen beneath it
        if (trainListData?.fromPromo == true) {
            val context = navigation.activity
            context?.startActivity(activityIntent)
        } else {
            // The stack is the search screen's manifest parents, then the search form, then the
            // train list on top.
            val stackBuilder = TaskStackBuilder.create(navigation.activity!!)
            stackBuilder.addParentStack(SearchActivity::class.java)
            val searchIntent = Intent(navigation.activity, SearchActivity::class.java)
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            stackBuilder.addNextIntent(searchIntent)
            stackBuilder.addNextIntent(activityIntent)
            stackBuilder.startActivities()
        }
    }

    fun setNavigationData(data: TrainListData) {
        this.trainListData = data
    }

    override fun getNavigationData(navigation: Navigation): TrainListData? {
        val intent = navigation.activity!!.intent
        // getSerializableExtra gives null when the extra is missing. The type check below also
        // turns an extra of any other type into null instead of failing.
        val extra: Serializable? = intent?.getSerializableExtra(TRAIN_LIST_DATA_EXTRA)

        return if (extra is TrainListData) extra else null
    }

    class TrainListData : Serializable {
        /**
         * Two date slots, both null until the sender fills them.
         */
        var date = arrayOfNulls<Date>(2)

        var fromCity: String? = null

        var toCity: String? = null

        var fromCityCode: String? = null

        var toCityCode: String? = null

        var referrer: String? = null

        /**
         * Defaults to one adult when the sender sets no count.
         */
        var adults: Int = 1

        var fromWebLink: Boolean = false

        var fromPromo: Boolean = false

        var fromLucky: Boolean = false

        var luckyId: String? = null

        var trainFilter: List<String>? = null

        var departureRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>? = null

    }

    companion object {
        val TRAIN_LIST_DATA_EXTRA = "TRAIN_LIST_DATA_EXTRA"

        private const val REQUEST_CODE = 1003
    }
}
