/*
 * Builds the app's dialogs, bottom sheets, full-screen web pages and browser-chooser intents on
 * demand. Each factory method creates a new instance, fills in titles, texts, icons and button
 * labels from Resources or literals, and wires the caller's listeners, so callers only show the
 * result. The full-screen dialogs defer WebView setup to an OnBindListener that runs against the
 * bound content view and goes through initializeWebView. The one piece of shared state is a
 * boolean in a private SharedPreferences file: showTimeTypeChangedSuccessDialog writes it when the
 * FragmentManager has already saved state, and needToShowTimeTypeChangedSuccessDialogOnResume
 * reads it back. The price-details methods collect tickets and amounts from view models before
 * handing them to PriceDetailsDialog.
 */
package com.evvotia.common.mvp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.R;
import com.evvotia.common.StaticData;
import com.evvotia.common.api18.model.RefundAmount;
import com.evvotia.common.domain.commands.CommandFactory;
import com.evvotia.common.domain.models.BookingConfirmationTripDetailsViewModel;
import com.evvotia.common.domain.models.BookingConfirmationViewModel;
import com.evvotia.common.domain.models.StationModel;
import com.evvotia.common.domain.models.TicketOrderViewModel;
import com.evvotia.common.domain.models.TicketViewModel;
import com.evvotia.common.domain.models.to50.BookingConfirmationPriceModel;
import com.evvotia.common.domain.models.to50.ServiceAmountsModel;
import com.evvotia.common.model.repository.orders.Scenario;
import com.evvotia.common.view.dialogs.BaseDialog;
import com.evvotia.common.view.dialogs.BookingNoSeatsErrorDialog;
import com.evvotia.common.view.dialogs.FullScreenDialog;
import com.evvotia.common.view.dialogs.OnTariffHelpClickListener;
import com.evvotia.common.view.dialogs.PriceDetailsDialog;
import com.evvotia.common.view.dialogs.RateDialog;
import com.evvotia.common.view.dialogs.ServerErrorDialog;
import com.evvotia.common.view.pages.orders.dialogs.OrdersSortSheetFragment;
import com.evvotia.common.view.pages.promo_actions.dialogs.EnableAdsSheetFragment;
import com.evvotia.common.view.pages.subscriptions.dialogs.SubscriptionsSortSheetFragment;
import com.evvotia.common.view.pages.sysinfo.dialogs.SysInfoChangeUrlDialog;
import com.evvotia.common.view.pages.tickets.dialogs.ElRegSheetFragment;
import com.evvotia.common.view.stages.bookingconfirmation.dialog.AdditionalInfoSheetFragment;
import com.evvotia.common.view.stages.bookingconfirmation.dialog.SbpChooserSheetFragment;
import com.evvotia.common.view.stages.passengers.dialogs.AddLoyalityCardDialog;
import com.evvotia.common.view.stages.passengers.dialogs.SelectDocumentTypeDialog;
import com.evvotia.common.view.stages.passengers.dialogs.SelectLoyalityTypeDialog;
import com.evvotia.common.view.stages.passengers.dialogs.SelectMillitaryCardCategoryDialog;
import com.evvotia.common.view.stages.search.departure.fragment.DepartureDateFragment;
import com.evvotia.common.view.stages.search.dialogs.StationAdjustmentDialogFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * The instance fields are constant strings and nothing is kept between calls, so one factory can
 * serve many screens and every create call returns a separate dialog object.
 */
public class DialogFactory {
    private static final String TAG = "DialogFactory";

    private final String TARIF_ASSET_FILENAME = "tarif.html";
    /**
     * Compared against the lowercased URL in the tariff WebView client, so any link whose text
     * contains this substring in any letter case is treated as a help request instead of being
     * loaded.
     */
    private final String TARIF_HELP_URL_SUBSTRING = "help";
    private final String INSURANCE_TERMS_ASSET_FILENAME = "alfa.html";
    /**
     * Asset page shown by createTermsPDDialog inside its WebView.
     */
    private final String TERMS_ASSET_FILENAME = "oferta.html";
    private final String TERMS_USLUGI_ASSET_FILENAME = "oferta_uslugi.html";
    /**
     * Asset page shown by createTermsADDialog; it shares the terms layout and button handling with
     * the PD variant and differs only in this file.
     */
    private final String TERMS_AD_ASSET_FILENAME = "oferta_ad.html";
    /**
     * Name of the private preferences file that holds the time-type-changed flag; the reader and
     * the writer must use the same name and key or the flag is never seen.
     */
    private final String DIALOG_FACTORY_PREFS = "DIALOG_FACTORY_PREFS";

    /**
     * Chooses a title from the link text alone: a null or empty URL gives the default title, a URL
     * containing "politika" anywhere gives the privacy-policy title, and every other URL falls
     * back to the default. For example "/docs/politika.pdf" yields the policy title while
     * "/docs/oferta.pdf" yields the default.
     */
    private String getTitleForLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return "Согласие";
        }
        if (url.contains("politika")) {
            return "Политика конфиденциальности";
        }
        return "Согласие";
    }

    /**
     * Passing null makes the two-argument version build its default client, which hands links to
     * the service's own site to an external app.
     */
    private void initializeWebView(WebView webView) {
        initializeWebView(webView, null);
    }

    /**
     * Prepares a WebView for the local asset pages and the remote FAQ. A caller-supplied client
     * replaces the default one entirely, so the default external-link handling does not apply when
     * a client is passed in. The caller must call loadUrl only after this runs, otherwise the
     * first page would load with the previous settings and client.
     */
    private void initializeWebView(WebView webView, WebViewClient webViewClient) {

        if (webViewClient == null) {
            // The default client leaves resource loading as is and only decides which navigations
            // stay inside the WebView.
            webViewClient = new WebViewClient() {

                @Override
                public void onLoadResource(WebView view, String url) {

                }

                // links to the service's own site are opened in an external browser
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // A plain substring test, so a matching host string anywhere in the URL,
                    // including its query or path, sends the link out; returning true stops the
                    // WebView from also loading it.
                    if (url.contains("rail-tickets.example")) {
                        openWebPage(view.getContext(), url);
                        return true;
                    }
                    // Returning false lets the WebView load every other URL itself.
                    return false;
                }
            };
        }

        // The client is installed before the settings so that the caller's next loadUrl already
        // goes through its URL override.
        webView.setWebViewClient(webViewClient);
        // JavaScript is turned on because the FAQ and asset pages are rendered as full web pages;
        // it applies to every page loaded afterwards in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        // Disables the HTTP cache so each opening of a page fetches it again rather than showing a
        // stale copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Forces the view visible regardless of the visibility set in the inflated layout.
        webView.setVisibility(View.VISIBLE);

        WebSettings webViewSettings = webView.getSettings();
        // Tells the WebView to decode pages without a declared charset as UTF-8, which the
        // Cyrillic asset pages need to display correctly.
        webViewSettings.setDefaultTextEncodingName("utf-8");

        // Pages loaded from file URLs, including the android_asset pages here, may not read other
        // file URLs or content from any other origin via scripts.
        webViewSettings.setAllowFileAccessFromFileURLs(false);
        webViewSettings.setAllowUniversalAccessFromFileURLs(false);

    }

    /**
     * Opens a URL in whatever app handles ACTION_VIEW for it. The resolveActivity check means that
     * when no app can handle the link nothing happens, instead of startActivity throwing
     * ActivityNotFoundException.
     */
    private void openWebPage(Context context, String url) {

        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Informational dialog with a single OK button that closes the dialog itself; no caller
     * listener is attached to the dialog.
     */
    public BaseDialog createLoyalityCardTypeErrorDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.loyality_card_type_error));
        dialog.setTitle(resources.getString(R.string.loyality_type_error_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, "Ok", new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Returns a fresh dialog with no setup done here; the Resources argument is not passed on.
     */
    public SelectDocumentTypeDialog createSelectDocumentTypeDialog(Resources resources) {
        return new SelectDocumentTypeDialog();
    }

    /**
     * Returns a fresh dialog with no setup done here.
     */
    public SelectLoyalityTypeDialog createSelectLoyalityTypeDialog(Resources resources) {
        return new SelectLoyalityTypeDialog();
    }

    /**
     * Returns a fresh dialog with no setup done here.
     */
    public SelectMillitaryCardCategoryDialog createSelectMillitaryCardCategoryDialog(Resources resources) {
        return new SelectMillitaryCardCategoryDialog();
    }

    /**
     * Location permission prompt: the allow button runs the caller's listener, the prohibit button
     * only closes the dialog, and the caller's dismiss listener is registered on the dialog for
     * any closing.
     */
    public BaseDialog createPermissionLocationDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.permission_location_dialog_text));
        dialog.setTitle(resources.getString(R.string.permission_location_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_gps);
        dialog.setPositiveButton(true, resources.getString(R.string.dialog_allow), onPositiveButtonClickListener);
        // The negative button is handled locally, so the caller cannot distinguish a refusal from
        // other dismissals except through the dismiss listener.
        dialog.setNegativeButton(true, resources.getString(R.string.dialog_prohibit), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();

            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Asks the user to turn on GPS. The positive button goes straight to the caller, while the
     * negative button is wrapped so the caller's handler runs first and the dialog is dismissed
     * afterwards.
     */
    public BaseDialog createEnableGPSDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, final BaseDialog.BaseDialogButtonClickListener negativeButtonListener, BaseDialog.BaseDialogCancelListener cancelListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.enable_gps_description));
        dialog.setTitle(resources.getString(R.string.enable_gps_title));
        dialog.setTitleDrawable(R.drawable.img_gps);
        dialog.setPositiveButton(true, resources.getString(R.string.gps_settings), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.gps_settings_cancel), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                // Called unconditionally, so negativeButtonListener must not be null or the click
                // throws NullPointerException; it runs while the dialog is still showing.
                negativeButtonListener.onClick(dialog);
                dialog.dismiss();
            }
        });
        dialog.setCancelListener(cancelListener);
        // The negative label gets the main colour, distinguishing it from the default button
        // styling.
        dialog.setNegativeButtonTextColor(resources.getColor(R.color.main_color_g));
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Same wiring as createEnableGPSDialog, differing only in the explanatory text that points the
     * user to the system settings.
     */
    public BaseDialog createEnableGPSInSettingsDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, final BaseDialog.BaseDialogButtonClickListener negativeButtonListener, BaseDialog.BaseDialogCancelListener cancelListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.enable_gps_in_settings_description));
        dialog.setTitle(resources.getString(R.string.enable_gps_title));
        dialog.setTitleDrawable(R.drawable.img_gps);
        dialog.setPositiveButton(true, resources.getString(R.string.gps_settings), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.gps_settings_cancel), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                // Caller's handler runs before dismissal and must not be null.
                negativeButtonListener.onClick(dialog);
                dialog.dismiss();
            }
        });
        dialog.setCancelListener(cancelListener);
        dialog.setNegativeButtonTextColor(resources.getColor(R.color.main_color_g));
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * GPS permissions variant with the same wrapping: the caller's negative handler runs first,
     * then the dialog closes; the negative listener must be non-null.
     */
    public BaseDialog createGPSPermissionsDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, final BaseDialog.BaseDialogButtonClickListener negativButtonListener, BaseDialog.BaseDialogCancelListener cancelListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.gps_permissions_description));
        dialog.setTitle(resources.getString(R.string.enable_gps_title));
        dialog.setTitleDrawable(R.drawable.img_gps);
        dialog.setPositiveButton(true, resources.getString(R.string.gps_perms), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.gps_perms_never), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                // The parameter is spelled negativButtonListener here; it is invoked before
                // dismiss just as in the other GPS dialogs.
                negativButtonListener.onClick(dialog);
                dialog.dismiss();
            }
        });
        dialog.setCancelListener(cancelListener);
        dialog.setNegativeButtonTextColor(resources.getColor(R.color.main_color_g));
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Both buttons are delegated to the caller and none dismisses the dialog itself here, so the
     * caller's handlers decide whether it closes.
     */
    public BaseDialog createLoyalityCardMilitaryWarningDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.loyality_card_military_warning));
        dialog.setTitle(resources.getString(R.string.loyality_card_military_warning_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.loyality_card_military_warning_yes), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.loyality_card_military_warning_no), onNegativeButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Returns a fresh dialog; the Resources argument is not used for any setup here.
     */
    public AddLoyalityCardDialog createNewLoyalityCardDialog(final Resources resources) {
        return new AddLoyalityCardDialog();
    }

    /**
     * Cancelable dialog in which the dismiss listener forwards to the negative listener, so
     * closing by back press or tapping outside is handled the same way as a refusal.
     */
    public BaseDialog createChangeERStatusMklDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, final BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.mkl_er_status_title));
        dialog.setContentText(resources.getString(R.string.mkl_er_status_text));
        dialog.setCancelable(true);
        dialog.setPositiveButton(true, resources.getString(R.string.mkl_er_status_ok),onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.mkl_er_status_no), onNegativeButtonClickListener);
        dialog.setDismissListener(new BaseDialog.BaseDialogDismissListener() {
            @Override
            public void onDismiss(DialogFragment dialog) {
               // Requires a non-null negative listener, since every dismissal invokes it.
               onNegativeButtonClickListener.onClick(dialog);
            }
        });
        return dialog;
    }

    /**
     * Yes/no confirmation with hard-coded Russian labels rather than string resources, so they are
     * not localized through R.string.
     */
    public BaseDialog createLogOutDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){

        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.warning));
        dialog.setContentText(resources.getString(R.string.lk_profile_logout_text));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, "Да", onPositiveButtonClickListener);
        dialog.setNegativeButton(true, "Нет", onNegativeButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Same yes/no layout as the logout dialog but with the consent-withdrawal text; both answers
     * go to the caller.
     */
    public BaseDialog createDisallowAgreementDialog(final Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.warning));
        dialog.setContentText(resources.getString(R.string.lk_profile_disallow_agreement_text));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, "Да", onPositiveButtonClickListener);
        dialog.setNegativeButton(true, "Нет", onNegativeButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Title and icon only, with no content text; OK is delegated to the caller.
     */
    public BaseDialog createAuthorizationSuccessDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.lk_authorization_success_dialog_title));
        dialog.setTitleDrawable( R.drawable.img_yes);
        dialog.setPositiveButton(true, "ОК", onPositiveButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Content text and icon only, with no title; OK is delegated to the caller.
     */
    public BaseDialog createActivationSuccessDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.lk_activation_success_dialog_text));
        dialog.setTitleDrawable(R.drawable.img_yes);
        dialog.setPositiveButton(true, "ОК", onPositiveButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Content text with the contact icon and no title; OK is delegated to the caller.
     */
    public BaseDialog createRegistrationSuccessDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.lk_registration_success_dialog_text));
        dialog.setTitleDrawable( R.drawable.img_contact);
        dialog.setPositiveButton(true, "ОК", onPositiveButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Title-only success dialog; the caller's OK handler decides what happens next.
     */
    public BaseDialog createSuccessfulChangeProfileDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.lk_profile_change_success_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_yes);
        dialog.setPositiveButton(true, "ОК", onPositiveButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Built through createDialogWithVerticalButtons so its buttons are stacked; only OK is set and
     * it goes to the caller.
     */
    public BaseDialog createUserNotActivatedDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = BaseDialog.createDialogWithVerticalButtons();
        dialog.setTitle(resources.getString(R.string.lk_recover_user_not_activated_dialog_title));
        dialog.setContentText(resources.getString(R.string.lk_recover_user_not_activated_dialog_text));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, "ОК", onPositiveButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Stacked-button dialog: the yes button goes to the caller, the no button only dismisses.
     */
    public BaseDialog createUserNotRegisteredDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = BaseDialog.createDialogWithVerticalButtons();
        dialog.setContentText(resources.getString(R.string.lk_recover_user_not_registered_dialog_text));
        dialog.setTitle(resources.getString(R.string.lk_recover_user_not_registered_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.lk_recover_user_not_registered_dialog_btn_yes_text), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.lk_recover_user_not_registered_dialog_btn_no_text), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();

            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Same structure as createUserNotRegisteredDialog with the retry wording; the negative button
     * only dismisses.
     */
    public BaseDialog createUserNotActivatedWithRetryDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = BaseDialog.createDialogWithVerticalButtons();
        dialog.setContentText(resources.getString(R.string.lk_recover_user_not_activated_retry_dialog_text));
        dialog.setTitle(resources.getString(R.string.lk_recover_user_not_activated_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.lk_recover_user_not_activated_dialog_btn_yes_text), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.lk_recover_user_not_activated_dialog_btn_no_text), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();

            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Title-only success dialog with OK delegated to the caller.
     */
    public BaseDialog createNewPasswordSuccessDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.lk_recover_new_password_success_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_yes);
        dialog.setPositiveButton(true, "ОК", onPositiveButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Title plus text with the contact icon; OK is delegated to the caller.
     */
    public BaseDialog createEmailSendSuccessDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.lk_recover_email_send_success_dialog_title));
        dialog.setContentText(resources.getString(R.string.lk_recover_email_send_success_dialog_text));
        dialog.setTitleDrawable(R.drawable.img_contact);
        dialog.setPositiveButton(true, "ОК", onPositiveButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Full-screen help page loaded from the FAQ URL, optionally scrolled to an anchor. The WebView
     * work happens in the bind callback, which runs once the dialog's content layout exists.
     */
    public FullScreenDialog createHelpDialog(Resources resources, FullScreenDialog.OnDismissListener dismissListener, String anchor) {
        FullScreenDialog fsd = new FullScreenDialog();
        fsd.setTitleText(resources.getString(R.string.dialog_title_help));
        fsd.setContentLayoutId(R.layout.dialog_content_webview);
        // The '#' is added only when anchor is non-null: anchor "refund" gives base + "#refund",
        // null gives the base URL unchanged, and an empty string gives base + "#".
        String url = StaticData.INSTANCE.getFaqUrl(null) + (anchor != null ? "#" : "") + (anchor == null ? "" : anchor);
        fsd.setOnBindListener(view -> {
            ((ProgressBar) view.findViewById(R.id.progressBar)).setVisibility(View.GONE);
            WebView webView = (WebView) view.findViewById(R.id.webView);
            initializeWebView(webView);
            // The load is posted to the main looper 100 ms later instead of running inside the
            // bind callback; the lambda keeps a reference to the bound WebView for that delay.
            new Handler(Looper.getMainLooper()).postDelayed(() -> webView.loadUrl(url), 100L);
        });
        fsd.setOnDismissListener(dismissListener);
        return fsd;
    }

    /**
     * Title, text and contact icon; OK is delegated to the caller.
     */
    public BaseDialog createCorpRequestSendSuccessDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.corporate_lead_request_send_dialog_title));
        dialog.setContentText(resources.getString(R.string.corporate_lead_request_send_dialog_text));
        dialog.setTitleDrawable(R.drawable.img_contact);
        dialog.setPositiveButton(true, "ОК", onPositiveButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Yes goes to the caller, no only dismisses; the dismiss listener sees both outcomes.
     */
    public BaseDialog createAuthorizationConfirmationNewSearchDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.corporate_authorization_confirmation_dialog_text));
        dialog.setTitle(resources.getString(R.string.corporate_authorization_confirmation_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.corporate_authorization_confirmation_dialog_yes), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.corporate_authorization_confirmation_dialog_no), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();

            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Confirms abandoning the current search; yes goes to the caller, no only dismisses.
     */
    public BaseDialog createConfirmationNewSearchDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.newsearch_cancel_dialog_text));
        dialog.setTitle(resources.getString(R.string.newsearch_cancel_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.newsearch_cancel_dialog_yes), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.newsearch_cancel_dialog_no), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();

            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Title-only success dialog with OK delegated to the caller.
     */
    public BaseDialog createChangePasswordSuccessDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.lk_profile_change_password_success_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_yes);
        dialog.setPositiveButton(true, "ОК", onPositiveButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Yes/no confirmation with both answers delegated to the caller.
     */
    public BaseDialog createChangePasswordConfirmDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.lk_profile_change_password_confirm_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, "Да", onPositiveButtonClickListener);
        dialog.setNegativeButton(true, "Нет", onNegativeButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * No title or content is set here, so the caller must fill them in before showing. The
     * positive slot is given false, an empty label and no listener, leaving the negative close
     * button as the only action.
     */
    public BaseDialog createAlertDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setPositiveButton(false, "", null);
        dialog.setNegativeButton(true, resources.getString(R.string.connection_error_dialog_cancel_text), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();

            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Connection error with only the negative close button enabled; the caller learns about
     * closing through the dismiss listener.
     */
    public BaseDialog createConnectionErrorDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.connection_error_dialog_text));
        dialog.setTitle(resources.getString(R.string.connection_error_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_connect_error);
        dialog.setPositiveButton(false,"", null);
        dialog.setNegativeButton(true, resources.getString(R.string.connection_error_dialog_cancel_text), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();

            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Shows the error text as HTML so markup in the string resource is rendered.
     */
    public BaseDialog createPaymentErrorDialog(Resources resources, int errorTextResId, BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        // From API 24 the flag-taking fromHtml is used with FROM_HTML_MODE_LEGACY; older devices
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialog.setContentSpannableString(new SpannableString(Html.fromHtml(resources.getString(errorTextResId), Html.FROM_HTML_MODE_LEGACY)));
        } else {
            dialog.setContentSpannableString(new SpannableString(Html.fromHtml(resources.getString(errorTextResId))));
        }
        dialog.setTitle(resources.getString(R.string.payment_error_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_pay_error);
        // The caller's listener is attached to the negative slot with the ok label, while the
        // positive slot with the cancel label only dismisses.
        dialog.setNegativeButton(true, resources.getString(R.string.payment_error_dialog_ok_text), onNegativeButtonClickListener);
        dialog.setPositiveButton(true, resources.getString(R.string.payment_error_dialog_cancel_text), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * The error text comes straight from the caller rather than a resource; the only button
     * dismisses.
     */
    public BaseDialog createPromoErrorDialog(Resources resources, String errorText, BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(errorText);
        dialog.setTitle(resources.getString(R.string.promo_error_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_pay_error);
        dialog.setNegativeButton(true, resources.getString(R.string.payment_error_dialog_cancel_text), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * ServerErrorDialog carries a title and icon but no content text here; its only button
     * dismisses.
     */
    public ServerErrorDialog createServerErrorDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener){

        ServerErrorDialog dialog = new ServerErrorDialog();
        dialog.setTitle(resources.getString(R.string.server_error_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_pay_error);
        dialog.setNegativeButton(true, resources.getString(R.string.server_error_dialog_cancel_text), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;

    }

    /**
     * Builds the one-button version first, then adds the OK button only when a listener is
     * supplied; passing null yields the same dialog as the two-argument overload.
     */
    public ServerErrorDialog createServerErrorDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener okButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        ServerErrorDialog dialog = createServerErrorDialog(resources, dismissListener);
        if (okButtonClickListener != null) {
            dialog.setPositiveButton(true, resources.getString(R.string.server_error_dialog_ok_text), okButtonClickListener);
        }
        return dialog;
    }

    /**
     * Reuses the booking-cancel title and yes label for the certificate error; the single button
     * goes to the caller.
     */
    public BaseDialog createCertErrorDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.cert_error_dialog_text));
        dialog.setTitle(resources.getString(R.string.booking_cancel_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.booking_cancel_dialog_yes), onPositiveButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * One retry button delegated to the caller, with no dismiss listener attached.
     */
    public BaseDialog createUnsuccessPaymentDialog(Resources resources,final BaseDialog.BaseDialogButtonClickListener positiveBtnClick) {
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.status_unsuccess_payment_dialog_title));
        dialog.setContentText(resources.getString(R.string.status_unsuccess_payment_dialog_content));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.status_unsuccess_try_again_btn_text), positiveBtnClick);
        return dialog;
    }

    /**
     * Stacked-button dialog offering password recovery through the caller, with cancel only
     * dismissing.
     */
    public BaseDialog createUserExistsDialog(final Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = BaseDialog.createDialogWithVerticalButtons();
        dialog.setTitle(resources.getString(R.string.lk_profile_exists));
        dialog.setContentText(resources.getString(R.string.lk_user_exists_dialog_text));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, "Восстановить пароль", onPositiveButtonClickListener);
        dialog.setNegativeButton(true, "Отмена", new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();

            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Only the negative close button is enabled; the positive slot is given false and no listener.
     */
    public BaseDialog createPaymentCancelDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.payment_cancel_dialog_text));
        dialog.setTitle(resources.getString(R.string.payment_cancel_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(false, "", null);
        dialog.setNegativeButton(true, resources.getString(R.string.payment_cancel_dialog_cancel_text), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Single OK button closes the dialog; the caller learns of it through the dismiss listener.
     */
    public BaseDialog createNeedAgreementErrorDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.passengers_agreement_error_dialog_title));
        dialog.setContentText(resources.getString(R.string.passengers_agreement_error_dialog_text));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, "Ok", new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Same as createNeedAgreementErrorDialog with the registration-specific text.
     */
    public BaseDialog createNeedAgreementRegistrationErrorDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.passengers_agreement_error_dialog_title));
        dialog.setContentText(resources.getString(R.string.user_registration_error_dialog_text));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, "Ok", new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * The caller supplies the title and button label while the body comes from a string resource
     * id; cancelable, so back or outside tap also closes it.
     */
    public BaseDialog createSeatSelectionErrorDialog(Resources resources, String title, int errorTextResId, String okButtonText) {
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(title);
        dialog.setContentText(resources.getString(errorTextResId));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setCancelable(true);
        dialog.setPositiveButton(true, okButtonText, new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Both labels and both listeners come from the caller and neither is wrapped; the dialog is
     * cancelable.
     */
    public BaseDialog createNoSeatsAfterRefreshErrorDialog(Resources resources, int errorTextResId, String positiveButtonText, final String negativeButtonText, final BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, final BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(errorTextResId));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setCancelable(true);
        dialog.setPositiveButton(true, positiveButtonText, onPositiveButtonClickListener);
        dialog.setNegativeButton(true, negativeButtonText, onNegativeButtonClickListener);
        return dialog;
    }

    /**
     * Only a close button on the negative side; the positive slot is given false.
     */
    public BaseDialog createTransactionInfoErrorDialog(final Resources resources, final BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.transaction_info_error_dialog_text));
        dialog.setTitle(resources.getString(R.string.transaction_info_error_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(false, "", null);
        dialog.setNegativeButton(true, resources.getString(R.string.dialog_close), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Uses a custom content layout instead of text and is not cancelable, so back press and
     * outside taps do not close it and the OK listener is the only exit the caller controls.
     */
    public BaseDialog createTimeExpiredDialog(final Resources resources, final BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setContentLayout(R.layout.dialog_time_expired);
        dialog.setTitle(resources.getString(R.string.time_expired_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.dialog_ok), onPositiveButtonClickListener);
        dialog.setNegativeButton(false, "", null);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Reuses the booking-cancel text, title and labels; yes goes to the caller and no only
     * dismisses.
     */
    public BaseDialog createNoDataDialog(final Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.booking_cancel_dialog_text));
        dialog.setTitle(resources.getString(R.string.booking_cancel_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.booking_cancel_dialog_yes), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.booking_cancel_dialog_no), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();

            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Not cancelable. The dismiss listener is not registered on the dialog: it is called only from
     * the no button, just before dismissal, and must be non-null.
     */
    public BaseDialog createBookingCancelDialog(final Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, final BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.booking_cancel_dialog_text));
        dialog.setTitle(resources.getString(R.string.booking_cancel_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.booking_cancel_dialog_yes), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.booking_cancel_dialog_no), (d)->{
            dismissListener.onDismiss(d);
            d.dismiss();});
        dialog.setCancelable(false);
        return dialog;
    }

    public BaseDialog createDeletePassengerWarningDialog(final Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.deletePassenger_warning));
        dialog.setTitle(resources.getString(R.string.deletePassenger_warning_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.deletePassenger_warning_yes), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.deletePassenger_warning_no), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();

            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Body text is the message supplied by the caller; OK goes to the caller.
     */
    public BaseDialog createSeatsReplacedDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener,String message){
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.seats_replaced_dialog_title));
        dialog.setContentText(message);
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, "ОК", onPositiveButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Like the booking-cancel dialog, the dismiss listener is called by hand from the no button
     * only and is never registered, so it must be non-null.
     */
    public BaseDialog createInsuranceBookingErrorDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, final BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.insurance_booking_error));
        dialog.setTitle(resources.getString(R.string.insurance_booking_error_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, "Да", onPositiveButtonClickListener);
        dialog.setNegativeButton(true, "Нет", new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dismissListener.onDismiss(dialog);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * The dismiss listener forwards to the positive listener, so any way of closing the dialog is
     * handled as if OK had been pressed; the listener must be non-null.
     */
    public BaseDialog createSpecSaleDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener){
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.special_sale_dialog_title));
        dialog.setContentText(resources.getString(R.string.special_sale_dialog_text));
        dialog.setPositiveButton(true, resources.getString(R.string.dialog_ok), onPositiveButtonClickListener);
        dialog.setDismissListener(new BaseDialog.BaseDialogDismissListener() {
            @Override
            public void onDismiss(DialogFragment dialog) {
                onPositiveButtonClickListener.onClick(dialog);
            }
        });
        return dialog;
    }

    /**
     * RateDialog receives the CommandFactory before its buttons are set; yes goes to the caller
     * and no only dismisses.
     */
    public RateDialog createRateDialog(CommandFactory commandFactory, Resources resources, RateDialog.OnButtonClickListener onPositiveButtonClickListener, RateDialog.OnDismissListener dismissListener){
        RateDialog dialog = new RateDialog();
        dialog.setCommandFactory(commandFactory);
        dialog.setPositiveButton(true, resources.getString(R.string.booking_cancel_dialog_yes), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.booking_cancel_dialog_no), new RateDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Text and icon with a single OK button that dismisses; no title is set.
     */
    public BaseDialog createTicketReturnSeparatelyAlertDialog(final Resources resources, final BaseDialog.BaseDialogDismissListener dismissListener) {
        final BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.ticket_return_separately_alert_dialog));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, "Ok", new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * The dialog comes from the companion's INSTANCE factory with createdUrl; layout, title and
     * button labels are then set here, with both buttons delegated to the caller.
     */
    public SysInfoChangeUrlDialog createChangeUrlDialog(String createdUrl, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        SysInfoChangeUrlDialog dialog = SysInfoChangeUrlDialog.Companion.INSTANCE(createdUrl);
        dialog.setContentLayout(R.layout.dialog_change_url);
        dialog.setTitle("Введите URL");
        dialog.setPositiveButton(true, "Применить", onPositiveButtonClickListener);
        dialog.setNegativeButton(true, "Отмена", onNegativeButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Full-screen help whose content layout contains numbered TextViews; the caller-provided name
     * becomes the title.
     */
    public FullScreenDialog createDocumentSerialNumberHelpDialog(String name){
        FullScreenDialog fsd = new FullScreenDialog();
        fsd.setTitleText(name);
        fsd.setContentLayoutId(R.layout.dialog_content_serialnumber_help);
        // On bind, each listed TextView gets the string resource with the matching number parsed
        // as HTML; the strings are read through the application singleton rather than a passed
        // Resources.
        fsd.setOnBindListener(new FullScreenDialog.OnBindListener() {
            @Override
            public void onBind(View view) {
                ((TextView) view.findViewById(R.id.tv1)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s1)));
                ((TextView) view.findViewById(R.id.tv2)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s2)));
                ((TextView) view.findViewById(R.id.tv3)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s3)));
                ((TextView) view.findViewById(R.id.tv4)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s4)));
                ((TextView) view.findViewById(R.id.tv5)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s5)));
                ((TextView) view.findViewById(R.id.tv6)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s6)));
                ((TextView) view.findViewById(R.id.tv7)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s7)));
                ((TextView) view.findViewById(R.id.tv8)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s8)));
                ((TextView) view.findViewById(R.id.tv9)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s9)));
                ((TextView) view.findViewById(R.id.tv10)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s10)));
                ((TextView) view.findViewById(R.id.tv11)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s11)));
                ((TextView) view.findViewById(R.id.tv12)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s12)));
                ((TextView) view.findViewById(R.id.tv13)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s13)));
                ((TextView) view.findViewById(R.id.tv14)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s14)));
                ((TextView) view.findViewById(R.id.tv15)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s15)));
                ((TextView) view.findViewById(R.id.tv16)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s16)));
                ((TextView) view.findViewById(R.id.tv17)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s17)));
                ((TextView) view.findViewById(R.id.tv18)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s18)));
                ((TextView) view.findViewById(R.id.tv19)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s19)));
                ((TextView) view.findViewById(R.id.tv20)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s20)));
                ((TextView) view.findViewById(R.id.tv22)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s22)));
                ((TextView) view.findViewById(R.id.tv23)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s23)));
            }
        });

        return fsd;
    }

    /**
     * Converts the Date array into Joda DateTime values of the same length, keeping nulls at their
     * positions; for example [d1, null] becomes [DateTime(d1), null]. A null array throws when its
     * length is read.
     */
    public DepartureDateFragment createDepartureDateDialog(int mode, Date[] dates) {
        DateTime[] dateTimes = new DateTime[dates.length];
        for (int i = 0; i < dates.length; i++) {
            Date date = dates[i];
            if (date == null) {
                dateTimes[i] = null;
            } else {
                dateTimes[i] = new DateTime(date);
            }
        }
        return DepartureDateFragment.Companion.newInstance(mode, dateTimes);
    }

    /**
     * The title is chosen by isOriginStation: true gives the departure title, false the arrival
     * title.
     */
    public StationAdjustmentDialogFragment createStationAdjustmentDialog(StationAdjustmentDialogFragment.Callback callback, boolean isOriginStation, List<StationModel> stations, Resources resources) {
        StationAdjustmentDialogFragment fragment = new StationAdjustmentDialogFragment();
        fragment.setCallback(callback);
        fragment.setIsOriginStationAdjustment(isOriginStation);
        fragment.setStations(stations);
        fragment.setTitle(isOriginStation ? resources.getString(R.string.adjustment_station_dialog_title_departure)
                : resources.getString(R.string.adjustment_station_dialog_title_arrival));
        // STYLE_NO_TITLE hides the system title bar; theme 0 keeps the default theme for that
        // style.
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        return fragment;
    }

    /**
     * Caller-supplied message as body; yes goes to the caller, no only dismisses.
     */
    public BookingNoSeatsErrorDialog createSelectNewSeatsDialog(Resources resources, BookingNoSeatsErrorDialog.BookingNoSeatsErrorDialogClickListener onPositiveButtonClickListener, BookingNoSeatsErrorDialog.BookingNoSeatsErrorDialogDismissListener dismissListener, String message) {
        BookingNoSeatsErrorDialog dialog = new BookingNoSeatsErrorDialog();
        dialog.setContentText(message);
        dialog.setTitleText(resources.getString(R.string.dialog_booking_error_no_seats_title));
        dialog.setPositiveButton(true, resources.getString(R.string.dialog_booking_error_no_seats_yes), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.dialog_booking_error_no_seats_no), new BookingNoSeatsErrorDialog.BookingNoSeatsErrorDialogClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Single OK button that dismisses; the caller's dismiss listener is registered on the dialog.
     */
    public BaseDialog createShowNonRefundableSeatsInfoDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.select_seat_nonrefund_dialog_title));
        dialog.setContentText(resources.getString(R.string.select_seat_nonrefund_dialog_text));
        dialog.setPositiveButton(true, "ОК", (d) -> d.dismiss());
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Returns a fresh bottom-sheet fragment with no setup done here.
     */
    public ElRegSheetFragment createElRegSheetDialog() {
        return new ElRegSheetFragment();
    }

    /**
     * Returns a fresh sheet; the Resources argument is not used for any setup here.
     */
    public AdditionalInfoSheetFragment createAdditionalInfoSheetDialog(final Resources resources) {
        return new AdditionalInfoSheetFragment();
    }

    /**
     * Returns a fresh sheet; the Resources argument is not used for any setup here.
     */
    public SbpChooserSheetFragment createSbpChooserSheetDialog(final Resources resources) {
        return new SbpChooserSheetFragment();
    }
    /**
     * Returns a fresh sheet fragment.
     */
    public OrdersSortSheetFragment createOrdersSortSheetDialog() {
        return new OrdersSortSheetFragment();
    }

    /**
     * Returns a fresh sheet fragment.
     */
    public SubscriptionsSortSheetFragment createSubscriptionsSortSheetDialog() {
        return new SubscriptionsSortSheetFragment();
    }

    /**
     * Returns a fresh sheet; the Resources argument is not used for any setup here.
     */
    public EnableAdsSheetFragment createEnableAdsSheetDialog(final Resources resources) {
        return new EnableAdsSheetFragment();
    }

    /**
     * Full-screen terms page loaded from the ad-terms asset. Accepting calls the caller's listener
     * and then dismisses this dialog; with showButton false the accept button and its divider are
     * hidden, so the page is read-only. scrollY restores a previous scroll position after the load
     * call.
     */
    public FullScreenDialog createTermsADDialog(final View.OnClickListener onAcceptClickListener, FullScreenDialog.OnCancelListener dialogCancelListener, boolean showButton, int scrollY) {
        final FullScreenDialog fsd = FullScreenDialog.newInstance(R.string.dialog_title_terms_agreement, R.layout.dialog_content_terms, true, true);
        fsd.setOnBindListener(new FullScreenDialog.OnBindListener() {
            @Override
            public void onBind(final View view) {
                initializeWebView(((WebView) view.findViewById(R.id.webview)));
                ((WebView) view.findViewById(R.id.webview)).loadUrl("file:///android_asset/" + TERMS_AD_ASSET_FILENAME);
                // The accept handler is attached even when the button is later hidden; it runs the
                // caller's handler first so state is updated before the dialog closes.
                view.findViewById(R.id.accept_terms_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAcceptClickListener.onClick(v);
                        fsd.dismiss();
                    }
                });
                if (!showButton) {
                    view.findViewById(R.id.accept_terms_btn).setVisibility(View.GONE);
                    view.findViewById(R.id.divider).setVisibility(View.GONE);
                }
                ((WebView) view.findViewById(R.id.webview)).setScrollY(scrollY);
            }
        });
        // Cancellation is reported separately through the cancel listener; accepting does not call
        // it.
        fsd.setOnCancelListener(dialogCancelListener);
        return fsd;
    }

    /**
     * Same structure as createTermsADDialog but loads the main terms asset.
     */
    public FullScreenDialog createTermsPDDialog(final View.OnClickListener onAcceptClickListener, FullScreenDialog.OnCancelListener dialogCancelListener, boolean showButton, int scrollY) {
        final FullScreenDialog fsd = FullScreenDialog.newInstance(R.string.dialog_title_terms_agreement, R.layout.dialog_content_terms, true, true);
        fsd.setOnBindListener(new FullScreenDialog.OnBindListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public void onBind(final View view) {
                initializeWebView(((WebView) view.findViewById(R.id.webview)));
                ((WebView) view.findViewById(R.id.webview)).loadUrl("file:///android_asset/" + TERMS_ASSET_FILENAME);
                // The caller's accept handler runs before fsd is dismissed.
                view.findViewById(R.id.accept_terms_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAcceptClickListener.onClick(v);
                        fsd.dismiss();
                    }
                });
                // Hiding the button and divider leaves only the WebView for read-only viewing.
                if (!showButton) {
                    view.findViewById(R.id.accept_terms_btn).setVisibility(View.GONE);
                    view.findViewById(R.id.divider).setVisibility(View.GONE);
                }
                ((WebView) view.findViewById(R.id.webview)).setScrollY(scrollY);
            }
        });
        // Cancellation goes only to the cancel listener.
        fsd.setOnCancelListener(dialogCancelListener);
        return fsd;
    }

    /**
     * Wraps an ACTION_VIEW intent for the link in a chooser, so the user is asked which app to use
     * even when a default exists; the caller must start the returned intent.
     */
    public Intent createOfertaDialogIntent(String link, String chooserDialogTitle) {
        String url = link;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return Intent.createChooser(browserIntent, chooserDialogTitle);
    }

    /**
     * Full-screen tariff page loaded from the asset file, with a client that intercepts help
     * links.
     */
    public FullScreenDialog createTariffDialog(Resources rs, final OnTariffHelpClickListener listener, FullScreenDialog.OnDismissListener dismissListener) {
        final FullScreenDialog fsd = new FullScreenDialog();
        fsd.setTitleText(rs.getString(R.string.dialog_title_tariffs));
        fsd.setContentLayoutId(R.layout.dialog_content_webview);
        fsd.setOnBindListener(new FullScreenDialog.OnBindListener() {
            @Override
            public void onBind(View view) {
                // The WebView is looked up inside the bound content layout.
                WebView webView = (WebView) view.findViewById(R.id.webView);
                // This client replaces the default one, so links are not sent to an external app
                // by it; only help links are intercepted.
                initializeWebView(webView, new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url != null && url.toLowerCase().contains(TARIF_HELP_URL_SUBSTRING)) {
                            listener.onTariffHelpClicked();
                            return true;
                        }
                        return false;
                    }
                });
                webView.loadUrl("file:///android_asset/" + TARIF_ASSET_FILENAME);
            }
        });
        fsd.setOnDismissListener(dismissListener);
        return fsd;
    }

    /**
     * Same chooser wrapping as createOfertaDialogIntent, with the caller's title.
     */
    public Intent createTermsPDADDialogIntent(String url, String title) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return Intent.createChooser(browserIntent, title);
    }

    /**
     * Delegates with a null dismiss listener, which the three-argument version then skips setting.
     */
    public FullScreenDialog createWagonInfoDialog(String title, FullScreenDialog.OnBindListener bindListener) {
        return createWagonInfoDialog(title, bindListener, null);
    }

    /**
     * Delegates with an empty text, so the default success string becomes the title.
     */
    public BaseDialog createReturnTicketsSuccessDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener, boolean showButton) {
        return createReturnTicketsSuccessDialog(resources, onPositiveButtonClickListener, onNegativeButtonClickListener, dismissListener, showButton, "");
    }

    /**
     * A null or empty text gives the default success title; otherwise text is used. With
     * showButton true there are two actions, order details and continue return; otherwise a single
     * OK, all delegated to the caller. The first instance is replaced by the vertical-buttons
     * dialog on the next line.
     */
    public BaseDialog createReturnTicketsSuccessDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener, boolean showButton, String text) {
        BaseDialog dialog = new BaseDialog();
        dialog = BaseDialog.createDialogWithVerticalButtons();
        if (TextUtils.isEmpty(text)) {
            dialog.setTitle(resources.getString(R.string.return_tickets_success_text));
        } else {
            dialog.setTitle(text);
        }
        dialog.setContentText(resources.getString(R.string.ticket_return_succes_reminder));
        dialog.setTitleDrawable(R.drawable.img_yes);
        if (showButton) {
            dialog.setPositiveButton(true, "Детали заказа", onPositiveButtonClickListener);
            dialog.setNegativeButton(true, "Продолжить возврат", onNegativeButtonClickListener);
        } else {
            dialog.setPositiveButton(true, "ОК", onPositiveButtonClickListener);
        }
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Loads the plain FAQ URL without an anchor directly inside the bind callback, with no delay.
     */
    public FullScreenDialog createHelpDialog(View.OnClickListener listener, FullScreenDialog.OnCancelListener dialogCancelListener, boolean showButton) {
        final FullScreenDialog fsd = FullScreenDialog.newInstance(R.string.dialog_title_help, R.layout.dialog_content_help, true, true);
        fsd.setOnBindListener(new FullScreenDialog.OnBindListener() {
            @Override
            public void onBind(final View view) {
                initializeWebView(((WebView) view.findViewById(R.id.webview)));
                ((WebView) view.findViewById(R.id.webview)).loadUrl(StaticData.INSTANCE.getFaqUrl(null));
            }
        });
        fsd.setOnCancelListener(dialogCancelListener);
        return fsd;
    }

    /**
     * The caller's bind listener fills the layout; a null dismiss listener is skipped rather than
     * set.
     */
    public FullScreenDialog createSelectGenderCoupeTypeDialog(String title, FullScreenDialog.OnBindListener listener, FullScreenDialog.OnDismissListener dismissListener) {
        FullScreenDialog fsd = new FullScreenDialog();
        fsd.setTitleText(title);
        fsd.setContentLayoutId(R.layout.fragment_select_gender_coupe_type_dialog);
        fsd.setOnBindListener(listener);
        if(dismissListener != null) {
            fsd.setOnDismissListener(dismissListener);
        }
        return fsd;
    }

    /**
     * Same pattern as the gender-coupe dialog with the wagon-info layout; a null dismiss listener
     * leaves none set.
     */
    public FullScreenDialog createWagonInfoDialog(String title, FullScreenDialog.OnBindListener bindListener, FullScreenDialog.OnDismissListener dismissListener){
        FullScreenDialog fsd = new FullScreenDialog();
        fsd.setTitleText(title);
        fsd.setContentLayoutId(R.layout.dialog_content_wagon_info);
        fsd.setOnBindListener(bindListener);
        if(dismissListener != null) {
            fsd.setOnDismissListener(dismissListener);
        }
        return fsd;
    }

    /**
     * OK dismisses the dialog; the negative slot is disabled with false and no label.
     */
    public BaseDialog createTrainWithoutRegistrationDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.train_without_reg_dialog_title));
        dialog.setContentText(resources.getString(R.string.train_without_reg_dialog_text));
        dialog.setTitleDrawable(R.drawable.img_noer);
        dialog.setPositiveButton(true, resources.getString(R.string.dialog_ok), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(false, null, null);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Passes the listener as the negative handler and null as positive, which selects the single
     * close-button form.
     */
    public BaseDialog createTrainWithoutRegistrationDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onDismissButtonClickListener) {
        return createTrainWithoutRegistrationDialog(resources, onDismissButtonClickListener, null);
    }

    /**
     * Passes null text, so the default train-without-registration text is shown.
     */
    public BaseDialog createTrainWithoutRegistrationDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onDismissButtonClickListener, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener) {
        return createTrainWithoutRegistrationDialog(resources, onDismissButtonClickListener, onPositiveButtonClickListener, null);
    }

    /**
     * With a non-null positive listener the dialog has OK and close buttons; otherwise only a
     * close button that dismisses. In both forms the dismiss listener calls the negative listener,
     * so that listener must be non-null or closing throws.
     */
    public BaseDialog createTrainWithoutRegistrationDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, String text) {
        final BaseDialog disableGPSDialog = new BaseDialog();
        disableGPSDialog.setTitle(resources.getString(R.string.train_without_reg_dialog_title));
        // Null text falls back to the default text; an empty string is shown as given.
        disableGPSDialog.setContentText(text == null ? resources.getString(R.string.train_without_reg_dialog_text) : text);
        disableGPSDialog.setTitleDrawable(R.drawable.img_noer);

        if (onPositiveButtonClickListener != null) {
            disableGPSDialog.setPositiveButton(true, resources.getString(R.string.dialog_ok), onPositiveButtonClickListener);
            disableGPSDialog.setNegativeButton(true, resources.getString(R.string.dialog_close), onNegativeButtonClickListener);
            // Every dismissal, including one after OK, reports to the negative listener.
            disableGPSDialog.setDismissListener(new BaseDialog.BaseDialogDismissListener() {
                @Override
                public void onDismiss(DialogFragment dialog) {
                    onNegativeButtonClickListener.onClick(dialog);
                    dialog.dismiss();
                }
            });
        } else {
            disableGPSDialog.setNegativeButton(true, resources.getString(R.string.dialog_close), new BaseDialog.BaseDialogButtonClickListener() {
                @Override
                public void onClick(DialogFragment dialog) {
                    dialog.dismiss();
                }
            });
            disableGPSDialog.setPositiveButton(false, null, null);
            // Here too the negative listener runs on any dismissal, even after the close button
            // already dismissed the dialog.
            disableGPSDialog.setDismissListener(new BaseDialog.BaseDialogDismissListener() {
                @Override
                public void onDismiss(DialogFragment dialog) {
                    onNegativeButtonClickListener.onClick(dialog);
                    dialog.dismiss();
                }
            });
        }
        return disableGPSDialog;
    }

    /**
     * Not cancelable, so only the two caller-provided buttons can close it.
     */
    public BaseDialog createEticketDialog(final Resources resources, final BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener) {
        BaseDialog eticketDialog = new BaseDialog();
        eticketDialog.setTitle(resources.getString(R.string.eticket_dialog_title));
        eticketDialog.setContentText(resources.getString(R.string.eticket_dialog_text));
        eticketDialog.setTitleDrawable(R.drawable.img_attention);
        eticketDialog.setCancelable(false);

        eticketDialog.setPositiveButton(true, resources.getString(R.string.eticket_dialog_button), onPositiveButtonClickListener);
        eticketDialog.setNegativeButton(true, resources.getString(R.string.dialog_close), onNegativeButtonClickListener);

        return eticketDialog;
    }

    /**
     * Both buttons and the dismiss listener come from the caller unchanged.
     */
    public BaseDialog createTransactionInfoTimeoutDialog(final Resources resources, final BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, final BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener, final BaseDialog.BaseDialogDismissListener dismissListener) {
        final BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.transaction_info_timeout_dialog_text));
        dialog.setTitle(resources.getString(R.string.transaction_info_timeout_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.transaction_info_timeout_dialog_ok_text), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.transaction_info_timeout_dialog_cancel_text), onNegativeButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Wraps the URL in a chooser like the other intent builders; the caller must start the intent.
     */
    public Intent createInsuranceTermsDialogIntent(String url, String chooserDialogTitle) {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return Intent.createChooser(browserIntent, chooserDialogTitle);
    }

    /**
     * The dismiss listener is called by hand from the no button before dismissal and is never
     * registered, so it must be non-null.
     */
    public BaseDialog createUnBookedDOPDialog(final Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, final BaseDialog.BaseDialogDismissListener dismissListener) {
        final BaseDialog dialog = new BaseDialog();
        dialog.setContentText(resources.getString(R.string.unbooked_dop_dialog_text));
        dialog.setTitle(resources.getString(R.string.unbooked_dop_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.booking_cancel_dialog_yes), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.booking_cancel_dialog_no), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dismissListener.onDismiss(dialog);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Title-only success dialog whose OK dismisses; the dismiss listener is explicitly cleared. It
     * is shown through showTimeTypeChangedSuccessDialog.
     */
    public BaseDialog createTimeTypeChangedSuccessDialog(final Resources resources) {
        final BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.preferences_time_type_changed));
        dialog.setTitleDrawable(R.drawable.img_yes);
        dialog.setPositiveButton(true, "ОК", new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(null);
        return dialog;
    }

    /**
     * Stacked buttons offer two choices, one time mode on the positive button and the other on the
     * negative, both delegated to the caller; cancelable.
     */
    public BaseDialog createTimeTypeChooserDialog(final Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogButtonClickListener onNegativeButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog();
        dialog = BaseDialog.createDialogWithVerticalButtons();
        dialog.setContentText(resources.getString(R.string.preferences_time_type_dialog_text));
        dialog.setTitle(resources.getString(R.string.preferences_select_time_dialog_title));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setCancelable(true);
        dialog.setPositiveButton(true, resources.getString(R.string.preferences_time_mos_title), onPositiveButtonClickListener);
        dialog.setNegativeButton(true, resources.getString(R.string.preferences_time_loc_title), onNegativeButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Returns true when there is no context or no preferences, otherwise the stored flag, which
     * defaults to false when never written.
     */
    public boolean needToShowTimeTypeChangedSuccessDialogOnResume(Context context) {
        boolean res = true;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(DIALOG_FACTORY_PREFS, Context.MODE_PRIVATE);
            if (sp != null) {
                res = sp.getBoolean("TIME_TYPE_CHANGED_SUCCESS_NEED_TO_SHOW_ON_RESUME", false);
            }
        }
        return res;
    }

    /**
     * Writes the flag under the same key and file the reader uses; a null context writes nothing.
     */
    public void setNeedToShowTimeTypeChangedSuccessDialogOnResume(Context context, boolean need) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(DIALOG_FACTORY_PREFS, Context.MODE_PRIVATE);
            if (sp != null) {
                SharedPreferences.Editor ed = sp.edit();
                if (ed != null) {
                    ed.putBoolean("TIME_TYPE_CHANGED_SUCCESS_NEED_TO_SHOW_ON_RESUME", need).apply();
                    ed.commit();
                }
            }
        }
    }

    /**
     * Shows or hides the success dialog found by tag. Hiding dismisses it only while the
     * FragmentManager state is not saved. Showing creates one when none has that tag: with state
     * not saved it clears the pending flag and shows; with state saved it only stores
     * needToShowOnResume so a later resume can show it. A null manager does nothing.
     */
    public void showTimeTypeChangedSuccessDialog(Context context, Resources resources, FragmentManager fragmentManager, Boolean show, String tag, boolean needToShowOnResume) {
        if (fragmentManager == null) {
            return;
        }
        // The cast assumes any fragment under this tag is a BaseDialog; another type there would
        // throw ClassCastException.
        DialogFragment dialog = (BaseDialog) fragmentManager.findFragmentByTag(tag);
        // show is a Boolean, so a null value throws when it is unboxed here.
        if (!show) {
            if (dialog != null && !fragmentManager.isStateSaved()) {
                dialog.dismiss();
            }
        } else {
            if (dialog == null) {
                dialog = createTimeTypeChangedSuccessDialog(resources);
                // A show or dismiss after state is saved would throw IllegalStateException, which
                // is why both branches check isStateSaved.
                if (!fragmentManager.isStateSaved()) {
                    if (dialog != null && !dialog.isAdded()) {
                        setNeedToShowTimeTypeChangedSuccessDialogOnResume(context, false);
                        dialog.show(fragmentManager, tag);
                    }
                } else {
                    setNeedToShowTimeTypeChangedSuccessDialogOnResume(context, needToShowOnResume);
                }
            }
        }
    }

    /**
     * The error text becomes the title and there is no body; OK goes to the caller.
     */
    public BaseDialog createFeedbackSendErrorDialog(final Resources resources, String errorText, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, final BaseDialog.BaseDialogDismissListener dismissListener) {
        final BaseDialog dialog = new BaseDialog();
        dialog.setTitle(errorText);
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.ok_btn_text), onPositiveButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Same layout as the error variant with the success icon; the text parameter named errorText
     * is used as the title.
     */
    public BaseDialog createFeedbackSuccessDialog(final Resources resources, String errorText, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, final BaseDialog.BaseDialogDismissListener dialogDismissListener) {
        final BaseDialog dialog = new BaseDialog();
        dialog.setTitle(errorText);
        dialog.setTitleDrawable(R.drawable.img_success);
        dialog.setPositiveButton(true, resources.getString(R.string.ok_btn_text), onPositiveButtonClickListener);
        dialog.setDismissListener(dialogDismissListener);
        return dialog;
    }

    /**
     * Body text comes from the given resource id under a fixed warning title; OK goes to the
     * caller.
     */
    public BaseDialog createShowReturnTicketInfoDialog(final Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener, int textResId) {
        final BaseDialog dialog = new BaseDialog();
        dialog.setTitle(resources.getString(R.string.warning));
        dialog.setContentText(resources.getString(textResId));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, "ОК", onPositiveButtonClickListener);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    /**
     * Collects the tickets of each trip in order and the amounts for the booking. The first trip
     * sets the there amounts, any later trip sets the back amounts, and order amounts are read on
     * each pass. A null model or trip list gives an empty list and null amounts.
     */
    public PriceDetailsDialog createPriceDetailsDialogForBooking(Resources resources,
                                                                 BookingConfirmationViewModel bookingConfirmationModel,
                                                                 BookingConfirmationPriceModel priceModel,
                                                                 Boolean isTransfer,
                                                                 Boolean isPreBooking) {
        PriceDetailsDialog pdd = new PriceDetailsDialog();

        // set title drawable
        pdd.setTitleDrawable(R.drawable.img_summary);

        // set button color
        pdd.setPositiveButtonLinkTextColor();

        // set close button
        pdd.setPositiveButton(true, resources.getString(R.string.dialog_close), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });

        // setup details to show
        List<List<TicketViewModel>> tvmlist = new ArrayList<>();
        ServiceAmountsModel orderAmounts = null;
        ServiceAmountsModel thereAmounts = null;
        ServiceAmountsModel backAmounts = null;

        if (bookingConfirmationModel != null && bookingConfirmationModel.getTripDetailsViewModelList() != null) {
            // With two trips the list ends with both ticket lists and both there and back amounts
            // set; with one trip backAmounts stays null. priceModel must be non-null whenever a
            // trip exists.
            for (BookingConfirmationTripDetailsViewModel bpdtvm : bookingConfirmationModel.getTripDetailsViewModelList()) {
                // indexOf returns the first equal element's position, so a later trip equal to the
                // first would also be treated as position 0.
                int pos = bookingConfirmationModel.getTripDetailsViewModelList().indexOf(bpdtvm);
                if (pos == 0) {
                    tvmlist.add(bpdtvm.getTickets());
                    orderAmounts = priceModel.getOrderAmounts();
                    thereAmounts = priceModel.getThereAmounts();
                } else {
                    tvmlist.add(bpdtvm.getTickets());
                    orderAmounts = priceModel.getOrderAmounts();
                    backAmounts = priceModel.getBackAmounts();
                }
            }
        }

        // Amounts are set before the transfer and pre-booking flags; the Boolean flags are passed
        // as received, including null.
        pdd.setPriceDetailsAmountsForBooking(tvmlist, orderAmounts, thereAmounts, backAmounts);
        pdd.setTransfer(isTransfer);
        pdd.setIsPreBooking(isPreBooking);

        return pdd;
    }

    /**
     * Details are set only for a non-empty ticket list, and then order must be non-null because
     * its amounts are read and passed twice with null as the last argument. The pre-booking flag
     * is true only for Scenario.ONLY_PRE_BOOKING.
     */
    public PriceDetailsDialog createPriceDetailsDialogForOrderDetails(Resources rs,
                                                                      List<TicketViewModel> tvml,
                                                                      TicketOrderViewModel order,
                                                                      boolean showStar,
                                                                      Scenario scenario) {
        PriceDetailsDialog pdd = new PriceDetailsDialog();

        // set title drawable
        pdd.setTitleDrawable(R.drawable.img_summary);

        pdd.setShowStar(showStar);

        // set button color
        pdd.setPositiveButtonLinkTextColor();

        // set buttons
        pdd.setPositiveButton(true, rs.getString(R.string.dialog_close), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });

        // set details
        if (tvml != null && tvml.size() > 0) {
            pdd.setPriceDetailsAmountsForOrderDetails(tvml, order.amounts, order.amounts, null);
        }
        pdd.setIsPreBooking(scenario == Scenario.ONLY_PRE_BOOKING);
        return pdd;
    }

    /**
     * Adds tickets with the refund amount only when the list is non-empty, and a promo code only
     * when order and its code are both non-null; pre-booking is true only for ONLY_PRE_BOOKING.
     */
    public PriceDetailsDialog createPriceDetailsDialogForTicketReturn(Resources rs,
                                                                      List<TicketViewModel> tvml,
                                                                      TicketOrderViewModel order,
                                                                      boolean showStar,
                                                                      RefundAmount refundAmount,
                                                                      Scenario scenario) {
        PriceDetailsDialog pdd = new PriceDetailsDialog();

        // set title drawable
        pdd.setTitleDrawable(R.drawable.img_summary);

        // set whether to show star or not
        pdd.setShowStar(showStar);

        // set button color
        pdd.setPositiveButtonLinkTextColor();

        // set buttons
        pdd.setPositiveButton(true, rs.getString(R.string.dialog_close), new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });


        // set details
        if (tvml != null && tvml.size() > 0) {

            pdd.addPriceDetails(tvml, refundAmount);
        }
        if (order != null && order.getPromoCode() != null) {
            pdd.setPromoCode(order.getPromoCode());
        }
        pdd.setIsPreBooking(scenario == Scenario.ONLY_PRE_BOOKING);

        return pdd;
    }

    /**
     * Yes goes to the caller, no only dismisses; the caller's dismiss listener is registered for
     * either case.
     */
    public BaseDialog createSamsungPayErrorCheckDialog(Resources resources, final BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, final BaseDialog.BaseDialogDismissListener dismissListener) {
        BaseDialog samsungPayErrorCheckDialog = new BaseDialog();
        samsungPayErrorCheckDialog.setContentText(resources.getString(R.string.samsung_pay_error_dialog_text));
        samsungPayErrorCheckDialog.setTitle(resources.getString(R.string.samsung_pay_error_dialog_title));
        samsungPayErrorCheckDialog.setTitleDrawable(R.drawable.img_attention);
        samsungPayErrorCheckDialog.setPositiveButton(true, resources.getString(R.string.samsung_pay_error_dialog_yes), onPositiveButtonClickListener);
        samsungPayErrorCheckDialog.setNegativeButton(true, resources.getString(R.string.samsung_pay_error_dialog_no), (dialog) -> dialog.dismiss());
        samsungPayErrorCheckDialog.setDismissListener(dismissListener);
        return samsungPayErrorCheckDialog;
    }

    /**
     * Stacked-button notice with a single OK delegated to the caller; the negative slot is
     * disabled with false and a null label, though a dismissing listener is still attached.
     */
    public BaseDialog createWeWillDestroyAllYourDataDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener onPositiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener){
        final BaseDialog dialog = BaseDialog.createDialogWithVerticalButtons();
        dialog.setContentText(resources.getString(R.string.destroy_all_data));
        dialog.setTitle(resources.getString(R.string.information));
        dialog.setTitleDrawable(R.drawable.img_attention);
        dialog.setPositiveButton(true, resources.getString(R.string.dialog_ok), onPositiveButtonClickListener);
        dialog.setNegativeButton(false, null, new BaseDialog.BaseDialogButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(dismissListener);
        return dialog;
    }
}
