/*
 * Presenter for a city and station picker that fills a DirectionFragmentStateModel from RxJava
 * streams and search callbacks, then pushes it to the view with sendStateModel. onFirstCreate
 * reads the navigation data once, records whether a From or To point is being chosen, loads the
 * station history and, for To, loads popular stations. Typing drives a cancellable city search
 * held in subscription. Choosing a city, directly or through onNotFoundTextClick, saves it to
 * history and returns it through navigation.setResult. History loading, saving and removal run on
 * the io scheduler and report on the main thread.
 */
package com.evvotia.mticketing.view.views.directions.fragments

import android.util.Pair

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.CityModel
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.UfsLocation
import com.evvotia.mticketing.view.navigation.DirectionsNavigationUnit

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class DirectionFragmentPresenter(private val commandFactory: CommandFactory)
    : BasePresenter<DirectionFragmentStateModel, BaseViewModel>() {

    /**
     * Handle of the current text search, kept so that a newer query or a cleared field can cancel
     * the previous search before its results arrive.
     */
    private var subscription: Subscription? = null
    /**
     * Search results come as a pair: the nearest city first and the matching list second.
     * showDirection is set true here and false by the station callbacks below. The previous list
     * is cleared in place before it is replaced.
     */
    private val cityOnNext = Action1<Pair<CityModel, List<CityModel>>> { pair ->
        stateModel.showDirection = true
        stateModel.progress = false
        stateModel.nearestCity = pair.first ?: null
        if (stateModel.cities != null) {
            stateModel.cities?.clear()
        }
        stateModel.cities = pair.second as MutableList<CityModel>
        sendStateModel(stateModel)
    }

    private val nearestStationOnNext = Action1<List<CityModel>> { stations ->
        stateModel.showDirection = false
        stateModel.progress = false
        if (stateModel.nearestCities != null) {
            stateModel.nearestCities?.clear()
        }
        stateModel.nearestCities = stations as MutableList<CityModel>
        sendStateModel(stateModel)
    }

    private val popularStationOnNext = Action1<List<CityModel>> { stations ->
        stateModel.showDirection = false
        stateModel.progress = false
        if (stateModel.popularCities != null) {
            stateModel.popularCities?.clear()
        }
        stateModel.popularCities = stations as MutableList<CityModel>
        stateModel.popularCities.toString()

        sendStateModel(stateModel)
    }

    /**
     * Shared failure handler for the text, nearest and popular searches, routing every error to
     * setError.
     */
    private val emptyError = Action1<Throwable> { throwable ->
        setError(throwable)
    }

    /**
     * Does nothing when no DirectionsNavigationUnit data was passed, so directionRequested stays
     * null and onCitySelect ignores taps.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        val data = navigation?.getData(DirectionsNavigationUnit())
        data?.let {
            stateModel.directionRequested = getRequestedDirection(data.directionRequested)

            // The history load starts for both directions; its result reaches historyCities
            // through OnGetStationHistorySuccess.
            commandFactory.getStationHistoryCommand().getStationHistoryObservable(MTicketingApplication.INSTANCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OnGetStationHistorySuccess(), OnGetStationHistoryError())

            // Popular stations are requested only when the destination is being picked, using the
            // origin's coordinates and city name from the navigation data.
            if (stateModel.directionRequested == DirectionFragmentStateModel.Direction.To) {
                searchPopularStations(
                        data.lat,
                        data.lon,
                        data.city?.name
                )
            }
        }
    }

    /**
     * Does nothing when no search is pending; setting the field to null makes later calls skip the
     * check.
     */
    private fun unsubscribeFromSearch() {
        if (subscription != null) {
            if (!subscription!!.isUnsubscribed) {
                subscription!!.unsubscribe()
            }
            subscription = null
        }
    }

    /**
     * Empty text cancels any pending search and drops the results; one character only stores the
     * text and redraws; two or more cancel the previous search and start a new one. For example,
     * typing M, Mo, Mos starts searches for Mo and then Mos, and the Mo search is cancelled.
     */
    fun onSearchTextChanged(text: String, location: UfsLocation?) {
        stateModel.searchText = text
        if (text.length < 1) {
            unsubscribeFromSearch()

            if (stateModel.cities != null) {
                stateModel.cities?.clear()
            }
            stateModel.cities = null
            sendStateModel(stateModel)
        } else if (text.length == 1) {
            // Не делаем поиск, ждем что будет дальше
            sendStateModel(stateModel)
        } else {
            unsubscribeFromSearch()
            subscription = commandFactory.searchCitiesCommand.searchCities_R(cityOnNext,
                    emptyError,
                    text,
                    location,
                    null);
        }
    }

    /**
     * The chosen city is saved to history first; the result carries the direction mapped back to
     * the navigation enum.
     */
    fun onCitySelect(city: CityModel) {
        val direction = stateModel.directionRequested

        if (direction != null) {
            saveToHistory(city)
            navigation?.setResult(DirectionsNavigationUnit(getRequestedDirection(direction), city))
        }
    }

    /**
     * flatMap reloads the history after each emission of the remove stream, so the displayed list
     * reflects the removal.
     */
    fun onHistoryItemRemove() {
        val removeStations = commandFactory.getStationHistoryCommand().getRemoveStationsObservable(MTicketingApplication.INSTANCE)
        val getStations = commandFactory.getStationHistoryCommand().getStationHistoryObservable(MTicketingApplication.INSTANCE)

        removeStations.flatMap { getStations }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnGetStationHistorySuccess(), OnRemoveHistoryItemError())
    }

    /**
     * A null location sends no request and leaves nearestCities unchanged.
     */
    fun searchNearestStations(location: UfsLocation?) {
        if (location != null) {
            commandFactory.searchCitiesCommand.searchNearestCities_R(nearestStationOnNext,
                    emptyError,
                    location.lat,
                    location.lon)
        }

    }

    fun searchPopularStations(lat: Double?, lon: Double?, cityFrom: String?) {
        commandFactory.searchCitiesCommand.searchPopularCities_R(popularStationOnNext,
                emptyError,
                lat,
                lon,
                cityFrom)
    }

    /**
     * Resolves the typed text to a city in a fixed order. An exact name match selects that city.
     * An exact enName or deName match builds a renamed copy. A query ending in a space takes the
     * first prefix match. Otherwise a bare CityModel is built. Nothing happens while no search
     * result list exists.
     */
    fun onNotFoundTextClick() {
        val query = stateModel.searchText
        val cities = stateModel.cities ?: return
        for (city in cities) {
            if (query.equals(city.name, ignoreCase = true)) {
                onCitySelect(city)
                return
            } else if (query.equals(city.enName, ignoreCase = true) || query.equals(city.deName,
                            ignoreCase = true)) {
                // Keeps the matched city's direction, time, codes and coordinates, but uses the
                // typed query as its name and nulls the other two names.
                val cityModel = CityModel(
                        query, null, null,
                        city.direction, city.moscowTime, city.stationCode,
                        city.stationCodeForPrices, city.lat, city.lon
                )
                onCitySelect(cityModel)
                return
            }
        }

        // The trailing space is part of the prefix, so a query such as Nizhny followed by a space
        // matches Nizhny Novgorod but not Nizhnyaya.
        if (query != null && query.endsWith(" ")) {
            val foundedCity = cities
                    .firstOrNull {
                        it.name.startsWith(query, ignoreCase = true)
                                || it.enName.startsWith(query, ignoreCase = true)
                                || it.deName.startsWith(query, ignoreCase = true)
                    }

            if (foundedCity != null) {
                onCitySelect(foundedCity)
                return
            }
        }

        // Fallback city known only by the typed text, with codes of 0 and coordinates of 0.0.
        val city = CityModel(query, null, null, null, null, 0, 0, 0.0, 0.0)
        onCitySelect(city)
    }

    /**
     * Only the text is reset; the cities list and any pending search stay as they are.
     */
    fun onEraseClicked() {
        stateModel.searchText = ""
        sendStateModel()
    }

    /**
     * Receives both the initial history load and the reload that follows a removal.
     */
    inner class OnGetStationHistorySuccess : Action1<List<CityModel>> {
        override fun call(stations: List<CityModel>) {
            stateModel.historyCities = stations
            sendStateModel()
        }
    }

    inner class OnGetStationHistoryError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            setError(throwable)
        }
    }

    /**
     * A successful save needs no view update; failures go through OnSaveStationError.
     */
    inner class OnSaveStationSuccess : Action1<Void> {
        override fun call(aVoid: Void?) {
            //Nothing
        }
    }

    inner class OnSaveStationError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            setError(throwable)
        }
    }

    inner class OnRemoveHistoryItemError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            setError(throwable)
        }
    }

    private fun saveToHistory(cityName: CityModel) {
        commandFactory.getStationHistoryCommand().getSaveStationObservable(cityName, MTicketingApplication.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnSaveStationSuccess(), OnSaveStationError())
    }


    /**
     * The two overloads translate between the navigation enum and the state enum; any other value
     * throws IllegalArgumentException.
     */
    private fun getRequestedDirection(direction: DirectionsNavigationUnit.DirectionsNavigationData.Direction): DirectionFragmentStateModel.Direction {
        if (direction === DirectionsNavigationUnit.DirectionsNavigationData.Direction.From)
            return DirectionFragmentStateModel.Direction.From
        else if (direction === DirectionsNavigationUnit.DirectionsNavigationData.Direction.To)
            return DirectionFragmentStateModel.Direction.To
        else
            throw IllegalArgumentException("Invalid direction: " + direction)
    }

    private fun getRequestedDirection(direction: DirectionFragmentStateModel.Direction): DirectionsNavigationUnit.DirectionsNavigationData.Direction {
        if (direction === DirectionFragmentStateModel.Direction.From)
            return DirectionsNavigationUnit.DirectionsNavigationData.Direction.From
        else if (direction === DirectionFragmentStateModel.Direction.To)
            return DirectionsNavigationUnit.DirectionsNavigationData.Direction.To
        else
            throw IllegalArgumentException("Invalid direction: " + direction)
    }
}
