/*
 * Base fragment that passes its create, pause, resume, save and destroy callbacks to an
 * MvpFragmentDelegate built with the fragment, and keeps the mvp id and presenter passed to its
 * setters.
 */
package com.evvotia.common.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

abstract public class MvpFragment<P extends MvpPresenter<SM, VM>,
        SM extends MvpStateModel,
        VM extends MvpViewModel> extends Fragment implements IMvpFragment<P, SM, VM> {
    private final MvpFragmentDelegate<P, SM, VM> mvpFragmentDelegate = new MvpFragmentDelegate<>(this);

    private String mvpId;
    private P presenter;

    @Override
    public MvpFragmentDelegate getDelegate() {
        return mvpFragmentDelegate;
    }

    @Override
    public String getMvpId() {
        return mvpId;
    }

    @Override
    public P getPresenter() {
        // When no presenter has been set, asks the delegate for one with a null argument and
        // caches it; later calls return that object until setPresenter replaces it.
        if (presenter == null) {
            presenter = mvpFragmentDelegate.createPresenter(null);
        }
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpFragmentDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The delegate runs before super.onDestroy here, while in the other callbacks super runs
        // first.
        mvpFragmentDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed; nothing else handles them unless a subclass overrides this.
        e.printStackTrace();
    }

    @Override
    public void onPause() {
        super.onPause();
        mvpFragmentDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mvpFragmentDelegate.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvpFragmentDelegate.onSaveInstanceState(outState);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setMvpId(String id) {
        mvpId = id;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }
}
