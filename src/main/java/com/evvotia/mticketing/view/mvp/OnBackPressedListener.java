/*
 * Callback for a back-button press, with no arguments or result.
 */
package com.evvotia.mticketing.view.mvp;

public interface OnBackPressedListener {
    void onBackPressed();
}
