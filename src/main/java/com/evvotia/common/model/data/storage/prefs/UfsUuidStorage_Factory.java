package com.evvotia.common.model.data.storage.prefs;

import U5.c_2;
import U5.f_2;

import android.content.Context;

public final class UfsUuidStorage_Factory implements c_2 {
    private final f_2 contextProvider;

    private UfsUuidStorage_Factory(f_2 injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static UfsUuidStorage_Factory create(f_2 injectionProvider) {
        return new UfsUuidStorage_Factory(injectionProvider);
    }

    public static UfsUuidStorage newInstance(Context context) {
        return new UfsUuidStorage(context);
    }

    @Override
    public UfsUuidStorage get() {
        // This factory keeps no instance, so every call returns a new UfsUuidStorage built from
        // the provider's current Context.
        return newInstance((Context) this.contextProvider.get());
    }
}
