/*
 * Binds the holder's rangeItemText field to the required TextView range_item_text inside the given
 * item view, and nulls that field again on unbind. Unbind works once: a second call finds the
 * target already cleared and throws IllegalStateException.
 */
package com.evvotia.mticketing.view.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class RangeDialog$RangeHolder_ViewBinding implements Unbinder {
  private RangeDialog.RangeHolder target;

  public RangeDialog$RangeHolder_ViewBinding(RangeDialog.RangeHolder target, View source) {
    this.target = target;

    target.rangeItemText = Utils.findRequiredViewAsType(source, R.id.range_item_text, "field 'rangeItemText'", TextView.class);
  }

  @Override
  public void unbind() {
    RangeDialog.RangeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field is nulled, so any later unbind fails fast instead of
    // touching the holder again.
    this.target = null;

    target.rangeItemText = null;
  }
}
