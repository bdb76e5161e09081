/*
 * Binds the passenger_detailed_list_item tree to an object whose final fields point at its
 * fourteen child views, so callers reach them without id lookups. inflate builds the root without
 * letting the inflater attach it and passes it to bind, the only route to the private constructor.
 * bind looks up each child in a fixed order and throws a NullPointerException naming the first id
 * it cannot find, so a built instance never has a null field.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

/**
 * Holds the views of passenger_detailed_list_item: the passenger's name, birth date and
 * document, the edit button and the loyalty card row.
 */
public final class PassengerDetailedListItemBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPassType;

  @NonNull
  public final ImageView ivPassengerEdit;

  @NonNull
  public final ImageView ivPassengerLoyalityCardArrow;

  @NonNull
  public final LinearLayout llLoyalityCardItem;

  @NonNull
  public final LinearLayout llPassengerAddLoyalityCard;

  @NonNull
  public final LinearLayout llPassengerLoyalityCard;

  @NonNull
  public final LinearLayout llPassengerLoyalityCards;

  @NonNull
  public final TextView passengerBirthDate;

  @NonNull
  public final TextView passengerDoc;

  @NonNull
  public final TextView passengerLoyaltyCard;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvLoyalityCardName;

  @NonNull
  public final TextView tvPassengerDocType;

  /**
   * Private and fed only by bind; several parameters share a type (two ImageViews, four
   * LinearLayouts, seven TextViews), so their order must match bind's argument list, or views land
   * in the wrong fields without a compile error.
   */
  private PassengerDetailedListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPassType, @NonNull ImageView ivPassengerEdit,
      @NonNull ImageView ivPassengerLoyalityCardArrow, @NonNull LinearLayout llLoyalityCardItem,
      @NonNull LinearLayout llPassengerAddLoyalityCard,
      @NonNull LinearLayout llPassengerLoyalityCard, @NonNull LinearLayout llPassengerLoyalityCards,
      @NonNull TextView passengerBirthDate, @NonNull TextView passengerDoc,
      @NonNull TextView passengerLoyaltyCard, @NonNull TextView passengerName,
      @NonNull TextView tvCardNumber, @NonNull TextView tvLoyalityCardName,
      @NonNull TextView tvPassengerDocType) {
    this.rootView = rootView;
    this.flPassType = flPassType;
    this.ivPassengerEdit = ivPassengerEdit;
    this.ivPassengerLoyalityCardArrow = ivPassengerLoyalityCardArrow;
    this.llLoyalityCardItem = llLoyalityCardItem;
    this.llPassengerAddLoyalityCard = llPassengerAddLoyalityCard;
    this.llPassengerLoyalityCard = llPassengerLoyalityCard;
    this.llPassengerLoyalityCards = llPassengerLoyalityCards;
    this.passengerBirthDate = passengerBirthDate;
    this.passengerDoc = passengerDoc;
    this.passengerLoyaltyCard = passengerLoyaltyCard;
    this.passengerName = passengerName;
    this.tvCardNumber = tvCardNumber;
    this.tvLoyalityCardName = tvLoyalityCardName;
    this.tvPassengerDocType = tvPassengerDocType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerDetailedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the item root itself rather than parent.
   * When attachToParent is true, parent must be non-null because addView is called on it; with a
   * null parent, the root gets no parent-derived LayoutParams.
   */
  @NonNull
  public static PassengerDetailedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passenger_detailed_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerDetailedListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the id that failed,
    // skipping the return and reaching the throw at the end.
    missingId: {
      id = R.id.flPassType;
      FrameLayout flPassType = ViewBindings.findChildViewById(rootView, id);
      if (flPassType == null) {
        break missingId;
      }

      id = R.id.ivPassengerEdit;
      ImageView ivPassengerEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengerEdit == null) {
        break missingId;
      }

      id = R.id.ivPassengerLoyalityCardArrow;
      ImageView ivPassengerLoyalityCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengerLoyalityCardArrow == null) {
        break missingId;
      }

      id = R.id.llLoyalityCardItem;
      LinearLayout llLoyalityCardItem = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalityCardItem == null) {
        break missingId;
      }

      id = R.id.llPassengerAddLoyalityCard;
      LinearLayout llPassengerAddLoyalityCard = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerAddLoyalityCard == null) {
        break missingId;
      }

      id = R.id.llPassengerLoyalityCard;
      LinearLayout llPassengerLoyalityCard = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerLoyalityCard == null) {
        break missingId;
      }

      id = R.id.llPassengerLoyalityCards;
      LinearLayout llPassengerLoyalityCards = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerLoyalityCards == null) {
        break missingId;
      }

      // Snake-case ids such as passenger_birth_date feed camel-case fields such as
      // passengerBirthDate, so renaming one of these ids in the layout means changing the R.id
      // reference here as well.
      id = R.id.passenger_birth_date;
      TextView passengerBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (passengerBirthDate == null) {
        break missingId;
      }

      id = R.id.passenger_doc;
      TextView passengerDoc = ViewBindings.findChildViewById(rootView, id);
      if (passengerDoc == null) {
        break missingId;
      }

      id = R.id.passenger_loyalty_card;
      TextView passengerLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (passengerLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvLoyalityCardName;
      TextView tvLoyalityCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyalityCardName == null) {
        break missingId;
      }

      id = R.id.tvPassengerDocType;
      TextView tvPassengerDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerDocType == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the LinearLayout cast comes after them, so
      // when a child is missing, the NullPointerException below is raised before any
      // ClassCastException from a wrong root type.
      return new PassengerDetailedListItemBinding((LinearLayout) rootView, flPassType,
          ivPassengerEdit, ivPassengerLoyalityCardArrow, llLoyalityCardItem,
          llPassengerAddLoyalityCard, llPassengerLoyalityCard, llPassengerLoyalityCards,
          passengerBirthDate, passengerDoc, passengerLoyaltyCard, passengerName, tvCardNumber,
          tvLoyalityCardName, tvPassengerDocType);
    }
    // For example, if tvCardNumber alone were absent, id still holds R.id.tvCardNumber after the
    // break, and the message ends with its resource name, in the form package:id/tvCardNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
