/*
 * Connects the view with id get_promo_actions in a PromoActionsListFragment's layout to its
 * onGetPromoActionsClicked method, and removes that link on unbind.
 */
package com.evvotia.mticketing.view.pages.promo_actions.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class PromoActionsListFragment_ViewBinding implements Unbinder {
  private PromoActionsListFragment target;

  /**
   * Keeps the bound view so that unbind can detach its listener.
   */
  private View view7f0a02ae;

  @UiThread
  public PromoActionsListFragment_ViewBinding(final PromoActionsListFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the layout lacks this id; the string names the bound method for that error message.
    view = Utils.findRequiredView(source, R.id.get_promo_actions, "method 'onGetPromoActionsClicked'");
    view7f0a02ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetPromoActionsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a02ae.setOnClickListener(null);
    view7f0a02ae = null;
  }
}
