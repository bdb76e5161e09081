/*
 * Wraps the tickets_list_item_order layout with typed references to its six child views. The
 * inflate overloads create the layout and delegate to bind, which looks up each id in turn and
 * throws on the first one that is absent. Every field of a returned instance is therefore set. The
 * root must be a FrameLayout.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class TicketsListItemOrderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llOrderSum;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final ImageView orderDetailsIcon;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPriceSum;

  @NonNull
  public final TextView transactionNumber;

  private TicketsListItemOrderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llOrderSum, @NonNull TextView orderDate,
      @NonNull ImageView orderDetailsIcon, @NonNull TextView orderNumber,
      @NonNull TextView orderPriceSum, @NonNull TextView transactionNumber) {
    this.rootView = rootView;
    this.llOrderSum = llOrderSum;
    this.orderDate = orderDate;
    this.orderDetailsIcon = orderDetailsIcon;
    this.orderNumber = orderNumber;
    this.orderPriceSum = orderPriceSum;
    this.transactionNumber = transactionNumber;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsListItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsListItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so root is always this layout's root and not the
    // parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.tickets_list_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is assigned before each lookup and keeps the failing value when a break leaves
   * the labeled block. For example, if only order_price_sum is absent, the first four checks pass
   * and the message names order_price_sum.
   */
  @NonNull
  public static TicketsListItemOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llOrderSum;
      LinearLayout llOrderSum = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSum == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_details_icon;
      ImageView orderDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsIcon == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_price_sum;
      TextView orderPriceSum = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceSum == null) {
        break missingId;
      }

      id = R.id.transaction_number;
      TextView transactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (transactionNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast fails with ClassCastException if the
      // layout root is not a FrameLayout.
      return new TicketsListItemOrderBinding((FrameLayout) rootView, llOrderSum, orderDate,
          orderDetailsIcon, orderNumber, orderPriceSum, transactionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
