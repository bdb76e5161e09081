/*
 * The presenter runs the tickets screen. On first creation it reads navigation data. It either
 * maps an order already held in the view model or loads the order by id through the cached
 * interactor, then maps it into the view model and records the outbound and return transaction ids
 * in the state model. Tab changes update the current tab and keep each tab's scroll offset. The
 * three document actions take the active tab's transaction id and compare it with the order's own
 * id to choose between the order-level link and the first segment's link. They pass that link to
 * openLink, which navigates or clears progress when the link is empty.
 */
package com.evvotia.mticketing.view.pages.tickets.activity

import androidx.fragment.app.DialogFragment

import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.TrainOrderLinkType
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.mapper.order.OrderMapper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.navigation.FileNavigationUnit
import com.evvotia.mticketing.view.navigation.LinkNavigationUnit
import com.evvotia.mticketing.view.navigation.PageOrdersNavigationUnit
import com.evvotia.mticketing.view.navigation.TicketsNavigationUnit
import com.evvotia.mticketing.view.pages.tickets.viewmodel.TicketsActivityViewModel
import com.evvotia.mticketing.view.pages.tickets.viewmodel.TicketsViewModel

class TicketsActivityPresenter(
    private val orderCachedInteractor: OrderCachedInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val analyticsService: AnalyticsService,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler
) : BasePresenter<TicketsActivityStateModel, TicketsActivityViewModel>() {

    /**
     * This only clears the route progress flag. openFile and openLink reach it when their target
     * is null or empty, after they have already cleared the same flag.
     */
    fun linkError() {
        viewModel.routeProgress = false
    }

    internal fun setShowStateTicketReturnSeparatelyAlertDialog(isShow: Boolean) {
        viewModel.showTicketReturnSeparatelyAlertDialog = isShow
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel.setDefaults()
        navigation?.getData(TicketsNavigationUnit())?.let { ticketsScreenNavigationData ->
            if (ticketsScreenNavigationData.orderFromViewModel && viewModel.api_order != null) {
                viewModel.api_order?.let { mapOrderToViewModel(it) }
            } else {
                // isBackTabSelected maps to tab 1, otherwise tab 0. The link handlers use the same
                // indices to choose transactionIdObratno (tab 1) or transactionIdTuda (tab 0).
                viewModel.currentTab = if (ticketsScreenNavigationData.isBackTabSelected) 1 else 0
                stateModel.backToSearch = ticketsScreenNavigationData.backToSearch
                updateOrder(ticketsScreenNavigationData.orderId, ticketsScreenNavigationData.isFromPush)
            }
            // The state is sent on both branches, but only when navigation data exists at all.
            sendStateModel()
        }
    }

    fun onTabSelected(position: Int, tabScrollPos: Int) {
        // Re-selecting the current tab does nothing. The scroll offset is saved under the tab
        // being left before switching. scrollPos has two slots, so positions are expected to be 0
        // or 1.
        if (viewModel.currentTab != position) {
            stateModel.scrollPos[viewModel.currentTab] = tabScrollPos
            viewModel.currentTab = position
            // The tab is also mirrored into the shared TicketsViewModel instance, so both views
            // agree on the selected tab.
            TicketsViewModel.getInstance().currentTab = position
            sendStateModel()
        }
    }

    fun setCurrentTab(id: Int) {
        viewModel.currentTab = id
    }

    /**
     * The offset is stored for whichever tab is current at the moment of the call.
     */
    fun setScrollPos(scrollY: Int) {
        stateModel.scrollPos[viewModel.currentTab] = scrollY
    }

    fun showReturnTicketInfo() {
        viewModel.showReturnTicketInfo = true
    }

    fun onShowReturnTicketInfoOk(dlg: DialogFragment) {
        viewModel.showReturnTicketInfo = false
    }

    fun onShowReturnTicketInfoClosed(dlg: DialogFragment) {
        viewModel.showReturnTicketInfo = false
    }


    fun onChargeReport() { // Информация о справке о сервисном сборе
        viewModel.order?.let { order ->
            val transactionId: String? = if (viewModel.currentTab == 0) stateModel.transactionIdTuda else stateModel.transactionIdObratno
            // Nothing happens when the chosen id is null, for example on the return tab of an
            // order whose segment id was never set.
            transactionId.let { orderTransactionId ->
                if (orderTransactionId != null) {
                    stateModel.linkType = TrainOrderLinkType.SERVICE_CHARGE_CERT
                    sendStateModel()
                    // This is a case-insensitive comparison. On the outbound tab the id was copied
                    // from the order's own transactionId, so it matches and the order-level link
                    // is used. A non-matching id falls through to the first segment's link.
                    if (orderTransactionId.compareTo(defaultValueIfNull(order.transactionId), true) == 0) {
                        openLink(
                            viewModel.order?.serviceChargeCertLink ?: "",
                            TrainOrderLinkType.SERVICE_CHARGE_CERT,
                            "Справка о сервисном сборе"
                        )
                    } else {
                        // Only the first segment is consulted, matching how transactionIdObratno
                        // was filled in mapOrderToViewModel.
                        viewModel.order?.segmentedOrderViewModels?.let { segments ->
                            openLink(
                                segments[0]?.serviceChargeCertLink ?: "",
                                TrainOrderLinkType.SERVICE_CHARGE_CERT,
                                "Справка о сервисном сборе"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * This follows the same tab, id and segment selection as onChargeReport, but for the ticket
     * PDF link.
     */
    fun onETicket() { // Информация об электронном билете (PDF)
        viewModel.order?.let { order ->
            val transactionId: String? = if (viewModel.currentTab == 0) stateModel.transactionIdTuda else stateModel.transactionIdObratno
            transactionId.let { orderTransactionId ->
                if (orderTransactionId != null) {
                    stateModel.linkType = TrainOrderLinkType.TICKET_PDF
                    sendStateModel()
                    if (orderTransactionId.compareTo(defaultValueIfNull(order.transactionId), true) == 0) {
                        openLink(
                            defaultValueIfNull(viewModel.order?.ticketLink),
                            TrainOrderLinkType.TICKET_PDF,
                            "Билеты"
                        )
                    } else {
                        viewModel.order?.segmentedOrderViewModels?.let { segments ->
                            openLink(
                                segments[0]?.ticketLink ?: "",
                                TrainOrderLinkType.TICKET_PDF,
                                "Билеты"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * This follows the same tab, id and segment selection as onChargeReport, but for the receipt
     * link.
     */
    fun onKrs() { // Информация о квитанции
        viewModel.order?.let { order ->
            val transactionId: String? = if (viewModel.currentTab == 0) stateModel.transactionIdTuda else stateModel.transactionIdObratno
            transactionId.let { orderTransactionId ->
                if (orderTransactionId != null) {
                    stateModel.linkType = TrainOrderLinkType.KRS_PDF
                    sendStateModel()
                    if (orderTransactionId.compareTo(defaultValueIfNull(order.transactionId), true) == 0) {
                        openLink(
                            viewModel.order?.krsLink ?: "",
                            TrainOrderLinkType.KRS_PDF,
                            "Квитанция разных сборов"
                        )
                    } else {
                        viewModel.order?.segmentedOrderViewModels?.let { segments ->
                            openLink(
                                segments[0]?.krsLink ?: "",
                                TrainOrderLinkType.KRS_PDF,
                                "Квитанция разных сборов"
                            )
                        }
                    }
                }
            }
        }
    }

    fun goBack() {
        // Clearing the order means a later screen opened with orderFromViewModel loads the order
        // from the cache instead of reusing this one.
        viewModel.api_order = null
        // Screens opened from search return through the normal back action. Otherwise the orders
        // page is opened.
        if (stateModel.backToSearch) {
            super.onBackPressed()
        } else {
            navigation?.open(
                PageOrdersNavigationUnit(
                    false,
                    false,
                    true
                )
            )
        }
    }

    /**
     * Progress is cleared before the check, so an empty path only ends up in linkError.
     */
    fun openFile(filePath: String?) {
        viewModel.routeProgress = false
        if (!filePath.isNullOrEmpty()) {
            navigation?.open(
                FileNavigationUnit(
                    filePath = filePath
                )
            )
        } else {
            linkError()
        }
    }

    fun openLink(link: String?, linkType: TrainOrderLinkType, chooserTitle: String) {
        viewModel.routeProgress = false
        if (!link.isNullOrEmpty()) {
            navigation?.open(
                LinkNavigationUnit(
                    url = link.toString(),
                    linkType = linkType,
                    title = chooserTitle
                )
            )
        } else {
            linkError()
        }
    }

    fun updateOrder(orderId: Long, fromPush: Boolean) {
        // Results are observed on the UI scheduler, and the subscription is disposed together with
        // the presenter.
        orderCachedInteractor.getOrderFromCahche(orderId)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                { resource ->
                    when (resource) {
                        is Resource.Loading -> {
                        }
                        is Resource.Failure -> {
                            // Failures are not shown when the screen was opened from a push.
                            // Errors from the second callback are always shown.
                            if (!fromPush) {
                                setError(errorHandler.getStringFromException(resource.exception))
                            }
                        }
                        is Resource.Success -> {
                            // A null payload leaves the view model unchanged.
                            val orderEntity = resource.data as OrderDomainEntity?
                            orderEntity?.let { mapOrderToViewModel(it) }
                        }
                    }
                },
                {
                    setError(it)
                }
            ).disposeOnDestroyWith(this)
    }

    private fun mapOrderToViewModel(order: OrderDomainEntity) {
        val model = OrderMapper.mapToViewModel(resourceManager, order)
        viewModel.order = model
        // The outbound id comes from the order itself and the return id from its first segment.
        // With no segments, transactionIdObratno keeps its previous value.
        stateModel.transactionIdTuda = model.transactionId.toString()
        if (model.segmentedOrderViewModels.size > 0) {
            stateModel.transactionIdObratno =
                model.segmentedOrderViewModels[0].transactionId
        }
        sendStateModel()
    }
}
