/*
 * Binds a StringSpinnerAdapter.SpinnerViewHolder's two TextViews and its bottomLine from the row
 * view, and unbind nulls all three after dropping the holder, so the binding serves one holder
 * once.
 */
package com.evvotia.mticketing.view.stages.passengers.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class StringSpinnerAdapter$SpinnerViewHolder_ViewBinding implements Unbinder {
  private StringSpinnerAdapter.SpinnerViewHolder target;

  public StringSpinnerAdapter$SpinnerViewHolder_ViewBinding(
      StringSpinnerAdapter.SpinnerViewHolder target, View view) {
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(view, R.id.content_text, "field 'contentText'", TextView.class);
    target.upperText = Utils.findRequiredViewAsType(view, R.id.upper_text, "field 'upperText'", TextView.class);
    // bottomLine is fetched as a plain View with no type check, but it must still exist in the
    // layout or the lookup throws.
    target.bottomLine = Utils.findRequiredView(view, R.id.bottomLine, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    StringSpinnerAdapter.SpinnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.upperText = null;
    target.bottomLine = null;
  }
}
