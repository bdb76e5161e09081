/*
 * Shows the notice for a payment that is not yet confirmed and forwards the user's actions to its
 * presenter. Dagger injection in onCreate fills the schedulers provider and the cached order
 * interactor, and onCreatePresenter hands both to the presenter. The help link and the refresh
 * button call the presenter, back presses go to its onClose, and every state change shows or hides
 * a full-screen preloader according to paymentInProgress. The presenter's status subscription is
 * ended in onDestroy.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.utils.EasterEggHelper;
import com.evvotia.mticketing.view.ToolbarBinder;
import com.evvotia.mticketing.view.mvp.BaseFragment;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.mvp.OnBackPressedListener;
import com.evvotia.mticketing.view.utils.UiUtils;
import com.evvotia.mticketing.view.views.fast_buy_widget.FastBuyState;

import dagger.android.support.AndroidSupportInjection;

/**
 * Экран уведомления о неподтверждённой оплате.
 */
public class PaymentUnConfirmedFragment extends BaseFragment<PaymentUnConfirmedFragmentPresenter, PaymentUnConfirmedFragmentStateModel, BaseViewModel> implements OnBackPressedListener  {

    /**
     * Kept as a field because onResume styles it after onCreateView has assigned it.
     */
    Button btnRefreshStatus;

    /**
     * Filled, together with orderCachedInteractor, by AndroidSupportInjection in onCreate and
     * passed to the presenter in onCreatePresenter.
     */
    SchedulersProvider schedulersProvider;

    OrderCachedInteractor orderCachedInteractor;

    /**
     * Applies the snow style from EasterEggHelper to the refresh button, which must already be
     * inflated.
     */
    private void setPashalka() {
        EasterEggHelper.INSTANCE.setSnowStyle(btnRefreshStatus);
    }

    /**
     * Does nothing without a fragment manager. While a payment is in progress the keyboard is
     * hidden and the app-wide preloader dialog is shown with the default message; otherwise that
     * dialog is dismissed, so each state change brings the dialog in line with the flag.
     */
    private void setProgressState(PaymentUnConfirmedFragmentStateModel state) {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            if (state.paymentInProgress) {
                UiUtils.hideSoftKeyboard(getContext(), getView());
                getApp().getPreloadController().showFullScreenDialog(getString(R.string.default_preloader_message),
                        fm, null, true);
            } else {
                getApp().getPreloadController().dismissFullScreenDialog(fm);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host activity to be an AppCompatActivity; after binding, the
        // toolbar's navigation icon is switched to the close icon.
        new ToolbarBinder().bind(((AppCompatActivity) getActivity()), R.id.toolbar, R.string.returned_payment_title, true);
        ((Toolbar) getActivity().findViewById(R.id.toolbar)).setNavigationIcon(R.drawable.ic_close_active);
    }

    @Override
    public void onBackPressed() {
        // Back presses are routed to the presenter's onClose; with no presenter nothing happens.
        if (getPresenter() != null) {
            getPresenter().onClose();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before any presenter
        // setup there reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_unconfirmed, container, false);
        view.findViewById(R.id.tvHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPresenter() != null) {
                    getPresenter().onHelpClicked();
                }
            }
        });

        btnRefreshStatus = view.findViewById(R.id.btnRefreshStatus);
        btnRefreshStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPresenter() != null) {
                    getPresenter().onRefreshClicked();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        if (getPresenter() != null) {
            // Stops the presenter's status subscription before the fragment is destroyed.
            getPresenter().unsubscribeStatus();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        setPashalka();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the fast-buy widget state as needing an update once this view exists.
        FastBuyState.INSTANCE.setNeedToUpdate(true);
    }

    //region MVP
    @Override
    public PaymentUnConfirmedFragmentPresenter onCreatePresenter() {
        // The presenter comes from the app's factory and receives its dependencies through
        // setters, so they must already be injected when this runs.
        PaymentUnConfirmedFragmentPresenter presenter = getApp().getPresenterFactory().getPaymentUnConfirmedFragmentPresenter();
        presenter.setSchedulersProvider(schedulersProvider);
        presenter.setOrderInteractor(orderCachedInteractor);
        return presenter;
    }

    @Override
    public PaymentUnConfirmedFragmentStateModel onCreateStateModel() {

        return getApp().getStateModelFactory().getPaymentUnConfirmedFragmentStateModel();
    }

    @Override
    public void onStateChanged(PaymentUnConfirmedFragmentStateModel stateModel) {
        super.onStateChanged(stateModel);
        // Each new state re-evaluates whether the preloader should be showing.
        setProgressState(stateModel);
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return new BaseViewModel();
    }
    //endregion


}
