/*
 * Empty state model for the unsuccessful-payment screen; all its state comes from BaseStateModel.
 */
package com.evvotia.common.view.stages.payment.activity;

import com.evvotia.common.mvp.BaseStateModel;

public class PaymentUnSuccessActivityStateModel extends BaseStateModel {

}
