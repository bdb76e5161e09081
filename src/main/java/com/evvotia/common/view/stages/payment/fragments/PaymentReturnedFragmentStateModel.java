/*
 * State for the returned-payment screen, holding only the number of segments.
 */
package com.evvotia.common.view.stages.payment.fragments;

import com.evvotia.common.mvp.BaseStateModel;

public class PaymentReturnedFragmentStateModel extends BaseStateModel {
	public int segmentCount;
}
