/*
 * The same contract as the activity one, plus getDelegate, which MvpActivityDelegate.onResult uses
 * to pass activity results to each MVP fragment.
 */
package com.evvotia.mticketing.view.mvp.base;

import android.app.Activity;

public interface IMvpFragment<P extends MvpPresenter<SM, VM>, SM extends MvpStateModel, VM extends MvpViewModel> extends MvpView<SM> {

	P getPresenter();

	void setPresenter(P presenter);

	void setMvpId(String mvpId);

	P onCreatePresenter();

	SM onCreateStateModel();

	VM onCreateViewModel();

	Activity getActivity();

	MvpFragmentDelegate getDelegate();

}
