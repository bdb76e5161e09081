/*
 * Routes clicks on a FilterViewHolder's flFilterContainer view to its filterClick method, and
 * detaches that listener on unbind.
 */
package com.evvotia.common.view.views.train_wagon_filters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class FilterViewHolder_ViewBinding implements Unbinder {
  private FilterViewHolder target;

  /**
   * Kept only so unbind can remove the listener, because the holder has no field for this view.
   */
  private View flFilterContainerView;

  public FilterViewHolder_ViewBinding(final FilterViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.flFilterContainer, "method 'filterClick'");
    flFilterContainerView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run, so rapid taps call filterClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.filterClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener captured the constructor's target, not this field, so removing the listener is
    // what stops further filterClick calls.
    flFilterContainerView.setOnClickListener(null);
    flFilterContainerView = null;
  }
}
