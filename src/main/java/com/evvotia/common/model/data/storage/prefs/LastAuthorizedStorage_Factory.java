package com.evvotia.common.model.data.storage.prefs;

import U5.c_2;
import U5.f_2;

import android.content.Context;

public final class LastAuthorizedStorage_Factory implements c_2 {
    private final f_2 contextProvider;

    /**
     * Private, so instances come only from create(), which just passes the provider along
     * unchanged.
     */
    private LastAuthorizedStorage_Factory(f_2 injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static LastAuthorizedStorage_Factory create(f_2 injectionProvider) {
        return new LastAuthorizedStorage_Factory(injectionProvider);
    }

    public static LastAuthorizedStorage newInstance(Context context) {
        return new LastAuthorizedStorage(context);
    }

    @Override
    public LastAuthorizedStorage get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
