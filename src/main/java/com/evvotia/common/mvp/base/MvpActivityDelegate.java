/*
 * Holds the lifecycle steps of an MVP activity, keeping its presenter and state model in the
 * PresenterManager singleton under the activity's mvp id so a recreated activity can reuse them.
 * onCreate has to run first, since every other method reads the presenter it places on the
 * activity. State updates reach the activity through a subscription opened in onResume and closed
 * in onPause.
 */
package com.evvotia.common.mvp.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvotia.common.mvp.BaseStateModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MvpActivityDelegate<
        P extends MvpPresenter<SM, VM>,
        SM extends MvpStateModel,
        VM extends MvpViewModel> {
    /**
     * Save this presenter id.
     */
    private final static String KEY_MVP_ID = "KEY_MVP_ID";
    private final IMvpActivity<P, SM, VM> activity;
    /**
     * Filled in onResume and emptied by onPause, which unsubscribes each entry first.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();

    public MvpActivityDelegate(IMvpActivity<P, SM, VM> activity) {
        this.activity = activity;
    }

    private IMvpActivity getActivity() {
        return activity;
    }

    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        P presenter;
        SM stateModel;
        PresenterManager manager = PresenterManager.getInstance();
        // A recreated activity takes the id saved in its bundle. Without one, the object's
        // toString() becomes the key, so a new instance gets a key of its own.
        if (activity.getMvpId() == null && savedInstanceState != null) {
            activity.setMvpId(savedInstanceState.getString(KEY_MVP_ID));
        }
        if (activity.getMvpId() == null) {
            activity.setMvpId(activity.toString());
        }
        presenter = (P) manager.getPresenter(activity.getMvpId());
        stateModel = (SM) manager.getStateModel(activity.getMvpId());
        if (stateModel == null) {
            stateModel = activity.onCreateStateModel();
        }

        // With no cached presenter, a new one is made, registered and given fresh state and view
        // models; a cached one is only rebound below.
        boolean needToCreatePresenter = presenter == null;

        if (needToCreatePresenter) {
            presenter = activity.onCreatePresenter();
            manager.setPresenter(activity.getMvpId(), presenter);
            // The manager is given a BaseStateModel, so a state model built here that does not
            // extend it throws ClassCastException.
            manager.setStateModel(activity.getMvpId(), (BaseStateModel) stateModel);
            presenter.attachStateModel(stateModel);

            VM viewModel = activity.onCreateViewModel();
            presenter.attachViewModel(viewModel);
        }

        Navigation navigation = new Navigation();
        navigation.setActivity(activity.getActivity());
        presenter.setMvpNavigation(navigation);

        activity.setPresenter(presenter);
        presenter.setView(activity);
        // A new presenter gets onFirstCreate; a reused one gets the state model attached again and
        // onRestore with the bundle; both then get onCreate.
        if (needToCreatePresenter) {
            presenter.onFirstCreate();
        } else {
            presenter.attachStateModel(stateModel);
            presenter.onRestore(savedInstanceState);
        }
        presenter.onCreate();
    }

    public void onDestroy(boolean isFinishing) {
        P presenter = activity.getPresenter();
        presenter.onDestroy();
        // These references are cleared on every destroy, configuration changes included, so the
        // presenter's view and navigation no longer point at the destroyed activity.
        presenter.setView(null);
        activity.setPresenter(null);
        presenter.getMvpNavigation().setActivity(null);
        presenter.setMvpNavigation(null);
        // Only a finishing activity calls destroyPresenter and destroyStateModel for its id;
        // otherwise nothing here removes them, so the recreated activity's onCreate can look them
        // up under the same mvp id.
        if (isFinishing) {
            presenter.onDestroyPresenter();
            PresenterManager.getInstance().destroyPresenter(activity.getMvpId());
            PresenterManager.getInstance().destroyStateModel(activity.getMvpId());

            // Each MVP fragment in the support fragment manager gets onDestroyPresenter if it has
            // a presenter, and destroyPresenter and destroyStateModel are called for its own mvp
            // id.
            if (activity instanceof FragmentActivity) {
                List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
                if (fragments != null) {
                    for (Fragment fragment: fragments) {
                        if (fragment instanceof IMvpFragment) {
                            IMvpFragment mvpFragment = (IMvpFragment)fragment;
                            if (mvpFragment.getPresenter() != null) {
                                mvpFragment.getPresenter().onDestroyPresenter();
                            }
                            PresenterManager.getInstance().destroyPresenter(mvpFragment.getMvpId());
                            PresenterManager.getInstance().destroyStateModel(mvpFragment.getMvpId());

                        }
                    }
                }
            }


        }
    }

    public void onPause() {
        P presenter = activity.getPresenter();
        presenter.onPause();
        for (Subscription s: subscriptions) {
            s.unsubscribe();
        }
        subscriptions.clear();
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        P presenter = activity.getPresenter();
        presenter.onResult(requestCode, resultCode, data);
        // Results go to the activity's presenter first, then to every MVP fragment's delegate in
        // fragment manager order.
        Activity activity = this.activity.getActivity();
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment: fragments) {
                    if (fragment instanceof IMvpFragment) {
                        IMvpFragment mvpFragment = (IMvpFragment)fragment;
                        mvpFragment.getDelegate().onResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    public void onResume() {
        // Backpressure drop discards updates the main thread cannot keep up with; states go to
        // onStateChanged, and an error goes to onError and ends the subscription.
        subscriptions.add(activity.getPresenter().getStateUpdater().onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> getActivity().onStateChanged(s),
                        (e -> getActivity().onError(e))));
        activity.getPresenter().onResume();
    }

    public void onSaveInstanceState(Bundle outState) {
        // Saving the id lets the recreated activity's onCreate find the same manager entries,
        // which are stored here again with the current presenter and state model.
        outState.putString(KEY_MVP_ID, activity.getMvpId());
        PresenterManager.getInstance().setPresenter(activity.getMvpId(), activity.getPresenter());
        PresenterManager.getInstance().setStateModel(activity.getMvpId(), activity.getPresenter().getStateModel());
    }
}
