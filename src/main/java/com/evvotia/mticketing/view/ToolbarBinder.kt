/*
 * Sets up toolbars either as an activity's support action bar or inside a full-screen dialog.
 * Every activity overload goes through the private onBind, which installs the toolbar, shows the
 * home button and, for back navigation, tints the icon and wires it to onBackPressed. The title
 * overloads call onBind first and then set the title on supportActionBar. The dialog overloads
 * never touch an action bar: they put a close icon on the toolbar that dismisses the dialog and
 * then calls the optional listener.
 */
package com.evvotia.mticketing.view

import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.dialogs.FullScreenDialog

class ToolbarBinder {

    val app = MTicketingApplication.getInstance()

    val hamburgerNavigationIcon =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            ResourcesCompat.getDrawable(app.resources, R.drawable.ic_btn_menu_dark, null)
        else
            app.resources.getDrawable(R.drawable.ic_btn_menu_dark, null)

    private fun onBind(activity: AppCompatActivity, toolbarResId: Int, backNavigating: Boolean) {
        // If the id is not found, findViewById gives null, which onBind treats like a null
        // toolbar.
        onBind(activity, activity.findViewById<Toolbar>(toolbarResId), backNavigating)
    }

    @JvmOverloads
    fun bind(
        dialog: FullScreenDialog,
        container: ViewGroup,
        toolbarResId: Int,
        titleText: String?,
        onNavigationItemClickListener: View.OnClickListener? = null
    ) {
        // The cast throws if no view has this id or if the view is not a Toolbar.
        val toolbar = container.findViewById<View>(toolbarResId) as Toolbar
        bind(dialog, toolbar, titleText, onNavigationItemClickListener)
    }

    fun bindWithoutTitle(activity: AppCompatActivity, toolbarResId: Int, backNavigating: Boolean) {
        onBind(activity, toolbarResId, backNavigating)
    }

    fun bind(activity: AppCompatActivity, toolbarResId: Int, titleResId: Int, backNavigating: Boolean) {
        onBind(activity, toolbarResId, backNavigating)
        activity.supportActionBar!!.setTitle(titleResId)
    }

    fun bindWithoutTitle(activity: AppCompatActivity, toolbar: Toolbar?, backNavigating: Boolean) {
        onBind(activity, toolbar, backNavigating)
    }

    private fun onBind(activity: AppCompatActivity, toolbar: Toolbar?, backNavigating: Boolean) {
        // This must come before the supportActionBar calls below, which act on the toolbar
        // installed here.
        activity.setSupportActionBar(toolbar)

        if (activity.supportActionBar != null) {
            activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar!!.setDisplayShowHomeEnabled(true)
            activity.supportActionBar!!.setDisplayShowTitleEnabled(true)
            // Without back navigation, the up arrow is replaced by the menu icon. No click
            // listener is set here, so its clicks go to the activity's options-item handling.
            if (!backNavigating) activity.supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_btn_menu_dark)
        }

        // Change icon color and set back navigating
        if (toolbar != null) {
            // The icon is read only after the action bar has set it, so the tint reaches the
            // drawable actually shown.
            val navigationIcon = toolbar.navigationIcon
            if (navigationIcon != null) {
                // main_color_b is used for back and main_color_active for the menu icon. SRC_ATOP
                // recolours the icon's opaque pixels and keeps its shape.
                navigationIcon.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        if (backNavigating) R.color.main_color_b else R.color.main_color_active
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            if (backNavigating) {
                toolbar.setNavigationIcon(navigationIcon)
                toolbar.setNavigationContentDescription(R.string.es_toolbar_back_icon)
                // This sends navigation clicks straight to onBackPressed instead of the action
                // bar's home handling.
                toolbar.setNavigationOnClickListener { activity.onBackPressed() }
            }
        }
    }

    fun bind(
        activity: AppCompatActivity,
        toolbarResId: Int,
        titleText: String?,
        backNavigating: Boolean
    ) {
        onBind(activity, toolbarResId, backNavigating)
        activity.supportActionBar!!.setTitle(titleText)
    }

    fun bind(
        activity: AppCompatActivity,
        toolbar: Toolbar?,
        titleResId: Int,
        backNavigating: Boolean
    ) {
        onBind(activity, toolbar, backNavigating)
        activity.supportActionBar!!.setTitle(titleResId)
    }

    fun bind(
        activity: AppCompatActivity,
        toolbar: Toolbar?,
        titleText: String?,
        backNavigating: Boolean
    ) {
        onBind(activity, toolbar, backNavigating)
        activity.supportActionBar!!.title = titleText
    }

    fun bind(
        dialog: FullScreenDialog,
        toolbar: Toolbar,
        titleText: String?,
        onNavigationItemClickListener: View.OnClickListener?
    ) {
        // The close icon and its label replace any navigation icon the toolbar had.
        toolbar.setNavigationIcon(R.drawable.ic_close_dark)
        toolbar.setNavigationContentDescription(R.string.es_toolbar_close_icon)
        toolbar.title = titleText
        // The dialog is dismissed first, then the click is passed on with the navigation view.
        toolbar.setNavigationOnClickListener {
            dialog.dismiss()
            onNavigationItemClickListener?.onClick(it)
        }
    }
}
