/*
 * Binds the dialog_baggage_spec_view layout to typed fields: three constraint containers, two edit
 * fields, three radio buttons, a RecyclerView, captions and two separator views. inflate inflates
 * the layout, optionally adds it to a parent, and delegates to bind. bind resolves each child by
 * ID in a fixed order and builds the binding only when all of them are found. The root must be a
 * BaggageSpecView and is also exposed as llMainContainer.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;
import com.evvotia.common.view.stages.bookingconfirmation.view.BaggageSpecView;

/**
 * The private constructor is reached only from bind, so every instance carries a complete,
 * immutable set of view references.
 */
public final class DialogBaggageSpecViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as BaggageSpecView instead of View.
   */
  @NonNull
  private final BaggageSpecView rootView;

  /**
   * Every view field is assigned exactly once and is non-null, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clBaggagePlacesCount;

  @NonNull
  public final ConstraintLayout clSpecBaggageDescription;

  @NonNull
  public final ConstraintLayout clSpecBaggageWantedMoney;

  @NonNull
  public final AppCompatEditText etSpecBaggageDescription;

  @NonNull
  public final AppCompatEditText etSpecBaggageWantedMoney;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final BaggageSpecView llMainContainer;

  @NonNull
  public final RadioButton rbOneBaggage;

  @NonNull
  public final RadioButton rbThreeBaggage;

  @NonNull
  public final RadioButton rbTwoBaggage;

  /**
   * Only the reference is captured here. No adapter or layout manager is set anywhere in this
   * binding.
   */
  @NonNull
  public final RecyclerView rvBaggageWagons;

  @NonNull
  public final TextView tvBaggagePlacesCountCaption;

  @NonNull
  public final TextView tvClearData;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSpecBaggageDescriptionCaption;

  @NonNull
  public final TextView tvSpecBaggageWantedMoneyCaption;

  @NonNull
  public final View vSep0;

  @NonNull
  public final View vSep1;

  /**
   * The call in bind must match this parameter order. Same-typed neighbours, such as the three
   * RadioButton parameters, would compile if swapped but would bind the wrong buttons.
   */
  private DialogBaggageSpecViewBinding(@NonNull BaggageSpecView rootView,
      @NonNull ConstraintLayout clBaggagePlacesCount,
      @NonNull ConstraintLayout clSpecBaggageDescription,
      @NonNull ConstraintLayout clSpecBaggageWantedMoney,
      @NonNull AppCompatEditText etSpecBaggageDescription,
      @NonNull AppCompatEditText etSpecBaggageWantedMoney,
      @NonNull BaggageSpecView llMainContainer, @NonNull RadioButton rbOneBaggage,
      @NonNull RadioButton rbThreeBaggage, @NonNull RadioButton rbTwoBaggage,
      @NonNull RecyclerView rvBaggageWagons, @NonNull TextView tvBaggagePlacesCountCaption,
      @NonNull TextView tvClearData, @NonNull TextView tvDescription, @NonNull TextView tvHelp,
      @NonNull TextView tvSpecBaggageDescriptionCaption,
      @NonNull TextView tvSpecBaggageWantedMoneyCaption, @NonNull View vSep0, @NonNull View vSep1) {
    this.rootView = rootView;
    this.clBaggagePlacesCount = clBaggagePlacesCount;
    this.clSpecBaggageDescription = clSpecBaggageDescription;
    this.clSpecBaggageWantedMoney = clSpecBaggageWantedMoney;
    this.etSpecBaggageDescription = etSpecBaggageDescription;
    this.etSpecBaggageWantedMoney = etSpecBaggageWantedMoney;
    this.llMainContainer = llMainContainer;
    this.rbOneBaggage = rbOneBaggage;
    this.rbThreeBaggage = rbThreeBaggage;
    this.rbTwoBaggage = rbTwoBaggage;
    this.rvBaggageWagons = rvBaggageWagons;
    this.tvBaggagePlacesCountCaption = tvBaggagePlacesCountCaption;
    this.tvClearData = tvClearData;
    this.tvDescription = tvDescription;
    this.tvHelp = tvHelp;
    this.tvSpecBaggageDescriptionCaption = tvSpecBaggageDescriptionCaption;
    this.tvSpecBaggageWantedMoneyCaption = tvSpecBaggageWantedMoneyCaption;
    this.vSep0 = vSep0;
    this.vSep1 = vSep1;
  }

  @Override
  @NonNull
  public BaggageSpecView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout_* attributes on the XML root have no container to apply to and are
   * dropped.
   */
  @NonNull
  public static DialogBaggageSpecViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaggageSpecViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // separately, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_baggage_spec_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaggageSpecViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, which the code after the block uses to
    // name the failed view.
    int id;
    missingId: {
      id = R.id.clBaggagePlacesCount;
      // findChildViewById searches below the root only, so the root's own ID never satisfies a
      // lookup.
      ConstraintLayout clBaggagePlacesCount = ViewBindings.findChildViewById(rootView, id);
      if (clBaggagePlacesCount == null) {
        break missingId;
      }

      id = R.id.clSpecBaggageDescription;
      ConstraintLayout clSpecBaggageDescription = ViewBindings.findChildViewById(rootView, id);
      if (clSpecBaggageDescription == null) {
        break missingId;
      }

      id = R.id.clSpecBaggageWantedMoney;
      ConstraintLayout clSpecBaggageWantedMoney = ViewBindings.findChildViewById(rootView, id);
      if (clSpecBaggageWantedMoney == null) {
        break missingId;
      }

      id = R.id.etSpecBaggageDescription;
      AppCompatEditText etSpecBaggageDescription = ViewBindings.findChildViewById(rootView, id);
      if (etSpecBaggageDescription == null) {
        break missingId;
      }

      id = R.id.etSpecBaggageWantedMoney;
      AppCompatEditText etSpecBaggageWantedMoney = ViewBindings.findChildViewById(rootView, id);
      if (etSpecBaggageWantedMoney == null) {
        break missingId;
      }

      // There is no type check before this cast. A root that is not a BaggageSpecView throws
      // ClassCastException, but only after the five lookups above succeed.
      BaggageSpecView llMainContainer = (BaggageSpecView) rootView;

      id = R.id.rbOneBaggage;
      RadioButton rbOneBaggage = ViewBindings.findChildViewById(rootView, id);
      if (rbOneBaggage == null) {
        break missingId;
      }

      id = R.id.rbThreeBaggage;
      RadioButton rbThreeBaggage = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeBaggage == null) {
        break missingId;
      }

      id = R.id.rbTwoBaggage;
      RadioButton rbTwoBaggage = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoBaggage == null) {
        break missingId;
      }

      id = R.id.rvBaggageWagons;
      RecyclerView rvBaggageWagons = ViewBindings.findChildViewById(rootView, id);
      if (rvBaggageWagons == null) {
        break missingId;
      }

      id = R.id.tvBaggagePlacesCountCaption;
      TextView tvBaggagePlacesCountCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvBaggagePlacesCountCaption == null) {
        break missingId;
      }

      id = R.id.tvClearData;
      TextView tvClearData = ViewBindings.findChildViewById(rootView, id);
      if (tvClearData == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvSpecBaggageDescriptionCaption;
      TextView tvSpecBaggageDescriptionCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecBaggageDescriptionCaption == null) {
        break missingId;
      }

      id = R.id.tvSpecBaggageWantedMoneyCaption;
      TextView tvSpecBaggageWantedMoneyCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecBaggageWantedMoneyCaption == null) {
        break missingId;
      }

      id = R.id.vSep0;
      // These two fields are typed as plain View, so any widget class carrying these IDs is
      // accepted with no cast failure.
      View vSep0 = ViewBindings.findChildViewById(rootView, id);
      if (vSep0 == null) {
        break missingId;
      }

      id = R.id.vSep1;
      View vSep1 = ViewBindings.findChildViewById(rootView, id);
      if (vSep1 == null) {
        break missingId;
      }

      // This line is reached only when all seventeen child lookups succeed. The root is cast once
      // more and passed in both the rootView and llMainContainer positions.
      return new DialogBaggageSpecViewBinding((BaggageSpecView) rootView, clBaggagePlacesCount,
          clSpecBaggageDescription, clSpecBaggageWantedMoney, etSpecBaggageDescription,
          etSpecBaggageWantedMoney, llMainContainer, rbOneBaggage, rbThreeBaggage, rbTwoBaggage,
          rvBaggageWagons, tvBaggagePlacesCountCaption, tvClearData, tvDescription, tvHelp,
          tvSpecBaggageDescriptionCaption, tvSpecBaggageWantedMoneyCaption, vSep0, vSep1);
    }
    // Reports only the first missing view in lookup order, by its full resource name, for example
    // "com.evvotia.common:id/vSep1". A missing view always ends in this exception and never in a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
