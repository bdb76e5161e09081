/*
 * Drives a WebView that shows a payment form and any 3DS page it redirects to. Page start, finish
 * and commit-visible callbacks share the pageFinished, pageCommitVisible and probably3DS flags, so
 * the loader is hidden and the success event is sent only once a page has both finished and become
 * visible. URLs from page events and from navigation go through PaymentUrlProcessorFactory, and
 * the shared processedUrls set keeps each URL from being processed twice. Load, HTTP and SSL
 * errors are reported with finalUrl, the last URL seen. Call init() before each new payment, and
 * set the order and transaction ids before events are sent.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog.payment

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
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.services.web.WebServiceException
import com.evvotia.common.domain.processors.PaymentUrlProcessor
import com.evvotia.common.domain.processors.PaymentUrlProcessorFactory
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.stages.payment.service.TMF
import java.net.HttpURLConnection
import java.net.URL
import java.security.cert.X509Certificate
import java.util.concurrent.TimeoutException
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@SuppressLint("LogNotTimber")
class PaymentWebViewClient(
    private val context: Context,
    private val paymentUrlFactory: PaymentUrlProcessorFactory,
    private val onFinishPageLoadingFun: () -> Unit,
    private val onErrorFun: (Throwable, message: String) -> Unit,
    private val hideKeyboardFun: () -> Unit,
    private val showLoaderFun: (isVisible: Boolean) -> Unit
) : WebViewClient() {

    /**
     * Holds the event streamer, analytics, resources and network helper used for every report this
     * client sends.
     */
    private val app = MTicketingApplication.INSTANCE
    private val hideProgressHandler = Handler(Looper.getMainLooper())
    /**
     * Every URL already handed to a processor, from page start, page finish or a stop-URL
     * navigation. Only init() clears it.
     */
    private val processedUrls = HashSet<String>()

    /**
     * The next two flags are reset on each page start; whichever of finish and commit-visible
     * arrives second fires the completion callbacks.
     */
    private var pageFinished = false
    private var pageCommitVisible = false
    /**
     * Three states: null before any page starts, false for the first page (the form), true once a
     * later page starts (taken as 3DS).
     */
    private var probably3DS: Boolean? = null
    /**
     * Last URL known to the client. Navigation, page start, page finish and error callbacks update
     * it, and the event reports carry it.
     */
    private var finalUrl = ""
    /**
     * Sent as an empty string in events until setOrderId or setTransactionId is called.
     */
    private var orderId = ""
    private var transactionId = ""
    private lateinit var trustManagerFactory: TrustManagerFactory
    private var trustManagerResId = 0

    /**
     * Becomes false on the third page start after init(); setCanClose can also change it.
     */
    private var canClose: Boolean = true

    /**
     * The search for the two markers ignores case, so any issuer subject containing either one
     * selects R.raw.tink_cert; every other subject selects R.raw.sub1.
     */
    private fun getCertByBank(subjectDN: String): Int {
        return if (subjectDN.contains(".tbank.ru", true) || subjectDN.contains("TBank", true)) {
            R.raw.tink_cert
        } else {
            R.raw.sub1
        }
    }

    private fun getTrustFactory(resId: Int): TrustManagerFactory {
        // The factory is not cleared by init(). It is rebuilt whenever a call passes a different
        // resId than the one it was built from.
        if (!::trustManagerFactory.isInitialized || trustManagerResId != resId) {
            // Only one factory is cached, so switching back and forth between the two resources
            // rebuilds the trust store each time.
            trustManagerFactory = TMF.initTrustStore(resId)
            trustManagerResId = resId
        }
        return trustManagerFactory
    }

    private fun getUrlProcessor(url: String): PaymentUrlProcessor {
        return paymentUrlFactory.getPaymentUrlProcessor(url)
    }

    /**
     * True only for the exact listed root URLs, compared with scheme and trailing slash. Any URL
     * containing the success-return path is false before that list is checked, and null or empty
     * is false.
     */
    private fun nikKoz(url: String?): Boolean {
        return if (url?.contains("/tinkoff/return/success") == true) {
            false
        } else
            !url.isNullOrEmpty() && (url == "http://travel-portal.example/" ||
                    url == "https://travel-portal.example/" ||
                    url == "https://www.rail-tickets.example/" ||
                    url == "https://develop.rail-tickets.example/" ||
                    url == "http://ticket-site.example/" ||
                    url == "https://ticket-site.example/")
    }

    /**
     * Fires a GET on a new background thread and returns at once, so the caller never learns the
     * result. Reading responseCode is what sends the request, with 5 s connect and read timeouts.
     * The body is never read, and failures only print a stack trace.
     */
    fun executeUrlWithoutWebView(urlString: String) {
        val get = Thread {
            try {
                // Получаем соединение
                val url = URL(urlString)
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connectTimeout = 5000
                connection.readTimeout = 5000

                // Просто инициируем соединение, не читая ответ
                // Get response code to trigger the request
                connection.responseCode

                connection.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        get.start()
    }

    /**
     * Hides the loader and sends one of two success events, chosen by is3DS() at this moment, so
     * the first page counts as the payment form and later pages as 3DS.
     */
    private fun onPageFinishLoading() {
        showLoaderFun.invoke(false)

        if (!is3DS()) {
            app.eventStreamerRepository.sendOpenSuccessPaymentFormEvent(
                orderId,
                transactionId,
                finalUrl
            )
        } else {
            app.eventStreamerRepository.sendOpenSuccess3dsFormEvent(
                orderId,
                transactionId,
                finalUrl
            )
        }
    }

    private fun onWebViewError() {
        app.analyticsService.trackAppMetricaEvent(R.string.anCancelBookingByPaymentFormError)
    }

    private fun onWebViewPageFinished(url: String) {
        // Each URL is handed to its processor at most once between init() calls.
        // onWebViewPageStarted hands URLs on and records them in the same set.
        if (!processedUrls.contains(url)) {
            getUrlProcessor(url).processUrl(url)
            processedUrls.add(url)
        }

        // Blank pages neither mark the page finished nor trigger completion, so an about:blank
        // load can't hide the loader for the real page.
        if (url.compareTo("about:blank", true) != 0) {
            pageFinished = true
            if (pageCommitVisible) {
                // This runs when finish comes after commit-visible. onPageCommitVisible covers the
                // reverse order and calls the same two steps in swapped order.
                onFinishPageLoadingFun.invoke()
                onPageFinishLoading()
            }
        }
    }

    private fun onWebViewPageStarted(url: String) {
        // Must run before anything else here, because each page start moves the 3DS state one step
        // forward.
        setIs3DS()
        showLoaderFun.invoke(true)
        // Cancels any pending progress callbacks and clears both flags, so completion for the new
        // page waits for its own finish and commit-visible.
        hideProgressHandler.removeCallbacksAndMessages(null)
        pageCommitVisible = false
        pageFinished = false

        // Если страница уже обрабатывалась, мы повторно ее обрабатывать не будем
        if (!processedUrls.contains(url)) {
            getUrlProcessor(url).processUrl(url)
            processedUrls.add(url)
        }
    }

    /**
     * Hands the URL to an external app through ACTION_VIEW. If no activity can handle it, this
     * returns false and the WebView goes on loading the URL itself.
     */
    private fun openWebPage(context: Context, url: String): Boolean {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            return true
        }
        return false
    }

    private fun processReceivedError(
        url: String?,
        error: String?,
        errorCode: Int?
    ) {
        // The error event is sent only with a non-empty URL, which then becomes finalUrl. A null
        // or empty URL still reaches the connectivity check below.
        if (url != null && url.isNotEmpty()) {
            if (!is3DS()) {
                app.eventStreamerRepository.sendPaymentFormWebViewErrorEvent(
                    orderId,
                    transactionId,
                    url,
                    error,
                    errorCode
                )
            } else {
                app.eventStreamerRepository.send3dsFormWebViewErrorEvent(
                    orderId,
                    transactionId,
                    url,
                    error,
                    errorCode
                )
            }
            finalUrl = url
        }

        // While online, the error is only tracked in analytics and the page stays as it is. While
        // offline, onErrorFun gets a WebServiceException with code -1 that wraps a
        // TimeoutException carrying the connection-error text.
        if (MTicketingApplication.INSTANCE.networkHelper.isConnected(PaymentWebViewClient::class.java.simpleName)) {
            onWebViewError()
        } else {
            onErrorFun.invoke(
                WebServiceException(
                    TimeoutException(app.resources.getString(R.string.connection_error_dialog_text)),
                    -1
                ),
                app.resources.getString(R.string.connection_error_dialog_text)
            )
        }
    }

    /**
     * Returning true stops the WebView from loading the URL. When context is null, the
     * contact-page and root-URL checks are skipped and only the processor decides. A stop URL
     * (the gateway's return or cancel address) is handed to its processor once.
     */
    private fun processUrl(context: Context?, url: String): Boolean {
        if (context != null) {
            if (!TextUtils.isEmpty(url) && url.contains("kontakty"))
                return openWebPage(context, url)
            if (nikKoz(url)) {
                return true
            }
        }

        val processor = getUrlProcessor(url)
        // processedUrls.add returns false for a URL already in the set, so a stop URL that page
        // start or finish already processed is not processed again. The load is still blocked.
        if (processor.isStopUrl(url) && processedUrls.add(url)) processor.processUrl(url)
        return processor.isStopUrl(url)
    }

    fun clearProgressHandler() {
        hideProgressHandler.removeCallbacksAndMessages(null)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
    }


    /**
     * Resets every per-payment flag and the processed-URL set, but leaves orderId and
     * transactionId as they are.
     */
    fun init() {
        pageFinished = false
        pageCommitVisible = false
        processedUrls.clear()
        finalUrl = ""
        probably3DS = null
        canClose = true
        clearProgressHandler()
    }

    fun is3DS(): Boolean {
        return probably3DS ?: false
    }

    fun isCanClose(): Boolean {
        return canClose
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        // A null URL counts as a real page here, unlike in onPageFinished, which ignores null.
        if (url == null || url.compareTo("about:blank", true) != 0) {
            pageCommitVisible = true
            if (pageFinished) {
                onPageFinishLoading()
                onFinishPageLoadingFun.invoke()
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {

        // The blank-page check here is case-sensitive and matches anywhere in the URL, while
        // onWebViewPageFinished compares the whole URL ignoring case.
        if (url != null && !url.contains("about:blank")) {
            if (url.isNotEmpty())
                finalUrl = url
            onWebViewPageFinished(url)
        }

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (url != null && url.contains("about:blank")) {
            return
        }
        if (!url.isNullOrEmpty())
            finalUrl = url

        // While offline, page-start handling is skipped entirely, so the 3DS state doesn't advance
        // and the loader isn't shown. onErrorFun gets an empty message.
        if (MTicketingApplication.INSTANCE.networkHelper.isConnected(PaymentWebViewClient::class.java.simpleName)) {
            onWebViewPageStarted(url!!)
            hideKeyboardFun.invoke()
        } else {
            onErrorFun.invoke(
                WebServiceException(
                    TimeoutException(app.resources.getString(R.string.connection_error_dialog_text)),
                    -1
                ),
                ""
            )
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        val url = request?.url?.toString()
        // Error callback from the WebResourceRequest API. The description is converted with
        // toString(), so a null error arrives as the text "null".
        processReceivedError(url, error?.description.toString(), error?.errorCode ?: null)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        val url = request?.url
        val error = errorResponse?.reasonPhrase

        // HTTP errors are reported whatever their status code, and no error callback or analytics
        // event follows.
        if (!is3DS()) {
            app.eventStreamerRepository.sendPaymentFormWebViewErrorEvent(
                orderId,
                transactionId,
                "$url",
                error,
                errorResponse?.statusCode ?: null
            )
        } else {
            app.eventStreamerRepository.send3dsFormWebViewErrorEvent(
                orderId,
                transactionId,
                "$url",
                error,
                errorResponse?.statusCode ?: null
            )
        }
        finalUrl = url.toString()
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        var passVerify = false
        // Only an untrusted-issuer error without a host-name mismatch gets checked against the
        // bundled certificates. Any other primary error, a host-name mismatch, or a null error,
        // leaves passVerify false and goes to the default handling, which cancels the load.
        if (error != null && error.primaryError == SslError.SSL_UNTRUSTED &&
            !error.hasError(SslError.SSL_IDMISMATCH)) {
            val appErr = error.certificate
            val subjectDN = appErr.issuedTo.dName

            try {
                // The platform SslCertificate keeps the X509Certificate in a private field
                val cert = appErr.javaClass.getDeclaredField("mX509Certificate")
                cert.isAccessible = true
                val certificates: Array<X509Certificate> =
                    arrayOf(cert.get(appErr) as X509Certificate)

                // 检测证书是否可信
                // check if the certificate is trusted
                val trustManagers: Array<TrustManager> =
                    getTrustFactory(getCertByBank(subjectDN!!)).trustManagers
                // Trust managers are tried in order. The first X509TrustManager that accepts the
                // chain allows the page to load, and a rejection only moves on to the next one.
                for (trustManager in trustManagers) {
                    if (trustManager is X509TrustManager) {
                        try {
                            trustManager.checkServerTrusted(certificates, "generic")
                            passVerify = true
                            break
                        } catch (e: java.lang.Exception) {
                            Log.e("WEB_VIEW_EXAMPLE", "verify trustManager failed", e)
                        }
                    }
                }

            } catch (e: Exception) {
                Log.e("WEB_VIEW_EXAMPLE", "verify cert fail", e)
                ThrowableHelper.logError(e, true)
            }
        }

        // Both certificate events are sent for every SSL error, whether or not verification later
        // passes. A fixed placeholder stands in when the error has no URL.
        app.eventStreamerRepository.send3dsFormCertErrorEvent(
            orderId,
            transactionId,
            defaultValueIfNull(error?.url, "НЕТ УРЛА")
        )
        app.eventStreamerRepository.send3dsFormCertFullErrorEvent(
            orderId,
            transactionId,
            defaultValueIfNull(error?.url, "НЕТ УРЛА"),
            defaultValueIfNull(error?.certificate?.toString()),
            defaultValueIfNull(error?.primaryError).toString()
        )

        // proceed() lets the page load with the certificate as it is. The super call takes the
        // default path, which cancels the load.
        if (passVerify) {
            handler?.proceed()
        } else {
            super.onReceivedSslError(view, handler, error)
        }
        return
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        return super.onRenderProcessGone(view, detail)
    }

    fun setCanClose(canClose: Boolean) {
        this.canClose = canClose
    }

    /** Проверка стр. оплаты на 3ds редирект */
    fun setIs3DS() {
        // Устанавливаем что startForm НЕ 3DS
        if (probably3DS == null) {
            probably3DS = false
        } else
        // Иначе ставим что startForm сейчас 3DS
            if (!defaultValueIfNull(probably3DS)) {
                probably3DS = true
            } else
                canClose = false
    }

    fun setOrderId(orderId: Long?) {
        // A null id goes through defaultValueIfNull before being turned into text.
        this.orderId = defaultValueIfNull(orderId).toString()
    }

    fun setTransactionId(transId: String?) {
        this.transactionId = defaultValueIfNull(transId)
    }

    /**
     * Both override versions reduce the request to a URL string and share one private path.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return shouldOverrideUrlLoading(url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url?.toString()
        return shouldOverrideUrlLoading(url)
    }

    private fun shouldOverrideUrlLoading(url: String?): Boolean {
        if (url != null && url.isNotEmpty()) {
            finalUrl = url
        }
        // A null URL returns false, so the WebView loads it normally. Otherwise the decision comes
        // from processUrl with the constructor context, which is never null, so the contact-page
        // and root-URL checks always apply.
        return url?.let { processUrl(context, it) } ?: false
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // Legacy error callback, routed through the same reporting as the newer one, with the
        // failing URL and the raw error code.
        processReceivedError(failingUrl, description, errorCode)
    }

    companion object {
        // задержка для закрытия индикатора прогресса после загрузки страницы
        private const val HIDE_WEBPAGE_PROGRESS_DELAY = 500L
    }
}
