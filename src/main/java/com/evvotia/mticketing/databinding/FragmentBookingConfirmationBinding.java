/*
 * Builds a typed holder for every view in the fragment_booking_confirmation layout, whose root is
 * a CoordinatorLayout. inflate creates the layout without attaching it, optionally adds it to the
 * given parent, and passes the root to bind. bind resolves 42 descendant views by id in a fixed
 * sequence. It also uses the root itself as rlMain and wraps the toolbar child in a nested
 * ToolbarWithTimerBinding. The first absent id ends the search and is reported by resource name in
 * a NullPointerException, so a returned object is fully populated and its final fields can be read
 * without null checks.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.RubleView;

import androidx.viewbinding.ViewBindings;

public final class FragmentBookingConfirmationBinding {
  /**
   * The layout root; the same object is exposed again as rlMain and through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bookingConfirmationContacts;

  @NonNull
  public final TextView bookingConfirmationContactsCaption;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view at this id must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView bookingConfirmationContactsEmail;

  @NonNull
  public final TextView bookingConfirmationContactsEmailCaption;

  @NonNull
  public final TextView bookingConfirmationContactsPhone;

  @NonNull
  public final TextView bookingConfirmationContactsPhoneCaption;

  @NonNull
  public final TextView bookingConfirmationDiscountSum;

  @NonNull
  public final TextView bookingConfirmationDot;

  @NonNull
  public final ConstraintLayout bookingConfirmationPrice;

  @NonNull
  public final FrameLayout bookingConfirmationPriceBottom;

  @NonNull
  public final ImageView bookingConfirmationPriceInfo;

  @NonNull
  public final EditText bookingConfirmationPromo;

  @NonNull
  public final TextView bookingConfirmationPromoActionsDescription;

  @NonNull
  public final TextView bookingConfirmationPromoApply;

  @NonNull
  public final TextView bookingConfirmationPromoHintError;

  @NonNull
  public final ConstraintLayout bookingConfirmationPromoInput;

  @NonNull
  public final ImageView bookingConfirmationPromocodeSuccess;

  @NonNull
  public final TextView bookingConfirmationTotalPrice;

  @NonNull
  public final Button btnCardPayment;

  @NonNull
  public final ConstraintLayout clbookingConfirmationTotalPrice;

  /**
   * Resolved from R.id.container as a NestedScrollView; any other widget class at that id makes
   * bind throw a ClassCastException at the assignment.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout flHeader;

  @NonNull
  public final LinearLayout llAlphaProgress;

  @NonNull
  public final LinearLayout llGrantedRefundContainer;

  @NonNull
  public final LinearLayout llInsuranceContainer;

  @NonNull
  public final LinearLayout llPaymentContainer;

  @NonNull
  public final LinearLayout llSBPPayPayment;

  @NonNull
  public final LinearLayout llTicketMdl;

  @NonNull
  public final TextView priceBeforePromo;

  @NonNull
  public final ProgressBar progress;

  /**
   * Not looked up by id: bind assigns the root view here, so rlMain and getRoot() are the same
   * object in every instance.
   */
  @NonNull
  public final CoordinatorLayout rlMain;

  /**
   * RubleView is the app's own view class, so the layout must declare that class, or a subclass,
   * at R.id.rub.
   */
  @NonNull
  public final RubleView rub;

  @NonNull
  public final RecyclerView rvBookingConfirmationPassengers;

  @NonNull
  public final RecyclerView rvBookingConfirmationTripDetails;

  @NonNull
  public final RecyclerView rvInsuranceList;

  /**
   * Holds a nested binding object rather than a View; its contents come from
   * ToolbarWithTimerBinding.bind applied to the child found at R.id.toolbar.
   */
  @NonNull
  public final ToolbarWithTimerBinding toolbar;

  @NonNull
  public final TextView tvBookingConfirmationCaptionPassengers;

  @NonNull
  public final TextView tvBookingConfirmationCaptionPrice;

  @NonNull
  public final TextView tvBookingConfirmationCaptionTripDetails;

  @NonNull
  public final TextView tvBookingPaymentAgreement;

  @NonNull
  public final TextView tvLocalTimeCaption;

  @NonNull
  public final TextView tvRZDInfo;

  @NonNull
  public final TextView tvSBPText;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. The 43
   * view arguments are positional and many share the TextView type, so two swapped arguments here,
   * or in the call inside bind, would still compile.
   */
  private FragmentBookingConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bookingConfirmationContacts,
      @NonNull TextView bookingConfirmationContactsCaption,
      @NonNull AppCompatTextView bookingConfirmationContactsEmail,
      @NonNull TextView bookingConfirmationContactsEmailCaption,
      @NonNull TextView bookingConfirmationContactsPhone,
      @NonNull TextView bookingConfirmationContactsPhoneCaption,
      @NonNull TextView bookingConfirmationDiscountSum, @NonNull TextView bookingConfirmationDot,
      @NonNull ConstraintLayout bookingConfirmationPrice,
      @NonNull FrameLayout bookingConfirmationPriceBottom,
      @NonNull ImageView bookingConfirmationPriceInfo, @NonNull EditText bookingConfirmationPromo,
      @NonNull TextView bookingConfirmationPromoActionsDescription,
      @NonNull TextView bookingConfirmationPromoApply,
      @NonNull TextView bookingConfirmationPromoHintError,
      @NonNull ConstraintLayout bookingConfirmationPromoInput,
      @NonNull ImageView bookingConfirmationPromocodeSuccess,
      @NonNull TextView bookingConfirmationTotalPrice, @NonNull Button btnCardPayment,
      @NonNull ConstraintLayout clbookingConfirmationTotalPrice,
      @NonNull NestedScrollView container, @NonNull LinearLayout flHeader,
      @NonNull LinearLayout llAlphaProgress, @NonNull LinearLayout llGrantedRefundContainer,
      @NonNull LinearLayout llInsuranceContainer, @NonNull LinearLayout llPaymentContainer,
      @NonNull LinearLayout llSBPPayPayment, @NonNull LinearLayout llTicketMdl,
      @NonNull TextView priceBeforePromo, @NonNull ProgressBar progress,
      @NonNull CoordinatorLayout rlMain, @NonNull RubleView rub,
      @NonNull RecyclerView rvBookingConfirmationPassengers,
      @NonNull RecyclerView rvBookingConfirmationTripDetails,
      @NonNull RecyclerView rvInsuranceList, @NonNull ToolbarWithTimerBinding toolbar,
      @NonNull TextView tvBookingConfirmationCaptionPassengers,
      @NonNull TextView tvBookingConfirmationCaptionPrice,
      @NonNull TextView tvBookingConfirmationCaptionTripDetails,
      @NonNull TextView tvBookingPaymentAgreement, @NonNull TextView tvLocalTimeCaption,
      @NonNull TextView tvRZDInfo, @NonNull TextView tvSBPText) {
    // Plain field copies with no checks; the non-null guarantee comes entirely from the lookups in
    // bind.
    this.rootView = rootView;
    this.bookingConfirmationContacts = bookingConfirmationContacts;
    this.bookingConfirmationContactsCaption = bookingConfirmationContactsCaption;
    this.bookingConfirmationContactsEmail = bookingConfirmationContactsEmail;
    this.bookingConfirmationContactsEmailCaption = bookingConfirmationContactsEmailCaption;
    this.bookingConfirmationContactsPhone = bookingConfirmationContactsPhone;
    this.bookingConfirmationContactsPhoneCaption = bookingConfirmationContactsPhoneCaption;
    this.bookingConfirmationDiscountSum = bookingConfirmationDiscountSum;
    this.bookingConfirmationDot = bookingConfirmationDot;
    this.bookingConfirmationPrice = bookingConfirmationPrice;
    this.bookingConfirmationPriceBottom = bookingConfirmationPriceBottom;
    this.bookingConfirmationPriceInfo = bookingConfirmationPriceInfo;
    this.bookingConfirmationPromo = bookingConfirmationPromo;
    this.bookingConfirmationPromoActionsDescription = bookingConfirmationPromoActionsDescription;
    this.bookingConfirmationPromoApply = bookingConfirmationPromoApply;
    this.bookingConfirmationPromoHintError = bookingConfirmationPromoHintError;
    this.bookingConfirmationPromoInput = bookingConfirmationPromoInput;
    this.bookingConfirmationPromocodeSuccess = bookingConfirmationPromocodeSuccess;
    this.bookingConfirmationTotalPrice = bookingConfirmationTotalPrice;
    this.btnCardPayment = btnCardPayment;
    this.clbookingConfirmationTotalPrice = clbookingConfirmationTotalPrice;
    this.container = container;
    this.flHeader = flHeader;
    this.llAlphaProgress = llAlphaProgress;
    this.llGrantedRefundContainer = llGrantedRefundContainer;
    this.llInsuranceContainer = llInsuranceContainer;
    this.llPaymentContainer = llPaymentContainer;
    this.llSBPPayPayment = llSBPPayPayment;
    this.llTicketMdl = llTicketMdl;
    this.priceBeforePromo = priceBeforePromo;
    this.progress = progress;
    this.rlMain = rlMain;
    this.rub = rub;
    this.rvBookingConfirmationPassengers = rvBookingConfirmationPassengers;
    this.rvBookingConfirmationTripDetails = rvBookingConfirmationTripDetails;
    this.rvInsuranceList = rvInsuranceList;
    this.toolbar = toolbar;
    this.tvBookingConfirmationCaptionPassengers = tvBookingConfirmationCaptionPassengers;
    this.tvBookingConfirmationCaptionPrice = tvBookingConfirmationCaptionPrice;
    this.tvBookingConfirmationCaptionTripDetails = tvBookingConfirmationCaptionTripDetails;
    this.tvBookingPaymentAgreement = tvBookingPaymentAgreement;
    this.tvLocalTimeCaption = tvLocalTimeCaption;
    this.tvRZDInfo = tvRZDInfo;
    this.tvSBPText = tvSBPText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labelled block, while full success returns from
    // inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.booking_confirmation_contacts;
      // findChildViewById is generic, so each result is cast to the declared local type at the
      // assignment. A view of the wrong class at an id therefore throws ClassCastException there
      // and never reaches the missing-view path.
      ConstraintLayout bookingConfirmationContacts = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_contacts);
      if (bookingConfirmationContacts == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_contacts_caption;
      TextView bookingConfirmationContactsCaption = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_contacts_caption);
      if (bookingConfirmationContactsCaption == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_contacts_email;
      // The one AppCompatTextView lookup: a plain TextView at this id would pass the null check
      // but fail the type cast.
      AppCompatTextView bookingConfirmationContactsEmail = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_contacts_email);
      if (bookingConfirmationContactsEmail == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_contacts_email_caption;
      TextView bookingConfirmationContactsEmailCaption = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_contacts_email_caption);
      if (bookingConfirmationContactsEmailCaption == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_contacts_phone;
      TextView bookingConfirmationContactsPhone = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_contacts_phone);
      if (bookingConfirmationContactsPhone == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_contacts_phone_caption;
      TextView bookingConfirmationContactsPhoneCaption = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_contacts_phone_caption);
      if (bookingConfirmationContactsPhoneCaption == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_discount_sum;
      TextView bookingConfirmationDiscountSum = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_discount_sum);
      if (bookingConfirmationDiscountSum == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_dot;
      TextView bookingConfirmationDot = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_dot);
      if (bookingConfirmationDot == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_price;
      ConstraintLayout bookingConfirmationPrice = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_price);
      if (bookingConfirmationPrice == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_price_bottom;
      // Declared as a FrameLayout, unlike the ConstraintLayout price group looked up just before
      // it; each local type must match its layout element.
      FrameLayout bookingConfirmationPriceBottom = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_price_bottom);
      if (bookingConfirmationPriceBottom == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_price_info;
      ImageView bookingConfirmationPriceInfo = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_price_info);
      if (bookingConfirmationPriceInfo == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_promo;
      // The one EditText among the lookups; the other promo-related views are TextViews,
      // ConstraintLayouts or ImageViews.
      EditText bookingConfirmationPromo = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_promo);
      if (bookingConfirmationPromo == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_promo_actions_description;
      TextView bookingConfirmationPromoActionsDescription = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_promo_actions_description);
      if (bookingConfirmationPromoActionsDescription == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_promo_apply;
      TextView bookingConfirmationPromoApply = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_promo_apply);
      if (bookingConfirmationPromoApply == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_promo_hint_error;
      TextView bookingConfirmationPromoHintError = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_promo_hint_error);
      if (bookingConfirmationPromoHintError == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_promo_input;
      ConstraintLayout bookingConfirmationPromoInput = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_promo_input);
      if (bookingConfirmationPromoInput == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_promocode_success;
      ImageView bookingConfirmationPromocodeSuccess = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_promocode_success);
      if (bookingConfirmationPromocodeSuccess == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_total_price;
      TextView bookingConfirmationTotalPrice = ViewBindings.findChildViewById(rootView, R.id.booking_confirmation_total_price);
      if (bookingConfirmationTotalPrice == null) {
        break missingId;
      }

      id = R.id.btnCardPayment;
      // R.id constants are shared across the app's layouts. If this id exists in another layout
      // but not in this one, the code still compiles, and the failure appears only here when bind
      // runs.
      Button btnCardPayment = ViewBindings.findChildViewById(rootView, R.id.btnCardPayment);
      if (btnCardPayment == null) {
        break missingId;
      }

      id = R.id.clbooking_confirmation_total_price;
      ConstraintLayout clbookingConfirmationTotalPrice = ViewBindings.findChildViewById(rootView, R.id.clbooking_confirmation_total_price);
      if (clbookingConfirmationTotalPrice == null) {
        break missingId;
      }

      id = R.id.container;
      // Searched only below rootView, like every lookup here, so a view with this id elsewhere in
      // the window is not found.
      NestedScrollView container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.flHeader;
      LinearLayout flHeader = ViewBindings.findChildViewById(rootView, R.id.flHeader);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.llAlphaProgress;
      LinearLayout llAlphaProgress = ViewBindings.findChildViewById(rootView, R.id.llAlphaProgress);
      if (llAlphaProgress == null) {
        break missingId;
      }

      id = R.id.llGrantedRefundContainer;
      LinearLayout llGrantedRefundContainer = ViewBindings.findChildViewById(rootView, R.id.llGrantedRefundContainer);
      if (llGrantedRefundContainer == null) {
        break missingId;
      }

      id = R.id.llInsuranceContainer;
      LinearLayout llInsuranceContainer = ViewBindings.findChildViewById(rootView, R.id.llInsuranceContainer);
      if (llInsuranceContainer == null) {
        break missingId;
      }

      id = R.id.llPaymentContainer;
      LinearLayout llPaymentContainer = ViewBindings.findChildViewById(rootView, R.id.llPaymentContainer);
      if (llPaymentContainer == null) {
        break missingId;
      }

      id = R.id.llSBPPayPayment;
      LinearLayout llSBPPayPayment = ViewBindings.findChildViewById(rootView, R.id.llSBPPayPayment);
      if (llSBPPayPayment == null) {
        break missingId;
      }

      id = R.id.llTicketMdl;
      LinearLayout llTicketMdl = ViewBindings.findChildViewById(rootView, R.id.llTicketMdl);
      if (llTicketMdl == null) {
        break missingId;
      }

      id = R.id.price_before_promo;
      TextView priceBeforePromo = ViewBindings.findChildViewById(rootView, R.id.price_before_promo);
      if (priceBeforePromo == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is the 30th lookup; all lookups up to here run before the root cast below.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself becomes rlMain. Because this cast runs
      // after 30 lookups, a root that is not a CoordinatorLayout is detected only once they pass,
      // and it fails with ClassCastException rather than the missing-view message.
      CoordinatorLayout rlMain = (CoordinatorLayout) rootView;

      id = R.id.rub;
      // Lookups resume after the root cast, and id is set again before each one so the error path
      // names the right view.
      RubleView rub = ViewBindings.findChildViewById(rootView, R.id.rub);
      if (rub == null) {
        break missingId;
      }

      id = R.id.rvBookingConfirmationPassengers;
      // The three RecyclerViews are only located here; bind sets no adapter or layout manager on
      // them.
      RecyclerView rvBookingConfirmationPassengers = ViewBindings.findChildViewById(rootView, R.id.rvBookingConfirmationPassengers);
      if (rvBookingConfirmationPassengers == null) {
        break missingId;
      }

      id = R.id.rvBookingConfirmationTripDetails;
      RecyclerView rvBookingConfirmationTripDetails = ViewBindings.findChildViewById(rootView, R.id.rvBookingConfirmationTripDetails);
      if (rvBookingConfirmationTripDetails == null) {
        break missingId;
      }

      id = R.id.rvInsuranceList;
      RecyclerView rvInsuranceList = ViewBindings.findChildViewById(rootView, R.id.rvInsuranceList);
      if (rvInsuranceList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, because its typed fields come from a separate binding rather than
      // from this class.
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Delegates to ToolbarWithTimerBinding.bind for the toolbar subtree. Any exception thrown
      // there leaves this method directly, without reaching the missing-view message below.
      ToolbarWithTimerBinding binding_toolbar = ToolbarWithTimerBinding.bind(toolbar);

      id = R.id.tvBookingConfirmationCaptionPassengers;
      TextView tvBookingConfirmationCaptionPassengers = ViewBindings.findChildViewById(rootView, R.id.tvBookingConfirmationCaptionPassengers);
      if (tvBookingConfirmationCaptionPassengers == null) {
        break missingId;
      }

      id = R.id.tvBookingConfirmationCaptionPrice;
      TextView tvBookingConfirmationCaptionPrice = ViewBindings.findChildViewById(rootView, R.id.tvBookingConfirmationCaptionPrice);
      if (tvBookingConfirmationCaptionPrice == null) {
        break missingId;
      }

      id = R.id.tvBookingConfirmationCaptionTripDetails;
      TextView tvBookingConfirmationCaptionTripDetails = ViewBindings.findChildViewById(rootView, R.id.tvBookingConfirmationCaptionTripDetails);
      if (tvBookingConfirmationCaptionTripDetails == null) {
        break missingId;
      }

      id = R.id.tvBookingPaymentAgreement;
      TextView tvBookingPaymentAgreement = ViewBindings.findChildViewById(rootView, R.id.tvBookingPaymentAgreement);
      if (tvBookingPaymentAgreement == null) {
        break missingId;
      }

      id = R.id.tvLocalTimeCaption;
      TextView tvLocalTimeCaption = ViewBindings.findChildViewById(rootView, R.id.tvLocalTimeCaption);
      if (tvLocalTimeCaption == null) {
        break missingId;
      }

      id = R.id.tvRZDInfo;
      TextView tvRZDInfo = ViewBindings.findChildViewById(rootView, R.id.tvRZDInfo);
      if (tvRZDInfo == null) {
        break missingId;
      }

      id = R.id.tvSBPText;
      // Last lookup; the binding is built only when this one is also non-null.
      TextView tvSBPText = ViewBindings.findChildViewById(rootView, R.id.tvSBPText);
      if (tvSBPText == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one made for rlMain and cannot fail by now, so
      // rootView and rlMain refer to one object.
      return new FragmentBookingConfirmationBinding((CoordinatorLayout) rootView,
          bookingConfirmationContacts, bookingConfirmationContactsCaption,
          bookingConfirmationContactsEmail, bookingConfirmationContactsEmailCaption,
          bookingConfirmationContactsPhone, bookingConfirmationContactsPhoneCaption,
          bookingConfirmationDiscountSum, bookingConfirmationDot, bookingConfirmationPrice,
          bookingConfirmationPriceBottom, bookingConfirmationPriceInfo, bookingConfirmationPromo,
          bookingConfirmationPromoActionsDescription, bookingConfirmationPromoApply,
          bookingConfirmationPromoHintError, bookingConfirmationPromoInput,
          bookingConfirmationPromocodeSuccess, bookingConfirmationTotalPrice, btnCardPayment,
          clbookingConfirmationTotalPrice, container, flHeader, llAlphaProgress,
          llGrantedRefundContainer, llInsuranceContainer, llPaymentContainer, llSBPPayPayment,
          llTicketMdl, priceBeforePromo, progress, rlMain, rub, rvBookingConfirmationPassengers,
          rvBookingConfirmationTripDetails, rvInsuranceList, binding_toolbar,
          tvBookingConfirmationCaptionPassengers, tvBookingConfirmationCaptionPrice,
          tvBookingConfirmationCaptionTripDetails, tvBookingPaymentAgreement, tvLocalTimeCaption,
          tvRZDInfo, tvSBPText);
    }
    // Reached only through break missingId. getResourceName turns the stored int id into a name of
    // the form package:type/entry, for example one ending in id/progress when the progress bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught anywhere in this class, so it reaches whoever called bind or either
    // inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment, so the inflated root
    // gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is applied by hand after inflation so root stays the layout's own
    // CoordinatorLayout, which bind must receive. Passing the flag to inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_booking_confirmation, parent, false);
    // When true, parent must be non-null. The view is added before bind runs, so a missing-view
    // failure still leaves it attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
