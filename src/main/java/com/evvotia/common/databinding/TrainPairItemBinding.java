/*
 * Binds the views of the train_pair_item layout to typed final fields, so callers reach each child
 * without their own lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be called directly on a tree inflated elsewhere. It looks up every required child
 * by id in a fixed order and hands them all to the private constructor. The root must be a
 * ConstraintLayout and is stored twice, as rootView for getRoot and as clMain. If any child is
 * absent, bind stops at the first one and throws with that id's resource name, so a binding never
 * holds a null field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * so the only way to obtain one is through inflate or bind.
 */
public final class TrainPairItemBinding implements ViewBinding {
  /**
   * Same object as clMain; kept private and exposed through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutTrainButton;

  @NonNull
  public final Button btnChooseRoute;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCity;

  /**
   * Not found by an id lookup but taken from the root itself, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clRailTerminal;

  @NonNull
  public final FrameLayout flCheapestBg;

  @NonNull
  public final FrameLayout flLogoBg;

  @NonNull
  public final FrameLayout flQuickestBg;

  @NonNull
  public final ImageView ivSpecSale;

  @NonNull
  public final ImageView ivTrainLogoFirst;

  @NonNull
  public final ImageView ivTrainLogoSecond;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final ImageView trainLogoView;

  @NonNull
  public final TextView trainTwoStoreyView;

  @NonNull
  public final TextView tvCheapest;

  @NonNull
  public final AppCompatTextView tvCityFrom;

  @NonNull
  public final AppCompatTextView tvCityTo;

  @NonNull
  public final TextView tvFirstTrainName;

  @NonNull
  public final TextView tvNoElReg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuickest;

  @NonNull
  public final AppCompatTextView tvRailTerminalFrom;

  @NonNull
  public final AppCompatTextView tvRailTerminalTo;

  @NonNull
  public final TextView tvSecondTrainName;

  @NonNull
  public final TextView tvTrainDateEnd;

  @NonNull
  public final TextView tvTrainDateStart;

  @NonNull
  public final TextView tvTrainTimeEnd;

  @NonNull
  public final TextView tvTrainTimeStart;

  @NonNull
  public final TextView tvTrainTimeTrip;

  @NonNull
  public final TextView tvTransferCity;

  /**
   * Declared as plain View, so a widget of any type with id v_red_line satisfies the lookup; the
   * field name drops the underscores of that id.
   */
  @NonNull
  public final View vRedLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Many
   * parameters share a type (TextView, ConstraintLayout, ImageView), so an argument swapped in the
   * call from bind would still compile; keep that call's order matched to this list.
   */
  private TrainPairItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aboutTrainButton, @NonNull Button btnChooseRoute,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCity,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clRailTerminal,
      @NonNull FrameLayout flCheapestBg, @NonNull FrameLayout flLogoBg,
      @NonNull FrameLayout flQuickestBg, @NonNull ImageView ivSpecSale,
      @NonNull ImageView ivTrainLogoFirst, @NonNull ImageView ivTrainLogoSecond,
      @NonNull ConstraintLayout llHeader, @NonNull ImageView trainLogoView,
      @NonNull TextView trainTwoStoreyView, @NonNull TextView tvCheapest,
      @NonNull AppCompatTextView tvCityFrom, @NonNull AppCompatTextView tvCityTo,
      @NonNull TextView tvFirstTrainName, @NonNull TextView tvNoElReg, @NonNull TextView tvPrice,
      @NonNull TextView tvQuickest, @NonNull AppCompatTextView tvRailTerminalFrom,
      @NonNull AppCompatTextView tvRailTerminalTo, @NonNull TextView tvSecondTrainName,
      @NonNull TextView tvTrainDateEnd, @NonNull TextView tvTrainDateStart,
      @NonNull TextView tvTrainTimeEnd, @NonNull TextView tvTrainTimeStart,
      @NonNull TextView tvTrainTimeTrip, @NonNull TextView tvTransferCity, @NonNull View vRedLine) {
    this.rootView = rootView;
    this.aboutTrainButton = aboutTrainButton;
    this.btnChooseRoute = btnChooseRoute;
    this.clBottom = clBottom;
    this.clCity = clCity;
    this.clMain = clMain;
    this.clRailTerminal = clRailTerminal;
    this.flCheapestBg = flCheapestBg;
    this.flLogoBg = flLogoBg;
    this.flQuickestBg = flQuickestBg;
    this.ivSpecSale = ivSpecSale;
    this.ivTrainLogoFirst = ivTrainLogoFirst;
    this.ivTrainLogoSecond = ivTrainLogoSecond;
    this.llHeader = llHeader;
    this.trainLogoView = trainLogoView;
    this.trainTwoStoreyView = trainTwoStoreyView;
    this.tvCheapest = tvCheapest;
    this.tvCityFrom = tvCityFrom;
    this.tvCityTo = tvCityTo;
    this.tvFirstTrainName = tvFirstTrainName;
    this.tvNoElReg = tvNoElReg;
    this.tvPrice = tvPrice;
    this.tvQuickest = tvQuickest;
    this.tvRailTerminalFrom = tvRailTerminalFrom;
    this.tvRailTerminalTo = tvRailTerminalTo;
    this.tvSecondTrainName = tvSecondTrainName;
    this.tvTrainDateEnd = tvTrainDateEnd;
    this.tvTrainDateStart = tvTrainDateStart;
    this.tvTrainTimeEnd = tvTrainTimeEnd;
    this.tvTrainTimeStart = tvTrainTimeStart;
    this.tvTrainTimeTrip = tvTrainTimeTrip;
    this.tvTransferCity = tvTransferCity;
    this.vRedLine = vRedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPairItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes from the XML get no LayoutParams
    // from a container; use the three-argument overload when the parent's params are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPairItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is
    // passed only so the root's layout_* attributes become LayoutParams for that parent, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.train_pair_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws while the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static TrainPairItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be named in the error.
    int id;
    // Each break jumps past the return to the error code after this labeled block, so that code
    // runs only when a lookup fails. The compiler accepts reading id there because every break
    // follows an assignment to it.
    missingId: {
      id = R.id.aboutTrainButton;
      // findChildViewById is generic, so the declared local type acts as a cast: a view of another
      // type under this id fails with ClassCastException here instead of reaching the null check.
      ImageView aboutTrainButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutTrainButton == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first failure; if both btnChooseRoute and
      // tvPrice are absent, id is R.id.btnChooseRoute when the break fires, so only that one is
      // named.
      id = R.id.btnChooseRoute;
      Button btnChooseRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseRoute == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clCity;
      ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, id);
      if (clCity == null) {
        break missingId;
      }

      // The root itself stands for clMain, so there is no lookup and no update of id here. The
      // cast throws ClassCastException if the layout root is not a ConstraintLayout, but only
      // after the four lookups above have succeeded.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.clRailTerminal;
      ConstraintLayout clRailTerminal = ViewBindings.findChildViewById(rootView, id);
      if (clRailTerminal == null) {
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

      id = R.id.ivTrainLogoFirst;
      ImageView ivTrainLogoFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainLogoFirst == null) {
        break missingId;
      }

      id = R.id.ivTrainLogoSecond;
      ImageView ivTrainLogoSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainLogoSecond == null) {
        break missingId;
      }

      id = R.id.llHeader;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.trainLogoView;
      ImageView trainLogoView = ViewBindings.findChildViewById(rootView, id);
      if (trainLogoView == null) {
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

      id = R.id.tvCityFrom;
      AppCompatTextView tvCityFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvCityFrom == null) {
        break missingId;
      }

      id = R.id.tvCityTo;
      AppCompatTextView tvCityTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTo == null) {
        break missingId;
      }

      id = R.id.tvFirstTrainName;
      TextView tvFirstTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTrainName == null) {
        break missingId;
      }

      id = R.id.tvNoElReg;
      TextView tvNoElReg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoElReg == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.tvSecondTrainName;
      TextView tvSecondTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTrainName == null) {
        break missingId;
      }

      id = R.id.tvTrainDateEnd;
      TextView tvTrainDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDateEnd == null) {
        break missingId;
      }

      id = R.id.tvTrainDateStart;
      TextView tvTrainDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDateStart == null) {
        break missingId;
      }

      id = R.id.tvTrainTimeEnd;
      TextView tvTrainTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTimeEnd == null) {
        break missingId;
      }

      id = R.id.tvTrainTimeStart;
      TextView tvTrainTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTimeStart == null) {
        break missingId;
      }

      id = R.id.tvTrainTimeTrip;
      TextView tvTrainTimeTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTimeTrip == null) {
        break missingId;
      }

      id = R.id.tvTransferCity;
      TextView tvTransferCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferCity == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all 31 looked-up children were
      // found.
      id = R.id.v_red_line;
      View vRedLine = ViewBindings.findChildViewById(rootView, id);
      if (vRedLine == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; since clMain is the same object,
      // getRoot() and clMain refer to one view.
      return new TrainPairItemBinding((ConstraintLayout) rootView, aboutTrainButton, btnChooseRoute,
          clBottom, clCity, clMain, clRailTerminal, flCheapestBg, flLogoBg, flQuickestBg,
          ivSpecSale, ivTrainLogoFirst, ivTrainLogoSecond, llHeader, trainLogoView,
          trainTwoStoreyView, tvCheapest, tvCityFrom, tvCityTo, tvFirstTrainName, tvNoElReg,
          tvPrice, tvQuickest, tvRailTerminalFrom, tvRailTerminalTo, tvSecondTrainName,
          tvTrainDateEnd, tvTrainDateStart, tvTrainTimeEnd, tvTrainTimeStart, tvTrainTimeTrip,
          tvTransferCity, vRedLine);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, so a missing tvPrice gives a message ending in ":id/tvPrice".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; no binding object is created in
    // this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
