/*
 * Fragment for a failed payment. It inflates a static layout and sets the toolbar title and close
 * icon. It sends Back to its presenter, taken from the app's presenter factory, which decides
 * where to go. It adds nothing to the base view creation or state handling beyond calling the base
 * class.
 */
package com.evvotia.common.view.stages.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evvotia.common.R;
import com.evvotia.common.mvp.BaseFragment;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.mvp.OnBackPressedListener;
import com.evvotia.common.view.ToolbarBinder;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentUnSuccessFragment extends BaseFragment<PaymentUnSuccessFragmentPresenter,
	PaymentUnSuccessFragmentStateModel, BaseViewModel> implements OnBackPressedListener {

	private static final String HOW_TO_USE_DIALOG_TAG = "HOW_TO_USE_DIALOG_TAG";

	/**
	 * The host activity must be a AppCompatActivity or the cast throws ClassCastException. The
	 * toolbar then gets a close icon in place of its navigation icon.
	 */
	@Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		new ToolbarBinder().bind((AppCompatActivity)getActivity(), R.id.toolbar, R.string.unsuccess_payment_title,
				true);
		Toolbar toolbar = (Toolbar)getActivity().findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(R.drawable.ic_close_active);
	}

	@Override public void onBackPressed() {

		// Back does not pop this screen itself; the presenter's onClose handles it, and nothing
		// happens when there is no presenter.
		PaymentUnSuccessFragmentPresenter presenter = getPresenter();
		if (presenter != null) {
			presenter.onClose();
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// No click listeners are attached, so the layout's only action is the toolbar close icon
		// together with Back.
		return inflater.inflate(R.layout.fragment_payment_unsuccess, container, false);
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
	}

	@Override public PaymentUnSuccessFragmentPresenter onCreatePresenter() {

		// Unlike the unconfirmed screen, no schedulers or interactor are passed to this presenter
		// after creating it.
		return getApp().getPresenterFactory().getPaymentUnSuccessFragmentPresenter();
	}

	@Override public PaymentUnSuccessFragmentStateModel onCreateStateModel() {

		return getApp().getStateModelFactory().getPaymentUnSuccessFragmentStateModel();
	}

	@Override public BaseViewModel onCreateViewModel() {

		return new BaseViewModel();
	}

	@Override public void onStateChanged(PaymentUnSuccessFragmentStateModel sm) {

		// The base class receives each state change and nothing else is updated here.
		super.onStateChanged(sm);
	}
}
