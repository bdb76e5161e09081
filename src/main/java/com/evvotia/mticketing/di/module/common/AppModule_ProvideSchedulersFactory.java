package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.common.SchedulersProvider;

import fc.c_2;
import fc.e_2;

/**
 * Supplies SchedulersProvider with no input besides the module, so every get() calls
 * AppModule.provideSchedulers again.
 */
public final class AppModule_ProvideSchedulersFactory implements c_2<SchedulersProvider> {
    private final AppModule module;

    public AppModule_ProvideSchedulersFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideSchedulersFactory create(AppModule module) {
        return new AppModule_ProvideSchedulersFactory(module);
    }

    public static SchedulersProvider provideSchedulers(AppModule instance) {
        return e_2.e(instance.provideSchedulers());
    }

    @Override
    public SchedulersProvider get() {
        return provideSchedulers(module);
    }
}
