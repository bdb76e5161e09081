/*
 * Binds the passenger_list_filter_help_item layout, whose root is a ConstraintLayout holding an
 * ImageView and a TextView. inflate builds the tree and hands the root to bind. bind finds both
 * children by id and either returns a binding holding them or throws, naming the first missing
 * one.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class PassengerListFilterHelpItemBinding {
  /**
   * Typed ConstraintLayout, unlike the LinearLayout roots of the other passenger list bindings
   * here, so getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPassengersFilterHelpBtnHide;

  @NonNull
  public final TextView tvPassengersFilterHelp;

  private PassengerListFilterHelpItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPassengersFilterHelpBtnHide, @NonNull TextView tvPassengersFilterHelp) {
    this.rootView = rootView;
    this.ivPassengersFilterHelpBtnHide = ivPassengersFilterHelpBtnHide;
    this.tvPassengersFilterHelp = tvPassengersFilterHelp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerListFilterHelpItemBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order: if ivPassengersFilterHelpBtnHide is missing, id stays
    // R.id.ivPassengersFilterHelpBtnHide and the TextView is never looked up.
    missingId: {
      id = R.id.ivPassengersFilterHelpBtnHide;
      ImageView ivPassengersFilterHelpBtnHide = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengersFilterHelpBtnHide == null) {
        break missingId;
      }

      id = R.id.tvPassengersFilterHelp;
      TextView tvPassengersFilterHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengersFilterHelp == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a view of another class passed to bind throws
      // ClassCastException here.
      return new PassengerListFilterHelpItemBinding((ConstraintLayout) rootView,
          ivPassengersFilterHelpBtnHide, tvPassengersFilterHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PassengerListFilterHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerListFilterHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned; attaching, which requires a
    // non-null parent, is done afterwards.
    View root = inflater.inflate(R.layout.passenger_list_filter_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
