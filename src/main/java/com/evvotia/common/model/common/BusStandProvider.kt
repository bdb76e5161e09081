/*
 * Works out a booking-service stand from the host of the configured swagger URL and builds the bus
 * API and widget URLs from it. It also sorts WebView URLs under the app-assets origin into bus
 * page, bus search page and other assets. Each URL getter reads the config again on every call.
 */
package com.evvotia.common.model.common

import com.evvotia.common.data.IConfig

class BusStandProvider(val config: IConfig) {
    private fun getMobileServerDomain(masUrl: String): String {
        val urlEntitySeparatorRx = "http(s)?://|www\\.|/.*".toRegex()
        return urlEntitySeparatorRx.replace(masUrl, "")
    }

    private fun getMobileServerHostName(masUrl: String): String {
        val mobileServerDomain = getMobileServerDomain(masUrl)
        // Keeps only the first label, so "devmas01.host.example" gives "devmas01".
        return mobileServerDomain.split(".")[0]
    }

    /**
     * Preprod and stable hosts both map to "test", and any unknown host falls back to "develop".
     */
    private fun getSiteStandMappedByMobile(): String =
        when (getMobileServerHostName(config.getSwaggerUrl())) {
            "mas" -> "production"
            "devmas", "devmas01", "devmas02" -> "develop"
            "stablemas", "stablemas01", "stablemas02" -> "test"
            "preprodmas" -> "test"
            else -> "develop"
        }

    fun getBusApiUrl(): String {
        val stand = getSiteStandMappedByMobile()

        return if (stand == "production") "https://api.booking-service.example/api/v1"
        else "https://api-$stand.booking-service.example/api/v1"
    }

    fun getBusWidgetUrl(): String {
        val stand = getSiteStandMappedByMobile()

        return if (stand == "production") "https://spa.booking-service.example/bus-app/widget.js"
        else "https://spa-$stand.booking-service.example/bus-app/widget.js"
    }

    fun rewriteOnBusUrl(url: String?) = url?.replace("https://appassets.androidplatform.net/", "https://appassets.androidplatform.net/assets/bus.html")

    fun isBusSearchPage(url: String?): Boolean {
        // The whole URL must match; it may end in "#", "#/" or "/". A null URL becomes the empty
        // string and so never matches.
        val busUrlRegex = "https://appassets.androidplatform.net/assets/bus.html(#|#/|/)?".toRegex()

        return busUrlRegex.matches(url ?: "")
    }

    fun isBusPageHtml(url: String?) = url?.contains("/assets/bus.html") ?: false

    /**
     * True only for a non-null URL on the asset origin that does not contain the bus page path.
     */
    fun isBusAssetsUrlWithoutHtml(url: String?) = url?.contains("https://appassets.androidplatform.net") == true && !url.contains("/assets/bus.html")
}
