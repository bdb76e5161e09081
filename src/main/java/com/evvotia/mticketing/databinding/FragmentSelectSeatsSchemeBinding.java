/*
 * Binds the fragment_select_seats_scheme layout to typed, final view fields so callers reach its
 * buttons, containers, progress bar, scroll view and text views without their own lookups. inflate
 * builds the view tree and hands it to bind, and bind may also be called directly on a tree
 * inflated elsewhere. bind checks 28 ids one after another inside a labelled block, stops at the
 * first one that is missing and reports it by resource name in a NullPointerException. Only when
 * every lookup succeeds does it call the private constructor, so each field of a returned binding
 * is non-null.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSelectSeatsSchemeBinding {
  /**
   * The root of the layout, returned by getRoot; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSchemeFirstFloor;

  @NonNull
  public final Button btnSchemeSecondFloor;

  @NonNull
  public final Button btnSchemeSelectPassengers;

  /**
   * Bound to the id ic_scheme_info_button, so search the layout by that id rather than by the
   * field name.
   */
  @NonNull
  public final ImageButton icSchemeInfoButton;

  @NonNull
  public final LinearLayout llDirections;

  @NonNull
  public final LinearLayout llNextButton;

  @NonNull
  public final LinearLayout llSchemeAlphaProgress;

  @NonNull
  public final LinearLayout llSchemeFloorsBtns;

  @NonNull
  public final LinearLayout llSchemeNonRefundHelper;

  @NonNull
  public final LinearLayout llSchemeSeatsCostContainer;

  @NonNull
  public final LinearLayout llSchemeTotalPriceHelper;

  @NonNull
  public final LinearLayout llSeatsContainer;

  @NonNull
  public final LinearLayout llselectedSeatsPrice;

  /**
   * Bound to the id max_passages_text.
   */
  @NonNull
  public final TextView maxPassagesText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout schemeContent;

  /**
   * Bound to the id scheme_scroll.
   */
  @NonNull
  public final ScrollView schemeScroll;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout seatsSchemeScreen;

  @NonNull
  public final TextView tvSchemeInfantDescription;

  @NonNull
  public final TextView tvSchemeSeatsCostDescription;

  @NonNull
  public final TextView tvSchemeSeatsCostFrom;

  @NonNull
  public final TextView tvSchemeTotalPriceFull;

  @NonNull
  public final TextView tvSchemeTotalPriceMin;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceCaption;

  /**
   * Bound to the id tv_wagon_number.
   */
  @NonNull
  public final TextView tvWagonNumber;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View vDirectionDown;

  @NonNull
  public final View vDirectionUp;

  /**
   * Bound to the id wagon_details_layout.
   */
  @NonNull
  public final LinearLayout wagonDetailsLayout;

  /**
   * Private, so bind is the only way to build a binding. The arguments are positional and many
   * share a type (ten LinearLayouts, nine TextViews), so two swapped arguments still compile and
   * silently bind the wrong view to a field.
   */
  private FragmentSelectSeatsSchemeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSchemeFirstFloor, @NonNull Button btnSchemeSecondFloor,
      @NonNull Button btnSchemeSelectPassengers, @NonNull ImageButton icSchemeInfoButton,
      @NonNull LinearLayout llDirections, @NonNull LinearLayout llNextButton,
      @NonNull LinearLayout llSchemeAlphaProgress, @NonNull LinearLayout llSchemeFloorsBtns,
      @NonNull LinearLayout llSchemeNonRefundHelper,
      @NonNull LinearLayout llSchemeSeatsCostContainer,
      @NonNull LinearLayout llSchemeTotalPriceHelper, @NonNull LinearLayout llSeatsContainer,
      @NonNull LinearLayout llselectedSeatsPrice, @NonNull TextView maxPassagesText,
      @NonNull ProgressBar progress, @NonNull FrameLayout schemeContent,
      @NonNull ScrollView schemeScroll, @NonNull CoordinatorLayout seatsSchemeScreen,
      @NonNull TextView tvSchemeInfantDescription, @NonNull TextView tvSchemeSeatsCostDescription,
      @NonNull TextView tvSchemeSeatsCostFrom, @NonNull TextView tvSchemeTotalPriceFull,
      @NonNull TextView tvSchemeTotalPriceMin, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceCaption, @NonNull TextView tvWagonNumber,
      @NonNull View vDirectionDown, @NonNull View vDirectionUp,
      @NonNull LinearLayout wagonDetailsLayout) {
    this.rootView = rootView;
    this.btnSchemeFirstFloor = btnSchemeFirstFloor;
    this.btnSchemeSecondFloor = btnSchemeSecondFloor;
    this.btnSchemeSelectPassengers = btnSchemeSelectPassengers;
    this.icSchemeInfoButton = icSchemeInfoButton;
    this.llDirections = llDirections;
    this.llNextButton = llNextButton;
    this.llSchemeAlphaProgress = llSchemeAlphaProgress;
    this.llSchemeFloorsBtns = llSchemeFloorsBtns;
    this.llSchemeNonRefundHelper = llSchemeNonRefundHelper;
    this.llSchemeSeatsCostContainer = llSchemeSeatsCostContainer;
    this.llSchemeTotalPriceHelper = llSchemeTotalPriceHelper;
    this.llSeatsContainer = llSeatsContainer;
    this.llselectedSeatsPrice = llselectedSeatsPrice;
    this.maxPassagesText = maxPassagesText;
    this.progress = progress;
    this.schemeContent = schemeContent;
    this.schemeScroll = schemeScroll;
    this.seatsSchemeScreen = seatsSchemeScreen;
    this.tvSchemeInfantDescription = tvSchemeInfantDescription;
    this.tvSchemeSeatsCostDescription = tvSchemeSeatsCostDescription;
    this.tvSchemeSeatsCostFrom = tvSchemeSeatsCostFrom;
    this.tvSchemeTotalPriceFull = tvSchemeTotalPriceFull;
    this.tvSchemeTotalPriceMin = tvSchemeTotalPriceMin;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceCaption = tvTotalPriceCaption;
    this.tvWagonNumber = tvWagonNumber;
    this.vDirectionDown = vDirectionDown;
    this.vDirectionUp = vDirectionUp;
    this.wagonDetailsLayout = wagonDetailsLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSeatsSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root stays detached, and the layout params on the root element
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSeatsSchemeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below because inflating with attach set to true would return the
    // parent instead of the inflated root, and bind needs the root; a non-null parent still
    // supplies layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_select_seats_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSeatsSchemeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup returns null, break leaves the
    // labelled block with id still naming that view, and the code after the block builds the error
    // from it.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.btnSchemeFirstFloor;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none matches. Its result type is inferred from the variable, so a view that has this
      // id but a different class throws ClassCastException here instead of the missing-view error.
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

      id = R.id.ic_scheme_info_button;
      ImageButton icSchemeInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (icSchemeInfoButton == null) {
        break missingId;
      }

      id = R.id.llDirections;
      LinearLayout llDirections = ViewBindings.findChildViewById(rootView, id);
      if (llDirections == null) {
        break missingId;
      }

      id = R.id.llNextButton;
      LinearLayout llNextButton = ViewBindings.findChildViewById(rootView, id);
      if (llNextButton == null) {
        break missingId;
      }

      id = R.id.llSchemeAlphaProgress;
      LinearLayout llSchemeAlphaProgress = ViewBindings.findChildViewById(rootView, id);
      if (llSchemeAlphaProgress == null) {
        break missingId;
      }

      id = R.id.llSchemeFloorsBtns;
      LinearLayout llSchemeFloorsBtns = ViewBindings.findChildViewById(rootView, id);
      if (llSchemeFloorsBtns == null) {
        break missingId;
      }

      id = R.id.llSchemeNonRefundHelper;
      LinearLayout llSchemeNonRefundHelper = ViewBindings.findChildViewById(rootView, id);
      if (llSchemeNonRefundHelper == null) {
        break missingId;
      }

      id = R.id.llSchemeSeatsCostContainer;
      LinearLayout llSchemeSeatsCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSchemeSeatsCostContainer == null) {
        break missingId;
      }

      id = R.id.llSchemeTotalPriceHelper;
      LinearLayout llSchemeTotalPriceHelper = ViewBindings.findChildViewById(rootView, id);
      if (llSchemeTotalPriceHelper == null) {
        break missingId;
      }

      id = R.id.llSeatsContainer;
      LinearLayout llSeatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSeatsContainer == null) {
        break missingId;
      }

      id = R.id.llselectedSeatsPrice;
      LinearLayout llselectedSeatsPrice = ViewBindings.findChildViewById(rootView, id);
      if (llselectedSeatsPrice == null) {
        break missingId;
      }

      id = R.id.max_passages_text;
      TextView maxPassagesText = ViewBindings.findChildViewById(rootView, id);
      if (maxPassagesText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.schemeContent;
      FrameLayout schemeContent = ViewBindings.findChildViewById(rootView, id);
      if (schemeContent == null) {
        break missingId;
      }

      id = R.id.scheme_scroll;
      ScrollView schemeScroll = ViewBindings.findChildViewById(rootView, id);
      if (schemeScroll == null) {
        break missingId;
      }

      // The root is cast rather than looked up. The cast comes after seventeen successful lookups,
      // so a root that is not a CoordinatorLayout surfaces as a ClassCastException only once those
      // seventeen views are all present.
      CoordinatorLayout seatsSchemeScreen = (CoordinatorLayout) rootView;
      CoordinatorLayout seatsSchemeScreen1 = seatsSchemeScreen;

      // Eleven more lookups follow in the same pattern; a missing view among them is reported only
      // if every lookup before it succeeded.
      id = R.id.tvSchemeInfantDescription;
      TextView tvSchemeInfantDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeInfantDescription == null) {
        break missingId;
      }

      id = R.id.tvSchemeSeatsCostDescription;
      TextView tvSchemeSeatsCostDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeSeatsCostDescription == null) {
        break missingId;
      }

      id = R.id.tvSchemeSeatsCostFrom;
      TextView tvSchemeSeatsCostFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeSeatsCostFrom == null) {
        break missingId;
      }

      id = R.id.tvSchemeTotalPriceFull;
      TextView tvSchemeTotalPriceFull = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeTotalPriceFull == null) {
        break missingId;
      }

      id = R.id.tvSchemeTotalPriceMin;
      TextView tvSchemeTotalPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeTotalPriceMin == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceCaption;
      TextView tvTotalPriceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceCaption == null) {
        break missingId;
      }

      id = R.id.tv_wagon_number;
      TextView tvWagonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonNumber == null) {
        break missingId;
      }

      // Declared as View, so any view class with this id passes; the same holds for vDirectionUp
      // below.
      id = R.id.vDirectionDown;
      View vDirectionDown = ViewBindings.findChildViewById(rootView, id);
      if (vDirectionDown == null) {
        break missingId;
      }

      id = R.id.vDirectionUp;
      View vDirectionUp = ViewBindings.findChildViewById(rootView, id);
      if (vDirectionUp == null) {
        break missingId;
      }

      id = R.id.wagon_details_layout;
      LinearLayout wagonDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wagonDetailsLayout == null) {
        break missingId;
      }

      // seatsSchemeScreen1 and the cast rootView are the same object, so it fills both rootView
      // and seatsSchemeScreen.
      return new FragmentSelectSeatsSchemeBinding((CoordinatorLayout) rootView, btnSchemeFirstFloor,
          btnSchemeSecondFloor, btnSchemeSelectPassengers, icSchemeInfoButton, llDirections,
          llNextButton, llSchemeAlphaProgress, llSchemeFloorsBtns, llSchemeNonRefundHelper,
          llSchemeSeatsCostContainer, llSchemeTotalPriceHelper, llSeatsContainer,
          llselectedSeatsPrice, maxPassagesText, progress, schemeContent, schemeScroll,
          seatsSchemeScreen1, tvSchemeInfantDescription, tvSchemeSeatsCostDescription,
          tvSchemeSeatsCostFrom, tvSchemeTotalPriceFull, tvSchemeTotalPriceMin, tvTotalPrice,
          tvTotalPriceCaption, tvWagonNumber, vDirectionDown, vDirectionUp, wagonDetailsLayout);
    }
    // getResourceName turns the id into "package:type/entry". For example, a missing progress bar
    // gives "Missing required view with ID: com.evvotia.mticketing:id/progress". An id unknown to the
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
