/*
 * Drives a city/station picker screen. It reads the requested direction from navigation data, then
 * fills DirectionViewModel with saved history, popular cities, nearest stations and text-search
 * results, and returns the picked city through navigation. Text search goes through
 * stationsRepository with an in-memory cache per query text; a repository failure falls back to
 * the command-based search, which reports through cityOnNext. onFirstCreate must run with
 * navigation data before onCitySelect can deliver a result, because it sets
 * viewModel.directionRequested. Results are delivered to the view model and errors are passed to
 * setError.
 */
package com.evvotia.common.view.views.directions.fragments

import android.util.Pair

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.data.services.GeoFunc
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.mapper.cities.CitiesMapper
import com.evvotia.common.model.repository.stations.StationsRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.UfsLocation
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.DirectionsNavigationUnit
import com.evvotia.common.view.views.directions.viewmodel.DirectionViewModel

import io.reactivex.disposables.Disposable

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Two scheduling styles coexist: history calls use Schedulers.io()/AndroidSchedulers.mainThread()
 * directly, while repository calls go through the injected schedulersProvider.
 */
class DirectionFragmentPresenter(
        private val commandFactory: CommandFactory,
        private var schedulersProvider: SchedulersProvider,
        private val stationsRepository: StationsRepository
) : BasePresenter<BaseStateModel, DirectionViewModel>() {

    /**
     * Holds the running command-based search; unsubscribeFromSearch cancels it before each new one
     * so a slower earlier query cannot overwrite newer results.
     */
    private var subscription: Subscription? = null
    /**
     * These same CityModel instances are reused on every call to searchPopularCitiesNew, which
     * overwrites their distance field in place.
     */
    private val popularStations: List<CityModel> = listOf(
            CityModel("Москва", 55.753709, 37.6207495),
            CityModel("Ростов-на-дону", 47.2176159, 39.6911146),
            CityModel("Санкт-петербург", 59.9281401, 30.3626595)
    )

    /**
     * Cache keyed by the exact, case-sensitive search text, so "Мос" and "мос" are separate
     * entries; nothing in this class removes entries.
     */
    private val stationsMap: HashMap<String, List<CityModel>?> = hashMapOf()
    private var stationsLikeDisposable: Disposable? = null
    /**
     * Result handler for the command-based fallback search: shows the direction block with the
     * nearest station and the full result list.
     */
    private val cityOnNext = Action1<Pair<CityModel, List<CityModel>>> { pair ->
        viewModel.showDirection = true
        viewModel.isProgress = false
        viewModel.nearestStation = pair.first
        viewModel.stations = null
        viewModel.stations = pair.second as MutableList<CityModel>
        sendStateModel()
    }
    /**
     * Result handler for searchNearestStationsOld; hides the direction block and replaces the
     * nearest-stations list.
     */
    private val nearestStationOnNext = Action1<List<CityModel>> { stations ->
        viewModel.showDirection = false
        viewModel.isProgress = false
        viewModel.nearestStations = null
        viewModel.nearestStations = stations as MutableList<CityModel>
        sendStateModel()
    }

    /**
     * Result handler for searchPopularCitiesOld; same pattern as nearestStationOnNext, but for the
     * popular list.
     */
    private val popularStationOnNext = Action1<List<CityModel>> { stations ->
        viewModel.showDirection = false
        viewModel.isProgress = false
        viewModel.popularStations = null
        viewModel.popularStations = stations as MutableList<CityModel>
        viewModel.popularStations.toString()
        sendStateModel()
    }

    private val emptyError = Action1<Throwable> {
        setError(it)
    }

    /**
     * The field is nulled even if the disposable had already finished, so it only ever refers to a
     * live or just-disposed request.
     */
    private fun disposeStationsLikeDisposable() {
        stationsLikeDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            stationsLikeDisposable = null
        }
    }

    /**
     * Writes a distance into every city, then keeps the closest one whose distance is at most
     * 50000. For example, distances 60000, 30000 and 10000 pick the 10000 city, while all values
     * above 50000 yield null. A null location leaves distances untouched and sets nearestStation
     * to null. Null stations leave nearestStation unchanged.
     */
    private fun getDistanceAndNearestCity(location: UfsLocation?, stations: List<CityModel>?) {
        stations?.also {
            var nearestCity: CityModel? = null
            for (city in it) {
                if (location != null) {
                    val distance = GeoFunc().getDistance(location.lat, location.lon, city.lat, city.lon)
                    city.distance = distance
                    if (nearestCity == null || distance < nearestCity.distance) {
                        if (distance <= 50000) {
                            nearestCity = city
                        }
                    }
                }
            }
            viewModel.nearestStation = nearestCity
        }
    }

    fun searchNearestStations(location: UfsLocation?) {
        searchNearestStationsNew(location)
    }

    /**
     * cityFrom is accepted but not passed on; only the coordinates affect the result.
     */
    fun searchPopularStations(lat: Double?, lon: Double?, cityFrom: String?) {
        searchPopularCitiesNew(lat, lon)
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        // Without navigation data nothing is loaded and directionRequested stays unset, so
        // onCitySelect later does nothing.
        navigation?.getData(DirectionsNavigationUnit())?.also {
            viewModel.directionRequested = getRequestedDirection(it.directionRequested)
            commandFactory
                    .stationHistoryCommand
                    .getStationHistoryObservable(MTicketingApplication.INSTANCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OnGetStationHistorySuccess(), OnGetStationHistoryError())

            // Popular cities are loaded only when choosing the destination. Null coordinates still
            // publish the list, just without fresh distances.
            if (viewModel.directionRequested == DirectionViewModel.Direction.To) {
                val lat = it.lat
                val lon = it.lon
                val city = it.city
                var cityFrom: String? = null
                if (city != null) {
                    cityFrom = city.name
                }
                searchPopularStations(lat, lon, cityFrom)
            }

        }
    }

    fun onHistoryItemRemove() {
        val removeStationsObservable = commandFactory.stationHistoryCommand.getRemoveStationsObservable(MTicketingApplication.INSTANCE)
        val stationHistoryObservable = commandFactory.stationHistoryCommand.getStationHistoryObservable(MTicketingApplication.INSTANCE)
        // The removal's own result is ignored. History is re-read for every item the removal
        // emits, so the screen shows the list as stored after removal.
        removeStationsObservable.flatMap { o -> stationHistoryObservable }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnGetStationHistorySuccess(), OnRemoveHistoryItemError())
    }

    fun onCitySelect(city: CityModel) {
        val directionRequested = viewModel.directionRequested
        // Does nothing until onFirstCreate has set a direction.
        if (directionRequested != null) {
            // The save is not awaited; the result is handed to navigation at once, and a save
            // error only reaches setError.
            saveToHistory(city)
            navigation?.setResult(DirectionsNavigationUnit(getRequestedDirection(directionRequested), city))
        }
    }

    private fun saveToHistory(cityName: CityModel?) {
        commandFactory
                .stationHistoryCommand
                .getSaveStationObservable(cityName, MTicketingApplication.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnSaveStationSuccess(), OnSaveStationError())
    }

    /**
     * Resolves typed text to a city in this order: a case-insensitive match on a listed city's
     * name, its enName or deName, a prefix match when the text ends in a space, and finally a
     * free-text city. The first matching city in list order wins, even if a later city matches by
     * exact name. With no search results loaded, nothing is selected.
     */
    fun onNotFoundTextClick() {
        val text = viewModel.searchText
        if (viewModel.stations == null) return
        for (city in viewModel.stations!!) {
            if (text.equals(city.name, ignoreCase = true)) {
                onCitySelect(city)
                return
            } else if (text.equals(city.enName, ignoreCase = true) || text.equals(city.deName, ignoreCase = true)) {
                // Matching a foreign name builds a new city that uses the typed text, such as
                // "Moscow", as its name, with blank alternate names, while keeping the matched
                // city's codes, direction, time and coordinates.
                val item = CityModel(text.orEmpty(), "", "", city.direction,
                        city.moscowTime, city.stationCode, city.stationCodeForPrices, city.lat, city.lon)
                onCitySelect(item)
                return
            }
        }
        if (text != null && text.endsWith(" ")) {
            //текст с пробелом в конце: ищем станцию, название которой начинается с него
            for (city in viewModel.stations!!) {
                if (city.name.startsWith(text, ignoreCase = true) || city.enName.startsWith(text, ignoreCase = true) ||
                        city.deName.startsWith(text, ignoreCase = true)) {
                    onCitySelect(city)
                    return
                }
            }
        }
        // Fallback for unmatched text: a city with no direction, zero codes and 0.0 coordinates.
        val item = CityModel(text.orEmpty(), "", "", null, null, 0, 0, 0.0, 0.0)
        onCitySelect(item)
    }

    fun onEraseClicked() {
        viewModel.searchText = ""
    }

    /**
     * Maps the view model's direction to the navigation enum; any value other than From or To
     * throws IllegalArgumentException.
     */
    private fun getRequestedDirection(direction: DirectionViewModel.Direction): DirectionsNavigationUnit.DirectionsNavigationData.Direction {
        if (direction == DirectionViewModel.Direction.From) {
            return DirectionsNavigationUnit.DirectionsNavigationData.Direction.From
        } else if (direction == DirectionViewModel.Direction.To) {
            return DirectionsNavigationUnit.DirectionsNavigationData.Direction.To
        }
        throw IllegalArgumentException("Invalid direction: $direction")
    }

    /**
     * Inverse of the mapping above, with the same exception for any other value.
     */
    private fun getRequestedDirection(direction: DirectionsNavigationUnit.DirectionsNavigationData.Direction): DirectionViewModel.Direction {
        if (direction == DirectionsNavigationUnit.DirectionsNavigationData.Direction.From) {
            return DirectionViewModel.Direction.From
        } else if (direction == DirectionsNavigationUnit.DirectionsNavigationData.Direction.To) {
            return DirectionViewModel.Direction.To
        }
        throw IllegalArgumentException("Invalid direction: $direction")
    }

    fun onSearchTextChanged(text: String, location: UfsLocation?) {
        onSearchTextChangedNew(text, location)
    }

    /**
     * Empty text cancels the pending repository query and clears results. A single character
     * changes nothing beyond searchText, so earlier results and progress stay. Two or more
     * characters start a lookup: "М" is ignored, "Мо" searches.
     */
    private fun onSearchTextChangedNew(text: String, location: UfsLocation?) {
        viewModel.searchText = text
        if (text.isEmpty()) {
            disposeStationsLikeDisposable()
            viewModel.stations = null
            viewModel.isProgress = false
            return
        }
        if (text.length == 1) return
        getStations(text, location)
    }

    /**
     * Also used as the fallback when the repository reports Failure. Unlike the new path, its
     * empty-text branch leaves isProgress unchanged.
     */
    fun onSearchTextChangedOld(text: String, location: UfsLocation?) {
        viewModel.searchText = text
        if (text.isEmpty()) {
            unsubscribeFromSearch()
            viewModel.stations = null
            return
        }
        if (text.length == 1) return
        unsubscribeFromSearch()
        subscription = commandFactory
                .searchCitiesCommand
                .searchCities_R(cityOnNext, emptyError, text, location, null)
    }

    /**
     * Results are cached per exact search text. A cache hit reuses the list without recomputing
     * the nearest station and clears the progress flag.
     */
    private fun getStations(name: String, location: UfsLocation?) {
        // The previous request is cancelled before the cache check, so even a cache hit cannot be
        // overwritten later by an older in-flight response.
        disposeStationsLikeDisposable()
        if (stationsMap.containsKey(name)) {
            viewModel.isProgress = false
            viewModel.stations = stationsMap[name]
        } else {
            stationsLikeDisposable =
                    stationsRepository.getStationsLike(name)
                            .observeOn(schedulersProvider.ui())
                            .subscribeOn(schedulersProvider.io())
                            .subscribe({
                                // Resource states arrive as a stream: Loading shows progress, and
                                // the later Success or Failure clears it.
                                if (it is Resource.Loading) {
                                    viewModel.isProgress = true
                                } else if (it is Resource.Success) {
                                    viewModel.isProgress = false
                                    viewModel.stations = CitiesMapper.map(it.data)
                                    // Only successful results are cached, so a failed text hits
                                    // the repository again next time.
                                    stationsMap[name] = viewModel.stations
                                    getDistanceAndNearestCity(location, viewModel.stations)
                                } else if (it is Resource.Failure) {
                                    viewModel.isProgress = false
                                    viewModel.stations = emptyList()
                                    // After showing an empty list, the same text is retried
                                    // through the command-based search, which fills stations via
                                    // cityOnNext.
                                    onSearchTextChangedOld(name, location)
                                }
                            }, {
                                // Stream errors are logged and passed to setError.
                                ThrowableHelper.logError(it, true)
                                setError(it)
                            })
        }
    }

    private fun searchNearestStationsOld(location: UfsLocation?) {
        location?.let {
            commandFactory
                    .searchCitiesCommand
                    .searchNearestCities_R(nearestStationOnNext, emptyError, it.lat, it.lon)
        }
    }

    /**
     * Runs only with a known location. The subscription is not stored, so a new call does not
     * cancel an earlier one. Loading is ignored, so no progress flag is shown.
     */
    private fun searchNearestStationsNew(location: UfsLocation?) {
        if (location != null) {
            stationsRepository
                    .getNearestStation(location)
                    .observeOn(schedulersProvider.ui())
                    .subscribeOn(schedulersProvider.io())
                    .subscribe(
                            {
                                when (it) {
                                    is Resource.Loading -> {
                                    }
                                    is Resource.Success -> {
                                        // A Success with null data leaves nearestStations as it
                                        // was.
                                        it.data?.also { stations ->
                                            val nearestStations = CitiesMapper.map(stations)!!
                                            // Unlike getDistanceAndNearestCity, no distance limit
                                            // applies; every returned station is kept with its
                                            // distance.
                                            for (city in nearestStations) {
                                                val distance = GeoFunc().getDistance(location.lat, location.lon, city.lat, city.lon)
                                                city.distance = distance
                                            }
                                            viewModel.nearestStations = nearestStations
                                        }
                                    }
                                    is Resource.Failure -> {
                                        // On Failure the list is cleared before reporting the
                                        // error.
                                        viewModel.nearestStations = null
                                        setError(it.exception)
                                    }
                                }
                            },
                            {
                                ThrowableHelper.logError(it, true)
                                setError(it)
                            })
        }
    }

    /**
     * Distances are refreshed only when both coordinates are present; otherwise the shared models
     * keep the distances from any earlier call.
     */
    private fun searchPopularCitiesNew(lat: Double?, lon: Double?) {
        if (lat != null && lon != null) {
            for (city in popularStations) {
                val distance = GeoFunc().getDistance(lat, lon, city.lat, city.lon)
                city.distance = distance
            }
        }
        viewModel.popularStations = popularStations
    }

    private fun searchPopularCitiesOld(lat: Double?, lon: Double?, cityFrom: String?) {
        commandFactory
                .searchCitiesCommand
                .searchPopularCities_R(popularStationOnNext, emptyError, lat, lon, cityFrom)
    }

    /**
     * Safe to call repeatedly; it always leaves subscription null.
     */
    private fun unsubscribeFromSearch() {
        if (null == subscription) return
        if (!subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
        subscription = null
    }

    /**
     * A successful history save needs no screen update.
     */
    inner class OnSaveStationSuccess : Action1<Void> {
        override fun call(aVoid: Void?) {

        }
    }

    /**
     * Reports a failed history save; the chosen city has already been returned by then.
     */
    inner class OnSaveStationError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            setError(throwable!!)
        }
    }

    /**
     * The history list is stored exactly as received, including null.
     */
    inner class OnGetStationHistorySuccess : Action1<List<CityModel>> {
        override fun call(stations: List<CityModel>?) {
            viewModel.historyStations = stations
        }
    }

    /**
     * Reports a failure to load history during onFirstCreate.
     */
    inner class OnGetStationHistoryError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            setError(throwable!!)
        }
    }

    /**
     * Reports a failure from either the removal or the history reload that follows it.
     */
    inner class OnRemoveHistoryItemError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            setError(throwable!!)
        }
    }
}
