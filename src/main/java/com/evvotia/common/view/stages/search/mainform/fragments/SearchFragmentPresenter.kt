/*
 * Runs the train search form: origin and destination cities and stations live in the view model,
 * while dates, timezones and form flags live in the state model, and sendStateModel pushes changes
 * to the view. A search click maps both models into a criteria model, clears filters and stored
 * search data, and then requests the train list, handing results to callback objects. Separately,
 * the presenter picks the nearest upcoming order for each scenario, fetches weather for it and
 * drives a countdown. It also loads promo actions and minimum prices, and handles deep links,
 * including buying a prebooked order after sign-in. Most requests subscribe on io and observe on
 * the ui scheduler. Several keep their Disposable in a field, so an overlapping request can be
 * refused or cancelled.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.evvotia.common.R
import com.evvotia.common.api18.model.OrderItem
import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.data.services.mappers.to50.SearchStateTrainSearchCriteriaModelMapper
import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.domain.models.DirectionType
import com.evvotia.common.domain.models.FastFilterModel
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.domain.models.SegmentDirections
import com.evvotia.common.domain.models.StationModel
import com.evvotia.common.domain.models.StationTimezone
import com.evvotia.common.domain.models.TransferRouteModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchResultModel
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity
import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.entity.weather.ui.WeatherUiEntity
import com.evvotia.common.model.common.FastFilterCacheService
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.common.BuyStorage
import com.evvotia.common.model.interactor.cities.CitiesInteractor
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.promoactions.PromoActionsInteractor
import com.evvotia.common.model.interactor.weather.WeatherInteractor
import com.evvotia.common.model.mapper.order.OrderMapper
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.booking.BookingRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.model.repository.preference.PreferenceRepository
import com.evvotia.common.model.repository.stations.StationsRepository
import com.evvotia.common.model.repository.trains.TrainsRepository
import com.evvotia.common.utils.NearestTripTimerHelper
import com.evvotia.common.utils.RxJavaAdapter
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.UfsLocation
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.digits
import com.evvotia.common.mvp.common.andThen
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.view.navigation.BookingConfirmationNavigationUnit
import com.evvotia.common.view.navigation.DLSearchNavigationUnit
import com.evvotia.common.view.navigation.DirectionsNavigationUnit
import com.evvotia.common.view.navigation.DirectionsNavigationUnit.DirectionsNavigationData
import com.evvotia.common.view.navigation.DirectionsNavigationUnit.DirectionsNavigationData.Direction
import com.evvotia.common.view.navigation.PageHelpNavigationUnit
import com.evvotia.common.view.navigation.PagePromoActionsNavigationUnit
import com.evvotia.common.view.navigation.TicketsNavigationUnit
import com.evvotia.common.view.navigation.TrainsNavigationUnit
import com.evvotia.common.view.navigation.TransferStationsNavigationUnit
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsActivityViewModel
import com.evvotia.common.view.stages.filters.viewmodel.FiltersViewModel
import com.evvotia.common.view.stages.search.departure.viewmodel.MinPricesViewModel
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel
import com.evvotia.common.view.stages.trains.viewmodel.TrainsViewModel
import com.evvotia.common.view.utils.CalendarHelper
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Four dependencies arrive through the constructor. The rest come through setters into lateinit
 * fields, and every one of those must be set before a method reads it.
 */
@SuppressLint("LogNotTimber")
class SearchFragmentPresenter constructor(
    internal val commandFactory: CommandFactory,
    internal val analyticsService: AnalyticsService,
    private val stationsRepository: StationsRepository,
    internal val userSearchParamsService: UserSearchParamsService
) :
    BasePresenter<SearchFragmentStateModel, SearchViewModel>() {

    /**
     * Reading any lateinit field below before its setter has run throws
     * UninitializedPropertyAccessException, so the injector must call all the setters first.
     */
    private lateinit var preferenceRepository: PreferenceRepository

    internal lateinit var schedulersProvider: SchedulersProvider

    private lateinit var citiesInteractor: CitiesInteractor

    private lateinit var weatherInteractor: WeatherInteractor

    private lateinit var trainsRepository: TrainsRepository

    private lateinit var resourceManager: ResourceManager

    private lateinit var orderCachedInteractor: OrderCachedInteractor

    private lateinit var clientSettingsRepository: ClientSettingsRepository

    private lateinit var promoActionsInteractor: PromoActionsInteractor

    private lateinit var buyStorage: BuyStorage

    private lateinit var minPricesInteractor: MinPricesInteractor

    private lateinit var bookingRepository: BookingRepository

    /**
     * Non-null while a prebooking purchase is being prepared; a second purchase waits for it.
     */
    private var updateOrderDisposable: Disposable? = null

    /**
     * Non-null while a promo request runs. isRefreshPromoDisposed reads it to refuse overlapping
     * loads, and disposeRefreshPromo clears it once a result or an error arrives.
     */
    var refreshPromoDisposable: Disposable? = null
    /**
     * Holds the latest request started by getMinPrice. disposeMinPrice cancels it and sets it back
     * to null.
     */
    var minPriceDisposable: Disposable? = null
    /**
     * Used by onDateChosen to tell whether a new departure date falls after the chosen return
     * date.
     */
    private val mCalendarHelper = CalendarHelper()
    /**
     * The running train-list request. disposeTrainSearch cancels and clears it before each new
     * search, after results are shown and on cancel.
     */
    private var mSearchTrainsDisposable: Disposable? = null
    /**
     * Minutes after departure during which a trip still counts as the nearest one. For example, a
     * train that left at 10:00 stays on the card until 10:10.
     */
    val NEAREST_TRIP_TIME = 10

    /**
     * Each new presenter stores a segment count of 1, so the form starts as a one-way search until
     * a return date is chosen.
     */
    init {
        userSearchParamsService.storeSegmentsCount(1)
    }

    /**
     * Success callback of the GPS nearest-city lookup. The city becomes the origin, but its
     * station code replaces originAnalCode only when it is non-zero, so a zero code keeps the
     * previous value.
     */
    private val nearestStationOnNext: Action1<CityModel> = Action1 { city ->
        viewModel.originCity = city

        if (city.stationCode != 0)
            viewModel.originAnalCode = city.stationCode

        sendStateModel()
    }

    /**
     * Error path of the nearest-city lookup. It shows the error, then recomputes timezones for
     * whatever cities are set now.
     */
    private val emptyError: Action1<Throwable> = Action1 { error ->
        setError(error)
        setupStations()
    }

    /**
     * Setter injection for the lateinit fields above. Each setter only assigns its field.
     */
    fun setBookingRepository(bookingRepository: BookingRepository) {
        this.bookingRepository = bookingRepository
    }

    fun setBuyStorage(buyStorage: BuyStorage) {
        this.buyStorage = buyStorage
    }

    fun setCitiesInteractor(citiesInteractor: CitiesInteractor) {
        this.citiesInteractor = citiesInteractor
    }

    fun setClientSettingsRepository(clientSettingsRepository: ClientSettingsRepository) {
        this.clientSettingsRepository = clientSettingsRepository
    }

    fun setMinPriceInteractor(minPricesInteractor: MinPricesInteractor) {
        this.minPricesInteractor = minPricesInteractor
    }

    fun setOrderInteractor(orderCachedInteractor: OrderCachedInteractor) {
        this.orderCachedInteractor = orderCachedInteractor
    }

    fun setPreferenceRepository(preferenceRepository: PreferenceRepository) {
        this.preferenceRepository = preferenceRepository
    }

    fun setPromoActionsInteractor(promoActionsInteractor: PromoActionsInteractor) {
        this.promoActionsInteractor = promoActionsInteractor
    }

    fun setResourceManager(resourceManager: ResourceManager) {
        this.resourceManager = resourceManager
    }

    fun setSchedulersProvider(schedulersProvider: SchedulersProvider) {
        this.schedulersProvider = schedulersProvider
    }

    fun setTrainsRepository(trainsRepository: TrainsRepository) {
        this.trainsRepository = trainsRepository
    }

    fun setWeatherInteractor(weatherInteractor: WeatherInteractor) {
        this.weatherInteractor = weatherInteractor
    }

    /**
     * Only delegates to the base class. No form state is restored here.
     */
    override fun onRestore(savedInstanceState: Bundle?) {
        super.onRestore(savedInstanceState)
    }

    /**
     * Skips the cleanup while a search is in progress, so the stored parameters stay in place
     * during that search.
     */
    internal fun cleanupSearchParams() {
        if (!viewModel.isInProgress) {
            commandFactory.cleanupTrainSearchCommand
                .cleanSearchParams()
        }
    }

    /**
     * Acts once per GPS button press. The flag is reset before the lookup, so later location
     * updates start no more lookups. A null location consumes the flag without searching.
     */
    fun onNearestStationClick(location: UfsLocation?) {

        if (stateModel.btnGpsClicked) {
            stateModel.btnGpsClicked = false

            location?.let { loc ->
                commandFactory.searchCitiesCommand.searchNearestCity_R(
                    nearestStationOnNext,
                    emptyError,
                    loc.lat,
                    loc.lon,
                    50
                )
            }
        }
    }

    /**
     * Looks up both city codes and zips them into a pair, which CitiesByCodeApplier applies on the
     * main thread together with the route-back flag and the multi-station setting. If either
     * lookup fails, the zip fails too, only the stack trace is printed, and neither city changes.
     */
    private fun getCitiesByCode(
        routeBack: Boolean,
        originCityCode: String,
        destCityCode: String,
        checkForMultiStation: Boolean = true
    ) {
        getCityObservable(originCityCode)
            .zipWith(getCityObservable(destCityCode), CitiesByCodePairMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { cities -> CitiesByCodeApplier(routeBack, this, checkForMultiStation)(cities as android.util.Pair<CityModel?, CityModel?>) },
                { error -> error.printStackTrace() })
    }

    /**
     * Shared by getCitiesByCode and processDeepLink, so both resolve city codes through the same
     * search call.
     */
    private fun getCityObservable(cityCode: String): Observable<CityModel> {
        return commandFactory
            .searchCitiesCommand
            .searchCityByIdObservable_R(cityCode, true)
    }

    /**
     * Converts both time bounds to UTC before asking for the forecast. Only a Success result is
     * stored. Loading and Failure leave the previous forecast for the scenario untouched.
     */
    private fun getWeather(scenario: Scenario, transactionId: Long, originCode: String, destCode: String, from: DateTime, to: DateTime) {
        val utcFrom = from.withZone(DateTimeZone.UTC)
        val utcTo = to.withZone(DateTimeZone.UTC)

        val disposable = weatherInteractor.getForecast(originCode, destCode, utcFrom, utcTo)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Failure -> {
                        //do nothing
                    }
                    is Resource.Success -> {
                        // The forecast is tagged with the order's transactionId, so
                        // handleOrdersResult can later tell whether the stored forecast belongs to
                        // the current nearest trip. A null data value stays null and clears the
                        // scenario's weather.
                        setNearestWeather(scenario, resource.data?.copy(transactionId = transactionId))
                    }
                }
            }, { error -> error.printStackTrace() })

        disposable.disposeOnDestroyWith(this)
    }

    /**
     * Chooses the order for one scenario's nearest-trip card and returns it, or null. A card
     * already held that departed less than NEAREST_TRIP_TIME minutes ago is kept as is. Otherwise
     * the list is scanned, the chosen order is mapped to view models, the countdown text is set,
     * and weather is requested when the stored forecast does not match the order.
     */
    fun handleOrdersResult(scenario: Scenario, resultOrders: List<OrderDomainEntity>?): OrderViewModel? {
        // getNearestOrder returns null for the combined pre-pay scenario, so that scenario always
        // goes through the list scan.
        val nearestOrder = getNearestOrder(scenario)
        if (nearestOrder != null){
            // Only a trip that has already departed is kept here. A card whose departure is still
            // ahead falls through to the scan, so its countdown text is recomputed.
            if (nearestOrder.departureDateTime?.isBeforeNow == true) {
                // Worked example: departure 09:55 and now 10:03 gives 10:05, which is after now,
                // so the card is kept. At 10:06 the code falls through, and the scan then drops
                // items whose departure plus ten minutes has passed.
                val timePlus10 = DateTime(nearestOrder.departureDateTime).plusMinutes(NEAREST_TRIP_TIME)
                if (timePlus10.isAfterNow)
                    return nearestOrder
            }
        }

        // Both hold the best candidate so far. The order is kept because the mapper needs the
        // whole order, not only the chosen item.
        var soonestOrder: OrderDomainEntity? = null
        var soonestItem: OrderItemDomainEntity? = null
        // A null list skips the scan. The method then returns null unless the held card was kept
        // above.
        resultOrders?.forEach { order ->
            if (order.isActiveOrder) {
                order.items.forEach { orderItem ->
                    if (orderItem.status === OrderItem.StatusEnum.COMPLETED
                        || orderItem.status === OrderItem.StatusEnum.CONFIRMED
                    ) {

                        // An item counts only while its departure plus NEAREST_TRIP_TIME is still
                        // after now. Among those, the one that departs earliest is chosen.
                        if (orderItem.train.departure.date.plusMinutes(NEAREST_TRIP_TIME).isAfterNow &&
                            (soonestItem == null || orderItem.train.departure.date.isBefore(soonestItem!!.train.departure.date))
                        ) {
                            soonestOrder = order
                            soonestItem = orderItem
                        }
                    }
                }
            }
        }

        if (soonestOrder != null) {
            // The pair's first value is the order card that gets returned. The second is the
            // chosen item's card, which supplies departure, arrival and the remaining time. A null
            // pair, or a null half, gives null.
            var pair =
                OrderMapper.mapIfActiveToViewModel(resourceManager, soonestOrder!!)
            if (pair != null) {
                val nearestTripViewModel = pair.first
                val nearestTripOrderItemViewModel = pair.second

                if (nearestTripViewModel != null && nearestTripOrderItemViewModel != null) {
                    // This is set before the expiry check below, so the shared order is replaced
                    // even when null is then returned. Only the ticket card opens from it.
                    if (scenario == Scenario.ONLY_TICKET)
                        TicketsActivityViewModel.getInstance().api_order = soonestOrder

                    val station = nearestTripOrderItemViewModel.departure

                    val arrivalTime = nearestTripOrderItemViewModel.arrival.date

                    // timeBeforeDeparture was measured when the order was received, so the time
                    // since receiveTime is subtracted. For example, 3 600 000 ms at receipt with
                    // 600 000 ms elapsed leaves 3 000 000 ms, which is 50 minutes.
                    val timeBeforeDeparture = nearestTripOrderItemViewModel.timeBeforeDeparture - (System.currentTimeMillis() - nearestTripViewModel.receiveTime)

                    // Started before the expiry check, so a trip that has already left still
                    // passes a non-positive value and cancels any running timer. The countdown runs
                    // for the ticket card only.
                    if (scenario == Scenario.ONLY_TICKET)
                        startTimerToNearestDeparture(timeBeforeDeparture)
                    // Each scenario has its own text field in the view model, chosen by
                    // setTimeToNearest.
                    setTimeToNearest(scenario, MvpStringFormatter.formatTimeToDeparture(scenario, timeBeforeDeparture))

                    // Uses the same ten-minute window as the item filter, but measured from the
                    // order card's departure time.
                    if (DateTime(nearestTripViewModel.departureDateTime).plusMinutes(NEAREST_TRIP_TIME).isBeforeNow)
                        return null

                    // Weather is fetched again only when the stored forecast is missing or was
                    // tagged with a different transactionId. A null transactionId goes through
                    // defaultValueIfNull before toLong.
                    val forecastExists = (getNearestWeather(scenario) != null)
                            && (getNearestWeather(scenario)?.transactionId == nearestTripViewModel.transactionId.defaultValueIfNull().toLong())

                    if (!forecastExists) {
                        // Both station codes are needed for a forecast. Without them the card is
                        // still returned, just without weather.
                        if (nearestTripOrderItemViewModel.departure.station?.code != null &&
                            nearestTripOrderItemViewModel.arrival.station?.code != null) {
                            getWeather(
                                scenario,
                                nearestTripViewModel.transactionId.defaultValueIfNull().toLong(),
                                nearestTripOrderItemViewModel.departure.station!!.code!!,
                                nearestTripOrderItemViewModel.arrival.station!!.code!!,
                                station.date,
                                arrivalTime
                            )
                        }
                    }
                    return nearestTripViewModel
                }
            }
        }
        return null

    }

    /**
     * Maps every active pre-pay order to its card, keeping the order of the list. A null list
     * gives null.
     */
    fun handlePrePayOrdersResult(resultOrders: List<OrderDomainEntity>?): List<OrderViewModel>? {
        return resultOrders
            ?.filter { it.isActiveOrder }
            ?.mapNotNull { OrderMapper.mapIfActiveToViewModel(resourceManager, it)?.first }
    }

    /**
     * When is used as an expression here, so it must cover every Scenario value. The combined
     * scenario keeps no single card, and returning null sends handleOrdersResult straight to the
     * list scan.
     */
    private fun getNearestOrder(scenario: Scenario): OrderViewModel? = when (scenario) {
        Scenario.ONLY_TICKET -> viewModel.nearestOrder
        Scenario.ONLY_PRE_BOOKING -> viewModel.nearestPreOrder
        Scenario.ONLY_TICKET_PRE_BOOKING -> null
    }

    /**
     * Each scenario keeps its own forecast field. getWeather's Success path and
     * handleOrdersResult's match check both reach it through this function and setNearestWeather.
     */
    private fun getNearestWeather(scenario: Scenario): WeatherUiEntity? = when (scenario) {
        Scenario.ONLY_TICKET -> viewModel.nearestOrderWeather
        Scenario.ONLY_PRE_BOOKING -> viewModel.nearestPreOrderWeather
        Scenario.ONLY_TICKET_PRE_BOOKING -> viewModel.nearestPrePayOrderWeather
    }

    private fun setNearestWeather(scenario: Scenario, weather: WeatherUiEntity?) {
        when (scenario) {
            Scenario.ONLY_TICKET -> viewModel.nearestOrderWeather = weather
            Scenario.ONLY_PRE_BOOKING -> viewModel.nearestPreOrderWeather = weather
            Scenario.ONLY_TICKET_PRE_BOOKING -> viewModel.nearestPrePayOrderWeather = weather
        }
    }

    private fun setTimeToNearest(scenario: Scenario, time: String) {
        when (scenario) {
            Scenario.ONLY_TICKET -> viewModel.timeToNearestTrip = time
            Scenario.ONLY_PRE_BOOKING -> viewModel.timeToNearestPreOrder = time
            Scenario.ONLY_TICKET_PRE_BOOKING -> viewModel.timeToNearestPrePayOrder = time
        }
    }

    /**
     * Resolves a city by name, with defName passed along; onFirstCreate gives a fixed default name
     * for each side. The city found replaces the origin or the destination. The multi-station
     * check, timezones and view update follow. An error only reaches setError and leaves the city
     * unchanged.
     */
    private fun searchCity(name: String, defName: String, isOriginCity: Boolean) {
        commandFactory
            .searchCitiesCommand
            .searchCityByNameAsIs_R({ city ->
                if (isOriginCity)
                    viewModel.originCity = city
                else
                    viewModel.destinationCity = city

                // The destination flag is the inverse of isOriginCity.
                checkMultiStation(city, !isOriginCity)

                setupStations()

                sendStateModel()

            }, { error -> setError(error) }, name, defName)
    }

    /**
     * Asks whether the city's name maps to a multi-station entry. If it does, the city is rebuilt
     * with 0 in the slot where updateTrainSearchParamsInStorege puts the station code, and its old
     * stationCode in the slot that method fills with stationCodeForPrices; the side's AnalCode
     * then comes from the result. If no entry is found, the AnalCode falls back to the side's
     * current stationCode, with 0 turned into -1. For example, 123 stays 123 and 0 becomes -1.
     */
    internal fun checkMultiStation(city: CityModel, isDestination: Boolean) {
        commandFactory!!.searchCitiesCommand!!.searchCitiesForCheckMultiStation(
            { res ->
                if (res != null) {
                    if (isDestination) {
                        viewModel.destinationCity = CityModel(
                            city!!.name, city!!.enName, city!!.deName, city!!.direction, city!!.moscowTime, 0, city!!.stationCode,
                            city!!.lat, city!!.lon
                        )
                        viewModel.destAnalCode = res!!.stationCode
                    } else {
                        viewModel.originCity = CityModel(
                            city!!.name, city!!.enName, city!!.deName, city!!.direction, city!!.moscowTime, 0, city!!.stationCode,
                            city!!.lat, city!!.lon
                        )
                        viewModel.originAnalCode = res!!.stationCode
                    }
                } else {
                    if (isDestination) {
                        if (viewModel.destinationCity != null)
                            viewModel.destAnalCode =
                                if (viewModel.destinationCity!!.stationCode != 0) viewModel.destinationCity!!.stationCode else -1
                        else
                            viewModel.destAnalCode = -1
                    } else {
                        if (viewModel.originCity != null)
                            viewModel.originAnalCode =
                                if (viewModel.originCity!!.stationCode != 0) viewModel.originCity!!.stationCode else -1
                        else
                            viewModel.originAnalCode = -1
                    }
                }
            },
            { t -> t!!.printStackTrace() }, city!!.name)
    }

    /**
     * Filters are cleared first, even when the method then returns early. It proceeds only with
     * both cities set and no search in progress. The previous search is disposed, analytics are
     * sent, and the state is mapped. Stored search data is cleared, and only after that clear
     * completes is the train list requested.
     */
    fun onSearchClicked() {
        val res = app.resources

        clearFilters()

        if (viewModel.originCity != null && viewModel.destinationCity != null && !viewModel.isInProgress) {

            var searchParams: SearchStateTrainSearchCriteriaModelMapper
            stateModel.hideError = false

            // Because && binds tighter than ||, this rejects any origin whose direction is
            // FINLAND, but rejects a FINLAND destination only when two segments are set.
            if (viewModel.originCity != null && DirectionType.FINLAND === viewModel.originCity!!.direction ||
                    viewModel.destinationCity != null && DirectionType.FINLAND === viewModel.destinationCity!!.direction &&
                    getSegmentCount() == 2) {
                // setError returns Unit, so this line shows the message and leaves the method.
                return setError(Throwable(res.getString(R.string.finland_obratno_error)))
            }

            searchParams = SearchStateTrainSearchCriteriaModelMapper()

            disposeTrainSearch()

            trackAppMetrica()

            // The criteria model is built before the stored data is cleared, so the clear below
            // does not change what gets searched.
            val model = searchParams.map(stateModel, viewModel)

            commandFactory.userSearchParamsCommand50.clearDataForSearch({
                if (app.networkHelper.isConnected("SearchFragmentPresenter")) {
                    mSearchTrainsDisposable = trainsRepository
                        .trainList(model, 1, isFirstSearch = true, res = app.resources)
                        .subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.ui())
                        .subscribe(SearchClickedResultCallback(this, model)::invoke, SearchClickedErrorCallback(this)::invoke)
                } else {
                    // When offline, the progress flag is reset and an offline error is shown. No
                    // request is made and mSearchTrainsDisposable stays null.
                    viewModel.isInProgress = false
                    setOfflineError()
                }
            }, {throwable -> throwable.printStackTrace() })
        }
    }

    /**
     * A null result (the server found no trains for the route) still opens the train list.
     */
    internal fun showTrainList(resource: Resource.Success<out List<TrainSearchResultModel>>?) {
        // Writes the first result's names and station codes back into stored segment 0 and the
        // view model's cities.
        updateTrainSearchParamsInStorege(resource?.data)
        setBuyProgress(true)

        navigation?.open(TrainsNavigationUnit(false).apply {
            setNavigationData(0)
        })

        // The round-trip event is chosen when a second date is set, and the one-way event
        // otherwise.
        if (stateModel.date.size > 1 && stateModel.date[1] != null)
            analyticsService.trackAppMetricaEvent(R.string.ansearchroundtrip)
        else
            analyticsService.trackAppMetricaEvent(R.string.ansearch)

        disposeTrainSearch()
    }

    /**
     * Opens the transfer stations of a route with no direct trains, from the departure date.
     */
    internal fun showTransferStationsList(route: TransferRouteModel, date: Date, dateBack: Date?) {
        navigation?.open(TransferStationsNavigationUnit().also {
            // Only whether a back date exists is passed on. The back date itself is not handed to
            // the transfer screen.
            it.setNavigationData(route, date, dateBack != null, null)
        })
    }

    /**
     * Cancels the request and hides progress, and the view is refreshed at once.
     */
    fun onSearchCancelled() {
        disposeTrainSearch()

        viewModel.isInProgress = false
        sendStateModel()
    }

    /**
     * Sets the field to null after disposing, so a later call does nothing.
     */
    internal fun disposeTrainSearch() {
        mSearchTrainsDisposable?.let {
            if (!it.isDisposed)
                it.dispose()

            mSearchTrainsDisposable = null
        }
    }

    /**
     * Needs both cities and date[0] to be non-null, because of the !! operators. onSearchClicked
     * has already checked the cities. Both the date and the AnalCodes are read as they are when
     * the search starts.
     */
    private fun trackAppMetrica() {
        val eventAttributes = HashMap<String, Any>()
        eventAttributes["content_type"] = "ЖД"

        eventAttributes["search_string"] = viewModel.originCity!!.name + "-" + viewModel.destinationCity!!.name

        eventAttributes["date_a"] = stateModel.date[0]!!
        if (stateModel.date.size > 1 && stateModel.date[1] !=null)
            eventAttributes["date_b"] = stateModel.date[1]!!

        // An AnalCode of -1, which checkMultiStation sets when no code is known, is sent as a
        // fixed string of zeros instead.
        eventAttributes["destination_a"] =
            if (viewModel.originAnalCode == -1) "0000000" else viewModel.originAnalCode
        eventAttributes["destination_b"] =
            if (viewModel.destAnalCode == -1) "0000000" else viewModel.destAnalCode

        // Always true, because the event is sent before the request is made, not after it
        // succeeds.
        eventAttributes["success"] = true

        analyticsService.trackAppMetrica("search", eventAttributes)
    }

    /**
     * Resets the filter singletons and the fast-filter cache for both segments, so a new search
     * starts unfiltered.
     */
    private fun clearFilters() {
        FiltersViewModel.instance.clearFiltersModels()
        TrainsViewModel.getInstance().selectedFastFilter = null
        TrainsViewModel.getInstance().fastFilterModel = FastFilterModel()

        FastFilterCacheService.removeBothSegments()
    }

    /**
     * Resets the flag both in the state model and in the stored user search params, so onResume
     * does not read it back as true.
     */
    fun clearRouteBackFlag() {
        stateModel.backRoute = false
        commandFactory.userSearchParamsService.setRouteBack(false)
    }

    /**
     * Uses the data passed in, or the deep-link data from navigation when none is given. It needs
     * both city names to be non-empty. Dates and referrer are applied at once, and true is
     * returned before the cities load. onResume also calls this, so the cities are reloaded each
     * time deep-link data is still returned.
     */
    fun processDeepLink(dlData: DLSearchNavigationUnit.DLSearchData? = null) : Boolean {
        var data = dlData

        if (data == null)
            data = navigation?.getData(DLSearchNavigationUnit()) as DLSearchNavigationUnit.DLSearchData?

        if (data != null &&
                !data.fromCity.isNullOrEmpty() &&
                !data.toCity.isNullOrEmpty()) {

            stateModel.date = data.date
            stateModel.referrer = data.referrer

            getCityObservable(data.fromCity.toString())
                .flatMap { originCity ->
                    viewModel.postOriginCity(originCity)
                    checkMultiStation(originCity, false)

                    getCityObservable(data.toCity.toString())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { destCity ->
                        viewModel.destinationCity = destCity

                        checkMultiStation(destCity, true)

                        setupStations()

                        // A deep-link error message is shown in place of the plain view update.
                        if (data.errorMsg != null)
                            setError(data.errorMsg)
                        else
                            sendStateModel()

                    }, { t -> ThrowableHelper.logError(t, true) })

            return true
        }

        return false
    }

    /**
     * The chosen city replaces that side's city and clears its station. Then the multi-station
     * check runs, and every segment's params are stored (-1 means each segment under its own
     * index). hideError is set unless the side already held a value equal to the chosen city.
     */
    private fun onCityChosen(data: DirectionsNavigationData) {
        clearStationAdjustment()

        val direction = data.directionRequested
        if (direction === Direction.From) {
            if (viewModel.originStation != null && viewModel.originStation != data.city) {
                stateModel.hideError = true
            } else if (viewModel.originStation == null) {
                stateModel.hideError = true
            }
            viewModel.originCity = data.city
            viewModel.originStation = null
            checkMultiStation(data.city, false)
            storeTrainSearchParams(-1)
        } else if (direction === Direction.To) {
            if (viewModel.destinationCity != null && viewModel.destinationCity != data.city) {
                stateModel.hideError = true
            } else if (viewModel.destinationCity == null) {
                stateModel.hideError = true
            }
            viewModel.destinationCity = data.city
            viewModel.destinationStation = null
            checkMultiStation(data.city, true)
            storeTrainSearchParams(-1)
        }

        setupStations()
        sendStateModel()
    }

    fun onLocationChanged(location: UfsLocation?) {
        // Any non-null location switches the GPS icon to its available state. A null location
        // leaves the icon unchanged.
        location?.let { viewModel.gpsIconResource = R.drawable.ic_geolocation_available_on_dark }
    }

    fun destinationClick() {
        // The destination picker receives the current origin city. The origin picker below
        // receives none.
        navigation?.open(
            DirectionsNavigationUnit(
                Direction.To,
                viewModel.originCity
            )
        )
    }

    fun originClick() {
        navigation?.open(
            DirectionsNavigationUnit(
                Direction.From
            )
        )
    }

    /**
     * The ticket card's order is handed over through the shared view model; other scenarios are
     * loaded by id.
     */
    fun onNearestOrderClick(scenario: Scenario, orderViewModel: OrderViewModel) {
        // Cleared for the other scenarios, so the tickets screen cannot pick up the order that
        // handleOrdersResult left there for the ticket card.
        if (scenario != Scenario.ONLY_TICKET)
            TicketsActivityViewModel.getInstance().api_order = null
        navigation?.open(
            TicketsNavigationUnit().apply {
                // An empty segmentedOrderViewModels list is passed as a flag. The true in fifth
                // position is fixed, and the sixth argument is true only for the ticket card.
                setOrderViewModel(
                    orderViewModel.orderId, orderViewModel.segmentedOrderViewModels.isEmpty(), false,
                    orderViewModel.isBack, true, scenario == Scenario.ONLY_TICKET, scenario
                )
            }
        )
    }

    /**
     * Runs the action at once for a signed-in user. Otherwise authorization is shown first; the
     * action runs after it, and onCloseAction when it is dismissed.
     */
    fun checkAuthAndDo(authorizedAction: () -> Unit, onCloseAction: () -> Unit) {
        // Only a Success result acts. Loading and Failure do nothing, so when the check fails,
        // neither action runs.
        val disposable = app.authorizationRepository.isAuthorized()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ resource ->
                if (resource is Resource.Success) {
                    if (resource.data == true)
                        authorizedAction()
                    else
                        showAuthorization(fromSearch = true, doAfterAuthorization = authorizedAction,
                            doOnDismissAuthorization = onCloseAction)
                }
            }, { t -> ThrowableHelper.logError(t, true) })
        disposable.disposeOnDestroyWith(this)
    }

    /**
     * Opens booking confirmation for a prebooked order. A second call while the order is being
     * prepared is ignored; a null order id does nothing.
     */
    fun buyPrebooking(scenario: Scenario, orderId: Long?) {
        if (orderId == null || updateOrderDisposable != null)
            return
        // The title is set before progress is shown, so the loader opens with the prebooking text.
        viewModel.progressTitle = app.getString(R.string.prebooking_preloader_order_text)
        viewModel.isInProgress = true
        // Kept until Success, Failure or an error arrives. Each of those paths hides progress and
        // clears the field, so another purchase can start. Loading emissions change nothing.
        updateOrderDisposable = bookingRepository.getOrderFlowable_forBooking(scenario, orderId)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ response ->
                when (response) {
                    is Resource.Loading -> {
                    }
                    is Resource.Failure -> {
                        viewModel.isInProgress = false
                        disposeUpdateOrderDisposable()
                    }
                    is Resource.Success -> {
                        viewModel.isInProgress = false
                        // The shared view model outlives this screen: the link's order is bought once.
                        viewModel.clearBuyPreorderIdFromDeeplink()
                        // The booking result is stored only when data is present. The confirmation
                        // screen opens in either case.
                        response.data?.let { userSearchParamsService.storeBookingResult(it) }
                        openBookingConfirmation(orderId)
                        disposeUpdateOrderDisposable()
                    }
                }
            }, { t ->
                ThrowableHelper.logError(t, true)
                viewModel.isInProgress = false
                disposeUpdateOrderDisposable()
            })
    }

    /**
     * A preorder id from a deep link is bought once the user is signed in; closing authorization
     * drops it.
     */
    fun initBuyingAfterDeeplink(orderId: Long?) {
        // The combined pre-pay scenario is used for orders coming from a deep link.
        checkAuthAndDo({ buyPrebooking(Scenario.ONLY_TICKET_PRE_BOOKING, orderId) },
            { viewModel.clearBuyPreorderIdFromDeeplink() })
    }

    private fun disposeUpdateOrderDisposable() {
        updateOrderDisposable?.let {
            if (!it.isDisposed) it.dispose()
            updateOrderDisposable = null
        }
    }

    /**
     * Opens confirmation as a non-transfer, non-prebooking booking for the given prepay order, and
     * cancelling there only closes the screen. Nothing happens without navigation.
     */
    private fun openBookingConfirmation(orderId: Long) {
        navigation?.let { nav ->
            val bookingConfirmationData = BookingConfirmationNavigationUnit.BookingConfirmationData()
            bookingConfirmationData.isTransfer = false
            bookingConfirmationData.isPreBooking = false
            bookingConfirmationData.justCloseOnCancel = true
            bookingConfirmationData.prepayOrderId = orderId
            val navigationUnit = BookingConfirmationNavigationUnit()
            navigationUnit.setNavigationData(bookingConfirmationData)
            nav.open(navigationUnit)
        }
    }

    fun openHelp() {
        navigation?.open(PageHelpNavigationUnit())
    }

    fun onSearchClickedWithSessionIdCheck() {
    }

    /**
     * Only picker results from DirectionsNavigationUnit are handled. Any other request code gives
     * null from getResult and is ignored.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onResult(requestCode, resultCode, data)

        val cdata = navigation?.getResult(
            DirectionsNavigationUnit(),
            requestCode,
            resultCode,
            data
        )
        if (cdata != null) {
            onCityChosen(cdata)
        }
    }


    override fun onFirstCreate() {
        super.onFirstCreate()
        // A buy id that does not parse as a Long is dropped by toLongOrNull, and the view model
        // field is left as it was.
        navigation?.getData(DLSearchNavigationUnit())?.buyPreorderId?.toLongOrNull()?.let { viewModel.buyPreorderIdFromDeeplink = it }

        // Without a deep link the form starts blank, with today's date as departure and no return
        // date, then fills in cities from stored directions.
        if (!processDeepLink()) {
            viewModel.originCity = null
            viewModel.destinationCity = null
            viewModel.originStation = null
            viewModel.destinationStation = null

            // now.time is the current instant. The UTC zone does not change the Date that gets
            // stored.
            val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

            stateModel.date = arrayOfNulls(2)
            stateModel.date[0] = now.time
            stateModel.date[1] = null

            sendStateModel()

            commandFactory!!.searchCitiesCommand.getDirections(
                { list ->
                    searchCity((list[0] as SegmentDirections).originCity, "МОСКВА", true)
                    searchCity((list[0] as SegmentDirections).destinationCity, "САНКТ-ПЕТЕРБУРГ", false)
                }, { throwable -> setError(throwable) })
        }
    }

    /**
     * A null date only closes the dialog. Otherwise hideError is set when the slot was empty or
     * the date differs, and the date is stored. Choosing a return date (segment 1) sets the
     * segment count to 2. Finally every segment's params are stored and the view is updated.
     */
    fun onDateChosen(date: Date?, segmentId: Int) {
        stateModel.showDepartureDialog = false
        if (date == null) {
            return
        } else {
            if (stateModel.date[segmentId] != null) {
                if (stateModel.date[segmentId]!!.compareTo(date) != 0)
                    stateModel.hideError = true
            } else
                stateModel.hideError = true

            stateModel.date[segmentId] = date

            if (segmentId == 1) {
                commandFactory!!.userSearchParamsCommand50.storeSegmentsCount({ _ -> }, 2)
            }

            // A departure moved past the return date clears the return date and sets the count
            // back to 1. For example, a departure on the 12th with a return on the 10th drops the
            // return.
            if (segmentId == 0 && stateModel.date.size > 1 && stateModel.date[1] != null &&
                mCalendarHelper.isDateAfter(date, stateModel.date[1])
            ) {
                stateModel.date[1] = null
                commandFactory!!.userSearchParamsCommand50.storeSegmentsCount(
                    { _ -> }, 1
                )
            }

            storeTrainSearchParams(-1)
            sendStateModel()
        }
    }

    /**
     * Removes the return date and makes the search one-way again. It also clears segment 1's date
     * and selected train in the shared trains view model, so the old return choice is not reused.
     */
    fun onClearTimeClicked() {
        if (stateModel.date.size > 1)
            stateModel.date[1] = null

        commandFactory!!.userSearchParamsCommand50.storeSegmentsCount({ _ -> }, 1)

        val to = TrainsViewModel.getInstance()
        to.setSelectedDate(1, null)
        to.setSelectedTrain(1, null)
        sendStateModel()
    }

    fun onChooseDateClicked(segmentId: Int) {
        stateModel.currentSegmentIdForSelectDate = segmentId
        openSelectDate()
    }

    @SuppressLint("CheckResult")
    fun updateSearchDates() {
        // The search-params command returns an older-style observable, which is converted so it
        // can use the schedulers provider.
        val searchParamsObservable = RxJavaAdapter.toV2Observable(
            commandFactory!!.searchParamsCommand.allSimpleSearchParamsObservable
        )
        // Read once, when this call is made. SearchDatesLoader gets these settings along with
        // every emission of the params.
        val settings = commandFactory.departureDateRepository.getSettings()

        searchParamsObservable
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(SearchDatesLoader(settings, this)::invoke, SearchDatesErrorHandler::invoke)
    }

    /**
     * A time of zero or less cancels any running timer and starts none. Otherwise the helper gets
     * the remaining time and a 60 000 ms tick. Each tick writes the formatted remaining time to
     * the ticket card.
     */
    fun startTimerToNearestDeparture(timeBeforeDeparture: Long) {
        if (timeBeforeDeparture <= 0) {
            NearestTripTimerHelper.cancelTimer()
            return
        }

        // обновление раз в минуту, по окончании заново ищется ближайшая поездка
        NearestTripTimerHelper.startTimer(timeBeforeDeparture, (60 * 1000).toLong(),
            { millisUntilFinished -> viewModel.timeToNearestTrip = MvpStringFormatter.formatTimeToDeparture(Scenario.ONLY_TICKET, millisUntilFinished) },
            {
                // Clears the text, then recomputes the card from the repository's cached active
                // orders. That recomputation calls this method again, so a later trip can start a
                // fresh countdown.
                viewModel.timeToNearestTrip = ""
                val result = app.ordersRepository.getActiveOrdersLiveData(Scenario.ONLY_TICKET).value
                viewModel.nearestOrder = handleOrdersResult(Scenario.ONLY_TICKET, result)
            })
    }

    fun onDestroyDataDialogOK_DISMISS(dialog: DialogFragment) {
        dialog.dismiss()
    }

    /**
     * Closes the station chooser without choosing anything, and redraws the form.
     */
    fun onStationAdjustment() {
        clearStationAdjustment()
        sendStateModel()
    }

    /**
     * A null station only closes the chooser. Otherwise the station becomes both the city, through
     * CityModel(station), and the station of its side. Its code is kept in the _A field, and a new
     * search starts at once.
     */
    fun onStationAdjustment(isOriginStation: Boolean, stationModel: StationModel?) {
        clearStationAdjustment()

        if (stationModel == null)
            return

        if (isOriginStation) {
            viewModel.originCity = CityModel(stationModel)
            viewModel.originStation = stationModel
            stateModel.originCityCode_A = stationModel.code
        } else {
            viewModel.destinationCity = CityModel(stationModel)
            viewModel.destinationStation = stationModel
            stateModel.destCityCode_A = stationModel.code
        }

        setupStations()
        onSearchClicked()
    }

    /**
     * Hides the chooser, empties its list and drops both adjusted codes. onCityChosen and both
     * onStationAdjustment overloads begin with this.
     */
    private fun clearStationAdjustment() {
        stateModel.showStationAdjustmentChooser = false
        if (stateModel.adjustmentStations != null)
            stateModel.adjustmentStations!!.clear()

        stateModel.originCityCode_A = null
        stateModel.destCityCode_A = null
    }

    /**
     * Swaps cities, stations and AnalCodes together, so each code stays with its city. Dates are
     * not swapped.
     */
    fun onChangeDirectionClicked() {
        val origin = viewModel.originCity
        val originStation = viewModel.originStation

        viewModel.originCity = viewModel.destinationCity
        viewModel.originStation = viewModel.destinationStation

        viewModel.destinationCity = origin
        viewModel.destinationStation = originStation

        val originAnalCode = viewModel.originAnalCode
        viewModel.originAnalCode = viewModel.destAnalCode
        viewModel.destAnalCode = originAnalCode

        setupStations()

        sendStateModel()
    }

    /**
     * Rebuilds both timezone slots. For each side the station is preferred over the city. A
     * missing value gives UNKNOWN, moscowTime true gives MOSCOW, and false gives LOCAL. Then the
     * direction type of the pair is looked up and the infant and child ages for it are computed.
     * The view is updated again when that chain emits.
     */
    internal fun setupStations() {
        stateModel.timezone = arrayOfNulls(2)

        // Порядок важен. Левый из направлений всегда имеет индекс 0.
        val isMoscowOrigin =
            if (viewModel.originStation != null)
                viewModel.originStation!!.moscowTime
            else if (viewModel.originCity != null)
                viewModel.originCity!!.moscowTime
            else
                null

        if (isMoscowOrigin == null)
            stateModel.timezone[0] = StationTimezone.UNKNOWN
        else if (isMoscowOrigin)
            stateModel.timezone[0] = StationTimezone.MOSCOW
        else
            stateModel.timezone[0] = StationTimezone.LOCAL

        val isMoscowDestination =
            if (viewModel.destinationStation != null)
                viewModel.destinationStation!!.moscowTime
            else if (viewModel.destinationCity != null)
                viewModel.destinationCity!!.moscowTime
            else null

        // Порядок важен. Правый из направлений всегда имеет индекс 1.
        if (isMoscowDestination == null)
            stateModel.timezone[1] = StationTimezone.UNKNOWN
        else if (isMoscowDestination)
            stateModel.timezone[1] = StationTimezone.MOSCOW
        else
            stateModel.timezone[1] = StationTimezone.LOCAL

        val fromDirection =
            if (viewModel.originStation != null)
                viewModel.originStation!!.direction
            else if (viewModel.originCity != null)
                viewModel.originCity!!.direction
            else null

        val toDirection =
            if (viewModel.destinationStation != null)
                viewModel.destinationStation!!.direction
            else if (viewModel.destinationCity != null)
                viewModel.destinationCity!!.direction
            else null

        commandFactory.stationsDirectionTypeCommand
            .getStationsDirectionType(fromDirection, toDirection)
            .flatMap { direction ->
                commandFactory.ageTypeCalculationCommand50
                    .getInfantChildAgeObservable(direction)
            }
            .subscribe({ sendStateModel() })
    }

    /**
     * Fire-and-forget: the result is ignored and errors are only printed. showTrainList sets the
     * flag to true before opening the train list.
     */
    @SuppressLint("CheckResult")
    fun setBuyProgress(isBuyInProgress: Boolean) {
        buyStorage
            .setBuyInProgress(isBuyInProgress)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({}, { t -> t.printStackTrace() })
    }

    fun getSegmentCount() : Int {
        // Reads the count that init, onDateChosen and onClearTimeClicked store.
        return commandFactory!!.userSearchParamsService.getSegmentsCount()
    }

    /**
     * Needs both cities to be set. Each name is looked up as a multi-station entry. A result whose
     * name matches the city's name, ignoring case, supplies the station code. Otherwise
     * stationCodeForPrices is used.
     */
    fun getMinPrice() {

        if (viewModel.originCity != null && viewModel.destinationCity != null) {

            val originObs = commandFactory.searchCitiesCommand
                .searchCitiesForCheckMultiStation_observable(viewModel.originCity!!.name, true)

            val destObs = commandFactory.searchCitiesCommand
                .searchCitiesForCheckMultiStation_observable(viewModel.destinationCity!!.name, true)

            // combineLatest emits each time either lookup emits. Each emission starts a price
            // request and overwrites minPriceDisposable.
            Observable.combineLatest(
                originObs,
                destObs,
                { originStation, destStation ->

                    var firstStationCode = viewModel.originCity!!.stationCodeForPrices
                    var secondStationCode = viewModel.destinationCity!!.stationCodeForPrices

                    if (originStation != null && originStation.name.compareTo(viewModel.originCity!!.name, true) == 0)
                        firstStationCode = originStation.stationCode

                    if (destStation != null && destStation.name.compareTo(viewModel.destinationCity!!.name, true) == 0)
                        secondStationCode = destStation.stationCode

                    // When the return date is being chosen (segment 1), the pair is reversed. For
                    // example, origin code 10 and destination code 20 give (20, 10).
                    if (stateModel.currentSegmentIdForSelectDate == 0)
                        Pair(firstStationCode, secondStationCode)
                    else
                        Pair(secondStationCode, firstStationCode)

                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pairFromTo ->

                    if (pairFromTo != null && pairFromTo.first != null && pairFromTo.second != null) {
                        MinPricesViewModel.getInstance().setNoCodesForPrices(false)
                        minPriceDisposable = getMinPriceForDirection(pairFromTo)
                    } else {
                        // A null pair, or a missing code on either side, marks prices as
                        // unavailable instead of requesting them.
                        MinPricesViewModel.getInstance().setNoCodesForPrices(true)
                    }

                }, { t ->
                    ThrowableHelper.logError(t, true)
                    MinPricesViewModel.getInstance().setNoCodesForPrices(true)
                })
        }
    }

    private fun getMinPriceForDirection(pairFromTo: Pair<Int, Int>): Disposable {
        val minPriceViewModel = MinPricesViewModel.getInstance()
        // Both station codes are sent as strings. MinPriceDirectionCallback handles the result
        // with the shared min-price view model.
        return minPricesInteractor.getMinPriceForDirection(pairFromTo.first.toString(), pairFromTo.second.toString())
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(MinPriceDirectionCallback(minPriceViewModel, this)::invoke, { t ->
                ThrowableHelper.logError(t, true)
            })
    }

    fun disposeMinPrice() {
        minPriceDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            minPriceDisposable = null
        }
    }

    fun getNearestOrders() {
        // When offline, an error is shown and no scenario is requested.
        if (!app.networkHelper.isConnected("SearchFragmentPresenter")) {
            setError(app.resourceManager.getString(R.string.connection_error_dialog_text))
            return
        }

        // Requests, per scenario, only when no nearest order is known and no shared request is
        // running. The disposable is registered in the orders repository so other screens see the
        // request as active.
        for (scenario in Scenario.values()) {
        if (getNearestOrder(scenario) == null) {
            if (!app.ordersRepository.isNearestOrderRequestActive(scenario)) {

                // The first update is called with true as its second argument and the second with
                // false. The second follows the first through andThen. Both use the same scenario.
                val nearestTripDisposable =
                    orderCachedInteractor.updateOrders_paginated(
                            scenario,
                            true,
                            true
                        ).andThen(
                        orderCachedInteractor.updateOrders_paginated(
                            scenario,
                            false,
                            true
                        )
                    )
                    .observeOn(schedulersProvider.ui())
                    .subscribeOn(schedulersProvider.io())
                    .subscribe( { resource ->

                        when (resource) {
                            is Resource.Loading -> {
                                viewModel.nearestTripLoading = true
                            }
                            is Resource.Success -> {
                                viewModel.nearestTripLoading = false
                                // Success and Failure both end loading and release the disposable
                                // held for this scenario in the repository. Loading only turns on
                                // the loading flag.
                                app.ordersRepository.disposeNearestOrderDisposable(scenario)
                            }
                            is Resource.Failure -> {
                                viewModel.nearestTripLoading = false
                                app.ordersRepository.disposeNearestOrderDisposable(scenario)
                            }
                            else -> {
                            }
                        }
                    }, { t ->
                        ThrowableHelper.logError(t, true)
                        viewModel.nearestTripLoading = false
                    })

                app.ordersRepository.setNearestOrderDisposable(scenario, nearestTripDisposable)
            }
        }
        }
    }

    /**
     * A null field counts as disposed, so the first call goes ahead.
     */
    private fun isRefreshPromoDisposed(): Boolean {
        return refreshPromoDisposable?.isDisposed ?: true
    }

    fun refreshPromoActions(forceRefresh: Boolean = false, showOffline: Boolean = false) {

        // When offline, or while a promo request is still running, the error flag is shown and no
        // request starts. The offline message appears only when showOffline is true.
        if (!app.networkHelper.isConnected("SearchFragmentPresenter") || !isRefreshPromoDisposed()) {
            viewModel.promoIsInProgress = false
            viewModel.showPromoError = true

            if (showOffline)
                setOfflineError()

            return
        }

        viewModel.showPromoError = false

        // A forced refresh leaves promoIsInProgress as it is. A normal refresh turns it on.
        if (!viewModel.promoIsInProgress && !forceRefresh)
            viewModel.promoIsInProgress = true

        refreshPromoDisposable = promoActionsInteractor.getSortedPromoActionsList(forceRefresh)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        viewModel.promoIsInProgress = false

                        //Здесь фильтруем по активным true
                        val activePromo = resource.data?.filter{ it.active == true }
                        viewModel.promoActions = activePromo?.toMutableList()

                        disposeRefreshPromo()
                    }

                    is Resource.Failure -> {
                        viewModel.promoIsInProgress = false
                        viewModel.showPromoError = true
                        disposeRefreshPromo()
                    }
                }
            }, { t ->
                setError(t)

                viewModel.promoIsInProgress = false
                disposeRefreshPromo()
            })
    }

    /**
     * Reads promo actions without forcing a refresh. The error flag is reset even when a running
     * request makes this call return early.
     */
    fun getPromoActionsFromCache() {

        viewModel.showPromoError = false

        if (!isRefreshPromoDisposed())
            return

        viewModel.promoIsInProgress = true

        refreshPromoDisposable = promoActionsInteractor.getSortedPromoActionsList(false)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        viewModel.promoActions = resource.data

                        viewModel.promoIsInProgress = false
                        disposeRefreshPromo()
                    }
                    is Resource.Failure -> {
                        viewModel.promoIsInProgress = false
                        viewModel.showPromoError = true
                        disposeRefreshPromo()
                    }
                }
            }, { t ->
                setError(t)

                viewModel.promoIsInProgress = false
                disposeRefreshPromo()
            })
    }

    private fun disposeRefreshPromo() {
        refreshPromoDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
            refreshPromoDisposable = null
        }
    }

    fun isBusBeatureEnabled(): Boolean {

        // Looks for the WVBUS_ENABLED setting, ignoring case. A missing setting or value falls
        // back to "false" through defaultValueIfNull, and only "true", in any case, enables buses.
        val isWvBusEnabled = clientSettingsRepository.getClientSettingsModels()
                .firstOrNull { x -> x.code != null && x.code!!.equals( "WVBUS_ENABLED", ignoreCase = true)}
                ?.value.defaultValueIfNull("false")
                .equals("true", ignoreCase = true)

        viewModel.featureBusEnabled = isWvBusEnabled

        // A disabled bus feature also deselects the bus trip type, so the form cannot stay on it.
        if (!isWvBusEnabled) {
            viewModel.selectedTripTypeBus = false
        }

        return isWvBusEnabled
    }

    /**
     * Writes each mapped segment to the user search params with one adult. With -1, each segment
     * is stored under its own index. Any other segmentId stores every segment under that id, so
     * the last one wins.
     */
    fun storeTrainSearchParams(segmentId: Int) {
        val searchParams = SearchStateTrainSearchCriteriaModelMapper()
        val model = searchParams.map(stateModel, viewModel)

        if (model?.segments != null) {
            for (segModel in model.segments!!) {
                val simpleCriteria = SimpleTrainSearchCriteriaModel()
                simpleCriteria.startCity = segModel.startCity
                simpleCriteria.endCity = segModel.endCity
                simpleCriteria.startCityCode = segModel.startCityCode
                simpleCriteria.endCityCode = segModel.endCityCode
                simpleCriteria.dlStartCityCode = segModel.dlStartCityCode
                simpleCriteria.dlEndCityCode = segModel.dlEndCityCode
                simpleCriteria.startDate = segModel.startDate
                simpleCriteria.adultCount = 1
                simpleCriteria.resultGroupingType = model.resultGroupingType

                // indexOf finds the first segment equal to this one.
                val id = if (segmentId == -1) model.segments!!.indexOf(segModel) else segmentId

                if (model.timezones != null) {
                    // Порядок важен. Левый из направлений всегда имеет индекс 0, правый 1.
                    if (id == 0) {
                        if (model.timezones!![0] != null)
                            simpleCriteria.timezoneFrom = model.timezones!![0]

                        if (model.timezones!![1] != null)
                            simpleCriteria.timezoneTo = model.timezones!![1]
                    } else {
                        if (model.timezones!![1] != null)
                            simpleCriteria.timezoneFrom = model.timezones!![1]

                        if (model.timezones!![0] != null)
                            simpleCriteria.timezoneTo = model.timezones!![0]
                    }
                }

                userSearchParamsService.storeTrainSearchParams(simpleCriteria, id, false)
            }
        }
    }

    /**
     * Only the first result is used. Its names and codes overwrite stored segment 0, and both view
     * model cities are rebuilt around the found codes. A null list or a null first result changes
     * nothing.
     */
    fun updateTrainSearchParamsInStorege(trainSearchParams: List<TrainSearchResultModel?>?) {
        if (trainSearchParams != null) {
            val resultModel = trainSearchParams[0]
            if (resultModel != null) {
                val storedParams = userSearchParamsService.getTrainSearchParams(0, false)
                storedParams?.startCity = resultModel.from
                storedParams?.endCity = resultModel.to
                storedParams?.startCityCode = resultModel.codeFrom
                storedParams?.endCityCode = resultModel.codeTo

                // код станции берётся из найденного результата, остальное из выбранного города
                viewModel.originCity = CityModel(
                    viewModel.originCity!!.name,
                    viewModel.originCity!!.enName,
                    viewModel.originCity!!.deName,
                    viewModel.originCity!!.direction,
                    viewModel.originCity!!.moscowTime,
                    resultModel.codeFrom.digits().toInt(),
                    viewModel.originCity!!.stationCodeForPrices,
                    viewModel.originCity!!.lat,
                    viewModel.originCity!!.lon
                )

                viewModel.destinationCity = CityModel(
                    viewModel.destinationCity!!.name,
                    viewModel.destinationCity!!.enName,
                    viewModel.destinationCity!!.deName,
                    viewModel.destinationCity!!.direction,
                    viewModel.destinationCity!!.moscowTime,
                    resultModel.codeTo.digits().toInt(),
                    viewModel.destinationCity!!.stationCodeForPrices,
                    viewModel.destinationCity!!.lat,
                    viewModel.destinationCity!!.lon
                )

                // Saves the changed copy back as segment 0. Nothing is saved for other segments.
                userSearchParamsService.storeTrainSearchParams(storedParams as SimpleTrainSearchCriteriaModel, 0, false)
            }
        }
    }

    fun openPromoActions() {
        val data = PagePromoActionsNavigationUnit.PromoActionsNavigationData()
        // Opens the promo list with empty navigation data.
        navigation?.open(PagePromoActionsNavigationUnit().apply {
            promoActionsNavigationData = data
        })
    }

    fun openPromoActionDetails(imageForTransition: AppCompatImageView, promoAction: PromoActionDomainEntity) {

        // The promo name is the transition name, so it must match what the details screen expects
        // for the shared image.
        ViewCompat.setTransitionName(imageForTransition, promoAction.name)

        navigation?.let {
            val intent = Intent(it.activity, PromoActionDetailsActivity::class.java)
            intent.putExtra("ACTION_ID", promoAction.id)
            intent.putExtra("ACTION_HEADER_VIEW", promoAction.name)
            intent.putExtra("FROM_SEARCH", true)

            // On Android 6.0 (M) the activity starts without the shared-element transition. Other
            // versions animate the image.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                it.activity.startActivity(intent)
            } else {
                val options = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(it.activity, imageForTransition,
                        ViewCompat.getTransitionName(imageForTransition) ?: "")

                it.activity.startActivity(intent, options.toBundle())
            }
        }
    }

    /**
     * Each resume clears the return segment's date and train in the trains view model and
     * reprocesses any deep link. It also recomputes the ticket card from the cached active orders,
     * clears the fast-filter cache and reloads the route-back flag. Then the dates and cities are
     * synced from stored params.
     */
    override fun onResume() {
        super.onResume()

        val to = TrainsViewModel.getInstance()
        to.setSelectedDate(1, null)
        to.setSelectedTrain(1, null)

        processDeepLink()
        val storedOrders = app.ordersRepository.getActiveOrdersLiveData(Scenario.ONLY_TICKET).value
        viewModel.nearestOrder = handleOrdersResult(Scenario.ONLY_TICKET, storedOrders)

        FastFilterCacheService.removeBothSegments()

        stateModel.backRoute = commandFactory.userSearchParamsService.isRouteBack()

        val trainsSearchParams = commandFactory.userSearchParamsService.getAllTrainSearchParams()

        // With two stored segments, only the return date is synced. The cities are left as they
        // are.
        if (trainsSearchParams.size == 2) {
            trainsSearchParams[1]?.let {
                // в стекируемом режиме нужно синхронизировать данные обратного направления
                stateModel.date[1] = it.startDate
            }

        } else {
            trainsSearchParams[0]?.let {
                // A departure date in the past becomes now. For example, a stored date of
                // yesterday shows today.
                stateModel.date[0] = if (DateTime(it.startDate).isBeforeNow)Date(System.currentTimeMillis()) else it.startDate

                // Deep-link city codes are preferred. The plain codes reload cities only when the
                // search was opened from a promo, and that flag is consumed here.
                if (it.dlStartCityCode != null && it.dlEndCityCode != null) {
                    getCitiesByCode(stateModel.backRoute, it.dlStartCityCode!!, it.dlEndCityCode!!)
                } else {
                    if (it.startCityCode != null && it.endCityCode != null) {
                        if (viewModel.fromPromo) { // если перешли в поиск из промо-акции, берём коды из исходных полей
                            viewModel.fromPromo = false
                            getCitiesByCode(stateModel.backRoute, it.startCityCode!!, it.endCityCode!!)
                        }
                    }
                }
            }
        }

        // Progress is always cleared on resume, whatever request was running before.
        viewModel.isInProgress = false
    }

    override fun onPause() {
    }

    /**
     * Resets the dialog flag that openSelectDate sets, so the dialog is not shown again on the
     * next state update.
     */
    fun onDepartureDateDialogDismissed() {
        stateModel.showDepartureDialog = false
        sendStateModel()
    }

    /**
     * The dialog is shown through the state model flag, not opened directly, so the view shows it
     * on the next state update.
     */
    private fun openSelectDate() {
        stateModel.showDepartureDialog = true
        sendStateModel()
    }
}
