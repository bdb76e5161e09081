/*
 * Shows a payment-unsuccessful screen by putting one PaymentUnSuccessFragment into the
 * R.id.content container of its own layout. The presenter and state model come from the
 * application's factories, and the view model is a plain BaseViewModel. The fragment is added on
 * the first state change that finds the container empty. Back presses are forwarded to that
 * fragment when it implements OnBackPressedListener, and otherwise reach the default activity
 * handling.
 */
package com.evvotia.mticketing.view.stages.payment.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.mvp.BaseActivity;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.mvp.OnBackPressedListener;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentUnSuccessFragment;

import org.jetbrains.annotations.NotNull;

public class PaymentUnSuccessActivity extends BaseActivity<PaymentUnSuccessActivityStateModel, BaseViewModel, PaymentUnSuccessActivityPresenter> {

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
        Fragment paymentUnSuccessFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (paymentUnSuccessFragment != null && paymentUnSuccessFragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) paymentUnSuccessFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.evvotia.mticketing.R.layout.activity_payment_unsuccess);
    }

    @Override
    public PaymentUnSuccessActivityPresenter onCreatePresenter() {
        return getApp().getPresenterFactory().getPaymentUnSuccessActivityPresenter();
    }

    @Override
    public PaymentUnSuccessActivityStateModel onCreateStateModel() {
        return getApp().getStateModelFactory().getPaymentUnSuccessActivityStateModel();
    }

    @Override
    public void onStateChanged(PaymentUnSuccessActivityStateModel stateModel) {
        super.onStateChanged(stateModel);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Adding only into an empty container keeps repeated state changes, or a fragment restored
        // after recreation, from producing a duplicate PaymentUnSuccessFragment.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            PaymentUnSuccessFragment paymentUnSuccessFragment = new PaymentUnSuccessFragment();

            fragmentManager.beginTransaction()
                    .replace(R.id.content, paymentUnSuccessFragment)
                    .commit();
            // Makes the commit take effect before returning, so the fragment is found by id
            // immediately, for example in onBackPressed.
            fragmentManager.executePendingTransactions();
        }
    }
}
