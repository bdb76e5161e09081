/*
 * Sends an order id, aggregator name and segment count to PaymentInProgressActivity. The caller
 * must call setNavigationData before navigate, which puts the Data into the launching intent as a
 * Serializable extra. The opened activity reads it back through getNavigationData from its own
 * intent, so both sides depend on the same extra key.
 */
package com.evvotia.common.view.navigation;

import android.content.Intent;

import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.stages.payment.activity.PaymentInProgressActivity;

import java.io.Serializable;

public class PaymentInProgressNavigationUnit extends NavigationUnit<PaymentInProgressNavigationUnit.Data> {

    /**
     * Serializable so the whole object can travel as one intent extra and be cast back on the
     * receiving side.
     */
    public static class Data implements Serializable {
        public long orderId;
        public String aggregatorName;
        public int segmentCount;
        public Data(long orderId, String aggregatorName, int segmentCount) {
            this.orderId = orderId;
            this.aggregatorName = aggregatorName;
            this.segmentCount = segmentCount;
        }
    }

    private static final String FEE_DATA_EXTRA = "FEE_DATA_EXTRA";
    /**
     * Null until setNavigationData runs; navigate then puts a null extra, and the receiver gets
     * null back.
     */
    private Data data;

    @Override
    public void navigate(Navigation navigation) {
        Intent intent = new Intent(navigation.getActivity(), PaymentInProgressActivity.class);
        intent.putExtra(FEE_DATA_EXTRA, data);
        navigation.getActivity().startActivity(intent);
    }

    public void setNavigationData(Data data) {
        this.data = data;
    }

    @Override
    public Data getNavigationData(Navigation navigation) {
        return (Data)navigation.getActivity().getIntent().getSerializableExtra(FEE_DATA_EXTRA);
    }
}
