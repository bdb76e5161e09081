/*
 * Butter Knife binding that fills DropDownViewHolder.text with the row's TextView whose id is
 * text, and throws at once if that view is missing or has another type. unbind clears the field,
 * and a second call throws.
 */
package com.evvotia.mticketing.view.mvp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class BaseSpinnerAdapter$DropDownViewHolder_ViewBinding implements Unbinder {
  private BaseSpinnerAdapter.DropDownViewHolder target;

  public BaseSpinnerAdapter$DropDownViewHolder_ViewBinding(BaseSpinnerAdapter.DropDownViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSpinnerAdapter.DropDownViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
