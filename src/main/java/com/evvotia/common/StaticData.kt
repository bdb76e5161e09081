/*
 * Holds process-wide mutable values, which start empty, UTC or null, plus two URL builders.
 */
package com.evvotia.common

import android.annotation.SuppressLint
import java.util.TimeZone

/**
 *  Здесь могут храниться некоторые данные используемые приложением
 */
@SuppressLint("ConstantLocale")
object StaticData {
    var destinationCity: String = ""
    var userTimeZone: TimeZone = TimeZone.getTimeZone("UTC")
    var luckyId: String? = null
    var staticFilesUrl: String = ""


    fun getFaqUrl(section: Int? = null): String {
        // Drops the last version segment, so "47.0.10687" becomes "47.0". The result is the
        // faq_url resource followed by "47.0/faq.html", plus "#section3" when section is 3.
        val version = "47.0.10687".substring(0, "47.0.10687".lastIndexOf(".10687"))
        return MTicketingApplication.getInstance().resources.getString(R.string.faq_url) + version + "/faq.html" + (if (section != null) "#section$section" else "")
    }

    fun getOfertaUrl(): String {
        // AppId.isMticketing always returns true, so the first PDF link is chosen.
        return if (AppId.isMticketing()) {
            "https://static.rail-offers.example/offers/mobile/railway-tickets/railway-tickets-public-offer.pdf";
        } else {
            "https://static.rail-offers.example/offers/mobile/isapsan/isapsan-public-offer.pdf";
        }
    }

}
