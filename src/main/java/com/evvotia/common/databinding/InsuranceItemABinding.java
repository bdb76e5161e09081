/*
 * Binds an insurance choice row: a ConstraintLayout root holding a caption, a description, a
 * divider text and two radio buttons. Both inflate overloads end in bind, which resolves the
 * children by ID in a fixed order. It stops at the first missing child with a NullPointerException
 * that names it. clInsurance is not looked up: it is the root itself, so it and getRoot return the
 * same object.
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

public final class InsuranceItemABinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingConfirmationInsuranceCaption;

  @NonNull
  public final TextView bookingConfirmationInsuranceDescription;

  /**
   * This is the same object as rootView; bind takes it from the root rather than finding it among
   * the children.
   */
  @NonNull
  public final ConstraintLayout clInsurance;

  /**
   * Typed as TextView, so the view under this ID must be a TextView or a subclass, or the cast in
   * bind fails.
   */
  @NonNull
  public final TextView insuranceDivider0;

  /**
   * rbAdd and rbRiskIsMine are held as separate fields, and this class sets no listener or checked
   * state on either.
   */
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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates insurance_item_a with parent only to give the root its layout params; attaching is
    // a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.insurance_item_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceItemABinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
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

      // No lookup is done here: the root is taken directly, so this step cannot fail and leaves id
      // unchanged for the error path.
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

      return new InsuranceItemABinding((ConstraintLayout) rootView,
          bookingConfirmationInsuranceCaption, bookingConfirmationInsuranceDescription, clInsurance,
          insuranceDivider0, rbAdd, rbRiskIsMine);
    }
    // Example: with caption, description and divider present but rbAdd absent, id is R.id.rbAdd at
    // the break, rbRiskIsMine is never checked, and the message names rbAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
