/*
 * Provides UfsUuidStorage to Dagger and constructs one per get call from the Context that the
 * stored provider returns.
 */
package com.evvotia.common.model.data.storage.prefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class UfsUuidStorage_Factory implements Factory {
    private final Provider contextProvider;

    private UfsUuidStorage_Factory(Provider injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static UfsUuidStorage_Factory create(Provider injectionProvider) {
        return new UfsUuidStorage_Factory(injectionProvider);
    }

    /**
     * Takes the Context directly, so it can build the storage without any provider.
     */
    public static UfsUuidStorage newInstance(Context context) {
        return new UfsUuidStorage(context);
    }

    @Override
    public UfsUuidStorage get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
