/*
 * Binds a promo direction list row, whose root is a FrameLayout, to eleven child views:
 * containers, an arrow image, a RubleView, a divider and several text views. The inflate overloads
 * inflate the row's layout and pass it to bind. bind resolves each child by id in a fixed order
 * and either builds the binding with every field set or throws naming the first id not found. All
 * fields are final and are filled only through the private constructor, so a binding returned from
 * here never holds a null child.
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

public final class PromoActionDirectionListItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to FrameLayout only at the end, so a root of
   * another type is detected only after all eleven lookups succeed.
   */
  private final FrameLayout rootView;

  public final FrameLayout flTap;

  public final ImageView ivArrow;

  public final LinearLayout llPrice;

  public final LinearLayout llTrainNumberWagonType;

  public final TextView lowPricePrefix;

  public final RubleView rubl;

  public final TextView tvAdditionalInfo;

  public final TextView tvDirectionFromTo;

  public final TextView tvPrice;

  public final TextView tvTrainNumberWagonType;

  /**
   * Kept as a plain View, so any view type with this id is accepted without a cast.
   */
  public final View vDiv;

  private PromoActionDirectionListItemBinding(FrameLayout rootView, FrameLayout flTap,
      ImageView ivArrow, LinearLayout llPrice, LinearLayout llTrainNumberWagonType,
      TextView lowPricePrefix, RubleView rubl, TextView tvAdditionalInfo,
      TextView tvDirectionFromTo, TextView tvPrice, TextView tvTrainNumberWagonType, View vDiv) {
    this.rootView = rootView;
    this.flTap = flTap;
    this.ivArrow = ivArrow;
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
   * Each lookup sets id before searching, and a null result breaks out of the labeled block with
   * id still naming that view. For example, if llPrice is absent, the flTap and ivArrow steps
   * succeed, the third break fires and the message names llPrice's resource; later lookups never
   * run.
   */
  public static PromoActionDirectionListItemBinding bind(View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    missingId: {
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

      id = R.id.llPrice;
      LinearLayout llPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // The id here contains an underscore that the field name drops, so searching the layout for
      // the field name will not find it.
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
      // No cast here, matching the plain View field.
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // rootView is cast only here, after every child has been found.
      return new PromoActionDirectionListItemBinding((FrameLayout) rootView, flTap, ivArrow,
          llPrice, llTrainNumberWagonType, lowPricePrefix, rubl, tvAdditionalInfo,
          tvDirectionFromTo, tvPrice, tvTrainNumberWagonType, vDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PromoActionDirectionListItemBinding inflate(LayoutInflater inflater) {
    // This form inflates with no parent, so the row takes no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  public static PromoActionDirectionListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the row itself comes back, while parent supplies layout params; the
    // row is added by hand when asked, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.promo_action_direction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
