/*
 * Holds typed references to the fragment_transfer_stations layout's views: a FrameLayout root and
 * six required children, among them a RecyclerView and two TextViews. Callers get an instance from
 * inflate or bind. inflate inflates the layout and passes its root to bind, which finds each child
 * by ID, casts it to its declared type and only then calls the private constructor. A missing
 * child ends bind with an exception, so every public field is non-null in any built instance.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class FragmentTransferStationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAlphaProgress;

  @NonNull
  public final LinearLayout llFromTo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvTransferStations;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFromTo;

  private FragmentTransferStationsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAlphaProgress, @NonNull LinearLayout llFromTo,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvTransferStations,
      @NonNull TextView tvDate, @NonNull TextView tvFromTo) {
    this.rootView = rootView;
    this.llAlphaProgress = llAlphaProgress;
    this.llFromTo = llFromTo;
    this.progress = progress;
    this.rvTransferStations = rvTransferStations;
    this.tvDate = tvDate;
    this.tvFromTo = tvFromTo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferStationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always the layout's own FrameLayout,
    // which bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_transfer_stations, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferStationsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.llAlphaProgress;
      LinearLayout llAlphaProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlphaProgress == null) {
        break missingId;
      }

      id = R.id.llFromTo;
      LinearLayout llFromTo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFromTo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvTransferStations;
      // Each cast throws ClassCastException if the view under this ID has a different type in the
      // layout, rather than the missing-view error below.
      RecyclerView rvTransferStations = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTransferStations == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFromTo;
      TextView tvFromTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout means a root of another type is also rejected, with a
      // ClassCastException.
      return new FragmentTransferStationsBinding((FrameLayout) rootView, llAlphaProgress, llFromTo,
          progress, rvTransferStations, tvDate, tvFromTo);
    }
    // getResourceName turns the last tried ID into package:id/name text; e.g. a missing tvDate is
    // reported only after llAlphaProgress through rvTransferStations were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
