/*
 * Binds the activity_select_seats layout: its root FrameLayout is stored as both rootView and
 * selectSeatsScreen, and one descendant FrameLayout with id content is required. Both inflate
 * overloads inflate the layout and call bind. bind throws a NullPointerException naming the
 * content id when no descendant has it.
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

public final class ActivitySelectSeatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout selectSeatsScreen;

  private ActivitySelectSeatsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull FrameLayout selectSeatsScreen) {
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
  public static ActivitySelectSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_seats, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSeatsBinding bind(@NonNull View rootView) {
    int id;
    // The return sits inside the block, so the throw after it runs only when the content lookup
    // breaks out.
    missingId: {
      // content is found among the root's descendants, so a root that itself has this id but no
      // matching child still counts as missing.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException only when content was found; otherwise the missing-view
      // NullPointerException comes first.
      FrameLayout selectSeatsScreen = (FrameLayout) rootView;
      return new ActivitySelectSeatsBinding((FrameLayout) rootView, 
          content, selectSeatsScreen);
    }
    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
