/*
 * Fills a DirectionsAdapter.HistoryItemHolder's name and distance fields with the TextViews found
 * by id in the row view, and unbind nulls them again. Unbinding twice throws because the first
 * call drops the target reference.
 */
package com.evvotia.mticketing.view.views.directions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class DirectionsAdapter$HistoryItemHolder_ViewBinding implements Unbinder {
  private DirectionsAdapter.HistoryItemHolder target;

  public DirectionsAdapter$HistoryItemHolder_ViewBinding(
      DirectionsAdapter.HistoryItemHolder target, View source) {
    this.target = target;

    // The name label is looked up under the id text, so the history row layout must use that id.
    target.name = Utils.findRequiredViewAsType(source, R.id.text, "field 'name'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    DirectionsAdapter.HistoryItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tvDistance = null;
  }
}
