/*
 * Binds the toolbar_no_elevation layout, whose root is a Toolbar; no child views are looked up.
 * The toolbar field and getRoot refer to the same object, because bind uses the root for both.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.evvotia.mticketing.R;

public final class ToolbarNoElevationBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarNoElevationBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNoElevationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNoElevationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_no_elevation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNoElevationBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming the parameter when called with null, before
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not an AppCompat Toolbar.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarNoElevationBinding((Toolbar) rootView, toolbar);
  }
}
