package com.evvotia.common.data.services.api;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.IConfig;
import com.evvotia.common.model.common.ApiProvider;
import com.evvotia.common.model.common.ApiRequestHandler;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.utils.NetworkHelper;

/**
 * Creates an ApiService from seven held Provider objects. Each get() call builds a new ApiService; no
 * instance is ever cached here.
 */
public final class ApiService_Factory implements Factory {
    private final Provider apiProvider;

    private final Provider networkHelperProvider;

    private final Provider apiRequestHandlerProvider;

    private final Provider configProvider;

    private final Provider additionalDataRepositoryProvider;

    private final Provider lastAuthorizedStorageProvider;

    private final Provider uuidStorageProvider;

    /**
     * Private, so instances come only from create(). All seven parameters share the type Provider, so
     * the compiler cannot catch two swapped arguments. The order must match the casts in get().
     */
    private ApiService_Factory(
            Provider apiProvider,
            Provider networkHelperProvider,
            Provider apiRequestHandlerProvider,
            Provider configProvider,
            Provider additionalDataRepositoryProvider,
            Provider lastAuthorizedStorageProvider,
            Provider uuidStorageProvider) {

        this.apiProvider = apiProvider;

        this.networkHelperProvider = networkHelperProvider;
        this.apiRequestHandlerProvider = apiRequestHandlerProvider;
        this.configProvider = configProvider;
        this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
        this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
        this.uuidStorageProvider = uuidStorageProvider;
    }

    public static ApiService_Factory create(
            Provider apiProvider,
            Provider networkHelperProvider,
            Provider apiRequestHandlerProvider,
            Provider configProvider,
            Provider additionalDataRepositoryProvider,
            Provider lastAuthorizedStorageProvider,
            Provider uuidStorageProvider) {
        return new ApiService_Factory(apiProvider,
                                      networkHelperProvider,
                                      apiRequestHandlerProvider,
                                      configProvider,
                                      additionalDataRepositoryProvider,
                                      lastAuthorizedStorageProvider,
                                      uuidStorageProvider);
    }

    /**
     * Builds an ApiService from dependencies the caller has already resolved, without going
     * through the Provider objects. The argument order follows the ApiService constructor.
     */
    public static ApiService newInstance(
            ApiProvider apiProvider,
            NetworkHelper networkHelper,
            ApiRequestHandler apiRequestHandler,
            IConfig config,
            AdditionalDataRepository additionalDataRepository,
            LastAuthorizedStorage lastAuthorizedStorage,
            UfsUuidStorage ufsUuidStorage) {
        return new ApiService(apiProvider,
                              networkHelper,
                              apiRequestHandler,
                              config,
                              additionalDataRepository,
                              lastAuthorizedStorage,
                              ufsUuidStorage);
    }

    /**
     * Calls get() on every Provider on each call and casts each result. An Provider that yields the wrong
     * type fails here with ClassCastException.
     */
    @Override
    public ApiService get() {
        return newInstance((ApiProvider)apiProvider.get(),
                           (NetworkHelper)networkHelperProvider.get(),
                           (ApiRequestHandler)apiRequestHandlerProvider.get(),
                           (IConfig)configProvider.get(),
                           (AdditionalDataRepository)additionalDataRepositoryProvider.get(),
                           (LastAuthorizedStorage)lastAuthorizedStorageProvider.get(),
                           (UfsUuidStorage)uuidStorageProvider.get());
    }
}
