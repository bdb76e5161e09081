/*
 * Supplies a UfsInPreferencesDataStorage by calling AppModule.provideUfsParamsPrefStorage with a
 * Context pulled from a Provider at each get(). The static method performs the module call and the
 * null check, so a null storage throws instead of reaching the injection site.
 */
package com.evvotia.mticketing.di.module.common;

import android.content.Context;

import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUfsParamsPrefStorageFactory implements Factory<UfsInPreferencesDataStorage> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideUfsParamsPrefStorageFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideUfsParamsPrefStorageFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideUfsParamsPrefStorageFactory(module, contextProvider);
    }

    public static UfsInPreferencesDataStorage provideUfsParamsPrefStorage(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideUfsParamsPrefStorage(context));
    }

    @Override
    public UfsInPreferencesDataStorage get() {
        // Calling get() twice yields two module calls; this factory keeps no reference to a
        // storage it has returned.
        return provideUfsParamsPrefStorage(module, contextProvider.get());
    }
}
