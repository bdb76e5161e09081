/*
 * Binds a layout whose root is itself the only referenced view: the CoordinatorLayout root is
 * exposed both through getRoot and as authorizationContainer. No child lookup takes place, so bind
 * never reports a missing view.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evvotia.mticketing.R;

public final class ActivityAuthorizationCommonBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout authorizationContainer;

  private ActivityAuthorizationCommonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout authorizationContainer) {
    this.rootView = rootView;
    this.authorizationContainer = authorizationContainer;
  }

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
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout parameters; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_authorization_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationCommonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView; a root that is not a CoordinatorLayout raises a
    // ClassCastException here.
    CoordinatorLayout authorizationContainer = (CoordinatorLayout) rootView;

    return new ActivityAuthorizationCommonBinding((CoordinatorLayout) rootView,
        authorizationContainer);
  }
}
