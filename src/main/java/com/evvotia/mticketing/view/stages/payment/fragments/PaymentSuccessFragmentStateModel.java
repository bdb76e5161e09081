/*
 * Carries what the payment success presenter pushes to its view and reads back for analytics,
 * including the selected trains and wagons whose first entries describe the trip.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class PaymentSuccessFragmentStateModel extends BaseStateModel {
    public boolean showHowToUseDialog = false;

    public WagonModel[] wagons;

    public TrainTripModel[] trains;

    public int segmentCount;
}
