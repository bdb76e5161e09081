/*
 * Binds the loyality_card_item layout: a LinearLayout root with an arrow image, an inner
 * LinearLayout and two TextViews. bind checks the children in the order ivArrow,
 * ll_loyality_card_item, tv_card_number, tv_card_type and stops at the first one it cannot find.
 * The result is a holder whose four child fields are all non-null.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class LoyalityCardItemBinding implements ViewBinding {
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
    // The view is inflated without being attached, so it gets layout params for parent's type.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.loyality_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyalityCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first gap is reported. For example, if both tv_card_number and tv_card_type are
    // missing, the break at tv_card_number leaves id on that entry, and tv_card_type is never
    // looked up.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_loyality_card_item;
      // A view with this id must be a LinearLayout. If it is another type, the assignment throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llLoyalityCardItem = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalityCardItem == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root itself is a LinearLayout.
      return new LoyalityCardItemBinding((LinearLayout) rootView, ivArrow, llLoyalityCardItem,
          tvCardNumber, tvCardType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
