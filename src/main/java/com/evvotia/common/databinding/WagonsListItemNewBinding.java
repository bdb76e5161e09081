/*
 * Maps the wagons_list_item_new layout to a LinearLayout root and 52 typed child views held in
 * public final fields. Both inflate overloads build the view tree and hand its root to bind, which
 * looks up every child id in a fixed order and calls the private constructor only once all are
 * found. A layout edit that drops or renames one of these ids therefore fails at bind with an
 * exception naming the first missing id. One that changes a view's class fails with
 * ClassCastException, instead of leaving a null or mistyped field for later code.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

/**
 * Holds the views of wagons_list_item_new: the wagon number and services, the seat counts
 * and the lowest prices per seat type.
 */
public final class WagonsListItemNewBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot hands out this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids. Ids already in camelCase, such as clLowerSide, keep their
   * spelling, while snake_case ids such as ic_baggage or seats_total appear here as icBaggage and
   * seatsTotal.
   */
  @NonNull
  public final ConstraintLayout clLowerSide;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clUpperSide;

  /**
   * flLogoBg and flVipBg are FrameLayouts, so unlike the ImageView and TextView fields they can
   * hold child views.
   */
  @NonNull
  public final FrameLayout flLogoBg;

  @NonNull
  public final FrameLayout flVipBg;

  @NonNull
  public final ImageView icBaggage;

  /**
   * This is the one ImageButton among the ic fields; the others are ImageView, which ImageButton
   * extends, so code treating all ic fields alike can take them as ImageView.
   */
  @NonNull
  public final ImageButton icButtonInfo;

  @NonNull
  public final ImageView icCarriageBed;

  @NonNull
  public final ImageView icCarriageCar;

  @NonNull
  public final ImageView icCarriageConditioner;

  @NonNull
  public final ImageView icCarriageFood;

  @NonNull
  public final ImageView icCarriageHygiene;

  @NonNull
  public final ImageView icCarriageNonRefundable;

  @NonNull
  public final ImageView icCarriagePetTransportation;

  @NonNull
  public final ImageView icCarriagePress;

  @NonNull
  public final ImageView icCarriageTv;

  @NonNull
  public final ImageView icCarriageWifi;

  @NonNull
  public final ImageView icGrantedRefund;

  @NonNull
  public final ImageView icMeals;

  @NonNull
  public final ImageView icServicesReturnAlways;

  /**
   * The four ivLow...Ruble images carry the same lower, lower side, upper and upper side name
   * parts as the low...Price and low...PricePrefix text pairs further down.
   */
  @NonNull
  public final ImageView ivLowLowerRuble;

  @NonNull
  public final ImageView ivLowLowerSideRuble;

  @NonNull
  public final ImageView ivLowUpperRuble;

  @NonNull
  public final ImageView ivLowUpperSideRuble;

  @NonNull
  public final ImageView ivSpecSale;

  @NonNull
  public final ImageView ivUpperSideArrow;

  @NonNull
  public final TextView lowLowerPrice;

  @NonNull
  public final TextView lowLowerPricePrefix;

  @NonNull
  public final TextView lowLowerSidePrice;

  @NonNull
  public final TextView lowLowerSidePricePrefix;

  /**
   * lowPrice and lowPricePrefix are the only price pair without a lower, upper or side part. Their
   * ids, low_price and low_price_prefix, are the same ones WagonsTransferListItemBinding and
   * WagonsTypeListItemBinding look up in their own layouts.
   */
  @NonNull
  public final TextView lowPrice;

  @NonNull
  public final TextView lowPricePrefix;

  @NonNull
  public final TextView lowUpperPrice;

  @NonNull
  public final TextView lowUpperPricePrefix;

  @NonNull
  public final TextView lowUpperSidePrice;

  @NonNull
  public final TextView lowUpperSidePricePrefix;

  /**
   * The only RelativeLayout field; the other containers are ConstraintLayout, FrameLayout or
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout rlServiceTypes;

  @NonNull
  public final TextView seatsLowerCount;

  @NonNull
  public final TextView seatsLowerSideCount;

  @NonNull
  public final TextView seatsTotal;

  /**
   * The only LinearLayout field besides the root; as a ViewGroup it can take child views, where
   * the seat count fields around it are TextViews.
   */
  @NonNull
  public final LinearLayout seatsTypesList;

  @NonNull
  public final TextView seatsUpperCount;

  @NonNull
  public final TextView seatsUpperSideCount;

  @NonNull
  public final TextView tvDebugSeatsScheme;

  @NonNull
  public final TextView tvNoElReg;

  @NonNull
  public final TextView tvVip;

  /**
   * vRedLine, wagonInfoClickable and wagonSelectClickable are typed only as View, so callers get
   * View methods such as setVisibility or setOnClickListener and need a cast for anything more.
   */
  @NonNull
  public final View vRedLine;

  /**
   * Unlike the other Clickable fields, this one is a FrameLayout rather than a plain View.
   */
  @NonNull
  public final FrameLayout vipBlockerClickable;

  @NonNull
  public final TextView wagonInfo;

  @NonNull
  public final View wagonInfoClickable;

  @NonNull
  public final TextView wagonNumber;

  @NonNull
  public final View wagonSelectClickable;

  private WagonsListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLowerSide, @NonNull ConstraintLayout clPrice,
      @NonNull ConstraintLayout clUpperSide, @NonNull FrameLayout flLogoBg,
      @NonNull FrameLayout flVipBg, @NonNull ImageView icBaggage, @NonNull ImageButton icButtonInfo,
      @NonNull ImageView icCarriageBed, @NonNull ImageView icCarriageCar,
      @NonNull ImageView icCarriageConditioner, @NonNull ImageView icCarriageFood,
      @NonNull ImageView icCarriageHygiene, @NonNull ImageView icCarriageNonRefundable,
      @NonNull ImageView icCarriagePetTransportation, @NonNull ImageView icCarriagePress,
      @NonNull ImageView icCarriageTv, @NonNull ImageView icCarriageWifi,
      @NonNull ImageView icGrantedRefund, @NonNull ImageView icMeals,
      @NonNull ImageView icServicesReturnAlways, @NonNull ImageView ivLowLowerRuble,
      @NonNull ImageView ivLowLowerSideRuble, @NonNull ImageView ivLowUpperRuble,
      @NonNull ImageView ivLowUpperSideRuble, @NonNull ImageView ivSpecSale,
      @NonNull ImageView ivUpperSideArrow, @NonNull TextView lowLowerPrice,
      @NonNull TextView lowLowerPricePrefix, @NonNull TextView lowLowerSidePrice,
      @NonNull TextView lowLowerSidePricePrefix, @NonNull TextView lowPrice,
      @NonNull TextView lowPricePrefix, @NonNull TextView lowUpperPrice,
      @NonNull TextView lowUpperPricePrefix, @NonNull TextView lowUpperSidePrice,
      @NonNull TextView lowUpperSidePricePrefix, @NonNull RelativeLayout rlServiceTypes,
      @NonNull TextView seatsLowerCount, @NonNull TextView seatsLowerSideCount,
      @NonNull TextView seatsTotal, @NonNull LinearLayout seatsTypesList,
      @NonNull TextView seatsUpperCount, @NonNull TextView seatsUpperSideCount,
      @NonNull TextView tvDebugSeatsScheme, @NonNull TextView tvNoElReg, @NonNull TextView tvVip,
      @NonNull View vRedLine, @NonNull FrameLayout vipBlockerClickable, @NonNull TextView wagonInfo,
      @NonNull View wagonInfoClickable, @NonNull TextView wagonNumber,
      @NonNull View wagonSelectClickable) {
    // Each field is final and assigned once here, so a binding always points at the views it was
    // built with; binding another view tree means calling bind again, which returns a new object.
    this.rootView = rootView;
    this.clLowerSide = clLowerSide;
    this.clPrice = clPrice;
    this.clUpperSide = clUpperSide;
    this.flLogoBg = flLogoBg;
    this.flVipBg = flVipBg;
    this.icBaggage = icBaggage;
    this.icButtonInfo = icButtonInfo;
    this.icCarriageBed = icCarriageBed;
    this.icCarriageCar = icCarriageCar;
    this.icCarriageConditioner = icCarriageConditioner;
    this.icCarriageFood = icCarriageFood;
    this.icCarriageHygiene = icCarriageHygiene;
    this.icCarriageNonRefundable = icCarriageNonRefundable;
    this.icCarriagePetTransportation = icCarriagePetTransportation;
    this.icCarriagePress = icCarriagePress;
    this.icCarriageTv = icCarriageTv;
    this.icCarriageWifi = icCarriageWifi;
    this.icGrantedRefund = icGrantedRefund;
    this.icMeals = icMeals;
    this.icServicesReturnAlways = icServicesReturnAlways;
    this.ivLowLowerRuble = ivLowLowerRuble;
    this.ivLowLowerSideRuble = ivLowLowerSideRuble;
    this.ivLowUpperRuble = ivLowUpperRuble;
    this.ivLowUpperSideRuble = ivLowUpperSideRuble;
    this.ivSpecSale = ivSpecSale;
    this.ivUpperSideArrow = ivUpperSideArrow;
    this.lowLowerPrice = lowLowerPrice;
    this.lowLowerPricePrefix = lowLowerPricePrefix;
    this.lowLowerSidePrice = lowLowerSidePrice;
    this.lowLowerSidePricePrefix = lowLowerSidePricePrefix;
    this.lowPrice = lowPrice;
    this.lowPricePrefix = lowPricePrefix;
    this.lowUpperPrice = lowUpperPrice;
    this.lowUpperPricePrefix = lowUpperPricePrefix;
    this.lowUpperSidePrice = lowUpperSidePrice;
    this.lowUpperSidePricePrefix = lowUpperSidePricePrefix;
    this.rlServiceTypes = rlServiceTypes;
    this.seatsLowerCount = seatsLowerCount;
    this.seatsLowerSideCount = seatsLowerSideCount;
    this.seatsTotal = seatsTotal;
    this.seatsTypesList = seatsTypesList;
    this.seatsUpperCount = seatsUpperCount;
    this.seatsUpperSideCount = seatsUpperSideCount;
    this.tvDebugSeatsScheme = tvDebugSeatsScheme;
    this.tvNoElReg = tvNoElReg;
    this.tvVip = tvVip;
    this.vRedLine = vRedLine;
    this.vipBlockerClickable = vipBlockerClickable;
    this.wagonInfo = wagonInfo;
    this.wagonInfoClickable = wagonInfoClickable;
    this.wagonNumber = wagonNumber;
    this.wagonSelectClickable = wagonSelectClickable;
  }

  /**
   * Returns the stored root itself, narrowed from the View that ViewBinding declares to
   * LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WagonsListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent type to build layout params from, so
    // layout_ attributes on the layout's root element are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonsListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with true would return the parent instead of
    // the item root. The parent, when given, only supplies layout params, and the addView below
    // attaches the view when asked.
    View root = inflater.inflate(R.layout.wagons_list_item_new, parent, false);
    // Taking this branch needs a non-null parent; the one-argument overload passes false and never
    // gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation ends in bind, so the id checks below run each time a row is created this
    // way.
    return bind(root);
  }

  @NonNull
  public static WagonsListItemNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id, looks the view up and breaks out of this block on null; because the block
    // ends in a return, code after it runs only for a missing view. Example: if clLowerSide and
    // clPrice are found but clUpperSide is not, the break leaves id equal to R.id.clUpperSide, no
    // later id is checked, and the exception names clUpperSide.
    missingId: {
      id = R.id.clLowerSide;
      // findChildViewById returns null when no view with this id is found. The assignment to a
      // typed local casts the result, so a view of another class throws ClassCastException here
      // rather than breaking out.
      ConstraintLayout clLowerSide = ViewBindings.findChildViewById(rootView, id);
      if (clLowerSide == null) {
        break missingId;
      }

      id = R.id.clPrice;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.clUpperSide;
      ConstraintLayout clUpperSide = ViewBindings.findChildViewById(rootView, id);
      if (clUpperSide == null) {
        break missingId;
      }

      id = R.id.flLogoBg;
      FrameLayout flLogoBg = ViewBindings.findChildViewById(rootView, id);
      if (flLogoBg == null) {
        break missingId;
      }

      id = R.id.flVipBg;
      FrameLayout flVipBg = ViewBindings.findChildViewById(rootView, id);
      if (flVipBg == null) {
        break missingId;
      }

      id = R.id.ic_baggage;
      ImageView icBaggage = ViewBindings.findChildViewById(rootView, id);
      if (icBaggage == null) {
        break missingId;
      }

      id = R.id.ic_button_info;
      // The typed local makes this step demand an ImageButton; an ImageView under ic_button_info
      // would fail with ClassCastException.
      ImageButton icButtonInfo = ViewBindings.findChildViewById(rootView, id);
      if (icButtonInfo == null) {
        break missingId;
      }

      id = R.id.ic_carriage_bed;
      ImageView icCarriageBed = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageBed == null) {
        break missingId;
      }

      id = R.id.ic_carriage_car;
      ImageView icCarriageCar = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageCar == null) {
        break missingId;
      }

      id = R.id.ic_carriage_conditioner;
      ImageView icCarriageConditioner = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageConditioner == null) {
        break missingId;
      }

      id = R.id.ic_carriage_food;
      ImageView icCarriageFood = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageFood == null) {
        break missingId;
      }

      id = R.id.ic_carriage_hygiene;
      ImageView icCarriageHygiene = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageHygiene == null) {
        break missingId;
      }

      id = R.id.ic_carriage_non_refundable;
      ImageView icCarriageNonRefundable = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageNonRefundable == null) {
        break missingId;
      }

      id = R.id.ic_carriage_pet_transportation;
      ImageView icCarriagePetTransportation = ViewBindings.findChildViewById(rootView, id);
      if (icCarriagePetTransportation == null) {
        break missingId;
      }

      id = R.id.ic_carriage_press;
      ImageView icCarriagePress = ViewBindings.findChildViewById(rootView, id);
      if (icCarriagePress == null) {
        break missingId;
      }

      id = R.id.ic_carriage_tv;
      ImageView icCarriageTv = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageTv == null) {
        break missingId;
      }

      id = R.id.ic_carriage_wifi;
      ImageView icCarriageWifi = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageWifi == null) {
        break missingId;
      }

      id = R.id.ic_granted_refund;
      ImageView icGrantedRefund = ViewBindings.findChildViewById(rootView, id);
      if (icGrantedRefund == null) {
        break missingId;
      }

      id = R.id.ic_meals;
      ImageView icMeals = ViewBindings.findChildViewById(rootView, id);
      if (icMeals == null) {
        break missingId;
      }

      id = R.id.ic_services_return_always;
      ImageView icServicesReturnAlways = ViewBindings.findChildViewById(rootView, id);
      if (icServicesReturnAlways == null) {
        break missingId;
      }

      id = R.id.ivLowLowerRuble;
      ImageView ivLowLowerRuble = ViewBindings.findChildViewById(rootView, id);
      if (ivLowLowerRuble == null) {
        break missingId;
      }

      id = R.id.ivLowLowerSideRuble;
      ImageView ivLowLowerSideRuble = ViewBindings.findChildViewById(rootView, id);
      if (ivLowLowerSideRuble == null) {
        break missingId;
      }

      id = R.id.ivLowUpperRuble;
      ImageView ivLowUpperRuble = ViewBindings.findChildViewById(rootView, id);
      if (ivLowUpperRuble == null) {
        break missingId;
      }

      id = R.id.ivLowUpperSideRuble;
      ImageView ivLowUpperSideRuble = ViewBindings.findChildViewById(rootView, id);
      if (ivLowUpperSideRuble == null) {
        break missingId;
      }

      id = R.id.ivSpecSale;
      ImageView ivSpecSale = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecSale == null) {
        break missingId;
      }

      id = R.id.ivUpperSideArrow;
      ImageView ivUpperSideArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpperSideArrow == null) {
        break missingId;
      }

      id = R.id.low_lower_price;
      TextView lowLowerPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowLowerPrice == null) {
        break missingId;
      }

      id = R.id.low_lower_price_prefix;
      TextView lowLowerPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (lowLowerPricePrefix == null) {
        break missingId;
      }

      id = R.id.low_lower_side_price;
      TextView lowLowerSidePrice = ViewBindings.findChildViewById(rootView, id);
      if (lowLowerSidePrice == null) {
        break missingId;
      }

      id = R.id.low_lower_side_price_prefix;
      TextView lowLowerSidePricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (lowLowerSidePricePrefix == null) {
        break missingId;
      }

      id = R.id.low_price;
      TextView lowPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowPrice == null) {
        break missingId;
      }

      id = R.id.low_price_prefix;
      TextView lowPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (lowPricePrefix == null) {
        break missingId;
      }

      id = R.id.low_upper_price;
      TextView lowUpperPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowUpperPrice == null) {
        break missingId;
      }

      id = R.id.low_upper_price_prefix;
      TextView lowUpperPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (lowUpperPricePrefix == null) {
        break missingId;
      }

      id = R.id.low_upper_side_price;
      TextView lowUpperSidePrice = ViewBindings.findChildViewById(rootView, id);
      if (lowUpperSidePrice == null) {
        break missingId;
      }

      id = R.id.low_upper_side_price_prefix;
      TextView lowUpperSidePricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (lowUpperSidePricePrefix == null) {
        break missingId;
      }

      id = R.id.rlServiceTypes;
      RelativeLayout rlServiceTypes = ViewBindings.findChildViewById(rootView, id);
      if (rlServiceTypes == null) {
        break missingId;
      }

      id = R.id.seats_lower_count;
      TextView seatsLowerCount = ViewBindings.findChildViewById(rootView, id);
      if (seatsLowerCount == null) {
        break missingId;
      }

      id = R.id.seats_lower_side_count;
      TextView seatsLowerSideCount = ViewBindings.findChildViewById(rootView, id);
      if (seatsLowerSideCount == null) {
        break missingId;
      }

      id = R.id.seats_total;
      TextView seatsTotal = ViewBindings.findChildViewById(rootView, id);
      if (seatsTotal == null) {
        break missingId;
      }

      id = R.id.seats_types_list;
      // The typed local requires a LinearLayout under seats_types_list; another ViewGroup subclass
      // there fails with ClassCastException.
      LinearLayout seatsTypesList = ViewBindings.findChildViewById(rootView, id);
      if (seatsTypesList == null) {
        break missingId;
      }

      id = R.id.seats_upper_count;
      TextView seatsUpperCount = ViewBindings.findChildViewById(rootView, id);
      if (seatsUpperCount == null) {
        break missingId;
      }

      id = R.id.seats_upper_side_count;
      TextView seatsUpperSideCount = ViewBindings.findChildViewById(rootView, id);
      if (seatsUpperSideCount == null) {
        break missingId;
      }

      id = R.id.tvDebugSeatsScheme;
      TextView tvDebugSeatsScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSeatsScheme == null) {
        break missingId;
      }

      id = R.id.tvNoElReg;
      TextView tvNoElReg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoElReg == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.v_red_line;
      // Typed as View, so any view class under v_red_line passes and only its absence can fail
      // this step; the same holds for wagon_info_clickable and wagon_select_clickable below.
      View vRedLine = ViewBindings.findChildViewById(rootView, id);
      if (vRedLine == null) {
        break missingId;
      }

      id = R.id.vip_blocker_clickable;
      // Requires a FrameLayout under vip_blocker_clickable, unlike the View-typed clickable ids
      // around it.
      FrameLayout vipBlockerClickable = ViewBindings.findChildViewById(rootView, id);
      if (vipBlockerClickable == null) {
        break missingId;
      }

      id = R.id.wagon_info;
      TextView wagonInfo = ViewBindings.findChildViewById(rootView, id);
      if (wagonInfo == null) {
        break missingId;
      }

      id = R.id.wagon_info_clickable;
      View wagonInfoClickable = ViewBindings.findChildViewById(rootView, id);
      if (wagonInfoClickable == null) {
        break missingId;
      }

      id = R.id.wagon_number;
      TextView wagonNumber = ViewBindings.findChildViewById(rootView, id);
      if (wagonNumber == null) {
        break missingId;
      }

      // The last lookup. Ids are checked in field order, so when several are absent, the first
      // missing one in that order is the one reported.
      id = R.id.wagon_select_clickable;
      View wagonSelectClickable = ViewBindings.findChildViewById(rootView, id);
      if (wagonSelectClickable == null) {
        break missingId;
      }

      // Reached only when all 52 lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout. Arguments are positional
      // and many share a type, so this list must stay in the constructor's order: swapping two
      // TextViews would still compile but wire each field to the other's view.
      return new WagonsListItemNewBinding((LinearLayout) rootView, clLowerSide, clPrice,
          clUpperSide, flLogoBg, flVipBg, icBaggage, icButtonInfo, icCarriageBed, icCarriageCar,
          icCarriageConditioner, icCarriageFood, icCarriageHygiene, icCarriageNonRefundable,
          icCarriagePetTransportation, icCarriagePress, icCarriageTv, icCarriageWifi,
          icGrantedRefund, icMeals, icServicesReturnAlways, ivLowLowerRuble, ivLowLowerSideRuble,
          ivLowUpperRuble, ivLowUpperSideRuble, ivSpecSale, ivUpperSideArrow, lowLowerPrice,
          lowLowerPricePrefix, lowLowerSidePrice, lowLowerSidePricePrefix, lowPrice, lowPricePrefix,
          lowUpperPrice, lowUpperPricePrefix, lowUpperSidePrice, lowUpperSidePricePrefix,
          rlServiceTypes, seatsLowerCount, seatsLowerSideCount, seatsTotal, seatsTypesList,
          seatsUpperCount, seatsUpperSideCount, tvDebugSeatsScheme, tvNoElReg, tvVip, vRedLine,
          vipBlockerClickable, wagonInfo, wagonInfoClickable, wagonNumber, wagonSelectClickable);
    }
    // The local missingId and the block label share a name without clash, since Java keeps labels
    // apart from variables. getResourceName turns the numeric id into its package:type/entry name
    // for the message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here reports a required view missing from the tree, so its message,
    // not its type, tells which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
