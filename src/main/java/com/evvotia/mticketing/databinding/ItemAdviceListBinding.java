/*
 * Wraps the item_advice_list layout. Its FrameLayout root is the only view this binding exposes.
 * inflate builds the tree, and bind wraps an existing one without any child lookups.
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

public final class ItemAdviceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAdviceListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding when asked, keeps layout params that match parent's
    // type. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_advice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdviceListBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only null guard. A root of any other type fails the
    // FrameLayout cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAdviceListBinding((FrameLayout) rootView);
  }
}
