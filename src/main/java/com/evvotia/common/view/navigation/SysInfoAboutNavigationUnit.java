/*
 * Starts the system information screen from the current activity with a plain intent that carries
 * no extras and no flags.
 */
package com.evvotia.common.view.navigation;

import android.content.Intent;

import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.pages.sysinfo.activity.SysInfoActivity;

public class SysInfoAboutNavigationUnit extends NavigationUnit {
    @Override
    public void navigate(Navigation navigation) {
        Intent intent = new Intent(navigation.getActivity(), SysInfoActivity.class);
        navigation.getActivity().startActivity(intent);
    }
}
