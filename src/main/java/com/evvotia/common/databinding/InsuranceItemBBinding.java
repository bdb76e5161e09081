/*
 * Holds a ConstraintLayout root plus a caption, a description, a divider text and two radio
 * buttons for the insurance_item_b layout. inflate builds the tree and bind resolves each child by
 * ID in a fixed order. bind returns a binding only when all five children are present; otherwise
 * it throws a NullPointerException naming the first one missing. The fields and lookup order match
 * InsuranceItemABinding; only the inflated layout resource differs. clInsurance is the root itself
 * rather than a child.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class InsuranceItemBBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingConfirmationInsuranceCaption;

  @NonNull
  public final TextView bookingConfirmationInsuranceDescription;

  /**
   * Aliases rootView: bind assigns the cast root here, so clInsurance and getRoot refer to one
   * object.
   */
  @NonNull
  public final ConstraintLayout clInsurance;

  @NonNull
  public final TextView insuranceDivider0;

  /**
   * Typed as RadioButton, so a view of another type under rbAdd or rbRiskIsMine makes the cast in
   * bind throw ClassCastException.
   */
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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.insurance_item_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceItemBBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves this block with id set to the view that was absent; reaching the return
    // means all five children were found.
    missingId: {
      id = R.id.booking_confirmation_insurance_caption;
      TextView bookingConfirmationInsuranceCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationInsuranceCaption == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_insurance_description;
      TextView bookingConfirmationInsuranceDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationInsuranceDescription == null) {
        break missingId;
      }

      // Taking the root here gives the constructor a non-null clInsurance without a lookup, and it
      // leaves id untouched.
      final ConstraintLayout clInsurance = (ConstraintLayout) rootView;

      id = R.id.insuranceDivider0;
      TextView insuranceDivider0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (insuranceDivider0 == null) {
        break missingId;
      }

      id = R.id.rbAdd;
      RadioButton rbAdd = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAdd == null) {
        break missingId;
      }

      id = R.id.rbRiskIsMine;
      RadioButton rbRiskIsMine = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbRiskIsMine == null) {
        break missingId;
      }

      return new InsuranceItemBBinding((ConstraintLayout) rootView,
          bookingConfirmationInsuranceCaption, bookingConfirmationInsuranceDescription, clInsurance,
          insuranceDivider0, rbAdd, rbRiskIsMine);
    }
    // Example: if only booking_confirmation_insurance_description is missing, the caption check
    // has passed, id equals the description's ID, and the message ends with a name such as
    // package:id/booking_confirmation_insurance_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
