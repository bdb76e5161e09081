/*
 * Shows a bottom sheet with a caption, an optional close link and a WebView that loads help
 * content from a given URL. newInstance returns null when the caption or path is empty; otherwise
 * it stores the values in plain fields, not in the arguments bundle. onViewCreated fills the
 * caption, sets up the close link and caption padding, clears and configures the WebView, and
 * loads the page. It then posts setBehaviourState, so the sheet is sized once the view sits in its
 * container. On dismissal the keyboard is hidden through a posted task and the caller's callback
 * runs.
 */
package com.evvotia.common.view.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.utils.Utils

class BottomSheetHelpInWebView : BottomSheetDialogFragment() {
    /**
     * The caller's callback, invoked after the base dismissal handling.
     */
    private var onDismiss: (() -> Unit)? = null

    private var helpCaption: String = ""
    private var pathToHelp: String = ""
    private var showCloseButton: Boolean = false

    /**
     * Read from the application resources when the fragment is constructed; this is the display
     * height in pixels.
     */
    val screenHeight = MTicketingApplication.INSTANCE.resources.displayMetrics.heightPixels
    val screenDpi = MTicketingApplication.INSTANCE.resources.displayMetrics.density
    /**
     * 20dp in pixels; for example, a density of 3.0 gives 60.
     */
    val dp20 = (20 * screenDpi).toInt()

    companion object {
        fun newInstance(
            helpCaption: String,
            pathToHelp: String,
            showCloseButton: Boolean,
            onDismiss: () -> Unit
        ): BottomSheetHelpInWebView? {
            // The sheet is created before the check and is simply discarded when null is returned.
            val sheet = BottomSheetHelpInWebView()

            if (helpCaption.isEmpty() || pathToHelp.isEmpty()) return null

            sheet.helpCaption = helpCaption
            sheet.pathToHelp = pathToHelp
            sheet.showCloseButton = showCloseButton
            sheet.onDismiss = onDismiss

            return sheet
        }
    }

    /**
     * Loads about:blank and clears history, form data and the cache (including disk files, because
     * of true), so nothing from an earlier page is left behind.
     */
    private fun clearView(view: WebView) {
        view.loadUrl("about:blank")
        view.clearHistory()
        view.clearFormData()
        view.clearCache(true)
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun initializeWebView(contentView: WebView?) {
        contentView?.let {
            clearView(contentView)

            // The default WebViewClient keeps link navigation inside this WebView instead of
            // handing it to another app.
            contentView.webViewClient = WebViewClient()
            contentView.webChromeClient = WebChromeClient()

            contentView.settings.javaScriptEnabled = true
            // Each load goes to the network instead of the cache.
            contentView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            contentView.settings.setSupportZoom(true)

            contentView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            contentView.settings?.run {
                defaultTextEncodingName = "utf-8"
                // Together with useWideViewPort, this zooms the page out to fit the view's width.
                loadWithOverviewMode = true
                useWideViewPort = true
                // Pages loaded from file URLs cannot read other file URLs or content from any
                // other origin.
                this.allowFileAccessFromFileURLs = false
                this.allowUniversalAccessFromFileURLs = false
            }
            contentView.setVisibility(View.VISIBLE)
            contentView.requestFocus()
        }
    }

    private fun setBehaviourState() {
        // Returns when the view is detached or its parent is not a View.
        val parentView = (view?.parent as? View) ?: return
        // Assumes the parent's layout params are CoordinatorLayout.LayoutParams; a missing
        // behavior is handled by the null-safe run below.
        val behavior = (parentView.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?

        behavior?.run {
            // leave a 2.5% gap of the screen height above the sheet
            val heightToPeek = screenHeight - (screenHeight / 100 * 2.5).toInt()

            // WRAP_CONTENT lets isFitToContents size the sheet to its content, up to maxHeight.
            view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // The division is integer division before the multiply: a height of 2400 gives
            // 2400/100 = 24, 24 × 2.5 = 60, so 2340; a height of 2399 gives 23 × 2.5 = 57.5,
            // truncated to 57, so 2342.
            peekHeight = heightToPeek
            maxHeight = heightToPeek
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    /**
     * Supplies the theme resource from which the base class builds the dialog.
     */
    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The white navigation bar is applied only on Samsung devices running API 27 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && Build.MANUFACTURER.contains("samsung", ignoreCase = true))
            dialog.setWhiteNavigationBar()
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottomsheet_help_wv, container, false)
        // The dialog window resizes when the soft keyboard opens, so the page is not hidden behind
        // it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted to the main looper, so the keyboard is hidden after the current dismissal work
        // has finished.
        Handler(Looper.getMainLooper()).post { Utils.hideKeyboard(activity) }
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvCaption = view.findViewById<TextView>(R.id.tvCaption)
        tvCaption.text = helpCaption

        val tvClose = view.findViewById<TextView>(R.id.tvClose)
        if (showCloseButton) {
            tvClose.visibility = View.VISIBLE
            tvClose.setOnClickListener {
                dismiss()
            }
            // When the close row is shown, the caption's top padding is removed; otherwise a 20dp
            // top padding is used.
            tvCaption.setPadding(tvCaption.paddingLeft, 0, tvCaption.paddingRight, tvCaption.paddingBottom)
        } else {
            tvClose.visibility = View.GONE
            // Replaces any earlier click listener with one that does nothing.
            tvClose.setOnClickListener { }
            tvCaption.setPadding(tvCaption.paddingLeft, dp20, tvCaption.paddingRight, tvCaption.paddingBottom)
        }

        val webViewHelp = view.findViewById<WebView>(R.id.webViewHelp)
        initializeWebView(webViewHelp)
        webViewHelp.loadUrl(pathToHelp)

        // Posted so that it runs after the view has been attached to the sheet container and
        // view.parent is available.
        view.post { setBehaviourState() }
    }

}
