/*
 * Loads one tab's subscriptions from the repository and lets the user reactivate an inactive one,
 * writing the results into the shared SubscriptionsViewModel. Each repository call returns a
 * stream of Resource states: Loading turns on a progress flag, Success updates the lists, and
 * Failure leads to an error message or, on tab 0, an authorization prompt. Requests subscribe on
 * the io scheduler and observe on the ui scheduler, so the view model and the Toast are handled
 * there. The list loads on first creation, again on refresh, and again after a successful
 * re-authorization.
 */
package com.evvotia.common.view.pages.subscriptions.fragments

import android.widget.Toast
import com.evvotia.common.R
import com.evvotia.common.api18.model.LuckyRequest
import com.evvotia.common.api18.model.LuckyRequests
import com.evvotia.common.domain.models.SubscriptionViewModel
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.mapper.subscription.SubscriptionMapper
import com.evvotia.common.model.repository.lucky.LuckyRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.SearchNavigationUnit
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.view.pages.subscriptions.viewmodel.SubscriptionsViewModel

class SubscriptionsTabPresenter(
        private val schedulersProvider: SchedulersProvider,
        private val repository: LuckyRepository,
        private val errorHandler: ErrorHandler,
        private val tabIndex: Int
) : BasePresenter<BaseStateModel, SubscriptionsViewModel>() {

    // Tab 0 lists active subscriptions, any other tab the inactive ones
    private val status: LuckyRequest.LuckyRequestStatusEnum
        get() = if (tabIndex == 0) LuckyRequest.LuckyRequestStatusEnum.ACTIVE else LuckyRequest.LuckyRequestStatusEnum.INACTIVE

    /**
     * A null subscription is ignored. Otherwise the subscription is removed only from the inactive
     * list, because activation moves it out of that list.
     */
    internal fun updateViewModel(subscription: SubscriptionViewModel?) {
        if (subscription == null) return

        viewModel.removeFromInactiveSubscriptions(subscription)
    }

    /**
     * This uses the app's schedulers instead of the injected schedulersProvider. The
     * activationInProgress flag on the item tracks the request while it runs.
     */
    fun activateSubscription(subscription: SubscriptionViewModel) {
        val appSchedulers = app.schedulersProvider
        val activateRequest = repository.updateLucky(LuckyRequest.LuckyRequestStatusEnum.ACTIVE.value, subscription.id, subscription.mailingFrequencyType)
                .observeOn(appSchedulers.ui())
        activateRequest?.subscribeOn(appSchedulers.io())?.subscribe({ result ->
            when (result) {
                is Resource.Loading -> {
                    subscription.activationInProgress = true
                }
                is Resource.Success -> {
                    subscription.activationInProgress = false
                    updateViewModel(subscription)
                    Toast.makeText(appContext, app.getString(R.string.subscription_active), Toast.LENGTH_LONG).show()
                }
                is Resource.Failure -> {
                    subscription.activationInProgress = false
                    // Only offline and HTTP failures reach the user. Any other exception just
                    // clears the flag. A null HTTP message falls back to the fixed text.
                    when {
                        result.exception is MTException.OfflineException -> setOfflineError()
                        result.exception is MTException.HttpException -> setError(defaultValueIfNull((result.exception as MTException.HttpException).message, "Неизвестная ошибка"))
                    }
                }
            }
        }, { error ->
            ThrowableHelper.logError(error, true)
            // Errors thrown by the stream itself are logged before they are shown, separately from
            // Failure states.
            setError(error)
        })
    }

    /**
     * The tab index picks both the status to fetch and the list to replace. Tab 0 replaces
     * activeSubscriptions and every other tab replaces inactiveSubscriptions.
     */
    fun getSubscriptions() {
        val luckyRequestsRequest = repository.getLucky(status)
                .observeOn(schedulersProvider.ui())

        luckyRequestsRequest?.subscribeOn(schedulersProvider.io())?.subscribe({ result ->
            when (result) {
                is Resource.Loading -> {
                    viewModel.isProgress = true
                }
                is Resource.Success -> {
                    viewModel.isProgress = false

                    if (tabIndex == 0) {
                        // The mapper result may be null, so the list can become null and not
                        // empty.
                        viewModel.activeSubscriptions = with(SubscriptionMapper) { (result.data as LuckyRequests).map() }?.toMutableList()
                    } else {
                        viewModel.inactiveSubscriptions = with(SubscriptionMapper) { (result.data as LuckyRequests).map() }?.toMutableList()
                    }
                }
                is Resource.Failure -> {
                    viewModel.isProgress = false
                    // TokenExpiredException is matched by equality, not by type, next to the
                    // UserNotAuthorizedException type check.
                    when (result.exception) {
                        is MTException.HttpException -> setError(errorHandler.getStringFromException(result.exception))
                        is MTException.UserNotAuthorizedException,
                        MTException.TokenExpiredException -> if (tabIndex == 0) {
                            AuthorizationViewModel.getInstance().clearAuthProcess()
                            // One callback re-runs getSubscriptions. The other opens search and
                            // closes this screen.
                            showAuthorization(false, false, false, true, false, false, false, false, false, { getSubscriptions() }, {
                                navigation?.let {
                                    it.open(SearchNavigationUnit())
                                    it.close()
                                }
                            })
                        }
                        is MTException.InternalException -> result.exception.cause?.printStackTrace()
                        else -> setError(errorHandler.getStringFromException(result.exception))
                    }
                }
            }
        }, { error ->
            ThrowableHelper.logError(error, true)
            setError(error)
        })
    }

    fun gotoSearch() {
        navigation?.open(SearchNavigationUnit())
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        // The first load happens once, when the presenter is first created.
        getSubscriptions()
    }

    /**
     * This reloads the list unconditionally. It does not check whether the list is empty.
     */
    fun refreshIfEmpty() {
        getSubscriptions()
    }
}
