/*
 * Binds the dialog_baggage_handy_view layout to typed fields, so callers reach its containers,
 * radio buttons and captions without calling findViewById. Control enters through either inflate
 * overload, which inflates the layout and hands the result to bind, or through bind directly with
 * a view inflated elsewhere. bind looks up every required child in a fixed order. It either
 * returns a fully populated binding or throws on the first ID it cannot find. The root must be a
 * BaggageHandyView, and that same object is exposed both as the root and as llMainContainer.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;
import com.evvotia.common.view.stages.bookingconfirmation.view.BaggageHandyView;

/**
 * Instances are immutable after construction. The private constructor is reached only from bind,
 * so every instance holds all thirty child references at once.
 */
public final class DialogBaggageHandyViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * BaggageHandyView.
   */
  @NonNull
  private final BaggageHandyView rootView;

  /**
   * Every public view field below is assigned once in the constructor and is non-null in practice.
   * bind throws before it constructs the binding if any lookup returns null.
   */
  @NonNull
  public final LinearLayout llAVTech;

  @NonNull
  public final LinearLayout llBike;

  @NonNull
  public final LinearLayout llBytTech;

  @NonNull
  public final LinearLayout llCollapsibleBoat;

  @NonNull
  public final LinearLayout llElectroTech;

  @NonNull
  public final LinearLayout llGuns;

  @NonNull
  public final LinearLayout llKidInvalid;

  /**
   * This is the same object as rootView and is not a separate child. bind fills it by casting the
   * root instead of looking up an ID.
   */
  @NonNull
  public final BaggageHandyView llMainContainer;

  @NonNull
  public final LinearLayout llShest;

  @NonNull
  public final LinearLayout llUnCollapsibleBoat;

  @NonNull
  public final RadioButton rbAVTech;

  @NonNull
  public final RadioButton rbBike;

  @NonNull
  public final RadioButton rbBytTech;

  @NonNull
  public final RadioButton rbCollapsibleBoat;

  @NonNull
  public final RadioButton rbElectroTech;

  @NonNull
  public final RadioButton rbGuns;

  @NonNull
  public final RadioButton rbKidInvalid;

  @NonNull
  public final RadioButton rbShest;

  @NonNull
  public final RadioButton rbUnCollapsibleBoat;

  @NonNull
  public final TextView tvAVTechCaption;

  @NonNull
  public final TextView tvBikeCaption;

  @NonNull
  public final TextView tvBytTechCaption;

  @NonNull
  public final TextView tvClearData;

  @NonNull
  public final TextView tvCollapsibleBoatCaption;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvElectroTechCaption;

  @NonNull
  public final TextView tvGunsCaption;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvKidInvalidCaption;

  @NonNull
  public final TextView tvShestCaption;

  @NonNull
  public final TextView tvUnCollapsibleBoatCaption;

  /**
   * Several parameters share a type, such as the ten LinearLayout or BaggageHandyView arguments
   * and the twelve TextView arguments. The call in bind must keep this exact order, because
   * swapping two same-typed arguments still compiles but wires the wrong view to a field.
   */
  private DialogBaggageHandyViewBinding(@NonNull BaggageHandyView rootView,
      @NonNull LinearLayout llAVTech, @NonNull LinearLayout llBike, @NonNull LinearLayout llBytTech,
      @NonNull LinearLayout llCollapsibleBoat, @NonNull LinearLayout llElectroTech,
      @NonNull LinearLayout llGuns, @NonNull LinearLayout llKidInvalid,
      @NonNull BaggageHandyView llMainContainer, @NonNull LinearLayout llShest,
      @NonNull LinearLayout llUnCollapsibleBoat, @NonNull RadioButton rbAVTech,
      @NonNull RadioButton rbBike, @NonNull RadioButton rbBytTech,
      @NonNull RadioButton rbCollapsibleBoat, @NonNull RadioButton rbElectroTech,
      @NonNull RadioButton rbGuns, @NonNull RadioButton rbKidInvalid, @NonNull RadioButton rbShest,
      @NonNull RadioButton rbUnCollapsibleBoat, @NonNull TextView tvAVTechCaption,
      @NonNull TextView tvBikeCaption, @NonNull TextView tvBytTechCaption,
      @NonNull TextView tvClearData, @NonNull TextView tvCollapsibleBoatCaption,
      @NonNull TextView tvDescription, @NonNull TextView tvElectroTechCaption,
      @NonNull TextView tvGunsCaption, @NonNull TextView tvHelp,
      @NonNull TextView tvKidInvalidCaption, @NonNull TextView tvShestCaption,
      @NonNull TextView tvUnCollapsibleBoatCaption) {
    this.rootView = rootView;
    this.llAVTech = llAVTech;
    this.llBike = llBike;
    this.llBytTech = llBytTech;
    this.llCollapsibleBoat = llCollapsibleBoat;
    this.llElectroTech = llElectroTech;
    this.llGuns = llGuns;
    this.llKidInvalid = llKidInvalid;
    this.llMainContainer = llMainContainer;
    this.llShest = llShest;
    this.llUnCollapsibleBoat = llUnCollapsibleBoat;
    this.rbAVTech = rbAVTech;
    this.rbBike = rbBike;
    this.rbBytTech = rbBytTech;
    this.rbCollapsibleBoat = rbCollapsibleBoat;
    this.rbElectroTech = rbElectroTech;
    this.rbGuns = rbGuns;
    this.rbKidInvalid = rbKidInvalid;
    this.rbShest = rbShest;
    this.rbUnCollapsibleBoat = rbUnCollapsibleBoat;
    this.tvAVTechCaption = tvAVTechCaption;
    this.tvBikeCaption = tvBikeCaption;
    this.tvBytTechCaption = tvBytTechCaption;
    this.tvClearData = tvClearData;
    this.tvCollapsibleBoatCaption = tvCollapsibleBoatCaption;
    this.tvDescription = tvDescription;
    this.tvElectroTechCaption = tvElectroTechCaption;
    this.tvGunsCaption = tvGunsCaption;
    this.tvHelp = tvHelp;
    this.tvKidInvalidCaption = tvKidInvalidCaption;
    this.tvShestCaption = tvShestCaption;
    this.tvUnCollapsibleBoatCaption = tvUnCollapsibleBoatCaption;
  }

  /**
   * The covariant return lets callers use BaggageHandyView methods on the root without casting it.
   */
  @Override
  @NonNull
  public BaggageHandyView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the layout_*
   * attributes on the XML root are ignored until the view is added somewhere.
   */
  @NonNull
  public static DialogBaggageHandyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaggageHandyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build LayoutParams that suit
    // that parent. The call still returns the inflated root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.dialog_baggage_handy_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws NullPointerException. The
      // layout is already inflated at that point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaggageHandyViewBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before it tries the view, so after a break the variable holds the
    // ID that failed.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the code that builds the exception. For example, if llGuns is absent, the first
    // five lookups succeed and llGuns sets id before the break.
    missingId: {
      id = R.id.llAVTech;
      // findChildViewById searches the root's descendants and not the root itself, so an ID placed
      // only on the root would be reported as missing.
      LinearLayout llAVTech = ViewBindings.findChildViewById(rootView, id);
      if (llAVTech == null) {
        break missingId;
      }

      id = R.id.llBike;
      LinearLayout llBike = ViewBindings.findChildViewById(rootView, id);
      if (llBike == null) {
        break missingId;
      }

      id = R.id.llBytTech;
      LinearLayout llBytTech = ViewBindings.findChildViewById(rootView, id);
      if (llBytTech == null) {
        break missingId;
      }

      id = R.id.llCollapsibleBoat;
      LinearLayout llCollapsibleBoat = ViewBindings.findChildViewById(rootView, id);
      if (llCollapsibleBoat == null) {
        break missingId;
      }

      id = R.id.llElectroTech;
      LinearLayout llElectroTech = ViewBindings.findChildViewById(rootView, id);
      if (llElectroTech == null) {
        break missingId;
      }

      id = R.id.llGuns;
      LinearLayout llGuns = ViewBindings.findChildViewById(rootView, id);
      if (llGuns == null) {
        break missingId;
      }

      id = R.id.llKidInvalid;
      LinearLayout llKidInvalid = ViewBindings.findChildViewById(rootView, id);
      if (llKidInvalid == null) {
        break missingId;
      }

      // rootView is not checked before this cast. A root of another class throws
      // ClassCastException here, but only if the seven lookups above have succeeded. An earlier
      // missing view throws the missing-view exception first.
      BaggageHandyView llMainContainer = (BaggageHandyView) rootView;

      id = R.id.llShest;
      LinearLayout llShest = ViewBindings.findChildViewById(rootView, id);
      if (llShest == null) {
        break missingId;
      }

      id = R.id.llUnCollapsibleBoat;
      LinearLayout llUnCollapsibleBoat = ViewBindings.findChildViewById(rootView, id);
      if (llUnCollapsibleBoat == null) {
        break missingId;
      }

      // The generic result is cast to RadioButton when it is assigned. A view that has this ID but
      // a different class fails with ClassCastException rather than with the missing-view message.
      id = R.id.rbAVTech;
      RadioButton rbAVTech = ViewBindings.findChildViewById(rootView, id);
      if (rbAVTech == null) {
        break missingId;
      }

      id = R.id.rbBike;
      RadioButton rbBike = ViewBindings.findChildViewById(rootView, id);
      if (rbBike == null) {
        break missingId;
      }

      id = R.id.rbBytTech;
      RadioButton rbBytTech = ViewBindings.findChildViewById(rootView, id);
      if (rbBytTech == null) {
        break missingId;
      }

      id = R.id.rbCollapsibleBoat;
      RadioButton rbCollapsibleBoat = ViewBindings.findChildViewById(rootView, id);
      if (rbCollapsibleBoat == null) {
        break missingId;
      }

      id = R.id.rbElectroTech;
      RadioButton rbElectroTech = ViewBindings.findChildViewById(rootView, id);
      if (rbElectroTech == null) {
        break missingId;
      }

      id = R.id.rbGuns;
      RadioButton rbGuns = ViewBindings.findChildViewById(rootView, id);
      if (rbGuns == null) {
        break missingId;
      }

      id = R.id.rbKidInvalid;
      RadioButton rbKidInvalid = ViewBindings.findChildViewById(rootView, id);
      if (rbKidInvalid == null) {
        break missingId;
      }

      id = R.id.rbShest;
      RadioButton rbShest = ViewBindings.findChildViewById(rootView, id);
      if (rbShest == null) {
        break missingId;
      }

      id = R.id.rbUnCollapsibleBoat;
      RadioButton rbUnCollapsibleBoat = ViewBindings.findChildViewById(rootView, id);
      if (rbUnCollapsibleBoat == null) {
        break missingId;
      }

      id = R.id.tvAVTechCaption;
      TextView tvAVTechCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvAVTechCaption == null) {
        break missingId;
      }

      id = R.id.tvBikeCaption;
      TextView tvBikeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeCaption == null) {
        break missingId;
      }

      id = R.id.tvBytTechCaption;
      TextView tvBytTechCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvBytTechCaption == null) {
        break missingId;
      }

      id = R.id.tvClearData;
      TextView tvClearData = ViewBindings.findChildViewById(rootView, id);
      if (tvClearData == null) {
        break missingId;
      }

      id = R.id.tvCollapsibleBoatCaption;
      TextView tvCollapsibleBoatCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsibleBoatCaption == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvElectroTechCaption;
      TextView tvElectroTechCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvElectroTechCaption == null) {
        break missingId;
      }

      id = R.id.tvGunsCaption;
      TextView tvGunsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvGunsCaption == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvKidInvalidCaption;
      TextView tvKidInvalidCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvKidInvalidCaption == null) {
        break missingId;
      }

      id = R.id.tvShestCaption;
      TextView tvShestCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvShestCaption == null) {
        break missingId;
      }

      id = R.id.tvUnCollapsibleBoatCaption;
      TextView tvUnCollapsibleBoatCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCollapsibleBoatCaption == null) {
        break missingId;
      }

      // This line is reached only after all twenty-nine child lookups have returned non-null.
      // rootView is cast again here and passed both as the root and as llMainContainer.
      return new DialogBaggageHandyViewBinding((BaggageHandyView) rootView, llAVTech, llBike,
          llBytTech, llCollapsibleBoat, llElectroTech, llGuns, llKidInvalid, llMainContainer,
          llShest, llUnCollapsibleBoat, rbAVTech, rbBike, rbBytTech, rbCollapsibleBoat,
          rbElectroTech, rbGuns, rbKidInvalid, rbShest, rbUnCollapsibleBoat, tvAVTechCaption,
          tvBikeCaption, tvBytTechCaption, tvClearData, tvCollapsibleBoatCaption, tvDescription,
          tvElectroTechCaption, tvGunsCaption, tvHelp, tvKidInvalidCaption, tvShestCaption,
          tvUnCollapsibleBoatCaption);
    }
    // Turns the numeric ID into its full resource name, for example "com.evvotia.common:id/llBike", so
    // the message shows which view the layout lacks. Only the first missing view in the lookup
    // order is reported. Reordering the lookups changes which one that is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
