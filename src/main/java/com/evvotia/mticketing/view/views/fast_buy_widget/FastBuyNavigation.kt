/*
 * Builds the Intents that open each screen of the booking flow from the widget (search, train
 * list, wagons and seat selection) and saves the chosen passengers. Every intent builder returns
 * null when no Context was supplied, so callers must check the result before using it. Each
 * screen's parameters travel as one navigation-data object in a single extra. The wagon and seat
 * builders also reset the shared IsEditRoute.isEditRoute flag to false when the intent is built,
 * not when the activity starts.
 */
package com.evvotia.mticketing.view.views.fast_buy_widget

import android.content.Context
import android.content.Intent
import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService
import com.evvotia.mticketing.data.storage.IsEditRoute
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.PassengerPassage
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.view.navigation.DLSearchNavigationUnit
import com.evvotia.mticketing.view.navigation.DLTrainListNavigationUnit
import com.evvotia.mticketing.view.navigation.SelectSeatsNavigationUnit
import com.evvotia.mticketing.view.navigation.WagonsNavigationUnit
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.mticketing.view.stages.seats.activity.SelectSeatsActivity
import com.evvotia.mticketing.view.stages.trains.activity.TrainsActivity
import com.evvotia.mticketing.view.stages.wagons.activity.WagonsActivity
import java.util.Date
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FastBuyNavigation(private val context: Context?, private val commandFactory: CommandFactory) {

    fun getSearchIntent(
        date: Date?, fromCity: String, toCity: String,
        adultCount: Int, children10Count: Int, children5Count: Int
    ): Intent? {
        if (context == null) {
            return null
        }
        val intent = Intent(context, SearchActivity::class.java)
        // CLEAR_TASK with NEW_TASK starts the search screen in a fresh task. NEW_TASK is what
        // Android requires when the starting context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        val searchData = DLSearchNavigationUnit.DLSearchData()
        searchData.fromCity = fromCity
        searchData.toCity = toCity
        // The date array has two slots: only the first is filled here, and the second stays null.
        searchData.date = arrayOf(date, null)
        intent.putExtra("SEARCH_DATA_EXTRA", searchData)
        return intent
    }

    fun getTrainsIntent(
        date: Date?, fromCity: String?, toCity: String?,
        adultCount: Int, children10Count: Int, children5Count: Int, filter: List<String>?
    ): Intent? {
        if (context == null) {
            return null
        }

        val intent = Intent(context, TrainsActivity::class.java)
        val trainListData = DLTrainListNavigationUnit.TrainListData()

        trainListData.date = arrayOf(date, null)
        trainListData.fromCity = fromCity
        trainListData.toCity = toCity
        // The train list gets the same cities and date-slot layout as the search intent. It adds a
        // widget referrer tag and a filter passed through as given, with null allowed.
        trainListData.referrer = "FastBuy_Widget"
        trainListData.trainFilter = filter
        intent.putExtra("TRAIN_LIST_DATA_EXTRA", trainListData)
        return intent
    }

    fun getWagonsIntent(train: TrainTripModel?, selectedWagonType: WagonModel.Type?,
                        sortedTypes: List<WagonModel.Type>?): Intent? {
        if (context == null) {
            return null
        }
        val intent = Intent(context, WagonsActivity::class.java)
        val wagonsNavigationData = WagonsNavigationUnit.NavigationData()
        wagonsNavigationData.train = train
        // Segment 0 selects the first segment of the trip.
        wagonsNavigationData.currentSegment = 0
        // Writes shared global state as a side effect of building the intent, even if the intent
        // is never started.
        IsEditRoute.isEditRoute = false
        wagonsNavigationData.selectedWagonType = selectedWagonType
        wagonsNavigationData.sortedWagonTypes = sortedTypes
        wagonsNavigationData.isErrorOnRoute = false
        wagonsNavigationData.fromWidget = true
        intent.putExtra("EXTRA_WAGON", wagonsNavigationData)
        return intent
    }

    fun getSeatsIntent(wagonModel: WagonModel?): Intent? {
        if (context == null) {
            return null
        }
        val intent = Intent(context, SelectSeatsActivity::class.java)
        val selectSeatsData = SelectSeatsNavigationUnit.NavigationData()
        selectSeatsData.wagon = wagonModel
        selectSeatsData.currentSegment = 0

        IsEditRoute.isEditRoute = false
        intent.putExtra("EXTRA_SEATS", selectSeatsData)
        return intent
    }

    /**
     * Converts each Passenger into a PassengerPassage whose age type is derived from the train,
     * the wagon and the birth date, then saves the whole list in the background. A null list does
     * nothing, while an empty list still triggers a save of an empty list. Success and error
     * results are both ignored, so a failed save is silent.
     */
    fun setPassengers(selectedTrain: TrainTripModel?, selectedWagon: WagonModel?, passengers: List<Passenger>?) {
        if (passengers != null) {
            val ageTypeCalculationService = AgeTypeCalculationService()
            val passengerPassages = ArrayList<PassengerPassage>()
            for (passenger in passengers) {
                val passanger = PassengerPassage()
                passanger.passenger = passenger
                passanger.ageType = ageTypeCalculationService.getType(selectedTrain, selectedWagon,
                    passenger.birthDate)
                passengerPassages.add(passanger)
            }
            commandFactory.saveClientPassengersCommand
                .getSavePassengersPassagesObservable(passengerPassages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        }
    }
}
