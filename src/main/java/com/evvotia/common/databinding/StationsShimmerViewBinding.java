/*
 * Inflates the stations_shimmer_view layout and exposes its FrameLayout root together with a
 * ShimmerFrameLayout child from the Facebook shimmer library. The root appears twice, as rootView
 * and as flProgress, which are the same object. stationsShimmer is the only child bind searches
 * for. If it is missing, bind throws a NullPointerException that names its resource ID.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvotia.common.R;

public final class StationsShimmerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ShimmerFrameLayout stationsShimmer;

  private StationsShimmerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull ShimmerFrameLayout stationsShimmer) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.stationsShimmer = stationsShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationsShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationsShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.stations_shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationsShimmerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flProgress is the root itself and is not searched for, so a root that is not a FrameLayout
      // throws ClassCastException before the shimmer lookup runs.
      FrameLayout flProgress_ = (FrameLayout) rootView;

      id = R.id.stationsShimmer;
      ShimmerFrameLayout stationsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (stationsShimmer == null) {
        break missingId;
      }

      return new StationsShimmerViewBinding((FrameLayout) rootView, flProgress_, stationsShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
