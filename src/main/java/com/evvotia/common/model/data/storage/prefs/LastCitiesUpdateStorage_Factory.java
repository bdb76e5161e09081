package com.evvotia.common.model.data.storage.prefs;

import U5.c_2;
import U5.f_2;

import android.content.Context;

public final class LastCitiesUpdateStorage_Factory implements c_2 {
    private final f_2 contextProvider;

    private LastCitiesUpdateStorage_Factory(f_2 injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static LastCitiesUpdateStorage_Factory create(f_2 injectionProvider) {
        return new LastCitiesUpdateStorage_Factory(injectionProvider);
    }

    public static LastCitiesUpdateStorage newInstance(Context context) {
        return new LastCitiesUpdateStorage(context);
    }

    @Override
    public LastCitiesUpdateStorage get() {
        // Nothing is cached. Two get() calls give two distinct LastCitiesUpdateStorage objects,
        // each built from whatever Context the provider returns at that moment.
        return newInstance((Context) this.contextProvider.get());
    }
}
