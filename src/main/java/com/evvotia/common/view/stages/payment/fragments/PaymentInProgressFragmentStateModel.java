/*
 * Pending-payment screen state: segment count and loading, in-progress and back-enabled flags,
 * each false by default.
 */
package com.evvotia.common.view.stages.payment.fragments;

import com.evvotia.common.mvp.BaseStateModel;

public class PaymentInProgressFragmentStateModel extends BaseStateModel {

    public int segmentCount;
    public boolean isLoadingTransactionInfo = false;
    public boolean paymentInProgress = false;
    public boolean backEnabled = false;
}
