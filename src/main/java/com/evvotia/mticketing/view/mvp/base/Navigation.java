/*
 * Holds the current Activity and hands itself to a ComplexNavigationUnit, which uses that Activity
 * to open screens, set results and read Intent data. setActivity must be called first, because the
 * units shown call getActivity() without a null check.
 */
package com.evvotia.mticketing.view.mvp.base;

import android.app.Activity;
import android.content.Intent;

public class Navigation {
	private Activity activity;

	public void open( ComplexNavigationUnit navigationUnit) {
		navigationUnit.navigate( this );
	}

	public void close() {
		// With no Activity set, close does nothing.
		if (activity != null)
			activity.finish();
	}

	public void setActivity( Activity activity ) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public < R> void setResult( ComplexNavigationUnit< ?, R> navigationUnit ) {
		navigationUnit.setNavigationResult( this );
	}

	public < T> T getData( ComplexNavigationUnit< T, ?> navigationUnit ) {
		return navigationUnit.getNavigationData( this );
	}

	public < R> R getResult( ComplexNavigationUnit< ?, R> navigationUnit, int requestCode, int resultCode, Intent data ) {
		return navigationUnit.getNavigationResult( this, requestCode, resultCode, data );
	}

}
