/*
 * Butter Knife binding for SpinnerViewHolder. It looks up the content_text and upper_text
 * TextViews in the row and assigns them, and throws an exception naming the field if a view is
 * absent or has the wrong type. unbind clears both fields and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.evvotia.mticketing.view.mvp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class BaseSpinnerAdapter$SpinnerViewHolder_ViewBinding implements Unbinder {
  private BaseSpinnerAdapter.SpinnerViewHolder target;

  public BaseSpinnerAdapter$SpinnerViewHolder_ViewBinding(BaseSpinnerAdapter.SpinnerViewHolder target, View source) {
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.upperText = Utils.findRequiredViewAsType(source, R.id.upper_text, "field 'upperText'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSpinnerAdapter.SpinnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.upperText = null;
  }
}
