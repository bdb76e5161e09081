/*
 * Drives the widget's fast-buy actions: resolving city names to station codes, opening the search
 * screen, and launching back-stacked activity chains that reach the train list, wagon list or seat
 * selection. City lookups run on an IO thread and report on the main thread through Action1
 * callbacks. Every callback sets FastBuyState.currentView to 2 and broadcasts a widget refresh.
 * Screens are opened through FastBuyNavigation, and the chains are assembled with TaskStackBuilder
 * so Back walks through search, trains and wagons in order.
 */
package com.evvotia.mticketing.view.views.fast_buy_widget

import android.app.TaskStackBuilder
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.util.Pair
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.CityModel
import com.evvotia.mticketing.domain.models.OrderViewModel
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.TrainSearchCriteria
import com.evvotia.mticketing.domain.models.to50.SegmentSearchCriteriaModel
import com.evvotia.mticketing.domain.models.to50.TimePeriodModel
import com.evvotia.mticketing.domain.models.to50.TrainSearchCriteriaModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import java.util.Date
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class FastBuyRequests(private val context: Context, private val commandFactory: CommandFactory,
                      private val analyticsService: AnalyticsService, private val resources: Resources) {
    private val navigation = FastBuyNavigation(context, commandFactory)
    /**
     * Runs both city searches and zips them, so onNext fires once with a Pair holding the first
     * match for each name, or null for a name with no matches. If either search fails, onError
     * fires instead and no pair is delivered.
     */
    private fun getCities(cityName1: String, cityName2: String,
                          onNext: Action1<Pair<CityModel, CityModel>?>?, onError: Action1<Throwable>?) {
        commandFactory.searchCitiesCommand
            .searchCitiesObservable_R(cityName1, false)
            .zipWith(commandFactory.searchCitiesCommand.searchCitiesObservable_R(cityName2, false))
            { cities1, cities2 ->
                var city1 = if (cities1 != null && cities1.size > 0)
                    cities1[0] as CityModel
                else
                    null

                var city2 = if (cities2 != null && cities2.size > 0)
                    cities2[0] as CityModel
                else
                    null

                Pair(city1, city2)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError)
    }

    /**
     * Opens the search screen only when both cities resolved; with a null pair or a missing city
     * it just refreshes the widget. For example, matches for the first name but none for the
     * second give Pair(city, null), so nothing opens.
     */
    inner class openDefaultSearchOnNext(private var date: Date?, private var adultCount: Int,
                                        private var children10Count: Int, private var children5Count: Int
    ) : Action1<Pair<CityModel, CityModel>?> {
        override fun call(arg: Pair<CityModel, CityModel>?) {
            FastBuyState.currentView = 2
            FastBuyWidgetProvider.sendRefreshBroadcast(context, true)
            if (arg != null && arg.first != null && arg.second != null) {
                // Station codes, not city names, are passed as the search's from and to values.
                openDefaultSearch(date, "${arg.first!!.stationCode}", "${arg.second!!.stationCode}",
                    adultCount, children10Count, children5Count)
            }
        }
    }

    /**
     * When called with an error, it logs, refreshes the widget, then runs the city lookup again
     * with the same parameters. That second lookup reports failures to onError, which does not
     * retry, so one chain makes at most two lookups.
     */
    inner class openDefaultSearchOnError(private var date: Date?, private var cityFrom: String,
                                         private var cityTo: String, private var adultCount: Int,
                                         private var children10Count: Int, private var children5Count: Int
    ) : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            Log.e("111", throwable.toString())
            FastBuyState.currentView = 2
            FastBuyWidgetProvider.sendRefreshBroadcast(context, true)
            getCities(cityFrom, cityTo,
                openDefaultSearchOnNext(date, adultCount, children10Count, children5Count), onError())
        }
    }

    /**
     * Final error handler: logs and refreshes the widget without retrying or opening any screen.
     */
    inner class onError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            FastBuyState.currentView = 2
            FastBuyWidgetProvider.sendRefreshBroadcast(context, true)
            Log.e("111", throwable.toString())
        }
    }

    /**
     * Does nothing if getSearchIntent returns null. Otherwise it starts the search activity
     * directly, relying on the task flags set in getSearchIntent.
     */
    private fun openDefaultSearch(
        date: Date?, cityFrom: String, cityTo: String,
        adultCount: Int, children10Count: Int, children5Count: Int
    ) {
        if (context == null) {
            return
        }
        val intent = navigation.getSearchIntent(date, cityFrom, cityTo,
            adultCount, children10Count, children5Count)
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    private fun openTrainList(
        date: Date?, cityFrom: String, cityTo: String, adultCount: Int,
        children10Count: Int, children5Count: Int, filter: List<String>?
    ) {
        if (context == null) {
            return
        }
        // Builds a back stack of SearchActivity's manifest parents, then search, then the train
        // list. startActivities launches them together with the last on top, so Back returns
        // through the earlier ones. A null intent is simply skipped, leaving a shorter stack.
        val tsb = TaskStackBuilder.create(context)
        tsb.addParentStack(SearchActivity::class.java)
        var nextIntent = navigation.getSearchIntent(date, cityFrom, cityTo, adultCount,
            children10Count, children5Count)
        if (nextIntent != null) {
            tsb.addNextIntent(nextIntent)
        }
        nextIntent = navigation.getTrainsIntent(date, cityFrom, cityTo, adultCount,
            children10Count, children5Count, filter)
        if (nextIntent != null) {
            tsb.addNextIntent(nextIntent)
        }
        tsb.startActivities()
    }

    private fun openWagonList(
        date: Date?, cityFrom: String, cityTo: String, adultCount: Int,
        children10Count: Int, children5Count: Int, filter: List<String>?,
        train: TrainTripModel?, selectedWagonType: WagonModel.Type?,
        sortedTypes: List<WagonModel.Type>?
    ) {
        if (context == null) {
            return
        }
        // Same stack as openTrainList, with the wagon list on top.
        val tsb = TaskStackBuilder.create(context)
        tsb.addParentStack(SearchActivity::class.java)
        var nextIntent = navigation.getSearchIntent(date, cityFrom, cityTo,adultCount,
            children10Count, children5Count)
        if (nextIntent != null) {
            tsb.addNextIntent(nextIntent)
        }
        nextIntent = navigation.getTrainsIntent(date, cityFrom, cityTo, adultCount,
            children10Count, children5Count, filter)
        if (nextIntent != null) {
            tsb.addNextIntent(nextIntent)
        }
        nextIntent = navigation.getWagonsIntent(train, selectedWagonType, sortedTypes)
        if (nextIntent != null) {
            tsb.addNextIntent(nextIntent)
        }
        tsb.startActivities()
    }

    private fun openSeats(
        date: Date?, cityFrom: String, cityTo: String, adultCount: Int,
        children10Count: Int, children5Count: Int, filter: List<String>?,
        train: TrainTripModel?, selectedWagonType: WagonModel.Type?,
        sortedTypes: List<WagonModel.Type>?,
        wagonModel: WagonModel?, passengers: List<Passenger>?
    ) {
        if (context == null) {
            return
        }
        // Same stack as openWagonList, with seat selection on top.
        val tsb = TaskStackBuilder.create(context)
        tsb.addParentStack(SearchActivity::class.java)
        var nextIntent = navigation.getSearchIntent(date, cityFrom, cityTo, adultCount,
            children10Count, children5Count)
        if (nextIntent != null) {
            tsb.addNextIntent(nextIntent)
        }
        nextIntent = navigation.getTrainsIntent(date, cityFrom, cityTo, adultCount,
            children10Count, children5Count, filter)
        if (nextIntent != null) {
            tsb.addNextIntent(nextIntent)
        }
        nextIntent = navigation.getWagonsIntent(train, selectedWagonType, sortedTypes)
        if (nextIntent != null) {
            tsb.addNextIntent(nextIntent)
        }
        nextIntent = navigation.getSeatsIntent(wagonModel)
        if (nextIntent != null) {
            tsb.addNextIntent(nextIntent)
        }
        // Passengers go to setPassengers, which saves them in the background, before the
        // activities launch.
        navigation.setPassengers(train, wagonModel, passengers)
        tsb.startActivities()
    }

    /**
     * Returns without doing anything when the order or the date is null.
     */
    fun searchTrains(ovm: OrderViewModel?, adultCount: Int, children10Count: Int, children5Count: Int,
                     trainDate: Date?, passengers: List<Passenger>
    ) {
        if (ovm == null || trainDate == null) {
            return
        }
        val segmentSearchCriteriaModels: MutableList<SegmentSearchCriteriaModel> = ArrayList()
        // Builds a single segment from the order's departure and arrival cities and the chosen
        // date.
        val segmentSearchCriteriaModel = SegmentSearchCriteriaModel()
        segmentSearchCriteriaModel.startCity = ovm.cityFrom
        segmentSearchCriteriaModel.endCity = ovm.cityTo
        segmentSearchCriteriaModel.startDate = trainDate
        val timePeriodModel = TimePeriodModel()
        // Hours 0 to 24 span the whole day.
        timePeriodModel.hourStart = 0
        timePeriodModel.hourEnd = 24
        segmentSearchCriteriaModels.add(segmentSearchCriteriaModel)
        val model = TrainSearchCriteriaModel()
        model.segments = segmentSearchCriteriaModels
        model.resultGroupingType = TrainSearchCriteria.ResultGroupingType.BY_VIP
    }

    /**
     * Keeps only wagons whose type symbol matches and whose number is non-null, then looks for the
     * given number. When a wagon's number equals it and addClass is null or empty, or its
     * interServiceClass equals addClass ignoring case, the list is reset to that wagon alone and
     * the loop stops. Otherwise the wagon is added. For example, with matching types for numbers
     * 01, 02 and 03, number 02 and no addClass, 01 is added, then at 02 the list becomes just
     * [02].
     */
    private fun checkWagonsTypesAndNumber(wagonModels: List<WagonModel>?,
                                  type: WagonModel.Type?, number: String?, addClass: String?): List<WagonModel> {
        // Null or empty input, or a null type, gives an empty list.
        if (wagonModels == null || wagonModels.size == 0 || type == null) {
            return emptyList()
        }
        val outList = ArrayList<WagonModel>()
        for (wagonModel in wagonModels) {
            if (wagonModel.type != null
                && wagonModel.type.symbol != null
                && wagonModel.type.symbol == type.symbol
                && wagonModel.number != null) {
                if (wagonModel.number.equals(number)) {
                    if (addClass != null && addClass.isNotEmpty()) {
                        if (wagonModel.interServiceClass != null && wagonModel.interServiceClass
                                .compareTo(addClass, true) == 0) {
                            outList.clear()
                            outList.add(wagonModel)
                            break
                        }
                    } else {
                        outList.clear()
                        outList.add(wagonModel)
                        break
                    }
                }
                outList.add(wagonModel)
            }
        }
        return outList
    }

    /**
     * Collects each wagon's type in order, keeping duplicates; a null list gives an empty one.
     */
    private fun getWagonTypes(wagonModels: List<WagonModel>?): MutableList<WagonModel.Type> {
        val list: MutableList<WagonModel.Type> = ArrayList()
        if (wagonModels != null) {
            for (wagon in wagonModels) {
                list.add(wagon.type)
            }
        }
        return list
    }
}
