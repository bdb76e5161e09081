/*
 * Shows a long toast made of this class's simple name and a fixed message. It starts no screen and
 * passes no navigation data.
 */
package com.evvotia.mticketing.view.navigation;

import android.widget.Toast;

import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;

public class PageSettingsNavigationUnit extends NavigationUnit {

    @Override
    public void navigate(Navigation navigation) {
        Toast.makeText(navigation.getActivity().getApplicationContext(),
                getClass().getSimpleName() + " not implemented yet", Toast.LENGTH_LONG).show();
    }

}
