package com.evvotia.mticketing.di.module.common;

import android.content.Context;

import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Supplies UfsInPreferencesDataStorage through AppModule.provideUfsParamsPrefStorage. The method
 * name and the produced type differ, so trace this binding by either name.
 */
public final class AppModule_ProvideUfsParamsPrefStorageFactory implements c_2<UfsInPreferencesDataStorage> {
    private final AppModule module;

    private final a_2<Context> contextProvider;

    public AppModule_ProvideUfsParamsPrefStorageFactory(AppModule module, a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideUfsParamsPrefStorageFactory create(AppModule module, a_2<Context> contextProvider) {
        return new AppModule_ProvideUfsParamsPrefStorageFactory(module, contextProvider);
    }

    /**
     * The Context argument is passed to the module method unchanged.
     */
    public static UfsInPreferencesDataStorage provideUfsParamsPrefStorage(AppModule instance, Context context) {
        return e_2.e(instance.provideUfsParamsPrefStorage(context));
    }

    @Override
    public UfsInPreferencesDataStorage get() {
        return provideUfsParamsPrefStorage(module, contextProvider.get());
    }
}
