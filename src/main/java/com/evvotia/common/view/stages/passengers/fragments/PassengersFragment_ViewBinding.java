/*
 * Binds the buy-ticket button to the fragment's buyTicketClick through a debouncing click listener
 * and removes it on unbind. The button must exist in the layout, or construction throws; unbind
 * may be called only once.
 */
package com.evvotia.common.view.stages.passengers.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class PassengersFragment_ViewBinding implements Unbinder {
  private PassengersFragment target;

  /**
   * Kept so unbind can clear the listener, which holds the fragment through the anonymous class.
   */
  private View buyTicketButton;

  public PassengersFragment_ViewBinding(final PassengersFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBuyTicket, "method 'buyTicketClick'");
    buyTicketButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyTicketClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener breaks the path from the view back to the fragment.
    buyTicketButton.setOnClickListener(null);
    buyTicketButton = null;
  }
}
