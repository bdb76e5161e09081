/*
 * Binds fast_buy_flipper, a layout whose root is an AdapterViewFlipper. That root is returned by
 * getRoot and also exposed as fbFlipper; bind does no child lookups.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

public final class FastBuyFlipperBinding implements ViewBinding {
  @NonNull
  private final AdapterViewFlipper rootView;

  /**
   * Alias of rootView: bind assigns both from one cast of the root.
   */
  @NonNull
  public final AdapterViewFlipper fbFlipper;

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
    // parent gives the root matching LayoutParams, while attachToParent decides whether it is
    // added to parent; that needs parent to be non-null.
    View root = inflater.inflate(R.layout.fast_buy_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyFlipperBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message "rootView", since the cast below would pass null
    // through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AdapterViewFlipper fbFlipper = (AdapterViewFlipper) rootView;

    return new FastBuyFlipperBinding((AdapterViewFlipper) rootView, fbFlipper);
  }
}
