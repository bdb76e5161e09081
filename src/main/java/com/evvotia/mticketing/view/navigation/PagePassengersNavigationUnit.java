/*
 * Opens the passengers list screen and hands it a serializable DrawerNavigationData under one
 * extra key. It also lets that screen return the same data as an activity result. navigate closes
 * the current screen unless it is a search or profile screen, then starts the list, clearing the
 * stack above an existing instance when isClearTop is set. getNavigationData reads the extra from
 * the started screen's own intent. getNavigationResult unwraps a returned result only for this
 * unit's request code with RESULT_OK.
 */
package com.evvotia.mticketing.view.navigation;

import android.app.Activity;
import android.content.Intent;

import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileActivity;
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersListActivity;
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity;
import com.evvotia.mticketing.view.stages.search.tablet.TabletSearchActivity;

import java.io.Serializable;

public class PagePassengersNavigationUnit extends NavigationUnit<PagePassengersNavigationUnit.DrawerNavigationData> {

    private static final int REQUEST_CODE = 658;

    private DrawerNavigationData drawerNavigationData;
    private static final String EXTRA_DATA = "DRAWER_EXTRA_DATA";

    /**
     * Boxed Boolean unboxed in navigate, so a null passed to the constructor throws there; the
     * no-argument constructor passes true.
     */
    private Boolean isClearTop;

    public static class DrawerNavigationData implements Serializable {
        public boolean calledFromDrawer;

        public DrawerNavigationData() {
            calledFromDrawer = true;
        }
    }

    @Override
    public void navigate(Navigation navigation) {
        // Search and user profile screens stay beneath the list, so back returns to them; any
        // other current screen is closed first.
        if (!(navigation.getActivity() instanceof SearchActivity)
                && !(navigation.getActivity() instanceof TabletSearchActivity)
                && !(navigation.getActivity() instanceof UserProfileActivity)) {
            navigation.close();
        }

        // Forced to true on every call, so the started screen always sees calledFromDrawer set
        // even if the shared object was changed earlier.
        drawerNavigationData.calledFromDrawer = true;
        final Intent intent = new Intent(navigation.getActivity(), PassengersListActivity.class);
        intent.putExtra(EXTRA_DATA, drawerNavigationData);
        if (isClearTop) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        navigation.getActivity().startActivity(intent);
    }

    @Override  public void setNavigationResult(Navigation navigation) {
        final Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, drawerNavigationData);
        navigation.getActivity().setResult(Activity.RESULT_OK, intent);
        navigation.close();
    }

    @Override
    public DrawerNavigationData getNavigationData(Navigation navigation) {
        return (DrawerNavigationData)navigation.getActivity().getIntent().getSerializableExtra(EXTRA_DATA);
    }

    @Override
    public DrawerNavigationData getNavigationResult(Navigation navigation, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // data is only dereferenced after both checks pass; any other request code or result
            // code yields null.
            return (DrawerNavigationData)data.getSerializableExtra(EXTRA_DATA);
        }

        return null;
    }

    public PagePassengersNavigationUnit(Boolean isClearTop) {
        this.isClearTop = isClearTop;
        drawerNavigationData = new DrawerNavigationData();
    }

    public PagePassengersNavigationUnit() {
        this(true);
    }
}
