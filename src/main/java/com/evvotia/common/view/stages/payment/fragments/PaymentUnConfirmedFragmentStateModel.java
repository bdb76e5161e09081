/*
 * Flags for the unconfirmed screen: whether status loading is running, payment progress, and back
 * availability.
 */
package com.evvotia.common.view.stages.payment.fragments;

import com.evvotia.common.mvp.BaseStateModel;

public class PaymentUnConfirmedFragmentStateModel extends BaseStateModel {
	public boolean isLoadingTransactionInfo = false;
	public boolean paymentInProgress = false;
	public boolean backEnabled = false;
}
