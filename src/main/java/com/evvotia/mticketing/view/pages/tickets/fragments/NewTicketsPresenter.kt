/*
 * Presenter for one ticket segment of a tickets page: it reads an order through
 * OrderCachedInteractor, maps the segment chosen by tabNumber into ticket, train, order and wagon
 * view models, and pushes them into TicketsViewModel. A refresh goes from updateTicket through
 * updateOrderFlowable to getTicket, which reads the cache and calls processOrder. The ER switch
 * goes through onElRegCheckChanged and processElRegSwitch, then refreshes and reloads the same
 * way. processOrder sets orderId and transactionId, and the ER calls use them, so a segment must
 * be processed before the switch does anything. Work runs on the io scheduler and results come
 * back on the ui scheduler.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments

import android.os.Handler
import android.os.Looper

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.ChangeERRequest
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.services.mappers.TrainRouteMapper
import com.evvotia.mticketing.data.storage.StationStorage
import com.evvotia.mticketing.domain.models.OrderViewModel
import com.evvotia.mticketing.domain.models.TicketOrderViewModel
import com.evvotia.mticketing.domain.models.TicketViewModel
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity
import com.evvotia.mticketing.entity.order.domain.OrderPassengerDomainEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.mapper.order.OrderMapper
import com.evvotia.mticketing.model.mapper.order.TicketViewModelMapper
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.utils.NetworkHelper
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.navigation.PageOrdersNavigationUnit
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit
import com.evvotia.mticketing.view.navigation.TrainRouteNavigationUnit
import com.evvotia.mticketing.view.pages.tickets.viewmodel.TicketsActivityViewModel
import com.evvotia.mticketing.view.pages.tickets.viewmodel.TicketsViewModel

import io.reactivex.disposables.Disposable

import java.util.Calendar

/**
 * viewModel, navigation, app, setError, autoDispose and showAuthorization are not declared here
 * and come from the BasePresenter hierarchy.
 */
class NewTicketsPresenter(
    private val orderCachedInteractor: OrderCachedInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val stationStorage: StationStorage,
    private val networkHelper: NetworkHelper,
    private val apiService: ApiService,
    private val lastAuthorizedStorage: LastAuthorizedStorage,
    private val additionalDataRepository: AdditionalDataRepository,

    ): BasePresenter<BaseStateModel, TicketsViewModel>() {

    companion object {
        /**
         * Long.MIN_VALUE marks that processOrder has not yet stored a segment's ids, and
         * onElRegCheckChanged ignores the switch while either id still equals its marker.
         */
        const val NO_ORDER_ID = Long.MIN_VALUE
        const val NO_TRANSACTION_ID = Long.MIN_VALUE
    }

    /**
     * Guards onTrainRouteClicked against a second tap. Every path that ends the route request
     * resets it to false.
     */
    private var isRouteProgress = false
    private var isTicketsProgress = false
    /**
     * Holds the ticket models of the segment last built by processOrder. The same list instance is
     * cleared and refilled, then handed to setTicketsSegment.
     */
    private var tickets = ArrayList<TicketViewModel>()
    private var order: OrderDomainEntity? = null
    /**
     * Built by processOrder. onOrderPriceClicked opens price details only while it is non-null.
     */
    private var ticketOrderViewModel: TicketOrderViewModel? = null
    /**
     * Maps the whole order into the shared OrderViewModel that processOrder publishes on
     * TicketsActivityViewModel.
     */
    private fun orderServerToOrderViewModel(order: OrderDomainEntity) = OrderMapper.mapToViewModel(resourceManager, order)

    /**
     * Holds the running refresh from updateTicket, so a new call can cancel the previous one
     * before it starts another.
     */
    var updateTicketDisposable: Disposable? = null
    /**
     * Holds the running ER status request from processElRegSwitch. At most one switch request is
     * kept alive.
     */
    var elRegSwitchDisposable: Disposable? = null

    /**
     * Replaced by the orderId of the segment item that processOrder picked. processElRegSwitch
     * uses it for both the ER request and the follow-up refresh.
     */
    private var orderId: Long = NO_ORDER_ID
    private var transactionId: Long = NO_TRANSACTION_ID

    /**
     * True when at least one ticket in the current segment is not returned. checkAnyTicketExist
     * recomputes it, and outside code can only read it.
     */
    var isNotReturnedExist: Boolean = false
        private set


    /**
     * Disposes the refresh only if it is still live. The field keeps its reference to the disposed
     * object until updateTicket assigns a new one.
     */
    private val disposeUpdateTicketDisposable: () -> Unit = {
        updateTicketDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Same pattern as disposeUpdateTicketDisposable, but for the ER switch subscription.
     */
    private val disposeElRegSwitchDisposable: () -> Unit = {
        elRegSwitchDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }



    /**
     * Runs when the ER status request itself fails. Authorization failures open the orders page
     * with true and close this one, and any other failure shows the cause's message or a fixed
     * fallback text. Either way the order is refreshed afterwards.
     */
    private fun processChangeElRegError(exception: MTException, tabNumber: Int) {
        when (exception) {
            is MTException.UserNotAuthorizedException, is MTException.TokenExpiredException -> {
                navigation?.let {
                    it.open(PageOrdersNavigationUnit(true))
                    it.close()
                }
            }
            else -> {
                setError(exception.cause?.message.defaultValueIfNull("Неизвестная ошибка"))
            }
        }

        // Refreshes the order after a failed ER change; a finished refresh clears the ER progress,
        // and the error path also marks tickets for a registration update.
        orderCachedInteractor.updateOrderFlowable(orderId)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ resource ->
                if (resource !is Resource.Loading) {
                    // Only a terminal emission (Success or Failure) ends the ER progress. A
                    // Loading emission leaves it running.
                    viewModel.setToggleErStatusProgress(Pair(false, true))
                }
            }, {
                // Flags every ticket of this segment and writes the list back, so the view gets a
                // new value and can react to the flag.
                viewModel.getTicketsForSegment(tabNumber)?.let {list->
                    list.forEach {
                        it.isRegistrationUpdateRequired = true
                    }
                    viewModel.setTicketsSegment(list, tabNumber)
                }

                // Queued on the main looper, so the progress change runs after the current
                // main-thread task, which includes the setTicketsSegment call above.
                Handler(Looper.getMainLooper()).post {
                    viewModel.setToggleErStatusProgress(Pair(false, true))
                }
            })
    }


    /**
     * return@forEach only ends the current lambda call, so the scan goes on to the end. The flag
     * stays true once any unreturned ticket is seen, and an empty list gives false.
     */
    private fun checkAnyTicketExist(): Boolean{
        isNotReturnedExist = false
        tickets.forEach {
            if (!it.isReturned) {
                isNotReturnedExist = true
                return@forEach
            }
        }
        return isNotReturnedExist
    }

    /**
     * A null order leaves everything unchanged. Otherwise the segment is fully rebuilt: shared
     * order model, train header, order summary, chosen item, ids and ticket list, in that order.
     */
    private fun processOrder(order: OrderDomainEntity?, tabNumber: Int, fromPush: Boolean){
        order?.let {orderDomain ->
            val orderViewModel: OrderViewModel = orderServerToOrderViewModel(orderDomain)
            TicketsActivityViewModel.getInstance().order = orderViewModel

            tickets.clear()
            // Clears the segment in the view before the rebuilt list is published below.
            viewModel.setTicketsSegment(null, tabNumber)

            val ticketTrainViewModel =
                TicketViewModelMapper.getTicketTrainViewModel(
                    resourceManager = resourceManager,
                    order = orderDomain,
                    tabNumber = tabNumber,
                    stationStorage = stationStorage
                )
            // isOver30 comes from the whole-order model and is passed along with this segment's
            // train model.
            viewModel.setTicketTrainForSegment(ticketTrainViewModel, orderViewModel.isOver30(), tabNumber)

            ticketOrderViewModel =
                TicketViewModelMapper.getTicketOrderViewModel(
                    resources = app.resources,
                    order = orderDomain,
                    tabNumber = tabNumber
                )
            // Email and phone come from the order entity and overwrite whatever the mapper set.
            ticketOrderViewModel?.email = orderDomain.customerEmail
            ticketOrderViewModel?.phone = orderDomain.customerPhone
            viewModel.setTicketOrderViewModelForSegment(ticketOrderViewModel, tabNumber)

            // Items are sorted by train departure date, so tabNumber 0 is the earliest departure.
            // A tabNumber of 2 with only two items throws IndexOutOfBoundsException.
            val orderItemDomainEntity = orderDomain.items
                .sortedBy {segment-> segment.train.departure.date }[tabNumber]
            ticketOrderViewModel?.amounts = orderItemDomainEntity.amounts
            viewModel.setOrder(orderItemDomainEntity)
            viewModel.setWagons(orderItemDomainEntity.wagon)

            // Stored for the ER calls. onElRegCheckChanged stays inert until these differ from the
            // markers.
            orderId = orderItemDomainEntity.orderId
            transactionId = orderItemDomainEntity.transactionId

            val passengers: List<OrderPassengerDomainEntity> = orderDomain.passengers
            val totalInsurance = orderViewModel.insurance
            val totalTickets = orderItemDomainEntity.tickets
            val totalTicketsCount = totalTickets.size
            // The order's total insurance is split evenly over this segment's tickets. For
            // example, a total of 300 over 3 tickets gives each ticket 300 / 3 = 100.
            val insurance: Double = (totalInsurance / totalTicketsCount).toDouble()

            totalTickets.forEach { orderTicket ->
                val passenger = passengers.find { passenger ->
                    passenger.id == orderTicket.passengerId
                }

                tickets.add(
                    TicketViewModelMapper.getTicketViewModel(
                        resourceManager = resourceManager,
                        ticket = orderTicket,
                        passenger = passenger,
                        order = orderDomain,
                        insurance = insurance,
                    )
                )
            }

            // Recomputed from the new list before it is published, so isNotReturnedExist matches
            // what the view shows.
            checkAnyTicketExist()
            viewModel.setTicketsSegment(tickets, tabNumber)
            // A push-opened page hides its full-screen loader only once the data is in place.
            if (fromPush) {
                viewModel.setToggleFullScreenLoader(false)
            }
        }

    }

    fun getTicket(orderId: Long, tabNumber: Int, isFromPush: Boolean) {
        // subscribeOn still moves the cache read to io even though it comes after observeOn, and
        // the results are handled on ui.
        val disposable =
            orderCachedInteractor.getOrderFromCahche(orderId)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe({ resource ->
                    when (resource) {
                        is Resource.Loading -> {
                        }

                        is Resource.Success -> {
                            // Success data goes through processOrder under this check against the
                            // order field. Loading emissions are ignored.
                            if (order==null || order!=resource.data) {
                                processOrder(resource.data, tabNumber, isFromPush)
                            }
                            // Both Success and Failure end the ticket progress and re-enable the
                            // ER switch.
                            enableErHideProgress()
                        }

                        is Resource.Failure -> {
                            // Cache failures are not shown when the page was opened from a push.
                            if (isFromPush.not()) {
                                resource.exception?.let {
                                    setError(it)
                                }
                            }
                            enableErHideProgress()
                        }
                    }
                }, { setError(it) })
        // This subscription lives until the presenter is destroyed. Repeated calls add new
        // subscriptions instead of replacing older ones.
        disposeOnDestroyWith(disposable, this)
    }

    /**
     * True when the current wagon's interServiceClass is "1/1" (any case) or its vip is non-null.
     * With no wagon set yet it is false. setWagons in processOrder or onTrainRouteClicked supplies
     * the wagon.
     */
    val isMkl: Boolean
        get() {
            val wagon = viewModel.wagons
            if (wagon != null) {
                return wagon.interServiceClass.equals(
                    other = "1/1",
                    ignoreCase = true
                ) || wagon.vip != null
            }
            return false
        }

    /**
     * Ends the ticket progress and lets the user use the ER switch again. It is the counterpart of
     * the Loading branch in updateTicket.
     */
    fun enableErHideProgress() {
        viewModel.setToggleTicketsProgress(false)
        viewModel.setToggleErStatusEnabled(true)
    }

    /**
     * Sends the ER change for the given blanks. On success it refreshes the order and then reloads
     * the segment through getTicket. Each failure path turns the ER progress off.
     */
    fun processElRegSwitch(
        blankIds: List<Long>,
        isChecked: Boolean,
        tabNumber: Int,
        fromPush: Boolean,
    ) {
        viewModel.setToggleErStatusProgress(Pair(true, false))

        // Cancels an earlier switch request that is still running, so results from an old toggle
        // cannot reach the view.
        disposeElRegSwitchDisposable.invoke()

        val changeERRequest = ChangeERRequest().apply {
            this.setBlankIds(blankIds)
            this.setEnableER(isChecked)
        }

        // orderId here is the field that processOrder set, not a parameter.
        elRegSwitchDisposable = orderCachedInteractor.putOrdersErStatus(orderId, changeERRequest)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Loading -> {
                        viewModel.setErrorThrowable(null)
                    }
                    is Resource.Success -> {
                        viewModel.setErrorThrowable(null)

                        // The follow-up refresh is tied to destruction rather than to
                        // elRegSwitchDisposable, so disposing the switch subscription does not
                        // cancel it.
                        val disposable = orderCachedInteractor.updateOrderFlowable(orderId)
                            .subscribeOn(schedulersProvider.io())
                            .observeOn(schedulersProvider.ui())
                            .subscribe({ resource ->

                                when (resource) {
                                    is Resource.Loading -> {
                                        viewModel.setToggleErStatusProgress(Pair(true, false))
                                    }
                                    is Resource.Success -> {
                                        // Reloads the refreshed order from the cache and rebuilds
                                        // the segment through processOrder.
                                        getTicket(orderId, tabNumber, fromPush)
                                        viewModel.setToggleErStatusProgress(Pair(false, false))

                                    }
                                    is Resource.Failure -> {
                                        viewModel.setToggleErStatusProgress(Pair(false, false))
                                        // Authorization failures leave this page for the orders
                                        // page, and other failures show the cause's message or the
                                        // fixed fallback text.
                                        when (resource.exception) {
                                            is MTException.UserNotAuthorizedException, is MTException.TokenExpiredException -> {
                                                navigation?.let {
                                                    it.open(PageOrdersNavigationUnit(true))
                                                    it.close()
                                                }
                                            }
                                            else -> {
                                                setError(resource.exception.cause?.message.defaultValueIfNull("Неизвестная ошибка"))
                                            }
                                        }

                                        // Disposes the outer switch subscription now that the
                                        // refresh has reported a failure.
                                        disposeElRegSwitchDisposable.invoke()

                                    }
                                }
                            },{
                                viewModel.getTicketsForSegment(tabNumber)?.let {list->
                                    list.forEach {
                                        it.isRegistrationUpdateRequired  = true
                                    }
                                    viewModel.setTicketsSegment(list, tabNumber)
                                }

                                Handler(Looper.getMainLooper()).post {
                                    viewModel.setToggleErStatusProgress(Pair(false, true))
                                }
                            })

                        disposeOnDestroyWith(disposable, this)
                    }

                    is Resource.Failure -> {
                        // processChangeElRegError also starts its own order refresh to restore the
                        // shown state.
                        processChangeElRegError(resource.exception, tabNumber)
                        disposeElRegSwitchDisposable.invoke()
                    }
                }
            }, {
                // A stream error ends the progress with the same pair as the refresh error paths,
                // and the error is only logged, not shown.
                viewModel.setToggleErStatusProgress(Pair(false, true))
                disposeElRegSwitchDisposable.invoke()
                ThrowableHelper.logError(it, true)
            })
    }

    override fun onDestroy() {
        // The error is cleared before the base class tears down, so no stale error remains in the
        // view model.
        viewModel.setErrorThrowable(null)
        super.onDestroy()
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
    }

    /**
     * Price details open only when an order summary exists and the ticket progress flag is off.
     */
    fun onOrderPriceClicked() {
        if (!isTicketsProgress && ticketOrderViewModel != null) {
            viewModel.setShowPriceDetails(true)
        }
    }

    fun onTariffHelpClicked() {
        viewModel.setShowTariffHelpDialog(true)
    }

    /**
     * Reloads the order from the cache, picks the segment the same way processOrder does, and
     * requests that train's route. On success it opens the route page.
     */
    fun onTrainRouteClicked(orderId: Long, tabNumber: Int) {
        if (isRouteProgress) {
            return
        }

        isRouteProgress = true
        viewModel.setToggleRouteProgress(true)
        val disposable = orderCachedInteractor.getOrderFromCahche(orderId)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ resource ->
                if (resource is Resource.Success) {
                    // Uses the same departure-date sort as processOrder, so the same tabNumber
                    // selects the same segment here.
                    resource.data?.items?.sortedBy{segment-> segment.train.departure.date }?.let { items ->
                        items[tabNumber].let {orderItem ->
                            viewModel.setOrder(orderItem)
                            viewModel.setWagons(orderItem.wagon)
                            TicketViewModelMapper.mapFromOrderToWagonModel(orderItem)
                            val trainTripModel = TicketViewModelMapper.mapFromOrderToTrainTripModel(orderItem)

                            if (networkHelper.isConnected) {
                                val customerId = lastAuthorizedStorage.getCustomerId()

                                val calendar = Calendar.getInstance()
                                calendar.time = trainTripModel.startDate
                                // Calendar.MONTH counts from 0, so a March departure gives 2 + 1 =
                                // 3.
                                val month = calendar[Calendar.MONTH] + 1
                                val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]

                                // The route is looked up by month, day, train name, departure
                                // station code, formatted departure time and the stored customer
                                // id.
                                val disposable = apiService.getTrainRoute(
                                    month,
                                    dayOfMonth,
                                    trainTripModel.name,
                                    trainTripModel.codeFrom,
                                    MvpStringFormatter.time(trainTripModel.startDate),
                                    customerId
                                )
                                    .subscribeOn(schedulersProvider.io())
                                    .observeOn(schedulersProvider.ui())
                                    .subscribe({ res ->
                                        if (res is Resource.Success) {
                                            // The progress is cleared before navigating. If
                                            // navigation is null, nothing opens, but the flag is
                                            // still reset.
                                            viewModel.setToggleRouteProgress(false)
                                            isRouteProgress = false

                                            navigation?.let {
                                                val trainRouteStationModels = TrainRouteMapper().mapTrainRouteStationsList(
                                                    res.data,
                                                    trainTripModel,
                                                )
                                                val navigationUnit = TrainRouteNavigationUnit().apply {
                                                    setNavigationData(
                                                        trainTripModel,
                                                        null,
                                                        trainRouteStationModels
                                                    )
                                                }

                                                it.open(navigationUnit)
                                            }
                                        }

                                        if (res is Resource.Failure) {
                                            setError(res.exception)
                                            isRouteProgress = false
                                            viewModel.setToggleRouteProgress(false)
                                        }
                                    }, {
                                        setError(it)
                                        isRouteProgress = false
                                        viewModel.setToggleRouteProgress(false)
                                    })

                                // This inner request is registered through autoDispose, unlike the
                                // outer cache read.
                                autoDispose(disposable)
                            } else {
                                // With no network, the request is skipped and the connection error
                                // text is shown.
                                isRouteProgress = false
                                setError(MTicketingApplication.INSTANCE.resources.getString(R.string.connection_error_dialog_text))
                                viewModel.setToggleRouteProgress(false)
                            }
                        }
                    }
                }

                if (resource is Resource.Failure) {
                    isRouteProgress = false
                    // The message comes from the cause's localizedMessage and may be null.
                    val message = resource.exception.cause?.localizedMessage
                    setError(message)
                }
            }, {
                isRouteProgress = false
                setError(it)
            })

        disposeOnDestroyWith(disposable, this)
    }

    /**
     * Does nothing until processOrder has set both ids. MKL wagons get a dialog instead of a
     * request, and when offline the switch is flipped back to !isChecked.
     */
    fun onElRegCheckChanged(blankIds: List<Long>, isChecked: Boolean, tabNumber: Int, isFromPush: Boolean) {
        if (orderId != NO_ORDER_ID && transactionId != NO_TRANSACTION_ID) {
            if (isMkl) {
                // The pair carries null and the wanted state, and no request is sent from this
                // path.
                viewModel.setShowChangeERStatusMkl(Pair(null, isChecked))
            } else when {
                Utils.isOnline(MTicketingApplication.INSTANCE) -> {
                    viewModel.setErrorThrowable(null)
                    processElRegSwitch(blankIds, isChecked, tabNumber, isFromPush)
                }

                else -> {
                    viewModel.setErrorThrowable(Throwable(resourceManager.getString(R.string.connection_error_dialog_text)))
                    viewModel.setToggleErSwitch(!isChecked)
                }
            }
        }
    }

    fun updateTicket(orderId: Long, tabNumber: Int, fromPush: Boolean) {
        // A pending api_order on the shared view model is rendered immediately and then cleared,
        // so it is used only once.
        val ticketsActivityViewModel: TicketsActivityViewModel = TicketsActivityViewModel.getInstance()
        if (ticketsActivityViewModel.api_order != null) {
            processOrder(ticketsActivityViewModel.api_order, tabNumber, fromPush)
            enableErHideProgress()
            ticketsActivityViewModel.api_order = null
        }

        // Offline stops here after showing the error. Any api_order rendered above stays on
        // screen.
        if (!Utils.isOnline(MTicketingApplication.INSTANCE)) {
            setError(MTicketingApplication.INSTANCE.resources.getString(R.string.connection_error_dialog_text))
            enableErHideProgress()

            return
        }

        // Cancels a refresh still in flight before a new one starts.
        disposeUpdateTicketDisposable.invoke()
        updateTicketDisposable = orderCachedInteractor.updateOrderFlowable(orderId)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // While loading, the ticket progress shows and the ER switch is disabled
                        // until enableErHideProgress runs.
                        viewModel.setToggleTicketsProgress(true)
                        viewModel.setToggleErStatusEnabled(false)
                    }
                    is Resource.Success -> {
                        // After a successful refresh the updated order is read back from the cache
                        // through getTicket.
                        getTicket(orderId, tabNumber, fromPush)
                        enableErHideProgress()
                    }

                    is Resource.Failure -> {
                        when (resource.exception) {
                            is MTException.OfflineException -> {
                                setError("Сервис временно не доступен")
                            }
                            is MTException.HttpException -> {
                                val serverMessage = resource.exception.serverMessage
                                setError(serverMessage?.message.defaultValueIfNull("Неизвестная ошибка"))
                            }
                            is MTException.UserNotAuthorizedException -> {
                                navigation?.close()

                                showAuthorization(
                                    false,
                                    isNavBottom = true
                                ) {
                                    navigation?.let {
                                        it.open(SearchNavigationUnit())
                                        it.close()
                                    }
                                }
                            }
                            is MTException.TokenExpiredException -> {

                                navigation?.close()

                                showAuthorization(
                                    false,
                                    isNavBottom = true
                                ) {
                                    navigation?.let {
                                        it.open(SearchNavigationUnit())
                                        it.close()
                                    }
                                }
                            }
                            else -> {
                                setError(resource.exception.cause?.message.defaultValueIfNull("Неизвестная ошибка"))
                            }
                        }

                        // Every failure, whatever its type, ends the progress and drops this
                        // subscription.
                        enableErHideProgress()
                        disposeUpdateTicketDisposable.invoke()
                    }
                }
            }, {
                // Stream errors are only logged. The progress still ends and the subscription is
                // disposed.
                ThrowableHelper.logError(it, true)
                enableErHideProgress()
                disposeUpdateTicketDisposable.invoke()
            })

        // The field was assigned just above, so it is non-null here. It is also registered for
        // disposal on destroy.
        disposeOnDestroyWith(updateTicketDisposable!!, this)
    }

}
