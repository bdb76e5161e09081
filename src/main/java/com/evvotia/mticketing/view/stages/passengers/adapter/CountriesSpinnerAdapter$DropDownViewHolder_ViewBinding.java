/*
 * Binds a CountriesSpinnerAdapter.DropDownViewHolder's text field to the TextView with id text
 * inside a row view, and unbind sets that field back to null; the binding keeps the holder only
 * until its first unbind call.
 */
package com.evvotia.mticketing.view.stages.passengers.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class CountriesSpinnerAdapter$DropDownViewHolder_ViewBinding implements Unbinder {
  private CountriesSpinnerAdapter.DropDownViewHolder target;

  public CountriesSpinnerAdapter$DropDownViewHolder_ViewBinding(
      CountriesSpinnerAdapter.DropDownViewHolder target, View view) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    CountriesSpinnerAdapter.DropDownViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
