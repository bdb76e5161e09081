/*
 * Binds the fast_buy_flipper layout, whose root AdapterViewFlipper is also exposed as fbFlipper.
 * inflate builds the layout and passes it to bind. bind needs no child lookups, so it fails only
 * on a null root or a root of the wrong type.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

@SuppressWarnings("all")
public final class FastBuyFlipperBinding implements ViewBinding {
  @NonNull private final AdapterViewFlipper rootView;

  @NonNull public final AdapterViewFlipper fbFlipper;

  private FastBuyFlipperBinding(@NonNull AdapterViewFlipper rootView,
      @NonNull AdapterViewFlipper fbFlipper) {
    this.rootView = rootView;
    this.fbFlipper = fbFlipper;
  }

  @Override
  @NonNull
  public AdapterViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FastBuyFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastBuyFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fast_buy_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyFlipperBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no id lookup runs that would fail first. A null root
    // gives a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView. The cast throws ClassCastException unless the root is an
    // AdapterViewFlipper.
    AdapterViewFlipper fbFlipper = (AdapterViewFlipper) rootView;

    return new FastBuyFlipperBinding((AdapterViewFlipper) rootView, fbFlipper);
  }
}
