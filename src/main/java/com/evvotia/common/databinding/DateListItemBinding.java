/*
 * Binds date_list_item, a ConstraintLayout row showing a day number, month, week day, price and
 * percent inside an inner clFrame. inflate builds the views and passes the root to bind, which
 * resolves clFrame and the five TextViews by ID one at a time and throws on the first one missing.
 * The root is exposed as both rootView and clDay.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

/**
 * Date list item.
 */
public final class DateListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; filled by a cast, not a lookup.
   */
  public final ConstraintLayout clDay;

  /**
   * A child ConstraintLayout found by ID, distinct from clDay.
   */
  public final ConstraintLayout clFrame;

  public final TextView tvDayNumber;

  public final TextView tvMonth;

  public final TextView tvPercent;

  public final TextView tvPrice;

  public final TextView tvWeekDay;

  private DateListItemBinding(ConstraintLayout rootView, ConstraintLayout clDay,
      ConstraintLayout clFrame, TextView tvDayNumber, TextView tvMonth,
      TextView tvPercent, TextView tvPrice, TextView tvWeekDay) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DateListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView after inflation, so the parent only supplies layout params
   * during inflate; attachToParent true needs a non-null parent.
   */
  public static DateListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DateListItemBinding bind(View rootView) {
    // A missing required view breaks out to report its ID.
    int id;
    missingId: {
      ConstraintLayout clDay = (ConstraintLayout) rootView;

      // Lookup order is clFrame, tvDayNumber, tvMonth, tvPercent, tvPrice, tvWeekDay; if tvPrice
      // is absent the three before it are found, tvWeekDay is never checked, and the message names
      // tvPrice.
      id = R.id.clFrame;
      ConstraintLayout clFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFrame == null) {
        break missingId;
      }

      id = R.id.tvDayNumber;
      TextView tvDayNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      TextView tvWeekDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      return new DateListItemBinding((ConstraintLayout) rootView, clDay, clFrame, tvDayNumber,
          tvMonth, tvPercent, tvPrice, tvWeekDay);
    }
    // id still holds the ID of the failed lookup, turned into a resource name such as
    // package:id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
