/*
 * The contract an activity meets so MvpActivityDelegate can store its id and presenter and obtain
 * a new presenter, state model and view model.
 */
package com.evvotia.mticketing.view.mvp.base;

import android.app.Activity;

public interface IMvpActivity<P extends MvpPresenter<SM, VM>, SM extends MvpStateModel, VM extends MvpViewModel> extends MvpView<SM> {

	P getPresenter();

	void setPresenter(P presenter);

	void setMvpId(String mvpId);

	P onCreatePresenter();

	SM onCreateStateModel();

	VM onCreateViewModel();

	Activity getActivity();

}
