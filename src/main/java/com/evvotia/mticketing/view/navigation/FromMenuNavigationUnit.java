/*
 * Base for destinations started without a result: it starts the Activity class that a subclass
 * returns. By default it starts that Activity in a fresh task that replaces the existing back
 * stack.
 */
package com.evvotia.mticketing.view.navigation;

import android.content.Intent;

import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;

public abstract class FromMenuNavigationUnit<T> extends NavigationUnit<T> {

	private boolean clearStack = true;

	@Override
	public void navigate( Navigation navigation ) {
		Intent intent = new Intent( navigation.getActivity(), getNavigationClass( navigation ) );
		// With clearStack set to false, the target is pushed onto the current stack instead.
		if (clearStack) {
			intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK );
		}
		navigation.getActivity().startActivity( intent );
	}

	/**
	 * The subclass picks the Activity class and may use the Navigation to decide.
	 */
	public abstract Class getNavigationClass( Navigation navigation );

	public void setClearStack( boolean clearStack ) {
		this.clearStack = clearStack;
	}
}
