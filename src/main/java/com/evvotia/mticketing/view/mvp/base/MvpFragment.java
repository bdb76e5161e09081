/*
 * Base fragment that hands its lifecycle to an MvpFragmentDelegate built in the constructor, and
 * keeps the presenter and id that the delegate assigns. Creation, pause, resume and saving call
 * super first and the delegate second. Destroy runs the delegate first, so presenter teardown
 * happens before the framework's own destroy handling. onError only prints the stack trace.
 */
package com.evvotia.mticketing.view.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Фрагмент наследованный от стандартного, реализует базовые шаблонные операции для использования MvpPresenter.
 */
public abstract class MvpFragment<P extends MvpPresenter<SM, VM>, SM extends MvpStateModel, VM extends MvpViewModel> extends Fragment implements IMvpFragment<P, SM, VM> {

	private final MvpFragmentDelegate<P, SM, VM> mvpFragmentDelegate;
	private P presenter;
	private String mvpId;

	public MvpFragment() {
		this.mvpFragmentDelegate = new MvpFragmentDelegate<>(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public MvpFragmentDelegate getDelegate() {
		return mvpFragmentDelegate;
	}

	/**
	 * This only calls super; the presenter gets results through MvpActivityDelegate.onResult,
	 * which reaches this fragment via getDelegate.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mvpFragmentDelegate.onCreate(savedInstanceState);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onDestroy() {
		mvpFragmentDelegate.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onError(Throwable throwable) {
		throwable.printStackTrace();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onPause() {
		super.onPause();
		mvpFragmentDelegate.onPause();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResume() {
		super.onResume();
		mvpFragmentDelegate.onResume();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mvpFragmentDelegate.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * If no presenter has been set yet, this asks the delegate to create one with a null argument
	 * instead of returning null. The created presenter is kept for later calls.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public P getPresenter() {
		if (presenter == null) {
			presenter = mvpFragmentDelegate.createPresenter(null);
		}
		return presenter;
	}

	@Override
	public void setPresenter(P presenter) {
		this.presenter = presenter;
	}

	@Override
	public String getMvpId() {
		return mvpId;
	}

	@Override
	public void setMvpId(String mvpId) {
		this.mvpId = mvpId;
	}
}
