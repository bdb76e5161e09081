/*
 * Binds the train-list view, whose layout is inflated straight into a caller-supplied parent that
 * then serves as the binding's root. bind looks up nine required descendants by ID, including the
 * filter and header views, two recycler views and a swipe-refresh container. It keeps them in
 * final fields, so callers reach each view directly. Unlike item bindings, there is no parentless
 * inflate: the parent must exist before inflation and is what gets bound. Any missing ID aborts
 * binding with an exception naming it.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.InfoHeaderView;
import com.evvotia.mticketing.view.views.train_wagon_filters.FiltersView;

import androidx.viewbinding.ViewBindings;

public final class ViewTrainListBinding implements ViewBinding {

  /**
   * Typed as plain View rather than a layout class because it is whatever parent the layout was
   * inflated into; bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final FiltersView filtersView;

  @NonNull
  public final InfoHeaderView infoHeaderView;

  @NonNull
  public final LinearLayout llTrainsList;

  @NonNull
  public final RecyclerView recyclerViewDates;

  @NonNull
  public final RecyclerView rvTrains;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvNoData;

  private ViewTrainListBinding(@NonNull View rootView, @NonNull ConstraintLayout clMainLayout,
      @NonNull FiltersView filtersView, @NonNull InfoHeaderView infoHeaderView,
      @NonNull LinearLayout llTrainsList, @NonNull RecyclerView recyclerViewDates,
      @NonNull RecyclerView rvTrains, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvErrorText, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.clMainLayout = clMainLayout;
    this.filtersView = filtersView;
    this.infoHeaderView = infoHeaderView;
    this.llTrainsList = llTrainsList;
    this.recyclerViewDates = recyclerViewDates;
    this.rvTrains = rvTrains;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvErrorText = tvErrorText;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are placed inside it and it becomes the
    // root; a null parent fails here, before inflation, with the argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent and its return value is
    // discarded; bind(parent) then searches parent's children for every required ID.
    inflater.inflate(R.layout.view_train_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTrainListBinding bind(@NonNull View rootView) {
    // Same labelled-block pattern as elsewhere: each failed lookup breaks out with id still set to
    // that view's ID, so only the first missing view is reported and all later lookups are
    // skipped.
    int id;
    missingId: {
      id = R.id.clMainLayout;
      ConstraintLayout clMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.filtersView;
      FiltersView filtersView = ViewBindings.findChildViewById(rootView, id);
      if (filtersView == null) {
        break missingId;
      }

      id = R.id.infoHeaderView;
      InfoHeaderView infoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (infoHeaderView == null) {
        break missingId;
      }

      id = R.id.llTrainsList;
      LinearLayout llTrainsList = ViewBindings.findChildViewById(rootView, id);
      if (llTrainsList == null) {
        break missingId;
      }

      id = R.id.recyclerViewDates;
      RecyclerView recyclerViewDates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDates == null) {
        break missingId;
      }

      id = R.id.rvTrains;
      RecyclerView rvTrains = ViewBindings.findChildViewById(rootView, id);
      if (rvTrains == null) {
        break missingId;
      }

      // Looked up as a descendant of rootView like the other fields, not taken from the root, so
      // it must sit inside the inflated layout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ViewTrainListBinding(rootView, clMainLayout, filtersView, infoHeaderView,
          llTrainsList, recyclerViewDates, rvTrains, swipeRefreshLayout, tvErrorText, tvNoData);
    }
    // The message carries the resource name; for example, if only tvNoData is absent, eight
    // lookups succeed and this line names tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
