/*
 * Shows the screen for a payment whose outcome is still pending and forwards user actions to
 * PaymentInProgressFragmentPresenter. Dagger injection in onCreate fills the schedulers provider
 * and the cached order interactor. onCreatePresenter passes both to the presenter that the
 * application's presenter factory builds. The refresh button starts a status check, and the
 * tickets link and the back key hand navigation to the presenter. onDestroy tells the presenter to
 * stop its status subscription.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.view.ToolbarBinder;
import com.evvotia.mticketing.view.mvp.BaseFragment;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.mvp.OnBackPressedListener;

import dagger.android.support.AndroidSupportInjection;

public class PaymentInProgressFragment
        extends BaseFragment<PaymentInProgressFragmentPresenter, PaymentInProgressFragmentStateModel, BaseViewModel>
        implements OnBackPressedListener {
    Button btnRefreshStatus;

    /**
     * Filled by PaymentInProgressFragment_MembersInjector and then copied into the presenter in
     * onCreatePresenter.
     */
    OrderCachedInteractor orderCachedInteractor;
    SchedulersProvider schedulersProvider;

    @Override
    public void onActivityCreated(
            Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same toolbar id goes to the binder and to findViewById. The view found there must be
        // a Toolbar or the cast throws, and getActivity() must not be null.
        new ToolbarBinder().bind((AppCompatActivity) getActivity(), R.id.toolbar,
                R.string.inprogress_payment_title, true);
        ((Toolbar) getActivity().findViewById(R.id.toolbar))
                .setNavigationIcon(R.drawable.ic_close_active);
    }

    /**
     * Back leaves through the presenter's onClose, which opens search with its clear-stack flag
     * set. If no presenter exists yet, nothing is done.
     */
    @Override

    public void onBackPressed() {
        PaymentInProgressFragmentPresenter pres = getPresenter();
        if (pres != null) {
            pres.onClose();
        }
    }

    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        // Injecting before super.onCreate means schedulersProvider and orderCachedInteractor are
        // already set while the base class runs its own onCreate.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(
                R.layout.fragment_payment_in_progress,
                container, false);

        // The tickets link opens the orders page through the presenter. The null check skips the
        // click when no presenter is attached.
        root.findViewById(R.id.my_tickets)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(
                            View view) {
                        PaymentInProgressFragmentPresenter pres = getPresenter();
                        if (pres != null) {
                            pres.onShowMoiBiletyClicked();
                        }
                    }
                });

        btnRefreshStatus = root.findViewById(R.id.btnRefreshStatus);
        // A refresh marks the state as loading and starts a new transaction status check, or goes
        // to the unconfirmed screen when the device is offline.
        btnRefreshStatus.setOnClickListener(new View.OnClickListener() {
            public void onClick(
                    View view) {
                getPresenter().onRefreshClicked();
            }
        });

        return root;
    }

    @Override
    public void onDestroy() {
        // Stops any running status subscription before the fragment goes away, so its callbacks no
        // longer drive navigation.
        PaymentInProgressFragmentPresenter pres = getPresenter();
        if (pres != null) {
            pres.unsubscribeStatus();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public PaymentInProgressFragmentPresenter onCreatePresenter() {
        // The presenter takes these dependencies through setters rather than its constructor, so
        // both are set here before it makes any request.
        PaymentInProgressFragmentPresenter pres =
                getApp().getPresenterFactory().getPaymentInProgressFragmentPresenter();
        pres.setSchedulersProvider(schedulersProvider);
        pres.setOrderInteractor(orderCachedInteractor);

        return pres;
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
    public void onStateChanged(
            PaymentInProgressFragmentStateModel stateModel) {
        super.onStateChanged(stateModel);
    }
}
