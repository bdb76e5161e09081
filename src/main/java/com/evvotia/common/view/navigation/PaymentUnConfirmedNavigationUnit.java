/*
 * Sends an order id, aggregator name and segment count to PaymentUnConfirmedActivity, after
 * calling removeOrdersByStatus(true) on the shared OrdersCacheService. The caller sets the Data
 * with setNavigationData, and navigate stores it as a Serializable extra. The target activity
 * recovers it through getNavigationData from its launching intent.
 */
package com.evvotia.common.view.navigation;

import android.content.Intent;

import com.evvotia.common.model.common.OrdersCacheService;
import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.stages.payment.activity.PaymentUnConfirmedActivity;

import java.io.Serializable;

public class PaymentUnConfirmedNavigationUnit extends NavigationUnit<PaymentUnConfirmedNavigationUnit.Data> {
    public static class Data implements Serializable {
        public int segmentCount;
        public long orderId;
        public String aggregatorName;
        public Data(long orderId, String aggregatorName, int segmentCount) {
            this.segmentCount = segmentCount;
            this.orderId = orderId;
            this.aggregatorName = aggregatorName;
        }
    }

    /**
     * Same key text as the returned unit; each value lives in a separate intent, so the two do not
     * clash.
     */
    private final static String DATA_EXTRA = "DATA_EXTRA";

    private Data data;

    @Override
    public void navigate(Navigation navigation) {
        // Runs before the new screen is started, so the cache has already changed by the time that
        // screen is created.
        OrdersCacheService.INSTANCE.removeOrdersByStatus(true);
        Intent intent = new Intent(navigation.getActivity(), PaymentUnConfirmedActivity.class);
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
