/*
 * Gives typed access to the views of the actions_shimmer_view layout. Both inflate overloads end
 * in bind, which casts the inflated root to FrameLayout and looks up the promoShimmer child; the
 * resulting object just holds those references. A layout without that child makes bind throw a
 * NullPointerException naming the missing resource.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvotia.common.R;

public final class ActionsShimmerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ShimmerFrameLayout promoShimmer;

  private ActionsShimmerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull ShimmerFrameLayout promoShimmer) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.promoShimmer = promoShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the root take layout params from parent,
    // while attaching stays under attachToParent's control.
    View root = inflater.inflate(R.layout.actions_shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsShimmerViewBinding bind(@NonNull View rootView) {
    FrameLayout flProgress = (FrameLayout) rootView;

    int id = R.id.promoShimmer;
    // A break from this labeled block skips the return and falls to the throw, with id still
    // holding the lookup that failed.
    missingId: {
      ShimmerFrameLayout promoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (promoShimmer == null) {
        break missingId;
      }

      return new ActionsShimmerViewBinding((FrameLayout) rootView, flProgress, promoShimmer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
