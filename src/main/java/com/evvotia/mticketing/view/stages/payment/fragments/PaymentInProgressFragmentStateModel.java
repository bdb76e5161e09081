/*
 * Holds the payment-in-progress screen's state as public fields. The presenter sets the loading,
 * in-progress and back flags.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class PaymentInProgressFragmentStateModel extends BaseStateModel {
    public boolean isLoadingTransactionInfo = false;
    public boolean paymentInProgress = false;
    public boolean backEnabled = false;
    public int segmentCount;
}
