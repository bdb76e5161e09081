/*
 * Opens the train list screen and hands it the search parameters as one serializable extra, which
 * the opened screen reads back through getNavigationData. Call setNavigationData before navigate,
 * or an empty TrainListData with default values is sent. For ordinary searches the task stack is
 * rebuilt so the search screen sits under the train list. Promo searches start the list straight
 * from the current activity.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Intent

import androidx.core.app.TaskStackBuilder

import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionTrainDepartureDatesRangeDomainEntity
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.mticketing.view.stages.trains.activity.TrainsActivity

import java.io.Serializable
import java.util.Date

class DLTrainListNavigationUnit : NavigationUnit<DLTrainListNavigationUnit.TrainListData>() {

    companion object {
        val TRAIN_LIST_DATA_EXTRA = "TRAIN_LIST_DATA_EXTRA"
        private const val REQUEST_CODE = 1003
    }

    /**
     * Starts as an empty instance so navigate never puts a null extra. setNavigationData replaces
     * the reference and does not copy it.
     */
    private var trainListData: TrainListData = TrainListData()

    /**
     * The whole object travels in one Intent extra, so every value it holds, including the
     * departure range entities, must also be serializable for the extra to be written.
     */
    class TrainListData : Serializable {

        /** Дата */
        var date = arrayOfNulls<Date>(2)

        /** Код ЕСР станции отправления */
        var fromCityCode: String? = null

        /** Наименование станции отправления */
        var fromCity: String? = null

        /** Код ЕСР станции назначения */
        var toCityCode: String? = null

        /** Наименование станции назначения */
        var toCity: String? = null

        // код актуальной кампании
        var referrer: String? = null

        // список выбранных окон реализации
        var departureRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>? = null

        // Признак поиска для промо
        var fromPromo: Boolean = false

        // фильтрация состава поездом
        var trainFilter: List<String>? = null

    }

    fun setNavigationData(data: TrainListData) {
        trainListData = data
    }

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, TrainsActivity::class.java)
        intent.putExtra(TRAIN_LIST_DATA_EXTRA, trainListData)
        // CLEAR_TOP finishes any activities above an existing TrainsActivity in the task rather
        // than stacking a second list.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        if (!trainListData.fromPromo) {
            // Put the search screen under the train list in the back stack
            val stackBuilder = TaskStackBuilder.create(navigation.activity!!)
            // Adds the parent chain declared for SearchActivity in the manifest, if there is one.
            stackBuilder.addParentStack(SearchActivity::class.java)

            val upIntent = Intent(navigation.activity, SearchActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            stackBuilder.addNextIntent(upIntent)
            // Intents added later sit higher in the stack, so the train list is shown first and
            // Back leads to the search screen.
            stackBuilder.addNextIntent(intent)
            stackBuilder.startActivities()
        } else {
            // Does nothing when no activity is attached.
            navigation.activity?.startActivity(intent)
        }
    }

    override fun getNavigationData(navigation: Navigation): DLTrainListNavigationUnit.TrainListData? {
        val data = navigation.activity!!.intent?.getSerializableExtra(TRAIN_LIST_DATA_EXTRA)
        // Returns null when the extra is missing or holds another type, so callers must handle
        // null.
        return if (data is TrainListData) data else null
    }
}
