/*
 * Wraps the view_rzd_calendar_item layout, whose root is itself a CalendarDrawItem with no bound
 * children. inflate creates that root, and bind null-checks and casts it, so getTypedRoot returns
 * the custom view type without further casting.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.calendar.CalendarDrawItem;

public final class ViewRzdCalendarItemBinding {
  @NonNull
  private final CalendarDrawItem rootView;

  private ViewRzdCalendarItemBinding(@NonNull CalendarDrawItem rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public CalendarDrawItem getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRzdCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRzdCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is separate, so parent only lends layout params. A true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.view_rzd_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRzdCalendarItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a named exception. A root of any other view class fails at the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRzdCalendarItemBinding((CalendarDrawItem) rootView);
  }
}
