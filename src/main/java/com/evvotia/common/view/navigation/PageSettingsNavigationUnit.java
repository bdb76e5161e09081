/*
 * Handles a navigation request by showing a long toast, built from this class's simple name, on
 * the application context instead of starting an activity.
 */
package com.evvotia.common.view.navigation;

import android.widget.Toast;

import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;

public class PageSettingsNavigationUnit extends NavigationUnit {
    @Override
    public void navigate(Navigation navigation) {
        Toast.makeText(navigation.getActivity().getApplicationContext(), this.getClass().getSimpleName() + " not implemented yet", Toast.LENGTH_LONG).show();
    }
}
