/*
 * Binds dashed_divider, whose root is a single ImageView, so the binding holds only the root and
 * bind has no IDs to look up.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvotia.common.R;

/**
 * Dashed divider layout.
 */
public final class DashedDividerBinding implements ViewBinding {
  private final ImageView rootView;

  private DashedDividerBinding(ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static DashedDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DashedDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashed_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DashedDividerBinding bind(View rootView) {
    // Casting null would not throw, so this check is what stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    return new DashedDividerBinding((ImageView) rootView);
  }
}
