/*
 * Opens the wagons screen for one train, packing the train, segment, wagon type choices, transfer
 * details and booking flags into a serializable NavigationData under EXTRA_WAGON. A caller fills
 * the unit's data with setNavigationData() and then calls navigate(). The wagons screen reads the
 * object back with getNavigationData(), which also stores it in this unit. NavigationData offers
 * static assign helpers, used by the unit, and instance getters and setters for the receiving
 * screen.
 */
package com.evvotia.common.view.navigation;

import android.content.Intent;

import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.TransferTrainsModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.stages.wagons.activity.WagonsActivity;

import java.io.Serializable;
import java.util.List;

public class WagonsNavigationUnit extends NavigationUnit<WagonsNavigationUnit.NavigationData>{
    private static final String EXTRA_WAGON = "EXTRA_WAGON";

    /**
     * Created once per unit with its field defaults, so calling navigate() before
     * setNavigationData() sends a null train and segment 0.
     */
    private NavigationData navigationData = new NavigationData();

    @Override
    public void navigate(Navigation navigation) {
        Intent intent = new Intent(navigation.getActivity(), WagonsActivity.class);
        intent.putExtra(EXTRA_WAGON, navigationData);
        navigation.getActivity().startActivity(intent);
    }

    @Override
    public NavigationData getNavigationData(Navigation navigation) {
        // The received object replaces the unit's own; an intent without this extra sets the field
        // to null.
        return navigationData = (NavigationData) navigation.getActivity().getIntent().getSerializableExtra(EXTRA_WAGON);
    }

    /**
     * Overwrites every field except fromWidget, which keeps whatever value the object already
     * held. sortedWagonTypes is stored as the given list reference, with no copy made here.
     */
    public void setNavigationData(TrainTripModel train, int currentSegment,
                                  WagonModel.Type selectedWagonType,
                                  List<WagonModel.Type> sortedWagonTypes,
                                  boolean isErrorOnRoute, Boolean isTransfer, TransferTrainsModel transferTrainsModel, boolean isPreBooking) {
        NavigationData.assignTrain(this.navigationData, train);
        NavigationData.assignCurrentSegment(this.navigationData, currentSegment);
        NavigationData.assignSelectedWagonType(this.navigationData, selectedWagonType);
        this.navigationData.sortedWagonTypes = sortedWagonTypes;
        NavigationData.assignErrorOnRoute(this.navigationData, isErrorOnRoute);
        NavigationData.assignTransfer(this.navigationData, isTransfer);
        NavigationData.assignTransferTrainsModel(this.navigationData, transferTrainsModel);
        NavigationData.assignPreBooking(this.navigationData, isPreBooking);
    }

    /**
     * Every object reachable from here must be serializable for putExtra to write it, including
     * the train, the transfer model and the wagon type list. A member that is not serializable
     * makes the write fail at runtime.
     */
    public static class NavigationData implements Serializable {
        private TrainTripModel train;
        public boolean fromWidget = false;
        /**
         * Defaults are segment 0 and fromWidget false; the two Boolean flags stay null until
         * assigned.
         */
        private int currentSegment = 0;
        private Boolean isTransfer;
        private Boolean isPreBooking;
        private boolean isErrorOnRoute;
        private TransferTrainsModel transferTrainsModel;
        private WagonModel.Type selectedWagonType;
        public List<WagonModel.Type> sortedWagonTypes;

        /**
         * The static helpers write the private fields of the given instance, matching the instance
         * setters; a null data argument throws NullPointerException.
         */
        public static void assignTrain(NavigationData data, TrainTripModel train) {
            data.train = train;
        }

        public static void assignCurrentSegment(NavigationData data, int currentSegment) {
            data.currentSegment = currentSegment;
        }

        public static void assignTransfer(NavigationData data, Boolean isTransfer) {
            data.isTransfer = isTransfer;
        }

        public static void assignPreBooking(NavigationData data, Boolean isPreBooking) {
            data.isPreBooking = isPreBooking;
        }

        public static void assignErrorOnRoute(NavigationData data, boolean isErrorOnRoute) {
            data.isErrorOnRoute = isErrorOnRoute;
        }

        public static void assignTransferTrainsModel(NavigationData data, TransferTrainsModel transferTrainsModel) {
            data.transferTrainsModel = transferTrainsModel;
        }

        public static void assignSelectedWagonType(NavigationData data, WagonModel.Type selectedWagonType) {
            data.selectedWagonType = selectedWagonType;
        }

        public TrainTripModel getTrain() {
            return train;
        }

        public void setTrain(TrainTripModel train) {
            this.train = train;
        }

        public int getCurrentSegment() {
            return currentSegment;
        }

        public void setCurrentSegment(int currentSegment) {
            this.currentSegment = currentSegment;
        }

        /**
         * Returns the boxed value, which is null when assignTransfer was given null or never
         * called; unboxing it at a caller would then throw.
         */
        public Boolean isTransfer() {
            return isTransfer;
        }

        public void setIsPreBooking(Boolean preBooking) {
            isPreBooking = preBooking;
        }

        public Boolean getIsPreBooking() {
            return isPreBooking;
        }

        public boolean isErrorOnRoute() {
            return isErrorOnRoute;
        }

        public void setErrorOnRoute(boolean errorOnRoute) {
            isErrorOnRoute = errorOnRoute;
        }

        public TransferTrainsModel getTransferTrainsModel() {
            return transferTrainsModel;
        }

        public void setTransferTrainsModel(TransferTrainsModel transferTrainsModel) {
            this.transferTrainsModel = transferTrainsModel;
        }

        public WagonModel.Type getSelectedWagonType() {
            return selectedWagonType;
        }

        public void setSelectedWagonType(WagonModel.Type selectedWagonType) {
            this.selectedWagonType = selectedWagonType;
        }
    }
}
