/*
 * Wraps the activity_passengers_list layout, exposing its root LinearLayout and the FrameLayout
 * with ID content nested under it. The inflate overloads build and optionally attach the tree,
 * then call bind, which searches for content and throws if it is missing.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class ActivityPassengersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityPassengersListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root get layout params that fit parent; attaching
    // is left to addView on request.
    View root = inflater.inflate(R.layout.activity_passengers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassengersListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // A missing content view breaks out with id equal to R.id.content, so the exception message
      // carries that ID's full resource name.
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Root must be a LinearLayout; other root types throw ClassCastException here after content
      // has been found.
      return new ActivityPassengersListBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
