/*
 * Turns an inflated train list row into one object of typed view references, so callers can reach
 * each child without repeated lookups. Both inflate overloads read the train_list_item layout and
 * pass its root to bind. bind looks up every required child by id and fails fast on the first one
 * that is absent. The fields are final and set once in the private constructor, so a binding
 * always reflects the view tree it was built from; nothing here changes the views themselves.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

/**
 * Instances exist only through inflate or bind, which ensure that every public field refers to a
 * view found under the same root.
 */
public final class TrainListItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; every other field points to a view somewhere inside its
   * subtree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutTrainButton;

  @NonNull
  public final Button btnStartLuckySheet;

  @NonNull
  public final FrameLayout flCheapestBg;

  @NonNull
  public final FrameLayout flLogoBg;

  @NonNull
  public final FrameLayout flQuickestBg;

  @NonNull
  public final ImageView ivSpecSale;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final LinearLayout llLuckyTrain;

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
  public final TextView tvPreorderLuckyInfo;

  @NonNull
  public final TextView tvQuickest;

  @NonNull
  public final AppCompatTextView tvRailTerminalFrom;

  @NonNull
  public final AppCompatTextView tvRailTerminalTo;

  @NonNull
  public final View vRedLine;

  @NonNull
  public final LinearLayout wagonsList;

  /**
   * Only stores references; all checking for missing views happens in bind, its sole caller, so
   * every argument here is already non-null.
   */
  private TrainListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutTrainButton,
      @NonNull Button btnStartLuckySheet, @NonNull FrameLayout flCheapestBg,
      @NonNull FrameLayout flLogoBg, @NonNull FrameLayout flQuickestBg,
      @NonNull ImageView ivSpecSale, @NonNull ConstraintLayout llHeader,
      @NonNull LinearLayout llLuckyTrain, @NonNull ConstraintLayout llRailTerminal,
      @NonNull TextView trainDateEndView, @NonNull TextView trainDateStartView,
      @NonNull ImageView trainLogoView, @NonNull TextView trainNameView,
      @NonNull TextView trainOwnerAndTypesText, @NonNull TextView trainRatingText,
      @NonNull TextView trainTimeEndView, @NonNull TextView trainTimeStartView,
      @NonNull TextView trainTimeTripView, @NonNull TextView trainTwoStoreyView,
      @NonNull TextView tvCheapest, @NonNull TextView tvNoElReg,
      @NonNull TextView tvPreorderLuckyInfo, @NonNull TextView tvQuickest,
      @NonNull AppCompatTextView tvRailTerminalFrom, @NonNull AppCompatTextView tvRailTerminalTo,
      @NonNull View vRedLine, @NonNull LinearLayout wagonsList) {
    this.rootView = rootView;
    this.aboutTrainButton = aboutTrainButton;
    this.btnStartLuckySheet = btnStartLuckySheet;
    this.flCheapestBg = flCheapestBg;
    this.flLogoBg = flLogoBg;
    this.flQuickestBg = flQuickestBg;
    this.ivSpecSale = ivSpecSale;
    this.llHeader = llHeader;
    this.llLuckyTrain = llLuckyTrain;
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
    this.tvPreorderLuckyInfo = tvPreorderLuckyInfo;
    this.tvQuickest = tvQuickest;
    this.tvRailTerminalFrom = tvRailTerminalFrom;
    this.tvRailTerminalTo = tvRailTerminalTo;
    this.vRedLine = vRedLine;
    this.wagonsList = wagonsList;
  }

  /**
   * Returns the same root instance on each call; this is the view to add to a parent, while the
   * public fields point into its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller must add it somewhere itself.
   */
  @NonNull
  public static TrainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match its type;
    // attaching is always left to the explicit addView below, so inflation and attachment stay
    // separate steps.
    View root = inflater.inflate(R.layout.train_list_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same views that now sit
    // in the parent.
    return bind(root);
  }

  /**
   * Builds a binding for a view already inflated from this layout, such as a reused row; it
   * neither inflates nor attaches anything.
   */
  @NonNull
  public static TrainListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the error path with id still holding the id that was not found. Example: if only
    // flLogoBg were missing, the first three lookups succeed, id becomes R.id.flLogoBg, the null
    // check breaks, and the exception names that id; later views are never searched.
    missingId: {
      // Lookups run in the order of the fields, so when several views are absent, only the first
      // in this order is reported.
      id = R.id.aboutTrainButton;
      ImageView aboutTrainButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutTrainButton == null) {
        break missingId;
      }

      id = R.id.btnStartLuckySheet;
      Button btnStartLuckySheet = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLuckySheet == null) {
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

      id = R.id.llLuckyTrain;
      LinearLayout llLuckyTrain = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyTrain == null) {
        break missingId;
      }

      id = R.id.llRailTerminal;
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

      // The layout ids of this view and of the rating text below use underscores, while the fields
      // use camel case; the R reference must match the layout id, not the field name.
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

      id = R.id.tvPreorderLuckyInfo;
      TextView tvPreorderLuckyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPreorderLuckyInfo == null) {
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

      // Bound as a plain View, so callers get only View methods, such as changing visibility,
      // without a cast.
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

      // Reached only when all lookups returned non-null; the cast of rootView happens last, so a
      // tree that has every child but a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view error.
      return new TrainListItemBinding((ConstraintLayout) rootView, aboutTrainButton,
          btnStartLuckySheet, flCheapestBg, flLogoBg, flQuickestBg, ivSpecSale, llHeader,
          llLuckyTrain, llRailTerminal, trainDateEndView, trainDateStartView, trainLogoView,
          trainNameView, trainOwnerAndTypesText, trainRatingText, trainTimeEndView,
          trainTimeStartView, trainTimeTripView, trainTwoStoreyView, tvCheapest, tvNoElReg,
          tvPreorderLuckyInfo, tvQuickest, tvRailTerminalFrom, tvRailTerminalTo, vRedLine,
          wagonsList);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch a failed bind must catch that type; no
    // binding object exists at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
