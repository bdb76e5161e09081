/*
 * State model type for PaymentUnSuccessActivity, with every behaviour inherited from
 * BaseStateModel.
 */
package com.evvotia.mticketing.view.stages.payment.activity;

import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class PaymentUnSuccessActivityStateModel extends BaseStateModel {

}
