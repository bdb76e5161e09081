/*
 * Fragment for a payment whose status is still unconfirmed. It inflates a view with a help link
 * and a refresh button, and forwards their clicks, Back and its own destruction to the presenter.
 * On each state change it shows or hides a blocking preloader according to paymentInProgress.
 * Dagger fills the scheduler and order interactor fields in onCreate. onCreatePresenter then hands
 * both to the presenter taken from the app's factory.
 */
package com.evvotia.common.view.stages.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.evvotia.common.R;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.mvp.BaseFragment;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.mvp.OnBackPressedListener;
import com.evvotia.common.utils.EasterEggHelper;
import com.evvotia.common.view.ToolbarBinder;
import com.evvotia.common.view.utils.UiUtils;
import com.evvotia.common.view.views.fast_buy_widget.FastBuyState;

import dagger.android.support.AndroidSupportInjection;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

public class PaymentUnConfirmedFragment extends BaseFragment<PaymentUnConfirmedFragmentPresenter,
	PaymentUnConfirmedFragmentStateModel, BaseViewModel> implements OnBackPressedListener {

	/**
	 * Written by the members injector during onCreate and read in onCreatePresenter to configure
	 * the presenter.
	 */
	@Inject SchedulersProvider schedulersProvider;
	@Inject OrderCachedInteractor orderCachedInteractor;

	/**
	 * Assigned in onCreateView and null before it; setPashalka uses it on every resume.
	 */
	Button btnRefreshStatus;

	/**
	 * Applies the snow style from EasterEggHelper to the refresh button. It relies on onCreateView
	 * having already set btnRefreshStatus.
	 */
	private void setPashalka() {

		EasterEggHelper.INSTANCE.setSnowStyle(btnRefreshStatus);
	}

	/**
	 * Without a fragment manager, as when the fragment is not attached, the preloader is neither
	 * shown nor hidden. While a payment is in progress the keyboard is hidden first so it does not
	 * stay over the preloader.
	 */
	private void setProgressState(PaymentUnConfirmedFragmentStateModel sm) {

		FragmentManager fm = getFragmentManager();
		if (fm != null) {
			if (sm.paymentInProgress) {
				UiUtils.hideSoftKeyboard(getContext(), getView());
				getApp().getPreloadController()
						.show(getString(R.string.default_preloader_message), null, null, fm,
								null, true);
			} else {
				getApp().getPreloadController().hide(fm);
			}
		}
	}

	/**
	 * The host activity must be a AppCompatActivity or the cast throws ClassCastException. The
	 * toolbar then gets a close icon in place of its navigation icon.
	 */
	@Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		new ToolbarBinder().bind((AppCompatActivity)getActivity(), R.id.toolbar, R.string.returned_payment_title,
				true);
		Toolbar toolbar = (Toolbar)getActivity().findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(R.drawable.ic_close_active);
	}

	@Override public void onBackPressed() {

		// Back does not pop this screen; the presenter opens the search screen with the stack
		// cleared.
		PaymentUnConfirmedFragmentPresenter presenter = getPresenter();
		if (presenter != null) {
			presenter.onClose();
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {

		// Injection runs before super.onCreate so the injected fields are already set when the
		// base lifecycle runs.
		AndroidSupportInjection.inject(this);
		super.onCreate(savedInstanceState);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_payment_unconfirmed, container, false);
		// Both listeners fetch the presenter at click time and skip the call when it is null.
		v.findViewById(R.id.tvHelp).setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View v) {

				PaymentUnConfirmedFragmentPresenter presenter = getPresenter();
				if (presenter != null) {
					presenter.onHelpClicked();
				}
			}
		});
		btnRefreshStatus = ((Button)v.findViewById(R.id.btnRefreshStatus));
		btnRefreshStatus.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View v) {

				PaymentUnConfirmedFragmentPresenter presenter = getPresenter();
				if (presenter != null) {
					presenter.onRefreshClicked();
				}
			}
		});
		return v;
	}

	@Override public void onDestroy() {

		// Stopping the status check before the base onDestroy keeps a pending result from being
		// delivered to a presenter whose screen is gone.
		PaymentUnConfirmedFragmentPresenter presenter = getPresenter();
		if (presenter != null) {
			presenter.unsubscribeStatus();
		}
		super.onDestroy();
	}

	@Override public void onResume() {

		super.onResume();
		setPashalka();
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
		// Sets the fast-buy update flag each time the view is created, including after recreation.
		FastBuyState.INSTANCE.setNeedToUpdate(true);
	}

	@Override public PaymentUnConfirmedFragmentPresenter onCreatePresenter() {

		PaymentUnConfirmedFragmentPresenter presenter =
				getApp().getPresenterFactory().getPaymentUnConfirmedFragmentPresenter();
		// Both values come from injection; the presenter's cancelBooking uses the schedulers and
		// the interactor together.
		presenter.setSchedulersProvider(schedulersProvider);
		presenter.setOrderInteractor(orderCachedInteractor);
		return presenter;
	}

	@Override public PaymentUnConfirmedFragmentStateModel onCreateStateModel() {

		return getApp().getStateModelFactory().getPaymentUnConfirmedFragmentStateModel();
	}

	@Override public BaseViewModel onCreateViewModel() {

		return new BaseViewModel();
	}

	@Override public void onStateChanged(PaymentUnConfirmedFragmentStateModel sm) {

		super.onStateChanged(sm);
		// Every state push from the presenter passes through here, so setting paymentInProgress
		// and sending the state is what shows or hides the preloader.
		setProgressState(sm);
	}
}
