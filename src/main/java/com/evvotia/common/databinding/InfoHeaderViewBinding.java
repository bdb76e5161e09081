/*
 * Gives typed access to the info_header_view layout, which extends the other info header with a
 * filter counter, filter and sort image buttons and a button row. inflate inflates detached,
 * optionally adds the root to the parent, and delegates to bind. bind resolves eight children by
 * ID, in field order, and treats the root as llFromTo. The first null lookup ends the labeled
 * block, and bind throws a NullPointerException naming that ID, so a holder is never built with a
 * null field.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvotia.common.R;

public final class InfoHeaderViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView filterCounter;

  public final FrameLayout flTitle;

  public final ImageButton ibFilter;

  public final ImageButton ibSort;

  /**
   * Refers to the root view itself, as assigned in bind, so it matches getRoot.
   */
  public final LinearLayout llFromTo;

  public final FrameLayout llInfoControls;

  public final LinearLayout llTrainListButtons;

  public final AppCompatTextView segmentCityFromTo;

  public final TextView segmentInfo;

  private InfoHeaderViewBinding(LinearLayout rootView, TextView filterCounter,
      FrameLayout flTitle, ImageButton ibFilter, ImageButton ibSort,
      LinearLayout llFromTo, FrameLayout llInfoControls,
      LinearLayout llTrainListButtons, AppCompatTextView segmentCityFromTo,
      TextView segmentInfo) {
    this.rootView = rootView;
    this.filterCounter = filterCounter;
    this.flTitle = flTitle;
    this.ibFilter = ibFilter;
    this.ibSort = ibSort;
    this.llFromTo = llFromTo;
    this.llInfoControls = llInfoControls;
    this.llTrainListButtons = llTrainListButtons;
    this.segmentCityFromTo = segmentCityFromTo;
    this.segmentInfo = segmentInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching, so the root gets no
   * parent-derived layout params.
   */
  public static InfoHeaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attaching under this method's control. When attachToParent is
    // true, the next step adds the view, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.info_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoHeaderViewBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order of checks decides which ID is reported. For example, if both ibSort and
    // llTrainListButtons are missing, only ibSort is named, because the break happens there first.
    missingId: {
      id = R.id.filterCounter;
      TextView filterCounter = ViewBindings.findChildViewById(rootView, id);
      if (filterCounter == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ibFilter;
      ImageButton ibFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibFilter == null) {
        break missingId;
      }

      id = R.id.ibSort;
      ImageButton ibSort = ViewBindings.findChildViewById(rootView, id);
      if (ibSort == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this step cannot break out; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llFromTo = (LinearLayout) rootView;

      id = R.id.llInfoControls;
      FrameLayout llInfoControls = ViewBindings.findChildViewById(rootView, id);
      if (llInfoControls == null) {
        break missingId;
      }

      id = R.id.llTrainListButtons;
      LinearLayout llTrainListButtons = ViewBindings.findChildViewById(rootView, id);
      if (llTrainListButtons == null) {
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

      // Reached only when all eight lookups are non-null. The root is cast to LinearLayout again
      // for the root field, so the root and llFromTo are the same object.
      return new InfoHeaderViewBinding((LinearLayout) rootView, filterCounter, flTitle, ibFilter,
          ibSort, llFromTo, llInfoControls, llTrainListButtons, segmentCityFromTo, segmentInfo);
    }
    // Converts the failed ID into its full resource name, so the message shows a readable
    // identifier rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
