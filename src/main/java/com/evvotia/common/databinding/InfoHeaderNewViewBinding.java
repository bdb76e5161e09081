/*
 * Binds the views of the info_header_new_view layout to final fields. The layout has the same
 * children and field set as the preorder header. inflate always inflates without attaching and
 * then hands the root to bind, which resolves the children in declaration order. bind returns a
 * holder only after every lookup succeeds; otherwise it throws with the name of the first missing
 * ID. The root doubles as llFromTo.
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

public final class InfoHeaderNewViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flTitle;

  /**
   * Holds the root view rather than a separate child; bind casts the root into this field.
   */
  public final LinearLayout llFromTo;

  public final FrameLayout llInfoControls;

  public final AppCompatTextView segmentCityFromTo;

  public final TextView segmentInfo;

  private InfoHeaderNewViewBinding(LinearLayout rootView,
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

  public static InfoHeaderNewViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoHeaderNewViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. Attaching is left to the explicit
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.info_header_new_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoHeaderNewViewBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The checks run in a fixed order: flTitle, llInfoControls, segmentCityFromTo, segmentInfo. If
    // both flTitle and segmentInfo are absent, the error names flTitle.
    missingId: {
      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      // No ID check here: the root is reused, and a root of any other type throws
      // ClassCastException.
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

      return new InfoHeaderNewViewBinding((LinearLayout) rootView, flTitle, llFromTo,
          llInfoControls, segmentCityFromTo, segmentInfo);
    }
    // id is the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
