/*
 * Turns an order deep link into a rebuilt activity back stack once the user's authorization state
 * is known. handle drops a null URI, then subscribes to the application-wide authorization info on
 * the io scheduler and observes results on the main thread. A Success result goes to the
 * authorized path and a Failure to the not-authorized path. Each path posts a
 * remove-orders-by-status request to OrdersCacheService, reads the numeric idTrans query value,
 * and starts the splash parents, search and orders screens with that id as orderId.
 */
package com.evvotia.mticketing.model.common.deeplink

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.TaskStackBuilder

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.model.common.OrdersCacheService
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.navigation.PageOrdersNavigationUnit
import com.evvotia.mticketing.view.pages.orders.activity.OrdersActivity
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.mticketing.view.stages.splash.SplashActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DeepLinkOrder(
    private val orderCachedRepository: OrderCachedRepository,
    private val analyticsService: AnalyticsService,
    private val additionalDataRepository: AdditionalDataRepository,
    private val schedulersProvider: SchedulersProvider,
    private val authorizationRepository: AuthorizationRepository
): DeepLink {
    var d: Disposable? = null

    /**
     * The Disposable returned by subscribe is not stored, so the lint warning about an ignored
     * result is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun handle(uri: Uri?, navUnit: ((NavigationUnit<*>) -> Unit)) {
        if(uri == null) return

        MTicketingApplication.INSTANCE.getAuthorizationRepository().getAuthInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Loading emissions are skipped, and only Success or Failure start navigation, so
                // each terminal emission from the stream launches the stack once.
                if (it !is Resource.Loading) {
                    if (it is Resource.Success) {
                        it.toString()
                        getAuthorizedPendingIntent(MTicketingApplication.INSTANCE, uri)

                    } else if (it is Resource.Failure) {
                        it.toString()
                        getNotAuthorizedPendingIntent(MTicketingApplication.INSTANCE, uri)
                    }
                }
            }, Throwable::printStackTrace)
    }

    /**
     * The raw idTrans value is converted to a Long, so "?idTrans=123" yields 123L. A missing
     * parameter yields null, and a non-numeric value such as "abc" makes toLong throw
     * NumberFormatException.
     */
    private fun getIdTransParamL(deepLink: Uri?) = deepLink?.getQueryParameter("idTrans")?.toLong()
    private fun getIdTransParam(deepLink: Uri?) = deepLink?.getQueryParameter("idTrans")

    /**
     * Starts the activities directly and returns nothing, rather than building an intent for later
     * use.
     */
    private fun getAuthorizedPendingIntent(context: Context, deepLink: Uri?) {
        OrdersCacheService.postRemoveOrdersByStatus(true)
        OrdersCacheService.postRemoveOrdersByStatus(true)

        val threadId = getIdTransParamL(deepLink)
        // When idTrans is absent, nothing is started and the user stays where they are.
        threadId?.let { id ->
            val ordersPageIntent = Intent(context, OrdersActivity::class.java).apply {
                putExtra(
                    PageOrdersNavigationUnit.EXTRA_DATA,
                    PageOrdersNavigationUnit.PageOrdersNavigationData().apply {
                        // These flags mark the orders screen as opened from a deep link, and
                        // orderId carries the parsed idTrans.
                        fromDeeplink = true
                        isCalledFromDrawer = true
                        orderId = id
                    })
            }

            // The stack holds the manifest-declared parent chain of SplashActivity, then
            // SearchActivity, then OrdersActivity, so Back from orders returns to search.
            // startActivities replaces the current task with this stack.
            TaskStackBuilder.create(context).apply {
                addParentStack(SplashActivity::class.java)
                addNextIntent(Intent(context, SearchActivity::class.java))
                addNextIntent(ordersPageIntent)
            }.startActivities()
        }
    }

    /**
     * Builds the same three-level stack with the same extras as the authorized path.
     */
    private fun getNotAuthorizedPendingIntent(context: Context, deepLink: Uri?) {
        OrdersCacheService.postRemoveOrdersByStatus(true)
        OrdersCacheService.postRemoveOrdersByStatus(true)

        val threadId = getIdTransParamL(deepLink)
        threadId?.let { id ->
            TaskStackBuilder.create(context).apply {
                addParentStack(SplashActivity::class.java)
                addNextIntent(Intent(context, SearchActivity::class.java))
                addNextIntent(
                    Intent(context, OrdersActivity::class.java).apply {
                    putExtra(
                        PageOrdersNavigationUnit.EXTRA_DATA,
                        PageOrdersNavigationUnit.PageOrdersNavigationData().apply {
                            fromDeeplink = true
                            isCalledFromDrawer = true
                            orderId = id
                        })
                })
            }.startActivities()
        }

    }
}
