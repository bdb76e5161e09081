/*
 * Binds a date row's clDay view so that clicks call routeClick on the holder, and unbind detaches
 * that listener. The constructor must run before unbind, and unbind may run only once.
 */
package com.evvotia.common.view.stages.trains.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class DateViewHolder_ViewBinding implements Unbinder {
  private DateViewHolder target;

  private View clDayView;

  public DateViewHolder_ViewBinding(final DateViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without clDay fails here at bind time rather than on a
    // later click.
    view = Utils.findRequiredView(source, R.id.clDay, "method 'routeClick'");
    clDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.routeClick();
      }
    });
  }

  @Override
  public void unbind() {
    DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    clDayView.setOnClickListener(null);
    clDayView = null;
  }
}
