/*
 * Presenter base that owns one screen's state model and view model, its current view and a
 * Navigation, all set from outside by the delegates. States are pushed through a serialized
 * PublishSubject, so sendStateModel may be called from any thread and subscribers receive
 * emissions one at a time. The delegates call the empty hooks in a fixed order: onFirstCreate or
 * onRestore, then onCreate, onResume and onPause pairs, onDestroy for each view, and
 * onDestroyPresenter once at the end.
 */
package com.evvotia.common.mvp.base;

import android.content.Intent;
import android.os.Bundle;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Holds the state model and view model of one screen. sendStateModel pushes the state model to
 * the stream the delegates subscribe to between onResume and onPause.
 */
public abstract class MvpPresenter<SM extends MvpStateModel, VM extends MvpViewModel> {

    /**
     * toSerialized orders onNext calls that come from different threads. A subscriber that joins
     * late receives only states emitted after it subscribed.
     */
    private final Subject<SM, SM> stateUpdater = PublishSubject.<SM>create().toSerialized();
    private SM stateModel;
    private VM viewModel;
    private MvpView<?> view;
    private Navigation mvpNavigation;

    public void attachStateModel(SM stateModel) {
        this.stateModel = stateModel;
    }

    public void attachViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public SM getStateModel() {
        return stateModel;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public MvpView<?> getView() {
        return view;
    }

    public void setView(MvpView<?> view) {
        this.view = view;
    }

    public Navigation getMvpNavigation() {
        return mvpNavigation;
    }

    public void setMvpNavigation(Navigation mvpNavigation) {
        this.mvpNavigation = mvpNavigation;
    }

    public Observable<SM> getStateUpdater() {
        return stateUpdater;
    }

    /**
     * Emits the current state model; nothing is delivered while no view is subscribed.
     */
    public void sendStateModel() {
        // A null state model emits nothing. The same object is emitted each time, so a change made
        // to it in place reaches the view only on the next send.
        if (stateModel != null) {
            stateUpdater.onNext(stateModel);
        }
    }

    /**
     * Makes the given state model the current one and emits it.
     */
    public void sendStateModel(SM stateModel) {
        this.stateModel = stateModel;
        sendStateModel();
    }

    /**
     * The first segment of the trip unless a subclass knows better.
     */
    public int getSegmentId() {
        return 0;
    }

    public void onFirstCreate() {
    }

    public void onRestore(Bundle savedInstanceState) {
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }

    /**
     * Called once, when the view is finished for good and the presenter leaves PresenterManager.
     */
    public void onDestroyPresenter() {
    }
}
