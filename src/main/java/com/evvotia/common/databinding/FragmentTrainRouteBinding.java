/*
 * Binds the fragment_train_route layout: a ConstraintLayout root with a RecyclerView and two
 * TextViews, held in final non-null fields. inflate builds the tree and optionally attaches it to
 * a parent, then calls bind. bind finds each child by id in a fixed order and passes them to the
 * private constructor. If a child is absent, bind throws a NullPointerException carrying that id's
 * resource name, so callers never receive a binding with a null field.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class FragmentTrainRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRouteStations;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final TextView tvTrainRouteCaption;

  /**
   * tvAdditionalInfo and tvTrainRouteCaption are both TextViews, so their order in bind's call
   * must match this parameter list or the fields silently swap.
   */
  private FragmentTrainRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRouteStations, @NonNull TextView tvAdditionalInfo,
      @NonNull TextView tvTrainRouteCaption) {
    this.rootView = rootView;
    this.rvRouteStations = rvRouteStations;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvTrainRouteCaption = tvTrainRouteCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when true is requested, so the inflater returns the layout
    // root; the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_train_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainRouteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    missingId: {
      // The order is rvRouteStations, tvAdditionalInfo, tvTrainRouteCaption. If, say, only
      // tvAdditionalInfo is missing, the RecyclerView is found first and the exception names
      // tvAdditionalInfo.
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

      // All three locals are non-null here. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException instead of the missing-view error.
      return new FragmentTrainRouteBinding((ConstraintLayout) rootView, rvRouteStations,
          tvAdditionalInfo, tvTrainRouteCaption);
    }
    // Reached only through a break, with id still holding the view that was not found; its full
    // resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
