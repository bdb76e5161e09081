/*
 * Opens the trains screen, sending the current route segment and an error-on-route flag in a
 * serializable NavigationData under EXTRA_TRAIN. A caller fills the data through one of the
 * setNavigationData() overloads and then calls navigate(). The trains screen calls
 * getNavigationData(), which also replaces this unit's own data with the received copy.
 */
package com.evvotia.common.view.navigation;

import android.content.Intent;

import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.stages.trains.activity.TrainsActivity;

import java.io.Serializable;

public class TrainsNavigationUnit extends NavigationUnit<TrainsNavigationUnit.NavigationData> {
    private static final String EXTRA_TRAIN = "EXTRA_TRAIN";

    private NavigationData navigationData = new NavigationData();
    /**
     * Set only by the boolean constructor; when true, navigate uses SINGLE_TOP plus NEW_TASK.
     */
    private boolean isClearBackstack = false;

    public TrainsNavigationUnit() {}

    @Override
    public void navigate(Navigation navigation) {
        Intent intent = new Intent(navigation.getActivity(), TrainsActivity.class);
        if(isClearBackstack) {
            // setFlags replaces any flags already on the intent, so these two are the only ones
            // set.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_TRAIN, navigationData);
        navigation.getActivity().startActivity(intent);
    }

    @Override
    public NavigationData getNavigationData(Navigation navigation) {
        // The assignment keeps the received object, so later setNavigationData calls on this unit
        // write into it. If the extra is missing, the field becomes null.
        return navigationData = (NavigationData) navigation.getActivity().getIntent().getSerializableExtra(EXTRA_TRAIN);
    }

    public void setNavigationData(int currentSegment, boolean isErrorOnRoute) {
        NavigationData.assignCurrentSegment(navigationData, currentSegment);
        NavigationData.assignErrorOnRoute(navigationData, isErrorOnRoute);
    }

    /**
     * The single-argument form resets the error flag to false, so an earlier true is not carried
     * over.
     */
    public void setNavigationData(int currentSegment) {
        NavigationData.assignCurrentSegment(navigationData, currentSegment);
        NavigationData.assignErrorOnRoute(navigationData, false);
    }

    public TrainsNavigationUnit(boolean isClearBackstack) {
        this();
        this.isClearBackstack = isClearBackstack;
    }

    public static class NavigationData implements Serializable {
        private int currentSegment;
        private boolean isErrorOnRoute;

        public static void assignCurrentSegment(NavigationData navigationData, int currentSegment) {
            navigationData.currentSegment = currentSegment;
        }

        public static void assignErrorOnRoute(NavigationData navigationData, boolean isErrorOnRoute) {
            navigationData.isErrorOnRoute = isErrorOnRoute;
        }

        public int getCurrentSegment() {
            return currentSegment;
        }

        public boolean isErrorOnRoute() {
            return isErrorOnRoute;
        }
    }
}
