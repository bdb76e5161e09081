/*
 * Presenter for the orders screen. It marks the order list active only when the stored
 * authorization has a token, and when the screen is opened from a deep link with an order id it
 * loads that order from the API and opens its ticket page. Dependencies arrive through setters and
 * are read with !!, so every setter must be called before onFirstCreate. The deep-link request
 * keeps its own disposable d, so a newer request cancels an older one, and each failure branch
 * clears the full-screen preloader.
 */
package com.evvotia.mticketing.view.pages.orders.activity

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.navigation.PageOrdersNavigationUnit
import com.evvotia.mticketing.view.navigation.TicketsNavigationUnit
import com.evvotia.mticketing.view.pages.orders.viewmodel.OrdersViewModel

import io.reactivex.disposables.Disposable

class OrdersActivityPresenter : BasePresenter<OrdersActivityStateModel, OrdersViewModel>() {
    //<editor-fold id="depends">
    private var authorizationInteractor: AuthorizationInteractorImpl? = null
    private var schedulersProvider: SchedulersProvider? = null
    private var userInteractor: UserInteractor? = null
    private var orderCachedInteractor: OrderCachedInteractor? = null
    private var errorHandler: ErrorHandler? = null

    fun setAuthorizationInteractor(authorizationInteractor: AuthorizationInteractorImpl) {
        this.authorizationInteractor = authorizationInteractor
    }

    fun setSchedulersProvider(schedulersProvider: SchedulersProvider) {
        this.schedulersProvider = schedulersProvider
    }

    fun setUserInteractor(userInteractor: UserInteractor) {
        this.userInteractor = userInteractor
    }

    fun setOrderCachedInteractor(orderCachedInteractor: OrderCachedInteractor) {
        this.orderCachedInteractor = orderCachedInteractor
    }

    fun setErrorHandler(errorHandler: ErrorHandler) {
        this.errorHandler = errorHandler
    }
    //</editor-fold>

    //отдельный дисп для тикета от диплинка, чтобы отменять старый, если пришел новый диплинк
    var d: Disposable? = null

    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel.setDefaults()
        // Authorization is checked asynchronously, so deep-link handling below starts without
        // waiting for the authorization result.
        checkAuth()
        navigation?.let { nav ->
            nav.getData(PageOrdersNavigationUnit())?.let {
                viewModel.showFullScreenPreloaderForDeepLink = it.isFromDeeplink
                // An orderId of -1 skips the request, and so does a launch that is not from a deep
                // link; the preloader flag is still set from isFromDeeplink first.
                if (it.isFromDeeplink &&  it.orderId != -1L) {
                    getTicketFromApi(it.orderId)
                }
            }
        }


    }

    /**
     * Only the second element of ordersListActive changes; the first is kept. It is true only for
     * Success with a non-null, non-empty token, so a token of "" gives false. Failure and stream
     * errors give false, and Loading leaves the flag unchanged.
     */
    private fun checkAuth(){
        autoDispose(
            authorizationInteractor!!.getAuthorizationInfo()
                .observeOn(schedulersProvider!!.ui())
                .subscribeOn(schedulersProvider!!.io())
                .subscribe({
                    when (it) {
                        is Resource.Loading -> {

                        }
                        is Resource.Success -> {
                                viewModel.ordersListActive = Pair(viewModel.ordersListActive?.first, !it.data?.token.isNullOrEmpty())
                        }
                        is Resource.Failure -> {
                                viewModel.ordersListActive = Pair(viewModel.ordersListActive?.first, false)
                        }
                    }
                }, {
                    it.printStackTrace()
                    viewModel.ordersListActive = Pair(viewModel.ordersListActive?.first, false)
                }))
    }

    private fun initData(isAuthorized: Boolean) {

    }

    //<editor-fold id="onlineOrdersTabPresenter">
    fun getTicketFromApi(orderId: Long) {
        // Disposing the previous subscription stops an older deep-link response from opening a
        // page after a newer deep link arrived.
        d?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // When offline, no request is made: the offline error is shown and the preloader is hidden
        // right away.
        if (!Utils.isOnline(MTicketingApplication.instance)) {
            setError(MTException.OfflineException)
            viewModel.showFullScreenPreloaderForDeepLink = false
            return
        }

        val flR = orderCachedInteractor!!.getOrderFromApiFlowable(orderId)
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())

        // The stream may emit Loading before a final Success or Failure. Loading changes nothing,
        // so the preloader stays visible until one of those arrives.
        d =
                flR.subscribe({
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            it.data?.let {
                                openOrderFromDeeplink(it)
                            }
                        }
                        is Resource.Failure -> {
                            // Both authorization failures open the authorization screen with a
                            // retry callback. The retry calls this method again with the same
                            // orderId, which first disposes the current subscription.
                            when (val ex = it.exception) {
                                is MTException.UserNotAuthorizedException -> {
                                    showAuthorization(false, showComment = true, refreshTicketAction = {
                                        getTicketFromApi(orderId)
                                    })
                                }
                                is MTException.TokenExpiredException -> {
                                    showAuthorization(false, showComment = true, refreshTicketAction = {
                                        getTicketFromApi(orderId)
                                    })
                                }
                                is MTException.HttpException -> {
                                    when (ex.code) {
                                        404 -> {  //нет билета
                                            // Message precedence is the exception message, then
                                            // the server message, then fixed fallback text. The
                                            // 404 and 400 branches use the same fallback text.
                                            setError(
                                                ex.message.defaultValueIfNull(ex.serverMessage?.message
                                                    .defaultValueIfNull("Билет не найден"))
                                            )
                                        }
                                        400 -> {//неправильный ид
                                            setError(ex.message.defaultValueIfNull(ex.serverMessage?.message
                                                .defaultValueIfNull("Билет не найден")))
                                        }
                                        else -> {
                                            // Any other HTTP code uses the generic fallback text
                                            // instead.
                                            setError(ex.message.defaultValueIfNull(ex.serverMessage?.message
                                                .defaultValueIfNull("Неизвестная ошибка")))
                                        }
                                    }
                                }
                                else -> {
                                    // Non-HTTP failures show only the message of the cause, so an
                                    // exception without a cause message shows the generic text.
                                    setError(ex.cause?.message.defaultValueIfNull("Неизвестная ошибка"))
                                }
                            }

                            // This runs after every failure branch, the authorization ones
                            // included, so the preloader is hidden while the authorization screen
                            // is shown.
                            viewModel.showFullScreenPreloaderForDeepLink = false
                        }
                    }
                }, {
                    // A stream error only hides the preloader and logs the throwable, with no
                    // user-facing error.
                    viewModel.showFullScreenPreloaderForDeepLink = false
                    ThrowableHelper.logError(it, true)
                })
        // Besides the manual dispose on the next request, the subscription is also disposed when
        // the presenter is destroyed.
        d?.disposeOnDestroyWith(this)
    }
//</editor-fold>


    fun onOfflineOrdersDismiss() {
        // A copy with the offline-error flag cleared is sent, so other state fields are kept.
        sendStateModel(stateModel.copy(showOrdersOfflineError = false))
    }

    fun openOrderFromDeeplink(order: OrderDomainEntity){
        // Without navigation, no page opens and the preloader flag is not cleared.
        navigation?.let {
            val ordersViewModel = TicketsNavigationUnit()
            // isActiveOrder is true when items is null or empty and false otherwise, so an order
            // with one item opens as not active.
            ordersViewModel.setOrderViewModel(
                    orderId = order.id,
                    isActiveOrder = order.items?.isNullOrEmpty() ?: true,
                    fromOfflineTicket = false,
                    fromAddPassenger = false,
                    showPaymentOnCreate = false,
                    fromDeeplink = true
            )
            it.open(ordersViewModel)
            viewModel.showFullScreenPreloaderForDeepLink = false
        }
    }
}
