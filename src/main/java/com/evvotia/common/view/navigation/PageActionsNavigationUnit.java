/*
 * Starts no screen: navigate only shows a long Toast with this class's simple name and a fixed
 * message, using the application context.
 */
package com.evvotia.common.view.navigation;

import android.widget.Toast;

import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;

public class PageActionsNavigationUnit extends NavigationUnit {
    @Override
    public void navigate(Navigation navigation) {
        Toast.makeText(navigation.getActivity().getApplicationContext(), this.getClass().getSimpleName() + " not implemented yet", Toast.LENGTH_LONG).show();
    }
}
