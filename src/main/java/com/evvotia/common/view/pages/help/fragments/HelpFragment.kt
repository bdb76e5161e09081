/*
 * Shows help pages in a WebView: each time the fragment resumes it sets up the WebView and loads
 * the URL that StaticData.getFaqUrl gives for the section read through the presenter's
 * HelpViewModel. The view model comes from the activity-scoped ViewModelProvider, so another
 * screen in the same activity can set the section before this fragment appears. A custom
 * WebViewClient shows the loading overlay while a page loads and hides it when loading ends.
 */
package com.evvotia.common.view.pages.help.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider

import com.evvotia.common.StaticData
import com.evvotia.common.databinding.FragmentHelpBinding
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.pages.help.viewmodel.HelpViewModel

class HelpFragment : BaseFragment<HelpFragmentPresenter,BaseStateModel,HelpViewModel>(){
    private lateinit var binding :FragmentHelpBinding

    override fun onCreatePresenter(): HelpFragmentPresenter {
        return app.getPresenterFactory().getHelpFragmentPresenter()
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    override fun onCreateViewModel(): HelpViewModel {
        // Scoped to the activity, so every fragment of that activity that asks for HelpViewModel
        // this way gets the same instance.
        return ViewModelProvider(requireActivity()).get(HelpViewModel::class.java)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the client and settings are applied again and the page reloads
        // each time the fragment returns to the foreground.
        initializeWebView(binding.webViewHelp)
        // The section stays null until setSection is called; the URL returned for a null section
        // depends on StaticData.getFaqUrl.
        val pageURL = StaticData.getFaqUrl(getPresenter().getViewModel().getSection())
        binding.webViewHelp.loadUrl(pageURL)
    }

    /**
     * A null WebView leaves everything unchanged.
     */
    private fun initializeWebView(pined_webView: WebView?) {
        pined_webView?.let {
            // Shows the loading overlay while a page is being loaded
            pined_webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.loadingOverlay.visibility = View.VISIBLE
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.loadingOverlay.visibility = View.GONE
                }
            }
            pined_webView.isScrollbarFadingEnabled
            pined_webView.settings.javaScriptEnabled = true
            // LOAD_NO_CACHE makes each load fetch the page again instead of using a cached copy.
            pined_webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            pined_webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            pined_webView.visibility = View.VISIBLE
            pined_webView.settings.apply {
                // Used as the text encoding when a loaded page does not declare one.
                defaultTextEncodingName = "utf-8"
                allowFileAccessFromFileURLs = true
                allowUniversalAccessFromFileURLs = true
            }
        }
    }
}
