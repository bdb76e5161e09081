/*
 * Wraps a layout made of one FrameLayout and exposes no children, so getRoot is its only accessor.
 * Both inflate overloads end in bind, which only checks for null and casts.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvotia.common.R;

public final class ToolbarShadowBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ToolbarShadowBottomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarShadowBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarShadowBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.toolbar_shadow_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarShadowBottomBinding bind(@NonNull View rootView) {
    // Runs despite the NonNull annotation because that annotation is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new ToolbarShadowBottomBinding((FrameLayout) rootView);
  }
}
