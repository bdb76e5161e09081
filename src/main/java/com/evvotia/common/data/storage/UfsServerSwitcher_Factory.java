/*
 * Creates a new UfsServerSwitcher on every get, so each instance reloads its values from
 * preferences; the raw provider's value is cast to Context.
 */
package com.evvotia.common.data.storage;

import dagger.internal.Provider;

import android.content.Context;

public final class UfsServerSwitcher_Factory implements Provider {
    private final Provider contextProvider;

    private UfsServerSwitcher_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UfsServerSwitcher_Factory create(Provider contextProvider) {
        return new UfsServerSwitcher_Factory(contextProvider);
    }

    @Override
    public UfsServerSwitcher get() {
        return newInstance((Context) contextProvider.get());
    }

    public static UfsServerSwitcher newInstance(Context context) {
        return new UfsServerSwitcher(context);
    }
}
