/*
 * Starts the passengers screen, passing a serializable PassengerData bundle. The bundle holds the
 * passage list plus flags telling the screen which error, timeout or cancellation dialog to show.
 * Callers set the data and, optionally, back-navigation mode before navigate. The started screen
 * reads the bundle from its intent with getNavigationData.
 */
package com.evvotia.mticketing.view.navigation;

import android.content.Intent;

import com.evvotia.mticketing.domain.models.PassengerPassage;
import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersActivity;

import java.io.Serializable;
import java.util.List;

public class PassengerPassagesNavigationUnit extends NavigationUnit<PassengerPassagesNavigationUnit.PassengerData> {

    public static class PassengerData implements Serializable {

        /**
         * Typed as the List interface, so putExtra only works if the concrete list and every
         * PassengerPassage are serializable.
         */
        public List<PassengerPassage> passengerPassageList;
        public boolean showConnectionErrorDialog;
        public boolean showTransactionInfoErrorDialog;
        public boolean showTransactionInfoTimeoutDialog;
        public boolean showPaymentErrorDialog;
        public boolean showPaymentCanceled;
        public int paymentErrorResId;
        public int segmentIdAfterEditRoute = 0;
        /**
         * Throwable is Serializable, so the error travels inside the extra with the rest of the
         * bundle.
         */
        public Throwable throwableError;
    }

    private static final String PASSENGER_DATA_EXTRA = "PASSENGER_DATA_EXTRA";

    private boolean isBackNavigation = false;
    /**
     * Null until setNavigationData is called; navigate then puts a null extra, and the screen
     * reads null.
     */
    private PassengerData passengerData;

    @Override
    public void navigate(Navigation navigation) {
        final Intent intent = new Intent(navigation.getActivity(), PassengersActivity.class);
        // In back mode, CLEAR_TOP with SINGLE_TOP returns to an existing passengers screen,
        // removing screens above it. The intent is delivered to that instance instead of creating
        // a new one.
        if (isBackNavigation) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra(PASSENGER_DATA_EXTRA, passengerData);
        navigation.getActivity().startActivity(intent);
    }

    public void setBackNavigation(boolean backNavigation) {
        isBackNavigation = backNavigation;
    }

    public void setNavigationData(PassengerData data) {
        this.passengerData = data;
    }

    @Override
    public PassengerData getNavigationData(Navigation navigation) {
        return  (PassengerData) navigation.getActivity().getIntent().getSerializableExtra(PASSENGER_DATA_EXTRA);
    }
}
