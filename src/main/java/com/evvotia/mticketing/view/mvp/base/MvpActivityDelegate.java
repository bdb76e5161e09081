/*
 * Ties an activity's lifecycle to a presenter that PresenterManager keeps under a string id, so
 * the presenter survives the activity being recreated. onCreate restores or generates the id, then
 * reuses the cached presenter or builds a new one with fresh or deserialized state, and attaches
 * navigation and the view. onDestroy detaches these, and only when the activity is finishing does
 * it destroy the presenter and those of its MVP fragments. Between onResume and onPause an Rx
 * subscription passes state models to the activity on the main thread, and onSaveInstanceState
 * writes the id and state that the next onCreate reads back.
 */
package com.evvotia.mticketing.view.mvp.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MvpActivityDelegate<P extends MvpPresenter<SM, VM>, SM extends MvpStateModel, VM extends MvpViewModel>  {
	private static final String KEY_MVP_ID = "KEY_MVP_ID";
	private static final String KEY_PRESENTER_STATE = "KEY_PRESENTER_STATE";

	/**
	 * Filled in onResume and emptied in onPause, so a subscription from one resumed period does
	 * not outlive the next pause.
	 */
	private final List<Subscription> subscriptions = new ArrayList<>();
	private final IMvpActivity<P, SM, VM> activity;

	public MvpActivityDelegate(IMvpActivity<P, SM, VM> activity) {
		this.activity = activity;
	}


	public void onCreate(Bundle savedInstanceState) {
		Bundle presenterState = null;
		// A non-null bundle means the activity is being recreated, so the earlier id is restored
		// in order to find the same cached presenter.
		if (savedInstanceState != null) {
			// Получим идентификатор презентера
			activity.setMvpId(savedInstanceState.getString(KEY_MVP_ID));
			// Получим состояние презентера
			presenterState = savedInstanceState.getBundle(KEY_PRESENTER_STATE);
		}

		// Если в хранилище нет идентификатора
		if (activity.getMvpId() == null) {
			// Если он не существует генерируем случайный
			activity.setMvpId(UUID.randomUUID().toString());
		}

		// Ищем презентер
		PresenterManager manager = PresenterManager.getInstance();
		P presenter = manager.getPresenter(activity.getMvpId());

		// Признак того, что презентер создан заново
		boolean newCreated = false;

		// Если кэш этого презентера не существует то кэшируем его
		if (presenter == null) {
			presenter = activity.onCreatePresenter();
			manager.setPresenter(activity.getMvpId(), presenter);
			newCreated = true;
			if (presenterState != null) {
				//noinspection unchecked
				SM stateModel = presenter.deserializeState(presenterState);
				presenter.attachStateModel(stateModel != null ? stateModel : activity.onCreateStateModel());
			} else {
				presenter.attachStateModel(activity.onCreateStateModel());
			}
			presenter.attachViewModel(activity.onCreateViewModel());
		}

		Navigation navigation = new Navigation();
		navigation.setActivity(activity.getActivity());

		// Передадим презентеру навигацию, привязанную к текущему активити
		presenter.setMvpNavigation(navigation);

		// Установим текущее активити владельцем презентера
		activity.setPresenter(presenter);

		// Сообщим презентеру что создался новый View
		presenter.setView(activity);

		// onFirstCreate runs for every newly built presenter, even one rebuilt from a bundle.
		// onRestore runs only for a presenter found in the cache, and the presenterState it
		// receives may be null.
		if (newCreated) {
			presenter.onFirstCreate();
		} else {
			presenter.onRestore(presenterState);
		}
		presenter.onCreate();
	}

	public void onDestroy(boolean isFinishing) {
		P presenter = activity.getPresenter();

		// The presenter is notified while its view and navigation are still attached; they are
		// cleared only after onDestroy returns.
		presenter.onDestroy();

		presenter.setView(null);
		activity.setPresenter(null);

		presenter.getMvpNavigation().setActivity(null);
		presenter.setMvpNavigation(null);


		// When the activity is not finishing, for example on a configuration change, the presenter
		// stays in PresenterManager so the next onCreate with the saved id finds it again.
		if (isFinishing) {
			presenter.onDestroyPresenter();
			PresenterManager.getInstance().destroyPresenter(activity.getMvpId());
			// Чистим фрагменты
			if (activity instanceof FragmentActivity) {
				FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
				List<Fragment> fragments = fragmentManager.getFragments();
				// Only fragments in the support fragment manager's top-level list are visited, and
				// fragments that do not implement IMvpFragment are skipped.
				if (fragments != null) {
					for (Fragment fragment : fragments) {
						if (fragment instanceof IMvpFragment) {
							IMvpFragment mvpFragment = (IMvpFragment) fragment;
							if (mvpFragment.getPresenter()!= null) {
								mvpFragment.getPresenter().onDestroyPresenter();
							}
							// The fragment's id is removed from PresenterManager whether or not
							// the fragment returned a presenter.
							PresenterManager.getInstance().destroyPresenter(mvpFragment.getMvpId());
						}
					}
				}
			}
		}

	}

	@SuppressWarnings("unchecked")
	public void onPause() {
		// The presenter is paused before the state subscriptions are cancelled, so updates it
		// emits while pausing can still reach the view.
		activity.getPresenter().onPause();
		for (Subscription subscription : subscriptions) {
			subscription.unsubscribe();
		}
		subscriptions.clear();
	}

	@SuppressWarnings("unchecked")
	public void onResult(int requestCode, int resultCode, Intent data) {
		// The activity's presenter handles the result first. Then each top-level fragment
		// implementing IMvpFragment gets the same result through its delegate.
		activity.getPresenter().onResult(requestCode, resultCode, data);
		Activity a = activity.getActivity();
		if (a instanceof FragmentActivity) {
			FragmentManager fragmentManager = ((FragmentActivity) a).getSupportFragmentManager();
			List<Fragment> fragments = fragmentManager.getFragments();
			if (fragments != null) {
				for (Fragment fragment : fragments) {
					if (fragment instanceof IMvpFragment) {
						((IMvpFragment) fragment).getDelegate().onResult(requestCode, resultCode, data);
					}
				}
			}
		}
	}

	public void onResume() {
		// onBackpressureDrop discards state models the main thread cannot keep up with instead of
		// buffering them. Errors from the stream go to activity.onError. The subscription is made
		// before presenter.onResume, so anything emitted during that call already has a
		// subscriber.
		subscriptions.add(activity.getPresenter().getStateUpdater().onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<SM>() {
			@Override
			public void call(SM stateModel) {
				activity.onStateChanged(stateModel);
			}
		}, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				activity.onError(throwable);
			}
		}));
		activity.getPresenter().onResume();
	}

	@SuppressWarnings("unchecked")
	public void onSaveInstanceState(Bundle outState) {
		outState.putString(KEY_MVP_ID, activity.getMvpId());
		// This bundle is what the next onCreate passes to deserializeState or onRestore, under the
		// same key.
		outState.putBundle(KEY_PRESENTER_STATE, activity.getPresenter().serializeState());
	}
}
