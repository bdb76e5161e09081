/*
 * Gives the help fragment its FAQ address, building it from a fixed version string each time
 * faqUrl is read.
 */
package com.evvotia.mticketing.view.pages.help.fragments

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel

class HelpFragmentPresenter : BasePresenter<HelpFragmentStateModel, BaseViewModel>() {

    val faqUrl: String
        get() {
            val version = "38.0.9505"
            // Drops the build number, keeping the main version
            val mainVersion = version.substring(0, version.lastIndexOf(".9505"))
            // With "38.0.9505" the cut leaves "38.0", which becomes the version segment of the
            // address.
            return "https://static.help-content.example/mobile/android/$mainVersion/faq.html"
        }

    override fun onFirstCreate() {
        super.onFirstCreate()

    }
}
