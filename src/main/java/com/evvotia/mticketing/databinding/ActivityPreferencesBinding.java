/*
 * Binds the activity_preferences layout, a LinearLayout root holding an advice section: a
 * constraint Group, an icon, a switch, a header label and a plain View. inflate creates the tree
 * and can attach it. bind then looks up the five children in declaration order and builds the
 * holder only when every one is found. The holder holds references only: it sets no switch
 * listener and no visibility, so the Group and its members start as the layout defines them.
 */
package com.evvotia.mticketing.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a ConstraintLayout Group, so setting its visibility also changes the views it
   * references in the layout.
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
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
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
    // Attaching is left to addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the one throw at the end names the first absent view. For
    // example, if only the switch is missing, the group and icon checks pass and id holds
    // sw_preferences_advice_switch at the break, so the message resolves that name.
    int id;
    missingId: {
      id = R.id.group_preferences_advice;
      Group groupPreferencesAdvice = ViewBindings.findChildViewById(rootView, R.id.group_preferences_advice);
      if (groupPreferencesAdvice == null) {
        break missingId;
      }

      id = R.id.iv_preferences_advice_icon;
      ImageView ivPreferencesAdviceIcon = ViewBindings.findChildViewById(rootView, R.id.iv_preferences_advice_icon);
      if (ivPreferencesAdviceIcon == null) {
        break missingId;
      }

      id = R.id.sw_preferences_advice_switch;
      SwitchCompat swPreferencesAdviceSwitch = ViewBindings.findChildViewById(rootView, R.id.sw_preferences_advice_switch);
      if (swPreferencesAdviceSwitch == null) {
        break missingId;
      }

      id = R.id.tv_preferences_advice_header;
      TextView tvPreferencesAdviceHeader = ViewBindings.findChildViewById(rootView, R.id.tv_preferences_advice_header);
      if (tvPreferencesAdviceHeader == null) {
        break missingId;
      }

      id = R.id.view_advice;
      View viewAdvice = ViewBindings.findChildViewById(rootView, R.id.view_advice);
      if (viewAdvice == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and all five children were non-null to reach this
      // point.
      return new ActivityPreferencesBinding((LinearLayout) rootView, groupPreferencesAdvice,
          ivPreferencesAdviceIcon, swPreferencesAdviceSwitch, tvPreferencesAdviceHeader, viewAdvice);
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
