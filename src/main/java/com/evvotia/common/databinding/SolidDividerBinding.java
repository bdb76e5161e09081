/*
 * Wraps the solid_divider layout, whose root is kept as a plain View with no children bound. bind
 * only null-checks the root and does no cast, so it accepts a view of any class.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class SolidDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SolidDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolidDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolidDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so root stays the inflated view. The parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.solid_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolidDividerBinding bind(@NonNull View rootView) {
    // Failing here names the argument in the message instead of storing a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SolidDividerBinding(rootView);
  }
}
