/*
 * Opens PaymentReturnedActivity with a segment count, after first calling
 * removeOrdersByStatus(true) on the shared OrdersCacheService. setNavigationData must run before
 * navigate, which stores the Data as a Serializable intent extra. The receiving activity gets it
 * back through getNavigationData from its launching intent.
 */
package com.evvotia.common.view.navigation;

import android.content.Intent;

import com.evvotia.common.model.common.OrdersCacheService;
import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.stages.payment.activity.PaymentReturnedActivity;

import java.io.Serializable;

public class PaymentReturnedNavigationUnit extends NavigationUnit<PaymentReturnedNavigationUnit.Data> {

    public static class Data implements Serializable {
        /**
         * Private with only a getter, so the count is fixed once the Data is built.
         */
        private int segmentCount;

        public Data(int segmentCount) {
            this.segmentCount = segmentCount;
        }

        public int getSegmentCount() {
            return segmentCount;
        }
    }

    private final static String DATA_EXTRA = "DATA_EXTRA";

    private Data data;

    @Override
    public void navigate(Navigation navigation) {
        // The cache call runs before the intent is built, so it has already taken effect even if
        // startActivity fails.
        OrdersCacheService.INSTANCE.removeOrdersByStatus(true);
        Intent intent = new Intent(navigation.getActivity(), PaymentReturnedActivity.class);
        intent.putExtra(DATA_EXTRA, data);
        navigation.getActivity().startActivity(intent);
    }

    public void setNavigationData(Data data) {
        this.data = data;
    }

    @Override
    public Data getNavigationData(Navigation navigation) {
        return (Data)navigation.getActivity().getIntent().getSerializableExtra(DATA_EXTRA);
    }
}
