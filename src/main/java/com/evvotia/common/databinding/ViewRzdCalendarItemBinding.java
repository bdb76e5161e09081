/*
 * Holds the calendar day cell, whose root view is itself a CalendarDrawItem and has no child views
 * to resolve. inflate creates the view and passes it to bind, which only checks for null and
 * casts.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvotia.common.R;
import com.evvotia.common.view.views.calendar.CalendarDrawItem;

public final class ViewRzdCalendarItemBinding implements ViewBinding {
  private final CalendarDrawItem rootView;

  private ViewRzdCalendarItemBinding(CalendarDrawItem rootView) {
    this.rootView = rootView;
  }

  @Override
  public CalendarDrawItem getRoot() {
    return rootView;
  }

  public static ViewRzdCalendarItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRzdCalendarItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rzd_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRzdCalendarItemBinding bind(View rootView) {
    // In Java, casting null succeeds, so without this check a null root would be stored silently;
    // instead it fails here, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ViewRzdCalendarItemBinding((CalendarDrawItem) rootView);
  }
}
