package com.evvotia.common.view

import J.a_2
import V0.h_2
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.ResourceIds
import com.evvotia.common.view.dialogs.FullScreenDialog
import i.c_2

class ToolbarBinder {

    /**
     * Java callers also get an overload without the listener, which then defaults to null.
     */
    @JvmOverloads
    fun bind(dialog: FullScreenDialog, container: ViewGroup, toolbarId: Int, titleString: String?, onNavigationItemListener: View.OnClickListener? = null) {
        // The cast throws if the id is missing or the view is not a Toolbar.
        val toolbar = container.findViewById(toolbarId) as Toolbar
        bind(dialog, toolbar, titleString, onNavigationItemListener)
    }

    val app = MTicketingApplication.getInstance()

    /**
     * Loaded once per binder instance, so the application instance must already exist.
     */
    val hamburgerNavigationIcon: Drawable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                h_2.b(app.resources, ResourceIds.drawable.ic_btn_menu_dark, null)
            else
                app.resources.getDrawable(ResourceIds.drawable.ic_btn_menu_dark, null)

    fun bindWithoutTitle(activity: c_2, toolbarId: Int, withBackButton: Boolean) {
        onBind(activity, toolbarId, withBackButton)
    }

    private fun onBind(activity: c_2, toolbarId: Int, withBackButton: Boolean) {
        val toolbar = activity.findViewById<Toolbar>(toolbarId)
        onBind(activity, toolbar, withBackButton)
    }

    fun bind(activity: c_2, toolbarId: Int, titleResId: Int, withBackButton: Boolean) {
        onBind(activity, toolbarId, withBackButton)
        // The title is set only after onBind, and the assertion throws when no support action bar
        // was set up.
        activity.supportActionBar!!.A(titleResId)
    }

    fun bindWithoutTitle(activity: c_2, toolbar: Toolbar?, withBackButton: Boolean) {
        onBind(activity, toolbar, withBackButton)
    }

    // Без кнопки "назад" ставится иконка меню, с ней - навигация возвращает назад
    private fun onBind(activity: c_2, toolbar: Toolbar?, withBackButton: Boolean) {
        activity.setSupportActionBar(toolbar)
        if (activity.supportActionBar != null) {
            activity.supportActionBar!!.y(true)
            activity.supportActionBar!!.s(true)
            activity.supportActionBar!!.t(true)
            if (!withBackButton) {
                activity.supportActionBar!!.w(ResourceIds.drawable.ic_btn_menu_dark)
            }
        }
        if (toolbar != null) {
            // Read after the action bar calls, so the icon they left in place is the one tinted.
            val icon = toolbar.navigationIcon
            if (icon != null) {
                icon.setColorFilter(
                        a_2.d(
                                activity,
                                if (withBackButton) ResourceIds.color.main_color_b else ResourceIds.color.main_color_active),
                        PorterDuff.Mode.SRC_ATOP)
            }
            // Only the back-button variant replaces the click handler; otherwise the toolbar's
            // navigation listener is left untouched.
            if (withBackButton) {
                toolbar.setNavigationIcon(icon)
                // A resource id of 0 clears the content description.
                toolbar.setNavigationContentDescription(0)
                toolbar.setNavigationOnClickListener { activity.onBackPressed() }
            }
        }
    }

    fun bind(activity: c_2, toolbarId: Int, titleString: String?, withBackButton: Boolean) {
        onBind(activity, toolbarId, withBackButton)
        activity.supportActionBar!!.B(titleString)
    }

    fun bind(activity: c_2, toolbar: Toolbar?, titleResId: Int, withBackButton: Boolean) {
        onBind(activity, toolbar, withBackButton)
        activity.supportActionBar!!.A(titleResId)
    }

    fun bind(activity: c_2, toolbar: Toolbar?, titleString: String?, withBackButton: Boolean) {
        onBind(activity, toolbar, withBackButton)
        activity.supportActionBar!!.B(titleString)
    }

    fun bind(dialog: FullScreenDialog, toolbar: Toolbar, titleString: String?, onNavigationItemListener: View.OnClickListener?) {
        toolbar.setNavigationIcon(ResourceIds.drawable.ic_close_dark)
        toolbar.setNavigationContentDescription(0)
        toolbar.title = titleString
        // The dialog is dismissed before the optional listener sees the click.
        toolbar.setNavigationOnClickListener {
            dialog.dismiss()
            onNavigationItemListener?.onClick(it)
        }
    }

}
