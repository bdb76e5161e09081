/*
 * Works out which server stand (production, develop or test) the app talks to and builds the bus
 * API and widget URLs for it. The swagger URL from the config is cut down to its first host label,
 * and that label picks the stand. Each public URL getter repeats this lookup on every call, so a
 * changed config value takes effect at once. The remaining methods classify and rewrite URLs on
 * the app-assets host around the bundled bus page.
 */
package com.evvotia.mticketing.model.common

import com.evvotia.mticketing.data.IConfig

class BusStandProvider(val config: IConfig) {
    private fun getMobileServerDomain(masUrl: String?): String {
        val regex = Regex("http(s)?://|www\\.|/.*")

        // A null URL throws a NullPointerException here rather than falling back to a default
        // stand.
        var domain = masUrl!!
        domain = domain.replace(regex, "")
        return domain
    }

    private fun getMobileServerHostName(masUrl: String?): String {
        val domain = getMobileServerDomain(masUrl)
        // Keeps only the text before the first dot, e.g. "devmas01" from "devmas01.host.net".
        return domain.split(".")[0]
    }

    private fun getSiteStandMappedByMobile(): String {
        val mas = config.getSwaggerUrl()
        val stand = getMobileServerHostName(mas)
        // Any unlisted host label, including an empty one, maps to "develop".
        return when (stand) {
            "mas" -> "production"
            "devmas" -> "develop"
            "devmas01" -> "develop"
            "devmas02" -> "develop"
            "stablemas01" -> "test"
            "stablemas02" -> "test"
            "stablemas" -> "test"
            "preprodmas" -> "test"
            else -> "develop"
        }
    }

    fun getBusApiUrl(): String {
        return when (val stand = getSiteStandMappedByMobile()) {
            "production" -> "https://api.tickets.example/api/v1"
            else -> "https://api-$stand.tickets.example/api/v1"
        }
    }

    fun getBusWidgetUrl(): String {
        return when (val stand = getSiteStandMappedByMobile()) {
            "production" -> "https://spa.tickets.example/bus-app/widget.js"
            else -> "https://spa-$stand.tickets.example/bus-app/widget.js"
        }
    }

    fun isBusAssetsUrlWithoutHtml(url: String?): Boolean {
        if (url == null) return false
        // True for any app-assets URL except the bus page itself.
        return url.contains("https://appassets.androidplatform.net") && !url.contains("/assets/bus.html")
    }

    fun isBusPageHtml(url: String?): Boolean {
        if (url == null) return false
        return url.contains("/assets/bus.html")
    }

    fun isBusSearchPage(url: String?): Boolean {
        if (url == null) return false
        // matches() needs the whole URL to fit, so only the bare page, or the page followed by a
        // single "#", "#/" or "/", counts as the search page.
        val regex = Regex("https://appassets.androidplatform.net/assets/bus.html(#|#/|/)?")

        return url.matches(regex)
    }

    fun rewriteOnBusUrl(url: String?): String? {
        if (url == null) return null
        return url.replace(
            "https://appassets.androidplatform.net/",
            "https://appassets.androidplatform.net/assets/bus.html"
        )
    }
}
