package com.evvotia.common.view.navigation

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit

/**
 * Opens the system downloads list through the application object with FLAG_ACTIVITY_NEW_TASK, and
 * does so only when the navigation has a current activity.
 */
class FileNavigationUnit(private val filePath: String) : NavigationUnit<Any>() {
    override fun navigate(navigation: Navigation) {
        Intent.createChooser(
                Intent(Intent.ACTION_VIEW, Uri.parse(filePath)),
                "Выберите приложение для просмотра билета"
        )
        if (navigation.activity != null) {
            // NEW_TASK is required because the application object is not an activity context.
            MTicketingApplication.getInstance().startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
