/*
 * Binds the wagons_type_list_item layout: a LinearLayout root, a ConstraintLayout, an ImageView
 * and four TextViews, found by id and kept in final fields. inflate creates the tree and passes
 * its root to bind. bind looks up the six ids in order and builds the binding only when all exist;
 * otherwise it throws an exception naming the first missing id. Passing an already inflated view
 * to bind skips inflation but runs the same checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

/**
 * Holds the views of wagons_type_list_item: one wagon type row of a train with its seat count
 * and lowest price.
 */
public final class WagonsTypeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView lowPrice;

  @NonNull
  public final TextView lowPricePrefix;

  /**
   * Where WagonsTransferListItemBinding looks up seats_count, this layout binds passages_count;
   * both look up wagon_type, low_price and low_price_prefix.
   */
  @NonNull
  public final TextView passagesCount;

  @NonNull
  public final TextView wagonType;

  private WagonsTypeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPrice, @NonNull ImageView ivArrow, @NonNull TextView lowPrice,
      @NonNull TextView lowPricePrefix, @NonNull TextView passagesCount,
      @NonNull TextView wagonType) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.ivArrow = ivArrow;
    this.lowPrice = lowPrice;
    this.lowPricePrefix = lowPricePrefix;
    this.passagesCount = passagesCount;
    this.wagonType = wagonType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WagonsTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonsTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the result is the item root rather than the parent; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.wagons_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WagonsTypeListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the view not found; the return inside
    // the block skips the throw.
    missingId: {
      id = R.id.clPrice;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      // ivArrow is assigned as ImageView, so a view of another class under this id fails with
      // ClassCastException rather than a missing-id error.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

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

      id = R.id.passages_count;
      TextView passagesCount = ViewBindings.findChildViewById(rootView, id);
      if (passagesCount == null) {
        break missingId;
      }

      id = R.id.wagon_type;
      TextView wagonType = ViewBindings.findChildViewById(rootView, id);
      if (wagonType == null) {
        break missingId;
      }

      return new WagonsTypeListItemBinding((LinearLayout) rootView, clPrice, ivArrow, lowPrice,
          lowPricePrefix, passagesCount, wagonType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
