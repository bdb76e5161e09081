/*
 * Opens the order screen for the order whose id comes from the link's idTrans query parameter.
 * handle reads the authorization state from the application's authorization repository on an IO
 * thread, then on the main thread picks one of two private methods by the result. Both methods
 * remove stored orders of three scenarios, parse idTrans as a Long and, when it is present, launch
 * a back stack ending in SearchActivity and then OrdersActivity with navigation data marked as
 * coming from a deep link. The repositories come from the application instance, not from the
 * constructor arguments.
 */
package com.evvotia.common.model.common.deeplink

import androidx.core.app.TaskStackBuilder
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.orders.OrdersRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.pages.orders.activity.OrdersActivity
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.splash.SplashActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DeepLinkOrder(
    private val ordersRepository: OrdersRepository,
    private val analyticsService: AnalyticsService,
    private val additionalDataRepository: AdditionalDataRepository,
    private val schedulersProvider: SchedulersProvider,
    private val authorizationRepository: AuthorizationRepository
) :
    DeepLink {

    /**
     * Application singleton whose repositories the handling path uses.
     */
    val app: MTicketingApplication = MTicketingApplication.INSTANCE

    var disposable: Disposable? = null

    private fun getIdTransParam(deepLink: Uri?): String?{
        return deepLink?.getQueryParameter("idTrans")
    }

    /**
     * A non-numeric idTrans makes toLong throw NumberFormatException; an absent one gives null.
     */
    private fun getIdTransParamL(deepLink: Uri?): Long?{
        return deepLink?.getQueryParameter("idTrans")?.toLong()
    }

    private fun getAuthorizedPendingIntent(context: Context, uri: Uri?){
        // The ONLY_TICKET, ONLY_PRE_BOOKING and ONLY_TICKET_PRE_BOOKING orders are removed before
        // the id check, so removal happens even when the link has no idTrans.
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_TICKET, true)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_PRE_BOOKING, true)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_TICKET_PRE_BOOKING, true)
        val idTrans: Long? = getIdTransParamL(uri)
        // Without an idTrans nothing is launched.
        idTrans?.let { idTransValue ->
            val intent = Intent(context, OrdersActivity::class.java)
            val nav = PageOrdersNavigationUnit.PageOrdersNavigationData()
            nav.isFromDeeplink = true
            nav.calledFromDrawer = true
            nav.orderId = idTransValue
            intent.putExtra(PageOrdersNavigationUnit.EXTRA_DATA, nav)

            // The back stack holds the parents declared for SplashActivity, then SearchActivity,
            // then the order screen on top, so going back from the order screen lands on search.
            TaskStackBuilder.create(context)
                .addParentStack(SplashActivity::class.java)
                .addNextIntent(Intent(context, SearchActivity::class.java))
                .addNextIntent(intent)
                .startActivities()
        }
    }

    /**
     * Same cleanup and same activity stack as getAuthorizedPendingIntent, so the authorization
     * outcome does not change what is launched.
     */
    private fun getNotAuthorizedPendingIntent(context: Context, uri: Uri?){
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_TICKET, true)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_PRE_BOOKING, true)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_TICKET_PRE_BOOKING, true)
        val idTrans: Long? = getIdTransParamL(uri)
        idTrans?.let { idTransValue ->
            TaskStackBuilder.create(context)
                .addParentStack(SplashActivity::class.java)
                .addNextIntent(Intent(context, SearchActivity::class.java))
                .addNextIntent(
                    Intent(context, OrdersActivity::class.java)
                        .putExtra(PageOrdersNavigationUnit.EXTRA_DATA,
                            PageOrdersNavigationUnit.PageOrdersNavigationData()
                                .also {
                                    it.isFromDeeplink = true
                                    it.calledFromDrawer = true
                                    it.orderId = idTransValue
                                })

                )
                .startActivities()
        }
    }

    // Opens the order screen once the authorization state is known
    @SuppressLint("CheckResult")
    override fun handle(uri: Uri?, navUnit: (NavigationUnit<*>) -> Unit) {
        // A null URI is ignored without querying authorization.
        if (uri == null) return

        // The returned Disposable is not kept, so the subscription cannot be cancelled from here
        // and runs until the source ends.
        MTicketingApplication.INSTANCE.authorizationRepository.getAuthInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({ authInfo ->
                when (authInfo) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        authInfo.toString()
                        // Success leads to the authorized path; for a link ending in ?idTrans=42,
                        // order 42 opens above search.
                        getAuthorizedPendingIntent(MTicketingApplication.INSTANCE, uri)
                    }
                    is Resource.Failure -> {
                        authInfo.toString()
                        // Failure leads to the unauthorized path; Loading emissions are ignored,
                        // so only Success or Failure launches anything.
                        getNotAuthorizedPendingIntent(MTicketingApplication.INSTANCE, uri)
                    }
                }
            },
                {
                    // Errors from the authorization stream are only printed, and navUnit is not
                    // called on any path.
                    it.printStackTrace()
                })
    }
}
