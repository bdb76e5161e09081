/*
 * Shows the screen for a returned payment and forwards its help, try-again and back actions to
 * PaymentReturnedFragmentPresenter. Injection in onCreate sets the schedulers provider.
 * onCreatePresenter then passes it to the presenter obtained from the application's presenter
 * factory. Each time the view is created, the fragment marks FastBuyState as needing an update,
 * and each resume restyles the try-again button through EasterEggHelper.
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
import com.evvotia.mticketing.utils.EasterEggHelper;
import com.evvotia.mticketing.view.ToolbarBinder;
import com.evvotia.mticketing.view.mvp.BaseFragment;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.mvp.OnBackPressedListener;
import com.evvotia.mticketing.view.views.fast_buy_widget.FastBuyState;

import dagger.android.support.AndroidSupportInjection;

public class PaymentReturnedFragment
        extends BaseFragment<PaymentReturnedFragmentPresenter, PaymentReturnedFragmentStateModel, BaseViewModel>
        implements OnBackPressedListener {
    /**
     * Set by injection in onCreate and passed to the presenter in onCreatePresenter.
     */
    SchedulersProvider schedulersProvider;

    /**
     * Assigned in onCreateView and restyled in onResume through setPashalka.
     */
    Button btnTryAgain;

    /**
     * Applies EasterEggHelper's snow style to btnTryAgain. The button must already be inflated,
     * which holds in onResume because onCreateView runs first.
     */
    private void setPashalka() {
        EasterEggHelper.INSTANCE.setSnowStyle(btnTryAgain);
    }

    @Override
    public void onActivityCreated(
            Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same toolbar id goes to the binder and to findViewById. The view found there must be
        // a Toolbar or the cast throws, and getActivity() must not be null.
        new ToolbarBinder().bind(
                (AppCompatActivity) getActivity(),
                R.id.toolbar,
                R.string.returned_payment_title,
                true);
        ((Toolbar) getActivity().findViewById(R.id.toolbar))
                .setNavigationIcon(R.drawable.ic_close_active);
    }

    /**
     * Back passes the current context to the presenter's onClose. If no presenter exists, nothing
     * is done.
     */
    @Override

    public void onBackPressed() {
        PaymentReturnedFragmentPresenter pres = getPresenter();
        if (pres != null) {
            pres.onClose(getContext());
        }
    }

    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        // Injecting before super.onCreate means schedulersProvider is already set while the base
        // class runs its own onCreate.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(
                R.layout.fragment_payment_returned,
                container, false);

        // The help link and the try-again button both skip the click when no presenter is
        // attached.
        root.findViewById(R.id.tvHelp)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(
                            View view) {
                        PaymentReturnedFragmentPresenter pres = getPresenter();
                        if (pres != null) {
                            pres.onHelpClicked();
                        }
                    }
                });

        btnTryAgain = root.findViewById(R.id.btnTryAgain);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            public void onClick(
                    View view) {
                PaymentReturnedFragmentPresenter pres = getPresenter();
                if (pres != null) {
                    pres.onTryAgain();
                }
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the style is applied again whenever the screen returns to the
        // foreground.
        setPashalka();
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set on every view creation, not only the first, so coming back to this screen raises the
        // flag again.
        FastBuyState.INSTANCE.setNeedToUpdate(true);
    }

    @Override
    public PaymentReturnedFragmentPresenter onCreatePresenter() {
        // Only the schedulers provider is passed in. Unlike the in-progress screen's presenter,
        // this presenter gets no order interactor here.
        PaymentReturnedFragmentPresenter result = getApp()
                .getPresenterFactory()
                .getPaymentReturnedFragmentPresenter();
        result.setSchedulersProvider(schedulersProvider);
        return result;
    }

    @Override
    public PaymentReturnedFragmentStateModel onCreateStateModel() {
        return getApp().getStateModelFactory().getPaymentReturnedFragmentStateModel();
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void onStateChanged(
            PaymentReturnedFragmentStateModel stateModel) {
        super.onStateChanged(stateModel);
    }
}
