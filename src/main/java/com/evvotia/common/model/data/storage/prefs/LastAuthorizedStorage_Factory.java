/*
 * Creates LastAuthorizedStorage objects for Dagger and resolves their Context dependency from the
 * provider in the final field only when get is called.
 */
package com.evvotia.common.model.data.storage.prefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class LastAuthorizedStorage_Factory implements Factory {
    private final Provider contextProvider;

    /**
     * Private, so instances come only from create, which fixes the provider for the factory's
     * lifetime.
     */
    private LastAuthorizedStorage_Factory(Provider injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static LastAuthorizedStorage_Factory create(Provider injectionProvider) {
        return new LastAuthorizedStorage_Factory(injectionProvider);
    }

    public static LastAuthorizedStorage newInstance(Context context) {
        return new LastAuthorizedStorage(context);
    }

    @Override
    public LastAuthorizedStorage get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
