/*
 * Sends taps on the flFilterContainer view of a WagonTypeFilterViewHolder to that holder's
 * filterClick, and removes the handler when unbound.
 */
package com.evvotia.common.view.views.train_wagon_filters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class WagonTypeFilterViewHolder_ViewBinding implements Unbinder {
  private WagonTypeFilterViewHolder target;

  /**
   * This is the only bound view, and no holder field receives it, so unbind reaches it through
   * this reference.
   */
  private View flFilterContainerView;

  public WagonTypeFilterViewHolder_ViewBinding(final WagonTypeFilterViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The quoted method name appears in the exception thrown if flFilterContainer is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.flFilterContainer, "method 'filterClick'");
    flFilterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the final constructor parameter, which stays set even after unbind clears the
        // field.
        target.filterClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field directly, so a second unbind finds it null and throws before touching the
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    flFilterContainerView.setOnClickListener(null);
    flFilterContainerView = null;
  }
}
