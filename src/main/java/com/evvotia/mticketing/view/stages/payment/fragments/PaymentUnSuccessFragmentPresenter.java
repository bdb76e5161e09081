/*
 * Handles closing the failed-payment screen by clearing the stack and opening search. It also
 * toggles the how-to-use dialog flag and pushes each change to the view.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import com.evvotia.mticketing.view.mvp.BasePresenter;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.navigation.FromMenuNavigationUnit;
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit;

public class PaymentUnSuccessFragmentPresenter extends BasePresenter<PaymentUnSuccessFragmentStateModel, BaseViewModel> {

    @SuppressWarnings("ConstantConditions")
    public void onClose() {
        if (getNavigation() != null) {
            // Unlike the unconfirmed presenter, only clear-stack is set here, without the
            // nearest-trip check.
            FromMenuNavigationUnit<SearchNavigationUnit.NavigationData> searchNavigationUnit = new SearchNavigationUnit();
            searchNavigationUnit.setClearStack(true);
            getNavigation().open(searchNavigationUnit);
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
