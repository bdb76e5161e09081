/*
 * Drives a screen where the user picks tickets from one segment of an order and returns them. On
 * first creation it reads the order from the cache, sorts its items by departure date and takes
 * the item at tabNumber. It then fills the view model with passengers, ticket view models, wagon
 * and direction group. Checked blank ids live in the view model, and refund() either asks for the
 * refund amount or, once an amount is cached for the same selection, posts the refund. A posted
 * refund triggers a fresh load of the order and a rebuild of the list, while failures either send
 * unauthorised users to the orders page or reload the order to look for tickets still being
 * refunded.
 */
package com.evvotia.mticketing.view.pages.return_tickets.activity

import android.content.Context
import android.content.res.Resources

import androidx.fragment.app.DialogFragment

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.RefundAmount
import com.evvotia.mticketing.api18.model.RefundRequest
import com.evvotia.mticketing.api18.model.Ticket
import com.evvotia.mticketing.api18.model.Train
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.storage.StationStorage
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.TicketViewModel
import com.evvotia.mticketing.entity.order.data.room.WagonDataEntity
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity
import com.evvotia.mticketing.entity.order.domain.OrderItemTicketDomainEntity
import com.evvotia.mticketing.model.common.ErrorMessage
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.mapper.order.TicketViewModelMapper
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.navigation.PageOrdersNavigationUnit
import com.evvotia.mticketing.view.navigation.PageReturnTicketsNavigationUnit
import com.evvotia.mticketing.view.pages.orders.viewmodel.OrdersViewModel
import com.evvotia.mticketing.view.pages.return_tickets.viewmodel.ReturnTicketsViewModel
import com.evvotia.mticketing.view.pages.tickets.viewmodel.TicketsViewModel

import io.reactivex.disposables.Disposable

/**
 * Keeps the last applied order and a reusable ticket list, and reads order id, star flag and tab
 * index from navigation data each time they are accessed.
 */
class ReturnTicketsActivityPresenter(
    val commandFactory: CommandFactory
) : BasePresenter<ReturnTicketsActivityStateModel, ReturnTicketsViewModel>() {

    /**
     * Nothing in this class assigns these lateinit dependencies. They must be set before
     * onFirstCreate, because getTicket reads orderCachedInteractor and schedulersProvider at once,
     * and reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var additionalDataRepository: AdditionalDataRepository

    lateinit var orderCachedInteractor: OrderCachedInteractor

    lateinit var schedulersProvider: SchedulersProvider

    lateinit var resourceManager: ResourceManager

    lateinit var stationStorage: StationStorage

    lateinit var authorizationRepository: AuthorizationRepository

    /**
     * Holds the subscription created in handlePutRefundResult, so that disposeOrderDisposable can
     * cancel it before a new one starts and after a final result arrives.
     */
    var orderDisposable: Disposable? = null

    /**
     * The order last pushed to the view. getTicket compares each cached emission with it and skips
     * the rebuild when the two are equal.
     */
    private var order: OrderDomainEntity? = null

    val apiService: ApiService = MTicketingApplication.getInstance().apiService

    /**
     * A buffer shared by getTicket and handlePutRefundResult. Each rebuild clears and refills it
     * before handing it to viewModel.tickets.
     */
    private val tickets = arrayListOf<TicketViewModel>()

    /**
     * The document number from the latest refund() call, stored even when it is empty and
     * rejected.
     */
    var docNumber: String = ""

    /**
     * Recomputed from navigation data on every access, and -1 when there is no navigation or no
     * data for this page.
     */
    val orderId: Long
        get() = navigation?.run { getData(PageReturnTicketsNavigationUnit())?.orderID }
            .defaultValueIfNull(-1L)

    /**
     * False when the navigation data is missing.
     */
    val showStar: Boolean
        get() = navigation?.run { getData(PageReturnTicketsNavigationUnit())?.showStar }
            .defaultValueIfNull(false)

    /**
     * Index into the order items after they are sorted by departure date, and 0 when the
     * navigation data is missing.
     */
    val tabNumber: Int
        get() = navigation?.run { getData(PageReturnTicketsNavigationUnit())?.tabNumber }
            .defaultValueIfNull(0)

    override fun onFirstCreate() {
        super.onFirstCreate()
        // Defaults are set before the load starts, so the view has a state while the cache request
        // is still running.
        viewModel.setDefaults()
        getTicket(orderId, tabNumber)
    }

    /**
     * Subscribes to the cached order. Each Success that carries a different order rebuilds the
     * segment shown on this tab, and the subscription is disposed when the presenter is destroyed.
     */
    fun getTicket(orderId: Long?, tabNumber: Int) {
        orderId?.let { id ->
            orderCachedInteractor.getOrderFromCahche(id)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe({
                    if (it is Resource.Success) {
                        // Comparison uses OrderDomainEntity equality, so a cache re-emitting an
                        // equal order does not reset the list.
                        if (order == null || order != it.data) {
                            order = it.data
                            order?.let { order ->
                                val orderItems = order.items.sortedBy { item -> item.train.departure.date }

                                // Because items are sorted by departure date, an order with items
                                // leaving at 12:00 and 08:00 gives tab 0 the 08:00 item.
                                val orderItem = orderItems[tabNumber]
                                val passengers = order.passengers
                                viewModel.passengers = passengers

                                // Insurance cost is spread evenly over the tickets of the segment
                                var sum = 0.0
                                order.insurancePolicies.forEach { policy ->
                                    sum += (policy.price ?: 0.0)
                                }
                                // The sum covers every policy of the order, with a null price
                                // counted as 0. It is divided by all tickets of this segment,
                                // refunded ones included. Policies of 300.0 and 200.0 over 4
                                // tickets give 125.0 per ticket.
                                val oneTicketInsurance = sum / orderItem.tickets.size

                                tickets.clear()
                                orderItem.tickets.forEach { ticket ->
                                    if (ticket.status != Ticket.StatusEnum.REFUNDED && ticket.status != Ticket.StatusEnum.REFUNDED_SEATS && ticket.status != Ticket.StatusEnum.REFUNDING) {
                                        // When no passenger id matches, null is passed on to the
                                        // mapper.
                                        val passenger = passengers.firstOrNull { it.id == ticket.passengerId }
                                        val ticketViewModel = TicketViewModelMapper.getTicketViewModel(resourceManager, ticket, passenger, order, oneTicketInsurance)
                                        tickets.add(ticketViewModel)
                                    }
                                }

                                // Builds the order-level model for this tab and stores it under
                                // the same tab index.
                                val model = TicketViewModelMapper.getTicketOrderViewModel(app.resources, order, tabNumber)
                                viewModel.setTicketOrderViewModelForSegment(model, tabNumber)

                                viewModel.directionGroup = orderItem.train.directionGroup
                                viewModel.wagons = orderItem.wagon
                                viewModel.tickets = tickets
                            }
                        }
                    }
                }, {
                    // Load errors are only logged, and the view keeps whatever state it already
                    // had.
                    ThrowableHelper.logError(it, true)
                })
                .disposeOnDestroyWith(this@ReturnTicketsActivityPresenter)
        }
    }


    /**
     * Joins the blank ids in request order with no separator, so ids [12, 3] give "123" and a null
     * request gives "". Requests from getRefundRequestFromCheckedBlanks are sorted, so the same
     * selection gives the same key whatever order the boxes were checked in.
     */
    fun getKeyForRefundRequest(refundRequest: RefundRequest?): String {
        if (refundRequest == null) return ""
        var refundRequestKey: String = ""
        refundRequest.blankIds?.forEach {
            refundRequestKey += it.toString()
        }
        return refundRequestKey
    }


    /**
     * A null or empty selection is replaced by a new one-element list. Otherwise the id is
     * appended only if absent, so duplicates never enter.
     */
    fun addCheckedBlankId(blankId: Long) {
        var blanks = viewModel.checkedBlanksIds
        if (blanks == null || blanks.isEmpty()) blanks = arrayListOf(blankId)
        else if (blanks.contains(blankId).not()) (blanks as MutableList<Long>).add(blankId)
        // Assigned back so the view model's setter runs even when the list was changed in place.
        viewModel.checkedBlanksIds = blanks
    }

    /**
     * An id that is not present, or a null or empty selection, leaves the list unchanged, though
     * it is still assigned back.
     */
    fun removeCheckedBlankId(blankId: Long) {
        val blanks = viewModel.checkedBlanksIds
        if (blanks != null && blanks.isNotEmpty()) {
            if (blanks.contains(blankId)) (blanks as MutableList<Long>).remove(blankId)
        }
        viewModel.checkedBlanksIds = blanks
    }

    /**
     * True only for a free ticket whose ticket number, compared ignoring case, appears at least
     * twice in the list. Numbers "A1" and "a1" on two tickets with the first one free give true.
     */
    fun combineWithAdult(ticket: TicketViewModel, tickets: List<TicketViewModel>): Boolean {
        if (isFreeTicket(ticket).not()) return false

        val sameTickets = tickets.filter { it.ticketNumber.compareTo(ticket.ticketNumber, true) == 0 }
        return sameTickets.size > 1
    }

    fun isFreeTicket(ticket: TicketViewModel): Boolean {
        // A seat that is empty, "-", "000" or "0" counts as no seat, and the price must also be
        // exactly 0.0. Seat "0" at 0.0 is free, while seat "12" at 0.0 is not.
        return (ticket.seatNumber.isNullOrEmpty() ||
                ticket.seatNumber == "-" ||
                ticket.seatNumber == "000" ||
                ticket.seatNumber == "0") && ticket.ticketPriceD == 0.0
    }

    fun getFreePassengerHint(res: Resources): String {
        return viewModel?.let {
            // Picks the hint string by direction group value, and gives "" when the group is null
            // or unmatched.
            when (it.directionGroup?.value) {
                Train.DirectionGroupEnum.NATIONAL.value -> res.getString(R.string.national_child_hint)
                Train.DirectionGroupEnum.FINLAND.value -> res.getString(R.string.finland_child_hint)
                Train.DirectionGroupEnum.INTERNATIONAL.value -> res.getString(R.string.international_child_hint)
                else -> ""
            }
        } ?: ""
    }

    fun onPartialRefundPositive(dlg: DialogFragment) {
        // Flags the tickets screen to reload its details before this page closes.
        TicketsViewModel.getInstance().setUpdateDetails(true)
        // dismiss() on a DialogFragment after its state is saved throws IllegalStateException, so
        // it is only called while the dialog is added, visible and not state-saved.
        dlg.takeIf { it.isAdded && it.isVisible && !it.isStateSaved }?.dismiss()
        navigation?.close()
    }

    /**
     * Validates in order, first the document number and then the selection, showing one error and
     * stopping at the first failure. A valid request then fetches the amount or posts the refund.
     */
    fun refund(context: Context, docNumber: String) {
        this.docNumber = docNumber
        if (docNumber.isEmpty()) {
            viewModel.setDocumentNumberError(context.getString(R.string.document_number_error))
            return
        }
        if (viewModel.checkedBlanksIds == null || viewModel.checkedBlanksIds!!.isEmpty()) {
            viewModel.setRefundTicketsError(context.getString(R.string.select_tickets_error))
            return
        }
        // The refund amount is requested first; the refund itself is posted once the amount is known
        val refundAmount = viewModel.refundAmount
        // The key comes from the same request builder that getRefund uses, so it matches the key
        // addRefund stores the fetched amount under.
        val refundKey = getKeyForRefundRequest(getRefundRequestFromCheckedBlanks(docNumber))
        // With no stored amount for this selection the amount is fetched; otherwise the refund is
        // posted. The first tap with a selection therefore fetches the amount and the next tap
        // posts, while changing the selection changes the key and fetches again.
        val amountUnknown = if (isMkl()) refundAmount[refundKey] == null else refundAmount[refundKey] == null
        if (amountUnknown) getRefund(this.docNumber)
        else putRefund(this.docNumber)
    }

    /**
     * Amount-request subscriptions, kept so that processGetRefundError can cancel those still
     * running when the server returns an error message.
     */
    private val getRefundDisposableList: MutableList<Disposable> = mutableListOf()

    /**
     * Hides any snackbar and does nothing when no blanks are checked. While the request runs the
     * loader is shown, a Success stores the amount through addRefund, and a Failure goes to
     * processGetRefundError. Errors reaching onError are dropped.
     */
    fun getRefund(docNumber: String) {
        dismissSnackbar()
        val refundRequest = getRefundRequestFromCheckedBlanks(docNumber)
        if (refundRequest != null) {
            if (isMkl().not()) {
                getRefundDisposableList.add(orderCachedInteractor.getOrderRefundAmaunt(orderId, refundRequest)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe({
                        when (it) {
                            is Resource.Loading -> viewModel.showLoader = Pair(true, MTicketingApplication.INSTANCE.getString(R.string.get_amount_loader_text))
                            is Resource.Success -> addRefund(refundRequest, it.data)
                            is Resource.Failure -> processGetRefundError(it)
                        }
                    }, { }))
            } else {
                getRefundDisposableList.add(orderCachedInteractor.getOrderRefundAmaunt(orderId, refundRequest)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe({
                        when (it) {
                            is Resource.Loading -> viewModel.showLoader = Pair(true, MTicketingApplication.INSTANCE.getString(R.string.get_amount_loader_text))
                            is Resource.Success -> addRefund(refundRequest, it.data)
                            is Resource.Failure -> processGetRefundError(it)
                        }
                    }, { }))
            }
        }
    }

    /**
     * The loader is always hidden first. An HTTP error with a server message shows that message
     * and cancels pending amount requests, and an HTTP error without one only hides the loader.
     */
    private fun processGetRefundError(res: Resource.Failure<RefundAmount?>) {
        viewModel.showLoader = Pair(false, "")

        when (val exception = res.exception) {
            is MTException.HttpException -> {
                exception.serverMessage?.let {
                    viewModel.setRefundTicketsError(it.message)
                    getRefundDisposableList.forEach { disposable ->
                        if (disposable.isDisposed.not()) disposable.dispose()
                    }
                }
            }

            is MTException.UserNotAuthorizedException,
            is MTException.TokenExpiredException -> {
                // Authorisation failures open the orders page with true and close this page.
                navigation?.open(PageOrdersNavigationUnit(true))
                navigation?.close()
            }
        }
    }

    /**
     * Returns null when nothing is checked. Ids are added in descending order, so checked [5, 20,
     * 7] become 20, 7, 5 and the key is "2075".
     */
    fun getRefundRequestFromCheckedBlanks(docNumber: String): RefundRequest? {
        val blankIds = viewModel.checkedBlanksIds
        if (blankIds == null || blankIds.isEmpty()) return null

        val request = RefundRequest()
        request.documentNumber = docNumber
        blankIds.sortedDescending().forEach {
            request.addBlankIdsItem(it)
        }

        return request
    }

    /**
     * Refund-post subscriptions, disposed all together when a post fails.
     */
    private val putRefundDisposableList: MutableList<Disposable> = mutableListOf()

    /**
     * Posts the refund for the checked blanks. While it runs a loader with the return text is
     * shown, a Success hands off to handlePutRefundResult, and a Failure goes to
     * processPutRefundError.
     */
    fun putRefund(docNumber: String) {
        dismissSnackbar()
        val refundRequest = getRefundRequestFromCheckedBlanks(docNumber)
        if (refundRequest != null) {

            if (isMkl().not()) {
                putRefundDisposableList.add(orderCachedInteractor.postOrderRefundAmaunt(orderId, refundRequest)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe({
                        when (it) {
                            is Resource.Loading -> viewModel.showLoader =
                                Pair(
                                    true,
                                    MTicketingApplication.INSTANCE.getString(R.string.return_ticket_loader_text)
                                )
                            is Resource.Success -> handlePutRefundResult(it)
                            is Resource.Failure -> processPutRefundError(it)
                        }
                    }, { }))
            } else {
                putRefundDisposableList.add(orderCachedInteractor.postOrderRefundAmaunt(orderId, refundRequest)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe({
                        when (it) {
                            is Resource.Loading -> viewModel.showLoader =
                                Pair(
                                    true,
                                    MTicketingApplication.INSTANCE.getString(R.string.return_ticket_loader_text)
                                )
                            is Resource.Success -> handlePutRefundResult(it)
                            is Resource.Failure -> processPutRefundError(it)
                        }
                    }, { }))
            }
        }
    }

    /**
     * Cancels every post subscription and hides the loader. Authorisation failures navigate away
     * and return early; otherwise the server message is kept (null for non-HTTP errors) and the
     * order is reloaded.
     */
    private fun processPutRefundError(res: Resource.Failure<RefundAmount?>) {
        var error: ErrorMessage? = null

        putRefundDisposableList.forEach {
            if (!it.isDisposed) it.dispose()
        }

        viewModel.showLoader = Pair(false, "")
        when (val exception = res.exception) {
            is MTException.HttpException -> {
                error = exception.serverMessage
            }

            is MTException.UserNotAuthorizedException,
            is MTException.TokenExpiredException -> {
                navigation?.open(PageOrdersNavigationUnit(true))
                navigation?.close()
                return
            }
        }

        // Reload the order to see whether the refund is still being processed on the server
        orderCachedInteractor.updateOrderFlowable(orderId)
            .flatMap { orderCachedInteractor.getOrderFromCahche(orderId) }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                // Only a Success with non-null data replaces the stored order and is inspected
                // further.
                if (it is Resource.Success) {
                    if (it.data != null) {
                        order = it.data
                        order?.let { order ->
                            val orderItems = order.items.sortedBy { item -> item.train.departure.date }
                            // Uses the same date-sorted tab index as getTicket.
                            val tickets = orderItems[tabNumber].tickets
                            val checkedTickets = arrayListOf<OrderItemTicketDomainEntity>()
                            tickets.forEach { ticket ->
                                if (ticket.status == Ticket.StatusEnum.REFUNDING) {
                                    checkedTickets.add(ticket)
                                }
                            }
                            // If any ticket in the segment is still REFUNDING, the refunding
                            // dialog is shown instead of the server error.
                            if (checkedTickets.size > 0) {
                                viewModel.showRefundingDialog = Pair(true, MTicketingApplication.INSTANCE.getString(R.string.refund_ticket_in_progress))
                                viewModel.showLoader = Pair(false, "")
                            } else {
                                // With nothing refunding, the kept server message is shown if
                                // there is one; otherwise only the loader is hidden.
                                error?.let {
                                    viewModel.setRefundTicketsError(it.message)
                                    putRefundDisposableList.forEach { disposable ->
                                        if (disposable.isDisposed.not()) disposable.dispose()
                                    }
                                }
                                viewModel.showLoader = Pair(false, "")
                            }
                        }
                    }
                } else {
                    // Loading or Failure from the reload only hides the loader.
                    viewModel.showLoader = Pair(false, "")
                }
            }, {
                ThrowableHelper.logError(it, true)
                viewModel.showLoader = Pair(false, "")
            })
            .disposeOnDestroyWith(this)
    }

    /**
     * Runs after a successful post. It cancels any earlier order subscription, refreshes the
     * order, and on a Success with data reads it from the cache. A Success with null data becomes
     * a Failure carrying an InternalException.
     */
    private fun handlePutRefundResult(res: Resource<RefundAmount>) {
        disposeOrderDisposable()
        orderDisposable =
            orderCachedInteractor.updateOrderFlowable(orderId)
                .flatMap<Resource<OrderDomainEntity?>> {
                    when (it) {
                        is Resource.Loading -> toFlowable(Resource.Loading())
                        is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
                        is Resource.Success -> {
                            if (it.data == null) toFlowable<Resource<OrderDomainEntity?>>(
                                Resource.Failure<OrderDomainEntity?>(
                                    MTException.InternalException(Boolean::class.javaObjectType.canonicalName + " is null")
                                )
                            )
                            else orderCachedInteractor.getOrderFromCahche(orderId)
                        }
                    }
                }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ order ->
                    when (order) {
                        is Resource.Loading -> {}
                        is Resource.Success -> {
                            // Replaces the stored order even when the data is null.
                            this.order = order.data
                            var otherTicketsExist = false
                            order.data?.let { arrivedOrder ->

                                val orderItems = arrivedOrder.items.sortedBy { item -> item.train.departure.date }
                                val orderItem = orderItems[tabNumber]
                                val passengers = arrivedOrder.passengers
                                viewModel.passengers = passengers

                                var sum = 0.0
                                arrivedOrder.insurancePolicies.forEach { policy ->
                                    sum += (policy.price ?: 0.0)
                                }
                                val oneTicketInsurance = sum / orderItem.tickets.size

                                tickets.clear()
                                // Unlike getTicket, REFUNDING tickets stay in the list here.
                                // Refunded ones are removed from the checked ids, so the selection
                                // only holds tickets still shown.
                                orderItem.tickets.forEach { ticket ->
                                    if (ticket.status != Ticket.StatusEnum.REFUNDED && ticket.status != Ticket.StatusEnum.REFUNDED_SEATS) {
                                        val passenger = passengers.firstOrNull { it.id == ticket.passengerId }
                                        val ticketViewModel = TicketViewModelMapper.getTicketViewModel(resourceManager, ticket, passenger, arrivedOrder, oneTicketInsurance)
                                        tickets.add(ticketViewModel)
                                        // Set as soon as at least one ticket remains after the
                                        // refund.
                                        otherTicketsExist = true
                                    } else removeCheckedBlankId(ticket.blankId)
                                }

                                viewModel.directionGroup = orderItem.train.directionGroup
                                viewModel.wagons = orderItem.wagon
                                viewModel.tickets = tickets

                                // False is passed when no tickets remain in the segment, and null
                                // otherwise.
                                if (!otherTicketsExist) {
                                    OrdersViewModel.getInstance().setClearTicketsCacheAfterRefund(false)
                                } else OrdersViewModel.getInstance().setClearTicketsCacheAfterRefund(null)
                            }
                            // The second value tells the dialog whether tickets remain on this
                            // segment.
                            viewModel.showSuccessDialog = Pair(true, otherTicketsExist)
                            viewModel.showLoader =
                                Pair(
                                    false,
                                    ""
                                )

                            // Disposed after the first Success, so later emissions of the refresh
                            // are ignored.
                            disposeOrderDisposable()
                        }
                        is Resource.Failure -> {
                            // The post already succeeded, so a failed reload still shows the
                            // success dialog, with remaining tickets reported as true.
                            viewModel.showSuccessDialog = Pair(true, true)
                            viewModel.showLoader =
                                Pair(
                                    false,
                                    ""
                                )
                            disposeOrderDisposable()
                        }
                    }
                }, {
                    // Stream errors are logged, and the loader is hidden without showing any
                    // dialog.
                    ThrowableHelper.logError(it, true)
                    viewModel.showLoader =
                        Pair(
                            false,
                            ""
                        )
                    disposeOrderDisposable()
                })
    }

    /**
     * Does nothing when there is no subscription or it is already disposed, so repeated calls are
     * harmless.
     */
    fun disposeOrderDisposable() {
        if (orderDisposable != null && !orderDisposable!!.isDisposed) orderDisposable!!.dispose()
    }

    /**
     * A null amount or request leaves the map untouched. Otherwise the amount is stored under the
     * selection key and the map is assigned back, so the setter runs.
     */
    private fun addRefund(refundRequest: RefundRequest?, refund: RefundAmount?) {
        if (refund == null) return
        if (refundRequest == null) return
        val refunds = viewModel.refundAmount
        refunds[getKeyForRefundRequest(refundRequest)] = refund
        viewModel.refundAmount = refunds
    }

    /**
     * True when the selected wagon's interServiceClass equals "1/1" ignoring case, or when its vip
     * field is not null. With no selected wagon it is false.
     */
    fun isMkl(): Boolean {
        val wagon: WagonDataEntity? = viewModel.selectedWagonsLiveData.value
        return wagon != null && (wagon.interServiceClass.compareTo("1/1", true) == 0 ||
                wagon.vip != null)
    }
}
