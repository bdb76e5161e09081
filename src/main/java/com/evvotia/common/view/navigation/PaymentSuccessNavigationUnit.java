/*
 * Moves to the payment success screen after wiping stored orders, passing fee details as a
 * serializable FeeData under FEE_DATA_EXTRA. A caller sets the data with setNavigationData()
 * before navigate(). The success screen reads it back with getNavigationData(), which returns null
 * when the extra is absent.
 */
package com.evvotia.common.view.navigation;

import android.content.Intent;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.data.storage.UfsOrdersStorage;
import com.evvotia.common.model.repository.orders.Scenario;
import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.stages.payment.activity.PaymentSuccessActivity;

import java.io.Serializable;

public class PaymentSuccessNavigationUnit extends NavigationUnit {
    private FeeData feeData;

    @Override
    public void navigate(Navigation navigation) {
        // Order state is cleared before the screen is started. Local storage goes first, then
        // repository orders for each of the three scenarios, once with the boolean argument true
        // and once with false, six removal calls in all.
        new UfsOrdersStorage().clearOrders();
        MTicketingApplication.INSTANCE.getOrdersRepository().removeOrdersByStatus(Scenario.ONLY_TICKET, true);
        MTicketingApplication.INSTANCE.getOrdersRepository().removeOrdersByStatus(Scenario.ONLY_PRE_BOOKING, true);
        MTicketingApplication.INSTANCE.getOrdersRepository().removeOrdersByStatus(Scenario.ONLY_TICKET_PRE_BOOKING, true);
        MTicketingApplication.INSTANCE.getOrdersRepository().removeOrdersByStatus(Scenario.ONLY_TICKET, false);
        MTicketingApplication.INSTANCE.getOrdersRepository().removeOrdersByStatus(Scenario.ONLY_PRE_BOOKING, false);
        MTicketingApplication.INSTANCE.getOrdersRepository().removeOrdersByStatus(Scenario.ONLY_TICKET_PRE_BOOKING, false);

        Intent intent = new Intent(navigation.getActivity(), PaymentSuccessActivity.class);
        // If setNavigationData() was never called, a null extra is sent.
        intent.putExtra(FEE_DATA_EXTRA, feeData);
        navigation.getActivity().startActivity(intent);
    }

    public void setNavigationData(FeeData feeData) {
        this.feeData = feeData;
    }

    @Override
    public FeeData getNavigationData(Navigation navigation) {
        return (FeeData) navigation.getActivity().getIntent().getSerializableExtra(FEE_DATA_EXTRA);
    }

    private static final String FEE_DATA_EXTRA = "FEE_DATA_EXTRA";
    /**
     * Carries the fee, the segment count and the pre-booking flag. isPreBooking is a boxed
     * Boolean, so it may be null, and unboxing it at a caller would throw.
     */
    public static class FeeData implements Serializable {
        private double fee;
        private String destination;
        private int segmentCount;
        private Boolean isPreBooking;

        public FeeData(double fee, int segmentCount, Boolean isPreBooking) {
            this.fee = fee;
            this.segmentCount = segmentCount;
            this.isPreBooking = isPreBooking;
        }

        public Boolean getPreBooking() {
            return isPreBooking;
        }

        public int getSegmentCount() {
            return segmentCount;
        }

        public String getDestination() {
            return destination;
        }

        public double getFee() {
            return fee;
        }
    }
}
