/*
 * Contract for a view that has an id, receives state models and errors, and exposes its Context.
 */
package com.evvotia.mticketing.view.mvp.base;

import android.content.Context;

public interface MvpView<SM extends MvpStateModel> {

	String getMvpId();

	void onStateChanged(SM viewStateModel);


	Context getContext();

	void onError(Throwable throwable);
}
