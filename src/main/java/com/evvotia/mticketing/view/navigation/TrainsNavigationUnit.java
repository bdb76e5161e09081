/*
 * Carries the current route segment and a route-error flag to TrainsActivity inside a serializable
 * holder attached to the starting intent, then reads the holder back on the receiving side. A
 * caller fills the holder through one of the setNavigationData overloads before calling navigate.
 * getNavigationData replaces the held instance with the one taken from the activity's intent.
 */
package com.evvotia.mticketing.view.navigation;

import android.content.Intent;

import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.stages.trains.activity.TrainsActivity;

import java.io.Serializable;

public class TrainsNavigationUnit extends NavigationUnit<TrainsNavigationUnit.NavigationData> {

    /**
     * navigate and getNavigationData must use this same key for the holder to round-trip.
     */
    private static final String EXTRA_TRAIN = "EXTRA_TRAIN";

    private NavigationData navigationData = new NavigationData();
    private boolean isClearBackstack = false;

    @Override
    public void navigate(Navigation navigation) {
        Intent intent = new Intent(navigation.getActivity(), TrainsActivity.class);
        // Only when constructed with true; setFlags replaces any flags already on the intent
        // rather than adding to them.
        if (isClearBackstack) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_TRAIN, navigationData);
        navigation.getActivity().startActivity(intent);
    }

    public void setNavigationData(int currentSegment, boolean isErrorOnRoute) {
        navigationData.currentSegment = currentSegment;
        navigationData.isErrorOnRoute = isErrorOnRoute;
    }

    @Override
    public NavigationData getNavigationData(Navigation navigation) {
        // getSerializableExtra returns null when the intent has no extra under this key, and the
        // field then holds that null.
        navigationData = (NavigationData) navigation.getActivity().getIntent().getSerializableExtra(EXTRA_TRAIN);

        return navigationData;
    }

    public TrainsNavigationUnit() {
    }

    public TrainsNavigationUnit(boolean isClearBackstack) {
        this();

        this.isClearBackstack = isClearBackstack;
    }

    /**
     * Always clears the error flag, e.g. setNavigationData(2) yields segment 2 with isErrorOnRoute
     * false.
     */
    public void setNavigationData(int currentSegment) {
        this.navigationData.currentSegment = currentSegment;
        this.navigationData.isErrorOnRoute = false;
    }

    public static class NavigationData implements Serializable {

        private int currentSegment;
        private boolean isErrorOnRoute;

        public int getCurrentSegment() {
            return currentSegment;
        }

        public boolean isErrorOnRoute() {
            return isErrorOnRoute;
        }
    }
}
