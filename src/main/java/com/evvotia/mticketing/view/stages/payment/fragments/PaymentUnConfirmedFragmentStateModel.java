/*
 * Holds the loading, payment-in-progress and back-enabled flags of the unconfirmed-payment screen;
 * its presenter sets them, and all start false.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class PaymentUnConfirmedFragmentStateModel extends BaseStateModel {

    public boolean isLoadingTransactionInfo = false;

    public boolean paymentInProgress = false;

    public boolean backEnabled = false;
}
