/*
 * Holds the inflated calendar group header, a LinearLayout root with month and year TextViews, so
 * callers reach those views without searching the tree again. Both inflate overloads inflate the
 * same layout and hand the root to bind. bind looks up each child by id and either builds the
 * holder or throws, naming the first view it could not find. bind can also wrap a view that was
 * inflated elsewhere, as long as it has the same structure.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class ViewRzdCalendarGroupItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView calendarItemHeaderMonth;

  public final TextView calendarItemHeaderYear;

  private ViewRzdCalendarGroupItemBinding(LinearLayout rootView,
      TextView calendarItemHeaderMonth, TextView calendarItemHeaderYear) {
    this.rootView = rootView;
    this.calendarItemHeaderMonth = calendarItemHeaderMonth;
    this.calendarItemHeaderYear = calendarItemHeaderYear;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewRzdCalendarGroupItemBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ViewRzdCalendarGroupItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done separately below, and only on request. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.view_rzd_calendar_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRzdCalendarGroupItemBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Views are looked up in field order. If only the year view is absent, id still holds
    // R.id.calendarItemHeaderYear at the break, and the message names that id.
    missingId: {
      id = R.id.calendarItemHeaderMonth;
      TextView calendarItemHeaderMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemHeaderMonth == null) {
        break missingId;
      }

      id = R.id.calendarItemHeaderYear;
      TextView calendarItemHeaderYear = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemHeaderYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewRzdCalendarGroupItemBinding((LinearLayout) rootView, calendarItemHeaderMonth,
          calendarItemHeaderYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
