/*
 * Binds the passenger_list_filter_help_item layout, whose root is a ConstraintLayout, to one
 * ImageView and one TextView. Either inflate overload loads the layout and hands its root to bind,
 * which resolves both children by ID and builds the binding. A missing child produces a
 * NullPointerException naming the first absent ID.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

/**
 * Класс ViewBinding подсказки фильтра списка пассажиров.
 */
public final class PassengerListFilterHelpItemBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package shown here, the root is a ConstraintLayout, and
   * getRoot returns it with that type.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerListFilterHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView after inflation, not through the inflater. A true flag with
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static PassengerListFilterHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passenger_list_filter_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerListFilterHelpItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The ImageView is checked first, so if both children are missing the message names
    // ivPassengersFilterHelpBtnHide.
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

      // The cast to ConstraintLayout must match the layout's top element, or it throws
      // ClassCastException after both children were found.
      return new PassengerListFilterHelpItemBinding((ConstraintLayout) rootView,
          ivPassengersFilterHelpBtnHide, tvPassengersFilterHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
