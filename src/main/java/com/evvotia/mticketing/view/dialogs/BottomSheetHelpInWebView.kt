/*
 * Shows a help page in a WebView inside a bottom sheet that opens at nearly the full screen
 * height. Callers build it through newInstance, which keeps the caption, path, close-button flag
 * and dismiss callback in fields. onViewCreated sets up the title and the close button, configures
 * the WebView and loads the path. It then posts setBehaviourState, so the sheet's behavior is
 * sized only once the view is attached to its parent. On dismiss, hiding the keyboard is queued on
 * the main looper and the stored callback runs.
 */
package com.evvotia.mticketing.view.dialogs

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
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.common.setWhiteNavigationBar

class BottomSheetHelpInWebView : BottomSheetDialogFragment() {

    companion object {
        /**
         * Returns null instead of a sheet when either string is empty, so callers must handle a
         * missing instance. The values are written only to fields, not to the arguments bundle.
         */
        fun newInstance(helpCaption: String, pathToHelp: String, showCloseButton: Boolean, onDismiss:() -> Unit): BottomSheetHelpInWebView? =
            BottomSheetHelpInWebView().let {

                if (helpCaption.isEmpty() || pathToHelp.isEmpty()) null
                else {
                    it.helpCaption = helpCaption
                    it.pathToHelp = pathToHelp
                    it.showCloseButton = showCloseButton
                    it.onDismiss = onDismiss
                    it
                }
            }
    }

    private var onDismiss:(() -> Unit)? = null
    private var showCloseButton = false
    private var helpCaption = ""
    private var pathToHelp = ""
    /**
     * Read once per instance from the application's display metrics; the height is in pixels and
     * density is pixels per dp.
     */
    val screenHeight = MTicketingApplication.INSTANCE.resources.displayMetrics.heightPixels
    val screenDpi = MTicketingApplication.INSTANCE.resources.displayMetrics.density
    /**
     * Twenty dp converted to pixels and truncated, so a density of 2.75 gives 55.
     */
    val dp20: Int = (screenDpi * 20).toInt()

    private fun clearView(view: WebView) {
        // Loading about:blank first replaces any page left in the view before its history, form
        // data and disk cache are cleared.
        view.loadUrl("about:blank"); view.clearHistory(); view.clearFormData(); view.clearCache(true)
    }

    private fun initializeWebView(contentView: WebView?) {

        contentView?.let {
            //Clear view
            clearView(it)

            //initialize
            it.webViewClient = WebViewClient()
            it.webChromeClient = WebChromeClient()

            it.settings.javaScriptEnabled = true
            // Together with the cache being cleared in clearView, this makes each opening fetch
            // the help page again.
            it.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            it.settings.setSupportZoom(true)
            it.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            it.settings.apply {
                defaultTextEncodingName = "utf-8"
                // These two settings lay the page out at its wide viewport and zoom it out to fit
                // the sheet's width.
                loadWithOverviewMode = true
                useWideViewPort = true
                allowFileAccessFromFileURLs = true
                allowUniversalAccessFromFileURLs = true
            }

            it.visibility = View.VISIBLE

            it.requestFocus()
        }
    }

    override fun getTheme(): Int = R.style.RoundedTopBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The white navigation bar is applied only on Samsung devices running API 27 or newer.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
            && android.os.Build.MANUFACTURER.contains("samsung", ignoreCase = true))
            setWhiteNavigationBar(dialog);

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottomsheet_help_wv, container, false)
        // With resize mode, the window shrinks above the soft keyboard instead of being covered by
        // it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hiding the keyboard is posted, so it runs after the current dismissal work. The caller's
        // callback runs right away, after the base class has finished dismissing.
        Handler(Looper.getMainLooper()).post {
            Utils.hideKeyboard(activity)
        }
        super.onDismiss(dialog)
        onDismiss?.let {
            it()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvTitle = view.findViewById<TextView>(R.id.tvHelpCaption)
        tvTitle.text = helpCaption

        val tvClose = view.findViewById<TextView>(R.id.tvClose)

        if (showCloseButton) {
            tvClose.visibility = View.VISIBLE
            tvClose.setOnClickListener {
                dismiss()
            }
            // With the close button shown, the title loses its top padding. Without the button, it
            // gets a top padding of 20 dp instead.
            tvTitle.setPadding(tvTitle.paddingLeft, 0, tvTitle.paddingRight, tvTitle.paddingBottom)
        } else {
            tvClose.visibility = View.GONE
            tvClose.setOnClickListener{}
            tvTitle.setPadding(tvTitle.paddingLeft, dp20, tvTitle.paddingRight, tvTitle.paddingBottom)
        }



        val viewMain: WebView = view.findViewById(R.id.wvHelp)
        initializeWebView(viewMain)
        viewMain.loadUrl(pathToHelp)

        // Posted so that the sheet's parent and its layout params exist when the behavior is read.
        view.post {
            setBehaviourState()
        }
    }

    private fun setBehaviourState() {
        // The fragment's view sits inside the bottom sheet container, whose CoordinatorLayout
        // params hold the behavior. If any link in that chain is missing, nothing is changed.
        val params = (view?.parent as? View)?.let { it.layoutParams as CoordinatorLayout.LayoutParams }
        val bottomSheetBehavior = params?.behavior as BottomSheetBehavior<*>?
        bottomSheetBehavior?.let {
            // Expand the sheet to 97.5% of the screen height
            val h = screenHeight - ((screenHeight/100)*2.5).toInt()
            // The integer division happens first. For a 2000 px screen, 2000/100 = 20 and 20 * 2.5
            // = 50, so h = 1950. For 1999 px, 19 * 2.5 = 47.5 truncates to 47, so h = 1952.
            getView()?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Peek height and max height are both h, and fit-to-contents lets the sheet wrap its
            // content up to that limit.
            bottomSheetBehavior.peekHeight = h
            bottomSheetBehavior.maxHeight = h
            bottomSheetBehavior.isFitToContents = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
