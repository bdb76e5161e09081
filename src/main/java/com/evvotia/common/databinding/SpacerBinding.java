/*
 * Wraps the spacer layout, a FrameLayout root that is exposed both through getRoot and through
 * schemeSpacer. bind null-checks and casts the root and looks up no children, so the binding can
 * fail only on a null or non-FrameLayout root.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class SpacerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as the root, because bind assigns rootView to it.
   */
  @NonNull
  public final FrameLayout schemeSpacer;

  private SpacerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout schemeSpacer) {
    this.rootView = rootView;
    this.schemeSpacer = schemeSpacer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to addView below so root stays the inflated FrameLayout. The parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here, before any binding is built.
    FrameLayout schemeSpacer = (FrameLayout) rootView;

    return new SpacerBinding((FrameLayout) rootView, schemeSpacer);
  }
}
