/*
 * Hosts a bus-ticket widget as a page bundled in the app's assets and shown in a WebView, and
 * links that page to the app's passenger and user data. If the device lacks WebView support,
 * onCreateView shows a fallback screen with a store link. Otherwise it sets up the WebView, adds
 * the "Android" script bridge and the LocalContentWebViewClient, and loads the page. The page
 * reads passengers and contacts through BusAppInterface, and LiveData changes or the widget's
 * completion call make the app run the page's emitExternalOrder. The client also decides
 * navigation and checks SSL errors against the trust store that onViewCreated builds.
 */
package com.evvotia.mticketing.view.stages.search.mainform.fragments.bus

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
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.BusStandProvider
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.bus.BusWidgetStateInitializeModel
import com.evvotia.mticketing.model.common.bus.ContactsModel
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractor
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.stages.payment.service.TMF
import dagger.android.support.AndroidSupportInjection
import java.security.cert.X509Certificate
import javax.inject.Inject
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class BusFragment : BaseFragment<BusFragmentPresenter, BaseStateModel, BusViewModel>(), OnBackPressedListener {

    companion object {
        /**
         * The callback is set on the instance rather than passed through arguments; the client
         * calls it after every finished page load.
         */
        fun newInstance(scrollFunc: () -> Unit): BusFragment = BusFragment().apply {
            this.scrollFunc = scrollFunc
        }
    }

    private lateinit var busWidgetWebView: WebView
    private lateinit var progress: ProgressBar

    var scrollFunc: (()-> Unit)? = null

    @Inject
    lateinit var authorizationInteractor: AuthorizationInteractor

    @Inject
    lateinit var passengerInteractor: PassengerInteractor

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var busStandProvider: BusStandProvider

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    private lateinit var trustManagerFactory: TrustManagerFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any
        // base-class code in onCreate runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no WebView feature, the fragment returns the fallback layout, so busWidgetWebView
        // and progress stay uninitialised on this path.
        if (!isDeviceSupportedWebView()) {
            val root = inflater.inflate(R.layout.fragment_bus_web_view_unsupported, container, false)
            root.findViewById<TextView>(R.id.wv_google_play_link).setOnClickListener {
                // The store intent link is tried first; if startActivity throws, for example when
                // no app handles that link, the web link is opened instead.
                try {
                    val url = getString(R.string.bus_web_view_error_intent_link)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    val url = getString(R.string.bus_web_view_error_web_link)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
            }
            return root
        }

        val root = inflater.inflate(R.layout.fragment_bus, container, false)
        busWidgetWebView = root.findViewById(R.id.busWebView)
        progress = root.findViewById(R.id.progress)
        initWebView(busWidgetWebView)

        // Requests under the loader's default host with path /assets/ are served from the app's
        // assets folder, so the URL loaded below maps to assets/bus.html.
        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(root.context))
            .build()

        busWidgetWebView.apply {
            webViewClient = LocalContentWebViewClient(assetLoader)
        }
        busWidgetWebView.loadUrl("https://appassets.androidplatform.net/assets/bus.html")
        return root
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView) {
        webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            setBackgroundResource(getWebViewBackgroundResource())
            setBackgroundColor(Color.TRANSPARENT)
            // Methods marked @JavascriptInterface on BusAppInterface become callable from page
            // script as window.Android.
            addJavascriptInterface(BusAppInterface(this@BusFragment.context), "Android")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        // Builds the factory that onReceivedSslError later uses to verify certificates the system
        // rejects.
        trustManagerFactory = TMF.initTrustStore(R.raw.sub)
    }

    private fun initViewModel() {
        // On the unsupported-device path there is no WebView to drive, so no observers are
        // registered.
        if (!::busWidgetWebView.isInitialized) return
        val viewModel = presenter.viewModel
        viewModel.passengersLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Each non-null passengers update re-runs the page's emitExternalOrder function.
                busWidgetWebView.loadUrl("javascript:emitExternalOrder()")
            }
        }

        viewModel.userLiveData.observe(viewLifecycleOwner) {
            it?.let {
                busWidgetWebView.loadUrl("javascript:emitExternalOrder()")
            }
        }
    }

    private fun getWebViewBackgroundResource(): Int {
        // Width in dp is pixels divided by density. For example, 1080 px at density 3.0 gives 360
        // dp and the mobile background, and 1536 px at 2.0 gives 768 dp and the tablet one.
        val metrics = getApp().resources.displayMetrics
        val widthDp = metrics.widthPixels / metrics.density
        return if (widthDp <= 375) {
            R.drawable.bus_background_mobile
        } else if ((widthDp in 376f..1023f)) {
            R.drawable.bus_background_tablet
        } else {
            R.drawable.bus_background_wide
        }
    }

    inner class LocalContentWebViewClient(private val assetLoader: WebViewAssetLoader) :
        WebViewClientCompat() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            progress.visibility = View.VISIBLE
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // On the bus page itself the spinner stays visible until the widget calls
            // setWidgetComplete; every other page hides it as soon as loading ends.
            if (!busStandProvider.isBusPageHtml(url)) {
                hideProgress()
            }
            scrollFunc?.invoke()
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // The loader returns null for URLs outside its host and path, so the WebView loads
            // those from the network as usual.
            return assetLoader.shouldInterceptRequest(request.url)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
        }

        // An untrusted certificate is accepted only if it verifies against the bundled trust store
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler,
            error: SslError
        ) {
            var passVerify = false
            // Only a certificate whose primary error is SSL_UNTRUSTED and whose host name matches
            // gets a second check; any other error falls through and the load is cancelled.
            if (error.primaryError == SslError.SSL_UNTRUSTED && !error.hasError(SslError.SSL_IDMISMATCH)) {
                val cert = error.certificate
                try {
                    // SslCertificate has no public getter for the X509Certificate, so reflection
                    // reads it from the private field. If that field is missing, the exception is
                    // caught below and verification fails.
                    val x509CertificateFiled = cert.javaClass.getDeclaredField("mX509Certificate")
                    x509CertificateFiled.isAccessible = true
                    val objX509Certificate = x509CertificateFiled[cert] as X509Certificate
                    val certs = arrayOf(objX509Certificate)
                    var checkOk = false
                    // Each X509TrustManager is tried in turn, and the first one that accepts the
                    // one-element chain ends the loop. A rejection throws and is only logged.
                    for (tm in trustManagerFactory.trustManagers) {
                        if (tm is X509TrustManager) {
                            try {
                                tm.checkServerTrusted(certs, "generic")
                                checkOk = true
                                break
                            } catch (e: java.lang.Exception) {
                                Log.e("WEB_VIEW_EXAMPLE", "verify trustManager failed", e)
                            }
                        }
                    }
                    passVerify = checkOk
                } catch (e: java.lang.Exception) {
                    Log.e("WEB_VIEW_EXAMPLE", "verify cert fail", e)
                    ThrowableHelper.logError(e, true)
                }
            }

            if (passVerify) {
                handler.proceed()
            } else {
                // Any path that did not pass verification logs a fixed error message and then
                // cancels the load.
                val e = Throwable("ОШИБКА ПРОВЕРКИ СЕРТИФИКАТА МИНЦИФРЫ")
                ThrowableHelper.logError(e, true)
                handler.cancel()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // A URL counts as a PDF if it contains "pdf" anywhere. It opens in the app's dialog,
            // and the WebView also loads it only when it is on one of the widget's own hosts
            // (false is returned).
            if (url.isPdfLink()) {
                showPdfLink(url)
                return !url.isOwnPage()
            } else if (!url.isOwnPage()) {
                // Foreign links leave the WebView, which holds the script bridge, for the browser.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
                return true
            } else {
                // Some asset URLs without an html page are rewritten by busStandProvider before
                // loading. Returning true after loadUrl stops the WebView from also loading the
                // original URL.
                val finalUrl = if (busStandProvider.isBusAssetsUrlWithoutHtml(url)) {
                    busStandProvider.rewriteOnBusUrl(url)
                } else {
                    url
                }
                busWidgetWebView.loadUrl(finalUrl!!)
                return true
            }
        }

        override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
            // This String overload serves WebView versions that call the older callback and routes
            // to the same asset loader as the request overload.
            return assetLoader.shouldInterceptRequest(Uri.parse(url))
        }

        private fun showPdfLink(pdfLink: String) {
            // The second argument is passed as an empty string.
            startActivity(getApp().dialogFactory.createTermsPDADDialogIntent(pdfLink, ""))
        }

        private fun String.isPdfLink(): Boolean = this.split("/").last().contains("pdf") || this.contains("pdf")

        // The widget's own pages: the bundled page and the host that serves the widget's script.
        private fun String.isOwnPage(): Boolean = Uri.parse(this).host.let {
            it == "appassets.androidplatform.net" || it == Uri.parse(busStandProvider.getBusWidgetUrl()).host
        }

        /**
         * The search page gets a transparent background so the size-dependent drawable shows
         * through, and every other page gets white.
         */
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            if (busStandProvider.isBusSearchPage(url)) {
                view?.setBackgroundColor(Color.TRANSPARENT)
            } else {
                view?.setBackgroundColor(Color.WHITE)
            }
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    override fun onCreatePresenter(): BusFragmentPresenter {
        return BusFragmentPresenter(
            schedulersProvider = schedulersProvider,
            userInteractor = userInteractor,
            passengerInteractor = passengerInteractor,
            busStandProvider = busStandProvider
        )
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    override fun onCreateViewModel(): BusViewModel {
        // Scoped to this fragment, so the same BusViewModel instance survives configuration
        // changes while the fragment exists.
        return ViewModelProvider(this).get(BusViewModel::class.java)
    }

    inner class BusAppInterface(private val context: Context?) {
        /**
         * Script bridge methods run on a WebView background thread, not the main thread.
         */
        @JavascriptInterface
        fun getJsonOrder(): String {
            val viewModel = presenter.viewModel
            // Without a user the contacts part is null, and the page receives whatever
            // BusWidgetStateInitializeModel.toString() produces from the passengers and null
            // contacts.
            val userModel = viewModel.user?.let {
                ContactsModel(it.email, it.phone)
            }
            return BusWidgetStateInitializeModel(viewModel.passengers, userModel).toString()
        }

        @JavascriptInterface
        fun setWidgetComplete() {
            // The bridge thread cannot touch views, so the spinner and loadUrl go to the UI
            // thread. If the fragment has no activity, nothing runs.
            activity?.runOnUiThread {
                hideProgress()
                busWidgetWebView.loadUrl("javascript:emitExternalOrder()")
            }
        }

        @JavascriptInterface
        fun getBusWidgetUrl(): String {
            return busStandProvider.getBusWidgetUrl()
        }

        @JavascriptInterface
        fun getBusApiUrl(): String {
            return busStandProvider.getBusApiUrl()
        }
    }

    private fun hideProgress() {
        progress.visibility = View.GONE
    }

    fun canGoBack(): Boolean {
        // Lets the host ask before routing a back press here, and it reports false on the
        // unsupported-device path.
        return ::busWidgetWebView.isInitialized && busWidgetWebView.canGoBack()
    }

    override fun onBackPressed() {
        // Back only moves through WebView history; when there is no history, this method does
        // nothing.
        if (::busWidgetWebView.isInitialized && busWidgetWebView.canGoBack()) {
            busWidgetWebView.goBack()
        }
    }

    private fun isDeviceSupportedWebView(): Boolean {
        // The !! throws if context or its packageManager is null.
        return context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)!!
    }
}
