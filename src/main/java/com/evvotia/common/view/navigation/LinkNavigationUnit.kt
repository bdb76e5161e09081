/*
 * Opens an order link in an outside app: the link string is parsed into a view intent with a
 * wildcard MIME type, wrapped in a system chooser titled chooserTitle, and started from the
 * current activity. On Android N and later the app's own splash screen is left out of the chooser.
 */
package com.evvotia.common.view.navigation

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.domain.models.fromhessiantorefactor.TrainOrderLinkType
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.stages.splash.SplashActivity

class LinkNavigationUnit(
    private val orderLink: String,
    private val linkType: TrainOrderLinkType,
    private val chooserTitle: String
) : NavigationUnit<Any>() {

    override fun navigate(navigation: Navigation) {

        val searchAddress = Uri.parse(orderLink)
        val searchIntent = Intent(Intent.ACTION_VIEW)
        searchIntent.setDataAndType(searchAddress, "*/*")

        var chooserIntent = Intent.createChooser(searchIntent, chooserTitle)

        val splash = ComponentName(MTicketingApplication.INSTANCE, SplashActivity::class.java)

        // The exclude-components extra only takes effect from API 24, so older versions get the
        // plain chooser unchanged.
        chooserIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) chooserIntent.putExtra(
                Intent.EXTRA_EXCLUDE_COMPONENTS,
                arrayOf(splash)
            ) else chooserIntent

        // If no app can handle the intent, the error is logged instead of crashing, and a null
        // activity skips the start entirely.
        try {
            navigation.activity?.startActivity(chooserIntent)
        } catch (exception: ActivityNotFoundException) {
            ThrowableHelper.logError(exception, false)
        }
    }
}
