/*
 * Binds the insurance_item layout, whose ConstraintLayout root holds a caption, a description, a
 * divider text view and two radio buttons. inflate inflates the layout detached and then calls
 * bind. bind checks each child ID in a fixed order and returns a holder only when all are present.
 * The root is exposed twice: through getRoot and as clInsurance. A missing child raises a
 * NullPointerException that names its resource ID.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class InsuranceItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView bookingConfirmationInsuranceCaption;

  public final TextView bookingConfirmationInsuranceDescription;

  /**
   * Same instance as the root, because bind casts the root into this field.
   */
  public final ConstraintLayout clInsurance;

  public final TextView insuranceDivider0;

  public final RadioButton rbAdd;

  public final RadioButton rbRiskIsMine;

  private InsuranceItemBinding(ConstraintLayout rootView,
      TextView bookingConfirmationInsuranceCaption,
      TextView bookingConfirmationInsuranceDescription,
      ConstraintLayout clInsurance, TextView insuranceDivider0,
      RadioButton rbAdd, RadioButton rbRiskIsMine) {
    this.rootView = rootView;
    this.bookingConfirmationInsuranceCaption = bookingConfirmationInsuranceCaption;
    this.bookingConfirmationInsuranceDescription = bookingConfirmationInsuranceDescription;
    this.clInsurance = clInsurance;
    this.insuranceDivider0 = insuranceDivider0;
    this.rbAdd = rbAdd;
    this.rbRiskIsMine = rbRiskIsMine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InsuranceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InsuranceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a non-null parent only contributes layout
    // params during inflation. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.insurance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InsuranceItemBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The snake_case resource IDs map to camelCase fields, for example
    // booking_confirmation_insurance_caption to bookingConfirmationInsuranceCaption. The message
    // reports the resource name, not the field name.
    missingId: {
      id = R.id.booking_confirmation_insurance_caption;
      TextView bookingConfirmationInsuranceCaption = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationInsuranceCaption == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_insurance_description;
      TextView bookingConfirmationInsuranceDescription = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationInsuranceDescription == null) {
        break missingId;
      }

      // No lookup or break here; the root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      ConstraintLayout clInsurance = (ConstraintLayout) rootView;

      id = R.id.insuranceDivider0;
      TextView insuranceDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDivider0 == null) {
        break missingId;
      }

      // The two radio buttons are resolved separately, so the holder exposes each one; the shown
      // code does not group them.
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

      // Reached only when all five child lookups succeed.
      return new InsuranceItemBinding((ConstraintLayout) rootView,
          bookingConfirmationInsuranceCaption, bookingConfirmationInsuranceDescription, clInsurance,
          insuranceDivider0, rbAdd, rbRiskIsMine);
    }
    // The break leaves id equal to the failing lookup's ID, which becomes a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
