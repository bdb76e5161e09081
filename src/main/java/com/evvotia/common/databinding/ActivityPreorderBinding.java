/*
 * Wraps the activity_preorder layout, exposing its root FrameLayout twice, as the root and as
 * selectSeatsScreen, plus the nested FrameLayout with ID content. Both inflate overloads create
 * the tree and optionally attach it before calling bind, which searches only for content and
 * throws naming that ID if it is absent.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class ActivityPreorderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Same object as the root view; bind assigns it directly instead of finding it by ID.
   */
  @NonNull
  public final FrameLayout selectSeatsScreen;

  private ActivityPreorderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull FrameLayout selectSeatsScreen) {
    this.rootView = rootView;
    this.content = content;
    this.selectSeatsScreen = selectSeatsScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching waits for addView, which throws
    // NullPointerException on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // Content is the only view searched, so a missing content is the only case that reaches the
      // throw below.
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a FrameLayout, and it runs only
      // after content is found.
      FrameLayout selectSeatsScreen = (FrameLayout) rootView;

      return new ActivityPreorderBinding((FrameLayout) rootView, content, selectSeatsScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
