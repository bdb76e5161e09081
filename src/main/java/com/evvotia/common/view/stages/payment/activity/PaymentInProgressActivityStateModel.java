/*
 * Empty state model; the in-progress screen keeps no fields of its own.
 */
package com.evvotia.common.view.stages.payment.activity;

import com.evvotia.common.mvp.BaseStateModel;

public class PaymentInProgressActivityStateModel extends BaseStateModel {
}
