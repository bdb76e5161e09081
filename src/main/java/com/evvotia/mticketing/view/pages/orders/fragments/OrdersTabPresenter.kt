/*
 * Presenter for one orders tab, active or archive as chosen by isActive, that feeds
 * OrdersViewModel from cached orders, paginated refreshes and weather forecasts. Cached orders go
 * through updateOrdersFromCache, then checkAuth, then handleAuthResult, which maps them to view
 * models, requests weather for the first order's trips and writes the list into the slot for this
 * tab. refreshPaginatedOrders runs the network update, drives the loaders and routes failures to
 * errors or to re-authorization. State is shared through the view model, the global
 * OrdersCacheService (one refresh subscription per tab) and weatherDisposable. setErrorHandler
 * must run before a refresh can fail with an HTTP or generic error.
 */
package com.evvotia.mticketing.view.pages.orders.fragments

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.storage.UfsOrdersStorage
import com.evvotia.mticketing.domain.models.OrderViewModel
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.OrdersCacheService
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.weather.WeatherInteractor
import com.evvotia.mticketing.model.mapper.order.OrderMapper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.navigation.PageContactsNavigationUnit
import com.evvotia.mticketing.view.navigation.PageOrdersNavigationUnit
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit
import com.evvotia.mticketing.view.navigation.TicketsNavigationUnit
import com.evvotia.mticketing.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.mticketing.view.pages.orders.viewmodel.OrdersViewModel

import io.reactivex.disposables.Disposable

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class OrdersTabPresenter(
        private val parentActivity: FragmentActivity?,
        private val orderCachedInteractor: OrderCachedInteractor,
        private val schedulersProvider: SchedulersProvider,
        private val resourceManager: ResourceManager,
        private val weatherInteractor: WeatherInteractor,
        private val authorizationInteractor: AuthorizationInteractorImpl)
    : BasePresenter<BaseStateModel, OrdersViewModel>() {

    /**
     * Subscription for the current forecast request; while it is non-null and not disposed,
     * getWeather returns without starting another request.
     */
    var weatherDisposable : Disposable? = null
    /**
     * Chooses the tab this presenter serves. It is passed to every per-tab view model and
     * OrdersCacheService call, so it must be set before loading.
     */
    var isActive: Boolean = false
    /**
     * Used with !! in the refresh failure branches, so it must be set through setErrorHandler
     * before those branches can run.
     */
    private var errorHandler: ErrorHandler? = null

    fun setErrorHandler(errorHandler: ErrorHandler) {
        this.errorHandler = errorHandler
    }

    override fun onFirstCreate() {
        super.onFirstCreate()

        // With null orders, handleAuthResult takes its fallback branch and only sets this tab's
        // list to null with the login flag, once checkAuth has answered.
        updateOrdersFromCache(null)

        // Watches auth info for changes only. Only a failure caused by UserNotAuthorizedException
        // reacts: it turns on the full-screen preloader flag and opens authorization; other
        // results are ignored. The subscription lives until the presenter is destroyed.
        orderCachedInteractor
                .getAuthInfoLiveData(RoomObserveStrategy.ONLY_CHANGES)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(
                        { when(it) {
                            is Resource.Failure -> when(it.exception) {
                                is MTException.UserNotAuthorizedException -> {
                                    OrdersCacheService.setNeedToShowFullScreenPreloader(true)
                                    showAuthorization(fromDialog = false)
                                }
                            }
                        }},
                        Throwable::printStackTrace
                )
                .disposeOnDestroyWith(this)

        //получаем deepLink из навигации
        navigation?.getData(PageOrdersNavigationUnit())?.run {
            // Push deep-link data is kept so navigateToTicket can open that order once the active
            // list is loaded.
            viewModel.isFromPush = isFromPush
            viewModel.orderIdFromPush = orderId
        }
    }

    private fun OpenSearchScreen() {
        navigation?.open(SearchNavigationUnit())
    }

    /**
     * Mutable carrier across the async steps: updateOrdersFromCache fills orders, and checkAuth
     * fills token just before handleAuthResult reads both.
     */
    data class OrdersTempResult(var orders: List<OrderDomainEntity>? = null,
                                var token: String? = null)

    /**
     * Both Success and Failure end in handleAuthResult, so the list is published whatever the auth
     * outcome. Only the token differs: Success uses the token from the data, or null if there is
     * no data, and Failure uses null. Loading emissions are ignored.
     */
    private fun checkAuth(temp: OrdersTempResult) {
        autoDispose(
                authorizationInteractor
                        .getAuthorizationInfo()
                        .observeOn(schedulersProvider.ui())
                        .subscribeOn(schedulersProvider.io())
                        .subscribe(
                                { resource ->
                                    when(resource) {
                                        is Resource.Loading -> {}
                                        is Resource.Success -> {
                                            temp.token = resource.data?.token
                                            handleAuthResult(temp)
                                        }
                                        is Resource.Failure -> {
                                            temp.token = null
                                            handleAuthResult(temp)
                                        }
                                    }
                                },
                                Throwable::printStackTrace
                        )
        )
    }

    /**
     * Both dates are converted to UTC before the forecast call. On success the forecast is stored
     * in viewModel.weatherCache under transactionId, copied with that id, and the map is assigned
     * back through the property. On failure the whole cache is cleared, not just this entry.
     */
    private fun getWeather(transactionId: Long, departureStationCode: String?,
                   arrivalStationCode: String?, departureDate: DateTime,
                   arrivalDate: DateTime) {
        // When handleAuthResult loops over several items, only the first uncached one starts a
        // request. Example: items 10 and 11 with no cached weather start a request for 10, and the
        // call for 11 returns here. Item 11 is requested on a later pass that runs after this
        // subscription is disposed.
        if (weatherDisposable != null && !weatherDisposable!!.isDisposed) {
            return //already querying
        }
        weatherDisposable =
                weatherInteractor.getForecast(departureStationCode, arrivalStationCode,
                        departureDate.withZone(DateTimeZone.UTC),
                        arrivalDate.withZone(DateTimeZone.UTC))
                        .observeOn(schedulersProvider.ui())
                        .subscribeOn(schedulersProvider.io())
                        .subscribe(
                                { resource ->
                                    when (resource) {
                                        is Resource.Loading -> {}
                                        is Resource.Success -> {
                                            val cache = viewModel.weatherCache
                                            cache[transactionId] =
                                                    resource.data?.copy(
                                                            transactionId = transactionId)
                                            viewModel.weatherCache = cache
                                        }
                                        is Resource.Failure -> {
                                            weatherCacheClear()
                                        }
                                    }
                                },
                                Throwable::printStackTrace
                        )
    }

    /**
     * A null result or null orders skip the mapping and only publish a null list with the login
     * flag (see the elvis branch below).
     */
    private fun handleAuthResult(result: OrdersTempResult?) {
        //Первое - завернуть виды поездок в view models.
        result?.orders?.let {
            // Every domain order is mapped with OrderMapper, in the same order, to form the
            // published list.
            val orders: MutableList<OrderViewModel> = mutableListOf()
            result.orders!!.forEach { original ->
                orders.add(OrderMapper.mapToViewModel(resourceManager,original))
            }

            //Второе - запросить погоду
            if (result.orders!!.isNotEmpty()) {
                // Only the first order's items drive weather requests and cache pruning; other
                // orders get no forecast here.
                val firstOrder: OrderDomainEntity = result.orders!![0]
                val transactionKeys:MutableList<Long> = ArrayList()
                for (item in firstOrder.items) {
                    val train = item.train
                    transactionKeys.add(item.transactionId)
                    // Items that already have cached weather are not requested again.
                    if (viewModel.weatherCache[item.transactionId] == null) {
                        val departure = train.departure
                        val arrival = train.arrival
                        // A request needs both station codes; if either is null, that item is
                        // skipped.
                        if (train.departure.station?.code != null && train.arrival.station?.code != null) {
                            getWeather(item.transactionId,
                                    train.departure.station?.code,
                                    train.arrival.station?.code,
                                    departure.date,
                                    arrival.date)
                        }
                    }
                }
                // copy of the keys, so entries can be removed from the cache while iterating
                val mapKeys = LinkedHashSet(viewModel.weatherCache.keys)
                // Removes forecasts for transactions that are not items of the first order.
                // Example: cache keys {10, 11} and items {11, 12} remove 10, keep 11 and request
                // 12.
                for (mapItemKey in mapKeys) {
                    if (!transactionKeys.contains(mapItemKey)) {
                        viewModel.weatherCache.remove(mapItemKey)
                    }
                }
                mapKeys.clear()
                transactionKeys.clear()
            }

            // The second value of the pair is true only when the token has at least one character,
            // so both a null token and "" publish false.
            if (isActive) {
                viewModel.ordersListActive = Pair(orders, !result.token.isNullOrEmpty())
            } else {
                viewModel.ordersListArchive = Pair(orders, !result.token.isNullOrEmpty())
            }
            // The Show More state is reset after each publish: visibility comes from
            // OrdersCacheService, its spinner stops and the button is enabled again. The deep-link
            // preloader is also hidden.
            viewModel.setShowMoreVisible(isActive, OrdersCacheService.needShowMoreButton(isActive))
            viewModel.setShowFullScreenPreloaderForDeepLink(false)
            //здесь надо сбросить отображение лоудера Show More
            viewModel.setShowMoreInProgress(isActive, false)
            viewModel.setShowMoreEnabled(isActive, true)
        } ?: when(isActive) {
            // Fallback branch for a null result or null orders: this tab's list becomes null, and
            // the flag is computed the same way as above.
            true -> { viewModel.ordersListActive = Pair(null , !result?.token.isNullOrEmpty()) }
            false -> { viewModel.ordersListArchive = Pair(null , !result?.token.isNullOrEmpty()) }
        }
    }

    /**
     * After hiding the suggestion, the list is reloaded with the default arguments (showAuth true,
     * forceRefresh false).
     */
    fun hideSuggestion() {
        orderCachedInteractor.hideSuggestion()
        refreshPaginatedOrders()
    }

    fun needAuthorize() {
        parentActivity?.startActivity(Intent(parentActivity, AuthorizationCommonActivity::class.java))
        AuthorizationViewModel.getInstance().setFromOrders()
        AuthorizationViewModel.getInstance().showAuthorizationDialog = true

    }
    /**
     * The argument is ignored; the call only opens the search screen.
     */
    fun buyTicket(@Suppress("UNUSED_PARAMETER") u : Unit) {
        OpenSearchScreen()
    }

    fun onOrderClicked(order: OrderViewModel) {
        navigation?.also {
            val unit = TicketsNavigationUnit()
            // The second argument is true only when the order has no segmented view models; the
            // other flags are always false here.
            unit.setOrderViewModel(order.orderId, order.segmentedOrderViewModels.size == 0, false, false, false)
            it.open(unit)
        }

    }

    fun openContacts() {
        navigation?.also {
            val unit = PageContactsNavigationUnit()
            unit.clearTop = false
            unit.navigationData = PageContactsNavigationUnit.Data(true, false)
            it.open(unit)
        }
    }

    /**
     * showAuth controls whether an auth failure opens authorization; forceRefresh picks the
     * full-refresh progress indicator instead of the Show More spinner.
     */
    fun refreshPaginatedOrders(showAuth : Boolean = true, forceRefresh : Boolean = false) {
        // Nothing is done while a nearest-order request is running in OrdersCacheService.
        if (OrdersCacheService.isNearestOrderRequestActive) return

        // A forced refresh of the active tab first reloads the cache from UfsOrdersStorage, if it
        // has orders, before the network request.
        if (isActive && forceRefresh) {
            UfsOrdersStorage().orders?.let {
                OrdersCacheService.putOrders(isActive, it, true)
            }
        }

        // When offline, an error is shown and the forced-refresh progress is stopped, and no
        // request is made.
        if (!Utils.isOnline(MTicketingApplication.INSTANCE)) {
            setError(app.resourceManager.getString(R.string.connection_error_dialog_text))
            viewModel.setProgressForceUpdate(isActive, false)
        } else {
            viewModel.setShowMoreInProgress(isActive, false)
            if (forceRefresh) {
                // During a forced refresh Show More is disabled. handleAuthResult enables it again
                // when the list is next published.
                viewModel.setShowMoreEnabled(isActive, false)
                viewModel.setProgressForceUpdate(isActive, false)
            }

            // Any earlier refresh for this tab is disposed before the new one is stored, so each
            // tab keeps at most one refresh subscription in OrdersCacheService.
            OrdersCacheService.disposeRefreshPaginatedOrdersDisposable(isActive)
            OrdersCacheService.setRefreshPaginatedOrdersDisposable(isActive, orderCachedInteractor
                    .updateOrders_paginated(isActive, forceRefresh)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe ( {
                        // Loading shows the pull-to-refresh progress for a forced refresh and the
                        // Show More spinner otherwise.
                        when (it) {
                            //state is loading - SHOW LOADER
                            is Resource.Loading -> {
                                when {
                                    forceRefresh -> {
                                        viewModel.setProgressForceUpdate(isActive, true)
                                    }
                                    else -> {
                                        viewModel.setShowMoreInProgress(isActive, true)
                                    }
                                }
                            }
                            //state noLoading - HIDE LOADER
                            is Resource.Success -> {
                                when {
                                    forceRefresh -> {
                                        // For a forced refresh, the progress is hidden only when
                                        // the result, after defaultValueIfNull, is false;
                                        // otherwise it stays on.
                                        if (!it.data?.result.defaultValueIfNull()) {
                                            viewModel.setProgressForceUpdate(isActive, false)
                                        }
                                    }
                                    else -> {
                                        viewModel.setShowMoreInProgress(isActive, false)
                                    }
                                }
                                viewModel.setShowFullScreenPreloaderForDeepLink(false)
                                viewModel.setShowMoreVisible(isActive, OrdersCacheService.needShowMoreButton(isActive))
                                viewModel.showErrorTicketLoading = false
                                // The tab to dispose is taken from the data and falls back to
                                // false (archive) when data is null. Example: a null data on the
                                // active tab disposes the archive tab's subscription.
                                OrdersCacheService.disposeRefreshPaginatedOrdersDisposable(it.data?.isActive ?: false)
                            }
                            //show error
                            is Resource.Failure -> {
                                // Every failure stops both loaders and the deep-link preloader
                                // before the exception type picks the reaction.
                                viewModel.setShowMoreInProgress(isActive, false)
                                viewModel.setProgressForceUpdate(isActive, false)
                                viewModel.setShowFullScreenPreloaderForDeepLink(false)
                                when (it.exception) {
                                    is MTException.HttpException -> {
                                        val err = it.exception
                                        // Clearing the cache is a separate request whose result is
                                        // not observed, and the error is shown without waiting for
                                        // it.
                                        orderCachedInteractor.removeAllFromCache()
                                                .subscribeOn(schedulersProvider.io())
                                                .observeOn(schedulersProvider.ui())
                                                .subscribe()
                                        viewModel.showErrorTicketLoading = true
                                        setError(errorHandler!!.getStringFromException(err))
                                    }
                                    is MTException.UserNotAuthorizedException,
                                    MTException.TokenExpiredException -> {
                                        if(showAuth) {
                                            // After a successful login the same refresh is retried
                                            // with the same arguments. Cancelling opens search and
                                            // closes this page.
                                            showAuthorization(false, true, onSuccessAuth = {
                                                refreshPaginatedOrders(showAuth, forceRefresh)
                                            }, onCancelAuth = { ->
                                                navigation?.run {
                                                    open(SearchNavigationUnit())
                                                    close()
                                                }
                                            })
                                        }
                                    }
                                    is MTException.InternalException -> {
                                        // Internal exceptions only print their cause; the user
                                        // sees no error.
                                        it.exception.cause?.printStackTrace()
                                    }
                                    else -> {
                                        setError(errorHandler!!.getStringFromException(it.exception))
                                    }
                                }
                                OrdersCacheService.disposeRefreshPaginatedOrdersDisposable(isActive)
                            }
                        }
                    }, {
                        // Stream errors, as opposed to Failure resources, stop the Show More
                        // spinner and drop the subscription. The forced-refresh progress is not
                        // reset here.
                        viewModel.setShowMoreInProgress(isActive, false)
                        viewModel.setShowFullScreenPreloaderForDeepLink(false)
                        OrdersCacheService.disposeRefreshPaginatedOrdersDisposable(isActive)
                        it.printStackTrace()
                    }))
        }
    }

    /**
     * Starts the cache → auth → publish chain; passing null clears this tab's list.
     */
    fun updateOrdersFromCache(orders: List<OrderDomainEntity>?) {
        val temp = OrdersTempResult()
        temp.orders = orders

        //Третье - проверить, залогинен ли пользователь
        checkAuth(temp)
    }

    //открыть билет сразу, если он пришел в пуше.
    fun navigateToTicket() {
        // Only the active list is searched. The push flags are reset before opening, so the ticket
        // opens once; if the order is not in the list yet, the flags stay set for a later call.
        if (viewModel.isFromPush) {
            viewModel.ordersListActive?.first?.find { it.orderId == viewModel.orderIdFromPush }?.let {
                viewModel.isFromPush = false
                viewModel.orderIdFromPush = -1
                onOrderClicked(it)
            }
        }
    }

    /**
     * The map is cleared and then replaced by a new empty one assigned through the view model
     * property.
     */
    fun weatherCacheClear() {
        viewModel.weatherCache.clear()
        viewModel.weatherCache = HashMap()
    }

}
