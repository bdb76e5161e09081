/*
 * Wraps the layout activity_promo_action_details. inflate builds the view tree and passes its root
 * to bind. bind finds the search field, close button, search-directions row and details list, and
 * stores them with the root in final fields. bind throws if any of those children is missing, so a
 * constructed holder refers to every view it declares.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPromoActionDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatEditText etSearchDirection;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout llSearchDirections;

  @NonNull
  public final RecyclerView rvPromoDetails;

  /**
   * Private, so instances come only from bind, which has already checked every child against null.
   */
  private ActivityPromoActionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatEditText etSearchDirection,
      @NonNull ImageButton ibClose, @NonNull LinearLayout llSearchDirections,
      @NonNull RecyclerView rvPromoDetails) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.etSearchDirection = etSearchDirection;
    this.ibClose = ibClose;
    this.llSearchDirections = llSearchDirections;
    this.rvPromoDetails = rvPromoDetails;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoActionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoActionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent supplies only layout params,
    // and the view is added by addView below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_promo_action_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoActionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the view that was not found.
    missingId: {
      // Casts the root itself instead of searching for it, so a root of another type throws
      // ClassCastException before any child lookup.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.et_search_direction;
      AppCompatEditText etSearchDirection =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearchDirection == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ll_search_directions;
      LinearLayout llSearchDirections = ViewBindings.findChildViewById(rootView, id);
      if (llSearchDirections == null) {
        break missingId;
      }

      id = R.id.rv_promo_details;
      RecyclerView rvPromoDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoDetails == null) {
        break missingId;
      }

      return new ActivityPromoActionDetailsBinding((ConstraintLayout) rootView, clMain,
          etSearchDirection, ibClose, llSearchDirections, rvPromoDetails);
    }
    // Reached only by a break. For example, if et_search_direction is found but ib_close is not,
    // id equals R.id.ib_close, and only that first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
