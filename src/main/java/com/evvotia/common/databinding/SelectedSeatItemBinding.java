/*
 * Binds the selected_seat_item layout to typed fields: a ConstraintLayout root and three TextViews
 * found by id beneath it. Both inflate overloads load the layout and pass the view to bind, which
 * does every lookup and can also be called on a view inflated elsewhere. An instance is built only
 * after all three lookups succeed, so each field is non-null.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class SelectedSeatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSeatDescription;

  @NonNull
  public final TextView tvSeatPrice;

  @NonNull
  public final TextView tvSelectedSeat;

  private SelectedSeatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSeatDescription, @NonNull TextView tvSeatPrice,
      @NonNull TextView tvSelectedSeat) {
    this.rootView = rootView;
    this.tvSeatDescription = tvSeatDescription;
    this.tvSeatPrice = tvSeatPrice;
    this.tvSelectedSeat = tvSelectedSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to the next step, so root stays the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.selected_seat_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedSeatItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in the order written and the first null leaves the block. If tvSeatPrice is
    // absent, id still holds R.id.tvSeatPrice at the throw, and tvSelectedSeat is never searched.
    missingId: {
      id = R.id.tvSeatDescription;
      TextView tvSeatDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeatDescription == null) {
        break missingId;
      }

      id = R.id.tvSeatPrice;
      TextView tvSeatPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeatPrice == null) {
        break missingId;
      }

      id = R.id.tvSelectedSeat;
      TextView tvSelectedSeat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSeat == null) {
        break missingId;
      }

      return new SelectedSeatItemBinding((ConstraintLayout) rootView, tvSeatDescription,
          tvSeatPrice, tvSelectedSeat);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
