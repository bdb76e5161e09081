/*
 * Carries this screen's state; its presenter fills segmentCount from navigation data and sends it.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class PaymentReturnedFragmentStateModel extends BaseStateModel {

    /** Количество сегментов в заказе */
    public int segmentCount;
}
