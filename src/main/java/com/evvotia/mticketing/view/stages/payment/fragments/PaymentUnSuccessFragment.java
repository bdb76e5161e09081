/*
 * Shows the failed-payment screen: it inflates its layout, titles the toolbar and gives it a close
 * icon, and sends a back press to the presenter. The presenter and state model come from app-wide
 * factories, while the view model is a plain BaseViewModel. Closing clears the stack and opens
 * search.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.ToolbarBinder;
import com.evvotia.mticketing.view.mvp.BaseFragment;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.mvp.OnBackPressedListener;

public class PaymentUnSuccessFragment extends BaseFragment<PaymentUnSuccessFragmentPresenter, PaymentUnSuccessFragmentStateModel, BaseViewModel> implements OnBackPressedListener {

    private static final String HOW_TO_USE_DIALOG_TAG = "HOW_TO_USE_DIALOG_TAG";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast expects the host activity to be an AppCompatActivity. The close icon is set after bind, so it
        // is the navigation icon left on the toolbar.
        new ToolbarBinder().bind((AppCompatActivity) getActivity(), R.id.toolbar, R.string.unsuccess_payment_title, true);
        ((Toolbar) getActivity().findViewById(R.id.toolbar)).setNavigationIcon(R.drawable.ic_close_active);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBackPressed() {
        // With no presenter the back press does nothing here; otherwise onClose clears the stack
        // and opens search.
        if (getPresenter() != null)
            getPresenter().onClose();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_payment_unsuccess, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public PaymentUnSuccessFragmentPresenter onCreatePresenter() {
        // The presenter is obtained from the application's presenter factory instead of being
        // built here.
        return getApp().getPresenterFactory().getPaymentUnSuccessFragmentPresenter();
    }

    @Override
    public PaymentUnSuccessFragmentStateModel onCreateStateModel() {
        // The state model also comes from an application factory and is not created directly.
        return getApp().getStateModelFactory().getPaymentUnSuccessFragmentStateModel();
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void onStateChanged(PaymentUnSuccessFragmentStateModel stateModel) {
        super.onStateChanged(stateModel);
    }
}
