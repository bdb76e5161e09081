/*
 * Binds the wagons_transfer_list_item layout: a LinearLayout root and four TextViews, found by id
 * and held in final fields. Both inflate overloads end in bind, which checks the four ids in order
 * and throws an exception naming the first one absent, so a built binding never holds a null view.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

/**
 * Holds the views of wagons_transfer_list_item: one wagon type row of a transfer train with its
 * seat count and lowest price.
 */
public final class WagonsTransferListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lowPrice;

  @NonNull
  public final TextView lowPricePrefix;

  @NonNull
  public final TextView seatsCount;

  @NonNull
  public final TextView wagonType;

  private WagonsTransferListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView lowPrice,
      @NonNull TextView lowPricePrefix, @NonNull TextView seatsCount, @NonNull TextView wagonType) {
    this.rootView = rootView;
    this.lowPrice = lowPrice;
    this.lowPricePrefix = lowPricePrefix;
    this.seatsCount = seatsCount;
    this.wagonType = wagonType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WagonsTransferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonsTransferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root; the parent, if given, only
    // supplies layout params until addView below attaches the view.
    View root = inflater.inflate(R.layout.wagons_transfer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WagonsTransferListItemBinding bind(@NonNull View rootView) {
    int id;
    // A found view moves on to the next lookup; a null breaks out with id still set to that view's
    // id. Example: with low_price present and low_price_prefix absent, the message names
    // low_price_prefix and no later id is checked.
    missingId: {
      id = R.id.low_price;
      TextView lowPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowPrice == null) {
        break missingId;
      }

      id = R.id.low_price_prefix;
      TextView lowPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (lowPricePrefix == null) {
        break missingId;
      }

      id = R.id.seats_count;
      TextView seatsCount = ViewBindings.findChildViewById(rootView, id);
      if (seatsCount == null) {
        break missingId;
      }

      id = R.id.wagon_type;
      TextView wagonType = ViewBindings.findChildViewById(rootView, id);
      if (wagonType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout. The four
      // TextViews share a type, so argument order must match the constructor or fields get each
      // other's views.
      return new WagonsTransferListItemBinding((LinearLayout) rootView, lowPrice, lowPricePrefix,
          seatsCount, wagonType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
