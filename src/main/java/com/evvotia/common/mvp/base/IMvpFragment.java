/*
 * Fragment counterpart of the activity contract, adding getDelegate so the activity's delegate can
 * forward activity results into each fragment's own delegate.
 */
package com.evvotia.common.mvp.base;

import android.app.Activity;

public interface IMvpFragment<P extends MvpPresenter<SM, VM>,
        SM extends MvpStateModel,
        VM extends MvpViewModel> extends MvpView<SM> {

    MvpFragmentDelegate getDelegate();

    Activity getActivity();
    void setMvpId(String id);
    P onCreatePresenter();
    SM onCreateStateModel();
    VM onCreateViewModel();
    P getPresenter();
    void setPresenter(P presenter);
}
