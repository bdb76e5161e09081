package com.evvotia.mticketing.di.module.common;

import com.google.gson.Gson;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.storage.DataStorage;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Supplies UserSearchParamsService from a DataStorage and a Gson instance, both pulled from
 * providers.
 */
public final class AppModule_ProvideUserSearchParamsServiceFactory implements c_2<UserSearchParamsService> {
    private final AppModule module;

    private final a_2<DataStorage> dataStorageProvider;

    private final a_2<Gson> gsonProvider;

    public AppModule_ProvideUserSearchParamsServiceFactory(AppModule module, a_2<DataStorage> dataStorageProvider, a_2<Gson> gsonProvider) {
        this.module = module;
        this.dataStorageProvider = dataStorageProvider;
        this.gsonProvider = gsonProvider;
    }

    public static AppModule_ProvideUserSearchParamsServiceFactory create(AppModule module, a_2<DataStorage> dataStorageProvider, a_2<Gson> gsonProvider) {
        return new AppModule_ProvideUserSearchParamsServiceFactory(module, dataStorageProvider, gsonProvider);
    }

    public static UserSearchParamsService provideUserSearchParamsService(AppModule instance, DataStorage dataStorage, Gson gson) {
        return e_2.e(instance.provideUserSearchParamsService(dataStorage, gson));
    }

    @Override
    public UserSearchParamsService get() {
        // DataStorage is fetched before Gson, matching the parameter order of
        // provideUserSearchParamsService.
        return provideUserSearchParamsService(module, dataStorageProvider.get(), gsonProvider.get());
    }
}
