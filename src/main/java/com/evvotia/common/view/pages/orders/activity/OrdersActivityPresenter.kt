/*
 * Drives the orders screen: on first creation it resets the view model, checks whether the user
 * holds a non-empty auth token and writes that flag into the three order list scenarios, and, when
 * opened from a deep link with an order id, fetches that ticket and navigates to it. Dependencies
 * arrive through setters and are read with !!, so each one used must be set before onFirstCreate
 * runs. Network work is subscribed on the io scheduler and observed on the ui scheduler, and
 * subscriptions are tied to the presenter's lifetime.
 */
package com.evvotia.common.view.pages.orders.activity

import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.repository.orders.Scenario.ONLY_PRE_BOOKING
import com.evvotia.common.model.repository.orders.Scenario.ONLY_TICKET
import com.evvotia.common.model.repository.orders.Scenario.ONLY_TICKET_PRE_BOOKING
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.navigation.TicketsNavigationUnit
import com.evvotia.common.view.pages.orders.viewmodel.OrdersViewModel
import io.reactivex.disposables.Disposable

class OrdersActivityPresenter : BasePresenter<OrdersActivityStateModel, OrdersViewModel>() {

    /**
     * Holds the running ticket request so that a new call to getTicketFromApi can cancel it first;
     * at most one ticket request is live at a time.
     */
    var ticketDisposable: Disposable? = null

    private var authorizationInteractor: AuthorizationInteractorImpl? = null

    private var userInteractor: UserInteractor? = null

    private var orderCachedInteractor: OrderCachedInteractor? = null

    private var schedulersProvider: SchedulersProvider? = null

    private var errorHandler: ErrorHandler? = null

    fun setAuthorizationInteractor(authorizationInteractor: AuthorizationInteractorImpl) {
        this.authorizationInteractor = authorizationInteractor
    }

    fun setUserInteractor(userInteractor: UserInteractor) {
        this.userInteractor = userInteractor
    }

    fun setOrderCachedInteractor(orderCachedInteractor: OrderCachedInteractor) {
        this.orderCachedInteractor = orderCachedInteractor
    }

    fun setSchedulersProvider(schedulersProvider: SchedulersProvider) {
        this.schedulersProvider = schedulersProvider
    }

    fun setErrorHandler(errorHandler: ErrorHandler) {
        this.errorHandler = errorHandler
    }

    /**
     * Maps the auth result to one flag: Success with a non-empty token gives true; a null data,
     * null token or empty token gives false, as do Failure and a stream error. Loading is ignored,
     * so the flags keep their earlier values until a final result arrives.
     */
    private fun checkAuth() {
        autoDispose(
            authorizationInteractor!!.getAuthorizationInfo()
                .observeOn(schedulersProvider!!.ui())
                .subscribeOn(schedulersProvider!!.io())
                .subscribe({
                    when (it) {
                        is Resource.Loading -> {}
                        is Resource.Success -> {
                            setAuthorizationToOrders(it.data?.token?.isNotEmpty() == true)
                        }
                        is Resource.Failure -> setAuthorizationToOrders(false)
                    }
                }, {
                    it?.printStackTrace()
                    setAuthorizationToOrders(false)
                })
        )
    }

    /**
     * Keeps the first item of each scenario's pair and replaces only the second with the flag; for
     * example (list, false) becomes (list, true) after a valid token, and a null pair becomes
     * (null, true).
     */
    private fun setAuthorizationToOrders(isAuthorized: Boolean) {
        viewModel.setOrderList(ONLY_TICKET, true, Pair(viewModel.getOrderList(ONLY_TICKET, true)?.first, isAuthorized))
        viewModel.setOrderList(ONLY_PRE_BOOKING, true, Pair(viewModel.getOrderList(ONLY_PRE_BOOKING, true)?.first, isAuthorized))
        viewModel.setOrderList(ONLY_TICKET_PRE_BOOKING, true, Pair(viewModel.getOrderList(ONLY_TICKET_PRE_BOOKING, true)?.first, isAuthorized))
    }

    /**
     * Cancels any earlier request, then either stops offline or loads the order and opens it; a
     * retry after sign-in re-enters here and so cancels the request that triggered it.
     */
    fun getTicketFromApi(orderId: Long) {
        ticketDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        // When offline, no request is made; the error is shown and the preloader hidden at once.
        if (!app.networkHelper.isConnected("OrdersActivityPresenter")) {
            setError(MTException.OfflineException as Throwable)
            viewModel.setShowFullScreenPreloaderForDeepLink(false)
            return
        }
        // Every failed Resource, including those for the sign-in prompts, ends by hiding the
        // preloader below.
        ticketDisposable = orderCachedInteractor!!.getOrderFromApiFlowable(ONLY_TICKET, orderId)
            .subscribeOn(schedulersProvider!!.io())
            .observeOn(schedulersProvider!!.ui())
            ?.subscribe({
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        it.data?.let { order ->
                            openOrderFromDeeplink(order)
                        }
                    }
                    is Resource.Failure -> {
                        when (it.exception) {
                            // after a successful sign-in the request is repeated
                            is MTException.UserNotAuthorizedException -> {
                                // Both auth cases open the sign-in prompt with this method as the
                                // retry callback, so the same order id is fetched again after
                                // signing in.
                                showAuthorization(false, true) { getTicketFromApi(orderId) }
                            }
                            is MTException.TokenExpiredException -> {
                                showAuthorization(false, true) { getTicketFromApi(orderId) }
                            }
                            is MTException.HttpException -> {
                                // The message is chosen in layers: the exception's message, then
                                // the server message, then the fixed text, each wrapped in
                                // defaultValueIfNull.
                                val exception = it.exception as MTException.HttpException
                                if (exception.code == 404) {
                                    setError(
                                        exception.message.defaultValueIfNull(
                                            exception.serverMessage?.message.defaultValueIfNull(
                                                "Билет не найден"
                                            )
                                        )
                                    )
                                } else if (exception.code == 400) {
                                    setError(
                                        exception.message.defaultValueIfNull(
                                            exception.serverMessage?.message.defaultValueIfNull(
                                                "Билет не найден"
                                            )
                                        )
                                    )
                                } else {
                                    setError(
                                        exception.message.defaultValueIfNull(
                                            exception.serverMessage?.message.defaultValueIfNull(
                                                "Неизвестная ошибка"
                                            )
                                        )
                                    )
                                }
                            }
                            else -> {
                                // Other failures show the cause's message rather than the
                                // exception's own.
                                setError(it.exception.cause?.message.defaultValueIfNull("Неизвестная ошибка"))
                            }
                        }
                        viewModel.setShowFullScreenPreloaderForDeepLink(false)
                    }
                }
            }, {
                // A stream error only hides the preloader and logs; no error is shown to the user.
                viewModel.setShowFullScreenPreloaderForDeepLink(false)
                ThrowableHelper.logError(it, true)
            })
        // Binds the request to the presenter so it is cancelled on destroy.
        ticketDisposable?.disposeOnDestroyWith(this)
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        // Defaults are set first so that later asynchronous writes, such as the auth flags, land
        // on the reset state.
        viewModel.setDefaults()
        checkAuth()

        // The preloader is shown only for deep-link launches and hidden again by the ticket
        // request's ending paths.
        navigation?.getData(PageOrdersNavigationUnit())?.let {
            viewModel.setShowFullScreenPreloaderForDeepLink(it.isFromDeeplink)
            if (it.isFromPush) {
                // Sends a payload such as "orderId:42" for a push launch.
                app.eventStreamerRepository?.sendPushSuccessBuyEventPayload("orderId:" + it.orderId.defaultValueIfNull())
            }
            // An order id of -1 skips the fetch, so the preloader stays as set above.
            if (it.isFromDeeplink && it.orderId != -1L) {
                getTicketFromApi(it.orderId)
            }
        }
    }

    fun onOfflineOrdersDismiss() {
        sendStateModel(stateModel.copy(showOrdersOfflineError = false))
    }

    fun openOrderFromDeeplink(order: OrderDomainEntity) {
        // With no navigation, nothing is opened and the preloader is left as it was.
        navigation?.let {
            // The second argument is true for an order of one segment, as the orders list passes it.
            val unit = TicketsNavigationUnit()
            unit.setOrderViewModel(
                order.id,
                order.items.size < 2,
                false,
                false,
                false,
                true,
                ONLY_TICKET
            )
            it.open(unit)
            viewModel.setShowFullScreenPreloaderForDeepLink(false)
        }
    }

}
