/*
 * Opens the payment success screen with a FeeData bundle of fee and segment count. Before starting
 * it, navigate calls removeOrdersByStatus(true) on the shared order cache. setNavigationData must
 * come before navigate, otherwise a null extra is sent. The screen reads the bundle back with
 * getNavigationData.
 */
package com.evvotia.mticketing.view.navigation;

import android.content.Intent;

import com.evvotia.mticketing.model.common.OrdersCacheService;
import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.stages.payment.activity.PaymentSuccessActivity;

import java.io.Serializable;

public class PaymentSuccessNavigationUnit extends NavigationUnit {

    private com.evvotia.mticketing.view.navigation.PaymentSuccessNavigationUnit.FeeData feeData;

    private static final String FEE_DATA_EXTRA = "FEE_DATA_EXTRA";

    /**
     * Fixed at construction. fee is a double, so amounts carry binary floating-point rounding; for
     * example, 0.1 plus 0.2 is not exactly 0.3.
     */
    public static class FeeData implements Serializable {

        private double fee;
        private int segmentCount;

        public FeeData(double fee, int segmentCount) {
            this.fee = fee;
            this.segmentCount = segmentCount;
        }

        public double getFee() {
            return fee;
        }

        public int getSegmentCount() {
            return segmentCount;
        }
    }

    @Override
    public void navigate(Navigation navigation) {
        // The cache is updated before startActivity, so the success screen starts after the
        // removeOrdersByStatus call has returned.
        OrdersCacheService.INSTANCE.removeOrdersByStatus(true);
        final Intent intent = new Intent(navigation.getActivity(), PaymentSuccessActivity.class);
        intent.putExtra(FEE_DATA_EXTRA, feeData);
        navigation.getActivity().startActivity(intent);
    }

    public void setNavigationData(FeeData feeData) {
        this.feeData = feeData;
    }

    @Override
    public FeeData getNavigationData(Navigation navigation) {
        return (FeeData)navigation.getActivity().getIntent().getSerializableExtra(FEE_DATA_EXTRA);
    }
}
