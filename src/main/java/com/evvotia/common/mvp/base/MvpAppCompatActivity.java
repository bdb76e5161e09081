/*
 * Activity base that forwards each lifecycle callback to its MvpActivityDelegate. The delegate
 * reads and writes the mvp id and the presenter through the getters and setters here. getPresenter
 * returns null until the delegate has run in onCreate.
 */
package com.evvotia.common.mvp.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity that runs an MvpActivityDelegate: the presenter is found or created in
 * onCreate, receives state-model updates between onResume and onPause, and is dropped from
 * PresenterManager when the activity finishes.
 */
public abstract class MvpAppCompatActivity<
        P extends MvpPresenter<SM, VM>,
        SM extends MvpStateModel,
        VM extends MvpViewModel> extends AppCompatActivity implements IMvpActivity<P, SM, VM> {

    /**
     * Created by the field initializer, so the delegate exists before the first lifecycle
     * callback.
     */
    private final MvpActivityDelegate<P, SM, VM> mvpActivityDelegate = new MvpActivityDelegate<>(this);

    private String mvpId;
    private P presenter;

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public String getMvpId() {
        return mvpId;
    }

    @Override
    public void setMvpId(String id) {
        mvpId = id;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpActivityDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvpActivityDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvpActivityDelegate.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvpActivityDelegate.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The delegate runs before super.onDestroy, and isFinishing tells a final finish apart
        // from a recreation.
        mvpActivityDelegate.onDestroy(isFinishing());
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {
        // Default handler for errors the delegate passes in; it only prints the stack trace.
        throwable.printStackTrace();
    }
}
