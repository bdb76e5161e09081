/*
 * Wraps the calendar hint row, a LinearLayout root holding an IconView and a TextView, and keeps
 * direct references to both. The inflate overloads inflate the layout and pass its root to bind,
 * which resolves the children by id. bind stops at the first absent child and throws with that
 * child's resource name.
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
import com.evvotia.common.view.views.IconView;

public final class ViewRzdCalendarHintItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This is not a child lookup: bind stores the root itself here, so this field and getRoot()
   * return the same object.
   */
  public final LinearLayout linearLayout;

  public final IconView starIcon;

  public final TextView timeNotice;

  private ViewRzdCalendarHintItemBinding(LinearLayout rootView,
      LinearLayout linearLayout, IconView starIcon,
      TextView timeNotice) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.starIcon = starIcon;
    this.timeNotice = timeNotice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewRzdCalendarHintItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRzdCalendarHintItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so it takes layout params from parent, then added only if
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.view_rzd_calendar_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRzdCalendarHintItemBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check runs.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // star_icon is checked before time_notice; if both are absent, the message reports
      // star_icon.
      id = R.id.star_icon;
      IconView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.time_notice;
      TextView timeNotice = ViewBindings.findChildViewById(rootView, id);
      if (timeNotice == null) {
        break missingId;
      }

      return new ViewRzdCalendarHintItemBinding((LinearLayout) rootView, linearLayout, starIcon,
          timeNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
