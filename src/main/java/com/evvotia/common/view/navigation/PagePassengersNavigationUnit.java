/*
 * Opens the passengers list screen and carries a small serializable flag object to it through the
 * intent extra keyed by EXTRA_DATA. navigate() builds the intent from the current activity, and
 * getNavigationData() reads the same extra back on the receiving side. setNavigationResult() and
 * getNavigationResult() hand the object back to a caller through the activity result. The
 * receiving side must read with this unit's type, because the cast fails on any other serialized
 * class stored under the same key.
 */
package com.evvotia.common.view.navigation;

import android.app.Activity;
import android.content.Intent;

import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileActivity;
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity;
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity;
import com.evvotia.common.view.stages.search.tablet.TabletSearchActivity;

import java.io.Serializable;

public class PagePassengersNavigationUnit extends NavigationUnit<PagePassengersNavigationUnit.DrawerNavigationData>{
    public final static String EXTRA_DATA = "DRAWER_EXTRA_DATA";
    private static final int REQUEST_CODE = 658;
    /**
     * Created once per unit, so repeated navigate and result calls send and mutate the same
     * instance.
     */
    private DrawerNavigationData drawerNavigationData;
    
    /**
     * When true, navigate adds FLAG_ACTIVITY_CLEAR_TOP; the no-argument constructor passes true.
     */
    private Boolean isClearTop = true;
    
    public PagePassengersNavigationUnit(Boolean isClearTop) {
        this.isClearTop = isClearTop;
        drawerNavigationData = new DrawerNavigationData();
    }
    
    public PagePassengersNavigationUnit() {
        this(true);
    }
    
    @Override
    public void navigate(Navigation navigation) {
        // The current screen is closed unless it is one of the two search screens or the profile
        // screen, which stay in the back stack beneath the passengers list.
        if(!(navigation.getActivity() instanceof SearchActivity) && !(navigation.getActivity() instanceof TabletSearchActivity) && !(navigation.getActivity() instanceof UserProfileActivity)) {
            navigation.close();
        }
        
        drawerNavigationData.calledFromDrawer = true;
        Intent intent = new Intent(navigation.getActivity(), PassengersListActivity.class);
        intent.putExtra(EXTRA_DATA, drawerNavigationData);
        if (isClearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        navigation.getActivity().startActivity(intent);
    }

    @Override
    public DrawerNavigationData getNavigationData(Navigation navigation) {
        return (DrawerNavigationData) navigation.getActivity().getIntent().getSerializableExtra(EXTRA_DATA);
    }
    
    
    @Override
    public void setNavigationResult(Navigation navigation) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, drawerNavigationData);
        navigation.getActivity().setResult(Activity.RESULT_OK, intent);
        navigation.close();
    }

    @Override
    public DrawerNavigationData getNavigationResult(Navigation navigation, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            return (DrawerNavigationData) data.getSerializableExtra(EXTRA_DATA);
        }
        
        return null;
    }
    
    public static class DrawerNavigationData  implements Serializable {
        public boolean calledFromDrawer = true;
    }
}
