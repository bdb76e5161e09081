/*
 * Binds date_list_item: a ConstraintLayout root holding an inner ConstraintLayout and five text
 * views for day number, month, week day, price and percent. bind casts the root once to serve as
 * clDay, then looks up the other six views in a fixed order, throwing a NullPointerException that
 * names the first absent id. The binding is built only after all six are found, and both inflate
 * overloads end in bind, so a freshly inflated item goes through the same check.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DateListItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; there is no lookup for it.
   */
  @NonNull
  public final ConstraintLayout clDay;

  @NonNull
  public final ConstraintLayout clFrame;

  @NonNull
  public final TextView tvDayNumber;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWeekDay;

  private DateListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDay, @NonNull ConstraintLayout clFrame,
      @NonNull TextView tvDayNumber, @NonNull TextView tvMonth, @NonNull TextView tvPercent,
      @NonNull TextView tvPrice, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.clDay = clDay;
    this.clFrame = clFrame;
    this.tvDayNumber = tvDayNumber;
    this.tvMonth = tvMonth;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // Example: if the layout lacked both tvMonth and tvPrice, the block breaks at tvMonth, so
      // the message names only tvMonth and the tvPrice lookup never runs.
      ConstraintLayout clDay = (ConstraintLayout) rootView;

      id = com.evvotia.mticketing.R.id.clFrame;
      ConstraintLayout clFrame = ViewBindings.findChildViewById(rootView, id);
      if (clFrame == null) {
        break missingId;
      }

      id = com.evvotia.mticketing.R.id.tvDayNumber;
      TextView tvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
        break missingId;
      }

      // Uses the imported R; it is the same class as the fully qualified name used on the other
      // lines.
      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = com.evvotia.mticketing.R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.evvotia.mticketing.R.id.tvWeekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as clDay, so getRoot() and clDay return the same
      // object.
      return new DateListItemBinding((ConstraintLayout) rootView, clDay, clFrame, tvDayNumber,
          tvMonth, tvPercent, tvPrice, tvWeekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent before bind checks it, so a failed bind can leave the root
    // already in parent.
    View root = inflater.inflate(R.layout.date_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
