/*
 * Binds fast_buy_arhive_divider, whose LinearLayout root is the only view exposed. inflate builds
 * it and bind wraps it without looking up any child.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

public final class FastBuyArhiveDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, filled in by casting the root.
   */
  @NonNull
  public final LinearLayout llMainContent;

  private FastBuyArhiveDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainContent) {
    this.rootView = rootView;
    this.llMainContent = llMainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastBuyArhiveDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastBuyArhiveDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fast_buy_arhive_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyArhiveDividerBinding bind(@NonNull View rootView) {
    // Checked by hand because casting null does not fail; a root that is not a LinearLayout throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llMainContent = (LinearLayout) rootView;

    return new FastBuyArhiveDividerBinding((LinearLayout) rootView, llMainContent);
  }
}
