/*
 * Opens the app's store page or picks the rating text by comparing a store name, ignoring case,
 * against known store names. updateApp, rateApp and rateTextForMarket share the same branch chain,
 * and the start helpers each try a store-app deep link before falling back to a web page. With the
 * name "Google_Play" the first branch matches, and isUpdateFromHuaweiEnabled on the client
 * settings then decides between startHuaweiStore and startGooglePlay.
 */
package com.evvotia.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.dialogs.RateDialog

object MarketsUtils {

    /**
     * This is read from MTicketingApplication.INSTANCE when the object is first used, so that
     * instance must already exist by then.
     */
    val app = MTicketingApplication.INSTANCE

    private fun startGooglePlay(context: Context) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse("market://details?id=com.evvotia.mticketing")
        // ActivityNotFoundException means no installed app handles the store scheme. The error is
        // logged and the same Intent is retried with an https page. A failure of that retry is not
        // caught and reaches the caller, and the other two helpers follow the same pattern.
        try {
            context.startActivity(i)
        } catch (e1: ActivityNotFoundException) {
            ThrowableHelper.logError(e1, true)
            i.data = Uri.parse("https://appgallery.cloud.huawei.com/appDetail?pkgName=com.evvotia.mticketing")
            context.startActivity(i)
        }
    }

    /**
     * This helper uses the same deep-link-then-web fallback as startGooglePlay, but it is public
     * and callable directly.
     */
    fun startHuaweiStore(context: Context) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse("appmarket://details?id=com.evvotia.mticketing")
        try {
            context.startActivity(i)
        } catch (e1: ActivityNotFoundException) {
            ThrowableHelper.logError(e1, true)
            i.data = Uri.parse("https://appgallery.cloud.huawei.com/appDetail?pkgName=com.evvotia.mticketing")
            context.startActivity(i)
        }
    }

    fun startRuStore(context: Context) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse("rustore://apps.rustore.ru/app/com.evvotia.mticketing")
        try {
            context.startActivity(i)
        } catch (e1: ActivityNotFoundException) {
            ThrowableHelper.logError(e1, true)
            i.data = Uri.parse("https://apps.rustore.ru/app/com.evvotia.mticketing")
            context.startActivity(i)
        }
    }

    /**
     * With the name "Google_Play", startHuaweiStore opens when the Huawei setting is on and
     * startGooglePlay when it is off. The Nash_Store branch opens nothing.
     */
    fun updateApp(context: Context) {
        if ("Google_Play".compareTo("Google_Play", true) == 0) {
            if (app.clientSettingsRepository.isUpdateFromHuaweiEnabled()) {
                startHuaweiStore(context)
            } else {
                startGooglePlay(context)
            }
        } else if ("Google_Play".compareTo("Nash_Store", true) == 0) {
            // no store page is opened for this market
        } else if ("Google_Play".compareTo("Huawei_AppGallery", true) == 0) {
            startHuaweiStore(context)
        } else if ("Google_Play".compareTo("RuStore", true) == 0) {
            startRuStore(context)
        }
    }

    fun rateApp(context: Context) {
        // This runs before any branch, so the thanks flag is set even when no store page opens.
        RateDialog.setShowThanks(context, true)
        if ("Google_Play".compareTo("Google_Play", true) == 0) {
            if (app.clientSettingsRepository.isUpdateFromHuaweiEnabled()) {
                startHuaweiStore(context)
            } else {
                startGooglePlay(context)
            }
        } else if ("Google_Play".compareTo("Nash_Store", true) == 0) {
            // no store page is opened for this market
        } else if ("Google_Play".compareTo("Huawei_AppGallery", true) == 0) {
            startHuaweiStore(context)
        } else if ("Google_Play".compareTo("RuStore", true) == 0) {
            startRuStore(context)
        }
    }

    /**
     * This follows updateApp's branches but returns string resources. If no store name matches, it
     * returns the rate_in_gp text.
     */
    fun rateTextForMarket(context: Context): String {
        if ("Google_Play".compareTo("Google_Play", true) == 0) {
            return if (app.clientSettingsRepository.isUpdateFromHuaweiEnabled()) {
                context.resources.getString(R.string.rate_in_hag)
            } else {
                context.resources.getString(R.string.rate_in_gp)
            }
        } else if ("Google_Play".compareTo("Nash_Store", true) == 0) {
            return context.resources.getString(R.string.rate_in_ns)
        } else if ("Google_Play".compareTo("Huawei_AppGallery", true) == 0) {
            return context.resources.getString(R.string.rate_in_hag)
        } else if ("Google_Play".compareTo("RuStore", true) == 0) {
            return context.resources.getString(R.string.rate_in_rs)
        }
        return context.resources.getString(R.string.rate_in_gp)
    }
}
