package com.evvotia.common.view

import V0.h_2
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.appcompat.widget.Toolbar
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.ResourceIds
import i.c_2

object ToolbarUiDelegate {

    val app = MTicketingApplication.getInstance()

    /**
     * Created once for the object, and the same Drawable instance is set on every toolbar this
     * initialises.
     */
    val hamburgerNavigationIcon: Drawable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                h_2.b(app.resources, ResourceIds.drawable.ic_btn_menu_dark, null)
            else
                app.resources.getDrawable(ResourceIds.drawable.ic_btn_menu_dark, null)

    fun initToolbarValues(activity: c_2, toolbar: Toolbar) {

        activity.setSupportActionBar(toolbar)
        activity.supportActionBar!!.s(true)
        activity.supportActionBar!!.y(true)

        toolbar.navigationIcon = hamburgerNavigationIcon
        toolbar.setTitleTextColor(activity.resources.getColor(ResourceIds.color.toolbar_title_color))
        // The title is always the search screen title, whatever the activity.
        toolbar.title = activity.resources.getString(ResourceIds.string.search_screen_title)
        // 0 clears the navigation content description.
        toolbar.setNavigationContentDescription(0)
    }

}
