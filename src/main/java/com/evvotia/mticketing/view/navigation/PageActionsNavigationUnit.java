/*
 * Navigating shows a long toast built from the class's simple name, using the application context,
 * and opens no screen.
 */
package com.evvotia.mticketing.view.navigation;

import android.widget.Toast;

import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;

public class PageActionsNavigationUnit extends NavigationUnit {
	@Override
	public void navigate( Navigation navigation ) {
		Toast.makeText(navigation.getActivity().getApplicationContext(), this.getClass().getSimpleName() + " not implemented yet", Toast.LENGTH_LONG).show();
	}
}
