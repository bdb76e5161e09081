/*
 * Serializable set of view-state fields: the current segment id, whether a new search is allowed,
 * flags for offline and web errors, and snackbar state. onRestore does nothing in this class.
 */
package com.evvotia.mticketing.view.mvp;

import com.evvotia.mticketing.view.mvp.base.SerializableStateModel;

public class BaseStateModel extends SerializableStateModel {
    public int currentSegmentId = 0;
    public boolean newSearchAllowed = true;
    public boolean showOfflineError = false;
    public boolean webError;
    private boolean isUseSnackBarInsteadDialog = true;
    public boolean isSnackBarShown = false;
    public boolean manualDismissSnack = false;

    public BaseStateModel() {
    }

    /**
     * The private field has no setter here and starts as true.
     */
    public Boolean isUseSnackBarInsteadDialog() {
        return isUseSnackBarInsteadDialog;
    }

    public void onRestore() {
    }
}
