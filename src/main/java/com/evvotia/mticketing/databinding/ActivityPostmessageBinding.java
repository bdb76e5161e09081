/*
 * Binds the activity_postmessage layout, a FrameLayout root with a separate FrameLayout child
 * found by ID and exposed as content. inflate creates the tree and adds it to parent only when
 * attachToParent is true. It then passes the root to bind, which throws NullPointerException
 * naming the resource when the child cannot be found.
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

import androidx.viewbinding.ViewBindings;

public final class ActivityPostmessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityPostmessageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; the real attaching is done by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.evvotia.mticketing.R.layout.activity_postmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostmessageBinding bind(@NonNull View rootView) {
    // The lookup ID comes from the imported R class, while the layout uses com.evvotia.mticketing.R.
    // Changing the import changes the ID searched and reported.
    FrameLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.content));
    }

    // A root that is not a FrameLayout throws ClassCastException here, after the child lookup has
    // already succeeded.
    return new ActivityPostmessageBinding((FrameLayout) rootView, content);
  }
}
