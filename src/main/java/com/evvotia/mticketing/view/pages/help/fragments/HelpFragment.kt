/*
 * Shows the help screen by loading a web page into a WebView. onCreateView inflates the layout
 * that holds the WebView. Each onResume then sets up that view and loads the address from the
 * presenter's faqUrl. The base fragment's creation hooks get the presenter and state model from
 * the app's factories and build a new plain view model. Because setup runs in onResume, the
 * WebView settings are applied again each time the fragment comes back to the foreground.
 */
package com.evvotia.mticketing.view.pages.help.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseViewModel

class HelpFragment : BaseFragment<HelpFragmentPresenter, HelpFragmentStateModel, BaseViewModel>() {
    private val HELP_ASSET_FILENAME = "faq.html"

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebView(contentView: WebView?, client: WebViewClient?) {
        if (contentView == null) return
        val _client = client ?: WebViewClient()

        with(contentView) {
            isScrollbarFadingEnabled
            webViewClient = _client
            with(settings) {
                javaScriptEnabled = true
                // Pages are fetched from the network instead of the cache, so the help content
                // reflects the server on each load.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            visibility = View.VISIBLE
        }
        with(contentView.settings) {
            defaultTextEncodingName = "utf-8"
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_help, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Passes null so the default client is used, and runs before loadUrl so the settings are
        // in place for this load.
        initializeWebView(view!!.findViewById(R.id.webViewHelp), null)

        view!!.findViewById<WebView>(R.id.webViewHelp).loadUrl(presenter.faqUrl)
    }

    override fun onCreatePresenter(): HelpFragmentPresenter {
        return app.presenterFactory.helpFragmentPresenter
    }

    override fun onCreateStateModel(): HelpFragmentStateModel {
        return app.stateModelFactory.helpFragmentStateModel
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onStateChanged(stateModel: HelpFragmentStateModel) {
        super.onStateChanged(stateModel)
    }

}
