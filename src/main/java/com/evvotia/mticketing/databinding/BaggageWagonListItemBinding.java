/*
 * Binds the baggage_wagon_list_item layout. Its ConstraintLayout root is exposed both as rootView
 * and as clBaggageWagonContainer, alongside the TextViews tvBaggagePlaces and tvWagonName. bind
 * casts the root, then looks up the two text views in order; inflate builds the tree first and
 * optionally attaches it to a parent.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class BaggageWagonListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBaggageWagonContainer;

  @NonNull
  public final TextView tvBaggagePlaces;

  @NonNull
  public final TextView tvWagonName;

  private BaggageWagonListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaggageWagonContainer, @NonNull TextView tvBaggagePlaces,
      @NonNull TextView tvWagonName) {
    this.rootView = rootView;
    this.clBaggageWagonContainer = clBaggageWagonContainer;
    this.tvBaggagePlaces = tvBaggagePlaces;
    this.tvWagonName = tvWagonName;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  /**
   * Returns the ConstraintLayout type rather than a plain View, unlike getRoot, for callers that
   * need layout-specific calls.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static BaggageWagonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaggageWagonListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baggage_wagon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaggageWagonListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no change to id happen here, because the container is the root itself. If
      // the root is not a ConstraintLayout, this throws ClassCastException before any id is
      // checked.
      ConstraintLayout clBaggageWagonContainer = (ConstraintLayout) rootView;

      id = R.id.tvBaggagePlaces;
      TextView tvBaggagePlaces = ViewBindings.findChildViewById(rootView, id);
      if (tvBaggagePlaces == null) {
        break missingId;
      }

      id = R.id.tvWagonName;
      TextView tvWagonName = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonName == null) {
        break missingId;
      }

      return new BaggageWagonListItemBinding((ConstraintLayout) rootView, clBaggageWagonContainer,
          tvBaggagePlaces, tvWagonName);
    }
    // id names the failed lookup: tvBaggagePlaces if that one is absent, otherwise tvWagonName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
