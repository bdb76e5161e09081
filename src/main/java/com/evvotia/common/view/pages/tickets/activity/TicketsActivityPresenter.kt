/*
 * Drives the tickets screen for one order. On first creation it reads the navigation data and
 * either maps an order already held in the view model or loads it from the cache. The mapped order
 * fills viewModel.order and gives the state model one transaction id per tab. The charge-report,
 * e-ticket and KRS actions use those ids to choose a link, then download and open the document.
 * The presenter also loads fiscal receipts and runs the prebooking purchase, which ends on the
 * booking confirmation screen; the link actions do nothing until an order has been mapped.
 */
package com.evvotia.common.view.pages.tickets.activity

import android.os.Build
import androidx.fragment.app.DialogFragment
import com.evvotia.common.R
import com.evvotia.common.api18.model.OfdLink
import com.evvotia.common.api18.model.OfdLinks
import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.domain.models.fromhessiantorefactor.TrainOrderLinkType
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.mapper.order.OrderMapper
import com.evvotia.common.model.repository.booking.BookingRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.BookingConfirmationNavigationUnit
import com.evvotia.common.view.navigation.FileNavigationUnit
import com.evvotia.common.view.navigation.LinkNavigationUnit
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.navigation.TicketsNavigationUnit
import com.evvotia.common.view.pages.tickets.adapters.ReceiptsAdapter
import com.evvotia.common.view.service.LinkDownloader
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsActivityViewModel
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsViewModel
import io.reactivex.disposables.Disposable

class TicketsActivityPresenter(
    private val orderCachedInteractor: OrderCachedInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val userSearchParamsService: UserSearchParamsService,
    private val bookingRepository: BookingRepository
) : BasePresenter<TicketsActivityStateModel, TicketsActivityViewModel>() {
    /**
     * Holds the running prebooking subscription. While it is non-null, buyPrebooking returns at
     * once, so only one purchase request runs at a time.
     */
    private var updateOrderDisposable: Disposable? = null

    /**
     * Отменить обновление статуса заказа
     */
    private fun disposeUpdateOrderDisposable() {
        // Setting the field back to null, and not only disposing it, is what lets buyPrebooking
        // start again. The isDisposed check avoids a second dispose of a subscription that has
        // already ended.
        if (updateOrderDisposable != null) {
            if (!updateOrderDisposable!!.isDisposed) {
                updateOrderDisposable!!.dispose()
            }
            updateOrderDisposable = null
        }
    }

    /**
     * Converts the domain order with OrderMapper and records two transaction ids: the main order's
     * in transactionIdTuda and the first segmented order's in transactionIdObratno. The link
     * actions later compare the current tab's id with viewModel.order.transactionId to decide
     * which of these two orders supplies the link.
     */
    private fun mapOrderToViewModel(order: OrderDomainEntity) {
        val orderViewModel: OrderViewModel = OrderMapper.mapToViewModel(resourceManager, order)
        viewModel.order = orderViewModel
        // A null transactionId stays null, so the tab-0 checks in the link actions stop early.
        stateModel.transactionIdTuda = orderViewModel.transactionId?.toString()
        // With no segmented orders, transactionIdObratno is left unchanged. The tab 1 link actions
        // then depend on whatever value it already held.
        if (orderViewModel.segmentedOrderViewModels.size > 0) {
            stateModel.transactionIdObratno =
                orderViewModel.segmentedOrderViewModels[0].transactionId
        }
        sendStateModel()
    }

    /**
     * Loading emissions leave the preloader shown. On Success the booking results are stored
     * through userSearchParamsService before the confirmation screen opens for the same orderId. A
     * Success without data still opens the confirmation.
     */
    fun buyPrebooking(scenario: Scenario, orderId: Long) {
        if (updateOrderDisposable != null)
            return
        viewModel.progressTitle = app.getString(R.string.prebooking_preloader_order_text)
        viewModel.inProgress = true
        updateOrderDisposable = bookingRepository.getOrderFlowable_forBooking(scenario, orderId)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { bookingResultResource ->
                    if (bookingResultResource is Resource.Loading) {
                    } else if (bookingResultResource is Resource.Success) {
                        viewModel.inProgress = false
                        val data: List<BookingResultModel>? = bookingResultResource.data
                        if (data != null) {
                            userSearchParamsService.storeBookingResult(data)
                        }
                        openBookingConfirmation(orderId)
                        // Disposing inside the subscriber's own callback ends the stream and
                        // clears the guard field, so a later buyPrebooking call can run.
                        disposeUpdateOrderDisposable()
                    } else if (bookingResultResource is Resource.Failure) {
                        viewModel.inProgress = false
                        disposeUpdateOrderDisposable()
                    }
                },
                { throwable: Throwable? ->
                    ThrowableHelper.logError(
                        throwable!!,
                        true
                    )
                    // Neither this error path nor a Failure shows a message to the user. Both only
                    // hide the preloader and release the guard.
                    viewModel.inProgress = false
                    disposeUpdateOrderDisposable()
                })
    }

    /**
     * receiptsProgress has three states: true while loading, false once finished, and null after
     * an offline failure. The subscription is tied to the presenter's lifetime.
     */
    fun getReceipts(orderId: Long) {
        val receiptsDisposable = orderCachedInteractor.getOrderReceipts(orderId)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                { resource: Resource<OfdLinks>? ->
                    if (resource is Resource.Loading) {
                        viewModel.receiptsProgress = true
                    } else if (resource is Resource.Failure) {
                        val failure: Resource.Failure<OfdLinks> = resource
                        if (failure.exception is MTException.OfflineException) {
                            // An offline failure clears receiptsProgress to null rather than
                            // false, and also shows the error text.
                            viewModel.receiptsProgress = null
                            setError(errorHandler.getStringFromException(failure.exception))
                        } else if (failure.exception is MTException.HttpException) {
                            val code: Int? =
                                (failure.exception as MTException.HttpException).code
                            // An HTTP 400 counts as "no receipts" and shows the empty-receipts
                            // info with no error. For example, code 400 sets showEmptyReceiptsInfo
                            // to true, while code 500 or a null code shows the error text. Both
                            // end with receiptsProgress set to false.
                            if (code != null && code == 400) {
                                viewModel.showEmptyReceiptsInfo = true
                                viewModel.receiptsProgress = false
                            } else {
                                setError(errorHandler.getStringFromException(failure.exception))
                                viewModel.receiptsProgress = false
                            }
                        } else {
                            setError(errorHandler.getStringFromException(failure.exception))
                            viewModel.receiptsProgress = false
                        }
                    } else if (resource is Resource.Success) {
                        viewModel.receiptsProgress = false
                        // Each OfdLink becomes one ReceiptItem holding a Russian caption chosen by
                        // receipt type and the link's url, and a null type gives an empty caption.
                        // If data is null, viewModel.receipts is left as it was.
                        val items = ArrayList<ReceiptsAdapter.ReceiptItem>()
                        val success: Resource.Success<OfdLinks> = resource
                        val data = success.data
                        if (data != null) {
                            val ofdLinks: MutableList<OfdLink> = data.ofdLinks
                            for (ofdLink in ofdLinks) {
                                val typeStr: String
                                val type: OfdLink.TypeReceiptEnum? = ofdLink.typeReceipt
                                typeStr = if (type == null) {
                                    ""
                                } else when (type) {
                                    OfdLink.TypeReceiptEnum.PURCHASE -> "Чек на покупку"
                                    OfdLink.TypeReceiptEnum.REFUND -> "Чек на возврат"
                                    OfdLink.TypeReceiptEnum.REFUNDFEE -> "Чек на сбор за возврат"
                                }
                                items.add(ReceiptsAdapter.ReceiptItem(typeStr, ofdLink.url))
                            }
                            viewModel.receipts = items
                        }
                    }
                }) { throwable: Throwable -> setError(throwable) }
        receiptsDisposable.disposeOnDestroyWith(this)
    }

    /**
     * Возврат на предыдущий экран
     */
    fun goBack() {
        // Clearing api_order means a later onFirstCreate with orderFromViewModel set skips mapping
        // and loads the order from the cache instead.
        viewModel.api_order = null
        // backToSearch comes from the navigation data in onFirstCreate. When it is false, the
        // orders page is opened instead of the default back behaviour.
        if (stateModel.backToSearch) {
            super.onBackPressed()
        } else {
            navigation?.open(PageOrdersNavigationUnit(false, false, true))
        }
    }

    /**
     * Only hides the route preloader; no message is shown for a missing link or file.
     */
    fun linkError() {
        viewModel.routeProgress = false
    }

    /**
     * onETicket and onKrs follow the same steps as this action. Tab 0 uses transactionIdTuda and
     * any other tab uses transactionIdObratno. The link type is saved to state, and the id is
     * compared, ignoring case, with the main order's transactionId. A match uses the main order's
     * link; otherwise the first segmented order's link is used. For example, on tab 1 with id "B"
     * and an order transactionId of "A", segments[0].serviceChargeCertLink is opened.
     */
    fun onChargeReport() {
        if (viewModel.order == null) {
            return
        }
        val currentTransation: String?
        currentTransation = if (viewModel.currentTab == 0) {
            stateModel.transactionIdTuda
        } else {
            stateModel.transactionIdObratno
        }
        // A missing transaction id returns before linkType is stored or state is sent.
        if (currentTransation == null) return
        stateModel.linkType = TrainOrderLinkType.SERVICE_CHARGE_CERT
        sendStateModel()
        if (currentTransation.compareTo(viewModel.order?.transactionId.defaultValueIfNull(), true) == 0) {
            openLink(
                link = viewModel.order?.serviceChargeCertLink ?: "",
                TrainOrderLinkType.SERVICE_CHARGE_CERT,
                chooserTitle = "Справка о сервисном сборе"
            )
        } else {
            viewModel.order?.segmentedOrderViewModels?.let { segments ->
                openLink(
                    link = segments[0]?.serviceChargeCertLink ?: "",
                    TrainOrderLinkType.SERVICE_CHARGE_CERT,
                    chooserTitle = "Справка о сервисном сборе"
                )
            }
        }
    }

    /**
     * Picks the ticket PDF link in the same way as onChargeReport, including the tab-based choice
     * of transaction id.
     */
    fun onETicket() {
        if (viewModel.order == null) {
            return
        }
        val currentTransation: String?
        currentTransation = if (viewModel.currentTab == 0) {
            stateModel.transactionIdTuda
        } else {
            stateModel.transactionIdObratno
        }
        if (currentTransation == null) return
        stateModel.linkType = TrainOrderLinkType.TICKET_PDF
        sendStateModel()
        if (currentTransation.compareTo(viewModel.order?.transactionId.defaultValueIfNull(), true) == 0) {
            openLink(
                link = viewModel.order?.ticketLink.defaultValueIfNull(),
                TrainOrderLinkType.TICKET_PDF,
                chooserTitle = "Билеты"
            )
        } else {
            viewModel.order?.segmentedOrderViewModels?.let { segments ->
                openLink(
                    link = segments[0]?.ticketLink ?: "",
                    TrainOrderLinkType.TICKET_PDF,
                    chooserTitle = "Билеты"
                )
            }
        }
    }

    /**
     * Вызывается при первом запуске
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        // The view model is reset before the navigation data is read, so only the values set below
        // survive from the launch.
        viewModel.setDefaults()
        val navigation = navigation
        if (navigation != null) {
            val data = navigation.getData(TicketsNavigationUnit())
            if (data != null) {
                // When the order is already in the view model, it is mapped directly with no cache
                // request. In that branch the selected tab and backToSearch from the navigation
                // data are not applied.
                if (data.orderFromViewModel && viewModel.api_order != null) {
                    viewModel.api_order?.let { mapOrderToViewModel(it) }
                } else {
                    // isBackTabSelected selects tab 1; otherwise tab 0 is shown.
                    viewModel.currentTab = if (data.isBackTabSelected) 1 else 0
                    stateModel.backToSearch = data.backToSearch
                    updateOrder(data.scenario, data.orderId, data.isFromPush)
                }
                sendStateModel()
            }
        }
    }

    /**
     * Picks the KRS document link in the same way as onChargeReport.
     */
    fun onKrs() {
        if (viewModel.order == null) {
            return
        }
        val currentTransation: String?
        currentTransation = if (viewModel.currentTab == 0) {
            stateModel.transactionIdTuda
        } else {
            stateModel.transactionIdObratno
        }
        if (currentTransation == null) return
        stateModel.linkType = TrainOrderLinkType.KRS_PDF
        sendStateModel()
        if (currentTransation.compareTo(viewModel.order?.transactionId.defaultValueIfNull(), true) == 0) {
            openLink(
                link = viewModel.order?.krsLink ?: "",
                TrainOrderLinkType.KRS_PDF,
                chooserTitle = "Квитанция разных сборов"
            )
        } else {
            viewModel.order?.segmentedOrderViewModels?.let { segments ->
                openLink(
                    link = segments[0]?.krsLink ?: "",
                    TrainOrderLinkType.KRS_PDF,
                    chooserTitle = "Квитанция разных сборов"
                )
            }
        }
    }

    /**
     * Closing the return-info dialog and pressing OK on it have the same effect: the flag is
     * cleared so the dialog is not shown again.
     */
    fun onShowReturnTicketInfoClosed(dlg: DialogFragment) {
        viewModel.showReturnTicketInfo = false
    }

    fun onShowReturnTicketInfoOk(dlg: DialogFragment) {
        viewModel.showReturnTicketInfo = false
    }

    /**
     * Выбрана вкладка - сохраняем позицию скролла на старой вкладке
     * @param position Новая позиция
     * @param tabScrollPos текущая позиция скролла на вкладке, прошлая позиция
     */
    fun onTabSelected(position: Int, tabScrollPos: Int) {
        val stateModel = stateModel
        // Reselecting the current tab does nothing. Otherwise the scroll offset is saved under the
        // tab being left. For example, leaving tab 0 at offset 350 for tab 1 stores scrollPos[0] =
        // 350 before switching.
        if (viewModel.currentTab != position) {
            stateModel.scrollPos[viewModel.currentTab] = tabScrollPos
            viewModel.currentTab = position
            // The new tab is also copied into the TicketsViewModel instance returned by
            // getInstance.
            TicketsViewModel.getInstance().currentTab = position
            sendStateModel()
        }
    }

    /**
     * Открыть подтверждение бронирования
     */
    fun openBookingConfirmation(orderId: Long) {
        if (navigation != null) {
            // The confirmation opens as neither a transfer nor a prebooking and just closes on
            // cancel. The purchased orderId is passed as prepayOrderId.
            val task: BookingConfirmationNavigationUnit = BookingConfirmationNavigationUnit()
            val data = BookingConfirmationNavigationUnit.BookingConfirmationData()
            data.isTransfer = false
            data.isPreBooking = false
            data.justCloseOnCancel = true
            data.prepayOrderId = orderId
            task.setNavigationData(data)
            navigation!!.open(task)
        }
    }

    /**
     * Called when openLink's download succeeds. A null or empty path ends in linkError; any other
     * path opens in the file viewer.
     */
    fun openFile(filePath: String?) {
        viewModel.routeProgress = false
        if (filePath == null || filePath.length == 0) {
            linkError()
        } else {
            navigation?.open(FileNavigationUnit(filePath))
        }
    }

    fun openLink(
        link: String?, linkType: TrainOrderLinkType, chooserTitle: String
    ) {
        viewModel.routeProgress = false
        // A null or empty link only hides the preloader through linkError.
        if (link == null || link.length == 0) {
            linkError()
        } else {
            // The document is saved into Downloads/UFS_Tickets and shown from there; when it cannot
            // be saved, the link opens in a viewer instead. Storage permission is asked below API 29.
            val download = {
                viewModel.routeProgress = true
                LinkDownloader.downloadLink("${linkType.name}_${viewModel.order?.orderId}", link)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe({ if (it is Resource.Success) openFile(it.data) }, {
                        viewModel.routeProgress = false
                        navigation?.open(LinkNavigationUnit(link, linkType, chooserTitle))
                    }).disposeOnDestroyWith(this)
            }
            val activity = navigation?.activity as? BaseActivity<*, *, *>
            // When the navigation host is not a BaseActivity, the download starts at once with no
            // permission step. Otherwise, below API 29, the download lambda is passed as the
            // callback of checkStoregePermissions.
            if (activity == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) download() else activity.checkStoregePermissions(download)
        }
    }

    fun setCurrentTab(id: Int) {
        // Unlike onTabSelected, this neither saves the scroll offset nor sends the state model.
        viewModel.currentTab = id
    }

    /**
     * Сохраняем позицию скрола
     * @param scrollY позиция скрола
     */
    fun setScrollPos(scrollY: Int) {
        // The offset is stored under the current tab's index and reaches the view only on the next
        // sendStateModel.
        stateModel.scrollPos[viewModel.currentTab] = scrollY
    }

    /**
     * Вывод диалогового окна состояния о том, что возврат на текущий момент возможен только отдельным возвратом
     * @param isShow <code>true</code> показать, <code>false</code> скрыть
     */
    internal fun setShowStateTicketReturnSeparatelyAlertDialog(isShow: Boolean) {
        viewModel.showTicketReturnSeparatelyAlertDialog = isShow
    }

    fun showReturnTicketInfo() {
        viewModel.showReturnTicketInfo = true
    }

    /**
     * Загрузить заказ из кэша
     */
    fun updateOrder(scenario: Scenario, orderId: Long, fromPush: Boolean) {
        // Failures are shown only when the screen was not opened from a push. A Success without
        // data changes nothing, and a thrown error is always reported through setError.
        val orderDisposable = orderCachedInteractor.getOrderFromCahche(scenario, orderId)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                { orderResponse: Resource<OrderDomainEntity>? ->
                    if (orderResponse is Resource.Loading) {
                    } else if (orderResponse is Resource.Failure) {
                        if (!fromPush) {
                            setError(errorHandler.getStringFromException(orderResponse.exception))
                        }
                    } else if (orderResponse is Resource.Success) {
                        val order: OrderDomainEntity? =
                            orderResponse.data
                        if (order != null) {
                            mapOrderToViewModel(order)
                        }
                    }
                }) { throwable: Throwable -> setError(throwable) }
        orderDisposable.disposeOnDestroyWith(this)
    }
}
