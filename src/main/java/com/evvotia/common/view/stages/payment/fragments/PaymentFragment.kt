/*
 * Hosts a payment web page in a WebView and reports its navigation, errors and keyboard visibility
 * to a presenter that owns the state model. The presenter drives the screen through
 * onStateChanged, which toggles the preloader, loads the redirection form HTML once and sets the
 * toolbar back button. PaymentWebViewClient stores each non-empty URL it sees in finalUrl, writes
 * redirects and failures to the event streamer repository, and passes page start, finish,
 * redirects and errors on to the presenter. A global layout listener on the activity decor view
 * works out the keyboard height, and back presses open a booking cancel dialog only while the
 * state allows it. SSL errors are checked against a trust store loaded in onViewCreated, which
 * must run before any page is loaded.
 */
package com.evvotia.common.view.stages.payment.fragments

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.textfield.TextInputEditText
import com.evvotia.common.R
import com.evvotia.common.data.services.web.WebServiceException
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.payment.PaymentInteractor
import com.evvotia.common.model.repository.events.EventStreamerRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.stages.payment.activity.PaymentActivity
import com.evvotia.common.view.stages.payment.service.TMF
import com.evvotia.common.view.utils.ForbiddenForRecordVideo
import com.evvotia.common.view.utils.UiUtils
import com.evvotia.common.view.views.DebouncedOnClickListener
import java.security.cert.X509Certificate
import java.util.concurrent.TimeoutException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class PaymentFragment : BaseFragment<PaymentFragmentPresenter, PaymentFragmentStateModel, BaseViewModel>(), OnBackPressedListener {

    /**
     * Last URL seen by any WebViewClient callback. It is only overwritten with non-empty values,
     * on page start, page finish, redirect, HTTP error and load error.
     */
    private var finalUrl: String = ""
    /**
     * Guards attach and detach so the layout listener is added at most once and removed only after
     * it was added.
     */
    private var keyboardListenersAttached: Boolean = false
    /**
     * Cached dialog reference. When null, it is looked up by tag in childFragmentManager first, so
     * a dialog restored after recreation is reused rather than shown a second time.
     */
    private var certErrorDialog: BaseDialog? = null
    private var cancelDialog: BaseDialog? = null

    /**
     * Set only by newInstance before the fragment is attached, then handed to the presenter in
     * onCreatePresenter.
     */
    private var bookedInsuranceIds: List<Int>? = null
    /**
     * Assigned in onViewCreated and read in onReceivedSslError, so it must be initialised before
     * the WebView can report an SSL error.
     */
    private lateinit var trustManagerFactory: TrustManagerFactory

    /**
     * This and the other injected fields stay null until AndroidSupportInjection.inject runs in
     * onCreate; onCreatePresenter unwraps them with !!.
     */
    @Inject
    @JvmField
    var schedulersProvider: SchedulersProvider? = null

    @Inject
    @JvmField
    var paymentInteractor: PaymentInteractor? = null

    @Inject
    @JvmField
    var orderCachedInteractor: OrderCachedInteractor? = null

    /**
     * Bound in onCreateView and set to null by destroyWebView. Most uses dereference it with !!,
     * so they must not run after destroyWebView.
     */
    @ForbiddenForRecordVideo
    var webView: WebView? = null


    /**
     * Detects the soft keyboard by comparing the bottom of the visible display frame with the
     * first bottom it ever measured.
     */
    private val keyboardLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {

        // Height taken up by the keyboard in pixels; 0 or below means the keyboard is hidden.
        var kbHeight: Int = -1
        var initalHeight: Int = -1

        val isKeyboardShown: Boolean
            get() {
                // Returns false without touching the baseline while the fragment is detached.
                if (activity == null) return false
                val heightDiff: Int
                val r = Rect()

                if (activity != null && activity!!.window != null && activity!!.window.decorView != null) {
                    activity!!.window.decorView.getWindowVisibleDisplayFrame(r)
                }

                // The first measurement becomes the baseline. Example: a first bottom of 1920 sets
                // initalHeight to 1920; a later bottom of 1100 gives kbHeight 820 and shown true;
                // a return to 1920 gives 0 and false.
                if (initalHeight == -1) {
                    initalHeight = r.bottom
                }
                heightDiff = initalHeight - r.bottom
                kbHeight = heightDiff
                return r.bottom < initalHeight
            }

        // Runs on every layout pass, so the presenter gets onHideKeyboard or onShowKeyboard
        // repeatedly, not just when visibility changes.
        override fun onGlobalLayout() {
            val isShown = isKeyboardShown
            if (!isShown) {
                presenter!!.onHideKeyboard()
            } else {
                presenter!!.onShowKeyboard(kbHeight)
            }
        }
    }


    /**
     * Resets the WebView before reuse so the previous page, back stack, saved form data and cache
     * (including disk, via true) do not carry over into the new load.
     */
    private fun clearView(webView: WebView?) {
        if (webView != null) {
            webView.loadUrl("about:blank")
            webView.clearHistory()
            webView.clearFormData()
            webView.clearCache(true)
        }


    }

    /**
     * The confirm button dismisses the dialog, cancels the booking through the presenter, stops
     * status updates and then tears down the WebView. The close button dismisses through
     * showBookingCancelDialog(false).
     */
    private fun createBookingCancelDialog(): BaseDialog {
        return app!!.dialogFactory.createBookingCancelDialog(resources,
                { dialog ->
                    dialog.dismiss()
                    onBookingCancelProceed()
                    destroyWebView()

                },
                { onBookingCancelClose() }
        )
    }

    /**
     * Both buttons run onCertErrorProceed. Only the positive button also dismisses the dialog and
     * destroys the WebView.
     */
    private fun createCertErrorDialog(): BaseDialog {
        return app!!.dialogFactory.createCertErrorDialog(resources,
                { dialog ->
                    dialog.dismiss()
                    onCertErrorProceed()
                    destroyWebView()
                },
                { onCertErrorProceed() }
        )
    }

    /**
     * The page is cleared and blanked before pause and destroy. A failing destroy is only logged.
     * The field is nulled afterwards, so any later !! use of webView throws.
     */
    private fun destroyWebView() {
        webView!!.clearHistory()
        webView!!.clearCache(true)
        webView!!.loadUrl("about:blank")
        webView!!.onPause()
        webView!!.removeAllViews()
        webView!!.destroyDrawingCache()
        try {
            webView!!.destroy()
        } catch (e: Exception) {
            ThrowableHelper.logError(e, true)
        }

        webView = null
    }

    /**
     * Hides the keyboard only when the presenter's flag says it is shown.
     */
    private fun hideKeyboard() {
        if (presenter!!.keyboardIsShown) {
            UiUtils.hideSoftKeyboard(context, view)
        }
    }

    /**
     * Called from showForm before each form load. It enables JavaScript, DOM storage, database
     * storage and third-party cookies for the payment page, and LOAD_NO_CACHE makes every load go
     * to the network.
     */
    private fun instantiateWebView() {
        clearView(webView)
        webView!!.webViewClient = PaymentWebViewClient()
        webView!!.webChromeClient = PaymentWebChromeClient()
        webView!!.settings.javaScriptEnabled = true
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        webView!!.settings.domStorageEnabled = true
        webView!!.settings.databaseEnabled = true
        webView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView!!.settings.setSupportZoom(true)
        webView!!.settings.builtInZoomControls = true
        webView!!.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView!!.settings.loadWithOverviewMode = true
        webView!!.settings.useWideViewPort = true
        webView!!.visibility = View.VISIBLE
        webView!!.requestFocus()
    }

    private fun onBookingCancelClose() {
        showBookingCancelDialog(false)
    }

    /**
     * Status updates are unsubscribed after the cancel request, so no further status changes reach
     * this screen.
     */
    private fun onBookingCancelProceed() {
        presenter!!.onBookingCancelProceed()
        presenter!!.unsubscribeStatus()
    }

    /**
     * Clears certError and pushes the state before notifying the presenter, so observers already
     * see the cleared flag when the presenter acts.
     */
    private fun onCertErrorProceed() {
        presenter!!.stateModel!!.certError = false
        presenter!!.sendStateModel()
        presenter!!.onCertErrorProceed()
        presenter!!.unsubscribeStatus()

    }

    /**
     * Skipped when no activity is attached; an activity of any other type than PaymentActivity
     * makes the cast throw.
     */
    private fun setBackButton(enable: Boolean) {
        val paymentActivity = activity as PaymentActivity?
        paymentActivity?.setToolbarWithBackButton(enable)
    }

    /**
     * Shows the preloader while a payment is in progress and hides it only when neither the
     * payment nor the page load is in progress. While only the page is loading, the preloader is
     * left as it is.
     */
    private fun setProgressState(stateModel: PaymentFragmentStateModel) {
        val fm = fragmentManager
        if (fm != null) {
            if (stateModel.paymentInProgress) {
                UiUtils.hideSoftKeyboard(context, webView)
                app!!.preloadController.show(app!!.resources.getString(R.string.default_preloader_message), null, null, fm, null, true)
            } else if (!stateModel.paymentPageLoadingInProgress) {
                app!!.preloadController.hide(fm)
            }
        }
    }

    private fun showBookingCancelDialog(show: Boolean) {
        // The whole method does nothing when a state model exists and back is disabled. A null
        // state model lets it proceed.
        if (!(presenter!!.stateModel != null && !presenter!!.stateModel!!.backEnabled)) {
            if (cancelDialog == null)
                cancelDialog = childFragmentManager.findFragmentByTag(BOOKING_CANCEL_DIALOG_TAG) as BaseDialog?

            if (show) {
                if (cancelDialog == null)
                    cancelDialog = createBookingCancelDialog()


                // Skipping an already added dialog prevents showing the same fragment twice, which
                // the fragment manager would reject.
                if (!cancelDialog!!.isAdded) {
                    cancelDialog!!.show(childFragmentManager, BOOKING_CANCEL_DIALOG_TAG)
                }
            } else {
                if (cancelDialog != null) {
                    cancelDialog!!.dismiss()
                    cancelDialog = null
                }
            }
        }
    }


    /**
     * Unlike the booking cancel dialog, this one has no backEnabled gate, so an SSL failure always
     * shows it.
     */
    private fun showCertErrorDialog(show: Boolean) {
        if (certErrorDialog == null)
            certErrorDialog = childFragmentManager.findFragmentByTag(CERT_ERROR_DIALOG_TAG) as BaseDialog?

        if (show) {
            if (certErrorDialog == null)
                certErrorDialog = createCertErrorDialog()


            if (!certErrorDialog!!.isAdded) {
                certErrorDialog!!.show(childFragmentManager, CERT_ERROR_DIALOG_TAG)
            }
        } else {
            if (certErrorDialog != null) {
                certErrorDialog!!.dismiss()
                certErrorDialog = null
            }
        }
    }

    /**
     * Loads the form only when it is non-empty and not yet shown. presenter.onFormShown marks it
     * as shown, so later state changes do not reload the page.
     */
    private fun showForm(stateModel: PaymentFragmentStateModel) {
        StringBuilder().append(PaymentFragment::class.java.name).append(" ").append(stateModel.redirectionForm).append(" ").append(stateModel.isFormShown).toString()
        val form = stateModel.redirectionForm
        if (TextUtils.isEmpty(form)) {
            return
        }
        if (stateModel.isFormShown) {
            return
        }

        instantiateWebView()
        // The HTML form is loaded directly with a null base URL; any navigation it triggers
        // arrives through PaymentWebViewClient.
        webView!!.loadDataWithBaseURL(null, form, "text/html", "utf-8", null)

        presenter!!.onFormShown()
    }

    /**
     * Attach happens in onViewCreated and detach in onPause. The flag is set even if the decor
     * view was unavailable.
     */
    fun attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return
        }
        if (activity == null) return
        if (activity != null && activity!!.window != null && activity!!.window.decorView != null && activity!!.window.decorView.viewTreeObserver != null)
            activity!!.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)

        // Reads the property once so the baseline height is recorded before the first layout
        // callback.
        keyboardLayoutListener.isKeyboardShown
        keyboardListenersAttached = true
    }

    /**
     * The flag is cleared before the activity check, so a later attach can run again even if
     * removal was skipped.
     */
    fun deattachKeyboardListeners() {
        if (!keyboardListenersAttached) {
            return
        }
        keyboardListenersAttached = false
        if (activity == null) return
        if (activity != null && activity!!.window != null && activity!!.window.decorView != null && activity!!.window.decorView.viewTreeObserver != null)
            activity!!.window.decorView.viewTreeObserver.removeGlobalOnLayoutListener(keyboardLayoutListener)
    }

    override fun onBackPressed() {
        // A null view, before onCreateView or after onDestroyView, makes back presses here do
        // nothing.
        if (view != null)
            debouncedBackPressedListener.onClick(view!!)
    }

    val debouncedBackPressedListener: DebouncedOnClickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(view: View) {
            // The cancel dialog opens only with a non-null state, back enabled and no payment in
            // progress; otherwise the press is ignored.
            if (presenter!!.stateModel != null && presenter!!.stateModel!!.backEnabled && !presenter!!.stateModel!!.paymentInProgress) {
                showBookingCancelDialog(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before anything the
        // base class does in onCreate.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_payment, container, false)
        webView = view!!.findViewById<View>(R.id.webview) as WebView?
        return view
    }

    override fun onPause() {
        // The layout may lack etMessage, in which case null is passed to hideSoftKeyboard.
        val etMessage = view?.findViewById<TextInputEditText>(R.id.etMessage)
        UiUtils.hideSoftKeyboard(context, etMessage)

        deattachKeyboardListeners()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachKeyboardListeners()
        // Reloads the trust store from a raw resource each time the view is created.
        trustManagerFactory = TMF.initTrustStore(R.raw.sub)
    }

    override fun onCreatePresenter(): PaymentFragmentPresenter {
        // The presenter gets the injected dependencies and the insurance ids. Each !! throws if
        // injection did not happen.
        var presenter = app!!.presenterFactory.paymentFragmentPresenter
        presenter.setSchedulersProvider(schedulersProvider!!)
        presenter.setBookedInsuranceIds(bookedInsuranceIds)
        presenter.setOrderInteractor(orderCachedInteractor!!)
        presenter.setPaymentInteractor(paymentInteractor!!)
        return presenter
    }

    override fun onCreateStateModel(): PaymentFragmentStateModel {
        return app!!.stateModelFactory.paymentFragmentStateModel
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Order of steps: preloader first, then the form load, then the back button state.
     */
    override fun onStateChanged(stateModel: PaymentFragmentStateModel) {
        super.onStateChanged(stateModel)
        setProgressState(stateModel)
        showForm(stateModel)
        setBackButton(stateModel.backEnabled)
    }


    /**
     * Inner class, so each callback works directly on the fragment's presenter, app, finalUrl and
     * dialogs.
     */
    inner class PaymentWebViewClient : WebViewClient() {


        @TargetApi(21)
        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            StringBuilder().append("onReceivedHttpError: request.getUrl() = [").append(request?.url).append("], errorResponse.getStatusCode() = [").append(errorResponse?.statusCode).append("], errorResponse.getReasonPhrase() = ").append(errorResponse?.reasonPhrase).toString()

            if (request?.url != null) {
                // Payload format is "url : status : reason", for example "<url> : 404 : Not
                // Found", with placeholders for missing parts. HTTP errors are only logged and
                // stored here; they never reach processReceivedError.
                app!!.eventStreamerRepository.savePaymentEventPayload(EventStreamerRepository.Companion.PAYMENT_WEB_FAIL, request.url.toString() + " : " + (errorResponse?.statusCode ?: "error_code_unknown") + " : " + (errorResponse?.reasonPhrase ?: "reason_phrase_unknown"))
                finalUrl = request.url.toString()
            }
            super.onReceivedHttpError(view, request, errorResponse)

        }

        /**
         * Registers received error
         *
         *
         * Manages Internet connection state for received error
         */
        @TargetApi(23)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            StringBuilder().append("onReceivedError: request.getUrl() = [").append(request?.url).append("], error.getErrorCode() = [").append(error?.errorCode).append("]").toString()

            // Every failing request is logged, subresources included, before the main-frame filter
            // below.
            if (request != null && request.url != null) {
                app!!.eventStreamerRepository.savePaymentEventPayload(EventStreamerRepository.Companion.PAYMENT_WEB_FAIL, request.url.toString() + " : " + (error?.errorCode ?: "error_code_unknown") + " : " + (error?.description ?: "description_unknown"))
            }
            // Both onReceivedError overloads end here: the newer one for API 23+ only for the main
            // frame, the deprecated one for older devices.
            if (request == null || request.isForMainFrame) processReceivedError(
                    request?.url?.toString()
            )
        }

        /**
         * Registers received error
         *
         *
         * Manages Internet connection state for received error
         */
        @SuppressWarnings("deprecation")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            StringBuilder().append("onReceivedError: errorCode = [").append(errorCode).append("], description = [").append(description).append("], failingUrl = [").append(failingUrl).append("]").toString()



            if (failingUrl != null) {
                // Payload format is "url : code : description".
                app!!.eventStreamerRepository.savePaymentEventPayload(EventStreamerRepository.Companion.PAYMENT_WEB_FAIL, "$failingUrl : $errorCode : " + if (description == null) "description_unknown" else description)

            }
            // This overload has no main-frame filter, so every error it reports is processed.
            processReceivedError(failingUrl)

        }

        /**
         * Registers received error
         *
         *
         * Manages Internet connection state for received error
         */
        private fun processReceivedError(failingUrl: String?) {
            // An empty or null failing URL leaves finalUrl unchanged.
            if (failingUrl != null && failingUrl.length > 0) {
                finalUrl = failingUrl
            }

            // When online, the presenter handles the error. When offline or detached (null
            // context), showOfflineError is set and the state is pushed instead.
            if (context != null && app!!.networkHelper.isConnected("PaymentFragment")) {
                presenter!!.onWebViewError()
            } else {
                presenter!!.stateModel!!.showOfflineError = true
                presenter!!.sendStateModel()
            }
        }

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            return super.onRenderProcessGone(view, detail)
        }

        /**
         * Both overrides reduce to the private String version below, so older and newer WebView
         * versions behave the same.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return shouldOverrideUrlLoading(url)
        }

        @TargetApi(21)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url: String? = request?.url?.toString()
            return shouldOverrideUrlLoading(url)
        }

        private fun shouldOverrideUrlLoading(url: String?): Boolean {
            StringBuilder().append("shouldOverrideUrlLoading:  url = [").append(url).append("]").toString()

            // Each non-empty URL is stored and logged as a redirect event before the presenter
            // decides.
            if (url != null && url.length > 0) {
                finalUrl = url
                app!!.eventStreamerRepository.savePaymentEventPayload(EventStreamerRepository.Companion.PAYMENT_REDIRECTS, url)
            }
            // A null URL returns false and the WebView loads it itself. Otherwise the presenter's
            // answer is returned, and true stops the WebView from loading the URL.
            return if (url != null) {
                presenter!!.onWebViewShouldOverrideUrl(context, url)

            } else {
                false
            }
        }

        /**
         * url!! throws if the WebView reports a null URL.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            StringBuilder().append("onPageFinished: url = [").append(url).append("]").toString()
            if (url != null && url.length > 0) {
                finalUrl = url
            }
            presenter!!.onWebViewPageFinished(url!!)
        }

        /**
         * Only an SSL_UNTRUSTED error with no host mismatch gets a second check against the trust
         * store loaded in onViewCreated. Any other error, a null error or a failed check falls
         * through to logging, the cert error dialog and cancel().
         */
        override fun onReceivedSslError(view: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
            if (sslError != null && sslError.primaryError == SslError.SSL_UNTRUSTED && !sslError.hasError(SslError.SSL_IDMISMATCH)) {

                val cerX509 = sslError.getCertificate()
                val subjectDN = cerX509.issuedTo.dName
                StringBuilder().append("subjectDN: ").append(subjectDN).toString()

                var passVerify = false
                try {
                    // Checks the server certificate against the bundled trust store
                    val cerField = cerX509.javaClass.getDeclaredField("mX509Certificate")
                    cerField.isAccessible = true
                    // A missing field or a failed cast is caught below and leaves passVerify
                    // false.
                    val tempX509 = cerField.get(cerX509) as X509Certificate

                    val certificates = arrayOf(tempX509)


                    // Only the leaf certificate is passed in, with auth type "generic". The first
                    // X509TrustManager that accepts it sets passVerify and ends the loop; a
                    // rejection is logged and the next one is tried.
                    for (tm in trustManagerFactory.trustManagers) {
                        if (tm is X509TrustManager) {
                            try {
                                tm.checkServerTrusted(certificates, "generic")
                                passVerify = true
                                break
                            } catch (e: Exception) {
                                Log.e("WEB_VIEW_EXAMPLE", "verify trustManager failed", e)
                            }
                        }
                    }
                    StringBuilder().append("passVerify: ").append(passVerify).toString()
                } catch (e: Exception) {
                    Log.e("WEB_VIEW_EXAMPLE", "verify cert fail", e)
                    ThrowableHelper.logError(e, true)
                }

                // Only a verified certificate resumes the load; every other path reaches the
                // cancel below.
                if (passVerify) {
                    sslErrorHandler?.proceed()
                    return
                }
            }

            // Logs a fixed error message as a Throwable before the dialog is shown.
            ThrowableHelper.logError(Throwable("ОШИБКА ПРОВЕРКИ СЕРТИФИКАТА МИНЦИФРЫ"), true)

            // The flag is set on the state model directly and the dialog is shown; cancel() then
            // aborts the load.
            presenter!!.stateModel!!.certError = true
            showCertErrorDialog(true)
            sslErrorHandler?.cancel()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            StringBuilder().append("onPageStarted: url = [").append(url).append("]").toString()
            if (url != null && url.length > 0) {
                finalUrl = url
            }

            // When offline, onWebError receives a WebServiceException wrapping a TimeoutException
            // with the connection error text and code -1, and the page start is not reported.
            if (context != null && app!!.networkHelper.isConnected("PaymentFragment")) {
                // url!! throws on a null URL. The keyboard is hidden on each new page.
                presenter!!.onWebViewPageStarted(url!!)
                hideKeyboard()
            } else {
                presenter!!.onWebError(WebServiceException(TimeoutException(app!!.resources.getString(R.string.connection_error_dialog_text)), -1))
            }


        }


    }

    /**
     * Uses the default WebChromeClient behaviour; no callbacks are overridden.
     */
    inner class PaymentWebChromeClient : WebChromeClient()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Tags under which the dialogs are shown and later found again in childFragmentManager.
         */
        private val CERT_ERROR_DIALOG_TAG = "PaymentCertErrorDialog"
        private val BOOKING_CANCEL_DIALOG_TAG = "PaymentBookingCancelDialog"

        /**
         * @return new instance of the fragment
         */
        @JvmStatic
        fun newInstance(insuranceIds: List<Int>?): PaymentFragment {
            // bookedInsuranceIds is set only here, so fragments created by other means pass null
            // to the presenter.
            val fragment = PaymentFragment()
            fragment.bookedInsuranceIds = insuranceIds
            return fragment
        }
    }
}
