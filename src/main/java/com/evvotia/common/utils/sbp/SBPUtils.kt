/*
 * Reads the bank list from the bundled sbp_members.json asset and builds view intents that open a
 * payment link in a chosen bank's app. The link keeps its authority, path and query, but its
 * scheme is swapped for the bank's. A failure while reading the asset is logged and returns an
 * empty list.
 */
package com.evvotia.common.utils.sbp

import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.stages.bookingconfirmation.adapters.SbpAppItem
import java.io.IOException

object SBPUtils {
    private fun prepareNspkDeeplinkWithScheme(schema: String, deepLink: String): Uri {
        val uri = Uri.parse(deepLink)
        return Uri.Builder().apply {
            scheme(schema)
            authority(uri.authority)
            path(uri.path)
            encodedQuery(uri.encodedQuery)
        }.build()
    }

    fun getBanksList(): List<SbpBank> {
        try {
            val appContext = MTicketingApplication.INSTANCE
            val assetsInputStream = appContext.assets.open("sbp_members.json")
            val reader = assetsInputStream.bufferedReader()
            val parsedJson = try {
                reader.use { it.readText() }
            } catch (e: IOException) {
                ThrowableHelper.logError(e, true)
                return emptyList()
            }
            return try {
                Gson().fromJson(parsedJson, SbpBankList::class.java).dictionary
            } catch (e: IOException) {
                ThrowableHelper.logError(e, true)
                emptyList()
            }
        } catch (e: IOException) {
            ThrowableHelper.logError(e, true)
            return emptyList()
        }
    }

    fun getSbpAppIntent(sbpApp: SbpAppItem): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            prepareNspkDeeplinkWithScheme(sbpApp.bank.schema, sbpApp.sbpLink)
        ).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // The intent only starts a non-browser app that is the default or only handler, and it
            // opens in a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER or Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT
        }
    }
}
