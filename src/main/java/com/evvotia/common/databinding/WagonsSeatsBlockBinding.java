/*
 * Binds the seats block layout to typed references. `inflate` builds `R.layout.wagons_seats_block`
 * and hands its `LinearLayout` root to `bind`. `bind` looks up nineteen children by id and passes
 * them to the private constructor. The children form an upper and a lower group with matching
 * members, a container, a normal container holding a count, description and spacer, and a side
 * container holding a count and description, plus three extra views: `icSpecSale`, `llTotalSeats`
 * and `seatsTotal`. All nineteen are required, and the first one missing makes `bind` throw before
 * any object is built.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;

import com.evvotia.common.R;

/**
 * Holds final references only, set once by the private constructor, so an instance always points
 * into the single tree it was bound to.
 */
public final class WagonsSeatsBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icSpecSale;

  @NonNull
  public final LinearLayout llTotalSeats;

  /**
   * Every `seatsLower...` field has a `seatsUpper...` field of the same role and type, so code
   * that fills one group has a matching field to fill in the other.
   */
  @NonNull
  public final LinearLayout seatsLowerContainer;

  @NonNull
  public final LinearLayout seatsLowerNormalContainer;

  @NonNull
  public final TextView seatsLowerNormalCount;

  @NonNull
  public final TextView seatsLowerNormalDesc;

  /**
   * The type is `androidx.legacy.widget.Space`, so the layout must use that class under this id; a
   * different `Space` class makes the cast in `bind` fail.
   */
  @NonNull
  public final Space seatsLowerNormalSpace;

  @NonNull
  public final LinearLayout seatsLowerSideContainer;

  @NonNull
  public final TextView seatsLowerSideCount;

  @NonNull
  public final TextView seatsLowerSideDesc;

  @NonNull
  public final TextView seatsTotal;

  @NonNull
  public final LinearLayout seatsUpperContainer;

  @NonNull
  public final LinearLayout seatsUpperNormalContainer;

  @NonNull
  public final TextView seatsUpperNormalCount;

  @NonNull
  public final TextView seatsUpperNormalDesc;

  @NonNull
  public final Space seatsUpperNormalSpace;

  @NonNull
  public final LinearLayout seatsUpperSideContainer;

  @NonNull
  public final TextView seatsUpperSideCount;

  @NonNull
  public final TextView seatsUpperSideDesc;

  /**
   * Only `bind` calls this, after confirming every argument is non-null; the arguments follow the
   * same order as the lookups in `bind`.
   */
  private WagonsSeatsBlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView icSpecSale,
      @NonNull LinearLayout llTotalSeats, @NonNull LinearLayout seatsLowerContainer,
      @NonNull LinearLayout seatsLowerNormalContainer, @NonNull TextView seatsLowerNormalCount,
      @NonNull TextView seatsLowerNormalDesc, @NonNull Space seatsLowerNormalSpace,
      @NonNull LinearLayout seatsLowerSideContainer, @NonNull TextView seatsLowerSideCount,
      @NonNull TextView seatsLowerSideDesc, @NonNull TextView seatsTotal,
      @NonNull LinearLayout seatsUpperContainer, @NonNull LinearLayout seatsUpperNormalContainer,
      @NonNull TextView seatsUpperNormalCount, @NonNull TextView seatsUpperNormalDesc,
      @NonNull Space seatsUpperNormalSpace, @NonNull LinearLayout seatsUpperSideContainer,
      @NonNull TextView seatsUpperSideCount, @NonNull TextView seatsUpperSideDesc) {
    this.rootView = rootView;
    this.icSpecSale = icSpecSale;
    this.llTotalSeats = llTotalSeats;
    this.seatsLowerContainer = seatsLowerContainer;
    this.seatsLowerNormalContainer = seatsLowerNormalContainer;
    this.seatsLowerNormalCount = seatsLowerNormalCount;
    this.seatsLowerNormalDesc = seatsLowerNormalDesc;
    this.seatsLowerNormalSpace = seatsLowerNormalSpace;
    this.seatsLowerSideContainer = seatsLowerSideContainer;
    this.seatsLowerSideCount = seatsLowerSideCount;
    this.seatsLowerSideDesc = seatsLowerSideDesc;
    this.seatsTotal = seatsTotal;
    this.seatsUpperContainer = seatsUpperContainer;
    this.seatsUpperNormalContainer = seatsUpperNormalContainer;
    this.seatsUpperNormalCount = seatsUpperNormalCount;
    this.seatsUpperNormalDesc = seatsUpperNormalDesc;
    this.seatsUpperNormalSpace = seatsUpperNormalSpace;
    this.seatsUpperSideContainer = seatsUpperSideContainer;
    this.seatsUpperSideCount = seatsUpperSideCount;
    this.seatsUpperSideDesc = seatsUpperSideDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as `LinearLayout`, so callers can use linear layout methods on the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static WagonsSeatsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides later where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonsSeatsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against `parent` without attaching gives the root layout params that match
    // `parent`.
    View root = inflater.inflate(R.layout.wagons_seats_block, parent, false);
    // Requires a non-null `parent` whenever `attachToParent` is true, since `addView` is called on
    // it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws with the root already inside
    // `parent`.
    return bind(root);
  }

  @NonNull
  public static WagonsSeatsBlockBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // Lookups run in a fixed order, and `id` is overwritten before each one, so a break reports
    // the first failure only. For example, with `seats_total` and `seats_upper_side_desc` both
    // absent, the break happens at `seats_total` and the message names it.
    missingId: {
      id = R.id.ic_spec_sale;
      ImageView icSpecSale = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSpecSale == null) {
        break missingId;
      }

      id = R.id.llTotalSeats;
      LinearLayout llTotalSeats = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTotalSeats == null) {
        break missingId;
      }

      id = R.id.seats_lower_container;
      LinearLayout seatsLowerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seatsLowerContainer == null) {
        break missingId;
      }

      id = R.id.seats_lower_normal_container;
      LinearLayout seatsLowerNormalContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seatsLowerNormalContainer == null) {
        break missingId;
      }

      id = R.id.seats_lower_normal_count;
      TextView seatsLowerNormalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatsLowerNormalCount == null) {
        break missingId;
      }

      id = R.id.seats_lower_normal_desc;
      TextView seatsLowerNormalDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatsLowerNormalDesc == null) {
        break missingId;
      }

      id = R.id.seats_lower_normal_space;
      // The cast to `Space` is where a view of the wrong class under this id would fail; the same
      // holds for the upper spacer below.
      Space seatsLowerNormalSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (seatsLowerNormalSpace == null) {
        break missingId;
      }

      id = R.id.seats_lower_side_container;
      LinearLayout seatsLowerSideContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seatsLowerSideContainer == null) {
        break missingId;
      }

      id = R.id.seats_lower_side_count;
      TextView seatsLowerSideCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatsLowerSideCount == null) {
        break missingId;
      }

      id = R.id.seats_lower_side_desc;
      TextView seatsLowerSideDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatsLowerSideDesc == null) {
        break missingId;
      }

      id = R.id.seats_total;
      TextView seatsTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatsTotal == null) {
        break missingId;
      }

      id = R.id.seats_upper_container;
      LinearLayout seatsUpperContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seatsUpperContainer == null) {
        break missingId;
      }

      id = R.id.seats_upper_normal_container;
      LinearLayout seatsUpperNormalContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seatsUpperNormalContainer == null) {
        break missingId;
      }

      id = R.id.seats_upper_normal_count;
      TextView seatsUpperNormalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatsUpperNormalCount == null) {
        break missingId;
      }

      id = R.id.seats_upper_normal_desc;
      TextView seatsUpperNormalDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatsUpperNormalDesc == null) {
        break missingId;
      }

      id = R.id.seats_upper_normal_space;
      Space seatsUpperNormalSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (seatsUpperNormalSpace == null) {
        break missingId;
      }

      id = R.id.seats_upper_side_container;
      LinearLayout seatsUpperSideContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seatsUpperSideContainer == null) {
        break missingId;
      }

      id = R.id.seats_upper_side_count;
      TextView seatsUpperSideCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatsUpperSideCount == null) {
        break missingId;
      }

      id = R.id.seats_upper_side_desc;
      TextView seatsUpperSideDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatsUpperSideDesc == null) {
        break missingId;
      }

      // The root's cast to `LinearLayout` happens only after all nineteen children have been
      // found.
      return new WagonsSeatsBlockBinding((LinearLayout) rootView, icSpecSale, llTotalSeats,
          seatsLowerContainer, seatsLowerNormalContainer, seatsLowerNormalCount,
          seatsLowerNormalDesc, seatsLowerNormalSpace, seatsLowerSideContainer,
          seatsLowerSideCount, seatsLowerSideDesc, seatsTotal, seatsUpperContainer,
          seatsUpperNormalContainer, seatsUpperNormalCount, seatsUpperNormalDesc,
          seatsUpperNormalSpace, seatsUpperSideContainer, seatsUpperSideCount, seatsUpperSideDesc);
    }
    // The numeric id is resolved to a resource name for the message, and the failure is signaled
    // as a `NullPointerException`, the same type the other binding classes throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
