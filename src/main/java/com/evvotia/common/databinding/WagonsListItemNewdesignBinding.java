/*
 * Binds the wagon list item layout to typed view references. `inflate` builds the view tree from
 * `R.layout.wagons_list_item_newdesign` and passes its root to `bind`. `bind` looks up twenty
 * child views by id and hands them, with the root, to the private constructor. Callers then reach
 * the item's button, containers, price view and text views through final public fields instead of
 * searching the tree again. Every listed child is required: if any is absent, `bind` throws before
 * an object exists, so no caller ever receives a partly filled binding.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;
import com.evvotia.common.view.views.RubleView;

/**
 * Each instance is tied for good to the one view tree it was built from, because every field is
 * final; a different root needs a fresh call to `bind`.
 */
public final class WagonsListItemNewdesignBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`, which returns it typed as `FrameLayout`
   * rather than the plain `View` that `ViewBinding` declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnChooseWagon;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAnimals;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final LinearLayout llMinPrice;

  @NonNull
  public final LinearLayout llWagonName;

  @NonNull
  public final TextView lowPricePrefix;

  @NonNull
  public final RubleView rubl;

  @NonNull
  public final TextView tvCarrierName;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDownSeats;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvKidsArea;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeats;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWagonNumber;

  /**
   * Private, so instances come only from `bind`, and only after every lookup has succeeded; the
   * constructor stores its arguments without checking them because `bind` has already ruled out
   * nulls.
   */
  private WagonsListItemNewdesignBinding(@NonNull FrameLayout rootView, @NonNull Button btnChooseWagon,
      @NonNull FrameLayout flVip, @NonNull ImageView ivArrow, @NonNull LinearLayout llAnimals,
      @NonNull LinearLayout llLabels, @NonNull LinearLayout llMinPrice, @NonNull LinearLayout llWagonName,
      @NonNull TextView lowPricePrefix, @NonNull RubleView rubl, @NonNull TextView tvCarrierName,
      @NonNull TextView tvClassName, @NonNull TextView tvDownSeats, @NonNull TextView tvInfo,
      @NonNull TextView tvKidsArea, @NonNull TextView tvPrice, @NonNull TextView tvSeats,
      @NonNull TextView tvServices, @NonNull TextView tvType, @NonNull TextView tvVip,
      @NonNull TextView tvWagonNumber) {
    this.rootView = rootView;
    this.btnChooseWagon = btnChooseWagon;
    this.flVip = flVip;
    this.ivArrow = ivArrow;
    this.llAnimals = llAnimals;
    this.llLabels = llLabels;
    this.llMinPrice = llMinPrice;
    this.llWagonName = llWagonName;
    this.lowPricePrefix = lowPricePrefix;
    this.rubl = rubl;
    this.tvCarrierName = tvCarrierName;
    this.tvClassName = tvClassName;
    this.tvDownSeats = tvDownSeats;
    this.tvInfo = tvInfo;
    this.tvKidsArea = tvKidsArea;
    this.tvPrice = tvPrice;
    this.tvSeats = tvSeats;
    this.tvServices = tvServices;
    this.tvType = tvType;
    this.tvVip = tvVip;
    this.tvWagonNumber = tvWagonNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that was passed to `bind`, so adding it to a parent or removing it
    // acts on the live tree these fields point into.
    return rootView;
  }

  @NonNull
  public static WagonsListItemNewdesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling `inflate(inflater, null, false)`: with no parent, the inflater has nothing
    // to build the root's layout params from, and the new view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonsListItemNewdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attach set to false lets the inflater build layout params that suit
    // `parent` while leaving the view unattached; attaching, if wanted, is done separately below.
    View root = inflater.inflate(R.layout.wagons_list_item_newdesign, parent, false);
    // `parent` must be non-null whenever `attachToParent` is true, because `addView` is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs after the view is attached, so if a required child is missing the exception is
    // thrown with the root already added to `parent`.
    return bind(root);
  }

  @NonNull
  public static WagonsListItemNewdesignBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out with `id` still holding the id it just tried.
    // For example, if both `ivArrow` and `tvVip` are absent, the break happens at `ivArrow`, so
    // only that name is reported. Reaching the return at the end means all twenty lookups
    // succeeded.
    missingId: {
      id = R.id.btnChooseWagon;
      // Each result is cast to the type the field expects; a view that exists under this id but
      // has another type fails here with a `ClassCastException` instead of the missing-view
      // message.
      Button btnChooseWagon = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChooseWagon == null) {
        break missingId;
      }

      id = R.id.flVip;
      FrameLayout flVip = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llAnimals;
      LinearLayout llAnimals = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAnimals == null) {
        break missingId;
      }

      id = R.id.llLabels;
      LinearLayout llLabels = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.llMinPrice;
      LinearLayout llMinPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMinPrice == null) {
        break missingId;
      }

      id = R.id.llWagonName;
      LinearLayout llWagonName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWagonName == null) {
        break missingId;
      }

      id = R.id.low_price_prefix;
      TextView lowPricePrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lowPricePrefix == null) {
        break missingId;
      }

      id = R.id.rubl;
      RubleView rubl = (RubleView) ViewBindings.findChildViewById(rootView, id);
      if (rubl == null) {
        break missingId;
      }

      id = R.id.tvCarrierName;
      TextView tvCarrierName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierName == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvDownSeats;
      TextView tvDownSeats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownSeats == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvKidsArea;
      TextView tvKidsArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKidsArea == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSeats;
      TextView tvSeats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeats == null) {
        break missingId;
      }

      id = R.id.tvServices;
      TextView tvServices = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServices == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvWagonNumber;
      TextView tvWagonNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWagonNumber == null) {
        break missingId;
      }

      // The root is cast to `FrameLayout` only here, after all children are found; a root of any
      // other type fails at this cast.
      return new WagonsListItemNewdesignBinding((FrameLayout) rootView, btnChooseWagon, flVip,
          ivArrow, llAnimals, llLabels, llMinPrice, llWagonName, lowPricePrefix, rubl,
          tvCarrierName, tvClassName, tvDownSeats, tvInfo, tvKidsArea, tvPrice, tvSeats,
          tvServices, tvType, tvVip, tvWagonNumber);
    }
    // `getResourceName` turns the numeric id into its full resource name, so the message
    // identifies the absent view by name. The exception type is `NullPointerException`, so that is
    // what callers handling a missing view must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
