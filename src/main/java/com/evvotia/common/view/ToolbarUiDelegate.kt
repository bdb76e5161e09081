/*
 * Singleton that makes a toolbar the activity's support action bar and applies fixed styling: a
 * hamburger navigation icon, the toolbar title colour and the search screen title.
 */
package com.evvotia.common.view

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.appcompat.widget.Toolbar
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import androidx.appcompat.app.AppCompatActivity

object ToolbarUiDelegate {

    val app = MTicketingApplication.getInstance()

    /**
     * Created once, when the object is first used, so every toolbar set up here shares this same
     * drawable instance.
     */
    val hamburgerNavigationIcon: Drawable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                VectorDrawableCompat.create(app.resources, R.drawable.ic_btn_menu_dark, null)!!
            else
                app.resources.getDrawable(R.drawable.ic_btn_menu_dark, null)

    fun initToolbarValues(activity: AppCompatActivity, toolbar: Toolbar) {

        activity.setSupportActionBar(toolbar)
        // setSupportActionBar has just received a non-null toolbar, so the !! relies on the action
        // bar being present afterwards.
        activity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Set after setSupportActionBar so that it replaces the up indicator the action bar
        // installed.
        toolbar.navigationIcon = hamburgerNavigationIcon
        toolbar.setTitleTextColor(activity.resources.getColor(R.color.toolbar_title_color))
        toolbar.title = activity.resources.getString(R.string.search_screen_title)
        // Resource id 0 clears the navigation content description.
        toolbar.setNavigationContentDescription(0)
    }

}
