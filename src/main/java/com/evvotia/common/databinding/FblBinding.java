/*
 * Wraps the fbl layout, whose root is a ViewFlipper. That view is exposed both through getRoot and
 * as viewFlipper. bind only checks for null and casts, so no child lookup can fail.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.common.R;

public final class FblBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FblBinding(@NonNull ViewFlipper rootView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FblBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FblBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. Attaching is done separately below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fbl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FblBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming the argument instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ViewFlipper. Both fields refer to this one
    // object.
    ViewFlipper viewFlipper = (ViewFlipper) rootView;

    return new FblBinding((ViewFlipper) rootView, viewFlipper);
  }
}
