/*
 * Ties BasePresenter to this activity's state model and a plain BaseViewModel, adding no
 * behaviour.
 */
package com.evvotia.common.view.stages.payment.activity;

import com.evvotia.common.mvp.BasePresenter;
import com.evvotia.common.mvp.BaseViewModel;

public class PaymentSuccessActivityPresenter extends BasePresenter<PaymentSuccessActivityStateModel, BaseViewModel> {

}
