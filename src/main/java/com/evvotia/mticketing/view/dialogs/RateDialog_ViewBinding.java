/*
 * Binds RateDialog's content field to the LinearLayout with id content if the view holds one,
 * leaving it null otherwise. It nulls the field again on unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.evvotia.mticketing.view.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  public RateDialog_ViewBinding(RateDialog target, View source) {
    this.target = target;

    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
