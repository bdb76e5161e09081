/*
 * Holds the views of one loyalty card row: a radio button and two text views inside a LinearLayout
 * root, which is also exposed as llLoyalityCardItem. inflate builds the tree from the layout
 * resource, and bind casts the root, looks up the three children, and constructs the binding. If a
 * lookup fails, bind throws an exception naming that view's id.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class RLoyalityCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoyalityCardItem;

  @NonNull
  public final RadioButton radioCardType;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvConditions;

  private RLoyalityCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoyalityCardItem, @NonNull RadioButton radioCardType,
      @NonNull TextView tvCardNumber, @NonNull TextView tvConditions) {
    this.rootView = rootView;
    this.llLoyalityCardItem = llLoyalityCardItem;
    this.radioCardType = radioCardType;
    this.tvCardNumber = tvCardNumber;
    this.tvConditions = tvConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RLoyalityCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RLoyalityCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.r_loyality_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RLoyalityCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the root cast comes before any lookup, so a root of the wrong type throws
      // ClassCastException before any child is searched. id is still unassigned at this point,
      // which is legal because every break below follows an assignment to it.
      LinearLayout llLoyalityCardItem = (LinearLayout) rootView;

      id = R.id.radioCardType;
      RadioButton radioCardType = ViewBindings.findChildViewById(rootView, id);
      if (radioCardType == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvConditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      // This casts the same root again. rootView and llLoyalityCardItem end up holding one object.
      return new RLoyalityCardItemBinding((LinearLayout) rootView, llLoyalityCardItem, radioCardType,
          tvCardNumber, tvConditions);
    }
    // id is the id of whichever of radioCardType, tvCardNumber or tvConditions was not found
    // first, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
