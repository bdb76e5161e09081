/*
 * Uses ButterKnife to attach the CoordinatorLayout with id clSnackbar from the given source view
 * to an AuthorizationBottomSheetDialogFragment, and to clear it again. The constructor fails if
 * that view is missing or is not a CoordinatorLayout.
 */
package com.evvotia.mticketing.view.pages.authorization.dialog;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class AuthorizationBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private AuthorizationBottomSheetDialogFragment target;

  public AuthorizationBottomSheetDialogFragment_ViewBinding(
      AuthorizationBottomSheetDialogFragment target, View source) {
    this.target = target;

    target.clSnackbar = Utils.findRequiredViewAsType(source, R.id.clSnackbar, "field 'clSnackbar'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    AuthorizationBottomSheetDialogFragment target = this.target;
    // The first unbind clears target, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clSnackbar = null;
  }
}
