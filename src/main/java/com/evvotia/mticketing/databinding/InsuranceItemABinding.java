/*
 * Holds the views of the insurance_item_a layout: a ConstraintLayout root, caption, description
 * and divider TextViews, and two RadioButtons, rbAdd and rbRiskIsMine. The inflate methods build
 * the view tree and delegate to bind. bind finds each child by id in a fixed order and throws on
 * the first one that is absent. clInsurance is not a child but the root itself, so getRoot and
 * clInsurance return the same ConstraintLayout.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class InsuranceItemABinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingConfirmationInsuranceCaption;

  @NonNull
  public final TextView bookingConfirmationInsuranceDescription;

  /**
   * This is an alias of rootView. bind assigns the cast root to it, so there is no separate
   * clInsurance view to look up.
   */
  @NonNull
  public final ConstraintLayout clInsurance;

  @NonNull
  public final TextView insuranceDivider0;

  @NonNull
  public final RadioButton rbAdd;

  @NonNull
  public final RadioButton rbRiskIsMine;

  private InsuranceItemABinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingConfirmationInsuranceCaption,
      @NonNull TextView bookingConfirmationInsuranceDescription,
      @NonNull ConstraintLayout clInsurance, @NonNull TextView insuranceDivider0,
      @NonNull RadioButton rbAdd, @NonNull RadioButton rbRiskIsMine) {
    this.rootView = rootView;
    this.bookingConfirmationInsuranceCaption = bookingConfirmationInsuranceCaption;
    this.bookingConfirmationInsuranceDescription = bookingConfirmationInsuranceDescription;
    this.clInsurance = clInsurance;
    this.insuranceDivider0 = insuranceDivider0;
    this.rbAdd = rbAdd;
    this.rbRiskIsMine = rbRiskIsMine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceItemABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceItemABinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards with addView. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.insurance_item_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceItemABinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set just before each lookup, so the thrown message names the view that failed. For
      // example, a missing description reports booking_confirmation_insurance_description even if
      // rbAdd is also absent.
      id = R.id.booking_confirmation_insurance_caption;
      TextView bookingConfirmationInsuranceCaption =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationInsuranceCaption == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_insurance_description;
      TextView bookingConfirmationInsuranceDescription =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationInsuranceDescription == null) {
        break missingId;
      }

      // clInsurance is taken from the root without a lookup, so it adds no missing-id case. A root
      // that is not a ConstraintLayout throws ClassCastException here, after the two text lookups
      // have succeeded.
      ConstraintLayout clInsurance = (ConstraintLayout) rootView;

      id = R.id.insuranceDivider0;
      TextView insuranceDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDivider0 == null) {
        break missingId;
      }

      // The two RadioButtons are bound independently; bind neither groups them nor reads which one
      // is checked.
      id = R.id.rbAdd;
      RadioButton rbAdd = ViewBindings.findChildViewById(rootView, id);
      if (rbAdd == null) {
        break missingId;
      }

      id = R.id.rbRiskIsMine;
      RadioButton rbRiskIsMine = ViewBindings.findChildViewById(rootView, id);
      if (rbRiskIsMine == null) {
        break missingId;
      }

      return new InsuranceItemABinding((ConstraintLayout) rootView,
          bookingConfirmationInsuranceCaption, bookingConfirmationInsuranceDescription, clInsurance,
          insuranceDivider0, rbAdd, rbRiskIsMine);
    }
    // Reached only by a break, so id always holds the first unresolved view id when its resource
    // name is looked up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
