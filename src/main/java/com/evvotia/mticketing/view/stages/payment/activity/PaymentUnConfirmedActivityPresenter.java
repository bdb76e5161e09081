/*
 * Presenter for PaymentUnConfirmedActivity, typed to its state model and BaseViewModel, adding
 * nothing to BasePresenter.
 */
package com.evvotia.mticketing.view.stages.payment.activity;

import com.evvotia.mticketing.view.mvp.BasePresenter;
import com.evvotia.mticketing.view.mvp.BaseViewModel;

public class PaymentUnConfirmedActivityPresenter
        extends BasePresenter<PaymentUnConfirmedActivityStateModel, BaseViewModel> {

}
