/*
 * Builds a Snackbar that stays until dismissed, with optional show and dismiss callbacks, text
 * that may run to many lines, and text and background colors from ResourceManager (black and dark
 * gray when it returns null). The caller still has to call show on the returned Snackbar.
 */
package com.evvotia.common.view.views

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.evvotia.common.R
import com.evvotia.common.mvp.common.ResourceManager

class SnackbarHelper(private val resourceManager: ResourceManager) {

    /**
     * Создание [Snackbar] для отображения
     */
    fun createSnackbar(
            view: View,
            message: String,
            dismissListener: (() -> Unit)? = null,
            showListener: (() -> Unit)? = null): Snackbar {
        // With LENGTH_INDEFINITE there is no timeout, so the bar goes away only when it is
        // dismissed, for example by the tap listener set below.
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                dismissListener?.invoke()
            }

            override fun onShown(snackbar: Snackbar?) {
                super.onShown(snackbar)
                showListener?.invoke()
            }
        })
        val snackbarView = snackbar.view
        val textView: TextView = snackbarView.findViewById(R.id.snackbar_text)
        // A cap of 99 lines lets long messages wrap instead of being cut short.
        textView.maxLines = 99
        textView.setTextColor(resourceManager.getColor(com.evvotia.common.R.color.snackbar_text_color) ?: Color.BLACK)
        // A tap anywhere on the bar dismisses it, which fires onDismissed and so dismissListener.
        snackbarView.setOnClickListener { snackbar.dismiss() }

        snackbarView.setBackgroundColor(resourceManager.getColor(com.evvotia.common.R.color.snackbar_background_color) ?: Color.DKGRAY)


        return snackbar
    }
}
