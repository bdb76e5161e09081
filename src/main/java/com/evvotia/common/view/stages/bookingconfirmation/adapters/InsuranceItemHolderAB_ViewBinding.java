/*
 * Fills an insurance row holder's divider, caption, description and two radio buttons from its
 * item view, and sets them to null on unbind. Every lookup tolerates a missing id, so any of these
 * fields may be null whenever the row layout lacks that view, and code using them must check for
 * null. Unbind throws on a second call.
 */
package com.evvotia.common.view.stages.bookingconfirmation.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class InsuranceItemHolderAB_ViewBinding implements Unbinder {
  private InsuranceItemHolderAB target;

  public InsuranceItemHolderAB_ViewBinding(InsuranceItemHolderAB target, View source) {
    this.target = target;

    // Plain findViewById returns null for a missing id instead of throwing, and it checks no
    // class.
    target.insuranceDivider0 = source.findViewById(R.id.insuranceDivider0);
    // The optional lookup returns null if the view is absent, but it still throws if the view has
    // a different class.
    target.booking_confirmation_insurance_caption = Utils.findOptionalViewAsType(source, R.id.booking_confirmation_insurance_caption, "field 'booking_confirmation_insurance_caption'", TextView.class);
    target.booking_confirmation_insurance_description = Utils.findOptionalViewAsType(source, R.id.booking_confirmation_insurance_description, "field 'booking_confirmation_insurance_description'", TextView.class);
    target.rbRiskIsMine = Utils.findOptionalViewAsType(source, R.id.rbRiskIsMine, "field 'rbRiskIsMine'", RadioButton.class);
    target.rbAdd = Utils.findOptionalViewAsType(source, R.id.rbAdd, "field 'rbAdd'", RadioButton.class);
  }

  @Override
  public void unbind() {
    InsuranceItemHolderAB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeated unbind hits the check above.
    this.target = null;

    target.insuranceDivider0 = null;
    target.booking_confirmation_insurance_caption = null;
    target.booking_confirmation_insurance_description = null;
    target.rbRiskIsMine = null;
    target.rbAdd = null;
  }
}
