/*
 * Turns deep-link data for the trains list into a stored train search. When navigation carries
 * list data, the referrer, promo flag, dates and city ids are copied into the shared view model,
 * both cities are looked up by id, and a one-adult search built from the results is stored. If
 * either lookup fails, the search screen is opened instead with the raw city values, the view
 * model's dates and its error. The deep-link check runs on first creation and again on every
 * resume.
 */
package com.evvotia.common.view.stages.trains.activity

import android.util.Log
import android.util.Pair
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.view.navigation.DLSearchNavigationUnit
import com.evvotia.common.view.navigation.DLTrainListNavigationUnit
import com.evvotia.common.view.stages.trains.viewmodel.TrainsViewModel
import java.util.Date
import rx.Observable
import rx.Subscription

class TrainsActivityPresenter(private val commandFactory: CommandFactory) :
    BasePresenter<TrainsActivityStateModel, TrainsViewModel>() {
    private var mSearchTrainsSubscription: Subscription? = null
    override fun onFirstCreate() {
        super.onFirstCreate()

        initPromoDL()
    }

    override fun onResume() {
        super.onResume()

        initPromoDL()
    }

    private fun initPromoDL() {
        val data =
            navigation?.getData(DLTrainListNavigationUnit())
        if (data != null) {
            viewModel.referrer = data.referrer
            viewModel.setFromPromo(data.fromPromo)
            viewModel.isFromDeepLink = true
            // Null dates are dropped and the rest are appended to what dlDate already holds, so
            // dlDate can end up shorter than data.date.
            for (date in data.date) if (date != null) viewModel.dlDate.add(date)
            viewModel.dlFromCity = data.fromCity
            viewModel.dlToCity = data.toCity
            val fromCityObservable = getCityByIdObservable(
                data.fromCity
            )
            val toCityObservable = getCityByIdObservable(
                data.toCity
            )
            // combineLatest emits only after both lookups have produced a city, and again whenever
            // either emits, storing the search each time; an error from either lookup goes to
            // onGetCityForDLError.
            Observable.combineLatest(
                fromCityObservable, toCityObservable
            ) { x: CityModel?, y: CityModel? -> Pair.create<CityModel?, CityModel?>(x, y) }
                .subscribe(
                    { cities ->
                        if (cities != null) {
                            viewModel.dlOriginCity = cities.first
                            viewModel.dlDestinationCity = cities.second
                            // Only the first deep-link date becomes the start date, read straight
                            // from data.date, so a null first entry gives a null start date.
                            storeDeepLinkSearchParams(
                                cities.first,
                                cities.second,
                                data.fromCity,
                                data.toCity,
                                data.date[0]
                            )
                        }
                    },
                    { e: Throwable -> onGetCityForDLError(data.fromCity, data.toCity, e) }
                )
        } else {
            // Cleared explicitly because the view model is shared, so a flag from an earlier deep
            // link would otherwise remain.
            viewModel.isFromDeepLink = false
        }
    }

    fun showSearchScreen(fromCity: String?, toCity: String?) {
        val navigation = navigation
        if (navigation != null) {
            val unit = DLSearchNavigationUnit()
            val data = DLSearchNavigationUnit.DLSearchData()
            data.date = arrayOfNulls<Date?>(2)
            // Each date goes to the slot given by indexOf, the first match, so a repeated date
            // refills the same slot; for example dlDate [d1, d2] gives [d1, d2] and [d1] gives
            // [d1, null].
            for (date in viewModel.dlDate) data.date[viewModel.dlDate.indexOf(date)] = date
            data.fromCity = fromCity
            data.toCity = toCity
            data.referrer = viewModel.referrer
            data.errorMsg = viewModel.error
            unit.setNavigationData(data)
            navigation.open(unit)
        }
    }

    private fun onGetCityForDLError(fromCity: String?, toCity: String?, t: Throwable) {
        Log.e("111", TrainsActivityPresenter::class.java.name + " " + t.localizedMessage)
        // The fallback receives the raw deep-link city values, because no resolved city exists on
        // this path.
        showSearchScreen(fromCity, toCity)
    }

    private fun storeDeepLinkSearchParams(
        originCity: CityModel?,
        destinationCity: CityModel?,
        fromCity: String?,
        toCity: String?,
        date: Date?
    ) {
        // Each side falls back on its own: a resolved city sets name, code and deep-link code from
        // its station code, while an unresolved one keeps only the raw value as its name. For
        // example, origin found and destination null gives start name and both start codes, plus
        // an end name equal to toCity with no end codes.
        val simpleTrainSearchCriteriaModel = SimpleTrainSearchCriteriaModel()
        if (originCity != null) {
            simpleTrainSearchCriteriaModel.startCity = originCity.name
            simpleTrainSearchCriteriaModel.startCityCode = originCity.stationCode.toString()
            simpleTrainSearchCriteriaModel.dlStartCityCode = originCity.stationCode.toString()
        } else {
            simpleTrainSearchCriteriaModel.startCity = fromCity
        }
        if (destinationCity != null) {
            simpleTrainSearchCriteriaModel.endCity = destinationCity.name
            simpleTrainSearchCriteriaModel.endCityCode = destinationCity.stationCode.toString()
            simpleTrainSearchCriteriaModel.dlEndCityCode = destinationCity.stationCode.toString()
        } else {
            simpleTrainSearchCriteriaModel.endCity = toCity
        }
        simpleTrainSearchCriteriaModel.startDate = date
        simpleTrainSearchCriteriaModel.adultCount = 1
        commandFactory.getUserSearchParamsService()
            .storeTrainSearchParams(simpleTrainSearchCriteriaModel, 0, false)
    }

    fun getCityByIdObservable(cityId: String?): Observable<CityModel> {
        return commandFactory.getSearchCitiesCommand()
            .searchCityByIdObservable_R(cityId, true)
    }

    public override fun onDestroy() {
        // Unsubscribes only while still active and clears the reference before the base class
        // tears down.
        if (mSearchTrainsSubscription != null) {
            if (!mSearchTrainsSubscription!!.isUnsubscribed()) mSearchTrainsSubscription!!.unsubscribe()
        }
        mSearchTrainsSubscription = null
        super.onDestroy()
    }
}
