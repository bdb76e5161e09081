/*
 * Binds the fast_buy_arhive_divider layout, whose root LinearLayout is also its only exposed view,
 * llMainContent. inflate builds the layout and passes it to bind, which needs no id lookups.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

@SuppressWarnings("all")
public final class FastBuyArhiveDividerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout llMainContent;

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
    // Inflates unattached and adds the view to parent afterwards, so the root passed to bind is
    // the inflated view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fast_buy_arhive_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyArhiveDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llMainContent and rootView are the same LinearLayout. The cast throws ClassCastException for
    // any other root type.
    LinearLayout llMainContent = (LinearLayout) rootView;

    return new FastBuyArhiveDividerBinding((LinearLayout) rootView, llMainContent);
  }
}
