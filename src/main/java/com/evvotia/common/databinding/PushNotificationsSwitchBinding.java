/*
 * Holds the three views of a push notification switch: a ConstraintLayout, a Material switch and a
 * caption, all under a FrameLayout root. inflate builds the tree from the layout resource, and
 * bind looks up each view by id before constructing the binding. If any lookup fails, bind throws
 * an exception naming that view's id.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evvotia.common.R;

public final class PushNotificationsSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSubscriptionTop;

  @NonNull
  public final SwitchMaterial materialSwitch;

  @NonNull
  public final TextView tvNotifyCaption;

  private PushNotificationsSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSubscriptionTop, @NonNull SwitchMaterial materialSwitch,
      @NonNull TextView tvNotifyCaption) {
    this.rootView = rootView;
    this.clSubscriptionTop = clSubscriptionTop;
    this.materialSwitch = materialSwitch;
    this.tvNotifyCaption = tvNotifyCaption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params. Attaching is done with addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.push_notifications_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationsSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Some resource names here are snake_case, such as cl_subscription_top and material_switch,
      // while the fields use camelCase. An error message therefore shows the resource name, not
      // the field name.
      id = R.id.cl_subscription_top;
      ConstraintLayout clSubscriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (clSubscriptionTop == null) {
        break missingId;
      }

      id = R.id.material_switch;
      SwitchMaterial materialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (materialSwitch == null) {
        break missingId;
      }

      id = R.id.tvNotifyCaption;
      TextView tvNotifyCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyCaption == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-FrameLayout root that also
      // lacks a child reports the missing id instead of a ClassCastException.
      return new PushNotificationsSwitchBinding((FrameLayout) rootView, clSubscriptionTop,
          materialSwitch, tvNotifyCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
