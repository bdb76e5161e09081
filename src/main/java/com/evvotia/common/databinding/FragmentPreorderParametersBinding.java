/*
 * Wraps an inflated fragment_preorder_parameters tree in an object whose public final fields point
 * straight at its child views, so callers read them without repeated id lookups. Both inflate
 * overloads build the tree without letting the inflater attach it, then hand the root to bind,
 * which is the only path to the private constructor. bind looks up every required child id in a
 * fixed order and stops at the first one it cannot find, reporting that id by resource name in a
 * NullPointerException. Once an instance exists, every field is non-null and keeps pointing at the
 * same view objects for the binding's lifetime.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.view.views.HeaderViewPreorder;
import com.evvotia.common.view.views.SeatsCountPicker;

import com.evvotia.common.R;

/**
 * Holds the views of fragment_preorder_parameters: the seat counters, the seat location and
 * coupe options, the price row and the next button.
 */
public final class FragmentPreorderParametersBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the view it is given to
   * LinearLayout, so a root of any other type fails there with a ClassCastException rather than
   * the missing-id exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the very view object found under the root during bind, so changes made
   * through it act on the displayed tree; all are final and assigned once in the constructor.
   */
  @NonNull
  public final Button btnSchemeSelectPassengers;

  @NonNull
  public final HeaderViewPreorder headerViewPreorder;

  @NonNull
  public final LinearLayout llAgainstDirection;

  @NonNull
  public final LinearLayout llAnimalsSedentary;

  @NonNull
  public final LinearLayout llAnySedendary;

  @NonNull
  public final LinearLayout llChildrenSedentary;

  @NonNull
  public final LinearLayout llDownSeat;

  @NonNull
  public final LinearLayout llFloors;

  @NonNull
  public final LinearLayout llInDirection;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNotSide;

  @NonNull
  public final LinearLayout llOneCoupe;

  @NonNull
  public final LinearLayout llOneSection;

  @NonNull
  public final LinearLayout llSedentarySeats;

  @NonNull
  public final LinearLayout llSelectedSeatsPrice;

  @NonNull
  public final LinearLayout llUpDownSeats;

  @NonNull
  public final LinearLayout llUpSeat;

  /**
   * Radio buttons for the floor, location and placement choices; this class only holds them and
   * sets no listeners or checked state on them.
   */
  @NonNull
  public final RadioButton rbAgainstDirectionLocation;

  @NonNull
  public final RadioButton rbAnimalsPlace;

  @NonNull
  public final RadioButton rbAnyFloor;

  @NonNull
  public final RadioButton rbAnyLocation;

  @NonNull
  public final RadioButton rbAnySedentaryPlace;

  @NonNull
  public final RadioButton rbChildrenPlace;

  @NonNull
  public final RadioButton rbFirstFloor;

  @NonNull
  public final RadioButton rbInDirectionLocation;

  @NonNull
  public final RadioButton rbNotSide;

  @NonNull
  public final RadioButton rbOneCoupe;

  @NonNull
  public final RadioButton rbOneSection;

  @NonNull
  public final RadioButton rbSecondFloor;

  /**
   * Four SeatsCountPicker views; like every other field they are required, so a layout that lacks
   * any one of them makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final SeatsCountPicker scpAnySeat;

  @NonNull
  public final SeatsCountPicker scpDownSeat;

  @NonNull
  public final SeatsCountPicker scpSedentarySeat;

  @NonNull
  public final SeatsCountPicker scpUpSeat;

  @NonNull
  public final TextView tvAgainstDirectionLocation;

  @NonNull
  public final TextView tvAnimalsPlace;

  @NonNull
  public final TextView tvChildrenPlace;

  @NonNull
  public final TextView tvInDirectionLocation;

  @NonNull
  public final TextView tvInfantText;

  @NonNull
  public final TextView tvMaxPassagesText;

  @NonNull
  public final TextView tvOneCoupe;

  @NonNull
  public final TextView tvOneSection;

  @NonNull
  public final TextView tvPreorderText;

  /**
   * Only a reference is kept here; nothing in this class writes text to this or any other
   * TextView.
   */
  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvWagonType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameter order must match bind's argument list exactly, because many parameters share a
   * type and a swap would still compile but wire the wrong view into a field.
   */
  private FragmentPreorderParametersBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSchemeSelectPassengers, @NonNull HeaderViewPreorder headerViewPreorder,
      @NonNull LinearLayout llAgainstDirection, @NonNull LinearLayout llAnimalsSedentary,
      @NonNull LinearLayout llAnySedendary, @NonNull LinearLayout llChildrenSedentary,
      @NonNull LinearLayout llDownSeat, @NonNull LinearLayout llFloors,
      @NonNull LinearLayout llInDirection, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llNotSide, @NonNull LinearLayout llOneCoupe,
      @NonNull LinearLayout llOneSection, @NonNull LinearLayout llSedentarySeats,
      @NonNull LinearLayout llSelectedSeatsPrice, @NonNull LinearLayout llUpDownSeats,
      @NonNull LinearLayout llUpSeat, @NonNull RadioButton rbAgainstDirectionLocation,
      @NonNull RadioButton rbAnimalsPlace, @NonNull RadioButton rbAnyFloor,
      @NonNull RadioButton rbAnyLocation, @NonNull RadioButton rbAnySedentaryPlace,
      @NonNull RadioButton rbChildrenPlace, @NonNull RadioButton rbFirstFloor,
      @NonNull RadioButton rbInDirectionLocation, @NonNull RadioButton rbNotSide,
      @NonNull RadioButton rbOneCoupe, @NonNull RadioButton rbOneSection,
      @NonNull RadioButton rbSecondFloor, @NonNull SeatsCountPicker scpAnySeat,
      @NonNull SeatsCountPicker scpDownSeat, @NonNull SeatsCountPicker scpSedentarySeat,
      @NonNull SeatsCountPicker scpUpSeat, @NonNull TextView tvAgainstDirectionLocation,
      @NonNull TextView tvAnimalsPlace, @NonNull TextView tvChildrenPlace,
      @NonNull TextView tvInDirectionLocation, @NonNull TextView tvInfantText,
      @NonNull TextView tvMaxPassagesText, @NonNull TextView tvOneCoupe,
      @NonNull TextView tvOneSection, @NonNull TextView tvPreorderText,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvWagonType) {
    this.rootView = rootView;
    this.btnSchemeSelectPassengers = btnSchemeSelectPassengers;
    this.headerViewPreorder = headerViewPreorder;
    this.llAgainstDirection = llAgainstDirection;
    this.llAnimalsSedentary = llAnimalsSedentary;
    this.llAnySedendary = llAnySedendary;
    this.llChildrenSedentary = llChildrenSedentary;
    this.llDownSeat = llDownSeat;
    this.llFloors = llFloors;
    this.llInDirection = llInDirection;
    this.llLocation = llLocation;
    this.llNotSide = llNotSide;
    this.llOneCoupe = llOneCoupe;
    this.llOneSection = llOneSection;
    this.llSedentarySeats = llSedentarySeats;
    this.llSelectedSeatsPrice = llSelectedSeatsPrice;
    this.llUpDownSeats = llUpDownSeats;
    this.llUpSeat = llUpSeat;
    this.rbAgainstDirectionLocation = rbAgainstDirectionLocation;
    this.rbAnimalsPlace = rbAnimalsPlace;
    this.rbAnyFloor = rbAnyFloor;
    this.rbAnyLocation = rbAnyLocation;
    this.rbAnySedentaryPlace = rbAnySedentaryPlace;
    this.rbChildrenPlace = rbChildrenPlace;
    this.rbFirstFloor = rbFirstFloor;
    this.rbInDirectionLocation = rbInDirectionLocation;
    this.rbNotSide = rbNotSide;
    this.rbOneCoupe = rbOneCoupe;
    this.rbOneSection = rbOneSection;
    this.rbSecondFloor = rbSecondFloor;
    this.scpAnySeat = scpAnySeat;
    this.scpDownSeat = scpDownSeat;
    this.scpSedentarySeat = scpSedentarySeat;
    this.scpUpSeat = scpUpSeat;
    this.tvAgainstDirectionLocation = tvAgainstDirectionLocation;
    this.tvAnimalsPlace = tvAnimalsPlace;
    this.tvChildrenPlace = tvChildrenPlace;
    this.tvInDirectionLocation = tvInDirectionLocation;
    this.tvInfantText = tvInfantText;
    this.tvMaxPassagesText = tvMaxPassagesText;
    this.tvOneCoupe = tvOneCoupe;
    this.tvOneSection = tvOneSection;
    this.tvPreorderText = tvPreorderText;
    this.tvTotalPrice = tvTotalPrice;
    this.tvWagonType = tvWagonType;
  }

  /**
   * Narrows ViewBinding's getRoot return type to LinearLayout, which holds because bind already
   * cast the root to that type when building this object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated against a null parent, so the inflater has no
   * parent from which to build LayoutParams, and the root's own layout_ attributes take no effect
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPreorderParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams of the parent's type from the root's
   * layout_ attributes. parent must be non-null whenever attachToParent is true, since addView is
   * then called on it.
   */
  @NonNull
  public static FragmentPreorderParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource fixes which tree is built; bind assumes its ids, so inflating a
    // different layout here makes bind throw on the first id it cannot find.
    View root = inflater.inflate(R.layout.fragment_preorder_parameters, parent, false);
    // attachToRoot is always false and attaching is done with addView instead, so the inflate call
    // returns the inflated root itself; had the inflater attached it, it would have returned
    // parent, and bind would search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and builds the binding, or throws; it accepts any
   * already-inflated view, not only one produced by inflate.
   */
  @NonNull
  public static FragmentPreorderParametersBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup just failed, which the code after the block turns into a name.
    int id;
    // The labeled block gives all failed lookups a single exit: every null check breaks out of it
    // and skips the return, so control reaches the throw only when some view is missing.
    missingId: {
      // Each step sets id before looking it up; the order of these steps decides which id is
      // reported when several are absent, since the first failure in this order ends the search.
      id = R.id.btnSchemeSelectPassengers;
      // findChildViewById searches beneath rootView, so the root's own id is never matched here;
      // its result takes the type of the variable it is assigned to, so a view of another class
      // under this id fails with a ClassCastException rather than null.
      Button btnSchemeSelectPassengers = ViewBindings.findChildViewById(rootView, id);
      if (btnSchemeSelectPassengers == null) {
        break missingId;
      }

      id = R.id.headerViewPreorder;
      HeaderViewPreorder headerViewPreorder = ViewBindings.findChildViewById(rootView, id);
      if (headerViewPreorder == null) {
        break missingId;
      }

      id = R.id.llAgainstDirection;
      LinearLayout llAgainstDirection = ViewBindings.findChildViewById(rootView, id);
      if (llAgainstDirection == null) {
        break missingId;
      }

      id = R.id.llAnimalsSedentary;
      LinearLayout llAnimalsSedentary = ViewBindings.findChildViewById(rootView, id);
      if (llAnimalsSedentary == null) {
        break missingId;
      }

      id = R.id.llAnySedendary;
      LinearLayout llAnySedendary = ViewBindings.findChildViewById(rootView, id);
      if (llAnySedendary == null) {
        break missingId;
      }

      id = R.id.llChildrenSedentary;
      LinearLayout llChildrenSedentary = ViewBindings.findChildViewById(rootView, id);
      if (llChildrenSedentary == null) {
        break missingId;
      }

      id = R.id.llDownSeat;
      LinearLayout llDownSeat = ViewBindings.findChildViewById(rootView, id);
      if (llDownSeat == null) {
        break missingId;
      }

      id = R.id.llFloors;
      LinearLayout llFloors = ViewBindings.findChildViewById(rootView, id);
      if (llFloors == null) {
        break missingId;
      }

      id = R.id.llInDirection;
      LinearLayout llInDirection = ViewBindings.findChildViewById(rootView, id);
      if (llInDirection == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llNotSide;
      LinearLayout llNotSide = ViewBindings.findChildViewById(rootView, id);
      if (llNotSide == null) {
        break missingId;
      }

      id = R.id.llOneCoupe;
      LinearLayout llOneCoupe = ViewBindings.findChildViewById(rootView, id);
      if (llOneCoupe == null) {
        break missingId;
      }

      id = R.id.llOneSection;
      LinearLayout llOneSection = ViewBindings.findChildViewById(rootView, id);
      if (llOneSection == null) {
        break missingId;
      }

      id = R.id.llSedentarySeats;
      LinearLayout llSedentarySeats = ViewBindings.findChildViewById(rootView, id);
      if (llSedentarySeats == null) {
        break missingId;
      }

      id = R.id.llSelectedSeatsPrice;
      LinearLayout llSelectedSeatsPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedSeatsPrice == null) {
        break missingId;
      }

      id = R.id.llUpDownSeats;
      LinearLayout llUpDownSeats = ViewBindings.findChildViewById(rootView, id);
      if (llUpDownSeats == null) {
        break missingId;
      }

      id = R.id.llUpSeat;
      LinearLayout llUpSeat = ViewBindings.findChildViewById(rootView, id);
      if (llUpSeat == null) {
        break missingId;
      }

      id = R.id.rbAgainstDirectionLocation;
      RadioButton rbAgainstDirectionLocation = ViewBindings.findChildViewById(rootView, id);
      if (rbAgainstDirectionLocation == null) {
        break missingId;
      }

      id = R.id.rbAnimalsPlace;
      RadioButton rbAnimalsPlace = ViewBindings.findChildViewById(rootView, id);
      if (rbAnimalsPlace == null) {
        break missingId;
      }

      // If only rbAnyFloor were missing, every check before it passes, this step breaks with id
      // equal to R.id.rbAnyFloor, and the thrown message ends with that id's resource name, in the
      // form package:id/rbAnyFloor.
      id = R.id.rbAnyFloor;
      RadioButton rbAnyFloor = ViewBindings.findChildViewById(rootView, id);
      if (rbAnyFloor == null) {
        break missingId;
      }

      id = R.id.rbAnyLocation;
      RadioButton rbAnyLocation = ViewBindings.findChildViewById(rootView, id);
      if (rbAnyLocation == null) {
        break missingId;
      }

      id = R.id.rbAnySedentaryPlace;
      RadioButton rbAnySedentaryPlace = ViewBindings.findChildViewById(rootView, id);
      if (rbAnySedentaryPlace == null) {
        break missingId;
      }

      id = R.id.rbChildrenPlace;
      RadioButton rbChildrenPlace = ViewBindings.findChildViewById(rootView, id);
      if (rbChildrenPlace == null) {
        break missingId;
      }

      id = R.id.rbFirstFloor;
      RadioButton rbFirstFloor = ViewBindings.findChildViewById(rootView, id);
      if (rbFirstFloor == null) {
        break missingId;
      }

      id = R.id.rbInDirectionLocation;
      RadioButton rbInDirectionLocation = ViewBindings.findChildViewById(rootView, id);
      if (rbInDirectionLocation == null) {
        break missingId;
      }

      id = R.id.rbNotSide;
      RadioButton rbNotSide = ViewBindings.findChildViewById(rootView, id);
      if (rbNotSide == null) {
        break missingId;
      }

      id = R.id.rbOneCoupe;
      RadioButton rbOneCoupe = ViewBindings.findChildViewById(rootView, id);
      if (rbOneCoupe == null) {
        break missingId;
      }

      id = R.id.rbOneSection;
      RadioButton rbOneSection = ViewBindings.findChildViewById(rootView, id);
      if (rbOneSection == null) {
        break missingId;
      }

      id = R.id.rbSecondFloor;
      RadioButton rbSecondFloor = ViewBindings.findChildViewById(rootView, id);
      if (rbSecondFloor == null) {
        break missingId;
      }

      id = R.id.scpAnySeat;
      SeatsCountPicker scpAnySeat = ViewBindings.findChildViewById(rootView, id);
      if (scpAnySeat == null) {
        break missingId;
      }

      id = R.id.scpDownSeat;
      SeatsCountPicker scpDownSeat = ViewBindings.findChildViewById(rootView, id);
      if (scpDownSeat == null) {
        break missingId;
      }

      id = R.id.scpSedentarySeat;
      SeatsCountPicker scpSedentarySeat = ViewBindings.findChildViewById(rootView, id);
      if (scpSedentarySeat == null) {
        break missingId;
      }

      id = R.id.scpUpSeat;
      SeatsCountPicker scpUpSeat = ViewBindings.findChildViewById(rootView, id);
      if (scpUpSeat == null) {
        break missingId;
      }

      id = R.id.tvAgainstDirectionLocation;
      TextView tvAgainstDirectionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainstDirectionLocation == null) {
        break missingId;
      }

      id = R.id.tvAnimalsPlace;
      TextView tvAnimalsPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalsPlace == null) {
        break missingId;
      }

      id = R.id.tvChildrenPlace;
      TextView tvChildrenPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenPlace == null) {
        break missingId;
      }

      id = R.id.tvInDirectionLocation;
      TextView tvInDirectionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvInDirectionLocation == null) {
        break missingId;
      }

      id = R.id.tvInfantText;
      TextView tvInfantText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfantText == null) {
        break missingId;
      }

      id = R.id.tvMaxPassagesText;
      TextView tvMaxPassagesText = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPassagesText == null) {
        break missingId;
      }

      id = R.id.tvOneCoupe;
      TextView tvOneCoupe = ViewBindings.findChildViewById(rootView, id);
      if (tvOneCoupe == null) {
        break missingId;
      }

      id = R.id.tvOneSection;
      TextView tvOneSection = ViewBindings.findChildViewById(rootView, id);
      if (tvOneSection == null) {
        break missingId;
      }

      id = R.id.tvPreorderText;
      TextView tvPreorderText = ViewBindings.findChildViewById(rootView, id);
      if (tvPreorderText == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 44 child views were found.
      id = R.id.tvWagonType;
      TextView tvWagonType = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonType == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root itself and runs after all the
      // lookups; the remaining arguments follow the constructor's parameter order one for one.
      return new FragmentPreorderParametersBinding((LinearLayout) rootView,
          btnSchemeSelectPassengers, headerViewPreorder, llAgainstDirection, llAnimalsSedentary,
          llAnySedendary, llChildrenSedentary, llDownSeat, llFloors, llInDirection, llLocation,
          llNotSide, llOneCoupe, llOneSection, llSedentarySeats, llSelectedSeatsPrice,
          llUpDownSeats, llUpSeat, rbAgainstDirectionLocation, rbAnimalsPlace, rbAnyFloor,
          rbAnyLocation, rbAnySedentaryPlace, rbChildrenPlace, rbFirstFloor, rbInDirectionLocation,
          rbNotSide, rbOneCoupe, rbOneSection, rbSecondFloor, scpAnySeat, scpDownSeat,
          scpSedentarySeat, scpUpSeat, tvAgainstDirectionLocation, tvAnimalsPlace, tvChildrenPlace,
          tvInDirectionLocation, tvInfantText, tvMaxPassagesText, tvOneCoupe, tvOneSection,
          tvPreorderText, tvTotalPrice, tvWagonType);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view; if these Resources have no entry for the id, this call throws
    // Resources.NotFoundException before the NullPointerException below is built.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing id's name, and bind never returns a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
