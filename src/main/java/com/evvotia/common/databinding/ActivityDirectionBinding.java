/*
 * Wraps the activity_direction layout, whose FrameLayout root is also the content field, so
 * getRoot() and content return the same view. bind performs no child lookups; it rejects a null
 * root and casts the rest.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.common.R;

public final class ActivityDirectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned the root itself in bind, not a child view.
   */
  @NonNull
  public final FrameLayout content;

  private ActivityDirectionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectionBinding bind(@NonNull View rootView) {
    // Needed because no lookup would otherwise fail on null; without it the cast below would let
    // null through and store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout content = (FrameLayout) rootView;

    return new ActivityDirectionBinding((FrameLayout) rootView, content);
  }
}
