/*
 * Handles deep links into the train list: on first creation it reads link data from navigation,
 * copies it into the view model, resolves both city ids into city models and stores them as the
 * user's train search criteria. The deeplinkInProgress flag is set for the duration and cleared on
 * success or failure. TrainsActivity observes isDeeplinkInProgressLiveData on this view model to
 * show or hide its preloader. If a city lookup fails, the presenter opens the search screen
 * prefilled from the link instead. Without link data both flags are simply cleared.
 */
package com.evvotia.mticketing.view.stages.trains.activity

import android.util.Log
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.CityModel
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.navigation.DLSearchNavigationUnit
import com.evvotia.mticketing.view.navigation.DLTrainListNavigationUnit
import com.evvotia.mticketing.view.stages.trains.viewmodel.TrainsViewModel
import java.util.Date
import rx.Observable
import rx.Subscription

class TrainsActivityPresenter(private val commandFactory:CommandFactory) :BasePresenter<TrainsActivityStateModel?, TrainsViewModel?>() {
    private var mSearchTrainsSubscription: Subscription? = null
    public override fun onFirstCreate() {
        super.onFirstCreate()
        initPromoDL()
    }

    private fun initPromoDL(){
        val data = navigation?.getData(DLTrainListNavigationUnit())
        if (data != null) {
            val dlDate = data.date
            // Set before the city lookups start, and cleared only once they finish or fail.
            viewModel!!.deeplinkInProgress = true
            viewModel!!.referrer = data.referrer
            viewModel!!.fromPromo = data.fromPromo
            viewModel!!.isFromDeepLink = true

            // Null dates from the link are skipped, so the stored list holds only real dates.
            for (date in dlDate) {
                if (date != null) {
                    (viewModel as TrainsViewModel).getDlDdate().add(date)
                }
            }
            viewModel!!.dlFromCity = data.fromCity
            viewModel!!.dlToCity = data.toCity
            // combineLatest emits only after both city lookups have produced a value, pairing the
            // latest origin with the latest destination.
            Observable.combineLatest(getCityByIdObservable(data.fromCity),
                getCityByIdObservable(data.toCity)
            ) { originCity: CityModel?, destinationCity: CityModel? ->
                android.util.Pair(
                    originCity,
                    destinationCity
                )
            }
                .subscribe(
                    { it ->
                        if (it != null) {
                            viewModel!!.dlOriginCity = it.first
                            viewModel!!.dlDestinationCity = it.second
                            // The first date of the link becomes the search start date.
                            storeDeepLinkSearchParams(
                                it.first,
                                it.second,
                                data.fromCity,
                                data.toCity,
                                data.date[0]
                            )
                            viewModel!!.deeplinkInProgress = false
                        }
                    }) { t -> onGetCityForDLError(data.fromCity, data.toCity, t) }
        } else {
            // With no deep link both flags are cleared, so the list fragment is created with
            // isFromDeepLink false.
            viewModel!!.deeplinkInProgress = false
            viewModel!!.isFromDeepLink = false
        }
    }

    private fun onGetCityForDLError(fromCity: String?, toCity: String?, t: Throwable) {
        Log.e("111", TrainsActivityPresenter::class.java.name + " " + t.localizedMessage)
        // Clears the flag before navigating, so the in-progress state does not outlive the failed
        // lookup.
        viewModel!!.deeplinkInProgress = false
        showSearchScreen(fromCity, toCity)
    }

    fun showSearchScreen(fromCity: String?, toCity: String?) {
        val nav = navigation
        if (nav != null) {
            val unitSearch = DLSearchNavigationUnit()
            val searchData = DLSearchNavigationUnit.DLSearchData()
            // Each date goes into the slot of its first occurrence in the list: dates [d1, d2]
            // fill slots 0 and 1, while [d1, d1] fills only slot 0 and leaves slot 1 null.
            searchData.date = arrayOfNulls(2)
            for (ds in (viewModel as TrainsViewModel).getDlDdate()) {
                searchData.date[(viewModel as TrainsViewModel).getDlDdate().indexOf(ds)] = ds
            }
            searchData.fromCity = fromCity
            searchData.toCity = toCity
            searchData.referrer = viewModel!!.referrer
            // Whatever error the view model currently holds is passed along to the search screen.
            searchData.errorMsg = viewModel!!.error
            unitSearch.setNavigationData(searchData)
            nav.open(unitSearch)
        }
    }

    fun getCityByIdObservable(id: String?): Observable<CityModel> {
      return  commandFactory.searchCitiesCommand.searchCityByIdObservable_R(id, true)
    }

    private fun storeDeepLinkSearchParams(
        originalCity: CityModel?,
        destinationCity: CityModel?,
        fromCityCode: String?,
        toCityCode: String?,
        date: Date?
    ) {
        val model = SimpleTrainSearchCriteriaModel()

            // A resolved city supplies its name and station code; an unresolved one leaves the
            // codes unset and uses the raw value from the link as the city name.
            if (originalCity != null) {
                model.startCity = originalCity.name
                model.startCityCode = originalCity.stationCode.toString()
                model.dlStartCityCode = originalCity.stationCode.toString()
            } else {
                model.startCity = fromCityCode
            }

            if (null != destinationCity) {
                model.endCity = destinationCity.name
                model.endCityCode = destinationCity.stationCode.toString()
                model.dlEndCityCode = destinationCity.stationCode.toString()
            } else {
                model.endCity = toCityCode
            }

        model.startDate = date
        // The stored search always starts with one adult passenger.
        model.adultCount = 1
        commandFactory.userSearchParamsService.storeTrainSearchParams(model,  0,  false)
    }

    public override fun onDestroy() {
        // Unsubscribes only when the subscription exists and is still active, then clears the
        // field before the base teardown runs.
        if( mSearchTrainsSubscription != null && !mSearchTrainsSubscription?.isUnsubscribed!!)  mSearchTrainsSubscription?.unsubscribe()
        mSearchTrainsSubscription = null
        System.gc()
        super.onDestroy()
    }
}
