/*
 * Flags and data the passengers activity uses to choose which error or payment dialog to show. The
 * presenter fills them from navigation data.
 */
package com.evvotia.common.view.stages.passengers.activity;

import com.evvotia.common.mvp.BaseStateModel;

public class PassengersActivityStateModel extends BaseStateModel {
    public boolean isNewIntent;
    public boolean showPaymentErrorDialog;
    public int paymentErrorResId;
    public boolean showTransactionInfoErrorDialog;
    public boolean showPaymentDialog;
    public boolean showTransactionInfoTimeoutDialog;
    public boolean showConnectionErrorDialog;
    public Throwable throwableError;
    /**
     * Stays 0 until navigation supplies a value.
     */
    public int segmentIdAfterEditRoute = 0;

}
