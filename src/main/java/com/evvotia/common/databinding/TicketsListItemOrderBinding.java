/*
 * Holds direct references to the six required child views of an order list item whose root is a
 * FrameLayout, so callers skip repeated lookups. Both inflate overloads end in bind. bind finds
 * each child by ID, then either builds the holder or throws a NullPointerException naming the
 * first ID it could not find. Fields are final, and getRoot returns the same FrameLayout that bind
 * received.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class TicketsListItemOrderBinding implements ViewBinding {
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsListItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsListItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that suit it, and false
    // stops the inflater from attaching the view, which happens below instead. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tickets_list_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsListItemOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still holding the missing view. Lookups run in a fixed order, so if both llOrderSum and
    // order_date are absent, only llOrderSum is reported.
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

      // Throws ClassCastException if the view given to bind is not a FrameLayout.
      return new TicketsListItemOrderBinding((FrameLayout) rootView, llOrderSum, orderDate,
          orderDetailsIcon, orderNumber, orderPriceSum, transactionNumber);
    }
    // getResourceName returns a name of the form package:id/entry, so a missing order_date gives a
    // message ending in id/order_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
