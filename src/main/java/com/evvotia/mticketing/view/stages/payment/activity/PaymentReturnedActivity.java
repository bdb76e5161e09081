/*
 * Shows a payment-returned screen by putting a single PaymentReturnedFragment into the
 * R.id.content container of its layout. The presenter and state model come from the application's
 * factories, and the view model is a plain BaseViewModel. Once a state change arrives,
 * onStateChanged adds the fragment if the container is still empty. onBackPressed then gives the
 * back key to that fragment when it implements OnBackPressedListener.
 */
package com.evvotia.mticketing.view.stages.payment.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.mvp.BaseActivity;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.mvp.OnBackPressedListener;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentReturnedFragment;

import org.jetbrains.annotations.NotNull;

public class PaymentReturnedActivity extends BaseActivity<PaymentReturnedActivityStateModel, BaseViewModel, PaymentReturnedActivityPresenter> {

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
        Fragment paymentReturnedFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (paymentReturnedFragment != null && paymentReturnedFragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) paymentReturnedFragment).onBackPressed();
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
    public PaymentReturnedActivityPresenter onCreatePresenter() {
        return getApp().getPresenterFactory().getPaymentReturnedActivityPresenter();
    }

    @Override
    public PaymentReturnedActivityStateModel onCreateStateModel() {
        return getApp().getStateModelFactory().getPaymentReturnedActivityStateModel();
    }

    @Override
    public void onStateChanged(PaymentReturnedActivityStateModel stateModel) {
        super.onStateChanged(stateModel);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Adding only to an empty container keeps repeated state changes, or a fragment the
        // FragmentManager restored after recreation, from stacking a second copy.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            PaymentReturnedFragment paymentReturnedFragment = new PaymentReturnedFragment();

            fragmentManager.beginTransaction()
                    .replace(R.id.content, paymentReturnedFragment)
                    .commit();
            // Runs the commit at once, so a later findFragmentById, as in onBackPressed, already
            // sees the fragment.
            fragmentManager.executePendingTransactions();
        }
    }
}
