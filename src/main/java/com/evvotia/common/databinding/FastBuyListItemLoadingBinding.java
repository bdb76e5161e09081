/*
 * Binds the fast_buy_list_item_loading layout, which exposes no child views; the binding holds
 * only its root LinearLayout. inflate builds the layout and hands it to bind.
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
public final class FastBuyListItemLoadingBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private FastBuyListItemLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastBuyListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastBuyListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand afterwards, so bind gets the inflated root rather than parent.
    // A null parent with attachToParent set to true throws.
    View root = inflater.inflate(R.layout.fast_buy_list_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyListItemLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no lookups that could fail, so the only checks are the null test above and this
    // cast. The cast throws ClassCastException for a root that is not a LinearLayout.
    return new FastBuyListItemLoadingBinding((LinearLayout) rootView);
  }
}
