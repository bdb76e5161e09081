/*
 * Holds typed references to the views of the generic_seat_item layout: a LinearLayout root, an
 * inner llSeat LinearLayout and three TextViews for seat description, number and price. Both
 * inflate overloads create the view tree and end in bind, and callers that already have an
 * inflated view can call bind directly. bind resolves every child by id and returns an instance
 * only when all four are found, so a returned binding never holds a null view field.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class GenericSeatItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSeat;

  @NonNull
  public final TextView tvSeatDescription;

  @NonNull
  public final TextView tvSeatNumber;

  @NonNull
  public final TextView tvSeatPrice;

  private GenericSeatItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSeat,
      @NonNull TextView tvSeatDescription, @NonNull TextView tvSeatNumber,
      @NonNull TextView tvSeatPrice) {
    this.rootView = rootView;
    this.llSeat = llSeat;
    this.tvSeatDescription = tvSeatDescription;
    this.tvSeatNumber = tvSeatNumber;
    this.tvSeatPrice = tvSeatPrice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // parameters. Attaching happens through addView below, which means attachToParent true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.generic_seat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericSeatItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id not found. For
    // example, if tvSeatDescription is absent, the message names tvSeatDescription even when
    // tvSeatNumber is also missing.
    missingId: {
      id = R.id.llSeat;
      LinearLayout llSeat = ViewBindings.findChildViewById(rootView, id);
      if (llSeat == null) {
        break missingId;
      }

      id = R.id.tvSeatDescription;
      TextView tvSeatDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatDescription == null) {
        break missingId;
      }

      id = R.id.tvSeatNumber;
      TextView tvSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNumber == null) {
        break missingId;
      }

      id = R.id.tvSeatPrice;
      TextView tvSeatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatPrice == null) {
        break missingId;
      }

      // rootView is cast only after all four lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new GenericSeatItemBinding((LinearLayout) rootView, llSeat, tvSeatDescription,
          tvSeatNumber, tvSeatPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
