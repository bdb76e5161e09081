/*
 * Opens an order link through the system app chooser, so the user can pick any app able to view
 * the URI. The wildcard MIME type widens which handlers match. On Android N and later, this app's
 * own SplashActivity is removed from the choices so the link is not routed back into it. If no app
 * can handle the link, the error is logged instead of thrown.
 */
package com.evvotia.mticketing.view.navigation

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.TrainOrderLinkType
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.stages.splash.SplashActivity

class LinkNavigationUnit(
    private val orderLink: String,
    private val linkType: TrainOrderLinkType,
    private val chooserTitle: String
): NavigationUnit<Any>() {

    override fun navigate(navigation: Navigation) {
        val webLinkUri = Uri.parse(orderLink)
        val nativeLinkIntent = Intent(Intent.ACTION_VIEW)
        nativeLinkIntent.setDataAndType(webLinkUri, "*/*")
        val chooserLinkIntent = Intent.createChooser(nativeLinkIntent, chooserTitle)
        val excludeComponents = arrayOf<Parcelable>(ComponentName(MTicketingApplication.INSTANCE, SplashActivity::class.java))

        // EXTRA_EXCLUDE_COMPONENTS is only read from API 24, so older devices may still list
        // SplashActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            chooserLinkIntent.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludeComponents)
        }

        try {
            // No chooser is shown when no activity is attached.
            navigation.activity?.startActivity(chooserLinkIntent)
        } catch (exp: ActivityNotFoundException) {
            ThrowableHelper.logError(exp, false)
        }
    }

}
