/*
 * Binds an InsuranceItemHolderAB's view fields to children of a given root view and clears them
 * again. The constructor looks up each id in source and assigns the result. unbind nulls the same
 * fields so the holder stops referencing the views. It may run only once per binding.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class InsuranceItemHolderAB_ViewBinding implements Unbinder {
  private InsuranceItemHolderAB target;

  public InsuranceItemHolderAB_ViewBinding(InsuranceItemHolderAB target, View source) {
    this.target = target;

    // Plain findViewById applies no type check and leaves the field null if the id is absent.
    target.insuranceDivider0 = source.findViewById(R.id.insuranceDivider0);
    // Optional lookup: a missing id gives null, but a view of the wrong type throws, and the
    // message names this field.
    target.booking_confirmation_insurance_caption = Utils.findOptionalViewAsType(source, R.id.booking_confirmation_insurance_caption, "field 'booking_confirmation_insurance_caption'", TextView.class);
    target.booking_confirmation_insurance_description = Utils.findOptionalViewAsType(source, R.id.booking_confirmation_insurance_description, "field 'booking_confirmation_insurance_description'", TextView.class);
    target.rbRiskIsMine = Utils.findOptionalViewAsType(source, R.id.rbRiskIsMine, "field 'rbRiskIsMine'", RadioButton.class);
    target.rbAdd = Utils.findOptionalViewAsType(source, R.id.rbAdd, "field 'rbAdd'", RadioButton.class);
  }

  @Override
  public void unbind() {
    InsuranceItemHolderAB target = this.target;
    // The target is cleared after the first unbind, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insuranceDivider0 = null;
    target.booking_confirmation_insurance_caption = null;
    target.booking_confirmation_insurance_description = null;
    target.rbRiskIsMine = null;
    target.rbAdd = null;
  }
}
