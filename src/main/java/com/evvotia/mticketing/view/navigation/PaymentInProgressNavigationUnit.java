/*
 * Starts the payment-in-progress screen with a Data bundle of order id, aggregator name and
 * segment count set beforehand through setNavigationData. The started screen reads it back from
 * its intent with getNavigationData.
 */
package com.evvotia.mticketing.view.navigation;

import android.content.Intent;

import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.stages.payment.activity.PaymentInProgressActivity;

import java.io.Serializable;

public class PaymentInProgressNavigationUnit extends NavigationUnit {

    /**
     * Null until setNavigationData is called; navigate then sends a null extra, and
     * getNavigationData returns null.
     */
    private Data data;

    /**
     * The same key text is used in PaymentSuccessNavigationUnit, but each unit reads only its own
     * screen's intent.
     */
    private static final String FEE_DATA_EXTRA = "FEE_DATA_EXTRA";

    public static class Data implements Serializable {

        public long orderId;
        public String aggregatorName;
        public int segmentCount;

        public Data (long orderId, String aggregatorName, int segmentCount) {
            this.orderId = orderId;
            this.aggregatorName = aggregatorName;
            this.segmentCount = segmentCount;
        }
    }

    @Override
    public void navigate(Navigation navigation) {
        final Intent intent = new Intent(navigation.getActivity(), PaymentInProgressActivity.class);
        intent.putExtra(FEE_DATA_EXTRA, data);
        navigation.getActivity().startActivity(intent);
    }

    public void setNavigationData(Data data) {
        this.data = data;
    }

    @Override
    public Data getNavigationData(Navigation navigation) {
        return (Data) navigation.getActivity().getIntent().getSerializableExtra(FEE_DATA_EXTRA);
    }
}
