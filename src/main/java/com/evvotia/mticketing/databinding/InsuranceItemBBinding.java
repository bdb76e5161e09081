/*
 * Binds the insurance_item_b layout, which has the same field set as the A variant: a
 * ConstraintLayout root, caption, description and divider TextViews, and the rbAdd and
 * rbRiskIsMine RadioButtons. inflate creates the view tree and calls bind. bind checks the
 * children one by one and throws a NullPointerException carrying the resource name of the first
 * one missing. clInsurance and getRoot both refer to the root view.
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

public final class InsuranceItemBBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingConfirmationInsuranceCaption;

  @NonNull
  public final TextView bookingConfirmationInsuranceDescription;

  /**
   * This field holds the root view itself, not a nested layout, because bind fills it by casting
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clInsurance;

  @NonNull
  public final TextView insuranceDivider0;

  @NonNull
  public final RadioButton rbAdd;

  @NonNull
  public final RadioButton rbRiskIsMine;

  private InsuranceItemBBinding(@NonNull ConstraintLayout rootView,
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
  public static InsuranceItemBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceItemBBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps control of attaching here: parent supplies layout
    // parameters, and addView runs only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.insurance_item_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceItemBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is caption, description, divider, rbAdd, rbRiskIsMine. The first null one
      // ends the block with id still set to it.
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

      // No search is made for clInsurance, so it is never reported missing. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clInsurance = (ConstraintLayout) rootView;

      id = R.id.insuranceDivider0;
      TextView insuranceDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDivider0 == null) {
        break missingId;
      }

      id = R.id.rbAdd;
      RadioButton rbAdd = ViewBindings.findChildViewById(rootView, id);
      if (rbAdd == null) {
        break missingId;
      }

      // rbRiskIsMine is checked last, so it is named in the message only when every earlier view
      // was found.
      id = R.id.rbRiskIsMine;
      RadioButton rbRiskIsMine = ViewBindings.findChildViewById(rootView, id);
      if (rbRiskIsMine == null) {
        break missingId;
      }

      return new InsuranceItemBBinding((ConstraintLayout) rootView,
          bookingConfirmationInsuranceCaption, bookingConfirmationInsuranceDescription, clInsurance,
          insuranceDivider0, rbAdd, rbRiskIsMine);
    }
    // The int id is converted to its resource name so the message identifies the layout entry that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
