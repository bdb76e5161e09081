/*
 * Wraps the activity_authorization_common layout, whose root is itself the CoordinatorLayout
 * exposed as authorizationContainer. bind needs no child lookups, so its only failure modes are a
 * null root and a root of another type.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evvotia.common.R;

public final class ActivityAuthorizationCommonBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final CoordinatorLayout authorizationContainer;

  private ActivityAuthorizationCommonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout authorizationContainer) {
    this.rootView = rootView;
    this.authorizationContainer = authorizationContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authorization_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationCommonBinding bind(@NonNull View rootView) {
    // With no findChildViewById call to fail, this explicit check is what turns a null root into a
    // NullPointerException, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a CoordinatorLayout.
    CoordinatorLayout authorizationContainer = (CoordinatorLayout) rootView;

    return new ActivityAuthorizationCommonBinding((CoordinatorLayout) rootView, authorizationContainer);
  }
}
