/*
 * Binds the views of the fragment_filters layout to typed final fields, so callers reach them
 * without their own lookups. Callers either call inflate, which inflates the layout and passes its
 * root to bind, or call bind directly on a root they already inflated. bind looks up every child
 * id in a fixed order. It stops at the first id that finds nothing and throws with that id's
 * resource name; otherwise it builds the binding through the private constructor. The toolbar
 * child is wrapped in its own ToolbarBinding rather than kept as a plain View. Once built, the
 * object holds no other state, and every field is non-null.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;
import com.evvotia.common.view.views.MTicketingRangeSeekBar;

/**
 * Every field is final and set once by the private constructor, so a binding always refers to the
 * views of one inflated layout. Inflating again yields a new object rather than updating this one.
 */
public final class FragmentFiltersBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type matches the cast in bind, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  /**
   * The three MTicketingRangeSeekBar fields (arrival, departure, travel time) are kept as that
   * class, so the layout must use it or a subclass under their ids.
   */
  @NonNull
  public final MTicketingRangeSeekBar arrivalSeekBar;

  @NonNull
  public final FrameLayout buttonBar;

  /**
   * The four cl* fields are required like every other child, so removing one from the layout makes
   * bind throw even if no caller reads the field.
   */
  @NonNull
  public final ConstraintLayout clPriceFilter;

  @NonNull
  public final ConstraintLayout clSeatsTypesFilter;

  @NonNull
  public final ConstraintLayout clTimeFilters;

  @NonNull
  public final ConstraintLayout clWagonTypesFilter;

  @NonNull
  public final CheckBox coachWagonCheckBox;

  @NonNull
  public final CheckBox coupeWagonCheckBox;

  @NonNull
  public final MTicketingRangeSeekBar departureSeekBar;

  @NonNull
  public final AppCompatEditText etMaxPrice;

  @NonNull
  public final AppCompatEditText etMinPrice;

  @NonNull
  public final CheckBox femSeatsCheckBox;

  @NonNull
  public final CheckBox lowSeatsCheckBox;

  @NonNull
  public final CheckBox luxWagonCheckBox;

  @NonNull
  public final CheckBox maleSeatsCheckBox;

  @NonNull
  public final CheckBox mixedSeatsCheckBox;

  /**
   * The divider and shadow fields are held only as View, so any View subclass under these ids
   * passes the type check in bind.
   */
  @NonNull
  public final View priceDivider;

  @NonNull
  public final CheckBox reservedWagonCheckBox;

  @NonNull
  public final View seatsTypesDivider;

  @NonNull
  public final CheckBox sedentaryWagonCheckBox;

  @NonNull
  public final CheckBox sideSeatsCheckBox;

  @NonNull
  public final CheckBox softClassWagonCheckBox;

  @NonNull
  public final View timeDivider;

  /**
   * Unlike the other children, the toolbar is held as a ToolbarBinding built in bind from the view
   * found under R.id.toolbar, so callers use that binding rather than a raw View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final MTicketingRangeSeekBar travelTimeSeekBar;

  @NonNull
  public final TextView tvArrivalCaption;

  @NonNull
  public final TextView tvDepartureCaption;

  @NonNull
  public final TextView tvPriceCaption;

  @NonNull
  public final TextView tvSeatsTypeCaption;

  @NonNull
  public final TextView tvTimeCaption;

  @NonNull
  public final TextView tvTravelTimeCaption;

  @NonNull
  public final TextView tvWagonTypeCaption;

  @NonNull
  public final CheckBox upperSeatsCheckBox;

  @NonNull
  public final View wagonTypesDivider;

  /**
   * Private, so bind is the only way to create a binding, and each argument has already been
   * checked for null before it arrives here.
   */
  private FragmentFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton,
      @NonNull MTicketingRangeSeekBar arrivalSeekBar, @NonNull FrameLayout buttonBar,
      @NonNull ConstraintLayout clPriceFilter, @NonNull ConstraintLayout clSeatsTypesFilter,
      @NonNull ConstraintLayout clTimeFilters, @NonNull ConstraintLayout clWagonTypesFilter,
      @NonNull CheckBox coachWagonCheckBox, @NonNull CheckBox coupeWagonCheckBox,
      @NonNull MTicketingRangeSeekBar departureSeekBar, @NonNull AppCompatEditText etMaxPrice,
      @NonNull AppCompatEditText etMinPrice, @NonNull CheckBox femSeatsCheckBox,
      @NonNull CheckBox lowSeatsCheckBox, @NonNull CheckBox luxWagonCheckBox,
      @NonNull CheckBox maleSeatsCheckBox, @NonNull CheckBox mixedSeatsCheckBox,
      @NonNull View priceDivider, @NonNull CheckBox reservedWagonCheckBox,
      @NonNull View seatsTypesDivider, @NonNull CheckBox sedentaryWagonCheckBox,
      @NonNull CheckBox sideSeatsCheckBox, @NonNull CheckBox softClassWagonCheckBox,
      @NonNull View timeDivider, @NonNull ToolbarBinding toolbar, @NonNull View toolbarShadow,
      @NonNull MTicketingRangeSeekBar travelTimeSeekBar, @NonNull TextView tvArrivalCaption,
      @NonNull TextView tvDepartureCaption, @NonNull TextView tvPriceCaption,
      @NonNull TextView tvSeatsTypeCaption, @NonNull TextView tvTimeCaption,
      @NonNull TextView tvTravelTimeCaption, @NonNull TextView tvWagonTypeCaption,
      @NonNull CheckBox upperSeatsCheckBox, @NonNull View wagonTypesDivider) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.arrivalSeekBar = arrivalSeekBar;
    this.buttonBar = buttonBar;
    this.clPriceFilter = clPriceFilter;
    this.clSeatsTypesFilter = clSeatsTypesFilter;
    this.clTimeFilters = clTimeFilters;
    this.clWagonTypesFilter = clWagonTypesFilter;
    this.coachWagonCheckBox = coachWagonCheckBox;
    this.coupeWagonCheckBox = coupeWagonCheckBox;
    this.departureSeekBar = departureSeekBar;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.femSeatsCheckBox = femSeatsCheckBox;
    this.lowSeatsCheckBox = lowSeatsCheckBox;
    this.luxWagonCheckBox = luxWagonCheckBox;
    this.maleSeatsCheckBox = maleSeatsCheckBox;
    this.mixedSeatsCheckBox = mixedSeatsCheckBox;
    this.priceDivider = priceDivider;
    this.reservedWagonCheckBox = reservedWagonCheckBox;
    this.seatsTypesDivider = seatsTypesDivider;
    this.sedentaryWagonCheckBox = sedentaryWagonCheckBox;
    this.sideSeatsCheckBox = sideSeatsCheckBox;
    this.softClassWagonCheckBox = softClassWagonCheckBox;
    this.timeDivider = timeDivider;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.travelTimeSeekBar = travelTimeSeekBar;
    this.tvArrivalCaption = tvArrivalCaption;
    this.tvDepartureCaption = tvDepartureCaption;
    this.tvPriceCaption = tvPriceCaption;
    this.tvSeatsTypeCaption = tvSeatsTypeCaption;
    this.tvTimeCaption = tvTimeCaption;
    this.tvTravelTimeCaption = tvTravelTimeCaption;
    this.tvWagonTypeCaption = tvWagonTypeCaption;
    this.upperSeatsCheckBox = upperSeatsCheckBox;
    this.wagonTypesDivider = wagonTypesDivider;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout, so callers get the concrete
   * type with no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching. The returned root then has no layout
   * params derived from a parent, and the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. When it is false, parent may be null.
   */
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is forced to false so the inflater returns the layout's own root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, while success returns from
    // inside the block. Code after the block therefore runs only when a view is missing.
    missingId: {
      // id is updated before each lookup so that it always names the last id tried. For example,
      // if applyButton is found but arrivalSeekBar is not, the break leaves id equal to
      // R.id.arrivalSeekBar, and the exception names that resource.
      id = R.id.applyButton;
      // findChildViewById returns a generic type, so assigning to a Button local checks the type
      // here. An element of another class under this id throws ClassCastException instead of the
      // missing-id error.
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.arrivalSeekBar;
      MTicketingRangeSeekBar arrivalSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arrivalSeekBar == null) {
        break missingId;
      }

      id = R.id.button_bar;
      FrameLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.clPriceFilter;
      ConstraintLayout clPriceFilter = ViewBindings.findChildViewById(rootView, id);
      if (clPriceFilter == null) {
        break missingId;
      }

      id = R.id.clSeatsTypesFilter;
      ConstraintLayout clSeatsTypesFilter = ViewBindings.findChildViewById(rootView, id);
      if (clSeatsTypesFilter == null) {
        break missingId;
      }

      id = R.id.clTimeFilters;
      ConstraintLayout clTimeFilters = ViewBindings.findChildViewById(rootView, id);
      if (clTimeFilters == null) {
        break missingId;
      }

      id = R.id.clWagonTypesFilter;
      ConstraintLayout clWagonTypesFilter = ViewBindings.findChildViewById(rootView, id);
      if (clWagonTypesFilter == null) {
        break missingId;
      }

      id = R.id.coachWagonCheckBox;
      CheckBox coachWagonCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (coachWagonCheckBox == null) {
        break missingId;
      }

      id = R.id.coupeWagonCheckBox;
      CheckBox coupeWagonCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (coupeWagonCheckBox == null) {
        break missingId;
      }

      id = R.id.departureSeekBar;
      MTicketingRangeSeekBar departureSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (departureSeekBar == null) {
        break missingId;
      }

      id = R.id.etMaxPrice;
      AppCompatEditText etMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.etMinPrice;
      AppCompatEditText etMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMinPrice == null) {
        break missingId;
      }

      id = R.id.femSeatsCheckBox;
      CheckBox femSeatsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (femSeatsCheckBox == null) {
        break missingId;
      }

      id = R.id.lowSeatsCheckBox;
      CheckBox lowSeatsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lowSeatsCheckBox == null) {
        break missingId;
      }

      id = R.id.luxWagonCheckBox;
      CheckBox luxWagonCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (luxWagonCheckBox == null) {
        break missingId;
      }

      id = R.id.maleSeatsCheckBox;
      CheckBox maleSeatsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (maleSeatsCheckBox == null) {
        break missingId;
      }

      id = R.id.mixedSeatsCheckBox;
      CheckBox mixedSeatsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mixedSeatsCheckBox == null) {
        break missingId;
      }

      id = R.id.price_divider;
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.reservedWagonCheckBox;
      CheckBox reservedWagonCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (reservedWagonCheckBox == null) {
        break missingId;
      }

      id = R.id.seats_types_divider;
      View seatsTypesDivider = ViewBindings.findChildViewById(rootView, id);
      if (seatsTypesDivider == null) {
        break missingId;
      }

      id = R.id.sedentaryWagonCheckBox;
      CheckBox sedentaryWagonCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryWagonCheckBox == null) {
        break missingId;
      }

      id = R.id.sideSeatsCheckBox;
      CheckBox sideSeatsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sideSeatsCheckBox == null) {
        break missingId;
      }

      id = R.id.softClassWagonCheckBox;
      CheckBox softClassWagonCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (softClassWagonCheckBox == null) {
        break missingId;
      }

      id = R.id.time_divider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View and null-checked like the rest before being
      // passed to ToolbarBinding.bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs in the middle of the lookups, so anything it throws surfaces
      // before the remaining ids, from toolbar_shadow on, are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.travelTimeSeekBar;
      MTicketingRangeSeekBar travelTimeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (travelTimeSeekBar == null) {
        break missingId;
      }

      id = R.id.tvArrivalCaption;
      TextView tvArrivalCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalCaption == null) {
        break missingId;
      }

      id = R.id.tvDepartureCaption;
      TextView tvDepartureCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureCaption == null) {
        break missingId;
      }

      id = R.id.tvPriceCaption;
      TextView tvPriceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCaption == null) {
        break missingId;
      }

      id = R.id.tvSeatsTypeCaption;
      TextView tvSeatsTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsTypeCaption == null) {
        break missingId;
      }

      id = R.id.tvTimeCaption;
      TextView tvTimeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCaption == null) {
        break missingId;
      }

      id = R.id.tvTravelTimeCaption;
      TextView tvTravelTimeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelTimeCaption == null) {
        break missingId;
      }

      id = R.id.tvWagonTypeCaption;
      TextView tvWagonTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonTypeCaption == null) {
        break missingId;
      }

      id = R.id.upperSeatsCheckBox;
      CheckBox upperSeatsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (upperSeatsCheckBox == null) {
        break missingId;
      }

      id = R.id.wagon_types_divider;
      View wagonTypesDivider = ViewBindings.findChildViewById(rootView, id);
      if (wagonTypesDivider == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root itself to be a
      // ConstraintLayout; otherwise ClassCastException is thrown even though every child was
      // found.
      return new FragmentFiltersBinding((ConstraintLayout) rootView, applyButton, arrivalSeekBar,
          buttonBar, clPriceFilter, clSeatsTypesFilter, clTimeFilters, clWagonTypesFilter,
          coachWagonCheckBox, coupeWagonCheckBox, departureSeekBar, etMaxPrice, etMinPrice,
          femSeatsCheckBox, lowSeatsCheckBox, luxWagonCheckBox, maleSeatsCheckBox,
          mixedSeatsCheckBox, priceDivider, reservedWagonCheckBox, seatsTypesDivider,
          sedentaryWagonCheckBox, sideSeatsCheckBox, softClassWagonCheckBox, timeDivider,
          binding_toolbar, toolbarShadow, travelTimeSeekBar, tvArrivalCaption, tvDepartureCaption,
          tvPriceCaption, tvSeatsTypeCaption, tvTimeCaption, tvTravelTimeCaption, tvWagonTypeCaption,
          upperSeatsCheckBox, wagonTypesDivider);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate always receive either
    // a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
