/*
 * Data the payment-success presenter fills and the fragment reads: trains and wagons from the
 * selected-trip observable, segmentCount and a nullable isPreBooking from navigation data, and the
 * how-to-use dialog request.
 */
package com.evvotia.common.view.stages.payment.fragments;

import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.mvp.BaseStateModel;

public class PaymentSuccessFragmentStateModel extends BaseStateModel {

    public TrainTripModel[] trains;
    public WagonModel[] wagons;
    public int segmentCount;
    public Boolean isPreBooking;
    public boolean showHowToUseDialog = false;
}
