/*
 * Hosts a bus-booking web widget in a WebView, with a fallback layout on devices that lack
 * WebView. The page is a bundled asset served through WebViewAssetLoader, and a JavaScript bridge
 * named "Android" gives it passengers, contacts, URLs and analytics hooks. onCreate injects
 * dependencies, onCreateView builds either the fallback or the WebView, and onViewCreated attaches
 * LiveData observers only when the WebView exists. The presenter's viewModel is shared: observers
 * push emitExternalOrder into the page, and the page pulls data through getJsonOrder. The custom
 * client decides which links stay in the WebView, and it accepts some untrusted certificates if
 * they pass a bundled trust store.
 */
package com.evvotia.common.view.stages.search.mainform.fragments.bus

import dagger.android.support.AndroidSupportInjection

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat

import com.evvotia.common.R
import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.model.common.BusStandProvider
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.bus.BusWidgetStateInitializeModel
import com.evvotia.common.model.common.bus.ContactsModel
import com.evvotia.common.model.common.bus.appmetrica.AppMetricaHelper
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.stages.payment.service.TMF

import java.security.cert.X509Certificate

import javax.inject.Inject
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The WebView and the progress bar are lateinit and stay unassigned on the fallback path, so every
 * reader of busWidgetWebView outside the client first checks isInitialized or relies on
 * onCreateView having built it.
 */
class BusFragment : BaseFragment<BusFragmentPresenter, BaseStateModel, BusViewModel>(),
    OnBackPressedListener {
    companion object {
        /**
         * The callback is kept only in this property; LocalContentWebViewClient invokes it after
         * every finished page load.
         */
        fun newInstance(scrollFunc: () -> Unit): BusFragment {
            return BusFragment().apply {
                this.scrollFunc = scrollFunc
            }
        }
    }

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var passengerInteractor: PassengerInteractor

    @Inject
    lateinit var busStandProvider: BusStandProvider

    @Inject
    lateinit var authorizationInteractor: AuthorizationInteractor

    @Inject
    lateinit var analyticsService: AnalyticsService

    private lateinit var busWidgetWebView: WebView
    private lateinit var progress: ProgressBar
    var scrollFunc: (() -> Unit)? = null

    /**
     * Returns false on the fallback layout, where the WebView was never assigned, instead of
     * throwing.
     */
    fun canGoBack(): Boolean {
        return ::busWidgetWebView.isInitialized && busWidgetWebView.canGoBack()
    }

    /**
     * When the WebView has no history this does nothing, so the press is consumed without closing
     * anything.
     */
    override fun onBackPressed() {
        if (::busWidgetWebView.isInitialized && busWidgetWebView.canGoBack()) {
            busWidgetWebView.goBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit @Inject fields are filled before
        // any later step reads them; onCreatePresenter passes them straight to the presenter.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (!isDeviceSupportedWebView()) {
            val view = inflater.inflate(R.layout.fragment_bus_web_view_unsupported, container, false)
            // The first link is tried first; if starting it throws, for example because no app
            // handles it, the second link opens instead.
            view.findViewById<TextView>(R.id.wv_google_play_link).setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.bus_web_view_error_intent_link))))
                } catch (e: Exception) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.bus_web_view_error_web_link))))
                }
            }
            return view
        }

        val view = inflater.inflate(R.layout.fragment_bus, container, false)
        busWidgetWebView = view.findViewById(R.id.busWebView)
        progress = view.findViewById(R.id.progress)
        initWebView(busWidgetWebView)

        // Requests whose path starts with /assets/ on the loader's default domain are answered
        // from the APK's assets, which is how the https URL below reaches bus.html without any
        // network access.
        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(view.context))
            .build()
        busWidgetWebView.webViewClient = LocalContentWebViewClient(assetLoader)
        // The client must be set before this call so that the first request already goes through
        // the asset loader.
        busWidgetWebView.loadUrl("https://appassets.androidplatform.net/assets/bus.html")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so initViewModel can tell from the lateinit state whether the
        // WebView exists.
        initViewModel()
    }

    override fun onCreatePresenter(): BusFragmentPresenter {
        return BusFragmentPresenter(
            schedulersProvider,
            userInteractor,
            passengerInteractor,
            busStandProvider,
            analyticsService
        )
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    override fun onCreateViewModel(): BusViewModel {
        return ViewModelProvider(this)[BusViewModel::class.java]
    }

    private fun getWebViewBackgroundResource(): Int {
        // Converts the screen width to density-independent units: 1080 px at density 3.0 gives
        // 360, so mobile; 1600 px at density 2.0 gives 800, so tablet; 2560 px at 2.0 gives 1280,
        // so wide.
        val pixelW = app.resources.displayMetrics.widthPixels
        val appW = pixelW / app.resources.displayMetrics.density
        return when {
            appW <= 375 -> R.drawable.bus_background_mobile
            appW in 376F..1023F -> R.drawable.bus_background_tablet
            else -> R.drawable.bus_background_wide
        }
    }

    private fun hideProgress() {
        // Called from the bridge and the client; bridge calls go through runOnUiThread because
        // views may only be touched on the main thread.
        progress.visibility = android.view.View.GONE
    }

    private fun initViewModel() {
        // On the fallback layout there is no page to notify, so no observers are registered.
        if (!::busWidgetWebView.isInitialized) return
        presenter.viewModel.apply {
            passengersLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    // A non-null passengers value makes the page run its global emitExternalOrder
                    // function through a javascript: URL; a null value is ignored.
                    busWidgetWebView.loadUrl("javascript:emitExternalOrder()")
                }
            }
            userLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    busWidgetWebView.loadUrl("javascript:emitExternalOrder()")
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // WebView's setBackgroundColor sets the page's own base colour rather than the view
        // background, so this drawable shows through the transparent page; doUpdateVisitedHistory
        // later switches that colour.
        webView.setBackgroundResource(getWebViewBackgroundResource())
        webView.setBackgroundColor(Color.TRANSPARENT)
        // Page scripts reach BusAppInterface under the global name Android.
        webView.addJavascriptInterface(BusAppInterface(context), "Android")
    }

    //Проверка устройства на поддержку WebView
    private fun isDeviceSupportedWebView(): Boolean {
        return context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)!!
    }

    inner class BusAppInterface(private val context: Context?) {
        @JavascriptInterface
        fun getJsonOrder(): String {
            val passengers = presenter.viewModel.passengers
            val user = presenter.viewModel.user
            // Contacts are sent only for a known user; without one the model carries null contacts
            // next to whatever passengers the view model holds.
            val contacts = if (user != null) {
                ContactsModel(
                    email = user.email,
                    phoneNumber = user.phone
                )
            } else null
            // The page receives the model's toString() result as its order data.
            return BusWidgetStateInitializeModel(
                passengers = passengers,
                contacts = contacts
            ).toString()
        }

        @JavascriptInterface
        fun sendAppMetricaEvent(eventName: String, eventData: String) {
            // eventData arrives as a JSON string and is converted by the helper before tracking
            // under eventName.
            val dataJson = AppMetricaHelper.createAppMetricaEventFromJson(eventData)
            analyticsService.trackAppMetrica(eventName, dataJson)
        }

        @JavascriptInterface
        fun getBusApiUrl(): String {
            return busStandProvider.getBusApiUrl()
        }

        @JavascriptInterface
        fun getBusWidgetUrl(): String {
            return busStandProvider.getBusWidgetUrl()
        }

        @JavascriptInterface
        fun sendAppMetricaEcommerceEvent(eventName: String, eventData: String) {
            val event = AppMetricaHelper.createAppMetricaEcommerceEvent(eventName, eventData)
            // If the helper cannot build an ecommerce event from the name and data, nothing is
            // tracked.
            if (event != null) {
                analyticsService.trackAppMetricaEcom(event)
            }
        }

        @JavascriptInterface
        fun setWidgetComplete(){
            // When the fragment is detached, activity is null and the progress bar stays as it is.
            activity?.runOnUiThread {
                hideProgress()
                busWidgetWebView.loadUrl("javascript:emitExternalOrder()")
            }
        }
    }


    inner class LocalContentWebViewClient(private val assetLoader: WebViewAssetLoader) :

        WebViewClientCompat() {
        /**
         * Caches one trust factory together with the resource it came from; switching resource
         * rebuilds it.
         */
        private var trustManagerFactory: TrustManagerFactory? = null
        private var trustManagerResId: Int? = null

        private fun getCertByBank(subjectDN: String): Int {
            // Both checks ignore case; any subject matching neither marker uses sub1.
            return if (subjectDN.contains(".tbank.ru", true) || subjectDN.contains("TBank", true)) {
                R.raw.tink_cert
            } else {
                R.raw.sub1
            }
        }

        private fun getTrustFactory(resId: Int): TrustManagerFactory {
            // Repeated errors for the same resource reuse the factory; alternating between the two
            // resources rebuilds it each time.
            if (trustManagerFactory == null || trustManagerResId != resId) {
                trustManagerFactory = TMF.initTrustStore(resId)
                trustManagerResId = resId
            }
            return trustManagerFactory!!
        }

        private fun isPdfLink(url: String): Boolean {
            val urlSplit = url.split("/")
            // The second test already covers the first, so "pdf" anywhere, including the host or a
            // query such as ?format=pdf, counts as a PDF link.
            return urlSplit.last().contains("pdf") || url.contains("pdf")
        }

        private fun showPdfLink(pdfLink: String) {
            // Opens the link in the app's PDF dialog, with an empty string as the second argument.
            startActivity(app.dialogFactory.createTermsPDADDialogIntent(pdfLink, ""))
        }

        // The widget's own pages: the bundled page and the host that serves the widget's script.
        private fun isOwnPage(url: String): Boolean {
            val host = Uri.parse(url).host
            // Only hosts are compared, so scheme and path do not matter.
            return host == "appassets.androidplatform.net" || host == Uri.parse(busStandProvider.getBusWidgetUrl()).host
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            // The search page stays transparent so the size-based background drawable shows behind
            // it; every other page gets a white base.
            if (busStandProvider.isBusSearchPage(url)) {
                view?.setBackgroundColor(Color.TRANSPARENT)
            } else {
                view?.setBackgroundColor(Color.WHITE)
            }
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // For bus HTML pages the progress bar stays visible until the page calls
            // setWidgetComplete; other pages hide it here.
            val isHtmlPage = busStandProvider.isBusPageHtml(url)
            if (!isHtmlPage) {
                hideProgress()
            }
            scrollFunc?.invoke()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Shown at every page start, including pages loaded by shouldOverrideUrlLoading.
            progress.visibility = android.view.View.VISIBLE
            super.onPageStarted(view, url, favicon)
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
            var passVerify = false
            var certificate: X509Certificate
            // Only an untrusted-issuer error is checked; a host mismatch or any other primary
            // error goes straight to default handling.
            if (error.primaryError == SslError.SSL_UNTRUSTED && !error.hasError(SslError.SSL_IDMISMATCH)) {
                val sslCert = error.certificate
                val subjectDN = sslCert.issuedTo.dName
                try {
                    // SslCertificate keeps the X509 certificate in a private field
                    val x509Certificate = sslCert.javaClass.getDeclaredField("mX509Certificate")
                    x509Certificate.isAccessible = true
                    certificate = x509Certificate[sslCert] as X509Certificate
                    val certificates = arrayOf(certificate)
                    val tmf = getTrustFactory(getCertByBank(subjectDN))
                    val trustManagers = tmf.trustManagers
                    // The first X509TrustManager that accepts the single-certificate chain wins; a
                    // rejection is logged and the loop tries the next one.
                    for (trustManager in trustManagers) {
                        if (trustManager is X509TrustManager) {
                            try {
                                trustManager.checkServerTrusted(certificates, "generic")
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
            if (passVerify) {
                handler.proceed()
            } else {
                ThrowableHelper.logError(Throwable("ОШИБКА ПРОВЕРКИ СЕРТИФИКАТА МИНЦИФРЫ"), true)
                // The default WebViewClient behaviour cancels the load.
                super.onReceivedSslError(view, handler, error)
            }
        }

        /**
         * Errors reported through this older callback are ignored.
         */
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {

        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // The loader returns null for URLs outside its domain and path, so the WebView then
            // loads them from the network as usual.
            return assetLoader.shouldInterceptRequest(request.url)
        }

        override fun shouldInterceptRequest(
            view: WebView,
            url: String
        ): WebResourceResponse? {
            // Same routing for the URL-string form of the callback.
            return assetLoader.shouldInterceptRequest(Uri.parse(url))
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            if (isPdfLink(url!!)) {
                showPdfLink(url)
                // The PDF always opens in the dialog; on an own host, false also lets the WebView
                // navigate to it, while a foreign PDF is stopped here.
                return !isOwnPage(url)
            }
            // Foreign links leave the WebView, which holds the script bridge, for the browser.
            if (!isOwnPage(url)) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
            // Own-host asset URLs without an HTML page are rewritten by the provider, and all
            // other own-host URLs load unchanged.
            val newUrl = if (busStandProvider.isBusAssetsUrlWithoutHtml(url)) {
                busStandProvider.rewriteOnBusUrl(url)
            } else url
            busWidgetWebView.loadUrl(newUrl!!)
            // Loading explicitly and returning true stops the WebView from also loading the
            // original URL.
            return true
        }

    }
}
