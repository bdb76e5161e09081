/*
 * Binds the sort_orders_sheet layout: a divider, two LinearLayout rows and three TextViews found
 * beneath a ConstraintLayout root. It also exposes llMainContainer, which is the root itself.
 * inflate loads the layout and bind resolves the children in a fixed order. The first child that
 * is absent ends binding with a NullPointerException naming its id. Because an instance is built
 * only after every lookup succeeds, each public field is non-null.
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

public final class SortOrdersSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind does no cast and accepts a view of any class under the id div0.
   */
  @NonNull
  public final View div0;

  /**
   * The same object as the root returned by getRoot, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout llMainContainer;

  @NonNull
  public final LinearLayout llSortingTypeCreationTime;

  @NonNull
  public final LinearLayout llSortingTypeDepartureDate;

  @NonNull
  public final TextView tvSortByCreationTime;

  @NonNull
  public final TextView tvSortByDepartureDate;

  @NonNull
  public final TextView tvSortCaption;

  /**
   * Private, so instances come only from bind after all its checks pass.
   */
  private SortOrdersSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View div0,
      @NonNull ConstraintLayout llMainContainer,
      @NonNull LinearLayout llSortingTypeCreationTime,
      @NonNull LinearLayout llSortingTypeDepartureDate, @NonNull TextView tvSortByCreationTime,
      @NonNull TextView tvSortByDepartureDate, @NonNull TextView tvSortCaption) {
    this.rootView = rootView;
    this.div0 = div0;
    this.llMainContainer = llMainContainer;
    this.llSortingTypeCreationTime = llSortingTypeCreationTime;
    this.llSortingTypeDepartureDate = llSortingTypeDepartureDate;
    this.tvSortByCreationTime = tvSortByCreationTime;
    this.tvSortByDepartureDate = tvSortByDepartureDate;
    this.tvSortCaption = tvSortCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortOrdersSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortOrdersSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the inflater, but the layout is never attached during
    // inflation, so root is the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.sort_orders_sheet, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortOrdersSheetBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. If llSortingTypeDepartureDate is absent, div0 and
    // llSortingTypeCreationTime have been found, id holds R.id.llSortingTypeDepartureDate, and the
    // three TextViews are never searched.
    missingId: {
      id = R.id.div0;
      View div0 = ViewBindings.findChildViewById(rootView, id);
      if (div0 == null) {
        break missingId;
      }

      // The root fills this field directly, so there is no null check. A root of another class
      // throws ClassCastException here.
      ConstraintLayout llMainContainer = (ConstraintLayout) rootView;

      id = R.id.llSortingTypeCreationTime;
      LinearLayout llSortingTypeCreationTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypeCreationTime == null) {
        break missingId;
      }

      id = R.id.llSortingTypeDepartureDate;
      LinearLayout llSortingTypeDepartureDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypeDepartureDate == null) {
        break missingId;
      }

      id = R.id.tvSortByCreationTime;
      TextView tvSortByCreationTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortByCreationTime == null) {
        break missingId;
      }

      id = R.id.tvSortByDepartureDate;
      TextView tvSortByDepartureDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortByDepartureDate == null) {
        break missingId;
      }

      id = R.id.tvSortCaption;
      TextView tvSortCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortCaption == null) {
        break missingId;
      }

      return new SortOrdersSheetBinding((ConstraintLayout) rootView, div0, llMainContainer,
          llSortingTypeCreationTime, llSortingTypeDepartureDate, tvSortByCreationTime,
          tvSortByDepartureDate, tvSortCaption);
    }
    // getResourceName gives the package:type/entry name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
