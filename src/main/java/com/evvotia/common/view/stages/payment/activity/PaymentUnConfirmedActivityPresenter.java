/*
 * Adds nothing to BasePresenter; the unconfirmed screen relies on base behaviour alone.
 */
package com.evvotia.common.view.stages.payment.activity;

import com.evvotia.common.mvp.BasePresenter;
import com.evvotia.common.mvp.BaseViewModel;

public class PaymentUnConfirmedActivityPresenter extends BasePresenter<PaymentUnConfirmedActivityStateModel, BaseViewModel> {
}
