/*
 * Binds the views of the booking confirmation layout to typed final fields, so callers reach every
 * view without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException that names that id; if all are found, it
 * passes them to the private constructor. The root itself must be a CoordinatorLayout and is
 * stored twice, as rootView for getRoot and as the public rlMain. The toolbar child is wrapped in
 * its own nested binding instead of being kept as a raw view.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;
import com.evvotia.common.view.views.RubleView;

/**
 * Every field is final and set once in the constructor, so an instance always points at the views
 * of the one tree it was bound to; binding a newly inflated tree needs a new instance from inflate
 * or bind.
 */
public final class FragmentBookingConfirmationBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, kept apart from the public rlMain even though bind passes
   * the same object to both.
   */
  private final CoordinatorLayout rootView;

  /**
   * Each public field below holds the view with the matching id found by bind; in a built instance
   * none is null, because bind throws before reaching the constructor if any lookup fails.
   */
  public final ConstraintLayout bookingConfirmationContacts;

  public final TextView bookingConfirmationContactsCaption;

  public final AppCompatTextView bookingConfirmationContactsEmail;

  public final TextView bookingConfirmationContactsEmailCaption;

  public final TextView bookingConfirmationContactsPhone;

  public final TextView bookingConfirmationContactsPhoneCaption;

  public final TextView bookingConfirmationDiscountSum;

  public final TextView bookingConfirmationDot;

  public final ConstraintLayout bookingConfirmationPrice;

  public final FrameLayout bookingConfirmationPriceBottom;

  public final ImageView bookingConfirmationPriceInfo;

  public final EditText bookingConfirmationPromo;

  public final TextView bookingConfirmationPromoActionsDescription;

  public final TextView bookingConfirmationPromoApply;

  public final TextView bookingConfirmationPromoHintError;

  public final ConstraintLayout bookingConfirmationPromoInput;

  public final ImageView bookingConfirmationPromocodeSuccess;

  public final TextView bookingConfirmationTotalPrice;

  public final Button btnCardPayment;

  public final ConstraintLayout clbookingConfirmationTotalPrice;

  public final NestedScrollView container;

  public final LinearLayout flHeader;

  public final LinearLayout llAlphaProgress;

  public final LinearLayout llGrantedRefundContainer;

  public final LinearLayout llInsuranceContainer;

  public final LinearLayout llKidsTransportationWithPlace;

  public final LinearLayout llPaymentContainer;

  public final LinearLayout llSBPPayPayment;

  public final LinearLayout llTicketMdl;

  public final TextView priceBeforePromo;

  public final ProgressBar progress;

  /**
   * Holds the same object as rootView when built through bind; being public, it gives callers the
   * root without calling getRoot.
   */
  public final CoordinatorLayout rlMain;

  public final RubleView rub;

  /**
   * The three RecyclerView fields only give access to the views: nothing in this class sets an
   * adapter or layout manager on them, so the owning code must attach those before the lists show
   * items.
   */
  public final RecyclerView rvBookingConfirmationPassengers;

  public final RecyclerView rvBookingConfirmationTripDetails;

  public final RecyclerView rvInsuranceList;

  /**
   * Holds a nested binding, not a view: bind finds the view with the toolbar id and passes it to
   * ToolbarWithTimerBinding.bind, and the result is stored here.
   */
  public final ToolbarWithTimerBinding toolbar;

  public final TextView tvBookingConfirmationCaptionPassengers;

  public final TextView tvBookingConfirmationCaptionPrice;

  public final TextView tvBookingConfirmationCaptionTripDetails;

  public final TextView tvBookingPaymentAgreement;

  public final AppCompatTextView tvKidsDescriptionWithPlace;

  public final AppCompatTextView tvKidsTransportationWithPlace;

  public final TextView tvLocalTimeCaption;

  public final TextView tvPreBookingInfo;

  public final TextView tvRZDInfo;

  public final TextView tvSBPText;

  /**
   * Private, so bind is the only way to build an instance; parameters follow field order, and
   * several neighbours share a type (many TextView), so callers must keep that order or views get
   * silently swapped with no compile error.
   */
  private FragmentBookingConfirmationBinding(CoordinatorLayout rootView,
      ConstraintLayout bookingConfirmationContacts,
      TextView bookingConfirmationContactsCaption,
      AppCompatTextView bookingConfirmationContactsEmail,
      TextView bookingConfirmationContactsEmailCaption,
      TextView bookingConfirmationContactsPhone,
      TextView bookingConfirmationContactsPhoneCaption,
      TextView bookingConfirmationDiscountSum, TextView bookingConfirmationDot,
      ConstraintLayout bookingConfirmationPrice,
      FrameLayout bookingConfirmationPriceBottom,
      ImageView bookingConfirmationPriceInfo, EditText bookingConfirmationPromo,
      TextView bookingConfirmationPromoActionsDescription,
      TextView bookingConfirmationPromoApply,
      TextView bookingConfirmationPromoHintError,
      ConstraintLayout bookingConfirmationPromoInput,
      ImageView bookingConfirmationPromocodeSuccess,
      TextView bookingConfirmationTotalPrice, Button btnCardPayment,
      ConstraintLayout clbookingConfirmationTotalPrice,
      NestedScrollView container, LinearLayout flHeader,
      LinearLayout llAlphaProgress, LinearLayout llGrantedRefundContainer,
      LinearLayout llInsuranceContainer,
      LinearLayout llKidsTransportationWithPlace,
      LinearLayout llPaymentContainer, LinearLayout llSBPPayPayment,
      LinearLayout llTicketMdl, TextView priceBeforePromo,
      ProgressBar progress, CoordinatorLayout rlMain, RubleView rub,
      RecyclerView rvBookingConfirmationPassengers,
      RecyclerView rvBookingConfirmationTripDetails,
      RecyclerView rvInsuranceList, ToolbarWithTimerBinding toolbar,
      TextView tvBookingConfirmationCaptionPassengers,
      TextView tvBookingConfirmationCaptionPrice,
      TextView tvBookingConfirmationCaptionTripDetails,
      TextView tvBookingPaymentAgreement,
      AppCompatTextView tvKidsDescriptionWithPlace,
      AppCompatTextView tvKidsTransportationWithPlace,
      TextView tvLocalTimeCaption, TextView tvPreBookingInfo,
      TextView tvRZDInfo, TextView tvSBPText) {
    // Plain stores with no checks of their own; the non-null guarantee for every argument comes
    // from the lookups in bind.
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
    this.llKidsTransportationWithPlace = llKidsTransportationWithPlace;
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
    this.tvKidsDescriptionWithPlace = tvKidsDescriptionWithPlace;
    this.tvKidsTransportationWithPlace = tvKidsTransportationWithPlace;
    this.tvLocalTimeCaption = tvLocalTimeCaption;
    this.tvPreBookingInfo = tvPreBookingInfo;
    this.tvRZDInfo = tvRZDInfo;
    this.tvSBPText = tvSBPText;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the root typed
   * without a cast.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentBookingConfirmationBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and has no parent to
    // supply layout params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentBookingConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; with true, LayoutInflater would
    // return the parent instead of the layout's root, and bind needs the layout's root. The parent
    // still lends its layout params to the root.
    View root = inflater.inflate(R.layout.fragment_booking_confirmation, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException; the one-argument overload never takes this branch because it passes
      // false.
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays in that parent, so an exception
    // here can leave an unbound view attached.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a CoordinatorLayout and every
   * id below is present beneath that root; ViewBindings.findChildViewById searches the root's
   * descendants, so nesting depth does not matter.
   */
  public static FragmentBookingConfirmationBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first is
      // reported: if both booking_confirmation_contacts and tvSBPText are absent, the message
      // names booking_confirmation_contacts.
      id = R.id.booking_confirmation_contacts;
      // findChildViewById is generic, so the declared type of the variable decides the cast; a
      // view with this id but of an unrelated class fails with ClassCastException at this
      // assignment instead of producing the missing-view error.
      ConstraintLayout bookingConfirmationContacts = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationContacts == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_contacts_caption;
      TextView bookingConfirmationContactsCaption = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationContactsCaption == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_contacts_email;
      // Declared as AppCompatTextView, narrower than the TextView used for the phone, so the
      // layout must supply that class or a subclass under this id.
      AppCompatTextView bookingConfirmationContactsEmail = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationContactsEmail == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_contacts_email_caption;
      TextView bookingConfirmationContactsEmailCaption = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationContactsEmailCaption == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_contacts_phone;
      TextView bookingConfirmationContactsPhone = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationContactsPhone == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_contacts_phone_caption;
      TextView bookingConfirmationContactsPhoneCaption = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationContactsPhoneCaption == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_discount_sum;
      TextView bookingConfirmationDiscountSum = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationDiscountSum == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_dot;
      TextView bookingConfirmationDot = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationDot == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_price;
      ConstraintLayout bookingConfirmationPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationPrice == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_price_bottom;
      FrameLayout bookingConfirmationPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationPriceBottom == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_price_info;
      ImageView bookingConfirmationPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationPriceInfo == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_promo;
      EditText bookingConfirmationPromo = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationPromo == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_promo_actions_description;
      TextView bookingConfirmationPromoActionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationPromoActionsDescription == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_promo_apply;
      TextView bookingConfirmationPromoApply = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationPromoApply == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_promo_hint_error;
      TextView bookingConfirmationPromoHintError = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationPromoHintError == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_promo_input;
      ConstraintLayout bookingConfirmationPromoInput = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationPromoInput == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_promocode_success;
      ImageView bookingConfirmationPromocodeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationPromocodeSuccess == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_total_price;
      TextView bookingConfirmationTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationTotalPrice == null) {
        break missingId;
      }

      id = R.id.btnCardPayment;
      Button btnCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCardPayment == null) {
        break missingId;
      }

      id = R.id.clbooking_confirmation_total_price;
      ConstraintLayout clbookingConfirmationTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (clbookingConfirmationTotalPrice == null) {
        break missingId;
      }

      // A generic id such as container must stay unique within this tree; if several views shared
      // it, the lookup would return whichever the descendant search reached first.
      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flHeader;
      LinearLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.llAlphaProgress;
      LinearLayout llAlphaProgress = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaProgress == null) {
        break missingId;
      }

      id = R.id.llGrantedRefundContainer;
      LinearLayout llGrantedRefundContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGrantedRefundContainer == null) {
        break missingId;
      }

      id = R.id.llInsuranceContainer;
      LinearLayout llInsuranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceContainer == null) {
        break missingId;
      }

      id = R.id.llKidsTransportationWithPlace;
      LinearLayout llKidsTransportationWithPlace = ViewBindings.findChildViewById(rootView, id);
      if (llKidsTransportationWithPlace == null) {
        break missingId;
      }

      id = R.id.llPaymentContainer;
      LinearLayout llPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentContainer == null) {
        break missingId;
      }

      id = R.id.llSBPPayPayment;
      LinearLayout llSBPPayPayment = ViewBindings.findChildViewById(rootView, id);
      if (llSBPPayPayment == null) {
        break missingId;
      }

      id = R.id.ll_ticket_mdl;
      LinearLayout llTicketMdl = ViewBindings.findChildViewById(rootView, id);
      if (llTicketMdl == null) {
        break missingId;
      }

      id = R.id.price_before_promo;
      TextView priceBeforePromo = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforePromo == null) {
        break missingId;
      }

      // R.id.progress is the same id constant FragmentBusBinding looks up; the two never collide
      // because each bind searches only the tree under its own root.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rlMain needs no lookup because it is the root itself; a root that is not a
      // CoordinatorLayout throws ClassCastException here, after the earlier lookups have
      // succeeded, instead of the missing-view error.
      CoordinatorLayout rlMain = (CoordinatorLayout) rootView;

      id = R.id.rub;
      RubleView rub = ViewBindings.findChildViewById(rootView, id);
      if (rub == null) {
        break missingId;
      }

      id = R.id.rvBookingConfirmationPassengers;
      RecyclerView rvBookingConfirmationPassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvBookingConfirmationPassengers == null) {
        break missingId;
      }

      id = R.id.rvBookingConfirmationTripDetails;
      RecyclerView rvBookingConfirmationTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvBookingConfirmationTripDetails == null) {
        break missingId;
      }

      id = R.id.rvInsuranceList;
      RecyclerView rvInsuranceList = ViewBindings.findChildViewById(rootView, id);
      if (rvInsuranceList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the view itself is not stored; only the nested binding
      // built from it reaches the constructor.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a found view;
      // anything it throws leaves this method before the remaining lookups run.
      ToolbarWithTimerBinding binding_toolbar = ToolbarWithTimerBinding.bind(toolbar);

      id = R.id.tvBookingConfirmationCaptionPassengers;
      TextView tvBookingConfirmationCaptionPassengers = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingConfirmationCaptionPassengers == null) {
        break missingId;
      }

      id = R.id.tvBookingConfirmationCaptionPrice;
      TextView tvBookingConfirmationCaptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingConfirmationCaptionPrice == null) {
        break missingId;
      }

      id = R.id.tvBookingConfirmationCaptionTripDetails;
      TextView tvBookingConfirmationCaptionTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingConfirmationCaptionTripDetails == null) {
        break missingId;
      }

      id = R.id.tvBookingPaymentAgreement;
      TextView tvBookingPaymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingPaymentAgreement == null) {
        break missingId;
      }

      id = R.id.tvKidsDescriptionWithPlace;
      AppCompatTextView tvKidsDescriptionWithPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsDescriptionWithPlace == null) {
        break missingId;
      }

      id = R.id.tvKidsTransportationWithPlace;
      AppCompatTextView tvKidsTransportationWithPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsTransportationWithPlace == null) {
        break missingId;
      }

      id = R.id.tvLocalTimeCaption;
      TextView tvLocalTimeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTimeCaption == null) {
        break missingId;
      }

      id = R.id.tvPreBookingInfo;
      TextView tvPreBookingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPreBookingInfo == null) {
        break missingId;
      }

      id = R.id.tvRZDInfo;
      TextView tvRZDInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRZDInfo == null) {
        break missingId;
      }

      // Last lookup; a break from here still reports tvSBPText, because id was set just before the
      // call.
      id = R.id.tvSBPText;
      TextView tvSBPText = ViewBindings.findChildViewById(rootView, id);
      if (tvSBPText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null; the root goes in
      // twice, first as rootView through the cast and again as rlMain, and argument order must
      // match the constructor's parameter order.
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
          llGrantedRefundContainer, llInsuranceContainer, llKidsTransportationWithPlace,
          llPaymentContainer, llSBPPayPayment, llTicketMdl, priceBeforePromo, progress, rlMain, rub,
          rvBookingConfirmationPassengers, rvBookingConfirmationTripDetails, rvInsuranceList,
          binding_toolbar, tvBookingConfirmationCaptionPassengers,
          tvBookingConfirmationCaptionPrice, tvBookingConfirmationCaptionTripDetails,
          tvBookingPaymentAgreement, tvKidsDescriptionWithPlace, tvKidsTransportationWithPlace,
          tvLocalTimeCaption, tvPreBookingInfo, tvRZDInfo, tvSBPText);
    }
    // Reached only through a break, so id still holds the value assigned just before the lookup
    // that returned null; getResourceName turns that int into the full resource name, with
    // package, type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a layout that
    // lacks one of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
