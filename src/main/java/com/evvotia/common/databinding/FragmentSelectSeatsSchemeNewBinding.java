/*
 * Wraps the inflated seat-scheme fragment layout and hands out typed references to its 39 child
 * views plus the CoordinatorLayout root. Callers can use either inflate method, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up every child by id in a
 * fixed order and builds the object only when all of them are present. Otherwise it throws, naming
 * the first id it could not find. Once built, the object holds no other state, and every field is
 * final, so the references never change for the life of the binding.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;
import com.evvotia.common.view.views.SegmentHeaderNewView;

/**
 * The constructor is private, so instances come only from bind, and every view field is therefore
 * non-null whenever an instance exists.
 */
public final class FragmentSelectSeatsSchemeNewBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to CoordinatorLayout; getRoot returns it unchanged.
   */
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is filled from the lookup of the matching variable in bind and is
   * never reassigned.
   */
  public final Button btnSchemeFirstFloor;

  public final Button btnSchemeSecondFloor;

  public final Button btnSchemeSelectPassengers;

  public final ImageButton icSchemeInfoButton;

  public final ImageView ivCloseAnimalsPlacesHint;

  public final ImageView ivCloseChildPlacesHint;

  public final ImageView ivCloseUseParamsHint;

  public final ImageView ivFullTariff;

  public final ImageView ivNonReturnTariff;

  public final LinearLayout llAnimalPlacesHint;

  public final LinearLayout llChildPlacesHint;

  public final LinearLayout llDirections;

  public final LinearLayout llGenericSchemeHint;

  public final LinearLayout llNextButton;

  public final LinearLayout llSchemeFloorsBtns;

  public final LinearLayout llSeats;

  public final LinearLayout llSeatsContainer;

  public final LinearLayout llSelectedSeats;

  public final NestedScrollView nsvContainer;

  public final RelativeLayout rlLegend;

  public final RecyclerView rvWagons;

  public final LinearLayout schemeContent;

  public final SegmentHeaderNewView segmentHeaderView;

  public final TextView tvAnimalsHint;

  public final TextView tvChildHint;

  public final TextView tvFemaleCoupe;

  public final TextView tvFemaleCoupeText;

  public final TextView tvFirstText;

  public final TextView tvFullTariff;

  public final TextView tvInfo;

  public final TextView tvLastText;

  public final TextView tvMaleCoupe;

  public final TextView tvMaleCoupeText;

  public final TextView tvMixedCoupe;

  public final TextView tvMixedCoupeText;

  public final TextView tvNonReturnTariff;

  public final TextView tvUseParams;

  /**
   * The two plain View fields come from ids written with underscores (v_directionDown,
   * v_directionUp), so searching the layout for the field names will not find them.
   */
  public final View vDirectionDown;

  public final View vDirectionUp;

  /**
   * Takes the root and the 39 views in exactly the order bind passes them. Many parameters share a
   * type, so swapping two of the same type here or at the call would still compile but bind the
   * wrong view.
   */
  private FragmentSelectSeatsSchemeNewBinding(CoordinatorLayout rootView,
      Button btnSchemeFirstFloor, Button btnSchemeSecondFloor,
      Button btnSchemeSelectPassengers, ImageButton icSchemeInfoButton,
      ImageView ivCloseAnimalsPlacesHint, ImageView ivCloseChildPlacesHint,
      ImageView ivCloseUseParamsHint, ImageView ivFullTariff,
      ImageView ivNonReturnTariff, LinearLayout llAnimalPlacesHint,
      LinearLayout llChildPlacesHint, LinearLayout llDirections,
      LinearLayout llGenericSchemeHint, LinearLayout llNextButton,
      LinearLayout llSchemeFloorsBtns, LinearLayout llSeats,
      LinearLayout llSeatsContainer, LinearLayout llSelectedSeats,
      NestedScrollView nsvContainer, RelativeLayout rlLegend,
      RecyclerView rvWagons, LinearLayout schemeContent,
      SegmentHeaderNewView segmentHeaderView, TextView tvAnimalsHint,
      TextView tvChildHint, TextView tvFemaleCoupe,
      TextView tvFemaleCoupeText, TextView tvFirstText,
      TextView tvFullTariff, TextView tvInfo, TextView tvLastText,
      TextView tvMaleCoupe, TextView tvMaleCoupeText,
      TextView tvMixedCoupe, TextView tvMixedCoupeText,
      TextView tvNonReturnTariff, TextView tvUseParams,
      View vDirectionDown, View vDirectionUp) {
    this.rootView = rootView;
    this.btnSchemeFirstFloor = btnSchemeFirstFloor;
    this.btnSchemeSecondFloor = btnSchemeSecondFloor;
    this.btnSchemeSelectPassengers = btnSchemeSelectPassengers;
    this.icSchemeInfoButton = icSchemeInfoButton;
    this.ivCloseAnimalsPlacesHint = ivCloseAnimalsPlacesHint;
    this.ivCloseChildPlacesHint = ivCloseChildPlacesHint;
    this.ivCloseUseParamsHint = ivCloseUseParamsHint;
    this.ivFullTariff = ivFullTariff;
    this.ivNonReturnTariff = ivNonReturnTariff;
    this.llAnimalPlacesHint = llAnimalPlacesHint;
    this.llChildPlacesHint = llChildPlacesHint;
    this.llDirections = llDirections;
    this.llGenericSchemeHint = llGenericSchemeHint;
    this.llNextButton = llNextButton;
    this.llSchemeFloorsBtns = llSchemeFloorsBtns;
    this.llSeats = llSeats;
    this.llSeatsContainer = llSeatsContainer;
    this.llSelectedSeats = llSelectedSeats;
    this.nsvContainer = nsvContainer;
    this.rlLegend = rlLegend;
    this.rvWagons = rvWagons;
    this.schemeContent = schemeContent;
    this.segmentHeaderView = segmentHeaderView;
    this.tvAnimalsHint = tvAnimalsHint;
    this.tvChildHint = tvChildHint;
    this.tvFemaleCoupe = tvFemaleCoupe;
    this.tvFemaleCoupeText = tvFemaleCoupeText;
    this.tvFirstText = tvFirstText;
    this.tvFullTariff = tvFullTariff;
    this.tvInfo = tvInfo;
    this.tvLastText = tvLastText;
    this.tvMaleCoupe = tvMaleCoupe;
    this.tvMaleCoupeText = tvMaleCoupeText;
    this.tvMixedCoupe = tvMixedCoupe;
    this.tvMixedCoupeText = tvMixedCoupeText;
    this.tvNonReturnTariff = tvNonReturnTariff;
    this.tvUseParams = tvUseParams;
    this.vDirectionDown = vDirectionDown;
    this.vDirectionUp = vDirectionUp;
  }

  /**
   * Satisfies ViewBinding, and the narrower return type lets callers use CoordinatorLayout methods
   * without casting.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. The layout_* attributes on the XML root element
   * are therefore not applied until the caller adds the view to some container.
   */
  public static FragmentSelectSeatsSchemeNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  public static FragmentSelectSeatsSchemeNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view. Attaching is left to the separate step below.
    View root = inflater.inflate(R.layout.fragment_select_seats_scheme_new, parent, false);
    // addView appends the view as the last child of parent and keeps the layout params it was
    // given during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind with externally inflated roots, so a layout lacking any
    // required id fails here with bind's exception.
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout. rootView must be a CoordinatorLayout:
   * otherwise every lookup may pass and the final cast still throws ClassCastException.
   */
  public static FragmentSelectSeatsSchemeNewBinding bind(View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    // The label and the String declared after the block share a name, but Java keeps labels in a
    // separate namespace, so they do not clash. Checks run top to bottom and stop at the first
    // null. For example, with both llSeats and tvInfo absent, id ends as R.id.llSeats and only
    // that one is reported.
    missingId: {
      // id is set before each lookup rather than after, so that a break leaves it holding the view
      // that failed.
      id = R.id.btnSchemeFirstFloor;
      // findChildViewById is generic and its result type is inferred from this variable. A view of
      // an incompatible class under this id therefore fails at this assignment with
      // ClassCastException rather than at compile time.
      Button btnSchemeFirstFloor = ViewBindings.findChildViewById(rootView, id);
      if (btnSchemeFirstFloor == null) {
        break missingId;
      }

      id = R.id.btnSchemeSecondFloor;
      Button btnSchemeSecondFloor = ViewBindings.findChildViewById(rootView, id);
      if (btnSchemeSecondFloor == null) {
        break missingId;
      }

      id = R.id.btnSchemeSelectPassengers;
      Button btnSchemeSelectPassengers = ViewBindings.findChildViewById(rootView, id);
      if (btnSchemeSelectPassengers == null) {
        break missingId;
      }

      id = R.id.icSchemeInfoButton;
      ImageButton icSchemeInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (icSchemeInfoButton == null) {
        break missingId;
      }

      id = R.id.ivCloseAnimalsPlacesHint;
      ImageView ivCloseAnimalsPlacesHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAnimalsPlacesHint == null) {
        break missingId;
      }

      id = R.id.ivCloseChildPlacesHint;
      ImageView ivCloseChildPlacesHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseChildPlacesHint == null) {
        break missingId;
      }

      id = R.id.ivCloseUseParamsHint;
      ImageView ivCloseUseParamsHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseUseParamsHint == null) {
        break missingId;
      }

      id = R.id.ivFullTariff;
      ImageView ivFullTariff = ViewBindings.findChildViewById(rootView, id);
      if (ivFullTariff == null) {
        break missingId;
      }

      id = R.id.ivNonReturnTariff;
      ImageView ivNonReturnTariff = ViewBindings.findChildViewById(rootView, id);
      if (ivNonReturnTariff == null) {
        break missingId;
      }

      id = R.id.llAnimalPlacesHint;
      LinearLayout llAnimalPlacesHint = ViewBindings.findChildViewById(rootView, id);
      if (llAnimalPlacesHint == null) {
        break missingId;
      }

      id = R.id.llChildPlacesHint;
      LinearLayout llChildPlacesHint = ViewBindings.findChildViewById(rootView, id);
      if (llChildPlacesHint == null) {
        break missingId;
      }

      id = R.id.llDirections;
      LinearLayout llDirections = ViewBindings.findChildViewById(rootView, id);
      if (llDirections == null) {
        break missingId;
      }

      id = R.id.llGenericSchemeHint;
      LinearLayout llGenericSchemeHint = ViewBindings.findChildViewById(rootView, id);
      if (llGenericSchemeHint == null) {
        break missingId;
      }

      id = R.id.llNextButton;
      LinearLayout llNextButton = ViewBindings.findChildViewById(rootView, id);
      if (llNextButton == null) {
        break missingId;
      }

      id = R.id.llSchemeFloorsBtns;
      LinearLayout llSchemeFloorsBtns = ViewBindings.findChildViewById(rootView, id);
      if (llSchemeFloorsBtns == null) {
        break missingId;
      }

      id = R.id.llSeats;
      LinearLayout llSeats = ViewBindings.findChildViewById(rootView, id);
      if (llSeats == null) {
        break missingId;
      }

      id = R.id.llSeatsContainer;
      LinearLayout llSeatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSeatsContainer == null) {
        break missingId;
      }

      id = R.id.llSelectedSeats;
      LinearLayout llSelectedSeats = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedSeats == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rlLegend;
      RelativeLayout rlLegend = ViewBindings.findChildViewById(rootView, id);
      if (rlLegend == null) {
        break missingId;
      }

      id = R.id.rvWagons;
      RecyclerView rvWagons = ViewBindings.findChildViewById(rootView, id);
      if (rvWagons == null) {
        break missingId;
      }

      id = R.id.schemeContent;
      LinearLayout schemeContent = ViewBindings.findChildViewById(rootView, id);
      if (schemeContent == null) {
        break missingId;
      }

      id = R.id.segmentHeaderView;
      SegmentHeaderNewView segmentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (segmentHeaderView == null) {
        break missingId;
      }

      id = R.id.tvAnimalsHint;
      TextView tvAnimalsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalsHint == null) {
        break missingId;
      }

      id = R.id.tvChildHint;
      TextView tvChildHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChildHint == null) {
        break missingId;
      }

      id = R.id.tvFemaleCoupe;
      TextView tvFemaleCoupe = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleCoupe == null) {
        break missingId;
      }

      id = R.id.tvFemaleCoupeText;
      TextView tvFemaleCoupeText = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleCoupeText == null) {
        break missingId;
      }

      id = R.id.tvFirstText;
      TextView tvFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstText == null) {
        break missingId;
      }

      id = R.id.tvFullTariff;
      TextView tvFullTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTariff == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLastText;
      TextView tvLastText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastText == null) {
        break missingId;
      }

      id = R.id.tvMaleCoupe;
      TextView tvMaleCoupe = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleCoupe == null) {
        break missingId;
      }

      id = R.id.tvMaleCoupeText;
      TextView tvMaleCoupeText = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleCoupeText == null) {
        break missingId;
      }

      id = R.id.tvMixedCoupe;
      TextView tvMixedCoupe = ViewBindings.findChildViewById(rootView, id);
      if (tvMixedCoupe == null) {
        break missingId;
      }

      id = R.id.tvMixedCoupeText;
      TextView tvMixedCoupeText = ViewBindings.findChildViewById(rootView, id);
      if (tvMixedCoupeText == null) {
        break missingId;
      }

      id = R.id.tvNonReturnTariff;
      TextView tvNonReturnTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvNonReturnTariff == null) {
        break missingId;
      }

      id = R.id.tvUseParams;
      TextView tvUseParams = ViewBindings.findChildViewById(rootView, id);
      if (tvUseParams == null) {
        break missingId;
      }

      // These last two checks close the chain; getting past them means all 39 lookups returned
      // non-null.
      id = R.id.v_directionDown;
      View vDirectionDown = ViewBindings.findChildViewById(rootView, id);
      if (vDirectionDown == null) {
        break missingId;
      }

      id = R.id.v_directionUp;
      View vDirectionUp = ViewBindings.findChildViewById(rootView, id);
      if (vDirectionUp == null) {
        break missingId;
      }

      // The cast of rootView is the only unchecked step left. A root of any other type fails here
      // with ClassCastException, not with the NullPointerException below.
      return new FragmentSelectSeatsSchemeNewBinding((CoordinatorLayout) rootView,
          btnSchemeFirstFloor, btnSchemeSecondFloor, btnSchemeSelectPassengers, icSchemeInfoButton,
          ivCloseAnimalsPlacesHint, ivCloseChildPlacesHint, ivCloseUseParamsHint, ivFullTariff,
          ivNonReturnTariff, llAnimalPlacesHint, llChildPlacesHint, llDirections,
          llGenericSchemeHint, llNextButton, llSchemeFloorsBtns, llSeats, llSeatsContainer,
          llSelectedSeats, nsvContainer, rlLegend, rvWagons, schemeContent, segmentHeaderView,
          tvAnimalsHint, tvChildHint, tvFemaleCoupe, tvFemaleCoupeText, tvFirstText, tvFullTariff,
          tvInfo, tvLastText, tvMaleCoupe, tvMaleCoupeText, tvMixedCoupe, tvMixedCoupeText,
          tvNonReturnTariff, tvUseParams, vDirectionDown, vDirectionUp);
    }
    // Turns the numeric id left by the break into its full resource name, of the form
    // package:id/entry, e.g. ending in id/llSeats when that view was absent. The name is resolved
    // through rootView's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so no caller is forced to catch it. The message carries
    // only the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
