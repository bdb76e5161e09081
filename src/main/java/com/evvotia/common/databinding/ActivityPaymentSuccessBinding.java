/*
 * Wraps the activity_payment_success layout, whose root FrameLayout is also exposed as content.
 * Both inflate overloads create the tree, attach it when asked, and pass it to bind, which
 * performs no child lookups.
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

public final class ActivityPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityPaymentSuccessBinding(@NonNull FrameLayout rootView,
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
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only affects the layout params at this step; attachToParent true with a null parent
    // throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding bind(@NonNull View rootView) {
    // Null input is rejected with the message rootView before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Content is the root itself, so both fields point at one FrameLayout; a root of another type
    // throws ClassCastException.
    FrameLayout content = (FrameLayout) rootView;

    return new ActivityPaymentSuccessBinding((FrameLayout) rootView, content);
  }
}
