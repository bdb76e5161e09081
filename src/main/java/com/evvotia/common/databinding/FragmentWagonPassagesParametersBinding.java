/*
 * Holds typed references to the views of the wagon seat-parameters layout, so a screen can reach
 * them without repeated lookups. Both inflate overloads build the layout's view tree and hand it
 * to bind. bind resolves each required child by ID, casts it to its widget type and passes them
 * all to the private constructor in one call. A binding therefore exists only when every required
 * view was found, and its fields never change afterwards. The root must be a CoordinatorLayout,
 * and that same object is exposed both through getRoot and as seatsParametersScreen.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evvotia.common.R;
import com.evvotia.common.view.views.MTicketingRangeSeekBar;
import com.evvotia.common.view.views.SeatsCountPicker;
import com.evvotia.common.view.views.WagonSeats;

/**
 * Implements ViewBinding, so generic code can get the top-level view through getRoot without
 * knowing this concrete layout.
 */
public final class FragmentWagonPassagesParametersBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrower CoordinatorLayout type instead of plain
   * View.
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
   * Same instance as rootView, not a child: bind casts the root instead of searching for it.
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
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null; the
   * argument order must match the call at the end of bind.
   */
  private FragmentWagonPassagesParametersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clRange, @NonNull ScrollView container,
      @NonNull View costDelimiter, @NonNull MTicketingRangeSeekBar diapasonSeekbar,
      @NonNull FrameLayout flGender, @NonNull FrameLayout flLayer,
      @NonNull FrameLayout flLocation, @NonNull FrameLayout flStorey,
      @NonNull ImageButton icButtonInfo, @NonNull TextView seatsCostDescription,
      @NonNull SeatsCountPicker seatsCountPicker, @NonNull CoordinatorLayout seatsParametersScreen,
      @NonNull Button selectPassengersButton, @NonNull AppCompatTextView tvGenderSelected,
      @NonNull AppCompatTextView tvInfantDescription, @NonNull AppCompatTextView tvLayerSelected,
      @NonNull AppCompatTextView tvLocationSelected, @NonNull TextView tvLowNonrefundPrice,
      @NonNull TextView tvLowPrice, @NonNull AppCompatTextView tvStoreySelected,
      @NonNull TextView wagonIdText, @NonNull WagonSeats wagonSeats) {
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWagonPassagesParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWagonPassagesParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters can be generated from it, but attaching is left to
    // the next lines; with false, inflate returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_wagon_passages_parameters, parent, false);
    // A true flag with a null parent throws NullPointerException here; the view is attached before
    // bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWagonPassagesParametersBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the block
    // and its resource name is reported.
    int id;
    // A break leaves this block early, skips the return and falls through to the error lines after
    // it.
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed;
      // for example, if cl_range is found but container is not, id holds R.id.container and the
      // message reports container.
      id = R.id.cl_range;
      // findChildViewById searches below rootView and returns null when nothing matches; a view
      // with this ID but another class throws ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout clRange = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRange == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cost_delimiter;
      // No cast is needed because the field is typed as plain View, so any view class with this ID
      // is accepted.
      View costDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (costDelimiter == null) {
        break missingId;
      }

      id = R.id.diapason_seekbar;
      MTicketingRangeSeekBar diapasonSeekbar = (MTicketingRangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (diapasonSeekbar == null) {
        break missingId;
      }

      id = R.id.fl_gender;
      FrameLayout flGender = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flGender == null) {
        break missingId;
      }

      id = R.id.fl_layer;
      FrameLayout flLayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLayer == null) {
        break missingId;
      }

      id = R.id.fl_location;
      FrameLayout flLocation = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLocation == null) {
        break missingId;
      }

      id = R.id.fl_storey;
      FrameLayout flStorey = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flStorey == null) {
        break missingId;
      }

      id = R.id.ic_button_info;
      ImageButton icButtonInfo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (icButtonInfo == null) {
        break missingId;
      }

      id = R.id.seats_cost_description;
      TextView seatsCostDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatsCostDescription == null) {
        break missingId;
      }

      id = R.id.seats_count_picker;
      SeatsCountPicker seatsCountPicker = (SeatsCountPicker) ViewBindings.findChildViewById(rootView, id);
      if (seatsCountPicker == null) {
        break missingId;
      }

      // This step cannot break the block; if the root is not a CoordinatorLayout, the cast throws
      // ClassCastException.
      CoordinatorLayout seatsParametersScreen = (CoordinatorLayout) rootView;

      id = R.id.select_passengers_button;
      Button selectPassengersButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (selectPassengersButton == null) {
        break missingId;
      }

      id = R.id.tv_gender_selected;
      AppCompatTextView tvGenderSelected = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenderSelected == null) {
        break missingId;
      }

      id = R.id.tv_infant_description;
      AppCompatTextView tvInfantDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfantDescription == null) {
        break missingId;
      }

      id = R.id.tv_layer_selected;
      AppCompatTextView tvLayerSelected = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLayerSelected == null) {
        break missingId;
      }

      id = R.id.tv_location_selected;
      AppCompatTextView tvLocationSelected = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSelected == null) {
        break missingId;
      }

      id = R.id.tv_low_nonrefund_price;
      TextView tvLowNonrefundPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLowNonrefundPrice == null) {
        break missingId;
      }

      id = R.id.tv_low_price;
      TextView tvLowPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tv_storey_selected;
      AppCompatTextView tvStoreySelected = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoreySelected == null) {
        break missingId;
      }

      id = R.id.wagon_id_text;
      TextView wagonIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wagonIdText == null) {
        break missingId;
      }

      id = R.id.wagon_seats;
      WagonSeats wagonSeats = (WagonSeats) ViewBindings.findChildViewById(rootView, id);
      if (wagonSeats == null) {
        break missingId;
      }

      // Reached only when all lookups found a view, so the constructor never receives null.
      return new FragmentWagonPassagesParametersBinding((CoordinatorLayout) rootView, clRange,
          container, costDelimiter, diapasonSeekbar, flGender, flLayer, flLocation, flStorey,
          icButtonInfo, seatsCostDescription, seatsCountPicker, seatsParametersScreen,
          selectPassengersButton, tvGenderSelected, tvInfantDescription, tvLayerSelected,
          tvLocationSelected, tvLowNonrefundPrice, tvLowPrice, tvStoreySelected, wagonIdText,
          wagonSeats);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, which matches the non-null contract the
    // fields would otherwise break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
