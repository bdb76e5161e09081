/*
 * Fragment shown while a payment's outcome is still pending. It gets its schedulers provider and
 * cached order interactor by injection, builds a presenter from the application's factory with
 * them, and forwards back, tickets and refresh-status taps to that presenter. The presenter
 * decides which screen comes next. On destroy the fragment asks it to drop any running status
 * check.
 */
package com.evvotia.common.view.stages.payment.fragments;

import dagger.android.support.AndroidSupportInjection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evvotia.common.R;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.mvp.BaseFragment;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.mvp.OnBackPressedListener;
import com.evvotia.common.view.ToolbarBinder;

import javax.inject.Inject;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentInProgressFragment extends BaseFragment<PaymentInProgressFragmentPresenter, PaymentInProgressFragmentStateModel, BaseViewModel> implements OnBackPressedListener {

    @Override
    public PaymentInProgressFragmentPresenter onCreatePresenter() {
        // The presenter comes from the app's factory rather than a constructor, so the injected
        // fields are passed in afterward and must already be set when this runs.
        PaymentInProgressFragmentPresenter presenter = getApp().getPresenterFactory().getPaymentInProgressFragmentPresenter();
        presenter.setSchedulersProvider(schedulersProvider);
        presenter.setOrderInteractor(orderCachedInteractor);
        return presenter;
    }

    @Override
    public PaymentInProgressFragmentStateModel onCreateStateModel() {
        return getApp().getStateModelFactory().getPaymentInProgressFragmentStateModel();
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void onStateChanged(PaymentInProgressFragmentStateModel stateModel) {
        super.onStateChanged(stateModel);
    }

    @Inject
    SchedulersProvider schedulersProvider;
    @Inject
    OrderCachedInteractor orderCachedInteractor;

    Button btnRefreshStatus;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ToolbarBinder toolbarBinder = new ToolbarBinder();
        // The cast requires the host activity to be a AppCompatActivity; any other host throws
        // ClassCastException here.
        toolbarBinder.bind((AppCompatActivity)getActivity(), R.id.toolbar, R.string.inprogress_payment_title, true);
        // Searched in the activity's view tree, where bind looked for the same R.id.toolbar; it is
        // set after bind so the close icon is the one left in place.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_active);
    }

    @Override
    public void onBackPressed() {
        PaymentInProgressFragmentPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onClose();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to come before the presenter is created, since onCreatePresenter copies
        // the injected fields into it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_payment_in_progress, container, false);

        // Opens the orders screen through onShowMoiBiletyClicked; the null check ignores the tap
        // when no presenter exists.
        view.findViewById(R.id.my_tickets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentInProgressFragmentPresenter presenter = getPresenter();
                if (presenter != null) {
                    presenter.onShowMoiBiletyClicked();
                }
            }
        });

        // Each tap starts a new transaction status request through onRefreshClicked.
        btnRefreshStatus = view.findViewById(R.id.btnRefreshStatus);
        btnRefreshStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onRefreshClicked();
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // Stops any status check still running, so its callbacks cannot navigate after this
        // fragment is gone.
        PaymentInProgressFragmentPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.unsubscribeStatus();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
