/*
 * Holds whether the how-to-use dialog should be shown; the flag starts false.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class PaymentUnSuccessFragmentStateModel extends BaseStateModel {
    public boolean showHowToUseDialog = false;
}
