/*
 * Binds an InsuranceItemHolder's divider, caption, description, info icon and checkbox fields to
 * views found under a root view, then releases them on unbind. Each field is optional: an id not
 * present in the layout leaves that field null. unbind drops the stored target before clearing the
 * fields, so it can succeed only once.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class InsuranceItemHolder_ViewBinding implements Unbinder {
  private InsuranceItemHolder target;

  public InsuranceItemHolder_ViewBinding(InsuranceItemHolder target, View source) {
    this.target = target;

    // An untyped lookup; the field receives whatever view has this id, or null.
    target.insuranceDivider = source.findViewById(R.id.insuranceDivider);
    target.booking_confirmation_insurance_caption = Utils.findOptionalViewAsType(source, R.id.booking_confirmation_insurance_caption, "field 'booking_confirmation_insurance_caption'", TextView.class);
    target.booking_confirmation_insurance_description = Utils.findOptionalViewAsType(source, R.id.booking_confirmation_insurance_description, "field 'booking_confirmation_insurance_description'", TextView.class);
    // A view with this id that is not an ImageView raises an exception naming this field, while an
    // absent id just yields null.
    target.booking_confirmation_insurance_info = Utils.findOptionalViewAsType(source, R.id.booking_confirmation_insurance_info, "field 'booking_confirmation_insurance_info'", ImageView.class);
    target.cbEnableInsurance = Utils.findOptionalViewAsType(source, R.id.cbEnableInsurance, "field 'cbEnableInsurance'", CheckBox.class);
  }

  @Override
  public void unbind() {
    InsuranceItemHolder target = this.target;
    // A repeated unbind is rejected, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insuranceDivider = null;
    target.booking_confirmation_insurance_caption = null;
    target.booking_confirmation_insurance_description = null;
    target.booking_confirmation_insurance_info = null;
    target.cbEnableInsurance = null;
  }
}
