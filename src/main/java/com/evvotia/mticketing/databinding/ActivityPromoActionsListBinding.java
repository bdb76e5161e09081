/*
 * Wraps the layout activity_promo_actions_list, whose FrameLayout root holds one required
 * FrameLayout child with ID content. inflate builds the tree and passes the root to bind, which
 * looks up that child and throws if it is absent.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPromoActionsListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityPromoActionsListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoActionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoActionsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so a non-null parent only provides layout params. The
    // view is added below when asked, which needs parent to be non-null.
    View root = inflater.inflate(com.evvotia.mticketing.R.layout.activity_promo_actions_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoActionsListBinding bind(@NonNull View rootView) {
    // Unlike the details binding, content is a separate view found by ID under the root, not the
    // root itself. If it is absent, the exception carries the content ID's full resource name.
    FrameLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast of rootView throws ClassCastException if the root is not a FrameLayout, even when
    // content was found.
    return new ActivityPromoActionsListBinding((FrameLayout) rootView, content);
  }
}
