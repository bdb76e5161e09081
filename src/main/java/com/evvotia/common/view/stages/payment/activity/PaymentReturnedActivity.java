/*
 * Shows PaymentReturnedFragment in R.id.content inside the activity_payment_success layout. The
 * presenter and state model come from the app-wide factories. On each state change the fragment is
 * created only when the content slot is empty. Back is passed to a listener fragment, otherwise
 * handled by the default activity behaviour.
 */
package com.evvotia.common.view.stages.payment.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvotia.common.R;
import com.evvotia.common.mvp.BaseActivity;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.mvp.OnBackPressedListener;
import com.evvotia.common.view.stages.payment.fragments.PaymentReturnedFragment;

public class PaymentReturnedActivity extends BaseActivity<PaymentReturnedActivityPresenter, PaymentReturnedActivityStateModel, BaseViewModel> {

    /**
     * Intentionally a no-op, so title changes have no visible effect here.
     */
    @Override
    public void onTitleChanged(CharSequence title, int color) {

    }

    @Override
    public void onBackPressed() {
        Fragment content = getSupportFragmentManager().findFragmentById(R.id.content);
        // Once the fragment is a listener, it alone decides what back does.
        if (content != null && content instanceof OnBackPressedListener)
            ((OnBackPressedListener) content).onBackPressed();
        else
            super.onBackPressed();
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
    public PaymentReturnedActivityPresenter onCreatePresenter() {
        return getApp().getPresenterFactory().getPaymentReturnedActivityPresenter();
    }

    @Override
    public PaymentReturnedActivityStateModel onCreateStateModel() {
        return getApp().getStateModelFactory().getPaymentReturnedActivityStateModel();
    }

    @Override
    public void onStateChanged(PaymentReturnedActivityStateModel stateModel) {
        // Base handling runs first, then the fragment is ensured; no readiness flag gates this.
        super.onStateChanged(stateModel);
        FragmentManager fm = getSupportFragmentManager();
        Fragment content = fm.findFragmentById(R.id.content);
        // Prevents a second fragment on later state updates or after the fragment manager restores
        // one; executePendingTransactions makes it present immediately.
        if (content == null) {
            PaymentReturnedFragment fragment = new PaymentReturnedFragment();
            fm.beginTransaction().replace(R.id.content, fragment).commit();
            fm.executePendingTransactions();
        }
    }
}
