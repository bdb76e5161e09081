/*
 * Handles the screen's three user actions: closing opens a new SearchNavigationUnit with
 * setClearStack(true), and the how-to-use dialog flag in the state model is set or cleared, then
 * pushed with sendStateModel.
 */
package com.evvotia.common.view.stages.payment.fragments;

import com.evvotia.common.mvp.BasePresenter;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.view.navigation.FromMenuNavigationUnit;
import com.evvotia.common.view.navigation.SearchNavigationUnit;

public class PaymentUnSuccessFragmentPresenter extends BasePresenter<PaymentUnSuccessFragmentStateModel, BaseViewModel> {

    public void onClose() {
        // Without a navigation object the close is ignored.
        if (getNavigation() != null) {
            FromMenuNavigationUnit<SearchNavigationUnit.NavigationData> unit = new SearchNavigationUnit();
            unit.setClearStack(true);

            getNavigation().open(unit);
        }
    }

    public void onHowToUseClicked() {
        getStateModel().showHowToUseDialog = true;
        sendStateModel();
    }

    public void onHowToUseDialogDismissed() {
        getStateModel().showHowToUseDialog = false;
        sendStateModel();
    }
}
