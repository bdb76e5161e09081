/*
 * Binds the seat-parameters screen layout, which has a CoordinatorLayout root, to typed references
 * for its child views so callers can reach them without repeated lookups. Callers get an instance
 * in one of two ways: through an inflate overload, which builds the view tree and hands it to
 * bind, or by calling bind on a tree that is already inflated. bind resolves each child by
 * resource id, stops at the first one that is absent, and reports it by name in a
 * NullPointerException. Otherwise it passes every reference to the private constructor, and
 * getRoot returns the root for use as the screen's content view.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.MTicketingRangeSeekBar;
import com.evvotia.mticketing.view.views.SeatsCountPicker;
import com.evvotia.mticketing.view.views.WagonSeats;

import androidx.viewbinding.ViewBindings;

public final class FragmentWagonPassagesParametersBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clRange;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final View costDelimiter;

  @NonNull
  public final MTicketingRangeSeekBar diapasonSeekbar;

  @NonNull
  public final FrameLayout flGender;

  @NonNull
  public final FrameLayout flLayer;

  @NonNull
  public final FrameLayout flLocation;

  @NonNull
  public final FrameLayout flStorey;

  @NonNull
  public final ImageButton icButtonInfo;

  @NonNull
  public final TextView seatsCostDescription;

  @NonNull
  public final SeatsCountPicker seatsCountPicker;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for it, so
   * this field and getRoot return one instance.
   */
  @NonNull
  public final CoordinatorLayout seatsParametersScreen;

  @NonNull
  public final Button selectPassengersButton;

  @NonNull
  public final AppCompatTextView tvGenderSelected;

  @NonNull
  public final AppCompatTextView tvInfantDescription;

  @NonNull
  public final AppCompatTextView tvLayerSelected;

  @NonNull
  public final AppCompatTextView tvLocationSelected;

  @NonNull
  public final TextView tvLowNonrefundPrice;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final AppCompatTextView tvStoreySelected;

  @NonNull
  public final TextView wagonIdText;

  @NonNull
  public final WagonSeats wagonSeats;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling.
   */
  private FragmentWagonPassagesParametersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clRange, @NonNull ScrollView container,
      @NonNull View costDelimiter, @NonNull MTicketingRangeSeekBar diapasonSeekbar,
      @NonNull FrameLayout flGender, @NonNull FrameLayout flLayer, @NonNull FrameLayout flLocation,
      @NonNull FrameLayout flStorey, @NonNull ImageButton icButtonInfo,
      @NonNull TextView seatsCostDescription, @NonNull SeatsCountPicker seatsCountPicker,
      @NonNull CoordinatorLayout seatsParametersScreen, @NonNull Button selectPassengersButton,
      @NonNull AppCompatTextView tvGenderSelected, @NonNull AppCompatTextView tvInfantDescription,
      @NonNull AppCompatTextView tvLayerSelected, @NonNull AppCompatTextView tvLocationSelected,
      @NonNull TextView tvLowNonrefundPrice, @NonNull TextView tvLowPrice,
      @NonNull AppCompatTextView tvStoreySelected, @NonNull TextView wagonIdText,
      @NonNull WagonSeats wagonSeats) {
    this.rootView = rootView;
    this.clRange = clRange;
    this.container = container;
    this.costDelimiter = costDelimiter;
    this.diapasonSeekbar = diapasonSeekbar;
    this.flGender = flGender;
    this.flLayer = flLayer;
    this.flLocation = flLocation;
    this.flStorey = flStorey;
    this.icButtonInfo = icButtonInfo;
    this.seatsCostDescription = seatsCostDescription;
    this.seatsCountPicker = seatsCountPicker;
    this.seatsParametersScreen = seatsParametersScreen;
    this.selectPassengersButton = selectPassengersButton;
    this.tvGenderSelected = tvGenderSelected;
    this.tvInfantDescription = tvInfantDescription;
    this.tvLayerSelected = tvLayerSelected;
    this.tvLocationSelected = tvLocationSelected;
    this.tvLowNonrefundPrice = tvLowNonrefundPrice;
    this.tvLowPrice = tvLowPrice;
    this.tvStoreySelected = tvStoreySelected;
    this.wagonIdText = wagonIdText;
    this.wagonSeats = wagonSeats;
  }

  /**
   * Returns the root stored at construction; a caller that inflated without attaching must add
   * this view to a parent itself.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attach, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentWagonPassagesParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attach false so that it returns the layout's own root rather than
   * the parent, and the root is then added by hand when requested. parent may be null only when
   * attachToParent is false, because addView is called on it otherwise. A non-null parent still
   * lets the inflater derive layout parameters for the root.
   */
  @NonNull
  public static FragmentWagonPassagesParametersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wagon_passages_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWagonPassagesParametersBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, when the labeled block is left early, it still
    // holds the id of the view that was not found and the message below can name it.
    int id;
    // Lookups run in order, and the first null breaks out of this block, skipping the constructor
    // call. For example, if cl_range exists but container does not, id holds R.id.container when
    // the break happens and later views are never searched.
    missingId: {
      id = R.id.cl_range;
      // findChildViewById searches the descendants of rootView, not rootView itself, which is why
      // the root is handled separately further down.
      ConstraintLayout clRange = ViewBindings.findChildViewById(rootView, id);
      if (clRange == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cost_delimiter;
      View costDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (costDelimiter == null) {
        break missingId;
      }

      id = R.id.diapason_seekbar;
      MTicketingRangeSeekBar diapasonSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (diapasonSeekbar == null) {
        break missingId;
      }

      id = R.id.fl_gender;
      FrameLayout flGender = ViewBindings.findChildViewById(rootView, id);
      if (flGender == null) {
        break missingId;
      }

      id = R.id.fl_layer;
      FrameLayout flLayer = ViewBindings.findChildViewById(rootView, id);
      if (flLayer == null) {
        break missingId;
      }

      id = R.id.fl_location;
      FrameLayout flLocation = ViewBindings.findChildViewById(rootView, id);
      if (flLocation == null) {
        break missingId;
      }

      id = R.id.fl_storey;
      FrameLayout flStorey = ViewBindings.findChildViewById(rootView, id);
      if (flStorey == null) {
        break missingId;
      }

      id = R.id.ic_button_info;
      ImageButton icButtonInfo = ViewBindings.findChildViewById(rootView, id);
      if (icButtonInfo == null) {
        break missingId;
      }

      id = R.id.seats_cost_description;
      TextView seatsCostDescription = ViewBindings.findChildViewById(rootView, id);
      if (seatsCostDescription == null) {
        break missingId;
      }

      id = R.id.seats_count_picker;
      SeatsCountPicker seatsCountPicker = ViewBindings.findChildViewById(rootView, id);
      if (seatsCountPicker == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, so a root that is not a CoordinatorLayout
      // fails here with ClassCastException rather than with the missing-view exception.
      CoordinatorLayout seatsParametersScreen = (CoordinatorLayout) rootView;

      id = R.id.select_passengers_button;
      Button selectPassengersButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPassengersButton == null) {
        break missingId;
      }

      id = R.id.tv_gender_selected;
      AppCompatTextView tvGenderSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderSelected == null) {
        break missingId;
      }

      id = R.id.tv_infant_description;
      AppCompatTextView tvInfantDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfantDescription == null) {
        break missingId;
      }

      id = R.id.tv_layer_selected;
      AppCompatTextView tvLayerSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerSelected == null) {
        break missingId;
      }

      id = R.id.tv_location_selected;
      AppCompatTextView tvLocationSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSelected == null) {
        break missingId;
      }

      id = R.id.tv_low_nonrefund_price;
      TextView tvLowNonrefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowNonrefundPrice == null) {
        break missingId;
      }

      id = R.id.tv_low_price;
      TextView tvLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tv_storey_selected;
      AppCompatTextView tvStoreySelected = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreySelected == null) {
        break missingId;
      }

      id = R.id.wagon_id_text;
      TextView wagonIdText = ViewBindings.findChildViewById(rootView, id);
      if (wagonIdText == null) {
        break missingId;
      }

      id = R.id.wagon_seats;
      WagonSeats wagonSeats = ViewBindings.findChildViewById(rootView, id);
      if (wagonSeats == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root cast repeats the one made
      // for seatsParametersScreen.
      return new FragmentWagonPassagesParametersBinding((CoordinatorLayout) rootView, clRange,
          container, costDelimiter, diapasonSeekbar, flGender, flLayer, flLocation, flStorey,
          icButtonInfo, seatsCostDescription, seatsCountPicker, seatsParametersScreen,
          selectPassengersButton, tvGenderSelected, tvInfantDescription, tvLayerSelected,
          tvLocationSelected, tvLowNonrefundPrice, tvLowPrice, tvStoreySelected, wagonIdText,
          wagonSeats);
    }
    // getResourceName turns the int id into a package:type/entry name, for example one ending in
    // id/container for the container view, so the failure is readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an exception instead of a binding with null fields, so the @NonNull
    // contract on the public fields holds for every instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
