/*
 * Wraps the inflated passenger_detailed_list_item_to_delete layout in an object whose public final
 * fields hold its required child views, so callers can reach them without doing their own lookups.
 * Either inflate method builds the view tree from that layout and hands its root to bind. bind
 * finds every child by resource id and only then calls the private constructor, so the fields are
 * set once and none is null on a returned instance. If any lookup fails, bind throws instead of
 * returning a partly filled object.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class PassengerDetailedListItemToDeleteBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; bind casts the view it receives to
   * LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPassName;

  @NonNull
  public final FrameLayout flSelectPassenger;

  @NonNull
  public final FrameLayout flTariffBack;

  @NonNull
  public final FrameLayout flTariffThere;

  /**
   * ibSyncRetry0 and ibSyncRetry1 come from the ids ib_sync_retry_0 and ib_sync_retry_1. Field
   * names are the camel-case forms of the snake-case ids, so renaming an id in the layout changes
   * the R.id constant that bind refers to.
   */
  @NonNull
  public final ImageButton ibSyncRetry0;

  @NonNull
  public final ImageButton ibSyncRetry1;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow0;

  @NonNull
  public final ImageView ivArrowPass;

  @NonNull
  public final ImageView ivPassengerEdit;

  /**
   * The Loyality spelling matches the ids ll_add_loyality_card, ll_loyality_card_item,
   * ll_loyality_cards and ll_loyality_data, and it has to stay in step with them for the R.id
   * references in bind to resolve.
   */
  @NonNull
  public final LinearLayout llAddLoyalityCard;

  @NonNull
  public final LinearLayout llLoyalityCardItem;

  @NonNull
  public final LinearLayout llLoyalityCards;

  @NonNull
  public final LinearLayout llLoyalityData;

  @NonNull
  public final LinearLayout llPassData;

  @NonNull
  public final TextView passengerBirthDate;

  @NonNull
  public final RelativeLayout passengerContainer;

  @NonNull
  public final TextView passengerDoc;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final ProgressBar pbSyncProgress0;

  @NonNull
  public final ProgressBar pbSyncProgress1;

  @NonNull
  public final RelativeLayout rlPassData;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvPassengerNumber;

  @NonNull
  public final TextView tvTariffBackHeader;

  @NonNull
  public final TextView tvTariffBackName;

  @NonNull
  public final TextView tvTariffThereHeader;

  @NonNull
  public final TextView tvTariffThereName;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter; the
   * constructor itself only copies references and checks nothing.
   */
  private PassengerDetailedListItemToDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPassName, @NonNull FrameLayout flSelectPassenger,
      @NonNull FrameLayout flTariffBack, @NonNull FrameLayout flTariffThere,
      @NonNull ImageButton ibSyncRetry0, @NonNull ImageButton ibSyncRetry1,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow0, @NonNull ImageView ivArrowPass,
      @NonNull ImageView ivPassengerEdit, @NonNull LinearLayout llAddLoyalityCard,
      @NonNull LinearLayout llLoyalityCardItem, @NonNull LinearLayout llLoyalityCards,
      @NonNull LinearLayout llLoyalityData, @NonNull LinearLayout llPassData,
      @NonNull TextView passengerBirthDate, @NonNull RelativeLayout passengerContainer,
      @NonNull TextView passengerDoc, @NonNull TextView passengerName,
      @NonNull ProgressBar pbSyncProgress0, @NonNull ProgressBar pbSyncProgress1,
      @NonNull RelativeLayout rlPassData, @NonNull View spacer, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardType, @NonNull TextView tvPassengerNumber,
      @NonNull TextView tvTariffBackHeader, @NonNull TextView tvTariffBackName,
      @NonNull TextView tvTariffThereHeader, @NonNull TextView tvTariffThereName) {
    this.rootView = rootView;
    this.flPassName = flPassName;
    this.flSelectPassenger = flSelectPassenger;
    this.flTariffBack = flTariffBack;
    this.flTariffThere = flTariffThere;
    this.ibSyncRetry0 = ibSyncRetry0;
    this.ibSyncRetry1 = ibSyncRetry1;
    this.ivArrow = ivArrow;
    this.ivArrow0 = ivArrow0;
    this.ivArrowPass = ivArrowPass;
    this.ivPassengerEdit = ivPassengerEdit;
    this.llAddLoyalityCard = llAddLoyalityCard;
    this.llLoyalityCardItem = llLoyalityCardItem;
    this.llLoyalityCards = llLoyalityCards;
    this.llLoyalityData = llLoyalityData;
    this.llPassData = llPassData;
    this.passengerBirthDate = passengerBirthDate;
    this.passengerContainer = passengerContainer;
    this.passengerDoc = passengerDoc;
    this.passengerName = passengerName;
    this.pbSyncProgress0 = pbSyncProgress0;
    this.pbSyncProgress1 = pbSyncProgress1;
    this.rlPassData = rlPassData;
    this.spacer = spacer;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvPassengerNumber = tvPassengerNumber;
    this.tvTariffBackHeader = tvTariffBackHeader;
    this.tvTariffBackName = tvTariffBackName;
    this.tvTariffThereHeader = tvTariffThereHeader;
    this.tvTariffThereName = tvTariffThereName;
  }

  /**
   * Returns the view given to bind. When the binding came from inflate with attachToParent false,
   * this root is in no parent yet, and the caller has to add it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Turns an already inflated tree into a binding. Each required child is found with
   * ViewBindings.findChildViewById, which searches the views below rootView; a null result stops
   * the lookups at that id.
   */
  @NonNull
  public static PassengerDetailedListItemToDeleteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the error path still knows which
    // lookup failed.
    int id;
    // A failed lookup breaks out of this block, skipping the remaining lookups and the constructor
    // call; only a run that finds all thirty views reaches the return inside it.
    missingId: {
      id = R.id.flPassName;
      // The generic result is assigned to FrameLayout without any class check, so a view of
      // another class under this id fails with ClassCastException rather than the missing-view
      // error.
      FrameLayout flPassName = ViewBindings.findChildViewById(rootView, id);
      if (flPassName == null) {
        break missingId;
      }

      id = R.id.flSelectPassenger;
      FrameLayout flSelectPassenger = ViewBindings.findChildViewById(rootView, id);
      if (flSelectPassenger == null) {
        break missingId;
      }

      id = R.id.flTariffBack;
      // Example: if flPassName and flSelectPassenger are found but nothing has the id
      // flTariffBack, id is left at R.id.flTariffBack, the break skips the later lookups, and the
      // message names that id.
      FrameLayout flTariffBack = ViewBindings.findChildViewById(rootView, id);
      if (flTariffBack == null) {
        break missingId;
      }

      id = R.id.flTariffThere;
      FrameLayout flTariffThere = ViewBindings.findChildViewById(rootView, id);
      if (flTariffThere == null) {
        break missingId;
      }

      id = R.id.ib_sync_retry_0;
      ImageButton ibSyncRetry0 = ViewBindings.findChildViewById(rootView, id);
      if (ibSyncRetry0 == null) {
        break missingId;
      }

      id = R.id.ib_sync_retry_1;
      ImageButton ibSyncRetry1 = ViewBindings.findChildViewById(rootView, id);
      if (ibSyncRetry1 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow0;
      ImageView ivArrow0 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow0 == null) {
        break missingId;
      }

      id = R.id.ivArrowPass;
      ImageView ivArrowPass = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPass == null) {
        break missingId;
      }

      id = R.id.ivPassengerEdit;
      ImageView ivPassengerEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengerEdit == null) {
        break missingId;
      }

      id = R.id.ll_add_loyality_card;
      LinearLayout llAddLoyalityCard = ViewBindings.findChildViewById(rootView, id);
      if (llAddLoyalityCard == null) {
        break missingId;
      }

      id = R.id.ll_loyality_card_item;
      LinearLayout llLoyalityCardItem = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalityCardItem == null) {
        break missingId;
      }

      id = R.id.ll_loyality_cards;
      LinearLayout llLoyalityCards = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalityCards == null) {
        break missingId;
      }

      id = R.id.ll_loyality_data;
      LinearLayout llLoyalityData = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalityData == null) {
        break missingId;
      }

      id = R.id.llPassData;
      LinearLayout llPassData = ViewBindings.findChildViewById(rootView, id);
      if (llPassData == null) {
        break missingId;
      }

      id = R.id.passenger_birth_date;
      TextView passengerBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (passengerBirthDate == null) {
        break missingId;
      }

      id = R.id.passenger_container;
      RelativeLayout passengerContainer = ViewBindings.findChildViewById(rootView, id);
      if (passengerContainer == null) {
        break missingId;
      }

      id = R.id.passenger_doc;
      TextView passengerDoc = ViewBindings.findChildViewById(rootView, id);
      if (passengerDoc == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.pbSyncProgress0;
      ProgressBar pbSyncProgress0 = ViewBindings.findChildViewById(rootView, id);
      if (pbSyncProgress0 == null) {
        break missingId;
      }

      id = R.id.pbSyncProgress1;
      ProgressBar pbSyncProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (pbSyncProgress1 == null) {
        break missingId;
      }

      id = R.id.rlPassData;
      RelativeLayout rlPassData = ViewBindings.findChildViewById(rootView, id);
      if (rlPassData == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvPassengerNumber;
      TextView tvPassengerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerNumber == null) {
        break missingId;
      }

      id = R.id.tvTariffBackHeader;
      TextView tvTariffBackHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffBackHeader == null) {
        break missingId;
      }

      id = R.id.tvTariffBackName;
      TextView tvTariffBackName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffBackName == null) {
        break missingId;
      }

      id = R.id.tvTariffThereHeader;
      TextView tvTariffThereHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffThereHeader == null) {
        break missingId;
      }

      id = R.id.tvTariffThereName;
      TextView tvTariffThereName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffThereName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast assumes a LinearLayout
      // root; any other root type throws ClassCastException here even though all children were
      // found.
      return new PassengerDetailedListItemToDeleteBinding((LinearLayout) rootView, flPassName,
          flSelectPassenger, flTariffBack, flTariffThere, ibSyncRetry0, ibSyncRetry1, ivArrow,
          ivArrow0, ivArrowPass, ivPassengerEdit, llAddLoyalityCard, llLoyalityCardItem,
          llLoyalityCards, llLoyalityData, llPassData, passengerBirthDate, passengerContainer,
          passengerDoc, passengerName, pbSyncProgress0, pbSyncProgress1, rlPassData, spacer,
          tvCardNumber, tvCardType, tvPassengerNumber, tvTariffBackHeader, tvTariffBackName,
          tvTariffThereHeader, tvTariffThereName);
    }
    // getResourceName gives the package:type/entry form, so a missing R.id.spacer produces a
    // message ending in id/spacer rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not turned into
   * LayoutParams, and the returned root is attached nowhere.
   */
  @NonNull
  public static PassengerDetailedListItemToDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams during inflation and, when attachToParent is true, receives the
   * root through addView, so it must be non-null in that case.
   */
  @NonNull
  public static PassengerDetailedListItemToDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return parent instead of
    // the layout root, and bind needs the layout root; attaching happens separately below.
    View root = inflater.inflate(R.layout.passenger_detailed_list_item_to_delete, parent, false);
    if (attachToParent) {
      // addView without an index places the root after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }
}
