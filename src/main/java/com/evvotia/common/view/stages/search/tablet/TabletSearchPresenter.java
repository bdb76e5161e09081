/*
 * Drives the tablet search state: openDirections shows the directions pane, and onCityChosen hides
 * it while raising consumeResult for one send, clearing it afterwards so later states start with
 * it false.
 */
package com.evvotia.common.view.stages.search.tablet;

import com.evvotia.common.mvp.BasePresenter;
import com.evvotia.common.mvp.BaseViewModel;

public class TabletSearchPresenter extends BasePresenter<TabletSearchStateModel, BaseViewModel> {

    public void onCityChosen() {
        getStateModel().showDirectionsForm = false;
        getStateModel().consumeResult = true;
        sendStateModel();
        getStateModel().consumeResult = false;
    }

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
    }

    public void openDirections() {
        getStateModel().showDirectionsForm=true;
        sendStateModel();
    }
}
