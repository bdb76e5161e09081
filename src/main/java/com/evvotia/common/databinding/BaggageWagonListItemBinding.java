/*
 * Binds the baggage_wagon_list_item layout: a ConstraintLayout root with required TextViews
 * tvBaggagePlaces and tvWagonName. The root is exposed twice, through getRoot and as
 * clBaggageWagonContainer. bind builds the holder only once both TextViews are found.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class BaggageWagonListItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast from the view passed to bind, not a separately looked-up child.
   */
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaggageWagonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaggageWagonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      // Done before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing-child check runs.
      ConstraintLayout clBaggageWagonContainer = (ConstraintLayout) rootView;

      id = R.id.tvBaggagePlaces;
      TextView tvBaggagePlaces = ViewBindings.findChildViewById(rootView, id);
      if (tvBaggagePlaces == null) {
        break missingId;
      }

      // Only reached once tvBaggagePlaces was found; a missing tvWagonName leaves id at its ID for
      // the message.
      id = R.id.tvWagonName;
      TextView tvWagonName = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonName == null) {
        break missingId;
      }

      return new BaggageWagonListItemBinding((ConstraintLayout) rootView,
          clBaggageWagonContainer, tvBaggagePlaces, tvWagonName);
    }
    // getResourceName maps id to the package:type/name string used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
