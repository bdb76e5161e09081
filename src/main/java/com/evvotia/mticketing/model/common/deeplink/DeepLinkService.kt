/*
 * Routes incoming deep links to handlers by an exact type key, after saving any referrer found in
 * the URI. The constructor registers a single DeepLinkOrder under DL_ORDERDETAILS. Any other type,
 * including DL_ORDERS, finds no handler and does nothing beyond storing the referrer.
 */
package com.evvotia.mticketing.model.common.deeplink

import android.net.Uri

import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository
import com.evvotia.mticketing.view.mvp.base.NavigationUnit

class DeepLinkService(
orderCachedRepository: OrderCachedRepository,
analyticsService: AnalyticsService,
additionalDataRepository: AdditionalDataRepository,
private val ufsInPreferencesDataStorage: UfsInPreferencesDataStorage,
schedulersProvider: SchedulersProvider,
authorizationRepository: AuthorizationRepository
) {

    companion object {
        /**
         * These keys are scheme-less path suffixes, and the type passed to handle must equal one
         * of them exactly.
         */
        const val DL_ORDERS = "://e-ticket/orders"
        const val DL_ORDERDETAILS = "://e-ticket/orderDetails"
    }

    /**
     * Lookup is by exact string, so "://e-ticket/orderDetails/" with a trailing slash does not
     * match.
     */
    private val handlers = HashMap<String, DeepLink>()

    init {

        handlers[DL_ORDERDETAILS] =
            DeepLinkOrder(
                orderCachedRepository,
                analyticsService,
                additionalDataRepository,
                schedulersProvider,
                authorizationRepository
            )
    }

    private fun getActionParam(deepLink: Uri?): String? {
        return deepLink?.getQueryParameter("scr_pushparam")
    }

    /**
     * When both parameters are present, "referrer" wins, and "ref_pushparam" is read only when
     * "referrer" is absent.
     */
    private fun getReferrerParam(deepLink: Uri?): String? {
       return deepLink?.getQueryParameter("referrer")
           ?: deepLink?.getQueryParameter("ref_pushparam")
    }

    /**
     * The referrer is stored together with the current epoch milliseconds under "refDate", so
     * later reads can tell when it was captured.
     */
    private fun setReferrer(ref: String?) {
        ufsInPreferencesDataStorage.save("referrer", ref)
        ufsInPreferencesDataStorage.setLong("refDate", System.currentTimeMillis())
    }

    fun handle(type: String, uri: Uri?, nav: (NavigationUnit<*>) -> Unit) {

        // The referrer is saved before dispatch, whether or not the type has a registered handler.
        getReferrerParam(uri)?.let { setReferrer(it) }

        type.let {
            // An unregistered type returns null here, so the call is skipped silently.
            handlers[it]?.handle(uri, nav)
        }
    }
}
