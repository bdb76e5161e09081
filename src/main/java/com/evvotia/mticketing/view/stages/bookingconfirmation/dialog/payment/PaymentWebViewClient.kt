/*
 * Drives a WebView that hosts a payment form. It watches page starts, finishes, redirects and
 * errors, records them as payment events, and reports back to the hosting UI through the
 * constructor callbacks. Two flags form a handshake, so the loader hides only after a non-blank
 * page has both finished and become visible. That hide comes after a half-second delay, and any
 * new page start cancels it. URL processors from the factory decide which URLs stop the flow, and
 * a shared set makes each URL reach a processor's processUrl at most once per session; init resets
 * all of this state.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.payment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.data.services.web.WebServiceException
import com.evvotia.mticketing.domain.processors.PaymentUrlProcessor
import com.evvotia.mticketing.domain.processors.PaymentUrlProcessorFactory
import com.evvotia.mticketing.domain.processors.TestUrlProcessor
import com.evvotia.mticketing.model.repository.events.EventStreamerRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.stages.payment.service.TMF

import java.lang.reflect.Field
import java.security.cert.X509Certificate
import java.util.HashSet
import java.util.concurrent.TimeoutException

import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The callbacks are the only channel back to the UI: onFinishPageLoadingFun fires when a page is
 * ready, onErrorFun receives connection and certificate failures, and showLoaderFun gets
 * (background, visible) flags, called with (false, true) on page start and (false, false) to hide.
 */
@SuppressLint("LogNotTimber")
class PaymentWebViewClient (
    private val context: Context,
    private val paymentUrlFactory: PaymentUrlProcessorFactory,
    private val onFinishPageLoadingFun: () -> Unit,
    private val onErrorFun: (errorModel: Throwable?, messageText: String) -> Unit,
    private val hideKeyboardFun: () -> Unit,
    private val showLoaderFun: (isVisibleBackground: Boolean, isVisible: Boolean) -> Unit
) : WebViewClient() {

    /**
     * Built on first use by getTrustFactory and reused for every later SSL check.
     */
    private lateinit var trustManagerFactory: TrustManagerFactory
    private val app = MTicketingApplication.INSTANCE

    private fun getTrustFactory(): TrustManagerFactory {
        if (!::trustManagerFactory.isInitialized) {
            trustManagerFactory = TMF.initTrustStore(R.raw.sub)
        }
        return trustManagerFactory
    }

    /**
     * Each call asks the factory again, so one URL may be matched several times within a single
     * callback.
     */
    private fun getUrlProcessor(url: String): PaymentUrlProcessor = paymentUrlFactory.getPaymentUrlProcessor(url)

    // Hides the loader after a short delay once the page is shown
    private fun onPageFinishLoading() {
        hideProgressHandler.postDelayed({
            showLoaderFun(false, false)
        }, HIDE_WEBPAGE_PROGRESS_DELAY)
    }

    /**
     * Only analytics is recorded here; the page stays as the WebView shows it.
     */
    private fun onWebViewError() {
        val analyticsService: AnalyticsService = app.analyticsService
        analyticsService.trackFireBaseEvent(R.string.anCancelBookingByPaymentFormError)
    }

    /**
     * Both flags are cleared on every page start; whichever of onPageFinished and
     * onPageCommitVisible arrives second sees the other flag set and triggers the ready callback
     * and the delayed loader hide.
     */
    private var pageFinished: Boolean = false
    private var pageCommitVisible: Boolean = false
    /**
     * Processes the URL if page start did not, then marks this half of the handshake; blank pages
     * never set the flag.
     */
    private fun onWebViewPageFinished(url: String) {
        if (!processedUrls.contains(url)) {
            getUrlProcessor(url).processUrl(url)
            processedUrls.add(url)
        }
        if (!"about:blank".equals(url, ignoreCase = true)) {
            pageFinished = true
            if (pageCommitVisible) {
                // If the page just happened to have loaded quickly and stuff, we make sure  we show
                // it properly here.
                onFinishPageLoadingFun()
                onPageFinishLoading()
            }
        }
    }

    /**
     * Pending hide callbacks are removed after the loader is shown again, so a hide queued for the
     * previous page cannot close the loader of this one.
     */
    private fun onWebViewPageStarted(url: String) {
        setIs3DS()
        showLoaderFun(false, true)
        hideProgressHandler.removeCallbacksAndMessages(null)
        pageCommitVisible = false
        pageFinished = false
        // An event is saved only the first time a URL is seen and only when its processor returns
        // true; a TestUrlProcessor match is stored as an invalid result code, any other processor
        // as a redirect.
        if (!processedUrls.contains(url) && getUrlProcessor(url).processUrl(url)) {
            app.eventStreamerRepository.savePaymentEventPayload(
                if (getUrlProcessor(url) is TestUrlProcessor)
                    EventStreamerRepository.PAYMENT_INVALID_RESULT_CODE
                else
                    EventStreamerRepository.PAYMENT_REDIRECTS,
                url
            )
        }
        // Added even when nothing was saved, so onWebViewPageFinished will not process this URL a
        // second time.
        processedUrls.add(url)
    }

    /**
     * Returns false when no installed app can handle the VIEW intent, which lets the WebView load
     * the URL itself.
     */
    private fun openWebPage(context: Context, url: String): Boolean {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * The payload joins URL, code and description with " : ", using placeholder text for missing
     * parts, so a null code gives "url : error_code_unknown : text". A null or empty URL saves
     * nothing and leaves finalUrl unchanged.
     */
    private fun processReceivedError(failingUrl: String?, description: String?, errorCode: Int?) {
        failingUrl?.let {
            if (it.isNotEmpty()) {
                app.eventStreamerRepository.savePaymentEventPayload(
                    EventStreamerRepository.PAYMENT_WEB_FAIL,
                    "${it} : ${errorCode ?: "error_code_unknown"} : ${description ?: "description_unknown"}"
                )
                finalUrl = it
            }
        }
        // Online, the error counts only as a form error for analytics; offline, it goes to
        // onErrorFun as a WebServiceException with code -1 wrapping a timeout.
        if (Utils.isOnline(context))
            onWebViewError()
        else
            onErrorFun(
                WebServiceException(TimeoutException(app.resources.getString(R.string.connection_error_dialog_text)),
                    -1),
                app.resources.getString(R.string.connection_error_dialog_text))
    }

    /**
     * Returning true stops the WebView from loading the URL. With a context, URLs containing
     * "kontakty" are handed to an external app and the listed site home pages are blocked
     * outright; every other URL falls through to the processor's stop check.
     */
    private fun processUrl(context: Context?, url: String): Boolean {
        context?.let {
            if (!TextUtils.isEmpty(url) && url.contains("kontakty"))
                return openWebPage(it, url)
            if (!TextUtils.isEmpty(url) && (url == "http://company.example/" || url == "https://company.example/"
                || url == "https://www.shop-online.example/")
            )
                return true
        }
        //перехватываем закрытие WebView
        return getUrlProcessor(url).isStopUrl(url)
    }

    /**
     * Null until the first page start after init; see setIs3DS.
     */
    private var probably3DS: Boolean? = null
    /**
     * Holds the last URL seen by any callback: started, finished, redirected or failed.
     */
    private var finalUrl = ""
    /**
     * Shared by page start and page finish; only init clears it.
     */
    private val processedUrls = HashSet<String>()

    /**
     * Cancels a queued loader hide that has not run yet, so no delayed showLoaderFun call follows.
     */
    fun clearProgressHandler() {
        hideProgressHandler.removeCallbacksAndMessages(null)
    }
    /**
     * Bound to the main looper, so the delayed hide always runs on the UI thread.
     */
    private val hideProgressHandler = Handler(Looper.getMainLooper())

    /**
     * Resets every piece of session state, including the 3DS guess, processed URLs and finalUrl,
     * and drops queued hides.
     */
    fun init() {
        pageFinished = false
        pageCommitVisible = false
        processedUrls.clear()
        finalUrl = ""
        probably3DS = null
        clearProgressHandler()
    }

    /**
     * Stays false until at least two page starts have happened since init.
     */
    fun is3DS() = probably3DS ?: false

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        // Blank pages are ignored, so loading about:blank does not count as a visible page.
        if ("about:blank".equals(url, ignoreCase = true)) {
            return
        }
        pageCommitVisible = true
        if (pageFinished) {
            // If the page just happened to have loaded quickly and stuff, we make sure we show it
            // properly here.
            onFinishPageLoadingFun()
            onPageFinishLoading()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Uses contains rather than equals, so any URL containing about:blank is skipped before
        // finalUrl or the handshake is touched.
        if (url == null || url.contains("about:blank")) {
            return
        }
        if (url.isNotEmpty())
            finalUrl = url
        onWebViewPageFinished(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (url?.contains("about:blank") == true) {
            return
        }
        if (!url.isNullOrEmpty())
            finalUrl = url
        // Offline, the page start is not processed and hideKeyboardFun is not called; the error
        // reaches onErrorFun with an empty message.
        if (Utils.isOnline(context)) {
            onWebViewPageStarted(url!!)
            hideKeyboardFun()
        } else {
            onErrorFun(
                WebServiceException(TimeoutException(app.resources.getString(R.string.connection_error_dialog_text)),
                    -1),
                "")
        }
    }

    override fun onReceivedError(
        view: WebView?, errorCode: Int, description: String?, failingUrl: String?
    ) {
        processReceivedError(failingUrl, description, errorCode)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        // Same handling as the older overload, with URL, description and code taken from the
        // request and error objects.
        processReceivedError(request?.url?.toString(), error?.description.toString(), error?.errorCode)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (request?.url != null) {
            app.eventStreamerRepository.savePaymentEventPayload(
                EventStreamerRepository.PAYMENT_WEB_FAIL,
                "${request.url.toString()} : ${errorResponse?.statusCode ?: "error_code_unknown"} : ${errorResponse?.reasonPhrase ?: "reason_phrase_unknown"}"
            )
            // The failing request's URL becomes finalUrl even when it was not the main page.
            finalUrl = request.url.toString()
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * Only an SSL_UNTRUSTED error without a host name mismatch is checked against the bundled
     * trust store. A host name mismatch, any other primary
     * error, a null error, or a failed check leaves passVerify false, so the load is cancelled and
     * the error dialog is shown.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        var passVerify = false
        // Only this branch can reach proceed; any other primary error, or a host mismatch, goes
        // straight to cancelling.
        if (error != null && error.primaryError == SslError.SSL_UNTRUSTED &&
            !error.hasError(SslError.SSL_IDMISMATCH)) {
            val issuedTo = error.certificate.issuedTo
            val subjectDN = issuedTo.dName
            try {
                // read the underlying X509 certificate
                val field: Field = error.certificate.javaClass
                    .getDeclaredField("mX509Certificate")
                field.isAccessible = true
                // The certificate is wrapped in a one-element chain and checked against each
                // X509TrustManager of the bundled store. The first that accepts it sets passVerify
                // and ends the loop, and a reflection failure is logged and leaves passVerify
                // false.
                val serverCert = field[error.certificate] as X509Certificate

                val serverCertChain = arrayOf(serverCert)
                val trustManagers: Array<TrustManager> = getTrustFactory().trustManagers
                out@ for (trustManager in trustManagers) {
                    // verify the server cert validity
                    if (trustManager is X509TrustManager) {
                        try {
                            trustManager.checkServerTrusted(serverCertChain, "generic")
                            // the cert verify pass
                            passVerify = true
                            break@out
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
        // On failure the loader is hidden and the error reported before the request is cancelled.
        if (passVerify)
            handler?.proceed()
        else {
            ThrowableHelper.logError(Throwable("ОШИБКА ПРОВЕРКИ СЕРТИФИКАТА МИНЦИФРЫ"), true)
            showLoaderFun(false, false)
            onErrorFun(
                null,
                app.getString(R.string.cert_error_dialog_text))
            handler?.cancel()
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        return super.onRenderProcessGone(view, detail)
    }

    /**
     * Called on every page start: the first one after init turns null into false, and every later
     * one sets true. A form load followed by one redirect therefore makes is3DS return true.
     */
    fun setIs3DS() {
        probably3DS = if (probably3DS == null) {
            false
        } else {
            true
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return shouldOverrideUrlLoading(url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return shouldOverrideUrlLoading(request?.url?.toString())
    }

    /**
     * Records every non-empty URL as finalUrl and, apart from the success test URL, as a redirect
     * event, then returns processUrl's decision; a null URL lets the load continue.
     */
    private fun shouldOverrideUrlLoading(url: String?): Boolean {
        if (!url.isNullOrEmpty()) {
            finalUrl = url
            if (!url.contains("ufs://test_url/?resultCode=0"))
                app.eventStreamerRepository.savePaymentEventPayload(
                    EventStreamerRepository.PAYMENT_REDIRECTS, url
                )
        }
        return (if (url != null) processUrl(context, url) else false)
    }

    companion object {
        /**
         * Milliseconds between a page becoming ready and the loader being hidden.
         */
        private const val HIDE_WEBPAGE_PROGRESS_DELAY = 500L
    }
}
