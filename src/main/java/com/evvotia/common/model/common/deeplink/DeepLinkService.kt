/*
 * Routes an incoming deep link to a handler chosen by a type string, after first storing any
 * referrer the link carries. The constructor builds the handler table, which holds only a
 * DeepLinkOrder under DL_ORDERDETAILS, and handle saves the referrer before it dispatches.
 */
package com.evvotia.common.model.common.deeplink

import android.net.Uri
import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.orders.OrdersRepository
import com.evvotia.common.mvp.base.NavigationUnit

class DeepLinkService(
    ordersRepository: OrdersRepository,
    analyticsService: AnalyticsService,
    additionalDataRepository: AdditionalDataRepository,
    private val ufsInPreferencesDataStorage: UfsInPreferencesDataStorage,
    schedulersProvider: SchedulersProvider,
    authorizationRepository: AuthorizationRepository
) {

    companion object {
        const val DL_ORDERDETAILS = "://e-ticket/orderDetails"
        const val DL_ORDERS = "://e-ticket/orders"
    }

    /**
     * Keys are link type strings matched exactly; a type without an entry, such as DL_ORDERS, only
     * gets its referrer saved.
     */
    private val handlers: HashMap<String, DeepLink> = HashMap()

    init {
        handlers[DL_ORDERDETAILS] =
            DeepLinkOrder(
                ordersRepository,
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
     * The referrer parameter wins over ref_pushparam: for ?referrer=a&ref_pushparam=b the result
     * is a.
     */
    private fun getReferrerParam(deepLink: Uri?): String? {
        return if (deepLink == null) {
            null
        } else {
            deepLink.getQueryParameter("referrer")
                ?: deepLink.getQueryParameter("ref_pushparam")
        }
    }

    /**
     * Stores the referrer, and the save time in milliseconds under refDate.
     */
    private fun setReferrer(ref: String?) {
        ufsInPreferencesDataStorage.save("referrer", ref)
        ufsInPreferencesDataStorage.setLong("refDate", System.currentTimeMillis())
    }

    fun handle(type: String, uri: Uri?, nav: (NavigationUnit<*>) -> Unit) {
        // The referrer is saved before the lookup, so it is recorded even when no handler matches.
        getReferrerParam(uri)?.let { setReferrer(it) }

        val deepLink = handlers[type]
        deepLink?.handle(uri, nav)
    }
}
