/*
 * Hosts the payment screen. PaymentActivityPresenter flags the state model as ready, and only then
 * does onStateChanged add a PaymentFragment built with the booked insurance ids. A loading overlay
 * is shown on every start. Back presses are gated on the fragment's state model, and the toolbar's
 * back arrow is tinted to show whether going back is possible.
 */
package com.evvotia.common.view.stages.payment.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvotia.common.R;
import com.evvotia.common.mvp.BaseActivity;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.mvp.OnBackPressedListener;
import com.evvotia.common.view.ToolbarBinder;
import com.evvotia.common.view.stages.payment.fragments.PaymentFragment;
import com.evvotia.common.view.stages.payment.fragments.PaymentFragmentPresenter;
import com.evvotia.common.view.stages.payment.fragments.PaymentFragmentStateModel;

public class PaymentActivity extends BaseActivity<PaymentActivityPresenter, PaymentActivityStateModel, BaseViewModel> {

    /**
     * Uses the app-wide preload controller with this activity's fragment manager and the payment
     * progress message. Because onStart calls it, it runs on every return to the foreground, not
     * only on first creation.
     */
    private void showPageLoadingProgress() {
        FragmentManager fm = getSupportFragmentManager();
        getApp().getPreloadController().showProgress(getApp().getResources().getString(R.string.page_payment_progress_message), null, null, fm, null, false);
    }

    /**
     * Left empty, so title changes never reach the toolbar; the title comes from the ToolbarBinder
     * call instead.
     */
    @Override
    public void onTitleChanged(CharSequence title, int color) {

    }

    @Override
    public void onBackPressed() {
        Fragment content = getSupportFragmentManager().findFragmentById(R.id.content);
        // A listener fragment that is not a PaymentFragment, or a PaymentFragment whose presenter
        // or state model is null or has backEnabled false, consumes the press and nothing happens.
        // super runs only when the slot is empty or holds a fragment that is not a listener.
        if (content != null && content instanceof OnBackPressedListener) {
            // the payment fragment handles back only while its state allows it
            if(content instanceof PaymentFragment){
                // The presenter can be null before the fragment has one; in that case back is
                // ignored.
                PaymentFragmentPresenter controller = (PaymentFragmentPresenter)((PaymentFragment) content).getPresenter();
                if(controller!=null){
                    PaymentFragmentStateModel stateModel = (PaymentFragmentStateModel) controller.getStateModel();
                    if(stateModel != null && stateModel.backEnabled)
                        ((OnBackPressedListener) content).onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing zero for both animations removes the transition when this screen opens.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_payment);
        // Starts with the arrow in main_color_g; calling this method again with true recolours it
        // to main_color_b.
        setToolbarWithBackButton(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        showPageLoadingProgress();
    }

    /**
     * Binds the toolbar with the payment title, then installs the standard back arrow as both the
     * action bar up indicator and the toolbar navigation icon. The arrow is set whatever the flag
     * is; the flag only picks its colour.
     */
    public void setToolbarWithBackButton(boolean hasBackButton) {
        new ToolbarBinder().bind(this, R.id.toolbar, R.string.payment_title, hasBackButton);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        if (toolbar != null) {
            Drawable backIcon = getResources().getDrawable(com.google.android.material.R.drawable.abc_ic_ab_back_material, null);
            // SRC_ATOP keeps the arrow's shape from its alpha but paints it in one solid colour.
            backIcon.setColorFilter(hasBackButton ? getResources().getColor(R.color.main_color_b) : getResources().getColor(R.color.main_color_g), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(backIcon);
            toolbar.setNavigationIcon(backIcon);
        }
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return new BaseViewModel();
    }

    @Override
    public PaymentActivityPresenter onCreatePresenter() {
        return getApp().getPresenterFactory().getPaymentActivityPresenter();
    }

    @Override
    public PaymentActivityStateModel onCreateStateModel() {
        return getApp().getStateModelFactory().getPaymentActivityStateModel();
    }

    @Override
    public void onStateChanged(PaymentActivityStateModel stateModel) {
        super.onStateChanged(stateModel);
        // Until the presenter sets ready, state updates add nothing.
        if (stateModel.isReadyToAddFragment()) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment content = fm.findFragmentById(R.id.content);
            // Checking for an empty slot keeps a single fragment across repeated state changes and
            // after recreation, when the fragment manager has already restored one.
            if (content == null) {
                PaymentFragment fragment = PaymentFragment.newInstance(stateModel.getBookedInsuranceIds());
                fm.beginTransaction().replace(R.id.content, fragment).commit();
                // Runs the commit right away, so findFragmentById in onBackPressed sees the
                // fragment at once.
                fm.executePendingTransactions();
            }
        }
    }
}
