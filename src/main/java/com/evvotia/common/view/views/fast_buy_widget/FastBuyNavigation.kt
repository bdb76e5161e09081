/*
 * Builds the intents that open the search, train list, wagon and seat screens for the fast-buy
 * widget, and stores passengers with their computed age types. Each intent builder returns null
 * when context is null; otherwise it fills a navigation-data object and puts it in the intent as
 * an extra. The wagon and seat builders start at segment 0. As a side effect on shared state, they
 * also set IsEditRoute.isEditRoute to false. setPassengers hands its work to a command taken from
 * commandFactory.
 */
package com.evvotia.common.view.views.fast_buy_widget

import android.content.Context
import android.content.Intent
import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService
import com.evvotia.common.data.storage.IsEditRoute
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.PassengerPassage
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.view.navigation.DLSearchNavigationUnit
import com.evvotia.common.view.navigation.DLTrainListNavigationUnit
import com.evvotia.common.view.navigation.SelectSeatsNavigationUnit
import com.evvotia.common.view.navigation.WagonsNavigationUnit
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.seats.activity.SelectSeatsActivity
import com.evvotia.common.view.stages.trains.activity.TrainsActivity
import com.evvotia.common.view.stages.wagons.activity.WagonsActivity
import java.util.Date
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FastBuyNavigation(
    private val context: Context?,
    private val commandFactory: CommandFactory
) {

    fun getSearchIntent(
        departDate: Date?, departCity: String, arriveCity: String,
        adultCount: Int, child10Count: Int, child5Count: Int
    ): Intent? {
        if (context == null) return null
        val searchIntent = Intent(context, SearchActivity::class.java)
        // A new task is needed to start an activity from a non-activity context. CLEAR_TASK drops
        // any activities already in that task, so search opens alone.
        searchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val data = DLSearchNavigationUnit.DLSearchData()
        data.fromCity = departCity
        data.toCity = arriveCity
        // There are two date slots: only the first, departure, is filled, and the second stays
        // null.
        val dates = arrayOfNulls<Date>(2)
        dates[0] = departDate
        data.date = dates
        searchIntent.putExtra(DLSearchNavigationUnit.DLSEARCH_DATA_EXTRA, data)
        return searchIntent
    }

    /**
     * A null wagon is stored as it is, and the seat screen starts on the first segment.
     */
    fun getSeatsIntent(wagon: WagonModel?): Intent? {
        if (context == null) return null
        val seatsIntent = Intent(
                context,
                SelectSeatsActivity::class.java
        )
        val data = SelectSeatsNavigationUnit.NavigationData()
        data.wagon = wagon
        data.currentSegment = 0
        // This global flag is reset while the intent is built, before any activity starts.
        IsEditRoute.isEditRoute = false
        seatsIntent.putExtra("EXTRA_SEATS", data)
        return seatsIntent
    }

    fun getTrainsIntent(
        departDate: Date?, departCity: String?, arriveCity: String?,
        adultCount: Int, child10Count: Int, child5Count: Int, trainFilter: List<String>?
    ): Intent? {
        if (context == null) return null
        val trainIntent = Intent(context, TrainsActivity::class.java)
        val data = DLTrainListNavigationUnit.TrainListData()
        val dates = arrayOfNulls<Date>(2)
        dates[0] = departDate
        data.date = dates
        data.fromCity = departCity
        data.toCity = arriveCity
        // Tags the train list as opened from the widget.
        data.referrer = "FastBuy_Widget"
        data.trainFilter = trainFilter
        trainIntent.putExtra("TRAIN_LIST_DATA_EXTRA", data)
        return trainIntent
    }

    /**
     * The train and both wagon-type values are stored unchecked, so nulls pass through.
     */
    fun getWagonsIntent(selectedTrain: TrainTripModel?, selectedWagonType: WagonModel.Type?, sortedWagonTypes: List<WagonModel.Type>?): Intent? {
        if (context == null) return null
        val wagonsIntent = Intent(context, WagonsActivity::class.java)
        val navigationData = WagonsNavigationUnit.NavigationData()
        navigationData.train = selectedTrain
        navigationData.currentSegment = 0
        IsEditRoute.isEditRoute = false
        navigationData.selectedWagonType = selectedWagonType
        navigationData.sortedWagonTypes = sortedWagonTypes
        // For wagons opened this way, the route error is off and fromWidget is on.
        navigationData.setErrorOnRoute(false)
        navigationData.fromWidget = true
        wagonsIntent.putExtra("EXTRA_WAGON", navigationData)
        return wagonsIntent
    }

    /**
     * A null list saves nothing. Each age type is computed from the train, the wagon and the birth
     * date. The save runs on the io scheduler; subscribe() ignores the result, and an error is
     * dropped.
     */
    fun setPassengers(train: TrainTripModel?, wagon: WagonModel?, passengers: List<Passenger>?) {
        if (passengers != null) {
            val ageTypeService = AgeTypeCalculationService()
            val passages: MutableList<PassengerPassage> = ArrayList()
            // Passages keep the input order of the passengers.
            for (p in passengers) {
                val passage = PassengerPassage()
                passage.passenger = p
                passage.ageType = ageTypeService.getType(train, wagon, p.birthDate)
                passages.add(passage)
            }
            // Building the observable alone saves nothing; the save starts only with the subscribe
            // call at the end of this chain.
            commandFactory.saveClientPassengersCommand.getSavePassengersPassagesObservable(passages)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { })
        }
    }
}
