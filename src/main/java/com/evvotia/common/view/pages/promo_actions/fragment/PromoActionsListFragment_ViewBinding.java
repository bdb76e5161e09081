/*
 * Wires the fragment's get-promo-actions view to onGetPromoActionsClicked and undoes the wiring on
 * unbind. The constructor finds the view, keeps it in a field and sets a debouncing listener;
 * unbind removes the listener and throws if called twice.
 */
package com.evvotia.common.view.pages.promo_actions.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class PromoActionsListFragment_ViewBinding implements Unbinder {
  private PromoActionsListFragment target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View getPromoActionsButton;

  public PromoActionsListFragment_ViewBinding(final PromoActionsListFragment target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.get_promo_actions, "method 'onGetPromoActionsClicked'");
    getPromoActionsButton = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetPromoActionsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    getPromoActionsButton.setOnClickListener(null);
    getPromoActionsButton = null;
  }
}
