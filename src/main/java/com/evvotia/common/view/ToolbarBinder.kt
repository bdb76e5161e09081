/*
 * Connects AppCompat toolbars to activities and to full-screen dialogs. The activity overloads
 * find a Toolbar by id or take one directly, and pass it to onBind, which installs it as the
 * support action bar and sets up its navigation icon. Only then do they set the title, because the
 * title goes on the action bar that onBind creates. The dialog overloads leave the action bar
 * alone: they give the toolbar a close icon whose click dismisses the dialog and then runs an
 * optional listener.
 */
package com.evvotia.common.view

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.view.dialogs.FullScreenDialog
import androidx.appcompat.app.AppCompatActivity

class ToolbarBinder {

    @JvmOverloads
    fun bind(dialog: FullScreenDialog, container: ViewGroup, toolbarId: Int, titleString: String?, onNavigationItemListener: View.OnClickListener? = null) {
        // The cast throws if no view has this id or if the view found is not a Toolbar.
        val toolbar = container.findViewById(toolbarId) as Toolbar
        bind(dialog, toolbar, titleString, onNavigationItemListener)
    }

    /**
     * Resolved when the binder is constructed, so the application instance must already be
     * available at that point.
     */
    val app = MTicketingApplication.getInstance()

    /**
     * Built once for each binder. On API N and later it is created through VectorDrawableCompat,
     * and the !! throws if that returns null. Older APIs load it through Resources.getDrawable
     * with no theme.
     */
    val hamburgerNavigationIcon: Drawable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                VectorDrawableCompat.create(app.resources, R.drawable.ic_btn_menu_dark, null)!!
            else
                app.resources.getDrawable(R.drawable.ic_btn_menu_dark, null)

    fun bindWithoutTitle(activity: AppCompatActivity, toolbarId: Int, withBackButton: Boolean) {
        onBind(activity, toolbarId, withBackButton)
    }

    private fun onBind(activity: AppCompatActivity, toolbarId: Int, withBackButton: Boolean) {
        val toolbar = activity.findViewById<Toolbar>(toolbarId)
        onBind(activity, toolbar, withBackButton)
    }

    fun bind(activity: AppCompatActivity, toolbarId: Int, titleResId: Int, withBackButton: Boolean) {
        onBind(activity, toolbarId, withBackButton)
        // The !! throws if the activity still has no support action bar after onBind.
        activity.supportActionBar!!.setTitle(titleResId)
    }

    fun bindWithoutTitle(activity: AppCompatActivity, toolbar: Toolbar?, withBackButton: Boolean) {
        onBind(activity, toolbar, withBackButton)
    }

    // Без кнопки "назад" ставится иконка меню, с ней - навигация возвращает назад
    private fun onBind(activity: AppCompatActivity, toolbar: Toolbar?, withBackButton: Boolean) {
        // The action bar can still be null afterwards, for example when the toolbar is null, so
        // the flags are set only if it exists. The up button is enabled in both modes; only its
        // icon and click handling differ.
        activity.setSupportActionBar(toolbar)
        if (activity.supportActionBar != null) {
            activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar!!.setDisplayShowHomeEnabled(true)
            activity.supportActionBar!!.setDisplayShowTitleEnabled(true)
            if (!withBackButton) {
                // The home button keeps calling up, so the activity must handle the menu click
                // itself.
                activity.supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_btn_menu_dark)
            }
        }
        if (toolbar != null) {
            // This is read after setSupportActionBar, so it is the indicator just installed: the
            // menu drawable, or the default up arrow when withBackButton is true.
            val icon = toolbar.navigationIcon
            if (icon != null) {
                // Tints the icon main_color_b for back and main_color_active for the menu.
                // SRC_ATOP keeps the icon's shape and replaces its colour.
                icon.setColorFilter(
                        ContextCompat.getColor(
                                activity,
                                if (withBackButton) R.color.main_color_b else R.color.main_color_active),
                        PorterDuff.Mode.SRC_ATOP)
            }
            if (withBackButton) {
                // The tinted icon is set again, and the click listener replaces the action bar's
                // own home handling with onBackPressed.
                toolbar.setNavigationIcon(icon)
                // Resource id 0 clears the navigation content description.
                toolbar.setNavigationContentDescription(0)
                toolbar.setNavigationOnClickListener { activity.onBackPressed() }
            }
        }
    }

    /**
     * Same as the resource-id version, but with a string title that may be null.
     */
    fun bind(activity: AppCompatActivity, toolbarId: Int, titleString: String?, withBackButton: Boolean) {
        onBind(activity, toolbarId, withBackButton)
        activity.supportActionBar!!.setTitle(titleString)
    }

    fun bind(activity: AppCompatActivity, toolbar: Toolbar?, titleResId: Int, withBackButton: Boolean) {
        onBind(activity, toolbar, withBackButton)
        activity.supportActionBar!!.setTitle(titleResId)
    }

    fun bind(activity: AppCompatActivity, toolbar: Toolbar?, titleString: String?, withBackButton: Boolean) {
        onBind(activity, toolbar, withBackButton)
        activity.supportActionBar!!.setTitle(titleString)
    }

    /**
     * The dialog is dismissed before the listener runs, and the listener receives the clicked
     * navigation view.
     */
    fun bind(dialog: FullScreenDialog, toolbar: Toolbar, titleString: String?, onNavigationItemListener: View.OnClickListener?) {
        toolbar.setNavigationIcon(R.drawable.ic_close_dark)
        toolbar.setNavigationContentDescription(0)
        toolbar.title = titleString
        toolbar.setNavigationOnClickListener {
            dialog.dismiss()
            onNavigationItemListener?.onClick(it)
        }
    }

}
