/*
 * Turns the r_loyality_card_item layout into one object with typed fields for its views. Either
 * inflate method builds the view tree and passes its root to bind. bind finds the radio button and
 * the two text views, then hands them to the private constructor. The root LinearLayout is kept
 * twice, as the private root and as llLoyalityCardItem, so both fields point to the same view.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class RLoyalityCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field.
   */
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

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static RLoyalityCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RLoyalityCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The inflater can still build layout
    // params from that parent, yet it returns this layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.r_loyality_card_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RLoyalityCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    LinearLayout llLoyalityCardItem = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it holding the child that was not found. For
    // example, if radioCardType is present but tvCardNumber is not, id ends as R.id.tvCardNumber
    // and tvConditions is never searched.
    missingId: {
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

      // The root is cast to LinearLayout once for rootView and once, above, for
      // llLoyalityCardItem. A root of any other class throws ClassCastException before any lookup
      // runs.
      return new RLoyalityCardItemBinding((LinearLayout) rootView, llLoyalityCardItem, radioCardType,
          tvCardNumber, tvConditions);
    }
    // getResourceName returns the id in its full package:type/entry form, which makes the message
    // name the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
