/*
 * Drives the screen for refunding train tickets from one order segment: it loads the cached order
 * into the view model, keeps the set of blank IDs the user checked, and runs a two-step refund in
 * which the first call fetches the refund amount and a later call submits the refund. refund() is
 * the entry point. It validates the document number and the selection, then picks getRefund or
 * putRefund depending on whether an amount is already stored under the key built from the checked
 * blank IDs. After a submission succeeds or fails, the order is refreshed through the interactor
 * and re-read from cache, and the ticket list and dialogs are rebuilt from it. Order ID, scenario,
 * tab index and star flag are all read from the navigation data on every call, and the presenter
 * shares order, tickets and the view model state across these flows.
 */
package com.evvotia.common.view.pages.return_tickets.activity

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.DialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.RefundAmount
import com.evvotia.common.api18.model.RefundRequest
import com.evvotia.common.api18.model.Ticket
import com.evvotia.common.api18.model.Train
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.common.ErrorMessage
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.mapper.order.TicketViewModelMapper
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.navigation.PageReturnTicketsNavigationUnit
import com.evvotia.common.view.pages.orders.viewmodel.OrdersViewModel
import com.evvotia.common.view.pages.return_tickets.viewmodel.ReturnTicketsViewModel
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsViewModel
import io.reactivex.disposables.Disposable

/**
 * The lateinit dependencies must be assigned before onFirstCreate runs, because getTicket touches
 * orderCachedInteractor, schedulersProvider and resourceManager, and reading an unassigned
 * lateinit property throws UninitializedPropertyAccessException.
 */
class ReturnTicketsActivityPresenter(val commandFactory: CommandFactory) :
    BasePresenter<ReturnTicketsActivityStateModel, ReturnTicketsViewModel>() {

    lateinit var additionalDataRepository: AdditionalDataRepository

    lateinit var authorizationRepository: AuthorizationRepository

    /**
     * Holds only the current order refresh started after a successful refund.
     * handlePutRefundResult disposes the previous one before replacing it, and this subscription
     * is not registered with disposeOnDestroyWith the way the other refreshes are.
     */
    var orderDisposable: Disposable? = null
    lateinit var orderCachedInteractor: OrderCachedInteractor

    lateinit var resourceManager: ResourceManager

    lateinit var schedulersProvider: SchedulersProvider

    lateinit var stationStorage: StationStorage

    val apiService: ApiService = MTicketingApplication.getInstance().apiService

    /**
     * The last order entity received. getTicket and processPutRefundError compare fresh cache
     * emissions against it with equals and skip rebuilding when nothing changed.
     */
    private var order: OrderDomainEntity? = null
    /**
     * One list instance that is cleared and refilled on every rebuild and then assigned to
     * viewModel.tickets, so the view model receives this same object each time.
     */
    private val tickets: ArrayList<TicketViewModel> = arrayListOf()

    var docNumber: String = ""

    /**
     * Subscriptions for refund-amount requests and refund submissions. Error handlers dispose
     * every entry, and disposed entries stay in the lists, while the isDisposed checks keep a
     * dispose call from repeating.
     */
    private val getRefundDisposableList: MutableList<Disposable> = mutableListOf()
    private val putRefundDisposableList: MutableList<Disposable> = mutableListOf()

    /**
     * Stores a fetched amount in viewModel.refundAmount under the key from getKeyForRefundRequest,
     * so refund() can later see that this exact selection already has an amount. A null amount or
     * null request stores nothing, and the map is written back through the property after the put.
     */
    private fun addRefund(refundRequest: RefundRequest?, refund: RefundAmount?) {
        if (refund != null) {
            refundRequest?.let {
                val key = getKeyForRefundRequest(refundRequest)
                with(viewModel) {
                    val existing = refundAmount
                    existing[key] = refund
                    this.refundAmount = existing
                }
            }
        }
    }

    /**
     * Обрабатывает результат успешного запроса возврата
     * Обновляет заказ и получает актуальный заказ из кэша
     * После получения результата убирает крутилку и показывает диалог успешного возврата
     * Записывает данные в [OrdersViewModel]
     * Устанавливает данные в [viewModel]
     */
    private fun handlePutRefundResult(scenario: Scenario, res: Resource<out RefundAmount>) {
        // Cancels any earlier refresh so that only one post-refund reload delivers into the view
        // model, and orderDisposable is then overwritten with the new one.
        disposeOrderDisposable()

        val disposable = orderCachedInteractor
            .updateOrderFlowable(scenario, getOrderId())
            .flatMap {
                // Loading and Failure from the update are passed on, retyped for the order. Only a
                // Success with data switches to the cached order, so the subscriber always renders
                // the cache copy and never the update result itself.
                when (it) {
                    is Resource.Loading -> Resource.Loading<OrderDomainEntity>().toFlowable()
                    is Resource.Failure -> Resource.Failure<OrderDomainEntity>(it.exception).toFlowable()
                    is Resource.Success -> {
                        // A successful update that carries null data is turned into an
                        // InternalException failure, which ends up in the Failure branch below.
                        if (it.data == null) {
                            Resource.Failure<OrderDomainEntity>(MTException.InternalException("${Boolean::class.javaObjectType.canonicalName} is null")).toFlowable()
                        } else {
                            orderCachedInteractor.getOrderFromCahche(scenario, getOrderId())
                        }
                    }
                }
            }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ resource: Resource<OrderDomainEntity> ->
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        // If the cache returns null data, the let block is skipped and hasTickets
                        // stays false, so the success dialog reports that no tickets remain.
                        order = resource.data

                        var hasTickets = false
                        order?.let { entity ->
                            val item = entity.items.sortedBy { it.train.departure.date }[getTabNumber()]
                            val passengers = entity.passengers

                            viewModel.passengers = passengers
                            // Spreads the order's total insurance evenly over the tickets of this
                            // segment, counting a null price as 0. For example, policies of 300.0
                            // and 200.0 with 4 tickets give 125.0 per ticket. Because the division
                            // is by a Double, an empty ticket list yields NaN or Infinity rather
                            // than throwing.
                            val insurancePrice = entity.insurancePolicies.map { it.price ?: 0.0 }.sum() / item.tickets.size
                            tickets.clear()
                            item.tickets.forEach {
                                // Tickets that are still REFUNDING are kept here, unlike in
                                // getTicket. Fully refunded blanks are dropped from the checked
                                // selection so they are not sent again in the next request.
                                if (it.status != Ticket.StatusEnum.REFUNDED && it.status != Ticket.StatusEnum.REFUNDED_SEATS) {
                                    hasTickets = true
                                    val passenger = passengers.firstOrNull { passenger -> passenger.id == it.passengerId }
                                    val ticketViewModel = TicketViewModelMapper.getTicketViewModel(resourceManager, it, passenger, entity, insurancePrice)
                                    tickets.add(ticketViewModel)
                                } else {
                                    removeCheckedBlankId(it.blankId)
                                }
                            }


                            viewModel.directionGroup = item.train.directionGroup
                            viewModel.wagons = item.wagon
                            viewModel.tickets = tickets

                            // The flag on the shared OrdersViewModel is set to true only when no
                            // tickets remain in this segment, and it is reset to null otherwise.
                            if (!hasTickets) {
                                OrdersViewModel.getInstance().setClearTicketsCacheAfterRefund(true)
                            } else {
                                OrdersViewModel.getInstance().setClearTicketsCacheAfterRefund(null)
                            }
                        }

                        // The pair means: show the dialog, and whether any unrefunded tickets are
                        // left.
                        viewModel.showSuccessDialog = true to hasTickets
                        viewModel.showLoader = false to ""
                        disposeOrderDisposable()
                    }
                    is Resource.Failure -> {
                        // Продолжим отображать страницу об успехе возврата

                        viewModel.showSuccessDialog = true to true
                        viewModel.showLoader = false to ""
                        disposeOrderDisposable()
                    }
                }
            }, {
                // Receives stream errors and exceptions thrown in the success callback. It only
                // logs the error and hides the loader, and no dialog is shown.
                ThrowableHelper.logError(it, true)
                viewModel.showLoader = false to ""
                disposeOrderDisposable()
            })
        orderDisposable = disposable
    }

    /**
     * Handles a failed amount request. An HttpException that carries a server message shows that
     * message and disposes all pending amount requests, an HttpException without one only hides
     * the loader, and an auth or expired-token error reopens the orders page with clear-top and
     * closes this screen.
     */
    private fun processGetRefundError(res: Resource.Failure<out RefundAmount>) {
        val exception = res.exception
        viewModel.showLoader = false to ""
        when (exception) {
            is MTException.HttpException -> {
                exception.serverMessage?.let {
                    viewModel.refundTicketsError = it.message
                    getRefundDisposableList.forEach { if (!it.isDisposed) it.dispose() }
                }
            }
            is MTException.UserNotAuthorizedException,
            is MTException.TokenExpiredException -> {
                navigation?.let {
                    it.open(PageOrdersNavigationUnit(isClearTop = true))
                    it.close()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Handles a failed submission by first cancelling every submit subscription and hiding the
     * loader. Auth errors leave for the orders page and return at once. Any other error triggers a
     * refresh of the order, to tell whether the refund actually took effect despite the error.
     */
    private fun processPutRefundError(scenario: Scenario, res: Resource.Failure<out RefundAmount>) {
        val exception = res.exception

        var serverErrorMessage: ErrorMessage? = null
        putRefundDisposableList.forEach { if (!it.isDisposed) it.dispose() }
        viewModel.showLoader = false to ""

        when (exception) {
            is MTException.HttpException -> {
                serverErrorMessage = exception.serverMessage
            }
            is MTException.UserNotAuthorizedException,
            is MTException.TokenExpiredException -> {
                navigation?.let {
                    it.open(PageOrdersNavigationUnit(isClearTop = true))
                    it.close()
                }
                return
            }
            else -> {

            }
        }

        // This flatMap reads the cache after every update emission, whatever its type, unlike the
        // checked version in handlePutRefundResult.
        val disposable = orderCachedInteractor
            .updateOrderFlowable(scenario, getOrderId())
            .flatMap {
                orderCachedInteractor.getOrderFromCahche(scenario, getOrderId())
            }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                when (it) {
                    is Resource.Success -> {
                        // An unchanged order means the refund left no trace, so only the server
                        // message, if any, is shown. The loader was already hidden at the top of
                        // the method.
                        if (order != null && order == it.data) {
                            // Данные не изменились: показываем ошибку сервера и выходим
                            serverErrorMessage?.let { viewModel.refundTicketsError = it.message }
                            return@subscribe
                        }
                        order = it.data

                        order?.let {
                            val item = it.items.sortedBy { it.train.departure.date }[getTabNumber()]
                            // If any ticket in the segment is in REFUNDING status, the server is
                            // treated as still processing and the in-progress dialog is shown
                            // instead of the error.
                            if (item.tickets.filter { it.status == Ticket.StatusEnum.REFUNDING }.isNotEmpty()) {
                                viewModel.showRefundingDialog = true to MTicketingApplication.INSTANCE.getString(R.string.refund_ticket_in_progress)
                                viewModel.showLoader = false to ""
                            } else {
                                serverErrorMessage?.let {
                                    viewModel.refundTicketsError = it.message
                                    putRefundDisposableList.forEach { if (!it.isDisposed) it.dispose() }
                                }
                                viewModel.showLoader = false to ""
                            }
                        }
                    }
                    else -> {
                        // res is typed as Resource.Failure, so this test holds and the loader is
                        // hidden for every non-success refresh emission, including Loading.
                        if (res is Resource.Failure) {
                            viewModel.showLoader = false to ""
                        }
                    }
                }
            }, {
                ThrowableHelper.logError(it, true)
                viewModel.showLoader = false to ""
            })
        // Tied to the presenter's lifetime, so the refresh is cancelled when the presenter is
        // destroyed.
        disposable.disposeOnDestroyWith(this)
    }

    /**
     * Метод добавляет в модель билета [ReturnTicketsViewModel.checkedBlanksIds] ID бланка пассажира, чтобы в дальнейшем можно было оформить возврат при нажатии кнопки
     */
    fun addCheckedBlankId(blankId: Long) {
        // A null or empty selection is replaced with a new list holding this ID. Otherwise the ID
        // is appended only if it is absent, so tapping the same blank twice keeps a single entry.
        var list = viewModel.checkedBlanksIds
        if (list?.isEmpty() != false) {
            list = arrayListOf(blankId)
        } else {
            if (!list.contains(blankId)) {
                (list as MutableList<Long>).add(blankId)
            }
        }
        viewModel.checkedBlanksIds = list
    }

    /**
     * True only for a free ticket whose ticket number appears more than once in the list, compared
     * case-insensitively. For example, a seatless 0.0 ticket "AB1" in a list with another "ab1"
     * returns true.
     */
    fun combineWithAdult(ticket: TicketViewModel, tickets: List<TicketViewModel>): Boolean {
        return if (isFreeTicket(ticket)) {
            tickets.filter { it.ticketNumber.equals(ticket.ticketNumber, true) }.size > 1
        } else {
            false
        }
    }

    /**
     * Safe to call repeatedly: an already disposed or null subscription is left as it is.
     */
    fun disposeOrderDisposable() {
        orderDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Picks the child hint by the direction group's value. A null view model, a null group or any
     * other group returns an empty string.
     */
    fun getFreePassengerHint(res: Resources): String {
        return viewModel?.let {
            with(it.directionGroup) {
                when (this?.value) {
                    Train.DirectionGroupEnum.NATIONAL.value -> res.getString(R.string.national_child_hint)
                    Train.DirectionGroupEnum.FINLAND.value -> res.getString(R.string.finland_child_hint)
                    Train.DirectionGroupEnum.INTERNATIONAL.value -> res.getString(R.string.international_child_hint)
                    else -> ""
                }
            }
        } ?: ""
    }

    /**
     * Concatenates the blank IDs in request order with no separator, so [12, 3] gives "123", and a
     * null request or null ID list gives "". Because getRefundRequestFromCheckedBlanks sorts the
     * IDs descending, the key does not depend on the order in which the blanks were checked.
     */
    fun getKeyForRefundRequest(refundRequest: RefundRequest?): String {
        refundRequest ?: return ""
        var key = ""
        refundRequest.blankIds?.forEach {
            key += it
        }
        return key
    }

    /**
     * Определение ID заказа из данных навигации. Если он не задан, возвращает -1
     */
    fun getOrderId(): Long {
        // Reads the navigation data afresh on each call. The -1 default is passed on to the
        // interactor unchanged by every caller shown here.
        return defaultValueIfNull(
            navigation?.let {
                val data = it.getData(PageReturnTicketsNavigationUnit())
                data?.orderID
            }
            , -1L
        )
    }

    /**
     * Fetches the refund amount for the checked blanks. It first clears any snackbar, and when
     * offline it shows a connection error and returns before building a request.
     */
    fun getRefund(scenario: Scenario, docNumber: String) {
        dismissSnackbar()

        if (!app.networkHelper.isConnected("ReturnTicketsActivityPresenter")) {
            setError(app.resources.getString(R.string.connection_error_dialog_text))
            return
        }

        // A null request means nothing is checked, and in that case no request is sent and nothing
        // else happens.
        val refundRequest = getRefundRequestFromCheckedBlanks(docNumber)
        refundRequest?.let {
            // Both branches subscribe to getOrderRefundAmaunt with the same handling. Loading
            // shows the loader, Success stores the amount via addRefund, and Failure goes to
            // processGetRefundError.
            if (!isMkl()) {
                val disposable = orderCachedInteractor.getOrderRefundAmaunt(scenario, getOrderId(), it)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe({ res: Resource<out RefundAmount> ->
                        when (res) {
                            is Resource.Loading -> {
                                // отображаем крутилку
                                viewModel.showLoader = true to MTicketingApplication.INSTANCE.getString(R.string.get_amount_loader_text)
                            }
                            is Resource.Success -> {
                                // приходят данные о сумме возврата
                                addRefund(refundRequest, res.data)
                            }
                            is Resource.Failure -> {
                                // Ошибка. Скрываем крутилку и отображаем визуально ошибку
                                processGetRefundError(res)
                            }
                        }
                    }, {
                    })
                // Kept so that processGetRefundError can cancel the outstanding amount requests.
                getRefundDisposableList.add(disposable)
            } else {
                val disposable = orderCachedInteractor.getOrderRefundAmaunt(scenario, getOrderId(), it)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe({ res: Resource<out RefundAmount> ->
                        when (res) {
                            is Resource.Loading -> {
                                // отображаем крутилку
                                viewModel.showLoader = true to MTicketingApplication.INSTANCE.getString(R.string.get_amount_loader_text)
                            }
                            is Resource.Success -> {
                                // приходят данные о сумме возврата
                                addRefund(refundRequest, res.data)
                            }
                            is Resource.Failure -> {
                                // Ошибка. Скрываем крутилку и отображаем визуально ошибку
                                processGetRefundError(res)
                            }
                        }
                    }, {
                    })
                getRefundDisposableList.add(disposable)
            }
        }
    }

    /**
     * Returns null when the selection is null or empty. Otherwise it builds a request with the
     * document number and the blank IDs sorted descending, for example checked [5, 9] gives blank
     * IDs [9, 5].
     */
    fun getRefundRequestFromCheckedBlanks(docNumber: String): RefundRequest? {
        val list = viewModel.checkedBlanksIds
        if (list?.isEmpty() != false) {
            return null
        } else {
            val request = RefundRequest()
            request.documentNumber = docNumber
            list.sortedByDescending { it }.forEach {
                request.addBlankIdsItem(it)
            }
            return request
        }
    }

    /**
     * Определение сценария билета из данных навигации. По умолчанию [Scenario.ONLY_TICKET]
     */
    fun getScenario(): Scenario {
        return navigation?.let {
            val data = it.getData(PageReturnTicketsNavigationUnit())
            data?.scenario
        } ?: Scenario.ONLY_TICKET
    }

    /**
     * Defaults to false when there is no navigation or no showStar value.
     */
    fun getShowStar(): Boolean {
        return defaultValueIfNull(
            navigation?.let {
                val data = it.getData(PageReturnTicketsNavigationUnit())
                data?.showStar
            }
            , false
        )
    }

    /**
     * Defaults to 0. The value is used as an index into the date-sorted segments and as the
     * segment slot in the view model.
     */
    fun getTabNumber(): Int {
        return defaultValueIfNull(
            navigation?.let {
                val data = it.getData(PageReturnTicketsNavigationUnit())
                data?.tabNumber
            }
            , 0
        )
    }

    /**
     * Loads the order from cache only and renders one segment. A null orderId does nothing, and
     * failures and loading states are ignored apart from logging errors from the stream.
     */
    fun getTicket(scenario: Scenario, orderId: Long?, tabNumber: Int) {
        orderId?.let {
            val disposable = orderCachedInteractor.getOrderFromCahche(scenario, it)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe({
                    when (it) {
                        is Resource.Failure -> {
                        }
                        is Resource.Loading -> {}
                        is Resource.Success -> {
                            // The same equals-based check as in processPutRefundError, which
                            // avoids redrawing when the cache re-emits an identical order.
                            if (order != null && order == it.data) {
                                // Вышли ничего не делая, тк данные не изменились
                                return@subscribe
                            }
                            order = it.data

                            order?.let { entity ->
                                val item = entity.items.sortedBy { it.train.departure.date }[tabNumber]
                                val passengers = entity.passengers

                                viewModel.passengers = passengers
                                val insurancePrice = entity.insurancePolicies.map { it.price ?: 0.0 }.sum() / item.tickets.size
                                tickets.clear()
                                item.tickets.forEach {
                                    // In this initial load, tickets in REFUNDING status are hidden
                                    // as well, and skipped tickets are not removed from the
                                    // checked selection.
                                    if (it.status != Ticket.StatusEnum.REFUNDED && it.status != Ticket.StatusEnum.REFUNDED_SEATS && it.status != Ticket.StatusEnum.REFUNDING) {
                                        val passenger = passengers.firstOrNull { passenger -> passenger.id == it.passengerId }
                                        val ticketViewModel = TicketViewModelMapper.getTicketViewModel(resourceManager, it, passenger, entity, insurancePrice)
                                        tickets.add(ticketViewModel)
                                    }
                                }


                                // Also builds the header model for this segment and stores it
                                // under the tab index, which handlePutRefundResult does not do.
                                val ticketOrderViewModel = TicketViewModelMapper
                                    .getTicketOrderViewModel(app.resources, entity, tabNumber)
                                viewModel.setTicketOrderViewModelForSegment(ticketOrderViewModel, tabNumber)

                                viewModel.directionGroup = item.train.directionGroup
                                viewModel.wagons = item.wagon
                                viewModel.tickets = tickets
                            }
                        }
                    }
                },
                    {
                        ThrowableHelper.logError(it, true)
                    })

            disposable.disposeOnDestroyWith(this)
        }
    }

    /**
     * A seat counts as real unless it is null, empty, "-", "000" or "0". A ticket is free when it
     * has no real seat and its price is exactly 0.0. For example, seat "000" with price 0.0 gives
     * true, and seat "12" gives false.
     */
    fun isFreeTicket(ticket: TicketViewModel): Boolean {
        val isPlace = !ticket.seatNumber.isNullOrEmpty() && ticket.seatNumber != "-" && ticket.seatNumber != "000" && ticket.seatNumber != "0"
        return !isPlace && ticket.ticketPriceD == 0.0
    }

    /**
     * True when the wagon selected in the LiveData has service class "1/1", compared
     * case-insensitively, or has a non-null vip value. With no selected wagon it returns false.
     */
    fun isMkl(): Boolean {
        val wagon = viewModel.selectedWagonsLiveData.value
        return wagon != null && (wagon.interServiceClass.equals("1/1", true) || (wagon.vip != null))
    }

    /**
     * Defaults are set on the view model first, and then the segment chosen by the navigation tab
     * is loaded from cache.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel.setDefaults()
        getTicket(getScenario(), getOrderId(), getTabNumber())
    }


    /**
     * Marks the shared TicketsViewModel so that its details are refreshed. The dialog is dismissed
     * only when it is added, visible and its state is not saved, since dismiss after state saving
     * throws IllegalStateException. The screen is closed when gotoTicket is true.
     */
    fun onPartialRefundPositive(dlg: DialogFragment, gotoTicket: Boolean = false) {
        TicketsViewModel.getInstance().updateDetails = true
        if (dlg.isAdded && dlg.isVisible && !dlg.isStateSaved) {
            dlg.dismiss()
        }
        if (gotoTicket) {
            navigation?.close()
        }
    }

    /**
     * Submits the refund for the checked blanks after the same snackbar, connectivity and
     * empty-selection handling as getRefund. Success goes to handlePutRefundResult and Failure
     * goes to processPutRefundError.
     */
    fun putRefund(scenario: Scenario, docNumber: String) {
        dismissSnackbar()

        if (!app.networkHelper.isConnected("ReturnTicketsActivityPresenter")) {
            setError(app.resources.getString(R.string.connection_error_dialog_text))
            return
        }

        val refundRequest = getRefundRequestFromCheckedBlanks(docNumber)
        refundRequest?.let {
            // Only the non-MKL branch switches the loader text for the ONLY_PRE_BOOKING scenario.
            // The MKL branch always shows the ticket refund text.
            if (!isMkl()) {
                val disposable = orderCachedInteractor.postOrderRefundAmaunt(scenario, getOrderId(), it)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe({ res: Resource<out RefundAmount> ->
                        when (res) {
                            is Resource.Loading -> {
                                // Анимация Загрузка..., и надпись Идет возврат билета)
                                val string = when (scenario) {
                                    Scenario.ONLY_PRE_BOOKING -> MTicketingApplication.INSTANCE.getString(R.string.return_prebooking_loader_text)
                                    else -> MTicketingApplication.INSTANCE.getString(R.string.return_ticket_loader_text)
                                }
                                viewModel.showLoader = true to string
                            }
                            is Resource.Success -> {
                                handlePutRefundResult(scenario, res)
                            }
                            is Resource.Failure -> {
                                processPutRefundError(scenario, res)
                            }
                        }
                    }, {
                    })
                putRefundDisposableList.add(disposable)
            } else {
                val disposable = orderCachedInteractor.postOrderRefundAmaunt(scenario, getOrderId(), it)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe({ res: Resource<out RefundAmount> ->
                        when (res) {
                            is Resource.Loading -> {
                                // Анимация Загрузка..., и надпись Идет возврат билета)
                                viewModel.showLoader = true to MTicketingApplication.INSTANCE.getString(R.string.return_ticket_loader_text)
                            }
                            is Resource.Success -> {
                                handlePutRefundResult(scenario, res)
                            }
                            is Resource.Failure -> {
                                processPutRefundError(scenario, res)
                            }
                        }
                    }, {
                    })
                putRefundDisposableList.add(disposable)
            }
        }
    }

    /**
     * Two-step entry point. For example, with blanks 5 and 9 checked and document "1234", the key
     * is "95": the first call finds no amount and runs getRefund, and the next call finds the
     * stored amount and runs putRefund. Changing the selection changes the key, so a new amount is
     * fetched first. docNumber is stored even when it is empty.
     */
    fun refund(context: Context, scenario: Scenario, docNumber: String) {
        this.docNumber = docNumber
        // Проверка документа
        if (docNumber.isEmpty()) {
            viewModel.documentNumberError = context.getString(R.string.document_number_error)
            return
        }

        // Проверка наличия выбранных бланков
        if (viewModel.checkedBlanksIds?.isEmpty() != false) {
            viewModel.refundTicketsError = context.getString(R.string.select_tickets_error)
            return
        }

        val refundAmount = viewModel.refundAmount
        val key = getKeyForRefundRequest(getRefundRequestFromCheckedBlanks(docNumber))
        // Не сделали запрос суммы. Отправляем запрос
        if (if (isMkl()) refundAmount[key] == null else refundAmount[key] == null) {
            getRefund(scenario, this.docNumber)
        } else {
            // сделали запрос, загружаем данные
            putRefund(scenario, this.docNumber)
        }

    }

    /**
     * Removes the ID only when the list is non-empty and contains it. The list is written back in
     * every case, including when it is null or unchanged.
     */
    fun removeCheckedBlankId(blankId: Long) {
        var list = viewModel.checkedBlanksIds
        if (list?.isEmpty() == false && list.contains(blankId)) {
            (list as MutableList<Long>).remove(blankId)
        }
        viewModel.checkedBlanksIds = list
    }
}
