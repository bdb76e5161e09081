/*
 * Binds the view_rzd_calendar_hint_item layout: a LinearLayout root holding an IconView and a
 * TextView. bind casts the root, looks up the two children by id and throws, naming the first one
 * missing. The inflate overloads create the root and delegate to bind.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.IconView;

import androidx.viewbinding.ViewBindings;

public final class ViewRzdCalendarHintItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind takes it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final IconView starIcon;

  @NonNull
  public final TextView timeNotice;

  private ViewRzdCalendarHintItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull IconView starIcon,
      @NonNull TextView timeNotice) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.starIcon = starIcon;
    this.timeNotice = timeNotice;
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
  public static ViewRzdCalendarHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRzdCalendarHintItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_rzd_calendar_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRzdCalendarHintItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a root of another type fails with
      // ClassCastException here and never reaches the missing-id message.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // id is set before the lookup so that a break reports this view.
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

      // The root is passed twice, once as rootView and once as linearLayout.
      return new ViewRzdCalendarHintItemBinding((LinearLayout) rootView, linearLayout, starIcon,
          timeNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
