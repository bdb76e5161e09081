/*
 * Keeps the fragment's state in the model from getStateModel. Each handler changes fields on that
 * model, then calls sendStateModel to push the whole model out. onFirstCreate calls the base setup
 * first, fills in the version name and code, then sends.
 */
package com.evvotia.mticketing.view.pages.about.fragments;

import com.evvotia.mticketing.view.mvp.BasePresenter;
import com.evvotia.mticketing.view.mvp.BaseViewModel;

public class AboutFragmentPresenter extends BasePresenter<AboutFragmentStateModel, BaseViewModel> {

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();

        getStateModel().versionName = "38.0.9505";
        getStateModel().versionCode = 9505;

        sendStateModel();
    }

    public void onOfertaClicked() {
        // Every handler here sets showOnce to true, whether it opens or closes a dialog.
        getStateModel().showOfertaDialog = true;
        getStateModel().showOnce = true;

        sendStateModel();
    }

    public void onOfertaClosed() {
        getStateModel().showOfertaDialog = false;
        getStateModel().showOnce = true;

        sendStateModel();
    }

    public void onOfertaPDADClicked() {
        getStateModel().showOfertaPDADDialog = true;
        getStateModel().showOnce = true;

        sendStateModel();
    }

    public void onOfertaPDADClosed() {
        getStateModel().showOfertaPDADDialog = false;
        getStateModel().showOnce = true;

        sendStateModel();
    }

    public void setShowOnce() {
        getStateModel().showOnce = true;

        sendStateModel();
    }
}
