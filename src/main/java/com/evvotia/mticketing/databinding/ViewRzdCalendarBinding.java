/*
 * Holds typed references to the views of the view_rzd_calendar layout under a LinearLayout root: a
 * date label, a day grid, a header row, and previous and next buttons. Callers either use an
 * inflate overload, which creates the root and hands it to bind, or pass an already inflated root
 * straight to bind. bind resolves every child by id and throws at the first one it cannot find, so
 * a constructed instance has all five fields set.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ViewRzdCalendarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarDateDisplay;

  @NonNull
  public final GridView calendarGrid;

  @NonNull
  public final LinearLayout calendarHeader;

  @NonNull
  public final ImageButton calendarNextButton;

  @NonNull
  public final ImageButton calendarPrevButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewRzdCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarDateDisplay, @NonNull GridView calendarGrid,
      @NonNull LinearLayout calendarHeader, @NonNull ImageButton calendarNextButton,
      @NonNull ImageButton calendarPrevButton) {
    this.rootView = rootView;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarGrid = calendarGrid;
    this.calendarHeader = calendarHeader;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
  }

  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout as getTypedRoot, widened to View.
    return getTypedRoot();
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRzdCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRzdCalendarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent only supplies layout params, and the root
    // is added at most once, below.
    View root = inflater.inflate(R.layout.view_rzd_calendar, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRzdCalendarBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so a null result that breaks out of this block leaves id
    // naming the missing view. Lookups run in field order, and the first absent view decides the
    // message.
    missingId: {
      id = R.id.calendar_date_display;
      TextView calendarDateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateDisplay == null) {
        break missingId;
      }

      id = R.id.calendar_grid;
      GridView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.calendar_header;
      LinearLayout calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }

      id = R.id.calendar_next_button;
      ImageButton calendarNextButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarNextButton == null) {
        break missingId;
      }

      id = R.id.calendar_prev_button;
      ImageButton calendarPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarPrevButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewRzdCalendarBinding((LinearLayout) rootView, calendarDateDisplay, calendarGrid,
          calendarHeader, calendarNextButton, calendarPrevButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, of
    // the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
