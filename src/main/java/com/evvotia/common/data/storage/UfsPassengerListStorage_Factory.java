/*
 * Builds a new UfsPassengerListStorage on every get call, casting the raw provider's value to
 * Context.
 */
package com.evvotia.common.data.storage;

import dagger.internal.Provider;

import android.content.Context;

public final class UfsPassengerListStorage_Factory implements Provider {
    private final Provider contextProvider;

    private UfsPassengerListStorage_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UfsPassengerListStorage_Factory create(Provider contextProvider) {
        return new UfsPassengerListStorage_Factory(contextProvider);
    }

    /**
     * Nothing is cached: each call runs the storage constructor, which reads the whole passengers
     * table.
     */
    @Override
    public UfsPassengerListStorage get() {
        return newInstance((Context) contextProvider.get());
    }

    public static UfsPassengerListStorage newInstance(Context context) {
        return new UfsPassengerListStorage(context);
    }
}
