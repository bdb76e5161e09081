/*
 * Connects a FilterViewHolder to its layout by finding the flFilterContainer view under source and
 * routing its clicks to filterClick; unbind later removes that listener and releases both
 * references.
 */
package com.evvotia.mticketing.view.views.train_wagon_filters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class FilterViewHolder_ViewBinding implements Unbinder {
  private FilterViewHolder target;

  private View filterContainerView;

  public FilterViewHolder_ViewBinding(final FilterViewHolder target, View source) {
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
    // A null target means unbind already ran, so a second call fails here rather than touching the
    // cleared view.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    filterContainerView.setOnClickListener(null);
    filterContainerView = null;
  }
}
