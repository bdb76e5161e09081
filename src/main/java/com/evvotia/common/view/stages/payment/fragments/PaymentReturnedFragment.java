/*
 * Fragment for the returned-payment outcome. It gets a schedulers provider by injection, builds
 * its presenter from the application's factory, and sends back, help and try-again taps to the
 * presenter after checking that one exists. Each time the view is created, it flags the shared
 * fast-buy state for an update. Each resume restyles the try-again button through the easter-egg
 * helper.
 */
package com.evvotia.common.view.stages.payment.fragments;

import dagger.android.support.AndroidSupportInjection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evvotia.common.R;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.mvp.BaseFragment;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.mvp.OnBackPressedListener;
import com.evvotia.common.utils.EasterEggHelper;
import com.evvotia.common.view.ToolbarBinder;
import com.evvotia.common.view.views.fast_buy_widget.FastBuyState;

import javax.inject.Inject;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentReturnedFragment extends BaseFragment<PaymentReturnedFragmentPresenter, PaymentReturnedFragmentStateModel, BaseViewModel> implements OnBackPressedListener {

    @Override
    public PaymentReturnedFragmentPresenter onCreatePresenter() {
        PaymentReturnedFragmentPresenter presenter = getApp().getPresenterFactory().getPaymentReturnedFragmentPresenter();
        // Only the schedulers provider is handed over; the field is filled by injection in
        // onCreate, which must run before this.
        presenter.setSchedulersProvider(schedulersProvider);
        return presenter;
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
    public void onStateChanged(PaymentReturnedFragmentStateModel stateModel) {
        super.onStateChanged(stateModel);
    }

    @Inject
    SchedulersProvider schedulersProvider;

    Button btnTryAgain;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ToolbarBinder toolbarBinder = new ToolbarBinder();
        // The cast requires the host activity to be a AppCompatActivity; any other host throws
        // ClassCastException here.
        toolbarBinder.bind((AppCompatActivity)getActivity(), R.id.toolbar, R.string.returned_payment_title, true);
        // Found among the activity's views, where bind used the same id; setting it after bind
        // leaves the close icon in place.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_active);
    }

    @Override
    public void onBackPressed() {
        PaymentReturnedFragmentPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onClose(getContext());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Injection comes before super.onCreate, so schedulersProvider is set before the presenter
        // can be created.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_payment_returned, container, false);

        view.findViewById(R.id.tvHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentReturnedFragmentPresenter presenter = getPresenter();
                if (presenter != null) {
                    presenter.onHelpClicked();
                }
            }
        });

        // Kept as a field because setPashalka restyles it on every resume.
        btnTryAgain = view.findViewById(R.id.btnTryAgain);

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentReturnedFragmentPresenter presenter = getPresenter();
                if  (presenter != null) {
                    presenter.onTryAgain();
                }
            }
        });

        return view;
    }

    private void setPashalka() {
        // Uses the shared helper instance; btnTryAgain is non-null here because onCreateView runs
        // before onResume.
        EasterEggHelper ee = EasterEggHelper.INSTANCE;
        ee.setSnowStyle(btnTryAgain);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the style is applied again each time the
        // fragment returns to the foreground.
        setPashalka();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mark that all prices have to be recalculated
        FastBuyState state = FastBuyState.INSTANCE;
        state.setNeedToUpdate(true);
    }
}
