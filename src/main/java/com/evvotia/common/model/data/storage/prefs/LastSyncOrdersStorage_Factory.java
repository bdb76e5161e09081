/*
 * Turns a Context provider into LastSyncOrdersStorage instances for Dagger and builds a new object
 * on every get call, with no caching of its own.
 */
package com.evvotia.common.model.data.storage.prefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class LastSyncOrdersStorage_Factory implements Factory {
    private final Provider contextProvider;

    private LastSyncOrdersStorage_Factory(Provider injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static LastSyncOrdersStorage_Factory create(Provider injectionProvider) {
        return new LastSyncOrdersStorage_Factory(injectionProvider);
    }

    /**
     * Both get and outside callers build through this method, so it is the one place that calls
     * the storage constructor.
     */
    public static LastSyncOrdersStorage newInstance(Context context) {
        return new LastSyncOrdersStorage(context);
    }

    @Override
    public LastSyncOrdersStorage get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
