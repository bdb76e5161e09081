package com.evvotia.mticketing.view.navigation

import android.content.Intent
import android.net.Uri

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit

class FileNavigationUnit(private val filePath: String) : NavigationUnit<Any>() {

    override fun navigate(navigation: Navigation) {

        val target = Intent(Intent.ACTION_VIEW, Uri.parse(filePath))
        val intent = Intent.createChooser(target, "Выберите приложение для просмотра билета")

        if (navigation.activity != null) {
            // Runs only while an activity is attached, but starts the downloads screen through the
            // application instance, so it needs the new-task flag.
            MTicketingApplication.getInstance().startActivity(Intent("android.intent.action.VIEW_DOWNLOADS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

    }
}
