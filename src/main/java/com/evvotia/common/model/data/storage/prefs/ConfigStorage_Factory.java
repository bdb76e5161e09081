/*
 * Hands Dagger a ConfigStorage built from a Context, and create is the only way to get the factory
 * because the constructor is private.
 */
package com.evvotia.common.model.data.storage.prefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ConfigStorage_Factory implements Factory {
    private final Provider contextProvider;

    private ConfigStorage_Factory(Provider injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static ConfigStorage_Factory create(Provider injectionProvider) {
        return new ConfigStorage_Factory(injectionProvider);
    }

    public static ConfigStorage newInstance(Context context) {
        return new ConfigStorage(context);
    }

    @Override
    public ConfigStorage get() {
        // The provider is untyped, so the cast to Context throws ClassCastException if it yields
        // anything else.
        return newInstance((Context) this.contextProvider.get());
    }
}
