/*
 * Binds the sort_transfer_trains_sheet layout: a divider, a caption row, five sorting rows and six
 * TextViews, all found as children of a ConstraintLayout root. inflate loads the layout and passes
 * it to bind, which performs thirteen lookups in a fixed order. The first absent id ends binding
 * with a NullPointerException naming it. No field aliases the root here, unlike the two sort
 * sheets above. A binding exists only after all lookups succeed, so each public field is non-null.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class SortTransferTrainsSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so bind applies no cast and any view class under the id div0 is accepted.
   */
  @NonNull
  public final View div0;

  /**
   * Found by lookup beneath the root, so it is a different view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout llCaption;

  @NonNull
  public final LinearLayout llSortingTypeArrivalTime;

  @NonNull
  public final LinearLayout llSortingTypeDepartureTime;

  @NonNull
  public final LinearLayout llSortingTypePrice;

  @NonNull
  public final LinearLayout llSortingTypeTransferTime;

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
  public final TextView tvSortByTransferTime;

  @NonNull
  public final TextView tvSortByTravelTime;

  /**
   * Private; bind calls it only after every child has been found, so none of the arguments is
   * null.
   */
  private SortTransferTrainsSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View div0,
      @NonNull LinearLayout llCaption, @NonNull LinearLayout llSortingTypeArrivalTime,
      @NonNull LinearLayout llSortingTypeDepartureTime, @NonNull LinearLayout llSortingTypePrice,
      @NonNull LinearLayout llSortingTypeTransferTime,
      @NonNull LinearLayout llSortingTypeTravelTime, @NonNull TextView tvCaption,
      @NonNull TextView tvSortByArrivalTime, @NonNull TextView tvSortByDepartureTime,
      @NonNull TextView tvSortByPrice, @NonNull TextView tvSortByTransferTime,
      @NonNull TextView tvSortByTravelTime) {
    this.rootView = rootView;
    this.div0 = div0;
    this.llCaption = llCaption;
    this.llSortingTypeArrivalTime = llSortingTypeArrivalTime;
    this.llSortingTypeDepartureTime = llSortingTypeDepartureTime;
    this.llSortingTypePrice = llSortingTypePrice;
    this.llSortingTypeTransferTime = llSortingTypeTransferTime;
    this.llSortingTypeTravelTime = llSortingTypeTravelTime;
    this.tvCaption = tvCaption;
    this.tvSortByArrivalTime = tvSortByArrivalTime;
    this.tvSortByDepartureTime = tvSortByDepartureTime;
    this.tvSortByPrice = tvSortByPrice;
    this.tvSortByTransferTime = tvSortByTransferTime;
    this.tvSortByTravelTime = tvSortByTravelTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortTransferTrainsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortTransferTrainsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater its layout params, but attaching is left to the next step, so
    // root is the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.sort_transfer_trains_sheet, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortTransferTrainsSheetBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing view. If llSortingTypePrice is absent, the four lookups
    // before it have succeeded, id holds R.id.llSortingTypePrice, and the remaining eight ids are
    // never searched. A found view of the wrong class throws ClassCastException at its cast
    // instead.
    missingId: {
      id = R.id.div0;
      View div0 = ViewBindings.findChildViewById(rootView, id);
      if (div0 == null) {
        break missingId;
      }

      id = R.id.llCaption;
      LinearLayout llCaption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCaption == null) {
        break missingId;
      }

      id = R.id.llSortingTypeArrivalTime;
      LinearLayout llSortingTypeArrivalTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypeArrivalTime == null) {
        break missingId;
      }

      id = R.id.llSortingTypeDepartureTime;
      LinearLayout llSortingTypeDepartureTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypeDepartureTime == null) {
        break missingId;
      }

      id = R.id.llSortingTypePrice;
      LinearLayout llSortingTypePrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypePrice == null) {
        break missingId;
      }

      id = R.id.llSortingTypeTransferTime;
      LinearLayout llSortingTypeTransferTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypeTransferTime == null) {
        break missingId;
      }

      id = R.id.llSortingTypeTravelTime;
      LinearLayout llSortingTypeTravelTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypeTravelTime == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvSortByArrivalTime;
      TextView tvSortByArrivalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortByArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvSortByDepartureTime;
      TextView tvSortByDepartureTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortByDepartureTime == null) {
        break missingId;
      }

      id = R.id.tvSortByPrice;
      TextView tvSortByPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortByPrice == null) {
        break missingId;
      }

      id = R.id.tvSortByTransferTime;
      TextView tvSortByTransferTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortByTransferTime == null) {
        break missingId;
      }

      id = R.id.tvSortByTravelTime;
      TextView tvSortByTravelTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortByTravelTime == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout fails after all thirteen
      // lookups have already succeeded.
      return new SortTransferTrainsSheetBinding((ConstraintLayout) rootView, div0, llCaption,
          llSortingTypeArrivalTime, llSortingTypeDepartureTime, llSortingTypePrice,
          llSortingTypeTransferTime, llSortingTypeTravelTime, tvCaption, tvSortByArrivalTime,
          tvSortByDepartureTime, tvSortByPrice, tvSortByTransferTime, tvSortByTravelTime);
    }
    // getResourceName yields the package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
