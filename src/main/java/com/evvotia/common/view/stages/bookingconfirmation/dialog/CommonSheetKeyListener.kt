/*
 * Routes the back key to the sheet fragment on key release only; every other key and action
 * returns false, so the view handles it.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import android.view.KeyEvent
import android.view.View

class CommonSheetKeyListener(private val fragment: BaggageSheetFragment) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean =
            if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // The fragment's onBackPressed result becomes the consumed flag.
                fragment.onBackPressed()
            } else {
                false
            }
}
