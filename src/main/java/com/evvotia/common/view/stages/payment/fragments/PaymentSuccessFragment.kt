/*
 * Shows the screen that follows a successful payment, with text, dialogs and an optional Tripster
 * showcase all driven by the presenter's state model. onCreateView fills the HTML help and ticket
 * texts, whose links call back into the presenter. When Tripster is enabled and a destination city
 * is known, it also loads a local HTML page into a WebView after a delay. onResume may open the
 * rate dialog, and each onStateChanged syncs the how-to-use dialog and the buy-back button. Both
 * dialogs are looked up by tag in the activity's fragment manager, so an instance that is already
 * shown is reused rather than shown twice.
 */
package com.evvotia.common.view.stages.payment.fragments

import dagger.android.support.AndroidSupportInjection
import androidx.core.content.ContextCompat

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.evvotia.common.R
import com.evvotia.common.StaticData
import com.evvotia.common.databinding.FragmentPaymentSuccessBinding
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.dialogs.RateDialog
import com.evvotia.common.view.utils.StringClickableUtils

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

/**
 * Back presses go to presenter.onClose; the presenter and state model come from the app factories
 * through the onCreate* overrides.
 */
class PaymentSuccessFragment :
    BaseFragment<PaymentSuccessFragmentPresenter, PaymentSuccessFragmentStateModel, BaseViewModel>(),
    OnBackPressedListener {
    private lateinit var binding: FragmentPaymentSuccessBinding

    /**
     * Set by AndroidSupportInjection.inject in onCreate and read in onCreatePresenter, so the
     * presenter must not be built before that injection runs.
     */
    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Keeps trackTripsterView to at most one call per fragment instance; once true, the scroll
     * listener stops checking visibility.
     */
    private var tripsterViewEventWasSend = false

    override fun onBackPressed() {
        presenter.onClose(context)
    }

    private fun setPashalka() =
        EasterEggHelper.setSnowStyle(binding.btnBuyBack)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected members are ready when the base
        // class sets itself up.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentSuccessBinding.inflate(inflater, container, false)
        val isPreBooking = presenter.stateModel.isPreBooking
        if (!isPreBooking) {
            binding.howToUse.also {
                setTextViewHTML(
                    text = it,
                    errorMsg = resources.getString(R.string.payment_success_how_to_use)
                )
            }.setOnClickListener {
                presenter.onHowToUseClicked()
            }
        } else binding.howToUse.also {
            StringClickableUtils.setTextViewHTML(
                it,
                resources.getString(R.string.payment_success_how_to_use_preorder),
                mapOf(Pair("rzdticketapp://preorderInfo") {
                    presenter.onHowToUsePreorderClicked()
                }),
                ContextCompat.getColor(requireContext(), R.color.link_color_active),
            )
        }

        setTextViewHTML(
            text = binding.tvInTickets,
            errorMsg = if (presenter.stateModel.isPreBooking) {
                getString(R.string.payment_success_preorder)
            } else {
                getString(R.string.payment_success_text1)
            }
        )

        setTextViewHTML(
            binding.tvRZDInfo,
            getString(R.string.rzd_wagons_info_text),
            null
        )

        // The Tripster block appears only when the client setting allows it and
        // StaticData.destinationCity is non-empty; otherwise the whole container is removed from
        // layout.
        if (app.clientSettingsRepository.isTripsterEnabled() && !StaticData.destinationCity.isNullOrEmpty()) {
            binding.svPaymentSuccessScroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val rectWv = Rect()
                binding.wvShowcase.getGlobalVisibleRect(rectWv)
                // The view event fires only while scrolling down, once at least half the WebView's
                // measured height is on screen. For example, with a height of 800 and a visible
                // rect 420 tall, 800 / 2 = 400 <= 420, so it is tracked.
                if ((scrollY > oldScrollY) && !tripsterViewEventWasSend) {
                    if (binding.wvShowcase.measuredHeight / 2 <= rectWv.bottom - rectWv.top) {
                        tripsterViewEventWasSend = true
                        app.paymentSuccessAnalyticsService.trackTripsterView()
                    }
                }
            }
            binding.llTripster.visibility = View.VISIBLE
            binding.pbTripsterProgress.visibility = View.VISIBLE
            // The progress bar shows during a one-second wait before the WebView is set up and
            // loaded; onFinishPageLoad hides it later.
            binding.pbTripsterProgress.postDelayed({
                initializeWebView(binding.wvShowcase)
                // The page goes in as base64 so that characters such as '#' or '%' in the HTML are
                // not read as URL syntax. The city is HTML-escaped before it replaces the
                // DESTINATION_CITY placeholder, so "<" becomes "&lt;".
                binding.wvShowcase.loadData(Base64.encodeToString(
                    app.assets.open("tripster_page.html").bufferedReader()
                        .use { reader -> reader.readText() }
                        .replace(
                            "DESTINATION_CITY",
                            TextUtils.htmlEncode(StaticData.destinationCity),
                            ignoreCase = false
                        ).toByteArray()
                    , Base64.NO_PADDING
                ), "text/html", "base64")
            }, 1000)
        } else {
            binding.llTripster.visibility = View.GONE
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        setPashalka()
        when {
            // On the first successful purchase the flag is stored and the rate dialog offered.
            // Later purchases reopen it only when RateDialog's stored next screen is
            // "next_purchase" and the later count is above zero.
            !presenter.isFirstSuccessBuyCompleted(context) -> {
                presenter.setFirstSuccessBuyCompleted(context)
                showRateMePleaseDialog()
            }
            RateDialog.getNextShowScreen(context) == "next_purchase" &&
                    RateDialog.getLaterCnt(context) > 0 -> {
                presenter.setFirstSuccessBuyCompleted(context)
                showRateMePleaseDialog()
            }
        }
    }

    private fun showRateMePleaseDialog() {
        // Skips the dialog when "later" was already pressed but the stored screen is not
        // "next_purchase". A first purchase with a later count of 0 passes this check.
        if (RateDialog.getNextShowScreen(context) != "next_purchase" &&
            RateDialog.getLaterCnt(context) > 0
        ) {
            return
        }
        // An existing dialog found by tag, for example one that survived a configuration change,
        // is reused instead of building a second one.
        var dialog = requireActivity().supportFragmentManager.findFragmentByTag(RATE_ME_PLEASE_DIALOG_TAG) as RateDialog?
        if (dialog == null) {
            dialog = app.dialogFactory.createRateDialog(
                app.commandFactory,
                resources,
                object : RateDialog.OnButtonClickListener {
                    override fun onClick(dialog: DialogFragment?) {
                    }
                },
                object : RateDialog.OnDismissListener {
                    override fun onDismiss(dialog: DialogFragment?) {
                        onHowToUseDialogDismissed()
                    }
                })
        }
        // Once RateDialog reports its later count as used up, a dialog on screen is dismissed;
        // otherwise it is shown only if it is not already added.
        if (dialog!!.isLaterCntOver(context)) {
            if (dialog.isAdded) {
                dialog.dismiss()
            }
        } else if (!dialog.isAdded) {
            dialog.show(requireActivity().supportFragmentManager, RATE_ME_PLEASE_DIALOG_TAG)
        }
    }

    override fun onCreatePresenter(): PaymentSuccessFragmentPresenter {
        // The factory presenter gets the injected schedulers provider before the base class uses
        // it.
        return app.presenterFactory.paymentSuccessFragmentPresenter.apply {
            setSchedulersProvider(this@PaymentSuccessFragment.schedulersProvider)
        }
    }

    override fun onCreateStateModel(): PaymentSuccessFragmentStateModel {
        return app.stateModelFactory.paymentSuccessFragmentStateModel
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Every state change re-applies the dialog and button, so both always reflect the latest state
     * model.
     */
    override fun onStateChanged(stateModel: PaymentSuccessFragmentStateModel) {
        super.onStateChanged(stateModel)
        showHowToUseDialog(stateModel)
        showBuyBackButton(stateModel)
    }

    /**
     * Label rules: a preorder gets "my tickets", a segment count of exactly 2 gets "buy more", and
     * any other count gets "buy back". The click listener captures this call's state model and is
     * replaced on the next state change.
     */
    private fun showBuyBackButton(stateModel: PaymentSuccessFragmentStateModel) {
        stateModel?.let {
            val isPreOrder = it.isPreBooking
            if (isPreOrder) {
                binding.btnBuyBack.text = getString(R.string.payment_success_my_tickets)
            } else if (it.segmentCount == 2) {
                binding.btnBuyBack.text = getString(R.string.buy_more_text)
            } else {
                binding.btnBuyBack.text = getString(R.string.buy_back_text)
            }
            binding.btnBuyBack.setOnClickListener { _ ->
                if (it.isPreBooking) {
                    presenter.onShowMoiBiletyClicked()
                } else {
                    presenter.buyBackTickets()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binds the shared activity toolbar with the payment title and then swaps its navigation
        // icon for a close icon; the activity must be an AppCompatActivity.
        ToolbarBinder().bind(
            (activity as AppCompatActivity?)!!,
            R.id.toolbar,
            R.string.payment_title,
            true
        )
        requireActivity().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationIcon(R.drawable.ic_close_active)
    }

    private fun onHowToUseDialogDismissed() {
        presenter.onHowToUseDialogDismissed()
    }

    private fun showHowToUseDialog(stateModel: PaymentSuccessFragmentStateModel) {
        var dialog =
            requireActivity().supportFragmentManager.findFragmentByTag(HOW_TO_USE_DIALOG_TAG) as FullScreenDialog?
        if (!stateModel.showHowToUseDialog) {
            dialog?.dismiss()
        } else {
            if (dialog == null) {
                dialog = app.dialogFactory.createHelpDialog(
                    resources,
                    { onHowToUseDialogDismissed() },
                    "section8"
                )
            }
            if (!dialog!!.isAdded) {
                dialog.show(requireActivity().supportFragmentManager, HOW_TO_USE_DIALOG_TAG)
                requireActivity().supportFragmentManager.executePendingTransactions()
            }
        }
    }

    /**
     * Parses the HTML with legacy mode on API 24 and later and swaps every URLSpan for a
     * ClickableSpan. It returns without touching the view when the view is null or the parsed text
     * is empty. LinkMovementMethod is needed for the spans to receive taps.
     */
    private fun setTextViewHTML(text: TextView?, errorMsg: String) {
        val sequence: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(errorMsg)
        }
        if (text == null || sequence.isEmpty()) {
            return
        }
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (url in urls) {
            createClickableLink(strBuilder, url)
        }
        text.text = strBuilder
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createClickableLink(strBuilder: SpannableStringBuilder, url: URLSpan) {
        val start = strBuilder.getSpanStart(url)
        val end = strBuilder.getSpanEnd(url)
        val flags = strBuilder.getSpanFlags(url)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                if (url.url == "rzdticketapp://showMoiBilety") {
                    presenter.onShowMoiBiletyClicked()
                }
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(url)
    }

    /**
     * Clears the view first, then enables JavaScript, turns off caching, blocks file-URL cross
     * access and fits the page to the view width.
     */
    private fun initializeWebView(webView: WebView?) {
        if (webView != null) {
            clearView(webView)
            webView.webViewClient = TripsterWebViewClient {
                onFinishPageLoad()
            }
            webView.webChromeClient = WebChromeClient()
            webView.settings.javaScriptEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.setSupportZoom(true)
            webView.settings.defaultTextEncodingName = "utf-8"
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.settings.allowFileAccessFromFileURLs = false
            webView.settings.allowUniversalAccessFromFileURLs = false
            webView.visibility = View.VISIBLE
            webView.requestFocus()
        }
    }

    /**
     * The about:blank load here is the one that TripsterWebViewClient ignores when signalling a
     * finished page.
     */
    private fun clearView(webView: WebView) {
        webView.loadUrl("about:blank")
        webView.clearHistory()
        webView.clearFormData()
        webView.clearCache(true)
    }

    inner class TripsterWebViewClient(val onFinishLoadPage: () -> Unit) :
        WebViewClient() {
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            // The blank page loaded while clearing the view does not count as a finished load
            if (url?.compareTo("about:blank", true) != 0) {
                onFinishLoadPage.invoke()
            }
        }

        /**
         * Returning true stops every navigation inside the WebView. Only URLs containing
         * experience.tripster.ru are opened with an external ACTION_VIEW intent and tracked as a
         * click; all others are dropped.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            if (url.contains("experience.tripster.ru")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                app.paymentSuccessAnalyticsService.trackTripsterClick()
            }
            return true
        }
    }

    /**
     * The progress bar stays up 500 ms after the page becomes visible before it is hidden.
     */
    private fun onFinishPageLoad() {
        with(binding) {
            wvShowcase.postDelayed({
                pbTripsterProgress.visibility = View.GONE
            }, 500)
        }
    }

    /**
     * Tags used to find the dialogs again in the activity's fragment manager.
     */
    companion object {
        private const val HOW_TO_USE_DIALOG_TAG = "HOW_TO_USE_DIALOG_TAG"
        private const val RATE_ME_PLEASE_DIALOG_TAG = "RATE_ME_PLEASE_DIALOG_TAG"
    }
}
