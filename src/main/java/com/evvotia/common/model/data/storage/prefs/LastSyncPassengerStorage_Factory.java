/*
 * Builds LastSyncPassengerStorage for Dagger from a Context: create captures the provider, and get
 * resolves it and leaves construction to the static newInstance.
 */
package com.evvotia.common.model.data.storage.prefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class LastSyncPassengerStorage_Factory implements Factory {
    private final Provider contextProvider;

    private LastSyncPassengerStorage_Factory(Provider injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static LastSyncPassengerStorage_Factory create(Provider injectionProvider) {
        return new LastSyncPassengerStorage_Factory(injectionProvider);
    }

    public static LastSyncPassengerStorage newInstance(Context context) {
        return new LastSyncPassengerStorage(context);
    }

    @Override
    public LastSyncPassengerStorage get() {
        // If the provider returns null, get passes that null straight to the storage constructor,
        // because nothing here checks it.
        return newInstance((Context) this.contextProvider.get());
    }
}
