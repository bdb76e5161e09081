/*
 * Binds fragment_promoactions_list, whose CoordinatorLayout root holds two Buttons, two TextViews,
 * a FrameLayout, a LinearLayout, a RecyclerView and a SwipeRefreshLayout. bind looks up eight of
 * the nine fields by id and reuses the root for passengersListScreen. Any absent id ends in a
 * NullPointerException that names it. Instances come only from bind or from the two inflate
 * overloads, which both end in bind.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class FragmentPromoactionsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancelCityFilter;

  @NonNull
  public final FrameLayout flCancelFilter;

  @NonNull
  public final Button getPromoActions;

  /**
   * The same CoordinatorLayout as rootView, not a child.
   */
  @NonNull
  public final CoordinatorLayout passengersListScreen;

  @NonNull
  public final LinearLayout promoActionsListEmptyLayout;

  @NonNull
  public final TextView promoActionsNeedAdsText;

  /**
   * Looked up under R.id.promoactions_list; the field name differs from that id in case and
   * underscore.
   */
  @NonNull
  public final RecyclerView promoactionsList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Looked up under R.id.tv_city_filter.
   */
  @NonNull
  public final TextView tvCityFilter;

  private FragmentPromoactionsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnCancelCityFilter, @NonNull FrameLayout flCancelFilter,
      @NonNull Button getPromoActions, @NonNull CoordinatorLayout passengersListScreen,
      @NonNull LinearLayout promoActionsListEmptyLayout, @NonNull TextView promoActionsNeedAdsText,
      @NonNull RecyclerView promoactionsList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvCityFilter) {
    this.rootView = rootView;
    this.btnCancelCityFilter = btnCancelCityFilter;
    this.flCancelFilter = flCancelFilter;
    this.getPromoActions = getPromoActions;
    this.passengersListScreen = passengersListScreen;
    this.promoActionsListEmptyLayout = promoActionsListEmptyLayout;
    this.promoActionsNeedAdsText = promoActionsNeedAdsText;
    this.promoactionsList = promoactionsList;
    this.refreshLayout = refreshLayout;
    this.tvCityFilter = tvCityFilter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoactionsListBinding bind(@NonNull View view) {
    int id;
    // Lookups run in field order; the first null breaks out, and the rest are skipped.
    missingId: {
      id = R.id.btnCancelCityFilter;
      Button btnCancelCityFilter = ViewBindings.findChildViewById(view, id);
      if (btnCancelCityFilter == null) {
        break missingId;
      }

      id = R.id.flCancelFilter;
      FrameLayout flCancelFilter = ViewBindings.findChildViewById(view, id);
      if (flCancelFilter == null) {
        break missingId;
      }

      id = R.id.getPromoActions;
      Button getPromoActions = ViewBindings.findChildViewById(view, id);
      if (getPromoActions == null) {
        break missingId;
      }

      // The root view is reused as passengersListScreen, so this step has no lookup, leaves id
      // unchanged and cannot trigger the missing-view path.
      CoordinatorLayout passengersListScreen = (CoordinatorLayout) view;

      id = R.id.promoActionsListEmptyLayout;
      LinearLayout promoActionsListEmptyLayout = ViewBindings.findChildViewById(view, id);
      if (promoActionsListEmptyLayout == null) {
        break missingId;
      }

      id = R.id.promoActionsNeedAdsText;
      TextView promoActionsNeedAdsText = ViewBindings.findChildViewById(view, id);
      if (promoActionsNeedAdsText == null) {
        break missingId;
      }

      id = R.id.promoactions_list;
      RecyclerView promoactionsList = ViewBindings.findChildViewById(view, id);
      if (promoactionsList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_city_filter;
      TextView tvCityFilter = ViewBindings.findChildViewById(view, id);
      if (tvCityFilter == null) {
        break missingId;
      }

      // The second cast of view matches the one above, so rootView and passengersListScreen are
      // one object.
      return new FragmentPromoactionsListBinding((CoordinatorLayout) view, btnCancelCityFilter,
          flCancelFilter, getPromoActions, passengersListScreen, promoActionsListEmptyLayout,
          promoActionsNeedAdsText, promoactionsList, refreshLayout, tvCityFilter);
    }
    // For instance, a layout without tv_city_filter passes the seven earlier lookups, breaks at
    // the last one, and the message ends with package:id/tv_city_filter.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPromoactionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoactionsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a parent can still supply layout parameters; bind then checks the new
    // tree.
    View root = inflater.inflate(R.layout.fragment_promoactions_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
