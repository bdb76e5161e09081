/*
 * Connects a PassengersFragment's buy button to buyTicketClick through a debouncing listener that
 * drops rapid repeat taps, and unbind undoes the link.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class PassengersFragment_ViewBinding implements Unbinder {
  private PassengersFragment target;

  /**
   * Kept only so unbind can remove the listener, which captures the fragment.
   */
  private View buyTicketView;

  public PassengersFragment_ViewBinding(final PassengersFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBuyTicket, "method 'buyTicketClick'");
    buyTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyTicketClick();
      }
    });
  }

  @Override
  public void unbind() {
    PassengersFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    buyTicketView.setOnClickListener(null);
    buyTicketView = null;
  }
}
