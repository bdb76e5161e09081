/*
 * Hosts the payment-success screen: its layout supplies an R.id.content container, and on each
 * state change the activity puts a PaymentSuccessFragment into it unless one is already there. The
 * presenter and state model come from the application's factories, and the view model is a plain
 * BaseViewModel. The back key goes to the content fragment when that fragment implements
 * OnBackPressedListener.
 */
package com.evvotia.common.view.stages.payment.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvotia.common.R;
import com.evvotia.common.mvp.BaseActivity;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.mvp.OnBackPressedListener;
import com.evvotia.common.view.stages.payment.fragments.PaymentSuccessFragment;

public class PaymentSuccessActivity extends BaseActivity<PaymentSuccessActivityPresenter, PaymentSuccessActivityStateModel, BaseViewModel> {

    /**
     * Title changes are dropped, so nothing on this screen reacts to them.
     */
    @Override
    public void onTitleChanged(CharSequence title, int color) {
        // ignored
    }

    @Override
    public void onBackPressed() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        // Only the fragment in R.id.content is asked. When it handles back, the activity's own
        // super.onBackPressed handling does not run at all.
        if (fragment != null && fragment instanceof OnBackPressedListener) {
            OnBackPressedListener backPressedListener = (OnBackPressedListener) fragment;
            backPressedListener.onBackPressed();

        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return new BaseViewModel();
    }

    @Override
    public PaymentSuccessActivityStateModel onCreateStateModel() {
        return getApp().getStateModelFactory().getPaymentSuccessActivityStateModel();
    }

    @Override
    public void onStateChanged(PaymentSuccessActivityStateModel stateModel) {
        super.onStateChanged(stateModel);
        FragmentManager fm = getSupportFragmentManager();
        // The null check stops repeated state changes from stacking a second fragment. It also
        // covers recreation, when the FragmentManager has already restored the fragment.
        if (fm.findFragmentById(R.id.content) == null) {
            PaymentSuccessFragment paymentSuccessFragment = new PaymentSuccessFragment();
            fm.beginTransaction().replace(R.id.content, paymentSuccessFragment).commit();
            // Running pending transactions attaches the fragment before this method returns, so a
            // later lookup by R.id.content finds it.
            fm.executePendingTransactions();
        }

    }

    @Override
    public PaymentSuccessActivityPresenter onCreatePresenter() {
        return getApp().getPresenterFactory().getPaymentSuccessActivityPresenter();
    }

}
