/*
 * Shows a payment-success screen by putting one PaymentSuccessFragment into R.id.content. The
 * presenter and state model are taken from the application's factories, and the view model is a
 * plain BaseViewModel. The fragment is added the first time a state change finds the container
 * empty. Back presses go to that fragment when it implements OnBackPressedListener, and to the
 * default activity handling otherwise.
 */
package com.evvotia.mticketing.view.stages.payment.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.mvp.BaseActivity;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.mvp.OnBackPressedListener;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentSuccessFragment;

import org.jetbrains.annotations.NotNull;

public class PaymentSuccessActivity extends BaseActivity<PaymentSuccessActivityStateModel, BaseViewModel, PaymentSuccessActivityPresenter> {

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
        Fragment paymentSuccessFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (paymentSuccessFragment != null && paymentSuccessFragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) paymentSuccessFragment).onBackPressed();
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
    public PaymentSuccessActivityPresenter onCreatePresenter() {
        return getApp().getPresenterFactory().getPaymentSuccessActivityPresenter();
    }

    @Override
    public PaymentSuccessActivityStateModel onCreateStateModel() {
        return getApp().getStateModelFactory().getPaymentSuccessActivityStateModel();
    }

    @Override
    public void onStateChanged(PaymentSuccessActivityStateModel stateModel) {
        super.onStateChanged(stateModel);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // The empty check means a repeated state change, or a fragment restored after the activity
        // is recreated, never leads to a duplicate PaymentSuccessFragment.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            PaymentSuccessFragment paymentSuccessFragment = new PaymentSuccessFragment();

            fragmentManager.beginTransaction()
                    .replace(R.id.content, paymentSuccessFragment)
                    .commit();
            // Forces the commit to finish before returning, so the fragment can be found by id
            // right away.
            fragmentManager.executePendingTransactions();
        }
    }
}
