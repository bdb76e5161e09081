/*
 * Sends a released back key to BaggageSheetFragment.onBackPressed, whose result decides whether
 * the key is consumed.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.dialog

import android.view.KeyEvent
import android.view.View

class BackKeyListener(
    private val fragment: BaggageSheetFragment
) : View.OnKeyListener{

    /**
     * The key-down event and null events return false, so only the release reaches the fragment.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                return fragment.onBackPressed()
            }
        }
        return false
    }
}
