/*
 * Calls removeOrdersByStatus(true) on the shared OrdersCacheService, then opens the
 * payment-returned screen with a segment count set through setNavigationData. The cache call runs
 * on every navigate, before the new screen starts. The screen reads the count back with
 * getNavigationData.
 */
package com.evvotia.mticketing.view.navigation;

import android.content.Intent;

import com.evvotia.mticketing.model.common.OrdersCacheService;
import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.stages.payment.activity.PaymentReturnedActivity;

import java.io.Serializable;

public class PaymentReturnedNavigationUnit extends NavigationUnit {

    private Data data;

    public PaymentReturnedNavigationUnit() { }

    private static final String DATA_EXTRA = "DATA_EXTRA";

    /**
     * The count is fixed at construction; it is private with only a getter.
     */
    public static class Data implements Serializable {

        private int segmentCount;

        public Data(int segmentCount) {
            this.segmentCount = segmentCount;
        }

        public int getSegmentCount() {
            return segmentCount;
        }
    }

    @Override
    public void navigate(Navigation navigation) {
        // Uses the same argument as the success, unconfirmed and unsuccessful units, so each
        // payment outcome updates the cache the same way before its screen opens.
        OrdersCacheService.INSTANCE.removeOrdersByStatus(true);
        final Intent intent = new Intent(navigation.getActivity(), PaymentReturnedActivity.class);
        intent.putExtra(DATA_EXTRA, data);
        navigation.getActivity().startActivity(intent);
    }

    public void setNavigationData(Data data) {
        this.data = data;
    }

    @Override
    public Data getNavigationData(Navigation navigation) {
        return (Data) navigation.getActivity().getIntent().getSerializableExtra(DATA_EXTRA);
    }
}
