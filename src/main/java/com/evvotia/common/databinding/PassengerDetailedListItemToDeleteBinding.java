/*
 * Binds the views of the passenger_detailed_list_item_to_delete layout to typed final fields, so
 * callers reach its thirty children without looking each one up. Either inflate overload loads the
 * layout and hands its root to bind. bind looks up every child by resource ID in a fixed order,
 * then passes all of them, with the root cast to LinearLayout, to the private constructor. The
 * instance keeps only these references: once built, every field is set and none changes. A layout
 * that lacks any listed ID yields a NullPointerException rather than a partial binding.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

import com.evvotia.common.R;

/**
 * Класс ViewBinding для пассажира с детальной информацией.
 * ToDelete
 */
public final class PassengerDetailedListItemToDeleteBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so a layout whose top element is
   * another type fails there with ClassCastException, and only after all thirty lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching R.id. Most IDs
   * share the field's name, but some are spelled differently: fl_tariff_back feeds flTariffBack,
   * and ivArrow_pass feeds ivArrowPass.
   */
  @NonNull
  public final FrameLayout flPassName;

  @NonNull
  public final FrameLayout flSelectPassenger;

  @NonNull
  public final FrameLayout flTariffBack;

  @NonNull
  public final FrameLayout flTariffThere;

  /**
   * The numbered pairs, ibSyncRetry0/ibSyncRetry1 and pbSyncProgress0/pbSyncProgress1, are
   * separate IDs, and each one is looked up and required on its own.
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

  /**
   * Typed as plain View, so bind accepts any widget class placed under R.id.spacer.
   */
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
   * Only bind calls this. It copies each argument to its field unchanged and does no null checks,
   * relying on bind having found all thirty views first.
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
   * Returns the exact view that was passed to bind, typed as LinearLayout. Calling it never
   * inflates anything new.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   * Use the three-argument overload when a parent is available.
   */
  @NonNull
  public static PassengerDetailedListItemToDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root can receive layout params suited to it, but always
   * with attach set to false. It then adds the root itself when attachToParent is true.
   */
  @NonNull
  public static PassengerDetailedListItemToDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passenger_detailed_list_item_to_delete, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null here, or addView throws NullPointerException. The
      // one-argument overload never reaches this line because it passes false.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Checks run in field order and the first null lookup decides the error. For example, with both
   * flPassName and spacer missing, the message names only flPassName.
   */
  @NonNull
  public static PassengerDetailedListItemToDeleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed check jump to the shared error path below. id is
    // reassigned before each lookup, so after a break it holds exactly the ID that came back null.
    missingId: {
      id = R.id.flPassName;
      FrameLayout flPassName = ViewBindings.findChildViewById(rootView, id);
      if (flPassName == null) {
        break missingId;
      }

      id = R.id.flSelectPassenger;
      FrameLayout flSelectPassenger = ViewBindings.findChildViewById(rootView, id);
      if (flSelectPassenger == null) {
        break missingId;
      }

      id = R.id.fl_tariff_back;
      FrameLayout flTariffBack = ViewBindings.findChildViewById(rootView, id);
      if (flTariffBack == null) {
        break missingId;
      }

      id = R.id.fl_tariff_there;
      FrameLayout flTariffThere = ViewBindings.findChildViewById(rootView, id);
      if (flTariffThere == null) {
        break missingId;
      }

      id = R.id.ibSyncRetry0;
      ImageButton ibSyncRetry0 = ViewBindings.findChildViewById(rootView, id);
      if (ibSyncRetry0 == null) {
        break missingId;
      }

      id = R.id.ibSyncRetry1;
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

      id = R.id.ivArrow_pass;
      ImageView ivArrowPass = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPass == null) {
        break missingId;
      }

      id = R.id.ivPassengerEdit;
      ImageView ivPassengerEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengerEdit == null) {
        break missingId;
      }

      id = R.id.llAddLoyalityCard;
      LinearLayout llAddLoyalityCard = ViewBindings.findChildViewById(rootView, id);
      if (llAddLoyalityCard == null) {
        break missingId;
      }

      id = R.id.llLoyalityCardItem;
      LinearLayout llLoyalityCardItem = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalityCardItem == null) {
        break missingId;
      }

      id = R.id.llLoyalityCards;
      LinearLayout llLoyalityCards = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalityCards == null) {
        break missingId;
      }

      id = R.id.llLoyalityData;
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

      id = R.id.tv_tariff_back_header;
      TextView tvTariffBackHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffBackHeader == null) {
        break missingId;
      }

      id = R.id.tv_tariff_back_name;
      TextView tvTariffBackName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffBackName == null) {
        break missingId;
      }

      id = R.id.tv_tariff_there_header;
      TextView tvTariffThereHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffThereHeader == null) {
        break missingId;
      }

      id = R.id.tv_tariff_there_name;
      TextView tvTariffThereName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffThereName == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed. The cast assumes the layout's top element is
      // a LinearLayout.
      return new PassengerDetailedListItemToDeleteBinding((LinearLayout) rootView, flPassName,
          flSelectPassenger, flTariffBack, flTariffThere, ibSyncRetry0, ibSyncRetry1, ivArrow,
          ivArrow0, ivArrowPass, ivPassengerEdit, llAddLoyalityCard, llLoyalityCardItem,
          llLoyalityCards, llLoyalityData, llPassData, passengerBirthDate, passengerContainer,
          passengerDoc, passengerName, pbSyncProgress0, pbSyncProgress1, rlPassData, spacer,
          tvCardNumber, tvCardType, tvPassengerNumber, tvTariffBackHeader, tvTariffBackName,
          tvTariffThereHeader, tvTariffThereName);
    }
    // Reached only through a break from the block above. getResourceName turns the int ID back
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers that inflate rows need no throws clause. The
    // message ends with the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
