/*
 * Wraps the fbl layout, whose root is a ViewFlipper; the viewFlipper field and the root are the
 * same object, so bind only checks for null and casts.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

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
  public static FblBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the parent's layout parameters apply, and attaches by hand only on
    // request.
    View root = inflater.inflate(R.layout.fbl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FblBinding bind(@NonNull View rootView) {
    // Takes the place of the child lookups other holders rely on: a null root fails here with the
    // message rootView instead of producing a holder of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewFlipper viewFlipper = (ViewFlipper) rootView;

    return new FblBinding((ViewFlipper) rootView, viewFlipper);
  }
}
