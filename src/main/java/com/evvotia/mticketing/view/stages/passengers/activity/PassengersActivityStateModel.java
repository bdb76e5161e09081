/*
 * Holds the dialog flags, the error, and the route segment id that PassengersActivityPresenter
 * copies in from navigation data on a new intent.
 */
package com.evvotia.mticketing.view.stages.passengers.activity;

import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class PassengersActivityStateModel extends BaseStateModel {
    public Throwable throwableError;
    public boolean showTransactionInfoTimeoutDialog;
    public boolean showPaymentErrorDialog;
    public int paymentErrorResId;
    public boolean showTransactionInfoErrorDialog;
    public boolean showPaymentDialog;
    public boolean showConnectionErrorDialog;
    public boolean isNewIntent;

    /**
     * Stays 0 until onNewIntent copies a value in.
     */
    public int segmentIdAfterEditRoute = 0;
}
