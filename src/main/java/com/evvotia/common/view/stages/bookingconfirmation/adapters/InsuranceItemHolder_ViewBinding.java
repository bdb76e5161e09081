/*
 * Fills a checkbox variant of the insurance row: the divider, caption, description, info image and
 * enable checkbox are each looked up optionally in the item view, stored on the holder and cleared
 * by unbind. Any of these fields ends up null when the layout lacks its id; construction throws
 * only when a found view has the wrong class. The target reference marks whether the binding is
 * live, so unbind works once.
 */
package com.evvotia.common.view.stages.bookingconfirmation.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class InsuranceItemHolder_ViewBinding implements Unbinder {
  private InsuranceItemHolder target;

  public InsuranceItemHolder_ViewBinding(InsuranceItemHolder target, View source) {
    this.target = target;

    // No class check here, so any view type is accepted as the divider.
    target.insuranceDivider = source.findViewById(R.id.insuranceDivider);
    target.booking_confirmation_insurance_caption = Utils.findOptionalViewAsType(source, R.id.booking_confirmation_insurance_caption, "field 'booking_confirmation_insurance_caption'", TextView.class);
    target.booking_confirmation_insurance_description = Utils.findOptionalViewAsType(source, R.id.booking_confirmation_insurance_description, "field 'booking_confirmation_insurance_description'", TextView.class);
    // The info view must be an ImageView if it is present; otherwise construction throws.
    target.booking_confirmation_insurance_info = Utils.findOptionalViewAsType(source, R.id.booking_confirmation_insurance_info, "field 'booking_confirmation_insurance_info'", ImageView.class);
    target.cbEnableInsurance = Utils.findOptionalViewAsType(source, R.id.cbEnableInsurance, "field 'cbEnableInsurance'", CheckBox.class);
  }

  @Override
  public void unbind() {
    InsuranceItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insuranceDivider = null;
    target.booking_confirmation_insurance_caption = null;
    target.booking_confirmation_insurance_description = null;
    target.booking_confirmation_insurance_info = null;
    target.cbEnableInsurance = null;
  }
}
