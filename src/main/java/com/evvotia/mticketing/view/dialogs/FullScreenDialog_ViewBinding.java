/*
 * Binds FullScreenDialog's contentContainer to the FrameLayout with id content and fails if it is
 * missing or of another type; unbind clears it and throws if called twice.
 */
package com.evvotia.mticketing.view.dialogs;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class FullScreenDialog_ViewBinding implements Unbinder {
  private FullScreenDialog target;

  public FullScreenDialog_ViewBinding(FullScreenDialog target, View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FullScreenDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
  }
}
