/*
 * Presenter type for the unsuccessful-payment screen, adding nothing to BasePresenter.
 */
package com.evvotia.common.view.stages.payment.activity;

import com.evvotia.common.mvp.BasePresenter;
import com.evvotia.common.mvp.BaseViewModel;

public class PaymentUnSuccessActivityPresenter extends BasePresenter<PaymentUnSuccessActivityStateModel, BaseViewModel> {

}
