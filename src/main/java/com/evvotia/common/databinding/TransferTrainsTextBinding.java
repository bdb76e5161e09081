/*
 * Binds the transfer_trains_text layout and exposes only its FrameLayout root, with no child
 * views. bind performs no id lookups; it checks the root for null and casts it.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.common.R;

public final class TransferTrainsTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TransferTrainsTextBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferTrainsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must supply LayoutParams when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferTrainsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching is a separate step below.
    View root = inflater.inflate(R.layout.transfer_trains_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferTrainsTextBinding bind(@NonNull View rootView) {
    // Needed because nothing else dereferences rootView, and a cast of null would succeed, leaving
    // getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new TransferTrainsTextBinding((FrameLayout) rootView);
  }
}
