/*
 * Relays snackbar dismissal to an optional listener supplied by a BaseActivity; showing adds
 * nothing beyond the base callback.
 */
package com.evvotia.mticketing.view.pages.authorization.dialog

import com.google.android.material.snackbar.Snackbar
import com.evvotia.mticketing.view.mvp.BaseActivity

class AuthorizationSnackbarCallback(private val dismissListener: BaseActivity.SnackBarDismissListener?) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        super.onDismissed(transientBottomBar, event)
        // With a null listener, dismissal runs only the base callback.
        dismissListener?.let {
            it.onDismiss()
        }
    }

    override fun onShown(sb: Snackbar) {
        super.onShown(sb)
    }
}
