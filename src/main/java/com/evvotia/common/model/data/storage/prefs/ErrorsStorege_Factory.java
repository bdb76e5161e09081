package com.evvotia.common.model.data.storage.prefs;

import U5.c_2;
import U5.f_2;

import android.content.Context;

public final class ErrorsStorege_Factory implements c_2 {
    private final f_2 contextProvider;

    private ErrorsStorege_Factory(f_2 injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    /**
     * The provider is only stored here. Nothing is fetched from it until get() is called.
     */
    public static ErrorsStorege_Factory create(f_2 injectionProvider) {
        return new ErrorsStorege_Factory(injectionProvider);
    }

    public static ErrorsStorege newInstance(Context context) {
        return new ErrorsStorege(context);
    }

    @Override
    public ErrorsStorege get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
