/*
 * Binds the generic_seat_item layout, whose LinearLayout root holds a LinearLayout and three
 * TextViews. bind looks up all four by ID in field order and throws, naming the first one not
 * found. inflate creates the layout, adds it to a parent when asked, and passes the root to bind.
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

import com.evvotia.common.R;

/**
 * Fields are final; each instance points at the views of one inflated item for its whole life.
 */
public final class GenericSeatItemBinding implements ViewBinding {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With llSeat present but both tvSeatNumber and tvSeatPrice missing, the error names
   * tvSeatNumber, the earlier of the two checks. Each lookup searches only below rootView.
   */
  @NonNull
  public static GenericSeatItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its ID below.
    int id;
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

      // The cast requires a LinearLayout root, or ClassCastException is thrown after all child
      // checks have passed.
      return new GenericSeatItemBinding((LinearLayout) rootView, llSeat, tvSeatDescription,
          tvSeatNumber, tvSeatPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GenericSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's own root because attachToRoot is false; parent, if non-null, supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.generic_seat_item, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, and the view stays added even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
