/*
 * Carries screen state flags: the current segment id, whether a new search may start, and flags
 * for offline errors, web errors and snackbar display.
 */
package com.evvotia.common.mvp;

import com.evvotia.common.mvp.base.SerializableStateModel;

public class BaseStateModel extends SerializableStateModel {

    public int currentSegmentId = 0;
    public boolean newSearchAllowed = true;
    public boolean showOfflineError = false;
    private boolean isUseSnackBarInsteadDialog = true; // by default we show snackbar instead dialog
    public boolean isSnackBarShown = false;
    public boolean webError;
    public boolean manualDismissSnack = false;

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean isUseSnackBarInsteadDialog() {
        return isUseSnackBarInsteadDialog;
    }

    public void onRestore() {
    }
}
