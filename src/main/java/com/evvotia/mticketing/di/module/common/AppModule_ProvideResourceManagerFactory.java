/*
 * Supplies a ResourceManager by handing an Android Context, taken from a Provider at each get(),
 * to AppModule.provideResourceManager. The static method is the single path that calls the module
 * and null-checks its result, so get() and direct callers behave the same.
 */
package com.evvotia.mticketing.di.module.common;

import android.content.Context;

import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourceManagerFactory implements Factory<ResourceManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideResourceManagerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideResourceManagerFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideResourceManagerFactory(module, contextProvider);
    }

    public static ResourceManager provideResourceManager(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideResourceManager(context));
    }

    @Override
    public ResourceManager get() {
        // The Context is looked up again on every call, so whatever the provider returns at that
        // moment is used.
        return provideResourceManager(module, contextProvider.get());
    }
}
