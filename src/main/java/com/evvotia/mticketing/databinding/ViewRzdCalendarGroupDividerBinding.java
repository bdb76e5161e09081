/*
 * Wraps the FrameLayout root of the view_rzd_calendar_group_divider layout, which exposes no child
 * views, so binding needs no id lookups. inflate creates the root and bind only null-checks and
 * casts it.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

public final class ViewRzdCalendarGroupDividerBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewRzdCalendarGroupDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public FrameLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRzdCalendarGroupDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRzdCalendarGroupDividerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is attached separately below, so parent only supplies layout params here. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_rzd_calendar_group_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRzdCalendarGroupDividerBinding bind(@NonNull View rootView) {
    // A null root fails here with a named exception. A root that is not a FrameLayout fails at the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRzdCalendarGroupDividerBinding((FrameLayout) rootView);
  }
}
