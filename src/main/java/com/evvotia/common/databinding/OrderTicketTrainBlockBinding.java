/*
 * Binds the order_ticket_train_block layout, a LinearLayout root with five TextViews. Both inflate
 * overloads inflate the layout detached, optionally append it to a parent, and pass the root to
 * bind. bind checks each id in order, then either returns a holder with all five views or throws
 * an error naming the first missing id.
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

public final class OrderTicketTrainBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSeatsCaption;

  @NonNull
  public final TextView tvSeatsNumbers;

  @NonNull
  public final TextView tvTrainNumber;

  @NonNull
  public final TextView tvWagonCaption;

  @NonNull
  public final TextView tvWagonNumber;

  private OrderTicketTrainBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSeatsCaption, @NonNull TextView tvSeatsNumbers,
      @NonNull TextView tvTrainNumber, @NonNull TextView tvWagonCaption,
      @NonNull TextView tvWagonNumber) {
    this.rootView = rootView;
    this.tvSeatsCaption = tvSeatsCaption;
    this.tvSeatsNumbers = tvSeatsNumbers;
    this.tvTrainNumber = tvTrainNumber;
    this.tvWagonCaption = tvWagonCaption;
    this.tvWagonNumber = tvWagonNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTicketTrainBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTicketTrainBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the block's own root; attaching, if requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_ticket_train_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTicketTrainBlockBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id the error names: tvSeatsCaption is checked first and
      // tvWagonNumber last.
      id = R.id.tvSeatsCaption;
      // Each id must resolve to a TextView or subclass; another type throws ClassCastException at
      // the assignment, before the null check.
      TextView tvSeatsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsCaption == null) {
        break missingId;
      }

      id = R.id.tvSeatsNumbers;
      TextView tvSeatsNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsNumbers == null) {
        break missingId;
      }

      id = R.id.tvTrainNumber;
      TextView tvTrainNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNumber == null) {
        break missingId;
      }

      id = R.id.tvWagonCaption;
      TextView tvWagonCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonCaption == null) {
        break missingId;
      }

      id = R.id.tvWagonNumber;
      TextView tvWagonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonNumber == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException if the layout's root is of
      // another type.
      return new OrderTicketTrainBlockBinding((LinearLayout) rootView, tvSeatsCaption,
          tvSeatsNumbers, tvTrainNumber, tvWagonCaption, tvWagonNumber);
    }
    // For example, if only tvWagonNumber is absent, the first four lookups pass and the message
    // ends with tvWagonNumber's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
