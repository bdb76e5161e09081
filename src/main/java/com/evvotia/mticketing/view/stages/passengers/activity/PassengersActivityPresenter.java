/*
 * Presenter for the passengers activity. When a new intent arrives, it copies error and dialog
 * flags from the navigation data into the state model and then pushes that model out with
 * sendStateModel.
 */
package com.evvotia.mticketing.view.stages.passengers.activity;

import com.evvotia.mticketing.view.mvp.BasePresenter;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.navigation.PassengerPassagesNavigationUnit;

public class PassengersActivityPresenter extends BasePresenter<PassengersActivityStateModel, BaseViewModel> {

    public void onNewIntent() {
        // If there is no navigation, or it holds no passenger data, the state model is left
        // unchanged and nothing is sent.
        if (getNavigation() != null) {
            final PassengerPassagesNavigationUnit.PassengerData passengerData = getNavigation()
                    .getData(new PassengerPassagesNavigationUnit());
            if (passengerData != null) {
                getStateModel().throwableError = passengerData.throwableError;
                getStateModel().showTransactionInfoTimeoutDialog = passengerData.showTransactionInfoTimeoutDialog;
                getStateModel().showPaymentErrorDialog = passengerData.showPaymentErrorDialog;
                getStateModel().paymentErrorResId = passengerData.paymentErrorResId;
                getStateModel().showTransactionInfoErrorDialog = passengerData.showTransactionInfoErrorDialog;
                // The source field is showPaymentCanceled, but it is stored under the differently
                // named showPaymentDialog.
                getStateModel().showPaymentDialog = passengerData.showPaymentCanceled;
                getStateModel().showConnectionErrorDialog = passengerData.showConnectionErrorDialog;
                // Set to true on every delivered intent. Nothing here resets it to false.
                getStateModel().isNewIntent = true;

                getStateModel().segmentIdAfterEditRoute = passengerData.segmentIdAfterEditRoute;

                sendStateModel();
            }
        }
    }
}
