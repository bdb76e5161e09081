/*
 * Binds the train_list_item layout, a ConstraintLayout root, to 25 typed child fields: image
 * views, background frames, a guideline, nested header and rail terminal layouts, date, time, name
 * and label text views, a plain View and a LinearLayout. Inflate creates the tree and passes it to
 * bind, which resolves each child in a fixed order through findChildViewById, stops at the first
 * absent one and throws with its resource name. On success the private constructor stores every
 * reference once, so later code reads the views through these final fields instead of repeating
 * lookups.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class TrainListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutTrainButton;

  @NonNull
  public final FrameLayout flCheapestBg;

  @NonNull
  public final FrameLayout flLogoBg;

  @NonNull
  public final FrameLayout flQuickestBg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivSpecSale;

  /**
   * Typed as ConstraintLayout, as is llRailTerminal; the typed local in bind narrows the lookup
   * result, so a layout element of another class fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final ConstraintLayout llRailTerminal;

  @NonNull
  public final TextView trainDateEndView;

  @NonNull
  public final TextView trainDateStartView;

  @NonNull
  public final ImageView trainLogoView;

  @NonNull
  public final TextView trainNameView;

  @NonNull
  public final TextView trainOwnerAndTypesText;

  @NonNull
  public final TextView trainRatingText;

  @NonNull
  public final TextView trainTimeEndView;

  @NonNull
  public final TextView trainTimeStartView;

  @NonNull
  public final TextView trainTimeTripView;

  @NonNull
  public final TextView trainTwoStoreyView;

  @NonNull
  public final TextView tvCheapest;

  @NonNull
  public final TextView tvNoElReg;

  @NonNull
  public final TextView tvQuickest;

  /**
   * AppCompatTextView rather than TextView, like tvRailTerminalTo; the layout element must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvRailTerminalFrom;

  @NonNull
  public final AppCompatTextView tvRailTerminalTo;

  /**
   * Plain View, so bind accepts any view class under v_red_line and callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View vRedLine;

  @NonNull
  public final LinearLayout wagonsList;

  /**
   * Private, so instances come only from bind, which checks every argument for null first. Many
   * parameters share a type, so the order here and in the call in bind must stay aligned: swapping
   * two TextView arguments would still compile but wire the wrong views.
   */
  private TrainListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aboutTrainButton, @NonNull FrameLayout flCheapestBg,
      @NonNull FrameLayout flLogoBg, @NonNull FrameLayout flQuickestBg,
      @NonNull Guideline guideline, @NonNull ImageView ivSpecSale,
      @NonNull ConstraintLayout llHeader, @NonNull ConstraintLayout llRailTerminal,
      @NonNull TextView trainDateEndView, @NonNull TextView trainDateStartView,
      @NonNull ImageView trainLogoView, @NonNull TextView trainNameView,
      @NonNull TextView trainOwnerAndTypesText, @NonNull TextView trainRatingText,
      @NonNull TextView trainTimeEndView, @NonNull TextView trainTimeStartView,
      @NonNull TextView trainTimeTripView, @NonNull TextView trainTwoStoreyView,
      @NonNull TextView tvCheapest, @NonNull TextView tvNoElReg, @NonNull TextView tvQuickest,
      @NonNull AppCompatTextView tvRailTerminalFrom, @NonNull AppCompatTextView tvRailTerminalTo,
      @NonNull View vRedLine, @NonNull LinearLayout wagonsList) {
    this.rootView = rootView;
    this.aboutTrainButton = aboutTrainButton;
    this.flCheapestBg = flCheapestBg;
    this.flLogoBg = flLogoBg;
    this.flQuickestBg = flQuickestBg;
    this.guideline = guideline;
    this.ivSpecSale = ivSpecSale;
    this.llHeader = llHeader;
    this.llRailTerminal = llRailTerminal;
    this.trainDateEndView = trainDateEndView;
    this.trainDateStartView = trainDateStartView;
    this.trainLogoView = trainLogoView;
    this.trainNameView = trainNameView;
    this.trainOwnerAndTypesText = trainOwnerAndTypesText;
    this.trainRatingText = trainRatingText;
    this.trainTimeEndView = trainTimeEndView;
    this.trainTimeStartView = trainTimeStartView;
    this.trainTimeTripView = trainTimeTripView;
    this.trainTwoStoreyView = trainTwoStoreyView;
    this.tvCheapest = tvCheapest;
    this.tvNoElReg = tvNoElReg;
    this.tvQuickest = tvQuickest;
    this.tvRailTerminalFrom = tvRailTerminalFrom;
    this.tvRailTerminalTo = tvRailTerminalTo;
    this.vRedLine = vRedLine;
    this.wagonsList = wagonsList;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * constraint-layout methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout parameters for the root, so its XML layout
   * attributes are dropped until the caller attaches it.
   */
  @NonNull
  public static TrainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this layout's root, not the parent, while still using the
    // parent to build layout parameters; addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.train_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainListItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup and the block is left at the first null, so id names the
    // missing view. Example: if aboutTrainButton through trainNameView all exist but
    // train_owner_and_types_text does not, the break leaves id at that value, the remaining twelve
    // ids are never searched, and the message shows its full resource name.
    int id = R.id.aboutTrainButton;
    missingId: {
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns the first match, so if two descendants share an id the one under the earlier
      // child is bound.
      ImageView aboutTrainButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutTrainButton == null) {
        break missingId;
      }

      id = R.id.flCheapestBg;
      FrameLayout flCheapestBg = ViewBindings.findChildViewById(rootView, id);
      if (flCheapestBg == null) {
        break missingId;
      }

      id = R.id.flLogoBg;
      FrameLayout flLogoBg = ViewBindings.findChildViewById(rootView, id);
      if (flLogoBg == null) {
        break missingId;
      }

      id = R.id.flQuickestBg;
      FrameLayout flQuickestBg = ViewBindings.findChildViewById(rootView, id);
      if (flQuickestBg == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The generic lookup result is cast to Guideline on assignment; another element type with
      // this id throws a ClassCastException here instead of taking the missing-view path.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivSpecSale;
      ImageView ivSpecSale = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecSale == null) {
        break missingId;
      }

      id = R.id.llHeader;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // Some ids are snake case (ll_rail_terminal, train_owner_and_types_text, train_rating_text,
      // v_red_line) while the rest are camel case; the field names are camel case either way.
      id = R.id.ll_rail_terminal;
      ConstraintLayout llRailTerminal = ViewBindings.findChildViewById(rootView, id);
      if (llRailTerminal == null) {
        break missingId;
      }

      id = R.id.trainDateEndView;
      TextView trainDateEndView = ViewBindings.findChildViewById(rootView, id);
      if (trainDateEndView == null) {
        break missingId;
      }

      id = R.id.trainDateStartView;
      TextView trainDateStartView = ViewBindings.findChildViewById(rootView, id);
      if (trainDateStartView == null) {
        break missingId;
      }

      id = R.id.trainLogoView;
      ImageView trainLogoView = ViewBindings.findChildViewById(rootView, id);
      if (trainLogoView == null) {
        break missingId;
      }

      id = R.id.trainNameView;
      TextView trainNameView = ViewBindings.findChildViewById(rootView, id);
      if (trainNameView == null) {
        break missingId;
      }

      id = R.id.train_owner_and_types_text;
      TextView trainOwnerAndTypesText = ViewBindings.findChildViewById(rootView, id);
      if (trainOwnerAndTypesText == null) {
        break missingId;
      }

      id = R.id.train_rating_text;
      TextView trainRatingText = ViewBindings.findChildViewById(rootView, id);
      if (trainRatingText == null) {
        break missingId;
      }

      id = R.id.trainTimeEndView;
      TextView trainTimeEndView = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeEndView == null) {
        break missingId;
      }

      id = R.id.trainTimeStartView;
      TextView trainTimeStartView = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeStartView == null) {
        break missingId;
      }

      id = R.id.trainTimeTripView;
      TextView trainTimeTripView = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeTripView == null) {
        break missingId;
      }

      id = R.id.trainTwoStoreyView;
      TextView trainTwoStoreyView = ViewBindings.findChildViewById(rootView, id);
      if (trainTwoStoreyView == null) {
        break missingId;
      }

      id = R.id.tvCheapest;
      TextView tvCheapest = ViewBindings.findChildViewById(rootView, id);
      if (tvCheapest == null) {
        break missingId;
      }

      id = R.id.tvNoElReg;
      TextView tvNoElReg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoElReg == null) {
        break missingId;
      }

      id = R.id.tvQuickest;
      TextView tvQuickest = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickest == null) {
        break missingId;
      }

      id = R.id.tvRailTerminalFrom;
      AppCompatTextView tvRailTerminalFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvRailTerminalFrom == null) {
        break missingId;
      }

      id = R.id.tvRailTerminalTo;
      AppCompatTextView tvRailTerminalTo = ViewBindings.findChildViewById(rootView, id);
      if (tvRailTerminalTo == null) {
        break missingId;
      }

      id = R.id.v_red_line;
      View vRedLine = ViewBindings.findChildViewById(rootView, id);
      if (vRedLine == null) {
        break missingId;
      }

      id = R.id.wagonsList;
      LinearLayout wagonsList = ViewBindings.findChildViewById(rootView, id);
      if (wagonsList == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the root cast to ConstraintLayout happens here
      // last, so a root of another class fails only once every child is present.
      return new TrainListItemBinding((ConstraintLayout) rootView, aboutTrainButton, flCheapestBg, flLogoBg, flQuickestBg, guideline, ivSpecSale, llHeader, llRailTerminal, trainDateEndView, trainDateStartView, trainLogoView, trainNameView, trainOwnerAndTypesText, trainRatingText, trainTimeEndView, trainTimeStartView, trainTimeTripView, trainTwoStoreyView, tvCheapest, tvNoElReg, tvQuickest, tvRailTerminalFrom, tvRailTerminalTo, vRedLine, wagonsList);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message;
    // the block reaches this point only through a break, so id is always the one that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
