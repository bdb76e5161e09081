/*
 * View contract that supplies a context and id, and receives errors and SM state updates.
 */
package com.evvotia.common.mvp.base;

import android.content.Context;

public interface MvpView<SM extends MvpStateModel> {
    Context getContext();

    String getMvpId();

    void onError(Throwable throwable);

    void onStateChanged(SM stateParcelable);
}
