/*
 * Shows one train segment of an order as ticket cards and lets the user copy a ticket number, open
 * the train route and switch ER status. updateTicket refreshes the order through
 * OrderCachedInteractor and on success re-reads it with getTicket, which hands it to processOrder.
 * processOrder picks the order item for tabNumber, builds the order, ticket and passenger view
 * models and stores orderId and transactionId. onElRegCheckChanged needs those two ids, so
 * processOrder must run first. Progress flags and Rx Disposable fields are shared by these flows,
 * and most subscriptions are tied to presenter destruction.
 */
package com.evvotia.common.view.pages.tickets.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.ChangeERRequest
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.services.mappers.TrainRouteMapper
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.domain.models.TicketOrderViewModel
import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.mapper.order.OrderMapper
import com.evvotia.common.model.mapper.order.TicketViewModelMapper
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.utils.NetworkHelper
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.navigation.SearchNavigationUnit
import com.evvotia.common.view.navigation.TrainRouteNavigationUnit
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsActivityViewModel
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsViewModel
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Calendar

class NewTicketsPresenter(
    private val orderCachedInteractor: OrderCachedInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val stationStorage: StationStorage,
    private val networkHelper: NetworkHelper,
    private val apiService: ApiService,
    private val lastAuthorizedStorage: LastAuthorizedStorage
) : BasePresenter<BaseStateModel, TicketsViewModel>() {

    /**
     * True when at least one ticket in the last processed segment has isReturned false.
     * processOrder recomputes it through checkAnyTicketExist; outside code can only read it.
     */
    var isNotReturnedExist: Boolean = false
        private set
    /**
     * Read only by onOrderPriceClicked, which opens price details only while this is false.
     */
    private var isTicketsProgress: Boolean = false
    /**
     * Blocks repeated route requests. onTrainRouteClicked sets it, and its success, failure,
     * stream-error and offline paths clear it.
     */
    private var isRouteProgress: Boolean = false
    /**
     * Rebuilt by processOrder for the current tab. It is cleared before refilling, so tickets of a
     * previously shown segment never stay in it.
     */
    private val tickets = ArrayList<TicketViewModel>()
    private var order: OrderDomainEntity? = null

    private var ticketOrderViewModel: TicketOrderViewModel? = null

    /**
     * Long.MIN_VALUE means no order item has been processed yet. onElRegCheckChanged ignores
     * switch changes until processOrder sets both ids.
     */
    private var orderId: Long = Long.MIN_VALUE
    private var transactionId: Long = Long.MIN_VALUE

    override fun onFirstCreate() {
        super.onFirstCreate()

    }

    /**
     * First renders an order handed over through TicketsActivityViewModel.api_order and then
     * clears that field, so it is used once. It then refreshes from the network. Loading shows
     * progress and disables the ER switch. Success re-reads the cache through getTicket. Failure
     * maps the exception to a message or to the authorization flow.
     */
    fun updateTicket(scenario: Scenario, orderId: Long, tabNumber: Int, fromPush: Boolean) {
        if (TicketsActivityViewModel.getInstance().api_order != null) {
            processOrder(TicketsActivityViewModel.getInstance().api_order, tabNumber, fromPush)
            enableErHideProgress()
            TicketsActivityViewModel.getInstance().api_order = null
        }
        // The connectivity check runs after api_order is consumed, so a handed-over order is still
        // shown when offline.
        if (!app.networkHelper.isConnected("NewTicketsPresenter")) {
            setError(MTicketingApplication.INSTANCE.resources.getString(R.string.connection_error_dialog_text))
            enableErHideProgress()
            return
        }

        // Drops any running refresh so only one update subscription exists at a time.
        disposeUpdateTicketDisposable()
        updateTicketDisposable =
            orderCachedInteractor.updateOrderFlowable(scenario, orderId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ resource: Resource<Boolean> ->
                    if (resource is Resource.Loading<Boolean>) {
                        viewModel?.toggleTicketsProgress = true
                        viewModel?.toggleErStatusEnabled = false
                    } else if (resource is Resource.Success<Boolean>) {
                        getTicket(scenario, orderId, tabNumber, fromPush)
                        enableErHideProgress()
                    } else if (resource is Resource.Failure<Boolean>) {
                        when (val throwable = resource.exception) {
                            is MTException.OfflineException -> {
                                setError("Сервис временно не доступен")
                            }
                            is MTException.HttpException -> {
                                // Uses the server's message text if present, otherwise a fixed
                                // fallback string.
                                setError(throwable.serverMessage?.message.defaultValueIfNull("Неизвестная ошибка"))
                            }
                            is MTException.UserNotAuthorizedException -> {
                                // On an authorization failure the page closes and authorization is
                                // shown. Dismissing it opens search and closes again. The
                                // TokenExpiredException branch below behaves the same way.
                                navigation?.close()
                                showAuthorization(false, closeAndContinue = true, doOnDismissAuthorization = {
                                    navigation?.open(SearchNavigationUnit())
                                    navigation?.close()
                                })
                            }

                            is MTException.TokenExpiredException -> {
                                navigation?.close()
                                showAuthorization(false, closeAndContinue = true, doOnDismissAuthorization = {
                                    navigation?.open(SearchNavigationUnit())
                                    navigation?.close()
                                })

                            }
                            else -> {
                                setError(
                                    resource.exception.cause?.message.defaultValueIfNull(
                                        "Неизвестная ошибка"
                                    )
                                )
                            }
                        }
                        // Every Failure branch ends here: the ER switch is re-enabled, progress is
                        // hidden and the refresh subscription is disposed.
                        enableErHideProgress()
                        disposeUpdateTicketDisposable()
                    }
                }, {
                    // A stream error, unlike a Resource.Failure item, is only logged; no message
                    // reaches the user.
                    ThrowableHelper.logError(it, true)
                    enableErHideProgress()
                    disposeUpdateTicketDisposable()
                })
        updateTicketDisposable?.disposeOnDestroyWith(this)
    }

    /**
     * Returns false with no side effects when context is null or text is null or empty. Otherwise
     * it copies the text as plain clip data labelled "TicketNumber", shows a toast, sends an
     * analytics event and returns true.
     */
    fun copyPromoToClipboard(context: Context?, text: CharSequence?): Boolean {

        return if (context != null && !TextUtils.isEmpty(text)) {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("TicketNumber", text)
            clipboard.setPrimaryClip(clip)
            val copied = context.getString(R.string.ticket_number_copied)
            this.setToast(copied)

            app.analyticsService.trackAppMetrica("AnCopyTicketNumber", null)

            true
        } else {
            false
        }
    }

    /**
     * Can be called repeatedly; it does nothing when the field is null or already disposed.
     */
    private fun disposeUpdateTicketDisposable() {
        if (updateTicketDisposable != null) {
            if (!updateTicketDisposable!!.isDisposed) {
                updateTicketDisposable!!.dispose()
            }
        }
    }

    /**
     * Holds the current updateTicket refresh so a new call or a failure can dispose it.
     */
    var updateTicketDisposable: Disposable? = null
    /**
     * Undoes the Loading state of updateTicket. It is called on success, failure, offline and
     * cache outcomes.
     */
    fun enableErHideProgress() {
        viewModel?.toggleTicketsProgress = false
        viewModel?.toggleErStatusEnabled = true
    }

    /**
     * Reads the order from cache. On Success it calls processOrder only when this.order is null or
     * not equal to the cached order. Loading is ignored and Failure only hides progress. A stream
     * error goes to setError.
     */
    fun getTicket(scenario: Scenario, orderId: Long, tabNumber: Int, isFromPush: Boolean) {
        // This local order is the subscription Disposable and shadows the field; this.order below
        // refers to the field.
        val order =
            orderCachedInteractor.getOrderFromCahche(scenario, orderId)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe({
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {

                            if (this.order != null) {
                                if (this.order != it.data) {
                                    processOrder(it.data, tabNumber, isFromPush)
                                }
                            } else {
                                processOrder(it.data, tabNumber, isFromPush)
                            }
                            enableErHideProgress()
                        }

                        is Resource.Failure -> {
                            enableErHideProgress()
                        }
                    }
                }, {
                    setError(it)
                })
        order.disposeOnDestroyWith(this)
    }


    /**
     * Does nothing for a null order. Otherwise it maps the whole order to orderVM and publishes it
     * to the activity-wide TicketsActivityViewModel. It then builds the train and order view
     * models for tabNumber and fills ticket view models for the selected item.
     */
    private fun processOrder(order: OrderDomainEntity?, tabNumber: Int, isFromPush: Boolean) {

        if (order != null) {
            viewModel!!.orderVM = OrderMapper.mapToViewModel(resourceManager, order)
            TicketsActivityViewModel.getInstance().order = viewModel!!.orderVM
            tickets.clear()

            val t = TicketViewModelMapper.getTicketTrainViewModel(
                resourceManager = resourceManager,
                stationStorage = stationStorage,
                orderVM = viewModel!!.orderVM!!,
                order = order,
                orderItemId = tabNumber
            )
            viewModel!!.setTicketTrainForSegment(t, tabNumber)

            ticketOrderViewModel =
                TicketViewModelMapper.getTicketOrderViewModel(
                    app.resources,
                    order,
                    tabNumber
                )
            ticketOrderViewModel?.email = order.customerEmail
            ticketOrderViewModel?.phone = order.customerPhone
            viewModel!!.setTicketOrderViewModelForSegment(ticketOrderViewModel, tabNumber)

            // Items are sorted by train departure date, so tabNumber counts trains in time order.
            // For example, with items departing at 12:00 and 08:00, tab 0 is the 08:00 train.
            // tabNumber must be below items.size, or the list lookup throws
            // IndexOutOfBoundsException.
            val items = order.items.sortedBy { it.train.departure.date }
            val item = items[tabNumber]

            // The amounts come from the selected item, not from the whole order.
            ticketOrderViewModel?.amounts = item.amounts

            viewModel!!.order = item
            viewModel!!.wagons = item.wagon

            // These ids identify the selected item and are later used by the ER status change.
            orderId = item.orderId
            transactionId = item.transactionId

            val passengers = order.passengers
            viewModel!!.passengers = passengers

            // The order's insurance total is split evenly across the selected item's tickets. For
            // example, 300 with 3 tickets gives 100 per ticket view model.
            val insurance = viewModel!!.orderVM?.insurance.defaultValueIfNull()
            val ins = insurance / item.tickets.size

            for (ticket in item.tickets) {
                // A ticket with no passenger of matching id is mapped with a null passenger.
                val passenger = passengers.firstOrNull { it.id == ticket.passengerId }
                tickets.add(
                    TicketViewModelMapper.getTicketViewModel(
                        resourceManager,
                        ticket,
                        passenger,
                        order,
                        ins
                    )
                )
            }
            isNotReturnedExist = checkAnyTicketExist()


            viewModel!!.setTicketsSegment(tickets, tabNumber)
            // Only a screen opened from a push notification has the full-screen loader to clear.
            if (isFromPush) {
                viewModel!!.toggleFullScreenLoader = false
            }
        }

    }

    /**
     * Writes isNotReturnedExist as a side effect and returns it. It stops at the first ticket with
     * isReturned false, and an empty list gives false.
     */
    private fun checkAnyTicketExist(): Boolean {
        isNotReturnedExist = false
        for (ticket in tickets) {
            if (!ticket.isReturned) {
                isNotReturnedExist = true
                break
            }
        }
        return isNotReturnedExist
    }


    /**
     * Clears the view model's error before the base class tears the presenter down.
     */
    override fun onDestroy() {
        viewModel?.errorThrowable = null
        super.onDestroy()
    }

    /**
     * Price details need a ticketOrderViewModel, which only processOrder creates.
     */
    fun onOrderPriceClicked() {
        if (!isTicketsProgress && ticketOrderViewModel != null) {
            viewModel!!.showPriceDetails = true
        }
    }

    fun onTariffHelpClicked() {
        viewModel!!.showTariffHelpDialog = true
    }

    /**
     * Reads the cached order and picks the tab's item with the same departure-date sort as
     * processOrder. It then stores the item in the view model, builds a TrainTripModel and, if
     * online, requests the route. A successful route is mapped to stations and opened in a
     * TrainRouteNavigationUnit.
     */
    fun onTrainRouteClicked(scenario: Scenario, orderId: Long, tabNumber: Int) {
        if (isRouteProgress) return

        isRouteProgress = true
        viewModel!!.toggleRouteProgress = true
        var trainTripModel: TrainTripModel? = null
        orderCachedInteractor.getOrderFromCahche(scenario, orderId)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({
                if (it is Resource.Success) {
                    it.data?.items?.sortedBy { it.train.departure.date }?.get(tabNumber)?.apply {
                        viewModel!!.order = this
                        viewModel!!.wagons = wagon

                        TicketViewModelMapper.mapFromOrderToWagonModel(this)

                        trainTripModel = TicketViewModelMapper.mapFromOrderToTrainTripModel(this)

                        if (networkHelper.isConnected("NewTicketsPresenter")) {
                            // The customer id is passed as the route request's token argument.
                            val token = lastAuthorizedStorage.customerId
                            val date = Calendar.getInstance()
                            date.time = trainTripModel!!.startDate
                            // Calendar.MONTH counts from zero, hence the +1. A start date of 5
                            // March gives MONTH 2, so the request gets month 3 and day 5.
                            val routeDisposable = apiService.getTrainRoute(
                                date[Calendar.MONTH] + 1,
                                date[Calendar.DAY_OF_MONTH],
                                trainTripModel!!.name,
                                trainTripModel!!.codeFrom,
                                MvpStringFormatter.time(trainTripModel!!.startDate),
                                token
                            ).subscribeOn(schedulersProvider.io())
                                .observeOn(schedulersProvider.ui())
                                .subscribe(
                                    {
                                        when (it) {
                                            is Resource.Success -> {
                                                this@NewTicketsPresenter.viewModel!!.toggleRouteProgress = false
                                                isRouteProgress = false
                                                // Progress is cleared even when no navigation is
                                                // attached, in which case nothing opens.
                                                navigation?.let { navigation ->
                                                    val railwayCars =
                                                        TrainRouteMapper().mapTrainRouteStationsList(
                                                            it.data,
                                                            trainTripModel!!
                                                        )
                                                    val unit = TrainRouteNavigationUnit()
                                                    unit.setNavigationData(
                                                        trainTripModel!!,
                                                        null,
                                                        railwayCars
                                                    )
                                                    navigation.open(unit)
                                                }
                                            }
                                            else -> {}
                                        }

                                        // Failure is handled after the when. Any result that is
                                        // neither Success nor Failure leaves the route progress
                                        // on.
                                        if (it is Resource.Failure) {
                                            setError(it.exception)
                                            isRouteProgress = false
                                            this@NewTicketsPresenter.viewModel!!.toggleRouteProgress = false
                                        }
                                    },
                                    {
                                        setError(it)
                                        isRouteProgress = false
                                        this@NewTicketsPresenter.viewModel!!.toggleRouteProgress = false
                                    }
                                )
                            // Ties the route request to the presenter so it is disposed on
                            // destroy.
                            this@NewTicketsPresenter.autoDispose(routeDisposable)
                        } else {
                            isRouteProgress = false
                            setError(MTicketingApplication.INSTANCE.resources.getString(R.string.connection_error_dialog_text))
                            this@NewTicketsPresenter.viewModel!!.toggleRouteProgress = false
                        }
                    }
                }

                // A cache Failure shows the cause's localized message, which may be null.
                if (it is Resource.Failure) {
                    isRouteProgress = false
                    viewModel?.toggleRouteProgress = false
                    setError(it.exception.cause?.localizedMessage)
                }
            }, {
                isRouteProgress = false
                viewModel?.toggleRouteProgress = false
                setError(it)
            })
            .disposeOnDestroyWith(this)
    }

    /**
     * Holds the current ER status change request so a new toggle or a failure can dispose it.
     */
    var elRegSwitchDisposable: Disposable? = null

    /**
     * Ignored until processOrder has set orderId and transactionId. For isMkl wagons the view
     * model gets the pair null to isChecked instead of a server call. When offline an error is
     * shown and toggleErSwitch is set to the opposite value, which reverts the switch.
     */
    fun onElRegCheckChanged(scenario: Scenario, blankIds: List<Long>, isChecked: Boolean, tabNumber: Int, isFromPush: Boolean) {
        if (orderId != Long.MIN_VALUE && transactionId != Long.MIN_VALUE) {

            if (isMkl()) {
                viewModel!!.showChangeERStatusMkl = null to isChecked
            } else if (app.networkHelper.isConnected("NewTicketsPresenter")) {
                viewModel!!.errorThrowable = null
                processElRegSwitch(scenario, blankIds, isChecked, tabNumber, isFromPush)
            } else {
                viewModel!!.errorThrowable =
                    Throwable(resourceManager.getString(R.string.connection_error_dialog_text))
                viewModel!!.toggleErSwitch = !isChecked
            }
        }
    }

    /**
     * True when the wagon's interServiceClass equals "1/1", ignoring case, or its vip is non-null.
     * When wagons is null both tests fail, so the result is false.
     */
    fun isMkl(): Boolean {
        val fareViewModel = viewModel!!.wagons
        val specialInterCity = fareViewModel?.interServiceClass?.compareTo("1/1", true) == 0

        return (specialInterCity || fareViewModel?.vip != null)
    }

    /**
     * Sets the progress pair to true to false and sends a ChangeERRequest with the blank ids and
     * the new flag for the stored orderId. On success it refreshes the order and re-reads it
     * through getTicket. The pair's second element becomes true only on the stream-error paths.
     */
    fun processElRegSwitch(scenario: Scenario, blankIds: List<Long>, isChecked: Boolean, tabNumber: Int, fromPush: Boolean) {
        viewModel?.toggleErStatusProgress = true to false
        disposeElRegSwitchDisposable()
        val request = ChangeERRequest()
        request.setBlankIds(blankIds)
        request.setEnableER(isChecked)
        elRegSwitchDisposable = orderCachedInteractor.putOrdersErStatus(orderId, request)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                when (it) {
                    is Resource.Loading -> {
                        viewModel!!.errorThrowable = null
                    }
                    is Resource.Success -> {
                        viewModel!!.errorThrowable = null
                        // This nested refresh is not stored in elRegSwitchDisposable; it is only
                        // bound to presenter destruction.
                        orderCachedInteractor.updateOrderFlowable(scenario, orderId)
                            .subscribeOn(schedulersProvider.io())
                            .observeOn(schedulersProvider.ui())
                            .subscribe({
                                when (it) {
                                    is Resource.Loading -> {
                                        this@NewTicketsPresenter.viewModel!!.toggleErStatusProgress = true to false
                                    }
                                    is Resource.Success -> {
                                        this@NewTicketsPresenter.getTicket(scenario, orderId, tabNumber, fromPush)
                                        this@NewTicketsPresenter.viewModel!!.toggleErStatusProgress = false to false
                                    }
                                    is Resource.Failure -> {
                                        this@NewTicketsPresenter.viewModel!!.toggleErStatusProgress = false to false
                                        // An authorization failure during the refresh opens the
                                        // orders page with PageOrdersNavigationUnit(true) and
                                        // closes this one.
                                        if ((it.exception is MTException.UserNotAuthorizedException || it.exception is MTException.TokenExpiredException)) {
                                            navigation?.let {
                                                it.open(PageOrdersNavigationUnit(true))
                                                it.close()
                                            }
                                        } else {
                                            this@NewTicketsPresenter.setError(
                                                it.exception.cause?.message.defaultValueIfNull(
                                                    "Неизвестная ошибка"
                                                )
                                            )
                                        }

                                        // Disposes the outer ER change subscription that started
                                        // this refresh.
                                        disposeElRegSwitchDisposable()
                                    }
                                }
                            },
                                {
                                    // If the refresh stream errors, every ticket of the segment is
                                    // marked isRegistrationUpdateRequired and the segment is
                                    // republished. The progress change is posted to the main
                                    // looper, so it runs after the current message finishes.
                                    val ticketsForSegment = this@NewTicketsPresenter.viewModel!!.getTicketsForSegment(tabNumber)
                                    if (ticketsForSegment != null) {
                                        ticketsForSegment.forEach { tivm ->
                                            tivm.isRegistrationUpdateRequired = true
                                        }
                                        this@NewTicketsPresenter.viewModel!!.setTicketsSegment(ticketsForSegment, tabNumber)
                                    }
                                    Handler(Looper.getMainLooper()).post {
                                        this@NewTicketsPresenter.viewModel!!.toggleErStatusProgress = false to true
                                    }
                                }
                            ).disposeOnDestroyWith(this)
                    }
                    is Resource.Failure -> {
                        // A failed ER change stops progress with the second element false and
                        // hands the error to processChangeElRegError.
                        viewModel!!.toggleErStatusProgress = false to false
                        processChangeElRegError(it.exception, tabNumber)
                        disposeElRegSwitchDisposable()

                    }
                }
            }, {
                // A stream error from the ER change is logged, and the pair's second element is
                // set to true.
                viewModel!!.toggleErStatusProgress = false to true
                disposeElRegSwitchDisposable()
                ThrowableHelper.logError(it, true)
            })

    }

    internal fun disposeElRegSwitchDisposable() {
        elRegSwitchDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Authorization failures open the orders page and close this one. For HttpException the
     * message falls back from the server message to the cause's message to a fixed string. Other
     * exceptions use the cause's message or the fixed string.
     */
    private fun processChangeElRegError(throwable: MTException, tabNumber: Int) {
        if ((throwable is MTException.UserNotAuthorizedException || throwable is MTException.TokenExpiredException)) {
            navigation?.let {
                it.open(PageOrdersNavigationUnit(true))
                it.close()
            }
        } else {
            if (throwable is MTException.HttpException) {
                setError(
                    throwable.serverMessage?.message.defaultValueIfNull(
                        throwable.cause?.message.defaultValueIfNull(
                            "Неизвестная ошибка"
                        )
                    )
                )
            } else {
                setError(
                    throwable.cause?.message.defaultValueIfNull(
                        "Неизвестная ошибка"
                    )
                )
            }
        }

        // Runs for every branch above, and it uses Scenario.ONLY_TICKET instead of the caller's
        // scenario. Success is ignored; only a stream error marks the segment's tickets
        // isRegistrationUpdateRequired and posts the progress change.
        orderCachedInteractor.updateOrderFlowable(Scenario.ONLY_TICKET, orderId)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({}, {
                val ticketsForSegment = viewModel!!.getTicketsForSegment(tabNumber)
                if (ticketsForSegment != null) {
                    ticketsForSegment.forEach { tivm ->
                        tivm.isRegistrationUpdateRequired = true
                    }
                    viewModel!!.setTicketsSegment(ticketsForSegment, tabNumber)
                }
                Handler(Looper.getMainLooper()).post {
                    viewModel!!.toggleErStatusProgress = false to true
                }
            })

    }
}
