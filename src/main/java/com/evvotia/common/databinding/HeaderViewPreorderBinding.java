/*
 * Holds typed references to the views of the header_view_preorder layout, so callers reach them
 * without repeated ID lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and builds the immutable holder
 * only when every one is found. A missing child stops construction with a NullPointerException
 * that names its ID. llFromTo is not looked up; it is the root view itself.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvotia.common.R;

public final class HeaderViewPreorderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flTitle;

  /**
   * Always the same object as the root returned by getRoot, because bind assigns the cast root to
   * this field.
   */
  public final LinearLayout llFromTo;

  public final FrameLayout llInfoControls;

  public final AppCompatTextView segmentCityFromTo;

  public final TextView segmentInfo;

  private HeaderViewPreorderBinding(LinearLayout rootView,
      FrameLayout flTitle, LinearLayout llFromTo,
      FrameLayout llInfoControls, AppCompatTextView segmentCityFromTo,
      TextView segmentInfo) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.llFromTo = llFromTo;
    this.llInfoControls = llInfoControls;
    this.segmentCityFromTo = segmentCityFromTo;
    this.segmentInfo = segmentInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root keeps no parent-supplied layout params and stays detached, so the
   * caller must add it to a hierarchy.
   */
  public static HeaderViewPreorderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderViewPreorderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so a non-null parent only supplies layout params;
    // attaching happens below through addView. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.header_view_preorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderViewPreorderBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      // Uses the root instead of a child lookup, so the root must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout llFromTo = (LinearLayout) rootView;

      id = R.id.llInfoControls;
      FrameLayout llInfoControls = ViewBindings.findChildViewById(rootView, id);
      if (llInfoControls == null) {
        break missingId;
      }

      id = R.id.segmentCityFromTo;
      AppCompatTextView segmentCityFromTo = ViewBindings.findChildViewById(rootView, id);
      if (segmentCityFromTo == null) {
        break missingId;
      }

      id = R.id.segmentInfo;
      TextView segmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (segmentInfo == null) {
        break missingId;
      }

      return new HeaderViewPreorderBinding((LinearLayout) rootView, flTitle, llFromTo,
          llInfoControls, segmentCityFromTo, segmentInfo);
    }
    // Reached only through a break, so id still holds the ID that failed. getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
