/*
 * Opens the unconfirmed payment screen with a Data bundle of order id, aggregator name and segment
 * count. Before starting it, navigate calls removeOrdersByStatus(true) on the shared order cache.
 * The data is set with setNavigationData before navigate, and the screen reads it back with
 * getNavigationData.
 */
package com.evvotia.mticketing.view.navigation;

import android.content.Intent;

import com.evvotia.mticketing.model.common.OrdersCacheService;
import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.stages.payment.activity.PaymentUnConfirmedActivity;

import java.io.Serializable;

public class PaymentUnConfirmedNavigationUnit extends NavigationUnit {

    /**
     * Null until setNavigationData is called, in which case a null extra is sent.
     */
    private Data data;

    public PaymentUnConfirmedNavigationUnit() {}

    private static final String DATA_EXTRA = "DATA_EXTRA";

    public static class Data implements Serializable {

        public long orderId;
        public String aggregatorName;
        public int segmentCount;

        /**
         * Arguments come in the order orderId, aggregatorName, segmentCount, even though the body
         * assigns them in a different order.
         */
        public Data(long orderId, String aggregatorName, int segmentCount) {
            this.orderId = orderId;
            this.segmentCount = segmentCount;
            this.aggregatorName = aggregatorName;
        }
    }

    @Override
    public void navigate(Navigation navigation) {
        // Same cache call as the other payment result units, made before the screen starts.
        OrdersCacheService.INSTANCE.removeOrdersByStatus(true);
        final Intent intent = new Intent(navigation.getActivity(), PaymentUnConfirmedActivity.class);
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
