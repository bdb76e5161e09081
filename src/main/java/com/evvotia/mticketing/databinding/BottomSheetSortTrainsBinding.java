/*
 * Gives typed access to the views of the train sorting bottom sheet: a caption, a divider and five
 * sorting options, each option having a LinearLayout field and a TextView field. Callers get an
 * instance from either inflate method, both of which inflate the layout and pass it to bind, or
 * they call bind on an existing view. bind finds all thirteen views in a fixed order, stops at the
 * first one that is missing and throws with its resource name, so an instance exists only if every
 * view was found. The fields are final, so one binding stays tied to one inflated layout.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Constructed only through bind; it holds view references and no other state.
 */
public final class BottomSheetSortTrainsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div0;

  @NonNull
  public final LinearLayout llCaption;

  @NonNull
  public final LinearLayout llSortingTypeArrivalTime;

  @NonNull
  public final LinearLayout llSortingTypeDepartureTime;

  @NonNull
  public final LinearLayout llSortingTypePrice;

  @NonNull
  public final LinearLayout llSortingTypeRating;

  @NonNull
  public final LinearLayout llSortingTypeTravelTime;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvSortByArrivalTime;

  @NonNull
  public final TextView tvSortByDepartureTime;

  @NonNull
  public final TextView tvSortByPrice;

  @NonNull
  public final TextView tvSortByRating;

  @NonNull
  public final TextView tvSortByTravelTime;

  /**
   * Assigns each argument to its field with no checks of its own; bind is what ensures none of
   * them is null.
   */
  private BottomSheetSortTrainsBinding(@NonNull ConstraintLayout rootView, @NonNull View div0,
      @NonNull LinearLayout llCaption, @NonNull LinearLayout llSortingTypeArrivalTime,
      @NonNull LinearLayout llSortingTypeDepartureTime, @NonNull LinearLayout llSortingTypePrice,
      @NonNull LinearLayout llSortingTypeRating, @NonNull LinearLayout llSortingTypeTravelTime,
      @NonNull TextView tvCaption, @NonNull TextView tvSortByArrivalTime,
      @NonNull TextView tvSortByDepartureTime, @NonNull TextView tvSortByPrice,
      @NonNull TextView tvSortByRating, @NonNull TextView tvSortByTravelTime) {
    this.rootView = rootView;
    this.div0 = div0;
    this.llCaption = llCaption;
    this.llSortingTypeArrivalTime = llSortingTypeArrivalTime;
    this.llSortingTypeDepartureTime = llSortingTypeDepartureTime;
    this.llSortingTypePrice = llSortingTypePrice;
    this.llSortingTypeRating = llSortingTypeRating;
    this.llSortingTypeTravelTime = llSortingTypeTravelTime;
    this.tvCaption = tvCaption;
    this.tvSortByArrivalTime = tvSortByArrivalTime;
    this.tvSortByDepartureTime = tvSortByDepartureTime;
    this.tvSortByPrice = tvSortByPrice;
    this.tvSortByRating = tvSortByRating;
    this.tvSortByTravelTime = tvSortByTravelTime;
  }

  /**
   * Returns the top of the inflated hierarchy, which is what a caller adds to its own hierarchy
   * when it used the one-argument inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so parent-dependent layout
   * attributes on the root are not applied.
   */
  @NonNull
  public static BottomSheetSortTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSortTrainsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so inflate returns the layout's own root for bind;
    // with a null parent and attachToParent true, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_sort_trains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSortTrainsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in this order, so when several views are missing the message names only the
    // earliest one here; for example, div0 is reported before llCaption.
    missingId: {
      id = R.id.div0;
      View div0 = ViewBindings.findChildViewById(rootView, id);
      if (div0 == null) {
        break missingId;
      }

      id = R.id.llCaption;
      LinearLayout llCaption = ViewBindings.findChildViewById(rootView, id);
      if (llCaption == null) {
        break missingId;
      }

      id = R.id.llSortingTypeArrivalTime;
      LinearLayout llSortingTypeArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypeArrivalTime == null) {
        break missingId;
      }

      id = R.id.llSortingTypeDepartureTime;
      LinearLayout llSortingTypeDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypeDepartureTime == null) {
        break missingId;
      }

      id = R.id.llSortingTypePrice;
      LinearLayout llSortingTypePrice = ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypePrice == null) {
        break missingId;
      }

      id = R.id.llSortingTypeRating;
      LinearLayout llSortingTypeRating = ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypeRating == null) {
        break missingId;
      }

      id = R.id.llSortingTypeTravelTime;
      LinearLayout llSortingTypeTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypeTravelTime == null) {
        break missingId;
      }

      // A bare integer id is looked up and reported the same way as the R.id constants around it.
      id = 2131363704;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvSortByArrivalTime;
      TextView tvSortByArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvSortByDepartureTime;
      TextView tvSortByDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByDepartureTime == null) {
        break missingId;
      }

      id = R.id.tvSortByPrice;
      TextView tvSortByPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByPrice == null) {
        break missingId;
      }

      id = R.id.tvSortByRating;
      TextView tvSortByRating = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByRating == null) {
        break missingId;
      }

      id = R.id.tvSortByTravelTime;
      TextView tvSortByTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByTravelTime == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though every child was found.
      return new BottomSheetSortTrainsBinding((ConstraintLayout) rootView, div0, llCaption,
          llSortingTypeArrivalTime, llSortingTypeDepartureTime, llSortingTypePrice,
          llSortingTypeRating, llSortingTypeTravelTime, tvCaption, tvSortByArrivalTime,
          tvSortByDepartureTime, tvSortByPrice, tvSortByRating, tvSortByTravelTime);
    }
    // id still holds the value set just before the failed lookup, and getResourceName resolves it
    // to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
