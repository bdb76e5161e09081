/*
 * Passes a snackbar's dismissal on to an optional BaseActivity listener after the default callback
 * runs; onShown only calls the default.
 */
package com.evvotia.common.view.pages.authorization.dialog

import com.google.android.material.snackbar.Snackbar
import com.evvotia.common.mvp.BaseActivity

class SnackbarDismissCallback(
    private val dismissListener: BaseActivity.SnackBarDismissListener?
) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        dismissListener?.onDismiss()
    }

    override fun onShown(sb: Snackbar?) {
        super.onShown(sb)
    }
}
