/*
 * Gives typed access to the loyality_card_item layout: a LinearLayout root containing a nested
 * LinearLayout, an ImageView and two TextViews. inflate creates the tree and passes it to bind,
 * which resolves all four children and fails with a NullPointerException naming the first absent
 * ID. bind can also be used on its own for a tree that is already inflated.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class LoyalityCardItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a different view from llLoyalityCardItem, which bind finds by its
   * own ID beneath the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llLoyalityCardItem;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardType;

  private LoyalityCardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llLoyalityCardItem, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llLoyalityCardItem = llLoyalityCardItem;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyalityCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyalityCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params matching that parent, and attachToRoot false
    // keeps the returned view the layout root; the optional attach follows.
    View root = inflater.inflate(R.layout.loyality_card_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyalityCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Checks run in field order: ivArrow, llLoyalityCardItem, tvCardNumber, tvCardType. If ivArrow
    // and tvCardType are both missing, the first break leaves id at R.id.ivArrow, so only ivArrow
    // is reported.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llLoyalityCardItem;
      LinearLayout llLoyalityCardItem = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalityCardItem == null) {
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

      return new LoyalityCardItemBinding((LinearLayout) rootView, ivArrow, llLoyalityCardItem,
          tvCardNumber, tvCardType);
    }
    // getResourceName turns the integer ID into its package:id/name form, so the message reads as
    // a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
