/*
 * Opens the About screen. Unless the current Activity is one of the two search screens, that
 * Activity is finished first, so only the search screens stay beneath About.
 */
package com.evvotia.mticketing.view.navigation;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.pages.about.activity.AboutActivity;
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity;
import com.evvotia.mticketing.view.stages.search.tablet.TabletSearchActivity;

public class PageAboutNavigationUnit extends NavigationUnit {
	@SuppressLint( "WrongConstant" )
	@Override
	public void navigate( Navigation navigation ){

		// Finishing a non-search caller first means Back from About returns past it.
		if (!(navigation.getActivity() instanceof SearchActivity)
				&& !( navigation.getActivity() instanceof TabletSearchActivity)) {
			navigation.close();
		}
		Intent intent = new Intent( navigation.getActivity(), AboutActivity.class );
		// If About is already in the task, CLEAR_TOP removes the Activities above it instead of
		// adding a second copy.
		intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		navigation.getActivity().startActivity( intent );
	}
}
