package com.evvotia.common.model.data.storage.prefs;

import U5.c_2;
import U5.f_2;

import android.content.Context;

public final class ConfigStorage_Factory implements c_2 {
    private final f_2 contextProvider;

    private ConfigStorage_Factory(f_2 injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static ConfigStorage_Factory create(f_2 injectionProvider) {
        return new ConfigStorage_Factory(injectionProvider);
    }

    public static ConfigStorage newInstance(Context context) {
        return new ConfigStorage(context);
    }

    @Override
    public ConfigStorage get() {
        // The cast throws ClassCastException if the provider returns something other than a
        // Context. A null passes the cast and goes straight to the constructor.
        return newInstance((Context) this.contextProvider.get());
    }
}
