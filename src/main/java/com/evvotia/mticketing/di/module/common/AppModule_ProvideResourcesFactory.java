/*
 * Supplies Android Resources through AppModule.provideResources, using a Context drawn from a
 * Provider each time get() runs.
 */
package com.evvotia.mticketing.di.module.common;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideResourcesFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideResourcesFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideResourcesFactory(module, contextProvider);
    }

    public static Resources provideResources(AppModule instance, Context context) {
        // A null Resources from the module makes checkNotNullFromProvides throw, so injection
        // sites never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
    }

    @Override
    public Resources get() {
        // No caching: each get() fetches the Context and calls the module again.
        return provideResources(module, contextProvider.get());
    }
}
