/*
 * Edits the tablet search state model and pushes it to the activity. openDirections shows the
 * directions pane, and onCityChosen hides it while raising consumeResult for one delivery.
 */
package com.evvotia.mticketing.view.stages.search.tablet;

import com.evvotia.mticketing.view.mvp.BasePresenter;
import com.evvotia.mticketing.view.mvp.BaseViewModel;

public class TabletSearchPresenter extends BasePresenter<TabletSearchStateModel, BaseViewModel> {

    public void openDirections() {
        getStateModel().showDirectionsForm = true;
        sendStateModel();
    }

    public void onCityChosen() {
        getStateModel().showDirectionsForm = false;
        getStateModel().consumeResult = true;
        sendStateModel();
        // Cleared right after sending, so later deliveries do not repeat onResult.
        getStateModel().consumeResult = false;
    }

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
    }
}
