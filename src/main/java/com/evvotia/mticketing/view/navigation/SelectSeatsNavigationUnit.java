/*
 * Opens the seat selection screen for one wagon and segment index, passed as a serializable
 * NavigationData under one extra key. The caller fills the unit's own NavigationData with
 * setNavigationData before navigate. In the started screen, getNavigationData reads the extra and
 * also replaces the unit's field with it.
 */
package com.evvotia.mticketing.view.navigation;

import android.content.Intent;

import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.stages.seats.activity.SelectSeatsActivity;

import java.io.Serializable;

public class SelectSeatsNavigationUnit extends NavigationUnit<SelectSeatsNavigationUnit.NavigationData> {

    public static class NavigationData implements Serializable {

        private WagonModel wagon;

        /**
         * Defaults to 0 when setNavigationData is never called.
         */
        private int currentSegment = 0;

        public NavigationData() {     }

        public int getCurrentSegment() {
            return currentSegment;
        }

        public WagonModel getWagon() {
            return wagon;
        }

        public void setCurrentSegment(int currentSegment) {
            this.currentSegment = currentSegment;
        }

        public void setWagon(WagonModel wagon) {
            this.wagon = wagon;
        }
    }

    /**
     * Created in the constructor, so navigate sends a non-null object even with no data set.
     * getNavigationData overwrites it, and sets it to null when the intent has no such extra.
     */
    private SelectSeatsNavigationUnit.NavigationData navigationData;
    private static final String EXTRA_SEATS = "EXTRA_SEATS";

    public SelectSeatsNavigationUnit() {
        navigationData = new NavigationData();
    }

    @Override
    public void navigate(Navigation navigation) {
        final Intent intent = new Intent(navigation.getActivity(), SelectSeatsActivity.class);
        intent.putExtra(EXTRA_SEATS, navigationData);
        navigation.getActivity().startActivity(intent);
    }

    public void setNavigationData(WagonModel wagon, int currentSegment) {
        // Writes into the existing object instead of replacing it. The wagon must be serializable
        // for putExtra to succeed.
        navigationData.wagon = wagon;
        navigationData.currentSegment = currentSegment;
    }

    @Override
    public NavigationData getNavigationData(Navigation navigation) {
        // Assigns and returns in one step, so later reads of the field see the data from the
        // screen's intent.
        return navigationData = (NavigationData)navigation.getActivity().getIntent()
                .getSerializableExtra(EXTRA_SEATS);
    }
}
