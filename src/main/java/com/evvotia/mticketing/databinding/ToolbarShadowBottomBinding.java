/*
 * Holds the FrameLayout root of the toolbar_shadow_bottom layout; no child views are looked up, so
 * the root is all it keeps. Inflate builds the view tree and passes it to bind, and bind can also
 * wrap a view that is already inflated.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarShadowBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this layout's own root rather than the parent, which only
    // supplies layout parameters; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_shadow_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarShadowBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarShadowBottomBinding((FrameLayout) rootView);
  }
}
