package com.evvotia.common.mvp.base;

import androidx.appcompat.app.AppCompatActivity;

public interface IMvpActivity<P extends MvpPresenter<SM, VM>,
     SM extends MvpStateModel,
     VM extends MvpViewModel> extends MvpView<SM> {

    AppCompatActivity getActivity();
    /**
     * When getMvpId returns null, the delegate sets the id saved in the bundle, else toString().
     * That id keys the presenter and state model in PresenterManager.
     */
    void setMvpId(String id);
    P onCreatePresenter();
    SM onCreateStateModel();
    VM onCreateViewModel();
    P getPresenter();
    void setPresenter(P presenter);
}
