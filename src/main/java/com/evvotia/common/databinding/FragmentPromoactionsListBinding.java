/*
 * Gives typed access to the views of the promo-actions list layout: a RecyclerView, a
 * SwipeRefreshLayout, two Buttons, three TextViews, a FrameLayout and an inner LinearLayout, with
 * the root LinearLayout held in two fields. Both inflate overloads end in bind, which looks up
 * nine children by id, casts the root, and passes everything to the private constructor in one
 * call. If any lookup fails, nothing is constructed and an exception names the missing id, so a
 * caller never receives a partly filled binding.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvotia.common.R;

public final class FragmentPromoactionsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelCityFilter;

  @NonNull
  public final Button btnGetPromoActions;

  @NonNull
  public final TextView emptyTextCaption;

  @NonNull
  public final FrameLayout flCancelFilter;

  @NonNull
  public final LinearLayout promoActionsListEmptyLayout;

  @NonNull
  public final TextView promoActionsNeedAdsText;

  @NonNull
  public final RecyclerView promoactionsList;

  /**
   * Filled by casting the root, not by a lookup, so it is the same view getRoot() returns.
   */
  @NonNull
  public final LinearLayout promoactionsListContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCityFilter;

  /**
   * Private: instances exist only once bind has found all nine children.
   */
  private FragmentPromoactionsListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelCityFilter, @NonNull Button btnGetPromoActions,
      @NonNull TextView emptyTextCaption, @NonNull FrameLayout flCancelFilter,
      @NonNull LinearLayout promoActionsListEmptyLayout, @NonNull TextView promoActionsNeedAdsText,
      @NonNull RecyclerView promoactionsList, @NonNull LinearLayout promoactionsListContainer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvCityFilter) {
    this.rootView = rootView;
    this.btnCancelCityFilter = btnCancelCityFilter;
    this.btnGetPromoActions = btnGetPromoActions;
    this.emptyTextCaption = emptyTextCaption;
    this.flCancelFilter = flCancelFilter;
    this.promoActionsListEmptyLayout = promoActionsListEmptyLayout;
    this.promoActionsNeedAdsText = promoActionsNeedAdsText;
    this.promoactionsList = promoactionsList;
    this.promoactionsListContainer = promoactionsListContainer;
    this.refreshLayout = refreshLayout;
    this.tvCityFilter = tvCityFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoactionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; set them
    // after adding the view if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoactionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so inflate returns this layout's root and bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.fragment_promoactions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoactionsListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order; with several ids missing, the message names whichever comes
    // first here, such as btn_CancelCityFilter before tv_CityFilter.
    missingId: {
      id = R.id.btn_CancelCityFilter;
      Button btnCancelCityFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCityFilter == null) {
        break missingId;
      }

      id = R.id.btn_get_promo_actions;
      Button btnGetPromoActions = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPromoActions == null) {
        break missingId;
      }

      id = R.id.empty_text_caption;
      TextView emptyTextCaption = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextCaption == null) {
        break missingId;
      }

      id = R.id.fl_CancelFilter;
      FrameLayout flCancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (flCancelFilter == null) {
        break missingId;
      }

      id = R.id.promoActionsListEmptyLayout;
      LinearLayout promoActionsListEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoActionsListEmptyLayout == null) {
        break missingId;
      }

      id = R.id.promoActionsNeedAdsText;
      TextView promoActionsNeedAdsText = ViewBindings.findChildViewById(rootView, id);
      if (promoActionsNeedAdsText == null) {
        break missingId;
      }

      id = R.id.promoactions_list;
      RecyclerView promoactionsList = ViewBindings.findChildViewById(rootView, id);
      if (promoactionsList == null) {
        break missingId;
      }

      // The cast only runs after seven lookups succeed, so a root of another type surfaces as a
      // missing-view error if any of those fail, and as ClassCastException otherwise.
      LinearLayout promoactionsListContainer = (LinearLayout) rootView;

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_CityFilter;
      TextView tvCityFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCityFilter == null) {
        break missingId;
      }

      return new FragmentPromoactionsListBinding((LinearLayout) rootView, btnCancelCityFilter,
          btnGetPromoActions, emptyTextCaption, flCancelFilter, promoActionsListEmptyLayout,
          promoActionsNeedAdsText, promoactionsList, promoactionsListContainer, refreshLayout,
          tvCityFilter);
    }
    // Reached only through a break; id at that point is the failing one, and getResourceName turns
    // it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
