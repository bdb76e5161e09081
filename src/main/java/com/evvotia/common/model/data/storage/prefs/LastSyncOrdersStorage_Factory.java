package com.evvotia.common.model.data.storage.prefs;

import U5.c_2;
import U5.f_2;

import android.content.Context;

public final class LastSyncOrdersStorage_Factory implements c_2 {
    private final f_2 contextProvider;

    private LastSyncOrdersStorage_Factory(f_2 injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static LastSyncOrdersStorage_Factory create(f_2 injectionProvider) {
        return new LastSyncOrdersStorage_Factory(injectionProvider);
    }

    public static LastSyncOrdersStorage newInstance(Context context) {
        return new LastSyncOrdersStorage(context);
    }

    @Override
    public LastSyncOrdersStorage get() {
        // If the provider yields null, the cast succeeds and null reaches the
        // LastSyncOrdersStorage constructor. This factory does no check of its own.
        return newInstance((Context) this.contextProvider.get());
    }
}
