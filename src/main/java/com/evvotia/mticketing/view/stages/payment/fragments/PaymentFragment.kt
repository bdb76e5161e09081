/*
 * Runs the payment step inside a WebView. When the presenter's state model carries a redirection
 * form, the fragment loads it as HTML into a freshly configured WebView. It forwards navigation,
 * page start and finish, and error callbacks to the presenter, and records redirects and failures
 * with the event streamer repository. Each onStateChanged updates the full-screen preloader, then
 * the form, then the toolbar back button. SSL errors are checked against a trust store loaded in
 * onViewCreated. Back presses and certificate failures open dialogs whose proceed paths notify the
 * presenter and tear down the WebView.
 */
package com.evvotia.mticketing.view.stages.payment.fragments

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.http.SslError
import android.os.Build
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

import butterknife.BindView

import com.google.android.material.textfield.TextInputEditText
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.web.WebServiceException
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.payment.PaymentInteractor
import com.evvotia.mticketing.model.repository.events.EventStreamerRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.stages.payment.activity.PaymentActivity
import com.evvotia.mticketing.view.stages.payment.service.TMF
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.DebouncedOnClickListener

import logging.Logger
import dagger.android.support.AndroidSupportInjection

import java.security.cert.X509Certificate
import java.util.concurrent.TimeoutException

import javax.inject.Inject
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class PaymentFragment : BaseFragment<PaymentFragmentPresenter, PaymentFragmentStateModel, BaseViewModel>(), OnBackPressedListener {
    /**
     * Holds the most recent non-empty URL reported by any WebView callback: override checks, page
     * start and finish, load errors or HTTP errors.
     */
    private var finalUrl = ""

    /**
     * Assigned in onViewCreated and read in onReceivedSslError, so it must be set before the
     * WebView reports an SSL error.
     */
    private lateinit var trustManagerFactory: TrustManagerFactory

    /**
     * Set only through newInstance and handed to the presenter in onCreatePresenter.
     */
    private var bookedInsuranceIds: List<Int>? = null
    /**
     * Cached dialog instance; when it is null, the show methods first look it up by tag in
     * childFragmentManager so a dialog restored by the fragment manager is reused rather than
     * duplicated.
     */
    private var cancelDialog: BaseDialog? = null
    private var certErrorDialog: BaseDialog? = null

    @ForbiddenForRecordVideo
    @BindView(R.id.webview)
    @JvmField
    var webView: WebView? = null

    @JvmField
    @Inject
    var orderCachedInteractor: OrderCachedInteractor? = null

    @JvmField
    @Inject
    var paymentInteractor: PaymentInteractor? = null

    @JvmField
    @Inject
    var schedulersProvider: SchedulersProvider? = null

    private var keyboardListenersAttached: Boolean = false
    /**
     * Registered on the decor view's ViewTreeObserver by attachKeyboardListeners. Every layout
     * pass re-reads isKeyboardShown, which also refreshes kbHeight, so onShowKeyboard always
     * receives the height from the same measurement.
     */
    private val keyboardLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        var kbHeight = -1
        var initalHeight = -1
        override fun onGlobalLayout() {
            if (!isKeyboardShown) {
                presenter.onHideKeyboard()
            } else {
                presenter.onShowKeyboard(kbHeight)
            }
        }

        // The first measured bottom is taken as the keyboard-less height
        val isKeyboardShown: Boolean
            get() {
                if (activity == null) {
                    return false
                }
                val rect = Rect()
                activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
                // Example: a baseline bottom of 1920 and a current bottom of 1200 give kbHeight
                // 720, and the keyboard counts as shown.
                if (initalHeight == -1) {
                    initalHeight = rect.bottom
                }
                kbHeight = initalHeight - rect.bottom
                return rect.bottom < initalHeight
            }
    }

    /**
     * Opens the cancel dialog only when a state model exists, back navigation is enabled and no
     * payment is in progress; otherwise the press is ignored.
     */
    val debouncedBackPressedListener: DebouncedOnClickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View?) {
            val stateModel = presenter.stateModel
            if (stateModel != null && stateModel.backEnabled && !stateModel.paymentInProgress) {
                showBookingCancelDialog(true)
            }
        }
    }

    /**
     * Blanks the page, pauses the view and removes its children before destroy. An exception from
     * destroy is logged instead of thrown. webView is null afterward, so the !! dereferences in
     * instantiateWebView and showForm must not run after this.
     */
    private fun destroyWebView() {
        val w = webView!!
        w.clearHistory()
        w.clearCache(true)
        w.loadUrl("about:blank")
        w.onPause()
        w.removeAllViews()
        w.destroyDrawingCache()
        try {
            w.destroy()
        } catch (e: Exception) {
            ThrowableHelper.logError(e, true)
        }
        webView = null
    }

    private fun showBookingCancelDialog(show: Boolean) {
        // Only an explicit false blocks the dialog; a null state model lets it proceed.
        if (presenter.stateModel?.backEnabled == false) return

        if (cancelDialog == null) {
            cancelDialog = childFragmentManager.findFragmentByTag(BOOKING_CANCEL_DIALOG_TAG) as BaseDialog?
        }

        // Hiding dismisses the dialog and drops the reference, so the next show builds a new
        // dialog.
        if (!show) {
            cancelDialog?.let {
                it.dismiss()
                cancelDialog = null
            }

            return
        }

        if (cancelDialog == null) {
            cancelDialog = createBookingCancelDialog()
        }

        with(cancelDialog!!) {
            // The isAdded check keeps a second show from adding the same dialog twice under the
            // tag.
            if (!isAdded) {
                show(this@PaymentFragment.childFragmentManager, BOOKING_CANCEL_DIALOG_TAG)
            }
        }
    }

    private fun createBookingCancelDialog(): BaseDialog {
        // The proceed button dismisses the dialog, notifies the presenter, then destroys the
        // WebView. The close button only hides the dialog.
        return app.getDialogFactory().createBookingCancelDialog(resources, {
            it.dismiss()
            onBookingCancelProceed()
            destroyWebView()
        }, {
            onBookingCancelClose()
        })
    }

    /**
     * Follows the same lookup, create and show sequence as showBookingCancelDialog, but without
     * the backEnabled guard.
     */
    private fun showCertErrorDialog(show: Boolean) {
        if (certErrorDialog == null) {
            certErrorDialog = childFragmentManager.findFragmentByTag(CERT_ERROR_DIALOG_TAG) as BaseDialog?
        }

        if (!show) {
            certErrorDialog?.let {
                it.dismiss()
                certErrorDialog = null
            }

            return
        }

        if (certErrorDialog == null) {
            certErrorDialog = createCertErrorDialog()
        }

        with(certErrorDialog!!) {
            if (!isAdded) {
                show(this@PaymentFragment.childFragmentManager, CERT_ERROR_DIALOG_TAG)
            }
        }
    }

    /**
     * Both buttons run onCertErrorProceed; only the first also dismisses the dialog and destroys
     * the WebView.
     */
    private fun createCertErrorDialog(): BaseDialog = app.dialogFactory.createCertErrorDialog(
        resources,
        {
            it.dismiss()
            onCertErrorProceed()
            destroyWebView()
        },
        {
            onCertErrorProceed()
        }
    )

    private fun clearView(webView: WebView?) {
        // Does nothing when the view is null.
        webView?.apply {
            loadUrl("about:blank")
            clearHistory()
            clearFormData()
            clearCache(true)
        }
    }

    fun attachKeyboardListeners() {
        // The flag makes repeated calls from onViewCreated idempotent.
        if (keyboardListenersAttached) {
            return
        }

        activity ?: return

        activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)
        // Reading the property once at attach time records the baseline bottom before any keyboard
        // appears.
        keyboardLayoutListener.isKeyboardShown

        keyboardListenersAttached = true
    }

    fun deattachKeyboardListeners() {
        if (!keyboardListenersAttached) {
            return
        }

        keyboardListenersAttached = false

        // The flag is cleared before this check, so a later attach can register the listener
        // again.
        activity ?: return

        activity?.window?.decorView?.viewTreeObserver?.removeGlobalOnLayoutListener(keyboardLayoutListener)
    }

    private fun onBookingCancelClose() {
        showBookingCancelDialog(false)
    }

    /**
     * The presenter is told about the cancellation before its status subscription is dropped.
     */
    private fun onBookingCancelProceed() {
        presenter.onBookingCancelProceed()
        presenter.unsubscribeStatus()
    }

    private fun onCertErrorProceed() {
        // certError is cleared and the model pushed before the presenter handles the proceed. The
        // !! requires a state model to exist.
        presenter.getStateModel()!!.certError = false
        presenter.sendStateModel()
        presenter.onCertErrorProceed()
        presenter.unsubscribeStatus()
    }

    private fun showForm(model: PaymentFragmentStateModel) {
        // An empty form means there is nothing to render yet, and isFormShown keeps later state
        // changes from reloading a page already displayed.
        if (TextUtils.isEmpty(model.redirectionForm)) {
            return
        }

        if (model.isFormShown) {
            return
        }

        instantiateWebView()

        // With a null base URL, WebView treats the HTML as coming from about:blank.
        webView!!.loadDataWithBaseURL(null, model.redirectionForm, "text/html", "utf-8", null)

        presenter.onFormShown()
    }

    private fun setBackButton(enable: Boolean) {
        (activity as PaymentActivity?)?.setToolbarWithBackButton(enable)
    }

    /**
     * Requires the bound webView. It first clears any earlier page, then installs both clients and
     * enables JavaScript, third-party cookies and DOM storage. It also disables caching and sets
     * up zoom and a wide viewport before showing and focusing the view.
     */
    private fun instantiateWebView() {
        clearView(webView)

        webView!!.webViewClient = PaymentWebViewClient()
        webView!!.webChromeClient = PaymentWebChromeClient()
        val webSettings = webView!!.settings
        webSettings.javaScriptEnabled = true

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webView!!.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webView!!.visibility = View.VISIBLE
        webView!!.requestFocus()
    }

    private fun setProgressState(model: PaymentFragmentStateModel) {
        // Without a fragment manager, the preloader can be neither shown nor dismissed, so the
        // update is skipped.
        val fragmentManager = fragmentManager ?: return

        with(model) {
            // While a payment runs, the keyboard is hidden and a full-screen preloader is shown.
            // It is dismissed only when neither the payment nor the payment page load is in
            // progress; in any other state it is left as it is.
            if (paymentInProgress) {

                UiUtils.hideSoftKeyboard(
                    context,
                    webView
                )

                app.preloadController.showFullScreenDialog(
                    app.resources.getString(R.string.default_preloader_message),
                    fragmentManager,
                    null,
                    true
                )
            } else if (!paymentPageLoadingInProgress) {
                app.preloadController.dismissFullScreenDialog(fragmentManager)
            }
        }
    }

    override fun onBackPressed() {
        // Routes through the listener's onClick with the fragment's root view, so debouncing
        // applies to system back as well.
        view ?: return

        debouncedBackPressedListener.onClick(view as View)
    }

    private fun hideKeyboard() {
        // Uses the presenter's tracked keyboard state, so no hide is requested when the keyboard
        // is not shown.
        if (presenter.keyboardIsShown) {
            UiUtils.hideSoftKeyboard(context, view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are populated before
        // base-class setup runs; onCreatePresenter dereferences them with !!.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment, container, false)
    }

    override fun onPause() {
        // Requires the view to exist. Listeners are detached here and reattached only in
        // onViewCreated.
        UiUtils.hideSoftKeyboard(context, view!!.findViewById<TextInputEditText>(R.id.etMessage))
        deattachKeyboardListeners()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachKeyboardListeners()

        // Must run before the WebView can report an SSL error, since that handler reads
        // trustManagerFactory.
        trustManagerFactory = TMF.initTrustStore(R.raw.sub)
    }

    override fun onCreatePresenter(): PaymentFragmentPresenter {
        // Each injected dependency is forced with !!, so this throws if injection has not
        // happened.
        return app.presenterFactory.paymentFragmentPresenter.apply {
            setSchedulersProvider(this@PaymentFragment.schedulersProvider!!)
            setBookedInsuranceIds(this@PaymentFragment.bookedInsuranceIds)
            setOrderInteractor(this@PaymentFragment.orderCachedInteractor!!)
            setPaymentInteractor(this@PaymentFragment.paymentInteractor!!)
        }
    }

    override fun onCreateStateModel(): PaymentFragmentStateModel {
        return app.stateModelFactory.paymentFragmentStateModel
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onStateChanged(stateModel: PaymentFragmentStateModel) {
        // Order matters: the preloader updates first, then the form loads, so a form arriving
        // together with a progress change is rendered under the current preloader state.
        super.onStateChanged(stateModel)

        setProgressState(stateModel)

        showForm(stateModel)

        setBackButton(stateModel.backEnabled)
    }

    inner class PaymentWebViewClient : WebViewClient() {

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return shouldOverrideUrlLoading(request?.url?.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return shouldOverrideUrlLoading(url)
        }

        /**
         * Non-empty URLs are stored and recorded as redirect events. The presenter decides whether
         * to intercept; a null URL returns false, letting WebView load it itself.
         */
        private fun shouldOverrideUrlLoading(url: String?): Boolean {
            if (!url.isNullOrEmpty()) {
                finalUrl = url

                app.eventStreamerRepository.savePaymentEventPayload(EventStreamerRepository.PAYMENT_REDIRECTS, url)
            }
            return url?.let { presenter.onWebViewShouldOverrideUrl(context, it) } ?: false
        }


        // Untrusted certificates are accepted only if the bundled trust store verifies them
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            var passVerify = false
            // Only an untrusted-issuer error without a host mismatch reaches the custom check;
            // every other SSL error goes straight to rejection.
            if (error != null && error.primaryError == SslError.SSL_UNTRUSTED && !error.hasError(SslError.SSL_IDMISMATCH)) {
                val certificate = error.certificate

                try {
                    // Reads the certificate object from a private field of the platform
                    // certificate by reflection. Any failure here is logged and leaves passVerify
                    // false.
                    val field = certificate.javaClass.getDeclaredField("mX509Certificate")
                    field.isAccessible = true
                    val x509Certificate = field.get(certificate)
                    val x509Certificates: Array<X509Certificate> = arrayOf(x509Certificate as X509Certificate)
                    // The first X509TrustManager that accepts the single-certificate chain ends
                    // the loop; a rejection from one manager is logged and the next is tried.
                    for (trustManager in trustManagerFactory.trustManagers) {
                        if (trustManager is X509TrustManager) {
                            try {
                                trustManager.checkServerTrusted(x509Certificates, "generic")
                                passVerify = true
                                break
                            } catch (e: Exception) {
                                Log.e("WEB_VIEW_EXAMPLE", "verify trustManager failed", e)
                            }

                        }
                    }
                } catch (e: Exception) {
                    Log.e("WEB_VIEW_EXAMPLE", "verify cert fail", e)
                    ThrowableHelper.logError(e, true)
                }
            }

            // On success the load continues. Otherwise the error is logged, certError is set on
            // the state model, the certificate dialog is shown and the request is cancelled.
            if (passVerify) {
                handler?.proceed()
            } else {
                val errorMsg = "ОШИБКА ПРОВЕРКИ СЕРТИФИКАТА МИНЦИФРЫ"
                ThrowableHelper.logError(Throwable(errorMsg), true)

                (presenter.stateModel as PaymentFragmentStateModel).certError = true
                showCertErrorDialog(true)
                handler?.cancel()
            }
        }

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            return super.onRenderProcessGone(view, detail)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (!url.isNullOrEmpty()) {
                finalUrl = url
            }

            // An offline device or a missing context is reported as a web error wrapping a
            // TimeoutException with code -1, instead of being treated as a page start.
            if (context?.let { Utils.isOnline(it) } == true) {
                presenter.onWebViewPageStarted(url!!)

                hideKeyboard()
            } else {
                presenter.onWebError(WebServiceException(TimeoutException(app.resources.getString(R.string.connection_error_dialog_text)), -1))
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (!url.isNullOrEmpty()) {
                finalUrl = url
            }

            // The URL is passed with !!, so a null URL throws here.
            presenter.onWebViewPageFinished(url!!)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            // The failure payload joins URL, code and description, and substitutes a placeholder
            // when the description is missing.
            if (failingUrl != null) {
                app.eventStreamerRepository.savePaymentEventPayload(EventStreamerRepository.PAYMENT_WEB_FAIL, "${failingUrl} : $errorCode : ${description ?: "description_unknown"}")
            }

            processReceivedError(failingUrl)
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Code and description each fall back to a placeholder; the event is recorded only
            // when the request has a URL.
            request?.url?.let { url ->
                app.eventStreamerRepository.savePaymentEventPayload(EventStreamerRepository.PAYMENT_WEB_FAIL, "${url.toString()} : ${error?.errorCode ?: "error_code_unknown"} : ${error?.description ?: "description_unknown"}")
            }

            processReceivedError(request?.url?.toString())
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            Logger.tag("111").e("onReceivedHttpError: request.getUrl() = [${request?.url}], errorResponse.getStatusCode() = [${errorResponse?.statusCode}], errorResponse.getReasonPhrase() = ${errorResponse?.reasonPhrase}")

            // HTTP errors are recorded and update finalUrl, but the presenter is not notified, so
            // page handling continues as usual.
            if (request?.url != null) {
                app.eventStreamerRepository.savePaymentEventPayload(EventStreamerRepository.PAYMENT_WEB_FAIL, "${request.url.toString()} : ${errorResponse?.statusCode ?: "error_code_unknown"} : ${errorResponse?.reasonPhrase ?: "reason_phrase_unknown"}")

                finalUrl = request.url.toString()
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }

        private fun processReceivedError(failingUrl: String?) {
            if (!failingUrl.isNullOrEmpty()) {
                finalUrl = failingUrl
            }

            // Online failures go to the presenter. Offline failures set showOfflineError on the
            // state model and push it, so the view reacts through onStateChanged.
            if (context?.let { Utils.isOnline(it) } == true) {
                presenter.onWebViewError()
            } else {
                presenter.stateModel!!.showOfflineError = true
                presenter.sendStateModel()
            }
        }
    }

    /**
     * Adds no overrides, so every chrome callback keeps the default WebChromeClient behaviour.
     */
    inner class PaymentWebChromeClient : WebChromeClient() {}

    companion object {
        private const val BOOKING_CANCEL_DIALOG_TAG: String = "PaymentBookingCancelDialog"
        private const val CERT_ERROR_DIALOG_TAG: String = "PaymentCertErrorDialog"

        @JvmStatic
        fun newInstance(insuranceIds: List<Int>?): PaymentFragment {
            return PaymentFragment().apply {
                this.bookedInsuranceIds = insuranceIds
            }
        }
    }
}
