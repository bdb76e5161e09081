/*
 * Binds the activity_payment_unsuccess layout, whose root is itself the FrameLayout exposed as
 * content. inflate builds the tree and passes the root to bind. bind does no child lookup and only
 * casts the root, so getRoot() and content return the same object.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class ActivityPaymentUnsuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityPaymentUnsuccessBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentUnsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentUnsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_unsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentUnsuccessBinding bind(@NonNull View rootView) {
    // The cast alone would let a null through and store it, so this check rejects it with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the root view itself, not a child; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout content = (FrameLayout) rootView;

    return new ActivityPaymentUnsuccessBinding((FrameLayout) rootView, content);
  }
}
