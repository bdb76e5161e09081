/*
 * Binds the departure date screen, a CoordinatorLayout root with minimum-price widgets, a
 * GridRecyclerView and an included toolbar. bind resolves the views in a fixed order and binds the
 * included toolbar through its own ToolbarBinding. It throws a NullPointerException naming the
 * first absent id. Unlike the other fields, calRightarMainScreen is not looked up: it is the root
 * itself, so it and getRoot return the same object.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.GridRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentDepartureDateBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, exposed as a public field, while getRoot also returns it.
   */
  @NonNull
  public final CoordinatorLayout calRightarMainScreen;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llMinPrices;

  @NonNull
  public final ImageView minPriceIcon;

  @NonNull
  public final ProgressBar minPricePogress;

  @NonNull
  public final GridRecyclerView recyclerView;

  /**
   * A nested binding rather than a view. The included layout's root is found by id and then bound,
   * so its children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarIncl;

  @NonNull
  public final TextView tvMinPriceDescriptionText;

  private FragmentDepartureDateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout calRightarMainScreen, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llMinPrices, @NonNull ImageView minPriceIcon,
      @NonNull ProgressBar minPricePogress, @NonNull GridRecyclerView recyclerView,
      @NonNull ToolbarBinding toolbarIncl, @NonNull TextView tvMinPriceDescriptionText) {
    this.rootView = rootView;
    this.calRightarMainScreen = calRightarMainScreen;
    this.linearLayout = linearLayout;
    this.llMinPrices = llMinPrices;
    this.minPriceIcon = minPriceIcon;
    this.minPricePogress = minPricePogress;
    this.recyclerView = recyclerView;
    this.toolbarIncl = toolbarIncl;
    this.tvMinPriceDescriptionText = tvMinPriceDescriptionText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartureDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartureDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_departure_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartureDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast instead of findChildViewById, which searches only below the
      // root and would never match the root's own view. No null check is needed because rootView
      // is non-null.
      CoordinatorLayout calRightarMainScreen = (CoordinatorLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llMinPrices;
      LinearLayout llMinPrices = ViewBindings.findChildViewById(rootView, id);
      if (llMinPrices == null) {
        break missingId;
      }

      id = R.id.minPriceIcon;
      ImageView minPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (minPriceIcon == null) {
        break missingId;
      }

      id = R.id.minPricePogress;
      ProgressBar minPricePogress = ViewBindings.findChildViewById(rootView, id);
      if (minPricePogress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The cast is inferred from the variable type, so a different widget under this id fails
      // with ClassCastException rather than the missing-id error.
      GridRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_incl;
      // Looked up as a plain View first, so a missing include is reported like any other absent id
      // before ToolbarBinding.bind runs.
      View toolbarIncl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncl == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarBinding.bind propagates directly, and in that case
      // tvMinPriceDescriptionText is never checked.
      ToolbarBinding binding_toolbarIncl = ToolbarBinding.bind(toolbarIncl);

      id = R.id.tvMinPriceDescriptionText;
      TextView tvMinPriceDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceDescriptionText == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts yield the same object, so this binding's
      // root and calRightarMainScreen are identical.
      return new FragmentDepartureDateBinding((CoordinatorLayout) rootView, calRightarMainScreen,
          linearLayout, llMinPrices, minPriceIcon, minPricePogress, recyclerView,
          binding_toolbarIncl, tvMinPriceDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
