/*
 * Holds typed references to the views of the bottomsheet_order_number layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds each of the eighteen child views by id, in a fixed order, and throws a
 * NullPointerException naming the first id it cannot find. Otherwise bind builds the holder
 * through the private constructor. Every instance therefore has all fields non-null, and getRoot
 * returns the LinearLayout the tree was bound from.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class BottomsheetOrderNumberBinding implements ViewBinding {
  /**
   * Top of the bound tree; kept private and reached only through getRoot, which meets the
   * ViewBinding contract with the narrower LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.empty_text; field names are the ids in camel case, so empty_text becomes
   * emptyText and empty_text_caption becomes emptyTextCaption.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTextCaption;

  @NonNull
  public final LinearLayout llNoOrders;

  @NonNull
  public final LinearLayout llOrders;

  @NonNull
  public final LinearLayout llPreOrders;

  @NonNull
  public final LinearLayout llPrePayOrders;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSelectScenario;

  /**
   * Bound from R.id.loader_text and a separate view from tvLoaderText, which is bound from
   * R.id.tvLoaderText; changing one does not touch the other.
   */
  @NonNull
  public final TextView loaderText;

  @NonNull
  public final ProgressBar pbOrdersProgress;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLoaderText;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvPreOrders;

  @NonNull
  public final TextView tvPrePayOrders;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed its
   * null check there.
   */
  private BottomsheetOrderNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull TextView emptyTextCaption,
      @NonNull LinearLayout llNoOrders, @NonNull LinearLayout llOrders,
      @NonNull LinearLayout llPreOrders, @NonNull LinearLayout llPrePayOrders,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llSelectScenario,
      @NonNull TextView loaderText, @NonNull ProgressBar pbOrdersProgress,
      @NonNull RecyclerView rvOrders, @NonNull TextView tvCaption, @NonNull TextView tvClose,
      @NonNull TextView tvDescription, @NonNull TextView tvLoaderText, @NonNull TextView tvOrders,
      @NonNull TextView tvPreOrders, @NonNull TextView tvPrePayOrders) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyTextCaption = emptyTextCaption;
    this.llNoOrders = llNoOrders;
    this.llOrders = llOrders;
    this.llPreOrders = llPreOrders;
    this.llPrePayOrders = llPrePayOrders;
    this.llProgress = llProgress;
    this.llSelectScenario = llSelectScenario;
    this.loaderText = loaderText;
    this.pbOrdersProgress = pbOrdersProgress;
    this.rvOrders = rvOrders;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
    this.tvLoaderText = tvLoaderText;
    this.tvOrders = tvOrders;
    this.tvPreOrders = tvPreOrders;
    this.tvPrePayOrders = tvPrePayOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; the public fields are views found beneath it.
    return rootView;
  }

  @NonNull
  public static BottomsheetOrderNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater cannot build layout params for the root from any
    // container, so the root's own layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false; parent, when given, only supplies
   * layout params, and attaching is done separately with addView. A true attachToParent therefore
   * needs a non-null parent.
   */
  @NonNull
  public static BottomsheetOrderNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_order_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required child is absent the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root: the lookups search below it, and the cast in
   * the return statement throws ClassCastException for any other view type, but only after every
   * child was found.
   */
  @NonNull
  public static BottomsheetOrderNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id that failed; reaching the return means all eighteen views were found.
    missingId: {
      id = R.id.empty_text;
      // Each lookup assigns to a typed local, so a view of another class under this id fails here
      // with ClassCastException rather than with the missing-view message.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_text_caption;
      TextView emptyTextCaption = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextCaption == null) {
        break missingId;
      }

      id = R.id.llNoOrders;
      LinearLayout llNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (llNoOrders == null) {
        break missingId;
      }

      id = R.id.llOrders;
      LinearLayout llOrders = ViewBindings.findChildViewById(rootView, id);
      if (llOrders == null) {
        break missingId;
      }

      id = R.id.llPreOrders;
      LinearLayout llPreOrders = ViewBindings.findChildViewById(rootView, id);
      if (llPreOrders == null) {
        break missingId;
      }

      id = R.id.llPrePayOrders;
      LinearLayout llPrePayOrders = ViewBindings.findChildViewById(rootView, id);
      if (llPrePayOrders == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llSelectScenario;
      LinearLayout llSelectScenario = ViewBindings.findChildViewById(rootView, id);
      if (llSelectScenario == null) {
        break missingId;
      }

      id = R.id.loader_text;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      id = R.id.pbOrdersProgress;
      ProgressBar pbOrdersProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbOrdersProgress == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLoaderText;
      TextView tvLoaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoaderText == null) {
        break missingId;
      }

      id = R.id.tvOrders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tvPreOrders;
      TextView tvPreOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvPreOrders == null) {
        break missingId;
      }

      id = R.id.tvPrePayOrders;
      TextView tvPrePayOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePayOrders == null) {
        break missingId;
      }

      return new BottomsheetOrderNumberBinding((LinearLayout) rootView, emptyText, emptyTextCaption,
          llNoOrders, llOrders, llPreOrders, llPrePayOrders, llProgress, llSelectScenario,
          loaderText, pbOrdersProgress, rvOrders, tvCaption, tvClose, tvDescription, tvLoaderText,
          tvOrders, tvPreOrders, tvPrePayOrders);
    }
    // getResourceName turns the int id into package:type/name form. Example: if only rvOrders is
    // absent, the ten earlier lookups succeed, id is R.id.rvOrders, and the message ends in
    // :id/rvOrders.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
