/*
 * Turns a fast-buy widget action into app navigation: the order's departure and arrival names are
 * resolved to cities through the city search command, and the station codes found open the search
 * form. The lookups report back through the inner Action1 classes. Each of these first sets the
 * widget's stored view to LIST and broadcasts a refresh, then navigates or logs. The open* helpers
 * take intents from FastBuyNavigation and build back stacks with TaskStackBuilder, rooted on
 * SearchActivity's parents, adding only the intents that are non-null.
 */
package com.evvotia.common.view.views.fast_buy_widget

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.Log
import android.util.Pair

import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.domain.models.fromhessiantorefactor.TrainSearchCriteria
import com.evvotia.common.domain.models.to50.SegmentSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TimePeriodModel
import com.evvotia.common.domain.models.to50.TrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity

import java.util.Date

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func2
import rx.schedulers.Schedulers

class FastBuyRequests(context: Context, commandFactory: CommandFactory, analyticsService: AnalyticsService, resources: Resources) {
    private val context = context
    private val commandFactory = commandFactory
    /**
     * Built from the same context and command factory, and the only source of the intents that the
     * open* helpers stack.
     */
    private val navigation = FastBuyNavigation(context, commandFactory)
    private val analyticsService = analyticsService
    private val resources = resources

    /**
     * Returns the wagons whose type symbol matches type, or a single wagon on an exact hit. A
     * same-type wagon with an equal number is returned alone if interServiceClass is null or
     * empty, or if its own class equals it ignoring case. Example: same-type wagons 01 and 02 with
     * number "02" and no class give [02]; with number "05" they give [01, 02]. Wagons with a null
     * type, symbol or number are skipped. Null or empty wagons, or a null type, give an empty
     * list.
     */
    private fun checkWagonsTypesAndNumber(wagons: List<WagonModel>?, type: WagonModel.Type?, number: String, interServiceClass: String?): List<WagonModel> {
        if (wagons == null || wagons.size == 0) return emptyList()
        if (type == null) return emptyList()
        val result = ArrayList<WagonModel>()
        for (wagon in wagons) {
            if (wagon.type != null && wagon.type!!.symbol != null && wagon.type!!.symbol.equals(type.symbol) && wagon.number != null) {
                if (wagon.number.equals(number)) {
                    if (interServiceClass != null && interServiceClass.length > 0) {
                        if (wagon.interServiceClass != null && wagon.interServiceClass!!.compareTo(interServiceClass, true) == 0) {
                            result.clear()
                            result.add(wagon)
                            return result
                        }
                    }
                    else {
                        result.clear()
                        result.add(wagon)
                        return result
                    }
                }
                // Reached for same-type wagons whose number differs, or whose number matches but
                // whose service class does not.
                result.add(wagon)
            }
        }
        return result
    }

    /**
     * Both lookups run on the io scheduler and are zipped into one pair, delivered on the main
     * thread. A side with no results becomes null, so receivers must check both halves. The cities
     * carry their station codes, which the search form looks them up by.
     */
    private fun getCities(cityFrom: String, cityTo: String, onNext: Action1<Pair<CityModel, CityModel>>, onError: Action1<Throwable>) {
        // zipWith emits only after both searches have produced a result, and an error from either
        // search goes to onError instead of onNext.
        commandFactory.searchCitiesCommand.searchCitiesObservable_R(cityFrom,  true).zipWith(
                commandFactory.searchCitiesCommand.searchCitiesObservable_R(cityTo, true),
                Func2<List<CityModel>, List<CityModel>, Pair<CityModel, CityModel>> {
                    cit1, cit2 ->
                    val city1 = if (cit1 != null && cit1.size > 0) cit1[0] else null
                    val city2 = if (cit2 != null && cit2.size > 0) cit2[0] else null
                    Pair(city1, city2)
                }).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError)
    }

    /**
     * Collects the type of each wagon in list order and skips wagons without a type. Duplicates
     * stay, so two wagons of one type give that type twice. Null input gives an empty list.
     */
    private fun getWagonTypes(wagons: List<WagonModel>?): List<WagonModel.Type> {
        val wtl: MutableList<WagonModel.Type> = ArrayList<WagonModel.Type>()
        if (wagons != null)
            for (wagon in wagons) wagon.type?.let { wtl.add(it) }
        return wtl
    }

    /**
     * Starts only the search form, with no back stack built. Nothing opens if the navigation
     * returns no intent.
     */
    private fun openDefaultSearch(date: Date?, cityFrom: String, cityTo: String, adult: Int, child10: Int, child5: Int) {
        if (context == null) return
        val intent = navigation.getSearchIntent(date, cityFrom, cityTo, adult, child10, child5)
        if (intent != null) context.startActivity(intent)
    }

    /**
     * Builds the deepest stack: search form, train list, wagon list and seat screen, in that
     * order, so Back walks up through each level.
     */
    private fun openSeats(date: Date?, cityFrom: String, cityTo: String, adult: Int, child10: Int, child5: Int,
                          fewFlt: ArrayList<String>, train: TrainTripModel?,
                          forcedWagonType: WagonModel.Type?, showAfterSearch: List<WagonModel.Type>?, selectedWagonModel: WagonModel?,
                          passengers: List<Passenger>) {
        if (context == null) return
        // addParentStack puts SearchActivity's declared parent activities below the intents added
        // next.
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(SearchActivity::class.java)
        val searchIntent = navigation.getSearchIntent(date, cityFrom, cityTo, adult, child10, child5)
        if (searchIntent != null) stackBuilder.addNextIntent(searchIntent)
        val trainIntent = navigation.getTrainsIntent(date, cityFrom, cityTo, adult, child10, child5, fewFlt)
        if (trainIntent != null) stackBuilder.addNextIntent(trainIntent)
        val wagonListIntent = navigation.getWagonsIntent(train, forcedWagonType, showAfterSearch)
        if (wagonListIntent != null) stackBuilder.addNextIntent(wagonListIntent)
        val seatsIntent = navigation.getSeatsIntent(selectedWagonModel)
        if (seatsIntent != null) stackBuilder.addNextIntent(seatsIntent)
        // Called before startActivities, so the passengers are set before any of the stacked
        // screens start.
        navigation.setPassengers(train, selectedWagonModel, passengers)
        stackBuilder.startActivities()
    }

    /**
     * Same stack as openSeats, cut off after the train list. fewFlt reaches only the train intent.
     */
    private fun openTrainList(date: Date?, cityFrom: String, cityTo: String, adult: Int, child10: Int, child5: Int,
                              fewFlt: ArrayList<String>) {
        if (context == null) return
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(SearchActivity::class.java)
        val searchIntent = navigation.getSearchIntent(date, cityFrom, cityTo, adult, child10, child5)
        if (searchIntent != null) stackBuilder.addNextIntent(searchIntent)
        val trainIntent = navigation.getTrainsIntent(date, cityFrom, cityTo, adult, child10, child5, fewFlt)
        if (trainIntent != null) stackBuilder.addNextIntent(trainIntent)
        stackBuilder.startActivities()
    }

    /**
     * Stack ends at the wagon list. forcedWagonType and showAfterSearch reach only the wagon
     * intent.
     */
    private fun openWagonList(date: Date?, cityFrom: String, cityTo: String, adult: Int, child10: Int, child5: Int,
                              fewFlt: ArrayList<String>, train: TrainTripModel?,
                              forcedWagonType: WagonModel.Type?, showAfterSearch: List<WagonModel.Type>?) {
        if (context == null) return
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(SearchActivity::class.java)
        val searchIntent = navigation.getSearchIntent(date, cityFrom, cityTo, adult, child10, child5)
        if (searchIntent != null) stackBuilder.addNextIntent(searchIntent)
        val trainIntent = navigation.getTrainsIntent(date, cityFrom, cityTo, adult, child10, child5, fewFlt)
        if (trainIntent != null) stackBuilder.addNextIntent(trainIntent)
        val wagonListIntent = navigation.getWagonsIntent(train, forcedWagonType, showAfterSearch)
        if (wagonListIntent != null) stackBuilder.addNextIntent(wagonListIntent)
        stackBuilder.startActivities()
    }

    /**
     * Does nothing when the order or the date is null. Missing city names become empty strings for
     * the lookup.
     */
    fun searchTrains(ovm: OrderViewModel?, adultCount: Int, children10Count: Int, children5Count: Int, date: Date?,
                     passengers: List<Passenger>) {
        if (ovm == null || date == null) return
        val segmentCriteriaList = ArrayList<SegmentSearchCriteriaModel>()
        val searchCriteriaModel = SegmentSearchCriteriaModel()
        searchCriteriaModel.startCity = ovm.cityFrom
        searchCriteriaModel.endCity = ovm.cityTo
        searchCriteriaModel.startDate = date

        // Make period default
        val timeStart = 0
        val timeEnd = 24
        val timePeriod = TimePeriodModel()
        timePeriod.hourStart = timeStart
        timePeriod.hourEnd = timeEnd

        segmentCriteriaList.add(searchCriteriaModel)
        val trainSearchCriteriaModel = TrainSearchCriteriaModel()
        trainSearchCriteriaModel.segments = segmentCriteriaList
        trainSearchCriteriaModel.resultGroupingType = TrainSearchCriteria.ResultGroupingType.BY_VIP
        // The order's cities are looked up by name and the search form opens with them and the new date.
        getCities(ovm.cityFrom ?: "", ovm.cityTo ?: "", openDefaultSearchOnNext(date, adultCount, children10Count, children5Count), onError())
    }

    /**
     * Success handler for getCities. It keeps the date and passenger counts and opens the search
     * form only when both cities were found. The widget is reset to LIST and refreshed in either
     * case.
     */
    inner class openDefaultSearchOnNext(
            private val date: Date?,
            adults: Int,
            children10: Int,
            children5: Int) : Action1<Pair<CityModel, CityModel>> {
        private val adultCount = adults
        private val children10Count = children10
        private val children5Count = children5

        override fun call(cities: Pair<CityModel, CityModel>?) {
            FastBuyState.setCurrentView(FastBuyWidgetProvider.LIST)
            FastBuyWidgetProvider.sendRefreshBroadcast(context, true)
            if (cities != null && cities.first != null && cities.second != null)
                // The search form gets the cities' station codes, converted to strings, in place
                // of the names that were looked up.
                openDefaultSearch(date, cities.first.stationCode.toString(), cities.second.stationCode.toString(), adultCount,
                        children10Count, children5Count)
        }
    }

    /**
     * Final error handler: it resets and refreshes the widget, then logs the error. No screen
     * opens.
     */
    inner class onError : Action1<Throwable> {
        override fun call(error: Throwable?) {
            FastBuyState.setCurrentView(FastBuyWidgetProvider.LIST)
            FastBuyWidgetProvider.sendRefreshBroadcast(context, true)
            Log.e("111", error.toString())
        }
    }

    /**
     * Error handler that holds the city names and counts so it can run getCities again. A second
     * failure goes to onError, which does not call getCities, so at most two lookups follow from
     * one failure.
     */
    inner class openDefaultSearchOnError(
            private val date: Date?,
            private val cityFrom: String,
            private val cityTo: String,
            adults: Int,
            children10: Int,
            children5: Int) : Action1<Throwable> {
        private val adultCount = adults
        private val children10Count = children10
        private val children5Count = children5

        override fun call(error: Throwable?) {
            Log.e("111", error.toString())
            FastBuyState.setCurrentView(FastBuyWidgetProvider.LIST)
            FastBuyWidgetProvider.sendRefreshBroadcast(context, true)
            getCities(cityFrom, cityTo, openDefaultSearchOnNext(date, adultCount, children10Count, children5Count), onError())
        }
    }
}
