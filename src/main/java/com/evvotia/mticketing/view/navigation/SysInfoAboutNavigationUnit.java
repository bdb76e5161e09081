/*
 * Starts the system info screen from the current activity, passing no data and closing nothing, so
 * the calling screen stays beneath it.
 */
package com.evvotia.mticketing.view.navigation;

import android.content.Intent;

import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.pages.sysinfo.activity.SysInfoActivity;

public class SysInfoAboutNavigationUnit extends NavigationUnit {

    @Override
    public void navigate(Navigation navigation) {
        final Intent intent = new Intent(navigation.getActivity(), SysInfoActivity.class);
        navigation.getActivity().startActivity(intent);
    }
}
