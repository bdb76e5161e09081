package com.evvotia.common.model.data.storage.prefs;

import U5.c_2;
import U5.f_2;

import android.content.Context;

public final class AuthSuggestionStorage_Factory implements c_2 {
    private final f_2 contextProvider;

    private AuthSuggestionStorage_Factory(f_2 injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static AuthSuggestionStorage_Factory create(f_2 injectionProvider) {
        return new AuthSuggestionStorage_Factory(injectionProvider);
    }

    public static AuthSuggestionStorage newInstance(Context context) {
        return new AuthSuggestionStorage(context);
    }

    @Override
    public AuthSuggestionStorage get() {
        // Each call builds a new AuthSuggestionStorage. The context is fetched again on every call
        // rather than kept by this factory.
        return newInstance((Context) this.contextProvider.get());
    }
}
