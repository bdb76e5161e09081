/*
 * Binds the views of the dialog_new_loyality_card layout, whose root is a LinearLayout, to typed
 * final fields. The inflate overloads inflate the layout, optionally attach it to a parent, and
 * hand the root to bind. bind resolves each required child by id in a fixed order before calling
 * the private constructor. The first lookup that returns null aborts binding with a
 * NullPointerException that names that id. The root appears both as getRoot and as
 * llMainContainer.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, and only after all required views are found, so no field is ever
 * null.
 */
public final class DialogNewLoyalityCardBinding implements ViewBinding {
  /**
   * Same object as llMainContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final View div0;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div2Remove;

  @NonNull
  public final TextInputEditText etLoyalityNumber;

  @NonNull
  public final ImageButton ibDeleteLoyality;

  @NonNull
  public final LinearLayout llLoyalityError;

  /**
   * Holds the root view itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final LinearLayout llRemoveLoyality;

  @NonNull
  public final TextInputLayout loyalityCardNumber;

  @NonNull
  public final RadioGroup radioCardType;

  @NonNull
  public final RadioButton rbBonus;

  @NonNull
  public final RadioButton rbRoad;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final View vSpacer;

  /**
   * Assigns without validation; callers other than bind cannot reach it because it is private.
   */
  private DialogNewLoyalityCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull View div0, @NonNull View div1, @NonNull View div2,
      @NonNull View div2Remove, @NonNull TextInputEditText etLoyalityNumber,
      @NonNull ImageButton ibDeleteLoyality, @NonNull LinearLayout llLoyalityError,
      @NonNull LinearLayout llMainContainer, @NonNull LinearLayout llRemoveLoyality,
      @NonNull TextInputLayout loyalityCardNumber, @NonNull RadioGroup radioCardType,
      @NonNull RadioButton rbBonus, @NonNull RadioButton rbRoad, @NonNull TextView tvConditions,
      @NonNull View vSpacer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.div0 = div0;
    this.div1 = div1;
    this.div2 = div2;
    this.div2Remove = div2Remove;
    this.etLoyalityNumber = etLoyalityNumber;
    this.ibDeleteLoyality = ibDeleteLoyality;
    this.llLoyalityError = llLoyalityError;
    this.llMainContainer = llMainContainer;
    this.llRemoveLoyality = llRemoveLoyality;
    this.loyalityCardNumber = loyalityCardNumber;
    this.radioCardType = radioCardType;
    this.rbBonus = rbBonus;
    this.rbRoad = rbRoad;
    this.tvConditions = tvConditions;
    this.vSpacer = vSpacer;
  }

  /**
   * Returns the root LinearLayout, the same view that llMainContainer holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent-based
   * LayoutParams.
   */
  @NonNull
  public static DialogNewLoyalityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewLoyalityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the root itself, which bind
    // needs; the parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.dialog_new_loyality_card, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children one by one and stops at the first null; a root that is not a
   * LinearLayout fails at the cast with ClassCastException instead.
   */
  @NonNull
  public static DialogNewLoyalityCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control leaves this block only by return or by break, and a break leaves id set to the view
    // that was not found.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.div0;
      View div0 = ViewBindings.findChildViewById(rootView, id);
      if (div0 == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      // The resource name uses an underscore while the field is div2Remove, so a failure here
      // reports div2_remove in the message.
      id = R.id.div2_remove;
      View div2Remove = ViewBindings.findChildViewById(rootView, id);
      if (div2Remove == null) {
        break missingId;
      }

      id = R.id.etLoyalityNumber;
      TextInputEditText etLoyalityNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLoyalityNumber == null) {
        break missingId;
      }

      id = R.id.ibDeleteLoyality;
      ImageButton ibDeleteLoyality = ViewBindings.findChildViewById(rootView, id);
      if (ibDeleteLoyality == null) {
        break missingId;
      }

      id = R.id.llLoyalityError;
      LinearLayout llLoyalityError = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalityError == null) {
        break missingId;
      }

      // The cast records no id and cannot trigger the missing-view path.
      LinearLayout llMainContainer = (LinearLayout) rootView;

      id = R.id.llRemoveLoyality;
      LinearLayout llRemoveLoyality = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveLoyality == null) {
        break missingId;
      }

      id = R.id.loyalityCardNumber;
      TextInputLayout loyalityCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (loyalityCardNumber == null) {
        break missingId;
      }

      id = R.id.radioCardType;
      RadioGroup radioCardType = ViewBindings.findChildViewById(rootView, id);
      if (radioCardType == null) {
        break missingId;
      }

      id = R.id.rbBonus;
      RadioButton rbBonus = ViewBindings.findChildViewById(rootView, id);
      if (rbBonus == null) {
        break missingId;
      }

      id = R.id.rbRoad;
      RadioButton rbRoad = ViewBindings.findChildViewById(rootView, id);
      if (rbRoad == null) {
        break missingId;
      }

      id = R.id.tvConditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.vSpacer;
      View vSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so the binding is complete.
      return new DialogNewLoyalityCardBinding((LinearLayout) rootView, btnCancel, btnSave, div0,
          div1, div2, div2Remove, etLoyalityNumber, ibDeleteLoyality, llLoyalityError,
          llMainContainer, llRemoveLoyality, loyalityCardNumber, radioCardType, rbBonus, rbRoad,
          tvConditions, vSpacer);
    }
    // Example: if btnCancel and btnSave are found but div0 is missing, id is R.id.div0 here and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
