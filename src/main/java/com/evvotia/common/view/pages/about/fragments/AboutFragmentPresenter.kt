/*
 * Drives the about page's state. It fills the version fields on first creation and raises a
 * one-shot dialog flag on each link click. Every change is pushed to the view with sendStateModel.
 */
package com.evvotia.common.view.pages.about.fragments

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel

class AboutFragmentPresenter:
    BasePresenter<AboutFragmentStateModel, BaseViewModel>() {

    override fun onFirstCreate() {
        super.onFirstCreate()

        // Both version fields are fixed literals set here.
        stateModel.versionName = "47.0.10687"
        stateModel.versionCode = 10687
        sendStateModel()
    }

    fun onOfertaClicked() {
        stateModel.showOfertaDialog = true
        stateModel.showOnce = true
        sendStateModel()
    }

    fun onOfertaPDADClicked() {
        stateModel.showOfertaPDADDialog = true
        stateModel.showOnce = true
        sendStateModel()
    }

    fun setShowOnce() {
        stateModel.showOnce = true
        sendStateModel()
    }
}
