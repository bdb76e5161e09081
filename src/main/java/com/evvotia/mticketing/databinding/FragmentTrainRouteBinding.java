/*
 * Gives typed access to the fragment_train_route layout: a ConstraintLayout root holding a
 * RecyclerView and two TextViews. Both inflate methods produce the view tree and pass it to bind.
 * bind resolves rvRouteStations, tvAdditionalInfo and tvTrainRouteCaption in that order and throws
 * a NullPointerException naming the first one not found. Because the constructor is private, a
 * binding exists only when all three views were present.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTrainRouteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRouteStations;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final TextView tvTrainRouteCaption;

  private FragmentTrainRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRouteStations, @NonNull TextView tvAdditionalInfo,
      @NonNull TextView tvTrainRouteCaption) {
    this.rootView = rootView;
    this.rvRouteStations = rvRouteStations;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvTrainRouteCaption = tvTrainRouteCaption;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainRouteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the separate addView below, so the returned binding always
    // wraps the layout's own root. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_train_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainRouteBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvRouteStations;
      RecyclerView rvRouteStations = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteStations == null) {
        break missingId;
      }

      id = R.id.tvAdditionalInfo;
      TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteCaption;
      TextView tvTrainRouteCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteCaption == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Any other root type fails this cast with
      // ClassCastException.
      return new FragmentTrainRouteBinding((ConstraintLayout) rootView, rvRouteStations,
          tvAdditionalInfo, tvTrainRouteCaption);
    }
    // For example, when rvRouteStations is found but tvAdditionalInfo is not, id still holds
    // R.id.tvAdditionalInfo. The message names that view, and tvTrainRouteCaption is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
