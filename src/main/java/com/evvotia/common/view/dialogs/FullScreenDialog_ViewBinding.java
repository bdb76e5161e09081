/*
 * Looks up the content FrameLayout of a FullScreenDialog by id and stores it in the dialog,
 * throwing if the id is absent or the view is of another type; unbind nulls that field and can
 * succeed only once.
 */
package com.evvotia.common.view.dialogs;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.common.R;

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
