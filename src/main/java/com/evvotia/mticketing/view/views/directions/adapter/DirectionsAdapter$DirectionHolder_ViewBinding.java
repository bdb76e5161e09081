/*
 * Connects a DirectionsAdapter.DirectionHolder to its row views. The constructor finds the
 * container, name and distance views by id inside the source view and stores them in the holder's
 * fields, and unbind sets those fields back to null. Each lookup is required, so a layout lacking
 * one of the ids fails at bind time.
 */
package com.evvotia.mticketing.view.views.directions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class DirectionsAdapter$DirectionHolder_ViewBinding implements Unbinder {
  private DirectionsAdapter.DirectionHolder target;

  public DirectionsAdapter$DirectionHolder_ViewBinding(DirectionsAdapter.DirectionHolder target,
      View source) {
    this.target = target;

    target.directionsItemContainer = Utils.findRequiredView(source, R.id.direction_item_container, "field 'directionsItemContainer'");
    target.directionNameTextView = Utils.findRequiredViewAsType(source, R.id.direction_text, "field 'directionNameTextView'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    DirectionsAdapter.DirectionHolder target = this.target;
    // The target is dropped on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.directionsItemContainer = null;
    target.directionNameTextView = null;
    target.tvDistance = null;
  }
}
