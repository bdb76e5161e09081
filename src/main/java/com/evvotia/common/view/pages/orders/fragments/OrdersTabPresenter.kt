/*
 * Drives the orders tab by pushing order lists, progress spinners, "show more" state, errors and
 * weather forecasts into the shared OrdersViewModel, keyed by a Scenario and the isActive flag.
 * Lists enter through updateOrdersFromCache, then checkAuth, then handleAuthResult, so each list
 * is stored together with whether an auth token was present. Paginated refreshes, prebooking
 * purchases and forecasts are Rx streams subscribed on the io scheduler and observed on the UI
 * scheduler. Refresh subscriptions are held by app.ordersRepository, one per scenario and isActive
 * pair. Token and authorization failures open the authorization flow, and every navigation call is
 * skipped when navigation is null.
 */
package com.evvotia.common.view.pages.orders.fragments

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.evvotia.common.R
import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.data.storage.UfsOrdersStorage
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.entity.weather.ui.WeatherUiEntity
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.weather.WeatherInteractor
import com.evvotia.common.model.mapper.order.OrderMapper
import com.evvotia.common.model.repository.booking.BookingRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.BookingConfirmationNavigationUnit
import com.evvotia.common.view.navigation.PageContactsNavigationUnit
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.navigation.SearchNavigationUnit
import com.evvotia.common.view.navigation.TicketsNavigationUnit
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.view.pages.orders.viewmodel.OrdersViewModel

import io.reactivex.disposables.Disposable

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The constructor collaborators are used directly from the Rx callbacks. parentActivity is
 * nullable, and needAuthorize skips starting the authorization activity when it is null.
 */
class OrdersTabPresenter(private val parentActivity: FragmentActivity?,
                         private val orderCachedInteractor: OrderCachedInteractor,
                         private val schedulersProvider: SchedulersProvider,
                         private val resourceManager: ResourceManager,
                         private val weatherInteractor: WeatherInteractor,
                         private val authorizationInteractor: AuthorizationInteractorImpl,
                         private val userSearchParamsService: UserSearchParamsService,
                         private val bookingRepository: BookingRepository
                         ) :
        BasePresenter<BaseStateModel, OrdersViewModel>() {
    /**
     * Chooses which of the two order lists per scenario this presenter reads and writes. It is
     * passed with the scenario to every view model and repository call, and refreshPaginatedOrders
     * ignores ONLY_TICKET_PRE_BOOKING while it is false.
     */
    var isActive:Boolean = false
    /**
     * Holds the one forecast request in flight. getWeather starts a new request only when this is
     * null or disposed, so calls made while a request is running are dropped rather than queued.
     */
    var weatherDisposable: Disposable? = null
    /**
     * Stays non-null while a prebooking purchase runs, which makes buyPrebooking refuse a second
     * start. disposeUpdateOrderDisposable resets it on success, failure and stream error.
     */
    private var updateOrderDisposable: Disposable? = null
    /**
     * Must be assigned before a refresh fails with an HttpException or an unlisted exception,
     * because those branches call it. Reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var errorHandler: ErrorHandler

    /**
     * Each updateOrdersFromCache call here passes null orders, so handleAuthResult takes its else
     * branch. Each scenario then only gets a null list paired with the current token flag.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        //Загрузим заказы с ж/д только из кэша
        updateOrdersFromCache(Scenario.ONLY_TICKET, null)
        // The two pre-booking scenarios are seeded only when client settings enable the preorder
        // service.
        if (app.clientSettingsRepository.addServicePreorder) {
            //Загрузим предбронь только из кэша
            updateOrdersFromCache(Scenario.ONLY_PRE_BOOKING, null)
            //Загрузим заказы с ж/д и предбронь из кэша
            updateOrdersFromCache(Scenario.ONLY_TICKET_PRE_BOOKING, null)
        }


        // Watches auth info for changes only. A Failure carrying UserNotAuthorizedException flags
        // the full-screen preloader for ONLY_TICKET and opens authorization, while successes and
        // other failures are ignored. Stream errors are only printed.
        val disposable = orderCachedInteractor
                .getAuthInfoLiveData(RoomObserveStrategy.ONLY_CHANGES)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(
                        { resource ->
                            if (resource is Resource.Failure) {
                                if(resource.exception is MTException.UserNotAuthorizedException){
                                    app.ordersRepository.setNeedToShowFullScreenPreloader(Scenario.ONLY_TICKET, true)
                                    showAuthorization(false)
                                }
                            }
                        },
                        { it.printStackTrace() }
                )
        // Ends the auth watch when the presenter is destroyed.
        disposable.disposeOnDestroyWith(this)
        if(navigation != null) {
            // Copies the push flag and the pushed order id into the view model, where
            // navigateToTicket reads them once a list is available.
            navigation?.getData(PageOrdersNavigationUnit())?.let { pageOrdersData ->
                viewModel.setFromPush(pageOrdersData.isFromPush)
                viewModel.setOrderIdFromPush(pageOrdersData.orderId)
                if (pageOrdersData.isFromPush) {

                }
            }
        }
    }

    /**
     * Перейти на вкладку покупки билета
     */
    fun buyTicket(u: Unit) {
        OpenSearchScreen()
    }

    /**
     * Does nothing when navigation is null.
     */
    private fun OpenSearchScreen() {
        navigation?.let{nav ->
            nav.open(SearchNavigationUnit())
        }
    }

    /**
     * Opens the pushed order at most once. The push state is cleared to false and -1 before
     * opening, so later list updates do not reopen it. When the id is not in the list yet, the
     * state is kept so that a later call can still match it.
     */
    fun navigateToTicket(scenario: Scenario) {
        "${viewModel.isFromPush()} ${viewModel.getOrderIdFromPush()}"
        if (viewModel.isFromPush()) {
            // getOrderList returns a pair whose first element is the list. A null pair or a null
            // list gives no match.
            val orderFromPush = viewModel.getOrderList(scenario, isActive)?.first?.find { it.orderId == viewModel.getOrderIdFromPush() }
            if (orderFromPush != null) {
                viewModel.setFromPush(false)
                viewModel.setOrderIdFromPush(-1)
                onOrderClicked(orderFromPush, scenario)
            }
        }
    }

    /**
     * Скрытие подсказки
     */
    fun hideSuggestion(scenario: Scenario) {
        // The follow-up refresh uses the defaults, showAuth true and forceRefresh false. It
        // therefore behaves like a pagination request and drives the show-more spinner.
        orderCachedInteractor.hideSuggestion()
        refreshPaginatedOrders(scenario)
    }

    /**
     * Запросить детальную информацию по заказу -билету
     */
    fun onOrderClicked(order: OrderViewModel, scenario: Scenario) {
        navigation?.let {nav->
            val data :TicketsNavigationUnit = TicketsNavigationUnit()
            // The second flag is true only when the order has no segmented view models. The
            // scenario is forwarded so the tickets screen gets the same list context.
            data.setOrderViewModel(order.orderId, order.segmentedOrderViewModels.size == 0, false,
                false, false, false, scenario)
            nav.open(data)
        }
    }


    /**
     * Попытка покупки предбокинга
     */
    fun buyPrebooking(scenario: Scenario, orderId: Long) {
        // Инициализируем обновлятор заказов
        if (updateOrderDisposable != null)
            // A purchase already in flight makes repeated taps no-ops until the running stream
            // finishes or fails.
            return
        // The progress title is set before progress is shown, so the preloader never appears with
        // a stale title.
        viewModel.setProgressTitle(app.getString(R.string.prebooking_preloader_order_text))
        viewModel.setInProgress(true)
        // Loading emissions are ignored. Failure and stream errors hide progress and release the
        // subscription. Success stores the booking result, opens confirmation for the orderId that
        // was passed in, and then releases.
        updateOrderDisposable = bookingRepository.getOrderFlowable_forBooking(scenario, orderId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(
                        { response ->
                            when (response) {
                                is Resource.Loading -> {

                                }
                                is Resource.Failure -> {
                                    viewModel.setInProgress(false)
                                    disposeUpdateOrderDisposable()
                                }
                                is Resource.Success -> {
                                    viewModel.setInProgress(false)
                                    response.data?.let {
                                        // Null response data is skipped, but confirmation still
                                        // opens.
                                        userSearchParamsService.storeBookingResult(it)
                                    }
                                    openBookingConfirmation(orderId)

                                    // Disposing inside the callback stops further emissions, and
                                    // resetting to null lets the next buyPrebooking call through.
                                    disposeUpdateOrderDisposable()
                                }
                            }
                        },
                        { throwable ->
                            ThrowableHelper.logError(throwable, true)
                            viewModel.setInProgress(false)
                            disposeUpdateOrderDisposable()
                        }
                )
    }

    /**
     * Открыть страницу подтверждения бронирования предбронирования
     */
    fun openBookingConfirmation(orderId: Long) {
        if (navigation != null) {
            // The flags are the same on every call. Only prepayOrderId varies, and it carries the
            // caller's order id to the confirmation screen.
            val bookingConfirmationData: BookingConfirmationNavigationUnit.BookingConfirmationData = BookingConfirmationNavigationUnit.BookingConfirmationData()
            bookingConfirmationData.isTransfer = false
            bookingConfirmationData.isPreBooking = false
            bookingConfirmationData.justCloseOnCancel = true
            bookingConfirmationData.prepayOrderId = orderId
            val navigationUnit: BookingConfirmationNavigationUnit = BookingConfirmationNavigationUnit()
            navigationUnit.setNavigationData(bookingConfirmationData)
            navigation!!.open(navigationUnit)
        }
    }

    fun openContacts() {
        if (navigation != null) {
            val contactsNavigationUnit: PageContactsNavigationUnit = PageContactsNavigationUnit()
            // The contacts screen opens without clearing the back stack, with fixed Data
            // arguments.
            contactsNavigationUnit.setClearTop(false)
            contactsNavigationUnit.setNavigationData(PageContactsNavigationUnit.Data(true, false))
            navigation!!.open(contactsNavigationUnit)
        }
    }

    /*
    Функция обновления заказов
     */
    fun refreshPaginatedOrders(scenario: Scenario, showAuth: Boolean = true, forceRefresh: Boolean = false) {
        // The whole refresh is skipped while the repository reports a nearest-order request active
        // for this scenario. The guards then run in this order: the inactive pre-booking scenario
        // returns, stored orders are pushed, the connectivity check runs, and only then is the
        // network request made.
        if (!app.ordersRepository.isNearestOrderRequestActive(scenario)) {
            if (scenario == Scenario.ONLY_TICKET_PRE_BOOKING && !isActive) {
                return
            }
            if (isActive && forceRefresh) {
                // On an active force refresh, orders from UfsOrdersStorage are put into the
                // repository before the connectivity check. Stored orders therefore reach the
                // repository even when the device is offline.
                val bookingOrderList = UfsOrdersStorage().getOrders(scenario)
                bookingOrderList?.let { orders ->
                    app.ordersRepository.putOrders(scenario, isActive, orders, true)
                }
            }

            // When offline, a connection error is shown and the overall force-update progress is
            // recomputed from the per-scenario flags. No request is made.
            if (!app.networkHelper.isConnected("OrdersTabPresenter")) {
                setError(app.resourceManager.getString(R.string.connection_error_dialog_text))
                viewModel.setProgressForceUpdate(isActive, viewModel.getAllOrdersUpdateProgress(isActive))
                return
            }
            // Clears the show-more spinner. A forced refresh also disables "show more" until
            // handleAuthResult enables it again.
            viewModel.setShowMoreInProgress(scenario, isActive, false)
            if (forceRefresh) {
                viewModel.setShowMoreEnabled(scenario, isActive, false)
                viewModel.setProgressForceUpdate(isActive,  viewModel.getAllOrdersUpdateProgress(isActive))
            }

            // Cancels any earlier refresh for the same scenario and isActive pair before the new
            // one is stored, so at most one runs per pair.
            app.ordersRepository.disposeRefreshPaginatedOrdersDisposable(scenario, isActive)

            app.ordersRepository.setRefreshPaginatedOrdersDisposable(
                    scenario,
                    isActive,
                    orderCachedInteractor
                            .updateOrders_paginated(scenario, isActive, forceRefresh)
                            .subscribeOn(schedulersProvider.io())
                            .observeOn(schedulersProvider.ui())
                            .subscribe(
                            { response ->
                                when(response) {
                                    is Resource.Loading -> {
                                        // On Loading, a non-forced request shows the show-more
                                        // spinner, and a forced one marks this scenario as
                                        // updating and recomputes the aggregate. The scenario and
                                        // isActive inside response data override the call's own
                                        // values when present.
                                        if (!forceRefresh) {
                                            viewModel.setShowMoreInProgress(response.data?.scenario ?: scenario, response.data?.isActive ?: isActive, true)
                                        } else {
                                            viewModel.setOrdersUpdateProgress(response.data?.scenario ?: scenario, response.data?.isActive ?: isActive,true)
                                            viewModel.setProgressForceUpdate(response.data?.isActive ?: isActive, viewModel.getAllOrdersUpdateProgress(response.data?.isActive ?: isActive))
                                        }
                                    }
                                    is Resource.Success -> {

                                        // Success clears whichever indicator Loading set, hides
                                        // the deep-link preloader and clears the ticket loading
                                        // error. Show-more visibility comes from the repository's
                                        // needShowMoreButton for that pair.
                                        if (!forceRefresh) {
                                            viewModel.setShowMoreInProgress(response.data?.scenario ?: scenario, response.data?.isActive ?: isActive,false)
                                        } else {
                                            viewModel.setOrdersUpdateProgress(response.data?.scenario ?: scenario, response.data?.isActive ?: isActive,false)
                                            viewModel.setProgressForceUpdate(response.data?.isActive ?: isActive, viewModel.getAllOrdersUpdateProgress(response.data?.isActive ?: isActive))
                                        }
                                        viewModel.setShowFullScreenPreloaderForDeepLink(false)

                                        viewModel.setShowMoreVisible(
                                                response.data?.scenario ?: scenario,
                                                response.data?.isActive ?: isActive,
                                                app.ordersRepository.needShowMoreButton(response.data?.scenario ?: scenario, response.data?.isActive ?: isActive))
                                        viewModel.setShowErrorTicketLoading(false)
                                        // Releases the subscription for the pair named in the
                                        // response. The Failure branch releases the pair the call
                                        // was made with.
                                        app.ordersRepository.disposeRefreshPaginatedOrdersDisposable(response.data?.scenario ?: scenario, response.data?.isActive ?: isActive)
                                    }
                                    is Resource.Failure -> {
                                        // Every progress indicator is cleared on failure, whatever
                                        // forceRefresh was, before the exception type picks the
                                        // reaction.
                                        viewModel.setShowMoreInProgress(scenario, isActive,false)
                                        viewModel.setProgressForceUpdate(isActive, false)
                                        viewModel.setOrdersUpdateProgress(scenario, isActive,false)
                                        viewModel.setShowFullScreenPreloaderForDeepLink(false)
                                        when (response.exception) {
                                            is MTException.HttpException -> {
                                                // The cache wipe is fire-and-forget, subscribed with
                                                // no callbacks. The error screen and message are
                                                // shown without waiting for it.
                                                orderCachedInteractor.removeAllFromCache()
                                                        .subscribeOn(schedulersProvider.io())
                                                        .observeOn(schedulersProvider.ui())
                                                        .subscribe()

                                                viewModel.setShowErrorTicketLoading(true)
                                                setError(errorHandler.getStringFromException(response.exception))
                                            }
                                            MTException.TokenExpiredException, is MTException.UserNotAuthorizedException -> {
                                                // Authorization opens only when the caller allowed
                                                // it. After a successful login the same refresh
                                                // reruns with identical arguments. Dismissing
                                                // authorization opens search and closes this screen.
                                                if (showAuth) {
                                                    AuthorizationViewModel.getInstance().clearAuthProcess()
                                                    showAuthorization(
                                                            false,
                                                            true,
                                                            doAfterAuthorization = {
                                                                refreshPaginatedOrders(scenario, showAuth, forceRefresh)
                                                            },
                                                            doOnDismissAuthorization = {
                                                                navigation?.let{nav ->
                                                                    nav.open(SearchNavigationUnit())
                                                                    nav.close()
                                                                }
                                                            }
                                                    )
                                                }
                                            }
                                            is MTException.InternalException -> {
                                                // Internal exceptions only print their cause, and no
                                                // message reaches the user.
                                                response.exception.cause?.printStackTrace()
                                            }
                                            else -> {
                                                setError(errorHandler.getStringFromException(response.exception))
                                            }
                                        }
                                        app.ordersRepository.disposeRefreshPaginatedOrdersDisposable(scenario, isActive)
                                    }
                                }
                            },
                            { e: Throwable? ->
                                viewModel.setShowMoreInProgress(scenario, isActive,false)
                                // The stream-error path clears the show-more spinner and the
                                // deep-link preloader, then releases the subscription for the
                                // call's own pair.
                                viewModel.setShowFullScreenPreloaderForDeepLink(false)
                                app.ordersRepository.disposeRefreshPaginatedOrdersDisposable(scenario, isActive)
                                e?.printStackTrace()
                            }
                    ))
        }
    }

    /**
     * Функция обновления заказа в состоянии
     */
    fun updateOrdersFromCache(scenario: Scenario, orders: List<OrderDomainEntity>?){
        // The orders go into a mutable holder that checkAuth fills with the token before handing
        // it on.
        val result = OrdersTempResult()
        result.orders = orders
        checkAuth(scenario, result)
    }

    /**
     * Carries orders and token from checkAuth to handleAuthResult. A null token counts as not
     * authorized.
     */
    data class OrdersTempResult(
            var orders: List<OrderDomainEntity>? = null,
            var token: String? = null
    )

    /**
     * Проверка токена для авторизации
     */
    private fun checkAuth(scenario: Scenario, result: OrdersTempResult) = autoDispose(authorizationInteractor.getAuthorizationInfo()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                    { response ->
                        if (response is Resource.Loading) {
                            // NOP
                        } else if (response is Resource.Success) {
                            // Success takes the token from the data, which is null when the data
                            // is null. Failure forces null. Each non-Loading emission calls
                            // handleAuthResult once.
                            result.token = response.data?.token
                            handleAuthResult(scenario, result)
                        } else if (response is Resource.Failure) {
                            result.token = null
                            handleAuthResult(scenario, result)
                        }
                    },
                    { t -> t.printStackTrace() }
            ))

    /**
     * Попытка провести авторизацию
     */
    fun needAuthorize() {
        // The activity starts only when parentActivity is non-null. The AuthorizationViewModel
        // flags are set either way.
        parentActivity?.apply {
            startActivity(Intent(this, AuthorizationCommonActivity::class.java))
        }
        AuthorizationViewModel.getInstance().setFromOrders()
        AuthorizationViewModel.getInstance().setShowAuthorizationDialog(true)
    }

    /**
     * Обработка авторизации
     */
    fun handleAuthResult(scenario: Scenario, result: OrdersTempResult?){
        // Every order is mapped, but weather is handled only for the items of the first order. The
        // boolean in the stored pair is true only for a non-empty token, so a token of "" stores
        // false.
        if(result?.orders != null){
            val viewModelsList = ArrayList<OrderViewModel>()
            for(order in result.orders!!){
                viewModelsList.add(OrderMapper.mapToViewModel(resourceManager, order))
            }
            if(result.orders!!.isNotEmpty()){
                val firstOrder = result.orders!![0]
                val firstOrderList = firstOrder.items

                val newSubTransactionsList = ArrayList<Long>()

                // Each item of the first order records its transactionId. A forecast is requested
                // only when the cache has no value for that id and the departure, arrival and both
                // station codes are non-null. A key mapped to null also counts as missing, so it
                // is requested again.
                for (firstOrderSubTransaction in firstOrderList) {
                    val firstOrderFirstSubTransaction = firstOrderSubTransaction.train
                    newSubTransactionsList.add(firstOrderSubTransaction.transactionId)
                    if (viewModel.getWeatherCache()[firstOrderSubTransaction.transactionId] == null) {
                        firstOrderFirstSubTransaction.departure?.let { departure ->
                            firstOrderFirstSubTransaction.arrival?.let { arrival ->
                                firstOrderFirstSubTransaction.departure?.station?.let { departureStation ->
                                    firstOrderFirstSubTransaction.departure?.station?.code?.run {
                                        firstOrderFirstSubTransaction.arrival?.station?.let { arrivalStation ->
                                            firstOrderFirstSubTransaction.arrival?.station?.code?.run {
                                                // getWeather drops calls while a request is in
                                                // flight, so one pass usually starts a request for
                                                // only the first eligible item. The others are
                                                // picked up by later passes.
                                                getWeather(firstOrderSubTransaction.transactionId,
                                                        firstOrderFirstSubTransaction.departure?.station?.code,
                                                        firstOrderFirstSubTransaction.arrival?.station?.code,
                                                        firstOrderFirstSubTransaction.departure!!.date,
                                                        firstOrderFirstSubTransaction.arrival!!.date)
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                // The keys are copied first so that entries can be removed from the map while the
                // loop iterates the copy. Example: cache keys {1, 2, 3} with first-order items {2,
                // 3} removes only key 1.
                val newCacheMap = LinkedHashSet(viewModel.getWeatherCache().keys)

                for (cacheKey in newCacheMap) {
                    if (!newSubTransactionsList.contains(cacheKey)) {
                        viewModel.getWeatherCache().remove(cacheKey)
                    }
                }

                newCacheMap.clear()
                newSubTransactionsList.clear()
            }
            // The list is stored even when it is empty. Only the weather steps above need at least
            // one order.
            viewModel.setOrderList(scenario, isActive, Pair(viewModelsList, !result.token.isNullOrEmpty()))

            // After the list is set, show-more visibility is recomputed from the repository, the
            // deep-link preloader is hidden, and "show more" is re-enabled and stopped.
            viewModel.setShowMoreVisible(scenario,
                    isActive,
                    app.ordersRepository.needShowMoreButton(scenario, isActive))
            viewModel.setShowFullScreenPreloaderForDeepLink(false)
            viewModel.setShowMoreInProgress(scenario, isActive,false)
            viewModel.setShowMoreEnabled(scenario, isActive,true)
        } else {
            // With no orders, only the null list and token flag are stored, and the progress and
            // show-more flags are left as they were.
            viewModel.setOrderList(scenario, isActive, Pair(null, !result?.token.isNullOrEmpty()))
        }
    }

    fun weatherCacheClear(){
            // The current map is emptied before it is replaced with a new HashMap, so anything
            // still holding the old map also sees it empty.
            viewModel.getWeatherCache().clear()
            val weatherCachePut = HashMap<Long, WeatherUiEntity?>()
            viewModel.setWeatherCache(weatherCachePut)
    }

    private fun getWeather(transactionId: Long, from: String?, to: String?, dateFrom: DateTime, dateTo: DateTime) {
        // False only for a live request, so a null or disposed disposable lets a new request
        // start.
        if(weatherDisposable?.isDisposed == false) return

        // The caller has already checked both station codes. Both dates are converted to UTC
        // before the call.
        weatherDisposable = weatherInteractor.getForecast(from!!, to!!, dateFrom.withZone(DateTimeZone.UTC), dateTo.withZone(DateTimeZone.UTC))
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe(
                        { response ->
                            if (response is Resource.Loading) {
                                // NOP
                            } else if (response is Resource.Failure) {
                                // Any failure clears the whole cache, so every item of the first
                                // order becomes eligible for a new request on the next
                                // handleAuthResult.
                                weatherCacheClear()
                            } else if(response is Resource.Success){
                                val newForecastMap = viewModel.getWeatherCache()
                                // The forecast is stored as a copy stamped with this
                                // transactionId. Setting the same map back lets the view model
                                // publish the change.
                                newForecastMap.put(transactionId, response.data?.copy(transactionId = transactionId))
                                viewModel.setWeatherCache(newForecastMap)
                            }
                        },
                        { t -> t.printStackTrace() }
                )
    }

    /**
     * Disposes only a live subscription, but always resets the field to null so buyPrebooking can
     * start again.
     */
    private fun disposeUpdateOrderDisposable() {
        if (updateOrderDisposable != null) {
            if (!updateOrderDisposable!!.isDisposed) {
                updateOrderDisposable!!.dispose()
            }
            updateOrderDisposable = null
        }
    }

}
