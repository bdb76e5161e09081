/*
 * Holds typed references to the views of the tickets_list_item layout so callers can reach each
 * one without repeated lookups. Either inflate overload inflates the layout, optionally adds it to
 * a parent, and hands the root to bind. bind finds all 22 child views by id and builds the object
 * only when every one is present. Callers can also call bind directly on a root they inflated
 * themselves, provided it is a FrameLayout that contains every id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class TicketsListItemBinding {
  /**
   * Kept private and exposed through getRoot. Its static type is FrameLayout because bind casts
   * the root to that type before building the object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is final and set once by the constructor, and bind has already
   * ensured that none is null, so callers need no null checks.
   */
  @NonNull
  public final TextView documentId;

  @NonNull
  public final TextView documentType;

  @NonNull
  public final ProgressBar elRegProgress;

  @NonNull
  public final TextView elRegStatus;

  @NonNull
  public final FrameLayout flDisableTapsView;

  @NonNull
  public final LinearLayout llLoyalityCard;

  @NonNull
  public final LinearLayout llTarifLayout;

  @NonNull
  public final LinearLayout llTicketNumber;

  @NonNull
  public final LinearLayout llseatsTarifLayout;

  @NonNull
  public final TextView passengerBirthDate;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final ImageView registrationStatusDivider;

  @NonNull
  public final LinearLayout registrationSupportedBlock;

  @NonNull
  public final LinearLayout returnedBgBlock;

  @NonNull
  public final TextView seatNumber;

  @NonNull
  public final ImageView seatsDividerTop;

  /**
   * Declared as the AppCompat SwitchCompat, so the view with this id must be that class or a
   * subclass. A view of another class fails with ClassCastException inside bind.
   */
  @NonNull
  public final SwitchCompat switchELReg;

  /**
   * Held only as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View tarifDivider;

  @NonNull
  public final TextView tariffCategory;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView tvLoyalityCardNumber;

  @NonNull
  public final TextView tvLoyalityCardType;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked each
   * argument. The constructor only stores them.
   */
  private TicketsListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView documentId,
      @NonNull TextView documentType, @NonNull ProgressBar elRegProgress,
      @NonNull TextView elRegStatus, @NonNull FrameLayout flDisableTapsView,
      @NonNull LinearLayout llLoyalityCard, @NonNull LinearLayout llTarifLayout,
      @NonNull LinearLayout llTicketNumber, @NonNull LinearLayout llseatsTarifLayout,
      @NonNull TextView passengerBirthDate, @NonNull TextView passengerName,
      @NonNull ImageView registrationStatusDivider,
      @NonNull LinearLayout registrationSupportedBlock, @NonNull LinearLayout returnedBgBlock,
      @NonNull TextView seatNumber, @NonNull ImageView seatsDividerTop,
      @NonNull SwitchCompat switchELReg, @NonNull View tarifDivider,
      @NonNull TextView tariffCategory, @NonNull TextView ticketNumber,
      @NonNull TextView tvLoyalityCardNumber, @NonNull TextView tvLoyalityCardType) {
    this.rootView = rootView;
    this.documentId = documentId;
    this.documentType = documentType;
    this.elRegProgress = elRegProgress;
    this.elRegStatus = elRegStatus;
    this.flDisableTapsView = flDisableTapsView;
    this.llLoyalityCard = llLoyalityCard;
    this.llTarifLayout = llTarifLayout;
    this.llTicketNumber = llTicketNumber;
    this.llseatsTarifLayout = llseatsTarifLayout;
    this.passengerBirthDate = passengerBirthDate;
    this.passengerName = passengerName;
    this.registrationStatusDivider = registrationStatusDivider;
    this.registrationSupportedBlock = registrationSupportedBlock;
    this.returnedBgBlock = returnedBgBlock;
    this.seatNumber = seatNumber;
    this.seatsDividerTop = seatsDividerTop;
    this.switchELReg = switchELReg;
    this.tarifDivider = tarifDivider;
    this.tariffCategory = tariffCategory;
    this.ticketNumber = ticketNumber;
    this.tvLoyalityCardNumber = tvLoyalityCardNumber;
    this.tvLoyalityCardType = tvLoyalityCardType;
  }

  /**
   * Returns the same FrameLayout passed to bind, which is the view to attach to a container when
   * inflate was called without attaching.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until
   * something later adds it to one.
   */
  @NonNull
  public static TicketsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to obtain layout parameters, then attaches by hand when asked. parent must be
   * non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static TicketsListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is this layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.tickets_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 22 ids in a fixed order inside the labeled block, and the first id not found stops
   * the search. Only that id is reported, so a layout missing several views shows one error at a
   * time. Each id is written to the shared variable before its lookup. Example: if document_id and
   * document_type are present but elRegProgress is absent, the third check breaks with id still
   * equal to R.id.elRegProgress.
   */
  @NonNull
  public static TicketsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.document_id;
      // The lookup searches the root's child views, not the root itself. A found view of the wrong
      // class fails with ClassCastException on assignment rather than with the missing-view error.
      TextView documentId = ViewBindings.findChildViewById(rootView, id);
      if (documentId == null) {
        break missingId;
      }

      id = R.id.document_type;
      TextView documentType = ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      id = R.id.elRegProgress;
      ProgressBar elRegProgress = ViewBindings.findChildViewById(rootView, id);
      if (elRegProgress == null) {
        break missingId;
      }

      id = R.id.elRegStatus;
      TextView elRegStatus = ViewBindings.findChildViewById(rootView, id);
      if (elRegStatus == null) {
        break missingId;
      }

      id = R.id.flDisableTapsView;
      FrameLayout flDisableTapsView = ViewBindings.findChildViewById(rootView, id);
      if (flDisableTapsView == null) {
        break missingId;
      }

      id = R.id.llLoyalityCard;
      LinearLayout llLoyalityCard = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalityCard == null) {
        break missingId;
      }

      id = R.id.llTarifLayout;
      LinearLayout llTarifLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTarifLayout == null) {
        break missingId;
      }

      id = R.id.llTicketNumber;
      LinearLayout llTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (llTicketNumber == null) {
        break missingId;
      }

      id = R.id.llseatsTarifLayout;
      LinearLayout llseatsTarifLayout = ViewBindings.findChildViewById(rootView, id);
      if (llseatsTarifLayout == null) {
        break missingId;
      }

      id = R.id.passenger_birth_date;
      TextView passengerBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (passengerBirthDate == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.registration_status_divider;
      ImageView registrationStatusDivider = ViewBindings.findChildViewById(rootView, id);
      if (registrationStatusDivider == null) {
        break missingId;
      }

      id = R.id.registration_supported_block;
      LinearLayout registrationSupportedBlock = ViewBindings.findChildViewById(rootView, id);
      if (registrationSupportedBlock == null) {
        break missingId;
      }

      id = R.id.returned_bg_block;
      LinearLayout returnedBgBlock = ViewBindings.findChildViewById(rootView, id);
      if (returnedBgBlock == null) {
        break missingId;
      }

      id = R.id.seat_number;
      TextView seatNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatNumber == null) {
        break missingId;
      }

      id = R.id.seatsDividerTop;
      ImageView seatsDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (seatsDividerTop == null) {
        break missingId;
      }

      id = R.id.switch_EL_Reg;
      SwitchCompat switchELReg = ViewBindings.findChildViewById(rootView, id);
      if (switchELReg == null) {
        break missingId;
      }

      id = R.id.tarifDivider;
      View tarifDivider = ViewBindings.findChildViewById(rootView, id);
      if (tarifDivider == null) {
        break missingId;
      }

      id = R.id.tariff_category;
      TextView tariffCategory = ViewBindings.findChildViewById(rootView, id);
      if (tariffCategory == null) {
        break missingId;
      }

      id = R.id.ticket_number;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.tvLoyalityCardNumber;
      TextView tvLoyalityCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyalityCardNumber == null) {
        break missingId;
      }

      id = R.id.tvLoyalityCardType;
      TextView tvLoyalityCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyalityCardType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root class throws
      // ClassCastException here, after all 22 children were found.
      return new TicketsListItemBinding((FrameLayout) rootView, documentId, documentType,
          elRegProgress, elRegStatus, flDisableTapsView, llLoyalityCard, llTarifLayout,
          llTicketNumber, llseatsTarifLayout, passengerBirthDate, passengerName,
          registrationStatusDivider, registrationSupportedBlock, returnedBgBlock, seatNumber,
          seatsDividerTop, switchELReg, tarifDivider, tariffCategory, ticketNumber,
          tvLoyalityCardNumber, tvLoyalityCardType);
    }
    // Reached only by a break out of the block above. The resource name, such as
    // "com.evvotia.mticketing:id/seat_number", points the message at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException that carries the resource name, so the failure names the
    // layout element rather than showing a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
