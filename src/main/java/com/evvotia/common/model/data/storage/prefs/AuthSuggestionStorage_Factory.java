/*
 * Supplies AuthSuggestionStorage objects to Dagger: create wraps a Context provider, and each get
 * call pulls a Context from it and passes it to newInstance.
 */
package com.evvotia.common.model.data.storage.prefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class AuthSuggestionStorage_Factory implements Factory {
    private final Provider contextProvider;

    private AuthSuggestionStorage_Factory(Provider injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static AuthSuggestionStorage_Factory create(Provider injectionProvider) {
        return new AuthSuggestionStorage_Factory(injectionProvider);
    }

    public static AuthSuggestionStorage newInstance(Context context) {
        return new AuthSuggestionStorage(context);
    }

    @Override
    public AuthSuggestionStorage get() {
        // A new storage object is built on every call, and nothing here caches it.
        return newInstance((Context) this.contextProvider.get());
    }
}
