/*
 * Shows a payment-unconfirmed screen by placing one PaymentUnConfirmedFragment into the
 * R.id.content container. The presenter and state model come from the application's factories, and
 * the view model is a plain BaseViewModel. On a state change, the fragment is added only when no
 * fragment yet occupies the container. The back key is passed to that fragment when it implements
 * OnBackPressedListener, and otherwise to the default activity handling.
 */
package com.evvotia.mticketing.view.stages.payment.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.mvp.BaseActivity;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.mvp.OnBackPressedListener;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentUnConfirmedFragment;

import org.jetbrains.annotations.NotNull;

public class PaymentUnConfirmedActivity extends BaseActivity<PaymentUnConfirmedActivityStateModel, BaseViewModel, PaymentUnConfirmedActivityPresenter> {

    @NotNull
    @Override
    public BaseViewModel onCreateViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {

    }

    @Override
    public void onBackPressed() {
        Fragment paymentUnConfirmedFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (paymentUnConfirmedFragment != null && paymentUnConfirmedFragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) paymentUnConfirmedFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.evvotia.mticketing.R.layout.activity_payment_success);
    }

    @Override
    public PaymentUnConfirmedActivityPresenter onCreatePresenter() {
        return getApp().getPresenterFactory().getPaymentUnConfirmedActivityPresenter();
    }

    @Override
    public PaymentUnConfirmedActivityStateModel onCreateStateModel() {
        return getApp().getStateModelFactory().getPaymentUnConfirmedActivityStateModel();
    }

    @Override
    public void onStateChanged(PaymentUnConfirmedActivityStateModel stateModel) {
        super.onStateChanged(stateModel);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Checking for an existing fragment first keeps repeated state changes, and recreation
        // with restored fragments, from adding a second PaymentUnConfirmedFragment.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            PaymentUnConfirmedFragment paymentUnConfirmedFragment = new PaymentUnConfirmedFragment();

            fragmentManager.beginTransaction()
                    .replace(R.id.content, paymentUnConfirmedFragment)
                    .commit();
            // Completes the transaction immediately, so findFragmentById returns the new fragment
            // straight after this method.
            fragmentManager.executePendingTransactions();
        }
    }
}
