/*
 * Binds the clSnackbar CoordinatorLayout of an AuthorizationBottomSheetDialogFragment by id,
 * throwing if it is missing or of another type. unbind nulls that field and can succeed only once
 * per binding.
 */
package com.evvotia.common.view.pages.authorization.dialog;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.common.R;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clSnackbar = null;
  }
}
