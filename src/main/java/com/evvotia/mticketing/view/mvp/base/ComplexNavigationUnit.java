/*
 * Abstract navigation step: subclasses must implement navigate, while the other hooks do nothing
 * or return null unless overridden, so callers must handle a null T or R.
 */
package com.evvotia.mticketing.view.mvp.base;

import android.content.Intent;

public abstract class ComplexNavigationUnit<T, R> {

	@SuppressWarnings("unused")
	public void setNavigationResult(Navigation navigation) {
	}

	public abstract void navigate(Navigation navigation);

	@SuppressWarnings("unused")
	public T getNavigationData(Navigation navigation) {
		return null;
	}

	public R getNavigationResult(Navigation navigation, int requestCode, int resultCode, Intent data) {
		return null;
	}

}
