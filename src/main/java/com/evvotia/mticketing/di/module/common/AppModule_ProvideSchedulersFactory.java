/*
 * Supplies the SchedulersProvider from AppModule.provideSchedulers, which takes no dependencies,
 * so the factory holds only the module.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.common.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSchedulersFactory implements Factory<SchedulersProvider> {
    private final AppModule module;

    public AppModule_ProvideSchedulersFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideSchedulersFactory create(AppModule module) {
        return new AppModule_ProvideSchedulersFactory(module);
    }

    public static SchedulersProvider provideSchedulers(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSchedulers());
    }

    @Override
    public SchedulersProvider get() {
        // Each call invokes the module method anew; a null result throws in
        // checkNotNullFromProvides.
        return provideSchedulers(module);
    }
}
