/*
 * Binds the toolbar_shadow layout and holds only its FrameLayout root, with no child view
 * references. inflate creates the layout, optionally adds it to a parent, and returns the result
 * of bind.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

public final class ToolbarShadowBinding {
  @NonNull
  private final FrameLayout rootView;

  private ToolbarShadowBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarShadowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching below rather than in the inflater keeps root as this layout's own FrameLayout.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarShadowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException at this cast.
    return new ToolbarShadowBinding((FrameLayout) rootView);
  }
}
