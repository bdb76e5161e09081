/*
 * Holds the single view flag for the how-to-use dialog, false until the presenter sets it.
 */
package com.evvotia.common.view.stages.payment.fragments;

import com.evvotia.common.mvp.BaseStateModel;

public class PaymentUnSuccessFragmentStateModel extends BaseStateModel {

    public boolean showHowToUseDialog = false;
}
