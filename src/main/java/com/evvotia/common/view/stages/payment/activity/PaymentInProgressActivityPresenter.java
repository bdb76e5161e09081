/*
 * Adds nothing to BasePresenter; the in-progress screen runs on base behaviour alone.
 */
package com.evvotia.common.view.stages.payment.activity;

import com.evvotia.common.mvp.BasePresenter;
import com.evvotia.common.mvp.BaseViewModel;

public class PaymentInProgressActivityPresenter extends BasePresenter<PaymentInProgressActivityStateModel, BaseViewModel> {
}
