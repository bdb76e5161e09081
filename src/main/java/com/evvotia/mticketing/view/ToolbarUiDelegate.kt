/*
 * Sets up a toolbar as the activity's support action bar with the shared menu icon, a themed title
 * colour and a title, in three variants. The two initToolbarValues variants label the icon for
 * opening the drawer and leave clicks to the action bar. The back variant labels the icon as back
 * and sends clicks to onBackPressed, while still showing the menu icon.
 */
package com.evvotia.mticketing.view

import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R

object ToolbarUiDelegate {

    val app = MTicketingApplication.getInstance()

    /**
     * Loaded once, when the object is first used, and shared by all three setup methods. The API
     * check chooses only how the same drawable is looked up.
     */
    val hamburgerNavigationIcon =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            ResourcesCompat.getDrawable(
                app.resources,
                R.drawable.ic_btn_menu_dark,
                null
            )
        else
            app.resources.getDrawable(R.drawable.ic_btn_menu_dark, null)

    /**
     * This variant always uses the search screen title string.
     */
    fun initToolbarValues(activity: AppCompatActivity, toolbar: Toolbar) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Set after setSupportActionBar and setDisplayHomeAsUpEnabled so the menu icon takes the
        // place of the up arrow those calls show.
        toolbar.navigationIcon = hamburgerNavigationIcon
        toolbar.setTitleTextColor(activity.resources.getColor(R.color.toolbar_title_color))
        toolbar.title = activity.resources.getString(R.string.search_screen_title)
        toolbar.setNavigationContentDescription(activity.resources.getString(R.string.drawer_open))
    }

    fun initToolbarValuesWithBackNav(
        activity: AppCompatActivity,
        toolbar: Toolbar,
        title: String
    ) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = hamburgerNavigationIcon
        toolbar.setTitleTextColor(activity.resources.getColor(R.color.toolbar_title_color))
        toolbar.title = title
        toolbar.setNavigationContentDescription(activity.resources.getString(R.string.es_toolbar_back_icon))
        // This listener replaces the action bar's home click handling for this toolbar.
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }

    fun initToolbarValues(activity: AppCompatActivity, toolbar: Toolbar, title: String) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = hamburgerNavigationIcon
        toolbar.setTitleTextColor(activity.resources.getColor(R.color.toolbar_title_color))
        toolbar.title = title
        toolbar.setNavigationContentDescription(activity.resources.getString(R.string.drawer_open))
    }
}
