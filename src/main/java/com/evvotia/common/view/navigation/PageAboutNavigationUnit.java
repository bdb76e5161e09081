/*
 * Opens AboutActivity. It first closes the current screen unless that screen is one of the two
 * search activities, which are kept below it.
 */
package com.evvotia.common.view.navigation;

import android.content.Intent;

import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.pages.about.activity.AboutActivity;
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity;
import com.evvotia.common.view.stages.search.tablet.TabletSearchActivity;

public class PageAboutNavigationUnit extends NavigationUnit {

    @Override
    public void navigate(Navigation navigation) {
        if (!(navigation.getActivity() instanceof SearchActivity) &&
                !(navigation.getActivity() instanceof TabletSearchActivity))
            navigation.close();
        Intent intent = new Intent(navigation.getActivity(), AboutActivity.class);
        // If an AboutActivity is already in the task, CLEAR_TOP finishes the activities above it
        // instead of stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        navigation.getActivity().startActivity(intent);
    }

}
