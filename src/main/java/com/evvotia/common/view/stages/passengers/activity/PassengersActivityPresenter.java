/*
 * Copies navigation data handed to the passengers activity into its state model and publishes it.
 * onNewIntent reads PassengerData, copies the error and dialog flags and the edited segment id,
 * marks the state as a new intent, and only then calls sendStateModel.
 */
package com.evvotia.common.view.stages.passengers.activity;

import com.evvotia.common.mvp.BasePresenter;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.view.navigation.PassengerPassagesNavigationUnit;

public class PassengersActivityPresenter extends BasePresenter<PassengersActivityStateModel, BaseViewModel> {

    public void onNewIntent() {
        // If there is no navigation, or it carries no PassengerData, no state changes and nothing
        // is sent.
        if (getNavigation() != null) {
            PassengerPassagesNavigationUnit.PassengerData data = getNavigation().getData(new PassengerPassagesNavigationUnit());
            if (data != null) {
                getStateModel().throwableError = data.getThrowableError();
                getStateModel().showTransactionInfoTimeoutDialog = data.getShowTransactionInfoTimeoutDialog();
                getStateModel().showPaymentErrorDialog = data.getShowPaymentErrorDialog();
                getStateModel().paymentErrorResId = data.getPaymentErrorResId();
                getStateModel().showTransactionInfoErrorDialog = data.getShowTransactionInfoErrorDialog();
                // The payment-canceled flag is stored in showPaymentDialog.
                getStateModel().showPaymentDialog = data.getShowPaymentCanceled();
                getStateModel().showConnectionErrorDialog = data.getShowConnectionErrorDialog();
                getStateModel().isNewIntent = true;
                getStateModel().segmentIdAfterEditRoute = data.getSegmentIdAfterEditRoute();

                // Sent last so the view receives every copied field in one update.
                sendStateModel();
            }
        }
    }
}
