/*
 * Binds the view_rzd_calendar_group_item layout: a header TextView and seven TextViews named after
 * weekdays, all under a LinearLayout root. The inflate overloads create the root and hand it to
 * bind. bind resolves all eight children by id and builds the instance only when every one is
 * found; otherwise it throws, naming the first missing id. Fields are final and set once, so a
 * binding keeps the same views for its whole life.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ViewRzdCalendarGroupItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarItemHeader;

  @NonNull
  public final TextView friTitle;

  @NonNull
  public final TextView monTitle;

  @NonNull
  public final TextView satTitle;

  @NonNull
  public final TextView sunTitle;

  @NonNull
  public final TextView thuTitle;

  @NonNull
  public final TextView tueTitle;

  @NonNull
  public final TextView wedTitle;

  /**
   * Private, so only bind creates instances. Parameters follow the alphabetical field order rather
   * than weekday order, and bind passes them in that same order, so any added parameter must be
   * matched by name, not position.
   */
  private ViewRzdCalendarGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarItemHeader, @NonNull TextView friTitle, @NonNull TextView monTitle,
      @NonNull TextView satTitle, @NonNull TextView sunTitle, @NonNull TextView thuTitle,
      @NonNull TextView tueTitle, @NonNull TextView wedTitle) {
    this.rootView = rootView;
    this.calendarItemHeader = calendarItemHeader;
    this.friTitle = friTitle;
    this.monTitle = monTitle;
    this.satTitle = satTitle;
    this.sunTitle = sunTitle;
    this.thuTitle = thuTitle;
    this.tueTitle = tueTitle;
    this.wedTitle = wedTitle;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRzdCalendarGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRzdCalendarGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets addView below do the single attach. A true attachToParent
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_rzd_calendar_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRzdCalendarGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is updated so a break leaves it naming the view just missed. Lookups
    // go header, then fri, mon, sat, sun, thu, tue, wed. For example, if both monTitle and
    // sunTitle are absent, the loop stops at monTitle and the message names it.
    missingId: {
      id = R.id.calendarItemHeader;
      TextView calendarItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemHeader == null) {
        break missingId;
      }

      id = R.id.friTitle;
      TextView friTitle = ViewBindings.findChildViewById(rootView, id);
      if (friTitle == null) {
        break missingId;
      }

      id = R.id.monTitle;
      TextView monTitle = ViewBindings.findChildViewById(rootView, id);
      if (monTitle == null) {
        break missingId;
      }

      id = R.id.satTitle;
      TextView satTitle = ViewBindings.findChildViewById(rootView, id);
      if (satTitle == null) {
        break missingId;
      }

      id = R.id.sunTitle;
      TextView sunTitle = ViewBindings.findChildViewById(rootView, id);
      if (sunTitle == null) {
        break missingId;
      }

      id = R.id.thuTitle;
      TextView thuTitle = ViewBindings.findChildViewById(rootView, id);
      if (thuTitle == null) {
        break missingId;
      }

      id = R.id.tueTitle;
      TextView tueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tueTitle == null) {
        break missingId;
      }

      id = R.id.wedTitle;
      TextView wedTitle = ViewBindings.findChildViewById(rootView, id);
      if (wedTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ViewRzdCalendarGroupItemBinding((LinearLayout) rootView, calendarItemHeader,
          friTitle, monTitle, satTitle, sunTitle, thuTitle, tueTitle, wedTitle);
    }
    // Reached only by a break. The resource name gives a readable id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
