/*
 * Callback with a single method for reacting to a back press.
 */
package com.evvotia.common.mvp;

public interface OnBackPressedListener {

    public void onBackPressed();
}
