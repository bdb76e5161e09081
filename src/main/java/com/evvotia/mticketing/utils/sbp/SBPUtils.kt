/*
 * Loads the payment banks from the bundled sbp_members.json asset and builds the Intents that open
 * a payment link in a bank app or a browser. getBanksList turns the asset's dictionary array into
 * SbpBank objects. getSbpAppIntent swaps the link's scheme for the chosen bank's schema so the
 * link reaches that bank's app, while getSbpAppWebIntent opens the link unchanged.
 */
package com.evvotia.mticketing.utils.sbp

import android.content.Intent
import android.net.Uri

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.SbpAppItem

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

object SBPUtils {

    // Формирование диплинка для оплаты в Банке, вид диплинка: "Scheme://<операция>?<параметры>"
    private fun prepareNspkDeeplinkWithScheme(schema: String, deepLink: String): Uri {
        val uri = Uri.parse(deepLink)

        val builder = Uri.Builder()
        builder.scheme(schema)
        builder.authority(uri.authority) // authority operation, operation pay
        builder.path(uri.path) // параметры операции
        builder.encodedQuery(uri.encodedQuery)
        return builder.build()
    }

    fun getBanksList(): List<SbpBank>{
        var json: String
        try {
            json = MTicketingApplication.INSTANCE.assets.open("sbp_members.json").bufferedReader().use{ test ->
                test.readText()
            }
        }catch(ioException: IOException){
            ThrowableHelper.logError(ioException, true)
            // A missing or unreadable asset gives an empty list instead of an exception.
            return emptyList()
        }
        // A missing or non-array dictionary key also gives an empty list, but text that is not a
        // JSON object makes the JSONObject constructor throw out of this method.
        val json_dictionary = JSONObject(json).optJSONArray("dictionary") ?: return emptyList()
        val banksList = mutableListOf<SbpBank>()
        for (i in 0 until json_dictionary.length()){
            try {
                val json_object = json_dictionary.get(i) as JSONObject
                // Missing fields become empty strings. A JSONException on one entry is logged, and
                // only that entry is dropped.
                banksList.add(SbpBank(bankName = json_object.optString("bankName", ""), logoURL = json_object.optString("logoURL", ""), schema = json_object.optString("schema", ""), package_name = json_object.optString("package_name", "")))
            }catch (je: JSONException) {ThrowableHelper.logError(je, true) }
        }

        return banksList
    }

    fun getSbpAppIntent(sbpApp: SbpAppItem): Intent {
        val intent = Intent(Intent.ACTION_VIEW, prepareNspkDeeplinkWithScheme(sbpApp.bank.schema, sbpApp.sbpLink))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // REQUIRE_NON_BROWSER and REQUIRE_DEFAULT make startActivity throw
        // ActivityNotFoundException rather than open a browser or a chooser when no single
        // non-browser app handles the link.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER or Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT
        return intent
    }

    fun getSbpAppWebIntent(sbpLink: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sbpLink))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // The BROWSABLE category lets a browser take the unchanged link.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        return intent
    }
}
