/*
 * Looks up the TextView with id text in a row view and stores it in a
 * StringSpinnerAdapter.DropDownViewHolder; unbind sets that field to null and drops the holder, so
 * a second unbind throws IllegalStateException.
 */
package com.evvotia.mticketing.view.stages.passengers.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class StringSpinnerAdapter$DropDownViewHolder_ViewBinding implements Unbinder {
  private StringSpinnerAdapter.DropDownViewHolder target;

  public StringSpinnerAdapter$DropDownViewHolder_ViewBinding(
      StringSpinnerAdapter.DropDownViewHolder target, View view) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    StringSpinnerAdapter.DropDownViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
