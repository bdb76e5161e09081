/*
 * Produces ErrorsStorege instances for Dagger from a Context provider that create captures once
 * and that every get call queries again.
 */
package com.evvotia.common.model.data.storage.prefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ErrorsStorege_Factory implements Factory {
    private final Provider contextProvider;

    private ErrorsStorege_Factory(Provider injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static ErrorsStorege_Factory create(Provider injectionProvider) {
        return new ErrorsStorege_Factory(injectionProvider);
    }

    public static ErrorsStorege newInstance(Context context) {
        return new ErrorsStorege(context);
    }

    @Override
    public ErrorsStorege get() {
        // Each call constructs a new ErrorsStorege, and nothing here caches the result.
        return newInstance((Context) this.contextProvider.get());
    }
}
