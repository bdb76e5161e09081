/*
 * Builds the app's dialogs. Most methods create a BaseDialog or one of its subclasses, set its
 * title, text, icon, buttons and listeners, and return it without showing it, so the caller picks
 * the FragmentManager and tag. showTimeTypeChangedSuccessDialog is the one exception: it shows the
 * dialog itself. Full-screen dialogs defer their content setup to an OnBindListener that runs when
 * the dialog view is bound, and there bundled HTML assets are loaded into a WebView prepared by
 * initializeWebView. One boolean in a private SharedPreferences file carries the time-type success
 * dialog between showTimeTypeChangedSuccessDialog and
 * needToShowTimeTypeChangedSuccessDialogOnResume.
 */
package com.evvotia.mticketing.view.mvp;

import ae.a_2;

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

import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.api18.model.RefundAmount;
import com.evvotia.mticketing.domain.commands.CommandFactory;
import com.evvotia.mticketing.domain.models.BookingConfirmationTripDetailsViewModel;
import com.evvotia.mticketing.domain.models.BookingConfirmationViewModel;
import com.evvotia.mticketing.domain.models.StationModel;
import com.evvotia.mticketing.domain.models.TicketOrderViewModel;
import com.evvotia.mticketing.domain.models.TicketViewModel;
import com.evvotia.mticketing.domain.models.to50.BookingConfirmationPriceModel;
import com.evvotia.mticketing.domain.models.to50.ServiceAmountsModel;
import com.evvotia.mticketing.view.dialogs.BaseDialog;
import com.evvotia.mticketing.view.dialogs.BookingNoSeatsErrorDialog;
import com.evvotia.mticketing.view.dialogs.FullScreenDialog;
import com.evvotia.mticketing.view.dialogs.OnTariffHelpClickListener;
import com.evvotia.mticketing.view.dialogs.PriceDetailsDialog;
import com.evvotia.mticketing.view.dialogs.RateDialog;
import com.evvotia.mticketing.view.dialogs.ServerErrorDialog;
import com.evvotia.mticketing.view.pages.promo_actions.dialogs.EnableAdsSheetFragment;
import com.evvotia.mticketing.view.pages.sysinfo.dialogs.SysInfoChangeUrlDialog;
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.AdditionalInfoSheetFragment;
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.SbpChooserSheetFragment;
import com.evvotia.mticketing.view.stages.passengers.dialogs.AddLoyalityCardDialog;
import com.evvotia.mticketing.view.stages.passengers.dialogs.PassengersCountDialog;
import com.evvotia.mticketing.view.stages.passengers.dialogs.SelectDocumentTypeDialog;
import com.evvotia.mticketing.view.stages.passengers.dialogs.SelectLoyalityTypeDialog;
import com.evvotia.mticketing.view.stages.search.departure.fragment.DepartureDateFragment;
import com.evvotia.mticketing.view.stages.search.dialogs.StationAdjustmentDialogFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;

/**
 * An instance holds only constant strings and no mutable state. Builders that call a dialog
 * constructor return a new object on every call.
 */
public class DialogFactory {

	private static final String TAG = "DialogFactory";

	private final String TARIF_ASSET_FILENAME = "tarif.html";
	/**
	 * Matched against the lowercased URL of each navigation inside the tariff page, so "Help",
	 * "HELP" and "help" all match.
	 */
	private final String TARIF_HELP_URL_SUBSTRING = "help";
	private final String INSURANCE_TERMS_ASSET_FILENAME = "alfa.html";
	/**
	 * Loaded by both help dialogs. The three-argument createHelpDialog may append a "#" anchor to
	 * this name.
	 */
	private final String HELP_ASSET_FILENAME = "faq.html";
	private final String TERMS_ASSET_FILENAME = "oferta.html";
	private final String TERMS_USLUGI_ASSET_FILENAME = "oferta_uslugi.html";
	private final String TERMS_AD_ASSET_FILENAME = "oferta_ad.html";
	/**
	 * Name of the preferences file shared by the getter and setter of the time-type flag. Both
	 * open it in MODE_PRIVATE, so they read and write the same store.
	 */
	private final String DIALOG_FACTORY_PREFS = "DIALOG_FACTORY_PREFS";

	/**
	 * Repeats the request until it answers with code 200 or the hundredth attempt is reached.
	 */
	private Response fix204(int attempt, OkHttpClient client, Call call) throws IOException {
		// execute() blocks the calling thread until a response arrives. An IOException from any
		// attempt propagates out through every recursion level, so no further attempts are made.
		Response response = call.execute();
		// Passes the status code, the attempt number and the request URL to a_2 before the result
		// is checked.
		a_2.b("WEBVIEW_OKHTTP").a("response(" + response.code() + ") tryN=" + attempt + ": " + response.request().url());
		// Any non-200 status is retried, not only 204. Starting at attempt 1, a call that keeps
		// answering 204 runs 100 times, and the 100th response is returned whatever its code.
		if (response.code() != 200 && attempt != 100) {
			// The finished call is cancelled and a new Call is built, because an OkHttp Call can
			// be executed only once.
			call.cancel();
			// The rebuilt Request carries only the URL string, so each retry is a plain GET
			// without the original request's headers or body. Every retry adds one stack frame.
			return fix204(attempt + 1, client,
					client.newCall(new Request.Builder().url(call.request().url().toString()).build()));
		}
		return response;
	}

	/**
	 * Chooses a dialog title from a link. Links containing "politika" get the policy title. All
	 * others get the consent title.
	 */
	private String getTitleForLink(String link) {
		// Null or empty links return the consent title before contains() is reached, so a null
		// link never reaches the substring test.
		if (TextUtils.isEmpty(link)) {
			return "Согласие";
		}
		// The match is case-sensitive: a link with "Politika" falls through to the consent title.
		if (link.contains("politika")) {
			return "Политика конфиденциальности";
		}
		return "Согласие";
	}

	/**
	 * Returns standard eticket dialog.
	 *
	 * @param resources Resources
	 * @param negativeButtonClickListener BaseDialogButtonClickListener
	 * @param positiveButtonClickListener BaseDialogButtonClickListener
	 * @return BaseDialog
	 */
	public BaseDialog createEticketDialog(Resources resources, final BaseDialog.BaseDialogButtonClickListener negativeButtonClickListener, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.eticket_dialog_title));
		dialog.setContentText(resources.getString(R.string.eticket_dialog_text));
		dialog.setTitleDrawable(R.drawable.img_attention);
		// With cancelling disabled, a back press or an outside tap does not close the dialog, so
		// the user has to pick one of the two buttons.
		dialog.setCancelable(false);
		dialog.setPositiveButton(true, resources.getString(R.string.eticket_dialog_button), positiveButtonClickListener);
		dialog.setNegativeButton(true, resources.getString(R.string.dialog_close), negativeButtonClickListener);
		return dialog;
	}

	/**
	 * Возвращает диалог включения рекламы.
	 * 
	 * @param resources Resources
	 * @return EnableAdsSheetFragment
	 */
	public EnableAdsSheetFragment createEnableAdsSheetDialog(Resources resources) {
		return new EnableAdsSheetFragment();
	}

    /**
     * Возвращает стандартный диалог с выбором способа оплаты
     * @return a dialog with payment method choice
     */
    public SbpChooserSheetFragment createSbpChooserSheetDialog(Resources resources) {
        return new SbpChooserSheetFragment();
    }

	/**
	 * Возвращает диалог дополнительной информации в брондировании.
	 *
	 * @param resources Resources
	 * @return AdditionalInfoSheetFragment
	 */
	public AdditionalInfoSheetFragment createAdditionalInfoSheetDialog(Resources resources) {
		return new AdditionalInfoSheetFragment();
	}

	/**
	 * Возвращает стандартный диалог ошибки при неудачном вызове метода API.
	 *
	 * @param resources Resources
	 * @param dismissListener BaseDialogDismissListener
	 * @return BaseDialog
	 */
	public BaseDialog createAlertDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener) {
		// Only the buttons and the dismiss listener are set here. Title and content stay at
		// BaseDialog's defaults unless the caller sets them on the returned dialog.
		BaseDialog dialog = new BaseDialog();
		// Calls of the form (false, "", null) are how this factory switches off a button the
		// dialog should not offer.
		dialog.setPositiveButton(false, "", null);
		// This button's click only dismisses the dialog. Any follow-up work belongs in the
		// dismissListener registered below.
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
	 * Возвращает стандартный диалог ошибки соединения.
	 *
	 * @param resources Resources
	 * @param dismissListener BaseDialogDismissListener
	 * @return BaseDialog
	 */
	public BaseDialog createConnectionErrorDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener) {
		// Same button setup as createAlertDialog, with the connection-error text, title and icon
		// added.
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.connection_error_dialog_text));
		dialog.setTitle(resources.getString(R.string.connection_error_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_connect_error);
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
	 * Возвращает стандартный диалог ошибки при падении сервака.
	 *
	 * @param resources Resources
	 * @param dismissListener BaseDialogDismissListener
	 * @return BaseDialog
	 */
	public ServerErrorDialog createServerErrorDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener) {
		// No content text is set, only a title, an icon and a close button that dismisses. The
		// overload below optionally adds the OK button.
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
	 * Builds the single-button server-error dialog and adds an OK button only when
	 * okButtonClickListener is non-null. With null, the result is identical to the two-argument
	 * version.
	 */
	public ServerErrorDialog createServerErrorDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener okButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
		ServerErrorDialog dialog = createServerErrorDialog(resources, dismissListener);
		if (okButtonClickListener != null) {
			dialog.setPositiveButton(true, resources.getString(R.string.server_error_dialog_ok_text), okButtonClickListener);
		}
		return dialog;
	}

	/**
	 * Returns standard time expired dialog.
	 *
	 * @param resources Resources
	 * @param positiveButtonClickListener BaseDialogButtonClickListener
	 * @return BaseDialog
	 */
	public BaseDialog createTimeExpiredDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener) {
		BaseDialog dialog = new BaseDialog();
		// The body comes from the dialog_time_expired layout rather than from a text string.
		dialog.setContentLayout(R.layout.dialog_time_expired);
		dialog.setTitle(resources.getString(R.string.time_expired_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);

		// positiveButtonClickListener is the only button handler. The negative button is switched
		// off and cancelling is disabled below, so this OK tap is the only way the user can act.
		dialog.setPositiveButton(true, resources.getString(R.string.dialog_ok), positiveButtonClickListener);
		dialog.setNegativeButton(false, "", null);

		dialog.setCancelable(false);

		return dialog;
	}

	/**
	 * Возвращает стандартный диалог ошибки оплаты.
	 *
	 * @param resources Resources
	 * @param negativeButtonClickListener BaseDialogButtonClickListener
	 * @return BaseDialog
	 */
	public BaseDialog createPaymentErrorDialog(Resources resources, int message_id,
											   BaseDialog.BaseDialogButtonClickListener negativeButtonClickListener,
											   BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();

		// The two-argument Html.fromHtml exists from API 24 (N) onward. Older devices use the
		// one-argument form. Either way, HTML markup in the message_id string is rendered as
		// spans.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			dialog.setContentSpannableString(new SpannableString(Html.fromHtml(resources.getString(message_id), Html.FROM_HTML_MODE_LEGACY)));
		} else {
			dialog.setContentSpannableString(new SpannableString(Html.fromHtml(resources.getString(message_id))));
		}

		dialog.setTitle(resources.getString(R.string.payment_error_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_pay_error);
		// The labels are arranged on purpose: the negative button carries the ok_text label and
		// the caller's listener. The positive button carries the cancel_text label and only
		// dismisses.
		dialog.setNegativeButton(true, resources.getString(R.string.payment_error_dialog_ok_text), negativeButtonClickListener);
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
	 * Возвращает диалог ошибки промокода.
	 *
	 * @param resources Resources
	 * @param message String
	 * @return BaseDialog
	 */
	public BaseDialog createPromoErrorDialog(Resources resources, String message,
											 BaseDialog.BaseDialogButtonClickListener buttonClickListener,
											 BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		// The caller's message is shown as plain text, with a fixed promo-error title and a close
		// button that only dismisses.
		dialog.setContentText(message);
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
	 * Возвращает стандартный диалог ошибки бронирования страховки.
	 *
	 * @param resources Resources
	 * @param negativeButtonClickListener BaseDialogButtonClickListener
	 * @return BaseDialog
	 */
	public BaseDialog createInsuranceBookingErrorDialog(Resources resources,
											   BaseDialog.BaseDialogButtonClickListener negativeButtonClickListener,
											   final BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.insurance_booking_error));
		dialog.setTitle(resources.getString(R.string.insurance_booking_error_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		// The Yes button runs the listener passed as negativeButtonClickListener. It is not
		// wrapped, so whether the dialog closes depends on that listener.
		dialog.setPositiveButton(true, "Да", negativeButtonClickListener);
		// No calls dismissListener.onDismiss and then dismisses. dismissListener is never
		// registered with setDismissListener, so it runs only from this button and must be
		// non-null if No can be tapped.
		dialog.setNegativeButton(true, "Нет", new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				dismissListener.onDismiss(dialog);
				dialog.dismiss();
			}
		});
		return dialog;
	}

	public BaseDialog createSamsungPayErrorCheckDialog(Resources resources,
													   BaseDialog.BaseDialogButtonClickListener buttonClickListener,
													   final BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.samsung_pay_error_dialog_text));
		dialog.setTitle(resources.getString(R.string.samsung_pay_error_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true, resources.getString(R.string.samsung_pay_error_dialog_yes), buttonClickListener);
		// The lambda is equivalent to the anonymous listener classes used elsewhere: the No button
		// only dismisses.
		dialog.setNegativeButton(true, resources.getString(R.string.samsung_pay_error_dialog_no),
				dialog1 -> {
					dialog1.dismiss();
				});
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	/**
	 * Возвращает стандартный диалог отсутсвия данных.
	 *
	 * @param resources Resources
	 * @param positiveButtonClickListener BaseDialogButtonClickListener
	 * @return BaseDialog
	 */
	public BaseDialog createNoDataDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener, final BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		// Uses the same strings as createBookingCancelDialog, but here No only dismisses and
		// dismissListener is registered, so it hears every dismissal that BaseDialog reports.
		dialog.setContentText(resources.getString(R.string.booking_cancel_dialog_text));
		dialog.setTitle(resources.getString(R.string.booking_cancel_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true, resources.getString(R.string.booking_cancel_dialog_yes), positiveButtonClickListener);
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
	 * Возвращает стандартный диалог просьбы отменить брондирование.
	 *
	 * @param resources Resources
	 * @param positiveButtonClickListener BaseDialogButtonClickListener
	 * @return BaseDialog
	 */
	public BaseDialog createBookingCancelDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener, final BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.booking_cancel_dialog_text));
		dialog.setTitle(resources.getString(R.string.booking_cancel_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true, resources.getString(R.string.booking_cancel_dialog_yes), positiveButtonClickListener);
		// Unlike createNoDataDialog, dismissListener is called directly from the No button and not
		// registered. Closing the dialog any other way does not reach it.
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
	 * Возвращает стандартный диалог просьбы отменить брондирование в случае ошибки сертификата.
	 *
	 * @param resources Resources
	 * @param positiveButtonClickListener BaseDialogButtonClickListener
	 * @return BaseDialog
	 */
	public BaseDialog createCertErrorDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener, final BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.cert_error_dialog_text));
		dialog.setTitle(resources.getString(R.string.booking_cancel_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		// Only one button, reusing the booking-cancel Yes label and title. Any reaction to closing
		// the dialog goes through dismissListener.
		dialog.setPositiveButton(true, resources.getString(R.string.booking_cancel_dialog_yes), positiveButtonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	/**
	 * Возвращает диалог смены статуса электронной регистрации (MKL).
	 * Закрытие диалога работает как нажатие на кнопку отмены.
	 *
	 * @param resources Resources
	 * @param positiveButtonClickListener BaseDialogButtonClickListener
	 * @param cancelButton BaseDialogButtonClickListener
	 * @return BaseDialog
	 */
	public BaseDialog createChangeERStatusMklDialog(Resources resources,
													BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener,
													final BaseDialog.BaseDialogButtonClickListener cancelButton) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.mkl_er_status_title));
		dialog.setContentText(resources.getString(R.string.mkl_er_status_text));
		dialog.setCancelable(true);
		dialog.setPositiveButton(true, resources.getString(R.string.mkl_er_status_ok), positiveButtonClickListener);
		dialog.setNegativeButton(true, resources.getString(R.string.mkl_er_status_no), cancelButton);
		// Any dismissal that BaseDialog reports, whatever caused it, is forwarded to cancelButton
		// with the same dialog. cancelButton must therefore be non-null.
		dialog.setDismissListener(new BaseDialog.BaseDialogDismissListener() {
			@Override
			public void onDismiss(DialogFragment dialog) {
				cancelButton.onClick(dialog);
			}
		});
		return dialog;
	}

	/**
	 * Возвращает стандартный диалог ошибки выбора несуществующих или занятых другим человеком мест (MKL).
	 *
	 * @param resources Resources
	 * @param positiveButtonClickListener BookingNoSeatsErrorDialogClickListener
	 * @param dismissListener BookingNoSeatsErrorDialogDismissListener
	 * @return BookingNoSeatsErrorDialog
	 */
	public BookingNoSeatsErrorDialog createSelectNewSeatsDialog(Resources resources,
												 BookingNoSeatsErrorDialog.BookingNoSeatsErrorDialogClickListener positiveButtonClickListener,
												 final BookingNoSeatsErrorDialog.BookingNoSeatsErrorDialogDismissListener dismissListener,
												 String msg) {
		// BookingNoSeatsErrorDialog has its own listener types and uses setTitleText instead of
		// setTitle. The content is the caller's msg, and No only dismisses.
		BookingNoSeatsErrorDialog dialog = new BookingNoSeatsErrorDialog();
		dialog.setContentText(msg);
		dialog.setTitleText(resources.getString(R.string.dialog_booking_error_no_seats_title));
		dialog.setPositiveButton(true, resources.getString(R.string.dialog_booking_error_no_seats_yes), positiveButtonClickListener);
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
	 * Возвращает диалог ошибки выбора мест.
	 *
	 * @param resources Resources
	 * @param title String
	 * @param messageId int
	 * @param buttonText String
	 * @return BaseDialog
	 */
	public BaseDialog createSeatSelectionErrorDialog(Resources resources, String title, int messageId, String buttonText) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(title);
		// The title and button label come from the caller as ready strings, while the message
		// comes from a string resource id resolved here.
		dialog.setContentText(resources.getString(messageId));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setCancelable(true);
		// The single button only dismisses. With setCancelable(true), the dialog can also be
		// closed by back press or an outside tap.
		dialog.setPositiveButton(true, buttonText, new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	private void initializeWebView(WebView webView) {
		// Passing null selects the default WebViewClient built in the overload below.
		initializeWebView(webView, null);
	}

	private void initializeWebView(WebView webView, WebViewClient webViewClient) {
		// A non-null client from the caller replaces the default entirely, so the rule that sends
		// matching URLs to an external app applies only when the caller passes null.
		webView.setWebViewClient(webViewClient == null
				? new WebViewClient() {
					@Override
					public void onLoadResource(WebView view, String url) {
					}
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						if(url.contains("railtickets.example")) {
							openWebPage(view.getContext(), url);
							return true;
						}

						return false;
					}
				}
				: webViewClient);
		// JavaScript is enabled for every page loaded through this method, including the bundled
		// asset pages.
		webView.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes each load skip the HTTP cache, so pages are fetched anew every time
		// the dialog binds.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // disable cache
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setVisibility(View.VISIBLE);

		final WebSettings webSettings = webView.getSettings();
		// Gives the encoding used for pages that do not declare their own charset.
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setAllowFileAccessFromFileURLs(true);
		webSettings.setAllowUniversalAccessFromFileURLs(true);
	}

	private void openWebPage(Context context,String url) {
		// Uri.parse does not validate the string, so a malformed URL still yields an intent.
		Uri webpage = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
		// The activity is started only if some app resolves the VIEW intent. Otherwise the call
		// does nothing, which avoids ActivityNotFoundException.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(intent);
		}
	}

    /**
     * Возвращает диалог тарифов (webview).
     *
     * @param resources Resources
     * @param onTariffHelpClickListener OnTariffHelpClickListener
     * @param onDismissListener OnDismissListener
     * @return FullScreenDialog
     */
    public FullScreenDialog createTariffDialog(Resources resources,
			final OnTariffHelpClickListener onTariffHelpClickListener,
			FullScreenDialog.OnDismissListener onDismissListener) {

        // The content layout is filled in the bind listener below. The tariff page loads only once
        // the dialog's view is bound, not when this method returns.
        FullScreenDialog dialog = new FullScreenDialog();
        dialog.setTitleText(resources.getString(R.string.dialog_title_tariffs));
        dialog.setContentLayoutId(R.layout.dialog_content_webview);
		dialog.setOnBindListener(new FullScreenDialog.OnBindListener() {
			@Override
			public void onBind(View view) {
				final WebView webView = (WebView) view;
				// The custom client replaces the default one from initializeWebView, so on this
				// page links go external only through the help rule below.
				initializeWebView(webView, new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String urlL) {
						if(urlL != null && urlL.toLowerCase().contains(TARIF_HELP_URL_SUBSTRING)){
							onTariffHelpClickListener.onTariffHelpClicked();
							return true;
						}

						return false;
					}
				});
				// Called after initializeWebView, so the client and settings are in place for the
				// first load.
				webView.loadUrl("file:///android_asset/" + TARIF_ASSET_FILENAME);
			}


		});
		dialog.setOnDismissListener(onDismissListener);

        return dialog;
    }
	/**
	 * Возвращает интент выбора приложения для открытия условий страхования.
	 *
	 * @param url String
	 * @param resources chooser title
	 * @return Intent
	 */
	public Intent createInsuranceTermsDialogIntent(String url, String resources) {
		// The chooser makes the system ask which app opens the URL. The parameter named resources
		// is the chooser title.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent = Intent.createChooser(intent, resources);

		return intent;
	}

	/**
	 * Возвращает интент выбора приложения для открытия оферты.
	 *
	 * @param url String
	 * @param title chooser title
	 * @return Intent
	 */
	public Intent createOfertaDialogIntent(String url, String title) {
		// Same chooser pattern as createInsuranceTermsDialogIntent, in one expression.
		return Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title);
	}

	/**
	 * Возвращает диалог Помощи (webview).
	 *
	 * @param resources Resources
	 * @param onDismissListener OnDismissListener
	 * @return FullScreenDialog
	 */
	public FullScreenDialog createHelpDialog(Resources resources, FullScreenDialog.OnDismissListener onDismissListener) {
		// Null url selects the help page without an anchor.
		return createHelpDialog(resources, onDismissListener, null);
	}

	/**
	 * Возвращает диалог Помощи (webview).
	 *
	 * @param resources Resources
	 * @param onDismissListener OnDismissListener
	 * @param url String
	 *
	 * @return FullScreenDialog
	 */
	public FullScreenDialog createHelpDialog(Resources resources, FullScreenDialog.OnDismissListener onDismissListener, String url) {
		FullScreenDialog dialog = new FullScreenDialog();
		dialog.setTitleText(resources.getString(R.string.dialog_title_help));
		dialog.setContentLayoutId(R.layout.dialog_content_webview);

		String url2GoTo;
		if(url == null){
			url2GoTo = ("file:///android_asset/" + HELP_ASSET_FILENAME);
		} else {
			url2GoTo = ("file:///android_asset/" + HELP_ASSET_FILENAME + "#" + url);
		}

		dialog.setOnBindListener(new FullScreenDialog.OnBindListener() {
			@Override
			public void onBind(View view) {
				((ProgressBar) view.findViewById(R.id.progressBar)).setVisibility(View.GONE);
				// This view lookup uses the id webView. The three-argument createHelpDialog uses a
				// different layout and looks up webview.
				WebView webView = (WebView) view.findViewById(R.id.webView);
				initializeWebView(webView);

				// The load is posted to the main looper and runs at least 100 ms after bind.
				// Nothing removes this Runnable, so it runs even if the dialog has closed by then.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						webView.loadUrl(url2GoTo);
					}
				}, 100);
			}
		});
		dialog.setOnDismissListener(onDismissListener);

		return dialog;
	}

	/**
	 * Returns documentNumber help dialog.
	 *
	 * @return FullScreenDialog
	 */

	public FullScreenDialog createDocumentSerialNumberHelpDialog(String title) {

		// The layout dialog_content_serialnumber_help must contain TextViews tv1 to tv5. Each is
		// filled in order from its own HTML string.
		FullScreenDialog dialog = new FullScreenDialog();
		dialog.setTitleText(title);
		dialog.setContentLayoutId(R.layout.dialog_content_serialnumber_help);
		dialog.setOnBindListener(new FullScreenDialog.OnBindListener() {
			@Override
			public void onBind(View view) {

				((TextView)view.findViewById(R.id.tv1)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s1)));
				((TextView)view.findViewById(R.id.tv2)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s2)));
				((TextView)view.findViewById(R.id.tv3)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s3)));
				((TextView)view.findViewById(R.id.tv4)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s4)));
				((TextView)view.findViewById(R.id.tv5)).setText(Html.fromHtml(MTicketingApplication.getInstance().getString(R.string.serialnumber_help_s5)));

			}
		});

		return dialog;
	}


	/**
	 * Returns gender coupe type selection dialog.
	 *
	 * @return FullScreenDialog
	 */

	public FullScreenDialog createSelectGenderCoupeTypeDialog(String title, FullScreenDialog.OnBindListener bindListener, FullScreenDialog.OnDismissListener dismissListener) {

		// This method sets only the frame. The caller's bindListener fills the gender coupe layout
		// when the view is bound.
		FullScreenDialog dialog = new FullScreenDialog();
		dialog.setTitleText(title);
		dialog.setContentLayoutId(R.layout.fragment_select_gender_coupe_type_dialog);
		dialog.setOnBindListener(bindListener);
		// A null dismissListener is not passed on, so FullScreenDialog keeps whatever dismiss
		// listener it has by default.
		if(dismissListener != null) {
			dialog.setOnDismissListener(dismissListener);
		}

		return dialog;
	}


	/**
	 * Returns wagon info dialog.
	 *
	 * @return FullScreenDialog
	 */

	public FullScreenDialog createWagonInfoDialog(String title, FullScreenDialog.OnBindListener bindListener) {
		// Delegates with a null dismiss listener, which the overload skips.
		return createWagonInfoDialog(title, bindListener, null);
	}


	/**
	 * Returns wagon info dialog.
	 *
	 * @return FullScreenDialog
	 */
	public FullScreenDialog createWagonInfoDialog(String title, FullScreenDialog.OnBindListener bindListener, FullScreenDialog.OnDismissListener dismissListener) {

		FullScreenDialog dialog = new FullScreenDialog();
		dialog.setTitleText(title);
		dialog.setContentLayoutId(R.layout.dialog_content_wagon_info);
		// Like the gender coupe dialog, the wagon info content is produced entirely by the
		// caller's bindListener.
		dialog.setOnBindListener(bindListener);
		if(dismissListener != null) {
			dialog.setOnDismissListener(dismissListener);
		}

		return dialog;
	}

	/**
	 * Возвращает стандартный диалог просьбы отменить поиск.
	 *
	 * @param resources Resources
	 * @param positiveButtonClickListener BaseDialogButtonClickListener
	 * @return BaseDialog
	 */
	public BaseDialog createConfirmationNewSearchDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener, final BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.newsearch_cancel_dialog_text));
		dialog.setTitle(resources.getString(R.string.newsearch_cancel_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true, resources.getString(R.string.newsearch_cancel_dialog_yes), positiveButtonClickListener);
		// Only the No button is wired here. Yes runs the caller's positiveButtonClickListener
		// unchanged, and dismissListener receives reported dismissals.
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
	 * Возвращает диалог предупреждения о паспорте моряка.
	 *
	 * @param resources Resources
	 * @return BaseDialog
	 */
	public BaseDialog createPassportSeamanError(Resources resources) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.passport_seaman_dialog_warning_text));
		dialog.setTitle(resources.getString(R.string.passport_seaman_dialog_warning_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		// A single OK button that dismisses. No dismiss listener is registered, so the caller is
		// not told when the dialog closes.
		dialog.setPositiveButton(true, resources.getString(R.string.dialog_ok), new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				dialog.dismiss();
			}
		});

		return dialog;
	}

	/**
	 * Returns special sale dialog.
	 *
	 * @param resources Resources
	 * @return BaseDialog
	 */
	public BaseDialog createSpecSaleDialog(Resources resources, final BaseDialog.BaseDialogButtonClickListener dismissListener) {
		BaseDialog dialog = new BaseDialog();

		dialog.setTitle(resources.getString(R.string.special_sale_dialog_title));
		dialog.setContentText(resources.getString(R.string.special_sale_dialog_text));

		// The listener parameter named dismissListener is a button listener. It serves as the OK
		// handler here and as the dismiss callback below.
		dialog.setPositiveButton(true, resources.getString(R.string.dialog_ok), dismissListener);
		// Every dismissal that BaseDialog reports is forwarded to the same listener, so closing
		// the dialog by any route runs the same code as tapping OK.
		dialog.setDismissListener(new BaseDialog.BaseDialogDismissListener() {
			@Override
			public void onDismiss(DialogFragment dialog) {
				dismissListener.onClick(dialog);
			}
		});

		return dialog;
	}

	public BaseDialog createTrainWithoutRegistrationDialog(Resources resources, final BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.train_without_reg_dialog_title));
		dialog.setContentText(resources.getString(R.string.train_without_reg_dialog_text));
		dialog.setTitleDrawable(R.drawable.img_noer);
		// OK only dismisses. The negative button is switched off with a null label, and the caller
		// learns of the close through dismissListener.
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

	public BaseDialog createTrainWithoutRegistrationDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener negativeListener) {
		// Passes a null positive listener, which selects the close-only branch of the
		// four-argument version.
		return createTrainWithoutRegistrationDialog(resources, negativeListener, null);
	}

	public BaseDialog createTrainWithoutRegistrationDialog(Resources resources,
														   BaseDialog.BaseDialogButtonClickListener negativeListener,
														   BaseDialog.BaseDialogButtonClickListener positiveListener) {
		// Passes a null message, so the default text resource is used.
		return createTrainWithoutRegistrationDialog(resources, negativeListener, positiveListener, null);
	}

	/**
	 * Returns train without registration dialog. Without a positive listener only the close button is shown.
	 *
	 * @param message content text, the default one is used when null
	 * @return BaseDialog
	 */
	public BaseDialog createTrainWithoutRegistrationDialog(Resources resources,
														   final BaseDialog.BaseDialogButtonClickListener negativeListener,
														   BaseDialog.BaseDialogButtonClickListener positiveListener,
														   String message) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.train_without_reg_dialog_title));
		// Only null selects the default text. An empty string is shown as empty content.
		dialog.setContentText(message == null ? resources.getString(R.string.train_without_reg_dialog_text) : message);
		dialog.setTitleDrawable(R.drawable.img_noer);
		// With a positive listener there are two buttons, OK and Close. Close runs
		// negativeListener directly.
		if (positiveListener != null) {
			dialog.setPositiveButton(true, resources.getString(R.string.dialog_ok), positiveListener);
			dialog.setNegativeButton(true, resources.getString(R.string.dialog_close), negativeListener);
			// negativeListener also runs on every reported dismissal, so it must be non-null in
			// both branches.
			dialog.setDismissListener(new BaseDialog.BaseDialogDismissListener() {
				@Override
				public void onDismiss(DialogFragment dialog) {
					negativeListener.onClick(dialog);
					dialog.dismiss();
				}
			});
		} else {
			// Without a positive listener, Close only dismisses. negativeListener is reached
			// through the dismiss listener registered just below, not through the button. For
			// example, positiveListener null leads to Close tap, then dismiss(), then
			// negativeListener.onClick.
			dialog.setNegativeButton(true, resources.getString(R.string.dialog_close), new BaseDialog.BaseDialogButtonClickListener() {
				@Override
				public void onClick(DialogFragment dialog) {
					dialog.dismiss();
				}
			});
			dialog.setPositiveButton(false, null, null);
			dialog.setDismissListener(new BaseDialog.BaseDialogDismissListener() {
				@Override
				public void onDismiss(DialogFragment dialog) {
					negativeListener.onClick(dialog);
					dialog.dismiss();
				}
			});
		}
		return dialog;
	}

	public BaseDialog createSeatsReplacedDialog(Resources resources,
												BaseDialog.BaseDialogButtonClickListener buttonClickListener,
												BaseDialog.BaseDialogDismissListener dismissListener,
												String error_msg) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.seats_replaced_dialog_title));
		// The body is the caller's error_msg as given. The single button uses a fixed label.
		dialog.setContentText(error_msg);
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true, "ОК", buttonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createRegistrationSuccessDialog(Resources resources,
													  BaseDialog.BaseDialogButtonClickListener buttonClickListener,
													  BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		// No title is set. The success text and contact icon carry the message.
		dialog.setContentText(resources.getString(R.string.lk_registration_success_dialog_text));
		dialog.setTitleDrawable(R.drawable.img_contact);
		dialog.setPositiveButton(true, "ОК", buttonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createCorpRequestSendSuccessDialog(Resources resources,
														 BaseDialog.BaseDialogButtonClickListener buttonClickListener,
														 BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.corporate_lead_request_send_dialog_title));
		dialog.setContentText(resources.getString(R.string.corporate_lead_request_send_dialog_text));
		dialog.setTitleDrawable(R.drawable.img_contact);
		dialog.setPositiveButton(true, "ОК", buttonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createEmailSendSuccessDialog(Resources resources,
												   BaseDialog.BaseDialogButtonClickListener buttonClickListener,
												   BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.lk_recover_email_send_success_dialog_title));
		dialog.setContentText(resources.getString(R.string.lk_recover_email_send_success_dialog_text));
		dialog.setTitleDrawable(R.drawable.img_contact);
		dialog.setPositiveButton(true, "ОК", buttonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createFeedbackSendErrorDialog(Resources resources, String title,
													BaseDialog.BaseDialogButtonClickListener buttonClickListener,
													BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		// Title only, no content text. The caller passes the error title, and the one button uses
		// the ok_btn_text resource.
		dialog.setTitle(title);
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true, resources.getString(R.string.ok_btn_text), buttonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createFeedbackSuccessDialog(Resources resources, String title,
												  BaseDialog.BaseDialogButtonClickListener buttonClickListener,
												  BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		// Same shape as the error variant, but with the success icon.
		dialog.setTitle(title);
		dialog.setTitleDrawable(R.drawable.img_success);
		dialog.setPositiveButton(true, resources.getString(R.string.ok_btn_text), buttonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createDeletePassengerWarningDialog(Resources resources,
														 BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener,
														 BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		// No only dismisses. Deleting happens only through positiveButtonClickListener.
		dialog.setContentText(resources.getString(R.string.deletePassenger_warning));
		dialog.setTitle(resources.getString(R.string.deletePassenger_warning_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true, resources.getString(R.string.deletePassenger_warning_yes), positiveButtonClickListener);
		dialog.setNegativeButton(true, resources.getString(R.string.deletePassenger_warning_no), new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				dialog.dismiss();
			}
		});
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createAuthorizationConfirmationNewSearchDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener, final BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.corporate_authorization_confirmation_dialog_text));
		dialog.setTitle(resources.getString(R.string.corporate_authorization_confirmation_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true, resources.getString(R.string.corporate_authorization_confirmation_dialog_yes), positiveButtonClickListener);
		dialog.setNegativeButton(true, resources.getString(R.string.corporate_authorization_confirmation_dialog_no), new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				dialog.dismiss();
			}
		});
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createAuthorizationSuccessDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.lk_authorization_success_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_yes);
		dialog.setPositiveButton(true, "ОК", positiveButtonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createUserExistsDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
		// Built with BaseDialog's static factory instead of the constructor, so the buttons use
		// that factory's layout. The same holds for every method here that calls
		// createDialogWithVerticalButtons.
		BaseDialog dialog = BaseDialog.createDialogWithVerticalButtons();
		dialog.setTitle(resources.getString(R.string.lk_profile_exists));
		dialog.setContentText(resources.getString(R.string.lk_user_exists_dialog_text));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true, "Восстановить пароль", positiveButtonClickListener);
		dialog.setNegativeButton(true, "Отмена", new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				dialog.dismiss();
			}
		});
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createChangePasswordConfirmDialog(Resources resources,
														BaseDialog.BaseDialogButtonClickListener buttonClickListenerYes,
														BaseDialog.BaseDialogButtonClickListener buttonClickListenerNo,
														BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.lk_profile_change_password_confirm_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		// Both answers go to caller listeners, and neither is wrapped to dismiss, so closing the
		// dialog after Yes or No is up to those listeners.
		dialog.setPositiveButton(true, "Да", buttonClickListenerYes);
		dialog.setNegativeButton(true, "Нет", buttonClickListenerNo);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createChangePasswordSuccessDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.lk_profile_change_password_success_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_yes);
		dialog.setPositiveButton(true, "ОК", positiveButtonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createNewPasswordSuccessDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.lk_recover_new_password_success_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_yes);
		dialog.setPositiveButton(true, "ОК", positiveButtonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createLogOutDialog(Resources resources,
										 BaseDialog.BaseDialogButtonClickListener buttonClickListenerYes,
										 BaseDialog.BaseDialogButtonClickListener buttonClickListenerNo,
										 BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.warning));
		dialog.setContentText(resources.getString(R.string.lk_profile_logout_text));
		dialog.setTitleDrawable(R.drawable.img_attention);
		// Same pattern as the password confirmation: Yes and No are the caller's listeners
		// unchanged.
		dialog.setPositiveButton(true,"Да", buttonClickListenerYes);
		dialog.setNegativeButton(true, "Нет", buttonClickListenerNo);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createDisallowAgreementDialog(Resources resources,
													BaseDialog.BaseDialogButtonClickListener buttonClickListenerYes,
													BaseDialog.BaseDialogButtonClickListener buttonClickListenerNo,
													BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.warning));
		dialog.setContentText(resources.getString(R.string.lk_profile_disallow_agreement_text));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true,"Да", buttonClickListenerYes);
		dialog.setNegativeButton(true, "Нет", buttonClickListenerNo);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createUserNotRegisteredDialog(Resources resources,
													BaseDialog.BaseDialogButtonClickListener buttonClickListener,
													BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = BaseDialog.createDialogWithVerticalButtons();
		// Yes runs the caller's listener. No only dismisses.
		dialog.setContentText(resources.getString(R.string.lk_recover_user_not_registered_dialog_text));
		dialog.setTitle(resources.getString(R.string.lk_recover_user_not_registered_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true, resources.getString(R.string.lk_recover_user_not_registered_dialog_btn_yes_text), buttonClickListener);
		dialog.setNegativeButton(true, resources.getString(R.string.lk_recover_user_not_registered_dialog_btn_no_text), new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				dialog.dismiss();
			}
		});
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createUserNotActivatedWithRetryDialog(Resources resources,
															BaseDialog.BaseDialogButtonClickListener buttonClickListener,
															BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = BaseDialog.createDialogWithVerticalButtons();
		// Same layout as the not-registered dialog, with the activation-retry text and button
		// labels.
		dialog.setContentText(resources.getString(R.string.lk_recover_user_not_activated_retry_dialog_text));
		dialog.setTitle(resources.getString(R.string.lk_recover_user_not_activated_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true, resources.getString(R.string.lk_recover_user_not_activated_dialog_btn_yes_text), buttonClickListener);
		dialog.setNegativeButton(true, resources.getString(R.string.lk_recover_user_not_activated_dialog_btn_no_text), new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				dialog.dismiss();
			}
		});
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createUserNotActivatedDialog(Resources resources,
												   BaseDialog.BaseDialogButtonClickListener buttonClickListener,
												   BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = BaseDialog.createDialogWithVerticalButtons();
		dialog.setTitle(resources.getString(R.string.lk_recover_user_not_activated_dialog_title));
		dialog.setContentText(resources.getString(R.string.lk_recover_user_not_activated_dialog_text));
		dialog.setTitleDrawable(R.drawable.img_attention);
		// Single OK button bound directly to the caller's listener.
		dialog.setPositiveButton(true, "ОК", buttonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createWeWillDestroyAllYourDataDialog(Resources resources,
														   BaseDialog.BaseDialogButtonClickListener buttonClickListener,
														   BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = BaseDialog.createDialogWithVerticalButtons();
		dialog.setContentText(resources.getString(R.string.destroy_all_data));
		dialog.setTitle(resources.getString(R.string.information));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true, resources.getString(R.string.dialog_ok), buttonClickListener);
		// The negative button is switched off. Its listener is still supplied, but the button is
		// not offered.
		dialog.setNegativeButton(false, null, new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				dialog.dismiss();
			}
		});
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public SysInfoChangeUrlDialog createChangeUrlDialog(String v,
											BaseDialog.BaseDialogButtonClickListener buttonClickListenerPositive,
											BaseDialog.BaseDialogButtonClickListener buttonClickListenerNegative,
											BaseDialog.BaseDialogDismissListener dismissListener) {
		// v is handed to the dialog's companion builder. Everything after that is set through the
		// same setters as on a BaseDialog.
		SysInfoChangeUrlDialog dialog = SysInfoChangeUrlDialog.Companion.INSTANCE(v);
		// The URL entry form comes from dialog_change_url. Apply and Cancel both go to caller
		// listeners unchanged.
		dialog.setContentLayout(R.layout.dialog_change_url);
		dialog.setTitle("Введите URL");
		dialog.setPositiveButton(true, "Применить", buttonClickListenerPositive);
		dialog.setNegativeButton(true, "Отмена", buttonClickListenerNegative);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createSuccessfulChangeProfileDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.lk_profile_change_success_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_yes);
		dialog.setPositiveButton(true, "ОК", positiveButtonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}


	public BaseDialog createActivationSuccessDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.lk_activation_success_dialog_text));
		dialog.setTitleDrawable(R.drawable.img_yes);
		dialog.setPositiveButton(true, "ОК", positiveButtonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	/**
	 * Возвращает диалог включения GPS.
	 *
	 * @param resources Resources
	 * @return BaseDialog
	 */
	public BaseDialog createEnableGPSDialog(Resources resources,
											BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener,
											final BaseDialog.BaseDialogButtonClickListener negativeButtonListener,
											BaseDialog.BaseDialogCancelListener cancelListener,
											BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.enable_gps_description));
		dialog.setTitle(resources.getString(R.string.enable_gps_title));
		dialog.setTitleDrawable(R.drawable.img_gps);
		dialog.setPositiveButton(true, resources.getString(R.string.gps_settings), positiveButtonClickListener);
		// The negative handler calls the caller's listener first and dismisses afterwards, so the
		// listener still sees the dialog before it closes. negativeButtonListener must be
		// non-null.
		dialog.setNegativeButton(true, resources.getString(R.string.gps_settings_cancel), new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				negativeButtonListener.onClick(dialog);
				dialog.dismiss();
			}
		});
		// Cancelling by back press or an outside tap goes to cancelListener, kept apart from
		// button taps and from dismissListener.
		dialog.setCancelListener(cancelListener);
		// The negative label is drawn in main_color_g. The same color is applied in both other GPS
		// dialogs.
		dialog.setNegativeButtonTextColor(resources.getColor(R.color.main_color_g));
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	/**
	 * Возвращает диалог включения GPS в настройках.
	 *
	 * @param resources Resources
	 * @return BaseDialog
	 */
	public BaseDialog createEnableGPSInSettingsDialog(Resources resources,
													  BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener,
													  final BaseDialog.BaseDialogButtonClickListener negativeButtonListener,
													  BaseDialog.BaseDialogCancelListener cancelListener,
													  BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.enable_gps_in_settings_description));
		dialog.setTitle(resources.getString(R.string.enable_gps_title));
		dialog.setTitleDrawable(R.drawable.img_gps);
		dialog.setPositiveButton(true, resources.getString(R.string.gps_settings), positiveButtonClickListener);
		// Same wiring as createEnableGPSDialog. Only the description string differs.
		dialog.setNegativeButton(true, resources.getString(R.string.gps_settings_cancel), new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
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
	 * Возвращает диалог запроса разрешений на геолокацию.
	 *
	 * @param resources Resources
	 * @return BaseDialog
	 */
	public BaseDialog createGPSPermissionsDialog(Resources resources,
												 BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener,
												 final BaseDialog.BaseDialogButtonClickListener negativeButtonListener,
												 BaseDialog.BaseDialogCancelListener cancelListener,
												 BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.gps_permissions_description));
		dialog.setTitle(resources.getString(R.string.enable_gps_title));
		dialog.setTitleDrawable(R.drawable.img_gps);
		dialog.setPositiveButton(true, resources.getString(R.string.gps_perms), positiveButtonClickListener);
		// The negative button uses the gps_perms_never label and, as in the other GPS dialogs,
		// calls the caller's listener before dismissing.
		dialog.setNegativeButton(true, resources.getString(R.string.gps_perms_never), new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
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
	 * Возвращает диалог запроса разрешения на определение местоположения.
	 *
	 * @param resources Resources
	 * @return BaseDialog
	 */
	public BaseDialog createPermissionLocationDialog(Resources resources,
													 BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener,
													 BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.permission_location_dialog_text));
		dialog.setTitle(resources.getString(R.string.permission_location_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_gps);
		dialog.setPositiveButton(true, resources.getString(R.string.dialog_allow), positiveButtonClickListener);
		// Allow runs the caller's listener. Prohibit only dismisses, so a refusal reaches the
		// caller only through dismissListener.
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
	 * Returns rate dialog
	 *
	 * @param resources Resources
	 * @param buttonClickListener RateDialog.OnButtonClickListener
	 * @param dismissListener RateDialog.OnDismissListener
	 * @return RateDialog
	 */

	public RateDialog createRateDialog(CommandFactory commandFactory, Resources resources, RateDialog.OnButtonClickListener buttonClickListener, RateDialog.OnDismissListener dismissListener) {
		RateDialog dialog = new RateDialog();
		// The rate dialog gets the command factory injected before use. Its Yes and No labels
		// reuse the booking-cancel strings.
		dialog.setCommandFactory(commandFactory);
		dialog.setPositiveButton(true, resources.getString(R.string.booking_cancel_dialog_yes), buttonClickListener);

		// No only dismisses, so the caller learns of it through dismissListener alone.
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
	 * Reaquire seats dialog.
	 *
	 * @param resources Resources
	 * @return BaseDialog
	 */
	public BaseDialog createNoSeatsAfterRefreshErrorDialog(Resources resources,
														   int errMessage,
														   String buttonMultiTextPosative,
														   String buttonMultiTextNegative,
														   BaseDialog.BaseDialogButtonClickListener buttonClickListenerPositive,
														   BaseDialog.BaseDialogButtonClickListener buttonClickListenerNegative
														   ) {
		BaseDialog dialog = new BaseDialog();
		// No title is set. The message comes from the errMessage resource id, while both labels
		// and both listeners come from the caller as given.
		dialog.setContentText(resources.getString(errMessage));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setCancelable(true);


		dialog.setPositiveButton(true, buttonMultiTextPosative, buttonClickListenerPositive);
		dialog.setNegativeButton(true, buttonMultiTextNegative, buttonClickListenerNegative);

		return dialog;
	}



	public BaseDialog createReturnTicketsSuccessDialog(Resources resources,
													   BaseDialog.BaseDialogButtonClickListener buttonClickListenerYes,
													   BaseDialog.BaseDialogButtonClickListener buttonClickListenerNo,
													   BaseDialog.BaseDialogDismissListener dismissListener,
													   boolean isQrCheckPhoneContractRegistered) {
		// Passes an empty message, so the overload below falls back to the default title.
		return createReturnTicketsSuccessDialog(resources, buttonClickListenerYes, buttonClickListenerNo, dismissListener, isQrCheckPhoneContractRegistered, "");
	}

	public BaseDialog createReturnTicketsSuccessDialog(Resources resources,
													   BaseDialog.BaseDialogButtonClickListener buttonClickListenerYes,
													   BaseDialog.BaseDialogButtonClickListener buttonClickListenerNo,
													   BaseDialog.BaseDialogDismissListener dismissListener,
													   boolean isQrCheckPhoneContractRegistered,
													   String message) {
		new BaseDialog();
		BaseDialog dialog = BaseDialog.createDialogWithVerticalButtons();


		// TextUtils.isEmpty treats null and "" alike. For example, "" from the five-argument
		// overload selects return_tickets_success_text as the title.
		if (TextUtils.isEmpty(message)) {
			dialog.setTitle(resources.getString(R.string.return_tickets_success_text));
		} else {
			dialog.setTitle(message);
		};
		dialog.setContentText(resources.getString(R.string.ticket_return_succes_reminder));
		dialog.setTitleDrawable(R.drawable.img_yes);

		// When registered, there are two buttons: order details (Yes) and continue return (No).
		// Otherwise there is a single OK that runs buttonClickListenerYes, and
		// buttonClickListenerNo is never offered.
		if(isQrCheckPhoneContractRegistered){
			dialog.setPositiveButton(true,"Детали заказа", buttonClickListenerYes);
			dialog.setNegativeButton(true, "Продолжить возврат", buttonClickListenerNo);
		} else {
			dialog.setPositiveButton(true, "ОК", buttonClickListenerYes);
		}
		dialog.setDismissListener(dismissListener);

		return dialog;
	}


	public BaseDialog createTimeTypeChooserDialog(Resources resources,
													   BaseDialog.BaseDialogButtonClickListener buttonClickListenerYes,
													   BaseDialog.BaseDialogButtonClickListener buttonClickListenerNo,
													   BaseDialog.BaseDialogDismissListener dismissListener) {
		new BaseDialog();
		BaseDialog dialog =  BaseDialog.createDialogWithVerticalButtons();
		dialog.setContentText(resources.getString(R.string.preferences_time_type_dialog_text));
		dialog.setTitle(resources.getString(R.string.preferences_select_time_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setCancelable(true);
		// The positive button picks the mos time type and the negative the loc time type. Neither
		// is wrapped, so the caller's listeners decide whether the dialog closes.
		dialog.setPositiveButton(true, resources.getString(R.string.preferences_time_mos_title), buttonClickListenerYes);
		dialog.setNegativeButton(true, resources.getString(R.string.preferences_time_loc_title), buttonClickListenerNo);
		dialog.setDismissListener(dismissListener);

		return dialog;
	}

	public BaseDialog createTimeTypeChangedSuccessDialog(final Resources resources
														 ) {
		final BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.preferences_time_type_changed));
		dialog.setTitleDrawable(R.drawable.img_yes);

		dialog.setPositiveButton(true, "ОК", new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialogFragment) {
				dialogFragment.dismiss();
			}
		});
		// The dismiss listener is set to null, so closing this dialog notifies no one.
		dialog.setDismissListener(null);

		return dialog;
	}

	/**
	 * Reads the pending flag, defaulting to false when it was never written. A null context
	 * returns true.
	 */
	public boolean needToShowTimeTypeChangedSuccessDialogOnResume(Context context){
		if(context != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(DIALOG_FACTORY_PREFS, Context.MODE_PRIVATE);
			if(sharedPreferences != null) return sharedPreferences.getBoolean("TIME_TYPE_CHANGED_SUCCESS_NEED_TO_SHOW_ON_RESUME", false);
		}

		return true;
	}

	public void setNeedToShowTimeTypeChangedSuccessDialogOnResume(Context context, boolean value){
		if(context != null) {
			// A null context writes nothing. After apply() returns, the new value is already in
			// the in-memory preferences, so the next read sees it.
			SharedPreferences sharedPreferences = context.getSharedPreferences(DIALOG_FACTORY_PREFS, Context.MODE_PRIVATE);
			if (sharedPreferences != null) {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				if (editor != null) {
					editor.putBoolean("TIME_TYPE_CHANGED_SUCCESS_NEED_TO_SHOW_ON_RESUME", value).apply();
					editor.commit();
				}
			}
		}
	}

	/**
	 * needShowDialog is a Boolean that is unboxed in the test below, so it must be non-null. A
	 * fragment already registered under tag must be a BaseDialog, or the cast throws.
	 */
	public void showTimeTypeChangedSuccessDialog(Context context,
			Resources resources,
						  FragmentManager fragmentManager,
						  Boolean needShowDialog,
						  String tag,
						  boolean needToShowOnResume
						  ) {

		if (fragmentManager != null) {
			BaseDialog oldFragment = (BaseDialog) fragmentManager.findFragmentByTag(tag);
			// For example, needShowDialog false with an existing dialog and unsaved state
			// dismisses it. With saved state the dialog is left in place. The flag is left
			// unchanged either way.
			if (!needShowDialog) {
				// An existing dialog is dismissed only when fragmentManager.isStateSaved() returns false;
				// otherwise it is left in place.
				if (oldFragment != null && !fragmentManager.isStateSaved()) {
					oldFragment.dismiss();
				}

				return;
			} else {
				// Nothing happens when a dialog with this tag already exists, which keeps the same
				// dialog from being shown twice and leaves the flag unchanged.
				if (oldFragment == null) {
					BaseDialog newFragment = createTimeTypeChangedSuccessDialog(
							resources);
					// show() is attempted only while the FragmentManager state is not saved, since
					// committing a fragment after state is saved throws IllegalStateException.
					if (!fragmentManager.isStateSaved()) {
						if (newFragment != null) {
							if (!newFragment.isAdded()) {
								// The flag is cleared before show(), so a later resume does not
								// show the dialog again.
								setNeedToShowTimeTypeChangedSuccessDialogOnResume(context, false);
								newFragment.show(fragmentManager, tag);
							}
						}
					} else {
                        // With state saved, the dialog is not shown and needToShowOnResume is
                        // stored instead, for needToShowTimeTypeChangedSuccessDialogOnResume to
                        // read later.
                        setNeedToShowTimeTypeChangedSuccessDialogOnResume(context, needToShowOnResume);
                    }
				}
			}
		}
	}

	/**
	 * Возвращает диалог выбора дня поездки
	 * @param selectedDateIndex index of the selected date, set to 0 for first date
	 * @param dateList list of Date to be chosen from
	 */
	public DepartureDateFragment createDepartureDateDialog(int selectedDateIndex, Date [] dateList){
		// dateList must be non-null. Each Date becomes a DateTime at the same index, and a null
		// entry stays null, so both arrays keep the same length and positions.
		DateTime [] dateListDT = new DateTime[dateList.length];
		for (int i=0; i<dateList.length; i++){
			dateListDT[i] = dateList[i] == null ? null : new DateTime(dateList[i]);
		}
		// selectedDateIndex is passed on unchecked, so it must match a position in dateList.
		DepartureDateFragment newFragment = DepartureDateFragment.Companion.newInstance(selectedDateIndex, dateListDT);
		return newFragment;
	}

	/**
	 * Возвращает стандартный диалог согласия с Офертой (webview).
	 *
	 * @return FullScreenDialog
	 */
	public FullScreenDialog createTermsPDDialog(final View.OnClickListener onAcceptClickListener, FullScreenDialog.OnCancelListener onCancelListener, final boolean withAcceptBtn, final int scrollPosY) {

		// The layout dialog_content_terms must contain the webview, accept_terms_btn and divider
		// ids used in the bind listener.
		FullScreenDialog dialog = FullScreenDialog.newInstance(R.string.dialog_title_terms_agreement, R.layout.dialog_content_terms, true, true);
		dialog.setOnBindListener(new FullScreenDialog.OnBindListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public void onBind(View view) {
				// initializeWebView runs before loadUrl so that its client and settings apply to
				// the first load. scrollPosY is set on the WebView in the same bind call, right
				// after loading starts.
				initializeWebView((WebView) view.findViewById(R.id.webview));
				((WebView) view.findViewById(R.id.webview)).loadUrl("file:///android_asset/" + TERMS_ASSET_FILENAME);

				// The accept button runs the caller's listener and then dismisses the dialog
				// captured from the enclosing method, which the anonymous class can reference
				// because it is effectively final.
				view.findViewById(R.id.accept_terms_btn).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onAcceptClickListener.onClick(v);
						dialog.dismiss();
					}
				});

				// Without the accept button, both it and the divider are hidden. The click
				// listener stays attached but cannot be reached.
				if (!withAcceptBtn){
					view.findViewById(R.id.accept_terms_btn).setVisibility(View.GONE);
					view.findViewById(R.id.divider).setVisibility(View.GONE);
				}

				((WebView)view.findViewById(R.id.webview)).setScrollY(scrollPosY);
			}


		});
		dialog.setOnCancelListener(onCancelListener);
		return dialog;
	}

	/**
	 * Возвращает стандартный диалог согласия с Офертой (webview).
	 *
	 * @return FullScreenDialog
	 */

	public FullScreenDialog createTermsADDialog(final View.OnClickListener onAcceptClickListener, FullScreenDialog.OnCancelListener onCancelListener, final boolean withAcceptBtn, final int scrollPosY) {

		// Same flow as createTermsPDDialog, loading oferta_ad.html instead of oferta.html.
		FullScreenDialog dialog = FullScreenDialog.newInstance(R.string.dialog_title_terms_agreement, R.layout.dialog_content_terms, true, true);
		dialog.setOnBindListener(new FullScreenDialog.OnBindListener() {
			@Override
			public void onBind(View view) {

				initializeWebView((WebView) view.findViewById(R.id.webview));
				((WebView) view.findViewById(R.id.webview)).loadUrl("file:///android_asset/" + TERMS_AD_ASSET_FILENAME);

				view.findViewById(R.id.accept_terms_btn).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onAcceptClickListener.onClick(v);
						dialog.dismiss();
					}
				});

				if (!withAcceptBtn){
					view.findViewById(R.id.accept_terms_btn).setVisibility(View.GONE);
					view.findViewById(R.id.divider).setVisibility(View.GONE);
				}

				((WebView)view.findViewById(R.id.webview)).setScrollY(scrollPosY);
			}
		});
		dialog.setOnCancelListener(onCancelListener);
		return dialog;
	}


	public Intent createTermsPDADDialogIntent(String url, String resources) {
		// Same chooser pattern as the other intent builders. The parameter named resources is the
		// chooser title.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent = Intent.createChooser(intent, resources);

		return intent;
	}

	/**
	 * Возвращает диалог Помощи (webview).
	 *
	 * @return FullScreenDialog
	 */
	public FullScreenDialog createHelpDialog(final View.OnClickListener onAcceptClickListener, FullScreenDialog.OnCancelListener onCancelListener, final boolean withAcceptBtn) {

		// This variant uses the dialog_content_help layout with the id webview, and loads the help
		// page at once without an anchor or delay.
		FullScreenDialog dialog = FullScreenDialog.newInstance(R.string.dialog_title_help, R.layout.dialog_content_help, true, true);
		dialog.setOnBindListener(new FullScreenDialog.OnBindListener() {
			@Override
			public void onBind(View view) {

				initializeWebView((WebView) view.findViewById(R.id.webview));
				((WebView) view.findViewById(R.id.webview)).loadUrl("file:///android_asset/" + HELP_ASSET_FILENAME);
			}
		});
		dialog.setOnCancelListener(onCancelListener);
		return dialog;
	}

	/**
	 * Возвращает диалог-предупреждение о раздельном возврате билетов.
	 *
	 * @param resources Resources
	 * @return BaseDialog
	 */
	public BaseDialog createTicketReturnSeparatelyAlertDialog(Resources resources, final BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		// No title is set. Only the content text and the attention icon are shown, with one OK
		// button that dismisses.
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
	 * Returns standard payment cancel dialog.
	 *
	 * @param resources Resources
	 * @param dismissListener BaseDialogDismissListener
	 * @return BaseDialog
	 */
	public BaseDialog createPaymentCancelDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.payment_cancel_dialog_text));
		dialog.setTitle(resources.getString(R.string.payment_cancel_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		// The positive button is switched off. The only button is the negative one, which just
		// dismisses.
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
	 * Returns transaction info error dialog.
	 *
	 * @param resources Resources
	 * @param dismissListener BaseDialogDismissListener
	 * @return BaseDialog
	 */
	public BaseDialog createTransactionInfoErrorDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.transaction_info_error_dialog_text));
		dialog.setTitle(resources.getString(R.string.transaction_info_error_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		// Same shape as the payment cancel dialog: the positive button is off and the close button
		// dismisses.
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
	 * Returns payment timeout dialog.
	 *
	 * @param resources Resources
	 * @param positiveButtonClickListener BaseDialogButtonClickListener
	 * @param negativeButtonClickListener BaseDialogButtonClickListener
	 * @return BaseDialog
	 */
	public BaseDialog createTransactionInfoTimeoutDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener, BaseDialog.BaseDialogButtonClickListener negativeButtonClickListener, final BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.transaction_info_timeout_dialog_text));
		dialog.setTitle(resources.getString(R.string.transaction_info_timeout_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		// Both buttons go straight to caller listeners, and this method dismisses on neither tap.
		dialog.setPositiveButton(true, resources.getString(R.string.transaction_info_timeout_dialog_ok_text), positiveButtonClickListener);
		dialog.setNegativeButton(true, resources.getString(R.string.transaction_info_timeout_dialog_cancel_text), negativeButtonClickListener);
		dialog.setDismissListener(dismissListener);

		return dialog;
	}

	/**
	 * Returns unsuccessful payment dialog.
	 *
	 * @param resources Resources
	 * @param positiveButtonClickListener BaseDialogButtonClickListener
	 * @return BaseDialog
	 */
	public BaseDialog createUnsuccessPaymentDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.unsuccess_payment_dialog_title));
		dialog.setContentText(resources.getString(R.string.unsuccess_payment_dialog_content));
		dialog.setTitleDrawable(R.drawable.img_attention);
		// The single button carries a fixed label and the caller's listener. No dismiss listener
		// is registered.
		dialog.setPositiveButton(true, "Продолжить", positiveButtonClickListener);

		return dialog;
	}


	/**
	 * Returns price details dialog for booking.
	 *
	 * @param resources Resources
	 * @param bookingConfirmationViewModel BookingConfirmationViewModel
	 * @param bookingConfirmationPriceModel BookingConfirmationPriceModel
	 * @return PriceDetailsDialog
	 */
	public PriceDetailsDialog createPriceDetailsDialogForBooking(Resources resources, BookingConfirmationViewModel bookingConfirmationViewModel, BookingConfirmationPriceModel bookingConfirmationPriceModel) {
		final PriceDetailsDialog dialog = new PriceDetailsDialog();
		dialog.setTitleDrawable(R.drawable.img_summary);
		dialog.setPositiveButtonLinkTextColor();
		dialog.setPositiveButton(true, resources.getString(R.string.dialog_close), new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				dialog.dismiss();
			}
		});

		// One ticket list is collected per trip. The three amount models stay null unless trips
		// exist.
		List<List<TicketViewModel>> priceDetailsDialogTicketList = new ArrayList<List<TicketViewModel>>();
		ServiceAmountsModel priceDetailsDialogOrderAmounts = null;
		ServiceAmountsModel priceDetailsDialogThereAmount = null;
		ServiceAmountsModel priceDetailsDialogBackAmount = null;

		// A null booking model or a null trip list skips the loop, so an empty list and three null
		// amounts are passed on.
		if((bookingConfirmationViewModel != null) && (bookingConfirmationViewModel.getTripDetailsViewModelList() != null)){

			for(BookingConfirmationTripDetailsViewModel bookingConfirmationTripDetailsViewModelList: bookingConfirmationViewModel.getTripDetailsViewModelList()) {

				// indexOf returns the first element equal to the current one, so the branch
				// depends on equals. The first trip sets the there amounts. Every later trip sets
				// the back amounts. bookingConfirmationPriceModel must be non-null once the list
				// has entries.
				if(bookingConfirmationViewModel.getTripDetailsViewModelList().indexOf(bookingConfirmationTripDetailsViewModelList) == 0){
					priceDetailsDialogTicketList.add(bookingConfirmationTripDetailsViewModelList.getTickets());
					priceDetailsDialogOrderAmounts = bookingConfirmationPriceModel.getOrderAmounts();
					priceDetailsDialogThereAmount = bookingConfirmationPriceModel.getThereAmounts();

				} else {

					// For example, with trips [T0, T1] the list becomes [T0 tickets, T1 tickets],
					// with order and there amounts from T0's pass and back amounts from T1's. With
					// a single trip the back amounts stay null.
					priceDetailsDialogTicketList.add(bookingConfirmationTripDetailsViewModelList.getTickets());
					priceDetailsDialogOrderAmounts = bookingConfirmationPriceModel.getOrderAmounts();
					priceDetailsDialogBackAmount = bookingConfirmationPriceModel.getBackAmounts();
				}
			}

		}

		// The four collected values are handed over in one call, and the dialog builds its price
		// rows from them.
		dialog.setPriceDetailsAmountsForBooking(priceDetailsDialogTicketList, priceDetailsDialogOrderAmounts, priceDetailsDialogThereAmount, priceDetailsDialogBackAmount);

		return dialog;
	}

	/**
	 * Returns standard dialog.
	 *
	 * @param resources Resources
	 * @param tickets List<TicketViewModel>
	 * @param order TicketOrderViewModel
	 * @return PriceDetailsDialog
	 */
	public PriceDetailsDialog createPriceDetailsDialogForOrderDetails(Resources resources, List<TicketViewModel> tickets, TicketOrderViewModel order, boolean showStar) {
		final PriceDetailsDialog dialog = new PriceDetailsDialog();
		dialog.setTitleDrawable(R.drawable.img_summary);
		dialog.setShowStar(showStar);
		dialog.setPositiveButtonLinkTextColor();
		dialog.setPositiveButton(true, resources.getString(R.string.dialog_close), new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				dialog.dismiss();
			}
		});

		// Amounts are set only for a non-empty ticket list. In that case order must be non-null,
		// and order.amounts is passed as both order and there amounts, with back amounts null.
		if (tickets != null && tickets.size() > 0) {
			dialog.setPriceDetailsAmountsForOrderDetails(tickets, order.amounts, order.amounts, null);
		}

		return dialog;
	}

	/**
	 * Returns standard dialog.
	 *
	 * @param resources Resources
	 * @param tickets List<TicketViewModel>
	 * @param order TicketOrderViewModel
	 * @param refundAmount RefundAmount
	 * @return PriceDetailsDialog
	 */
	public PriceDetailsDialog createPriceDetailsDialogForTicketReturn(Resources resources, List<TicketViewModel> tickets, TicketOrderViewModel order, boolean showStar, RefundAmount refundAmount) {
		final PriceDetailsDialog dialog = new PriceDetailsDialog();
		dialog.setTitleDrawable(R.drawable.img_summary);
		dialog.setShowStar(showStar);
		dialog.setPositiveButtonLinkTextColor();
		dialog.setPositiveButton(true, resources.getString(R.string.dialog_close), new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				dialog.dismiss();
			}
		});

		if (tickets != null && tickets.size() > 0) {
			// Return details are built from the tickets and refundAmount together, and only when
			// there are tickets.
			dialog.addPriceDetails(tickets, refundAmount);
		}
		// The promo code is set on its own, whether or not tickets were given.
		if(order != null && order.getPromoCode() != null){
			dialog.setPromoCode(order.getPromoCode());
		}



		return dialog;
	}

	/**
	 * Returns agreement error dialog.
	 *
	 * @param resources Resources
	 * @param dismissListener BaseDialogDismissListener
	 * @return BaseDialog
	 */
	public BaseDialog createNeedAgreementErrorDialog(Resources resources,
													 BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.passengers_agreement_error_dialog_title));
		// Same title as the registration variant below. Only the content text differs.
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
	 * Returns registration agreement error dialog.
	 *
	 * @param resources Resources
	 * @param dismissListener BaseDialogDismissListener
	 * @return BaseDialog
	 */
	public BaseDialog createNeedAgreementRegistrationErrorDialog(Resources resources,
																 BaseDialog.BaseDialogDismissListener dismissListener) {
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
	 * Returns passengers count dialog.
	 *
	 * @param resources Resources
	 * @param buttonClickListener called when the passengers count is selected
	 * @param dismissListener BaseDialogDismissListener
	 * @return PassengersCountDialog
	 */
	public PassengersCountDialog createPassengersDialog(Resources resources, final BaseDialog.BaseDialogButtonClickListener buttonClickListener, final BaseDialog.BaseDialogDismissListener dismissListener) {
		final PassengersCountDialog dialog = new PassengersCountDialog();
		// The Kotlin Function1 field is adapted to the caller's dismissListener, which must be
		// non-null.
		dialog.dismissListener = new Function1<DialogFragment, Unit>() {
			@Override
			public Unit invoke(DialogFragment dialogFragment) {
				dismissListener.onDismiss(dialogFragment);
				return null;
			}
		};
		// The three Integer arguments are dropped. buttonClickListener receives only the dialog.
		dialog.passengersCountSelectedListener = new Function3<Integer, Integer, Integer, Unit>() {
			@Override
			public Unit invoke(Integer a, Integer k, Integer i) {
				buttonClickListener.onClick(dialog);
				return null;
			}
		};

		return dialog;
	}

	/**
	 * Returns new loyality card dialog.
	 *
	 * @param resources Resources
	 * @return AddLoyalityCardDialog
	 */
	public AddLoyalityCardDialog createNewLoyalityCardDialog(Resources resources) {
		AddLoyalityCardDialog dialog = new AddLoyalityCardDialog();
		return dialog;
	}

	public SelectLoyalityTypeDialog createSelectLoyalityTypeDialog(Resources resources) {
		SelectLoyalityTypeDialog dialog = new SelectLoyalityTypeDialog();
		return dialog;
	}

	/**
	 * The callback, the origin flag and the station list are set on the fragment before it is
	 * returned.
	 */
	public StationAdjustmentDialogFragment createStationAdjustmentDialog(StationAdjustmentDialogFragment.Callback callback, boolean isOriginStationAdjustment, List<StationModel> stations, Resources resources) {
		StationAdjustmentDialogFragment newFragment = new StationAdjustmentDialogFragment();
		newFragment.setCallback(callback);
		newFragment.setIsOriginStationAdjustment(isOriginStationAdjustment);
		newFragment.setStations(stations);
		// The title depends on the origin flag: true selects the departure title and false the
		// arrival title.
		String title = isOriginStationAdjustment
				? resources.getString(R.string.adjustment_station_dialog_title_departure)
				: resources.getString(R.string.adjustment_station_dialog_title_arrival);
		newFragment.setTitle(title);
		// STYLE_NO_TITLE with theme 0 keeps the default theme for that style and drops the
		// platform title bar.
		newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

		return newFragment;
	}

	public BaseDialog createLoyalityCardTypeErrorDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.loyality_card_type_error));
		dialog.setTitle(resources.getString(R.string.loyality_type_error_dialog_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		// OK only dismisses, and dismissListener hears the close.
		dialog.setPositiveButton(true, "Ok", new BaseDialog.BaseDialogButtonClickListener() {
			@Override
			public void onClick(DialogFragment dialog) {
				dialog.dismiss();
			}
		});
		dialog.setDismissListener(dismissListener);

		return dialog;
	}

	public BaseDialog createLoyalityCardMilitaryWarningDialog(Resources resources,
															  BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener,
															  BaseDialog.BaseDialogButtonClickListener negativeButtonClickListener,
															  BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setContentText(resources.getString(R.string.loyality_card_military_warning));
		dialog.setTitle(resources.getString(R.string.loyality_card_military_warning_title));
		dialog.setTitleDrawable(R.drawable.img_attention);
		// Both answers go to caller listeners unchanged. This method does not dismiss on either
		// tap.
		dialog.setPositiveButton(true, resources.getString(R.string.loyality_card_military_warning_yes), positiveButtonClickListener);
		dialog.setNegativeButton(true, resources.getString(R.string.loyality_card_military_warning_no), negativeButtonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	/**
	 * Returns dialog selecting adult or children document type.
	 *
	 * @param resources Resources
	 * @return SelectDocumentTypeDialog
	 */
	public SelectDocumentTypeDialog createSelectDocumentTypeDialog(Resources resources) {
		SelectDocumentTypeDialog selectDialog = new SelectDocumentTypeDialog();
		return selectDialog;
	}

	public BaseDialog createShowReturnTicketInfoDialog(Resources resources, BaseDialog.BaseDialogButtonClickListener positiveButtonClickListener, BaseDialog.BaseDialogDismissListener dismissListener, int msgId) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.warning));
		// The content comes from the caller's msgId string resource, under the shared warning
		// title.
		dialog.setContentText(resources.getString(msgId));
		dialog.setTitleDrawable(R.drawable.img_attention);
		dialog.setPositiveButton(true, "ОК", positiveButtonClickListener);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}

	public BaseDialog createShowNonRefundableSeatsInfoDialog(Resources resources, BaseDialog.BaseDialogDismissListener dismissListener) {
		BaseDialog dialog = new BaseDialog();
		dialog.setTitle(resources.getString(R.string.select_seat_nonrefund_dialog_title));
		dialog.setContentText(resources.getString(R.string.select_seat_nonrefund_dialog_text));
		// The method reference fits because the button listener's single method takes the
		// DialogFragment, so OK just dismisses.
		dialog.setPositiveButton(true, "ОК", DialogFragment::dismiss);
		dialog.setDismissListener(dismissListener);
		return dialog;
	}
}
