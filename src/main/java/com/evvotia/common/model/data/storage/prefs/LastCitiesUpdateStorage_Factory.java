/*
 * Supplies LastCitiesUpdateStorage to Dagger: get asks the Context provider for a value, casts it,
 * and hands it to newInstance, which calls the storage constructor.
 */
package com.evvotia.common.model.data.storage.prefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class LastCitiesUpdateStorage_Factory implements Factory {
    /**
     * The factory holds a provider instead of a Context, so the Context is resolved anew at each
     * get call.
     */
    private final Provider contextProvider;

    private LastCitiesUpdateStorage_Factory(Provider injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static LastCitiesUpdateStorage_Factory create(Provider injectionProvider) {
        return new LastCitiesUpdateStorage_Factory(injectionProvider);
    }

    public static LastCitiesUpdateStorage newInstance(Context context) {
        return new LastCitiesUpdateStorage(context);
    }

    @Override
    public LastCitiesUpdateStorage get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
