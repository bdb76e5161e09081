/*
 * Connects a fragment to its presenter across the fragment lifecycle. onCreate obtains a presenter
 * through createPresenter, gives it a Navigation bound to the host activity and the fragment as
 * its view, then calls onFirstCreate or onRestore, followed by onCreate. onResume subscribes the
 * fragment to the presenter's state stream and onPause unsubscribes, so states reach the fragment
 * only while it is resumed. onSaveInstanceState writes the mvp id into the Bundle and registers
 * presenter and state model again, which lets createPresenter find them after recreation;
 * onDestroy detaches the presenter and decides whether to drop it.
 */
package com.evvotia.common.mvp.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The fragment counterpart of MvpActivityDelegate: the presenter is kept in PresenterManager under
 * the fragment's mvp id and dropped when the fragment is removed or its activity finishes.
 */
public class MvpFragmentDelegate<
        P extends MvpPresenter<SM, VM>,
        SM extends MvpStateModel,
        VM extends MvpViewModel> {
    private final static String KEY_MVP_ID = "KEY_MVP_ID";
    private final IMvpFragment<P, SM, VM> fragment;
    /**
     * Holds the subscriptions made in onResume; onPause empties it, so each resume and pause cycle
     * leaves nothing behind.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Set when createPresenter builds a new presenter, and read once by onCreate to choose
     * onFirstCreate. It is reset there so a later onCreate does not run onFirstCreate again.
     */
    private boolean presenterCreated;

    public MvpFragmentDelegate(IMvpFragment<P, SM, VM> fragment) {
        this.fragment = fragment;
    }

    /**
     * Finds the presenter stored under the fragment's id, or creates and registers a new one with
     * a state model and a view model. Nothing is called on the presenter here.
     */
    @SuppressWarnings("unchecked")
    public P createPresenter(Bundle savedInstanceState) {
        PresenterManager manager = PresenterManager.getInstance();
        // The id is chosen in this order: an id already set, then one saved in the Bundle, then
        // fragment.toString().
        if (fragment.getMvpId() == null && savedInstanceState != null) {
            fragment.setMvpId(savedInstanceState.getString(KEY_MVP_ID));
        }
        if (fragment.getMvpId() == null) {
            fragment.setMvpId(fragment.toString());
        }
        P presenter = (P) manager.getPresenter(fragment.getMvpId());
        if (presenter == null) {
            // A state model registered without a presenter is reused, so the new presenter
            // continues from it.
            SM stateModel = (SM) manager.getStateModel(fragment.getMvpId());
            if (stateModel == null) {
                stateModel = fragment.onCreateStateModel();
            }
            presenter = fragment.onCreatePresenter();
            manager.setPresenter(fragment.getMvpId(), presenter);
            manager.setStateModel(fragment.getMvpId(), stateModel);
            // Both models are attached before any presenter callback runs in onCreate.
            presenter.attachStateModel(stateModel);
            presenter.attachViewModel(fragment.onCreateViewModel());
            presenterCreated = true;
        }
        return presenter;
    }

    public void onCreate(Bundle savedInstanceState) {
        P presenter = createPresenter(savedInstanceState);

        Navigation navigation = new Navigation();
        Activity activity = fragment.getActivity();
        // The Navigation gets an activity only when the host is an AppCompatActivity; otherwise it
        // has none.
        if (activity instanceof AppCompatActivity) {
            navigation.setActivity((AppCompatActivity) activity);
        }
        presenter.setMvpNavigation(navigation);

        fragment.setPresenter(presenter);
        presenter.setView(fragment);
        // A presenter made for this fragment starts fresh; one found in the manager is restored.
        if (presenterCreated) {
            presenterCreated = false;
            presenter.onFirstCreate();
        } else {
            presenter.onRestore(savedInstanceState);
        }
        presenter.onCreate();
    }

    /**
     * The presenter is detached from the view; it leaves the manager only when the fragment is
     * removed or its activity finishes, otherwise the recreated fragment can find it again.
     */
    public void onDestroy() {
        P presenter = fragment.getPresenter();
        // The presenter callback runs first, then the view and activity references are cleared, so
        // a presenter that stays in the manager holds no destroyed fragment or activity.
        presenter.onDestroy();
        presenter.setView(null);
        if (presenter.getMvpNavigation() != null) {
            presenter.getMvpNavigation().setActivity(null);
        }
        Activity activity = fragment.getActivity();
        // Removing covers a fragment that is popped or replaced while its activity lives on; a
        // null activity is treated as gone.
        boolean removing = fragment instanceof Fragment && ((Fragment) fragment).isRemoving();
        if (removing || activity == null || activity.isFinishing()) {
            presenter.onDestroyPresenter();
            PresenterManager.getInstance().destroyPresenter(fragment.getMvpId());
            PresenterManager.getInstance().destroyStateModel(fragment.getMvpId());
        }
    }

    public void onPause() {
        fragment.getPresenter().onPause();
        // States emitted while paused are lost, because the stream is a PublishSubject and keeps
        // no value for later subscribers.
        for (Subscription s : subscriptions) {
            s.unsubscribe();
        }
        subscriptions.clear();
    }

    public void onResume() {
        // As in the activity delegate: states the main thread cannot keep up with are dropped.
        subscriptions.add(fragment.getPresenter().getStateUpdater().onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment::onStateChanged, fragment::onError));
        // The presenter's onResume runs after the subscription is made, so states it sends there
        // already reach the fragment.
        fragment.getPresenter().onResume();
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        fragment.getPresenter().onResult(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_MVP_ID, fragment.getMvpId());
        // The current state model is registered again, including one swapped in since creation
        // through sendStateModel, so the recreated fragment gets the latest one.
        PresenterManager.getInstance().setPresenter(fragment.getMvpId(), fragment.getPresenter());
        PresenterManager.getInstance().setStateModel(fragment.getMvpId(), fragment.getPresenter().getStateModel());
    }
}
