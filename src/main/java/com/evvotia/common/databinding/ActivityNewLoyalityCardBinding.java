/*
 * Wraps the activity_new_loyality_card layout, whose root FrameLayout is also exposed as content.
 * bind needs no ID lookups; both inflate overloads create the tree, optionally attach it to a
 * parent, and pass it to bind.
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

public final class ActivityNewLoyalityCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityNewLoyalityCardBinding(@NonNull FrameLayout rootView,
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
  public static ActivityNewLoyalityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoyalityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params here, and attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_loyality_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoyalityCardBinding bind(@NonNull View rootView) {
    // Explicit check so a null tree fails with the message rootView instead of failing later on
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Content is the root view itself, so getRoot() and content return the same FrameLayout; any
    // other root type throws ClassCastException.
    FrameLayout content = (FrameLayout) rootView;

    return new ActivityNewLoyalityCardBinding((FrameLayout) rootView, content);
  }
}
