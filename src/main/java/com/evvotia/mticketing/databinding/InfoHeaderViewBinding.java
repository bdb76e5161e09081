/*
 * Binds the info_header_view layout, whose LinearLayout root carries a filterCounter TextView, two
 * ImageButtons (ibFilter and ibSort), an llTrainListButtons container and two segment TextViews.
 * The inflate overloads create the view and pass it to bind. bind resolves each child by id in
 * field order and either returns a fully populated instance or throws, naming the first id it
 * could not find. The root itself is reachable twice, through getRoot and through clFromTo.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class InfoHeaderViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child. Changing its visibility or layout therefore affects the whole header.
   */
  @NonNull
  public final LinearLayout clFromTo;

  @NonNull
  public final TextView filterCounter;

  @NonNull
  public final ImageButton ibFilter;

  @NonNull
  public final ImageButton ibSort;

  @NonNull
  public final LinearLayout llTrainListButtons;

  @NonNull
  public final TextView segmentCityFromTo;

  @NonNull
  public final TextView segmentInfo;

  private InfoHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clFromTo,
      @NonNull TextView filterCounter, @NonNull ImageButton ibFilter, @NonNull ImageButton ibSort,
      @NonNull LinearLayout llTrainListButtons, @NonNull TextView segmentCityFromTo,
      @NonNull TextView segmentInfo) {
    this.rootView = rootView;
    this.clFromTo = clFromTo;
    this.filterCounter = filterCounter;
    this.ibFilter = ibFilter;
    this.ibSort = ibSort;
    this.llTrainListButtons = llTrainListButtons;
    this.segmentCityFromTo = segmentCityFromTo;
    this.segmentInfo = segmentInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached lets the root take layout parameters from parent.
    // Attaching is then done by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.info_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clFromTo gets no lookup and no null check, so it can never be the id reported as missing.
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // searched.
      LinearLayout clFromTo = (LinearLayout) rootView;

      // Each lookup stores its id first and breaks on null, so the id left in place names the view
      // that stopped binding.
      id = R.id.filterCounter;
      TextView filterCounter = ViewBindings.findChildViewById(rootView, id);
      if (filterCounter == null) {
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

      id = R.id.llTrainListButtons;
      LinearLayout llTrainListButtons = ViewBindings.findChildViewById(rootView, id);
      if (llTrainListButtons == null) {
        break missingId;
      }

      id = R.id.segment_city_from_to;
      TextView segmentCityFromTo = ViewBindings.findChildViewById(rootView, id);
      if (segmentCityFromTo == null) {
        break missingId;
      }

      id = R.id.segment_info;
      TextView segmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (segmentInfo == null) {
        break missingId;
      }

      return new InfoHeaderViewBinding((LinearLayout) rootView, clFromTo, filterCounter, ibFilter,
          ibSort, llTrainListButtons, segmentCityFromTo, segmentInfo);
    }
    // getResourceName turns the int id into its resource name, so the exception text shows a
    // readable name such as the one for ibSort rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
