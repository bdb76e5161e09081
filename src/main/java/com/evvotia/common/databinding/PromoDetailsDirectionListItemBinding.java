/*
 * Binds a promo details direction row: a FrameLayout root that doubles as the direction container,
 * plus twelve children found by id. These include a tap area, an arrow image, background and price
 * containers, a RubleView, a divider and several text views. bind takes the root as is, looks up
 * the children in order and throws naming the first missing id. The two inflate overloads inflate
 * this row's layout and pass it to bind, and the result exposes the root twice, through getRoot
 * and through flDirection.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;
import com.evvotia.common.view.views.RubleView;

public final class PromoDetailsDirectionListItemBinding implements ViewBinding {
  /**
   * Same object as flDirection, since bind passes the cast root for both arguments.
   */
  private final FrameLayout rootView;

  public final FrameLayout flDirection;

  public final FrameLayout flTap;

  public final ImageView ivArrow;

  public final LinearLayout llBg;

  public final LinearLayout llPrice;

  public final LinearLayout llTrainNumberWagonType;

  public final TextView lowPricePrefix;

  public final RubleView rubl;

  public final TextView tvAdditionalInfo;

  public final TextView tvDirectionFromTo;

  public final TextView tvPrice;

  public final TextView tvTrainNumberWagonType;

  /**
   * Held as a plain View, so bind accepts any view type with this id.
   */
  public final View vDiv;

  private PromoDetailsDirectionListItemBinding(FrameLayout rootView, FrameLayout flDirection,
      FrameLayout flTap, ImageView ivArrow, LinearLayout llBg, LinearLayout llPrice,
      LinearLayout llTrainNumberWagonType, TextView lowPricePrefix, RubleView rubl,
      TextView tvAdditionalInfo, TextView tvDirectionFromTo, TextView tvPrice,
      TextView tvTrainNumberWagonType, View vDiv) {
    this.rootView = rootView;
    this.flDirection = flDirection;
    this.flTap = flTap;
    this.ivArrow = ivArrow;
    this.llBg = llBg;
    this.llPrice = llPrice;
    this.llTrainNumberWagonType = llTrainNumberWagonType;
    this.lowPricePrefix = lowPricePrefix;
    this.rubl = rubl;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvDirectionFromTo = tvDirectionFromTo;
    this.tvPrice = tvPrice;
    this.tvTrainNumberWagonType = tvTrainNumberWagonType;
    this.vDiv = vDiv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Here the root is cast to FrameLayout before any lookup, so a root of another type throws a
   * ClassCastException before any child is searched.
   */
  public static PromoDetailsDirectionListItemBinding bind(View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    missingId: {
      // The root view itself is the direction container.
      FrameLayout flDirection = (FrameLayout) rootView;

      // id is first assigned here, so every break below leaves it holding a looked-up id, which
      // the code after the block relies on.
      id = R.id.flTap;
      FrameLayout flTap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTap == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout llBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // This id, like tvTrainNumber_WagonType and low_price_prefix, differs from its camel-case
      // field name.
      id = R.id.llTrainNumber_WagonType;
      LinearLayout llTrainNumberWagonType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTrainNumberWagonType == null) {
        break missingId;
      }

      id = R.id.low_price_prefix;
      TextView lowPricePrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lowPricePrefix == null) {
        break missingId;
      }

      id = R.id.rubl;
      // The found view must be a RubleView or a subclass, or the cast throws instead of the
      // missing-view exception.
      RubleView rubl = (RubleView) ViewBindings.findChildViewById(rootView, id);
      if (rubl == null) {
        break missingId;
      }

      id = R.id.tvAdditionalInfo;
      TextView tvAdditionalInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tvDirectionFromTo;
      TextView tvDirectionFromTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionFromTo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTrainNumber_WagonType;
      TextView tvTrainNumberWagonType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNumberWagonType == null) {
        break missingId;
      }

      id = R.id.vDiv;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // Passes flDirection as both rootView and flDirection, reusing the single cast of the root.
      return new PromoDetailsDirectionListItemBinding(flDirection, flDirection, flTap, ivArrow,
          llBg, llPrice, llTrainNumberWagonType, lowPricePrefix, rubl, tvAdditionalInfo,
          tvDirectionFromTo, tvPrice, tvTrainNumberWagonType, vDiv);
    }
    // Reached only by a break. For example, if llBg is absent, flTap and ivArrow are found, the
    // third lookup breaks and the message names llBg's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout of this binding without attaching it to a parent.
   * @param inflater the inflater to use
   * @return the binding for the inflated layout
   */
  public static PromoDetailsDirectionListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout of this binding.
   * @param inflater the inflater to use
   * @param parent optional view used for layout params and as the parent when attaching
   * @param attachToParent whether the inflated view is added to the parent
   * @return the binding for the inflated layout
   */
  public static PromoDetailsDirectionListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the row rather than parent, then calls addView
    // when attachToParent is true. That path needs a non-null parent; parent is optional only when
    // not attaching.
    View root = inflater.inflate(R.layout.promo_details_direction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
