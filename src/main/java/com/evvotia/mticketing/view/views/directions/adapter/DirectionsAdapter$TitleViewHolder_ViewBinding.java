/*
 * Looks up the title TextView and the clear-button LinearLayout of a
 * DirectionsAdapter.TitleViewHolder by id in the row view and stores them in the holder. unbind
 * nulls both fields and refuses a second call. Each view is required and must have the stated
 * type.
 */
package com.evvotia.mticketing.view.views.directions.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class DirectionsAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private DirectionsAdapter.TitleViewHolder target;

  public DirectionsAdapter$TitleViewHolder_ViewBinding(DirectionsAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.message, "field 'title'", TextView.class);
    target.llClearBtn = Utils.findRequiredViewAsType(source, R.id.llClearBtn, "field 'llClearBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DirectionsAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llClearBtn = null;
  }
}
