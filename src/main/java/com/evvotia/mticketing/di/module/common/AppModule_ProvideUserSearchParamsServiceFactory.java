/*
 * Supplies a UserSearchParamsService that AppModule builds from a DataStorage and a Gson instance.
 * get() resolves the storage provider first and the Gson provider second, then hands both with the
 * module to the static provideUserSearchParamsService, which calls the module and throws if it
 * returns null.
 */
package com.evvotia.mticketing.di.module.common;

import com.google.gson.Gson;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.storage.DataStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserSearchParamsServiceFactory implements Factory<UserSearchParamsService> {
    private final AppModule module;

    private final Provider<DataStorage> dataStorageProvider;

    private final Provider<Gson> gsonProvider;

    public AppModule_ProvideUserSearchParamsServiceFactory(AppModule module, Provider<DataStorage> dataStorageProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.dataStorageProvider = dataStorageProvider;
        this.gsonProvider = gsonProvider;
    }

    public static AppModule_ProvideUserSearchParamsServiceFactory create(AppModule module, Provider<DataStorage> dataStorageProvider, Provider<Gson> gsonProvider) {
        return new AppModule_ProvideUserSearchParamsServiceFactory(module, dataStorageProvider, gsonProvider);
    }

    public static UserSearchParamsService provideUserSearchParamsService(AppModule instance, DataStorage dataStorage, Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserSearchParamsService(dataStorage, gson));
    }

    @Override
    public UserSearchParamsService get() {
        // Nothing is cached, so each call builds through the module again; reuse of the storage or
        // Gson depends on their own providers.
        return provideUserSearchParamsService(module, dataStorageProvider.get(), gsonProvider.get());
    }
}
