/*
 * State model for the payment-success activity, with no fields beyond BaseStateModel.
 */
package com.evvotia.common.view.stages.payment.activity;

import com.evvotia.common.mvp.BaseStateModel;

public class PaymentSuccessActivityStateModel extends BaseStateModel {

}
