/*
 * Opens the app's store page so the user can rate or update it. rateApp and updateApp pick a store
 * by comparing a fixed channel string against store names, ignoring case; since that string equals
 * the first name checked, the Google Play branch is the one taken. Each store opener first tries a
 * store-app URI and, if no activity handles it, logs the error and retries with a web URL.
 */
package com.evvotia.mticketing

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.dialogs.RateDialog

object MarketsUtils {

    private fun startGooglePlay(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=com.evvotia.mticketing")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ThrowableHelper.logError(e, true)
            // Falls back to the AppGallery web page; if this second start also finds no handler,
            // the exception propagates to the caller.
            intent.data = Uri.parse("https://appgallery.cloud.huawei.com/appDetail?pkgName=com.evvotia.mticketing")
            context.startActivity(intent)
        }
    }

    private fun startHuaweiStore(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("appmarket://details?id=com.evvotia.mticketing")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ThrowableHelper.logError(e, true)
            intent.data = Uri.parse("https://appgallery.cloud.huawei.com/appDetail?pkgName=com.evvotia.mticketing")
            context.startActivity(intent)
        }
    }

    /**
     * RuStore falls back to its own web page rather than AppGallery.
     */
    private fun startRuStore(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("rustore://apps.rustore.ru/app/com.evvotia.mticketing")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ThrowableHelper.logError(e, true)
            intent.data = Uri.parse("https://apps.rustore.ru/app/com.evvotia.mticketing")
            context.startActivity(intent)
        }
    }

    fun rateApp(context: Context) {
        // Set before the store launch, so the thanks state is recorded even if the launch below
        // throws.
        RateDialog.setShowThanks(context, true)
        if ("Google_Play".compareTo("Google_Play", true) == 0) {
            startGooglePlay(context)
        } else if ("Google_Play".compareTo("Nash_Store", true) == 0) {
            // Nash Store: nothing to open
        } else if ("Google_Play".compareTo("Huawei_AppGallery", true) == 0) {
            startHuaweiStore(context)
        } else if ("Google_Play".compareTo("RuStore", true) == 0) {
            startRuStore(context)
        }
    }

    /**
     * Same store choice as rateApp, but leaves RateDialog untouched.
     */
    fun updateApp(context: Context) {
        if ("Google_Play".compareTo("Google_Play", true) == 0) {
            startGooglePlay(context)
        } else if ("Google_Play".compareTo("Nash_Store", true) == 0) {
            // Nash Store: nothing to open
        } else if ("Google_Play".compareTo("Huawei_AppGallery", true) == 0) {
            startHuaweiStore(context)
        } else if ("Google_Play".compareTo("RuStore", true) == 0) {
            startRuStore(context)
        }
    }
}
