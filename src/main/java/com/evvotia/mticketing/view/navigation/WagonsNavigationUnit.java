/*
 * Carries the chosen train trip, route segment, selected wagon type, sorted wagon types and a
 * route-error flag to WagonsActivity as one serializable intent extra. A caller fills the holder
 * with setNavigationData and then calls navigate. The receiving activity calls getNavigationData,
 * which swaps the held instance for the one read from its intent. After that, the setters on the
 * holder let that screen change the values it works with.
 */
package com.evvotia.mticketing.view.navigation;

import android.content.Intent;

import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.stages.wagons.activity.WagonsActivity;

import java.io.Serializable;
import java.util.List;

public class WagonsNavigationUnit extends NavigationUnit<WagonsNavigationUnit.NavigationData> {

    private static final String EXTRA_WAGON = "EXTRA_WAGON";

    private NavigationData navigationData = new NavigationData();

    @Override
    public void navigate(Navigation navigation) {
        Intent intent = new Intent(navigation.getActivity(), WagonsActivity.class);
        // The holder is written through Java serialization, so the train, the wagon types and the
        // runtime class of the sorted list must all be serializable for the extra to be stored.
        intent.putExtra(EXTRA_WAGON, navigationData);
        navigation.getActivity().startActivity(intent);
    }

    /**
     * Overwrites every field except fromWidget, which keeps its current value; the list is stored
     * by reference.
     */
    public void setNavigationData(TrainTripModel train,
                                  int currentSegment,
                                  WagonModel.Type selectedWagonType,
                                  List<WagonModel.Type> sortedWagonTypes,
                                  boolean isErrorOnRoute) {
        navigationData.train = train;
        navigationData.currentSegment = currentSegment;
        navigationData.selectedWagonType = selectedWagonType;
        navigationData.sortedWagonTypes = sortedWagonTypes;
        navigationData.isErrorOnRoute = isErrorOnRoute;
    }

    @Override
    public NavigationData getNavigationData(Navigation navigation) {
        // Returns null when the intent lacks this extra, and the field is left holding null.
        navigationData = (NavigationData) navigation.getActivity().getIntent().getSerializableExtra(EXTRA_WAGON);

        return navigationData;
    }

    /**
     * fromWidget and sortedWagonTypes are public and are read directly, as sortedWagonTypes has no
     * getter; the other fields go through accessors. currentSegment starts at 0.
     */
    public static class NavigationData implements Serializable {

        public boolean fromWidget = false;
        private TrainTripModel train;
        private WagonModel.Type selectedWagonType;
        public List<WagonModel.Type> sortedWagonTypes;
        private int currentSegment = 0;
        private boolean isErrorOnRoute;

        public int getCurrentSegment() {
            return currentSegment;
        }

        public WagonModel.Type getSelectedWagonType() {
            return selectedWagonType;
        }

        public TrainTripModel getTrain() {
            return train;
        }

        public boolean isErrorOnRoute() {
            return isErrorOnRoute;
        }

        public void setCurrentSegment(int currentSegment) {
            this.currentSegment = currentSegment;
        }

        public void setErrorOnRoute(boolean isErrorOnRoute) {
            this.isErrorOnRoute = isErrorOnRoute;
        }

        public void setSelectedWagonType(WagonModel.Type selectedWagonType) {
            this.selectedWagonType = selectedWagonType;
        }

        public void setTrain(TrainTripModel train) {
            this.train = train;
        }
    }
}
