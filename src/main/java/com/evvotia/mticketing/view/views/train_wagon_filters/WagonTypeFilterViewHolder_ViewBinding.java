/*
 * Binds a WagonTypeFilterViewHolder to its layout: the flFilterContainer view found under source
 * gets a debounced click listener that calls filterClick, and unbind undoes this once.
 */
package com.evvotia.mticketing.view.views.train_wagon_filters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class WagonTypeFilterViewHolder_ViewBinding implements Unbinder {
  private WagonTypeFilterViewHolder target;

  private View filterContainerView;

  public WagonTypeFilterViewHolder_ViewBinding(final WagonTypeFilterViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.flFilterContainer, "method 'filterClick'");
    filterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops later clicks on the container from calling into a holder whose
    // binding was released.
    filterContainerView.setOnClickListener(null);
    filterContainerView = null;
  }
}
