/*
 * Binds the bottomsheet_selected_seats layout, a LinearLayout root, to typed fields for a price
 * TextView, a RecyclerView and two other TextViews. inflate builds the tree and passes it to bind,
 * which looks up the four children by id in a fixed order. bind throws a NullPointerException
 * naming the first absent id, so every returned holder has all fields non-null.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class BottomsheetSelectedSeatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.price; the field keeps the id's name, without the tv prefix used by the other
   * TextViews here.
   */
  @NonNull
  public final TextView price;

  /**
   * The RecyclerView is only found here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView rvSelectedSeats;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  private BottomsheetSelectedSeatsBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
      @NonNull RecyclerView rvSelectedSeats, @NonNull TextView tvCaption, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.price = price;
    this.rvSelectedSeats = rvSelectedSeats;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSelectedSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; addView runs only when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static BottomsheetSelectedSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_selected_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSelectedSeatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run price, rvSelectedSeats, tvCaption, tvClose; the first null result breaks out
    // with id naming that view.
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rvSelectedSeats;
      RecyclerView rvSelectedSeats = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedSeats == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all four lookups, so a wrong root type throws
      // ClassCastException only here.
      return new BottomsheetSelectedSeatsBinding((LinearLayout) rootView, price, rvSelectedSeats,
          tvCaption, tvClose);
    }
    // Example: if rvSelectedSeats is absent, price is found, id is R.id.rvSelectedSeats, and the
    // message ends in :id/rvSelectedSeats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
