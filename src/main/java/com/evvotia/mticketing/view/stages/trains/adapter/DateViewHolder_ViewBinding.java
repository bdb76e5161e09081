/*
 * Connects the clDay view of a DateViewHolder so clicks reach its routeClick method, and removes
 * that connection again on unbind.
 */
package com.evvotia.mticketing.view.stages.trains.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class DateViewHolder_ViewBinding implements Unbinder {
  private DateViewHolder target;

  private View dayView;

  public DateViewHolder_ViewBinding(DateViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.clDay, "method 'routeClick'");
    dayView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one rapid tap does
    // not trigger routeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.routeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    dayView.setOnClickListener(null);
    dayView = null;
  }
}
