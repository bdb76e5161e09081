/*
 * Wraps the activity_preferences layout, exposing its root LinearLayout and five child views used
 * for one preference row: a ConstraintLayout Group, an icon, a switch, a header text and a plain
 * View. Both inflate overloads create the tree, attach it to a parent only when asked, and pass it
 * to bind. bind looks the five IDs up one after another and throws on the first one missing, so
 * the order of the lookups decides which ID an error reports when several are absent.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import com.evvotia.common.R;

public final class ActivityPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ConstraintLayout helper that applies its visibility to the views it references; it is held as
   * a plain field and bind does not read it.
   */
  @NonNull
  public final Group groupPreferencesAdvice;

  @NonNull
  public final ImageView ivPreferencesAdviceIcon;

  @NonNull
  public final SwitchCompat swPreferencesAdviceSwitch;

  @NonNull
  public final TextView tvPreferencesAdviceHeader;

  /**
   * Typed as plain View, so bind stores it without a cast.
   */
  @NonNull
  public final View viewAdvice;

  private ActivityPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupPreferencesAdvice, @NonNull ImageView ivPreferencesAdviceIcon,
      @NonNull SwitchCompat swPreferencesAdviceSwitch,
      @NonNull TextView tvPreferencesAdviceHeader, @NonNull View viewAdvice) {
    this.rootView = rootView;
    this.groupPreferencesAdvice = groupPreferencesAdvice;
    this.ivPreferencesAdviceIcon = ivPreferencesAdviceIcon;
    this.swPreferencesAdviceSwitch = swPreferencesAdviceSwitch;
    this.tvPreferencesAdviceHeader = tvPreferencesAdviceHeader;
    this.viewAdvice = viewAdvice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params; addView attaches on request and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves its ID in id before testing for null, e.g. with the first four views
    // present and view_advice absent, the break leaves id at R.id.view_advice and the message
    // names that resource.
    missingId: {
      id = R.id.group_preferences_advice;
      Group groupPreferencesAdvice = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPreferencesAdvice == null) {
        break missingId;
      }

      id = R.id.iv_preferences_advice_icon;
      ImageView ivPreferencesAdviceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreferencesAdviceIcon == null) {
        break missingId;
      }

      id = R.id.sw_preferences_advice_switch;
      // The cast to SwitchCompat throws ClassCastException if the view with this ID has another
      // type.
      SwitchCompat swPreferencesAdviceSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swPreferencesAdviceSwitch == null) {
        break missingId;
      }

      id = R.id.tv_preferences_advice_header;
      TextView tvPreferencesAdviceHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreferencesAdviceHeader == null) {
        break missingId;
      }

      id = R.id.view_advice;
      View viewAdvice = ViewBindings.findChildViewById(rootView, id);
      if (viewAdvice == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all five lookups succeed.
      return new ActivityPreferencesBinding((LinearLayout) rootView, groupPreferencesAdvice, ivPreferencesAdviceIcon, swPreferencesAdviceSwitch, tvPreferencesAdviceHeader, viewAdvice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
