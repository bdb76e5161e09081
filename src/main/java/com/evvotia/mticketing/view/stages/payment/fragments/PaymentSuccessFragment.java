/*
 * Shows the success screen after payment and relays its events to PaymentSuccessFragmentPresenter.
 * The view is built once, with HTML texts whose links become clickable spans. Each state change
 * from the presenter then decides whether the how-to-use dialog is shown or dismissed and whether
 * the buy-back button is visible. On every resume the buy-back button is restyled and a rating
 * dialog may be shown, and the back key is routed to the presenter's onClose. Injection runs at
 * the start of onCreate, ahead of the base class, and onCreatePresenter hands the injected
 * SchedulersProvider on to the presenter.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.utils.EasterEggHelper;
import com.evvotia.mticketing.view.ToolbarBinder;
import com.evvotia.mticketing.view.dialogs.FullScreenDialog;
import com.evvotia.mticketing.view.dialogs.RateDialog;
import com.evvotia.mticketing.view.mvp.BaseFragment;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.mvp.OnBackPressedListener;
import com.evvotia.mticketing.view.views.fast_buy_widget.FastBuyState;

import dagger.android.support.AndroidSupportInjection;

public class PaymentSuccessFragment extends BaseFragment<PaymentSuccessFragmentPresenter, PaymentSuccessFragmentStateModel, BaseViewModel> implements OnBackPressedListener
{
    /**
     * Dialogs are looked up by these tags in the activity's fragment manager, so one already
     * showing, for example after recreation, is reused instead of a second one being added.
     */
    private static final String HOW_TO_USE_DIALOG_TAG = "HOW_TO_USE_DIALOG_TAG";
    private static final String RATE_ME_PLEASE_DIALOG_TAG = "RATE_ME_PLEASE_DIALOG_TAG";
    /**
     * Set in onCreateView, then restyled on each resume and shown or hidden on each state change.
     */
    Button buyBackBtn;
    SchedulersProvider schedulersProvider;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final ToolbarBinder toolbarBinder = new ToolbarBinder();
        toolbarBinder.bind((AppCompatActivity) getActivity(), R.id.toolbar, R.string.payment_title, true);
        // The toolbar is found in the activity's layout, and its navigation icon is swapped for a
        // close icon after binding.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_active);
    }

    @Override
    public void onBackPressed() {
        final PaymentSuccessFragmentPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onClose(getContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so schedulersProvider is already set when the
        // base class's creation code runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_payment_success, container, false);
        fragmentView.findViewById(R.id.how_to_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final PaymentSuccessFragmentPresenter presenter = getPresenter();
                if (presenter != null) {
                    presenter.onHowToUseClicked();
                }
            }
        });
        TextView tvPayment = fragmentView.findViewById(R.id.tv_inTickets);
        setTextViewHTML(tvPayment, (String) getString(R.string.payment_success_text1));
        buyBackBtn = fragmentView.findViewById(R.id.btnBuyBack);
        TextView tvRzdInfo = fragmentView.findViewById(R.id.tv_rzd_link);
        setTextViewHTML(tvRzdInfo, MTicketingApplication.getInstance().getResources().getString(R.string.rzd_wagons_info_text), null);

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        setPashalka();

        final PaymentSuccessFragmentPresenter presenter = getPresenter();
        if (presenter != null){
            // The rating dialog is considered when the first successful purchase has not yet been
            // recorded, or when its next screen is "next_purchase" and the later count is above
            // zero. The first purchase is marked before showing, so later resumes fall through
            // unless the second case holds.
            if (!presenter.isFirstSuccessBuyCompleted(getContext()) ||
                    (RateDialog.getNextShowScreen(getContext()).equals("next_purchase") &&
                            RateDialog.getLaterCnt(getContext()) > 0)) {
                presenter.setFirstSuccessBuyCompleted(getContext());
                showRateMePleaseDialog();
            }
        }
    }

    private void showRateMePleaseDialog() {
        // A rating dialog postponed for another screen is skipped. For example, with the first
        // purchase not recorded, next screen "other" and later count 2, onResume enters, marks the
        // purchase and then returns here without showing anything.
        if (!RateDialog.getNextShowScreen(getContext()).equals("next_purchase")) {
            if (RateDialog.getLaterCnt(getContext()) > 0) {
                return;
            }
        }
        RateDialog dialog = (RateDialog) getActivity().getSupportFragmentManager().findFragmentByTag(RATE_ME_PLEASE_DIALOG_TAG);
        if (dialog == null) {
            dialog = getApp().getDialogFactory().createRateDialog(getApp().getCommandFactory(),
                    getResources(),
                    new RateDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(DialogFragment dialog) {
                        }
                    },
                    new RateDialog.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogFragment dialogFragment) {
                            // Dismissing the rating dialog is reported through the same presenter
                            // call as closing the how-to-use dialog.
                            onHowToUseDialogDismissed();
                        }
                    });
        }
        // Once the later count is used up, a rating dialog still on screen is closed and none is
        // shown; otherwise it is shown only if not already added.
        if (dialog.isLaterCntOver(getContext())) {
            if (dialog.isAdded()) {
                dialog.dismiss();
            }
        } else {
            if (!dialog.isAdded()) {
                dialog.show(getActivity().getSupportFragmentManager(), RATE_ME_PLEASE_DIALOG_TAG);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // помечаем быструю покупку для обновления
        FastBuyState.INSTANCE.setNeedToUpdate(true);
    }

    @Override
    public PaymentSuccessFragmentPresenter onCreatePresenter() {
        final PaymentSuccessFragmentPresenter  presenter = getApp().getPresenterFactory().getPaymentSuccessFragmentPresenter();
        // The presenter comes from the application's factory, and the field filled by injection is
        // passed on to it here.
        presenter.setSchedulersProvider(schedulersProvider);
        return presenter;
    }

    @Override
    public PaymentSuccessFragmentStateModel onCreateStateModel() {
        return getApp().getStateModelFactory().getPaymentSuccessFragmentStateModel();
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void onStateChanged(PaymentSuccessFragmentStateModel stateModel) {
        super.onStateChanged(stateModel);
        // Both the dialog and the button are recomputed from the whole state on every change, not
        // only when a field changes.
        showHowToUseDialog(stateModel);
        showBuyBackButton(stateModel);
    }

    private void showHowToUseDialog(PaymentSuccessFragmentStateModel stateModel) {
        FullScreenDialog dialog = (FullScreenDialog) getActivity().getSupportFragmentManager().findFragmentByTag(HOW_TO_USE_DIALOG_TAG);
        // The dialog is looked up before the flag check, so one restored by the fragment manager
        // is still dismissed when the state no longer wants it.
        if (!stateModel.showHowToUseDialog) {
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }

        if (dialog == null) {
            dialog = getApp().getDialogFactory().createHelpDialog(getResources(), new FullScreenDialog.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss(FullScreenDialog dialog) {
                                                            onHowToUseDialogDismissed();
                                                        }
                                                    }
                    , "section8");

        }
        if (!dialog.isAdded()) {
            dialog.show(getActivity().getSupportFragmentManager(), HOW_TO_USE_DIALOG_TAG);
            // Running the pending transaction at once makes isAdded true right away, so the next
            // state change cannot add a second dialog under the same tag.
            getActivity().getSupportFragmentManager().executePendingTransactions();
        }
    }

    private void createClickableLink(final SpannableStringBuilder strBuilder, final URLSpan url) {
        final int start = strBuilder.getSpanStart(url);
        final int end = strBuilder.getSpanEnd(url);
        final int flags = strBuilder.getSpanFlags(url);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                switch (url.getURL()) {
                    case "rzdticketapp://showMoiBilety": {
                        getPresenter().onShowMoiBiletyClicked();
                    }
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(url);
    }

    private void onHowToUseDialogDismissed() {
        final PaymentSuccessFragmentPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onHowToUseDialogDismissed();
        }
    }

    private void setPashalka(){

        EasterEggHelper.INSTANCE.setSnowStyle(buyBackBtn);
    }

    private void setTextViewHTML(TextView text, String html) {
        CharSequence sequence;
        // Android N and newer take the legacy mode flag; older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            sequence = Html.fromHtml(html);
        }
        // On a null view or empty markup the method returns before touching the view, which then
        // keeps its layout text.
        if (text == null || sequence == null || sequence.length() <= 0){
            return;
        }
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        // Each URLSpan found over the whole text is converted in turn; with none, the text is set
        // as parsed.
        for (URLSpan span : urls) {
            createClickableLink(strBuilder, span);
        }
        text.setText(strBuilder);
        // LinkMovementMethod is what passes taps on to the ClickableSpans.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showBuyBackButton(PaymentSuccessFragmentStateModel stateModel){
        if (stateModel != null){
            // Exactly two segments hide the button and drop its listener; any other count,
            // including 0, shows it and wires up buyBackTickets. A null state leaves the button as
            // it was.
            if (stateModel.segmentCount == 2) {
                buyBackBtn.setVisibility(View.GONE);
                buyBackBtn.setOnClickListener(null);
            } else {
                buyBackBtn.setVisibility(View.VISIBLE);
                buyBackBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().buyBackTickets();
                    }
                });
            }
        }
    }
}
