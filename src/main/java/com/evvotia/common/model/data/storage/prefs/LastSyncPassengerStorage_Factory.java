package com.evvotia.common.model.data.storage.prefs;

import U5.c_2;
import U5.f_2;

import android.content.Context;

public final class LastSyncPassengerStorage_Factory implements c_2 {
    private final f_2 contextProvider;

    private LastSyncPassengerStorage_Factory(f_2 injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static LastSyncPassengerStorage_Factory create(f_2 injectionProvider) {
        return new LastSyncPassengerStorage_Factory(injectionProvider);
    }

    public static LastSyncPassengerStorage newInstance(Context context) {
        return new LastSyncPassengerStorage(context);
    }

    @Override
    public LastSyncPassengerStorage get() {
        // The Context cast is checked only at runtime. A provider of the wrong type fails here
        // with ClassCastException, not when create() is called.
        return newInstance((Context) this.contextProvider.get());
    }
}
