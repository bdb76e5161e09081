package com.evvotia.common.data.services.api;

import U5.c_2;
import U5.f_2;

import com.evvotia.common.data.IConfig;
import com.evvotia.common.model.common.ApiProvider;
import com.evvotia.common.model.common.ApiRequestHandler;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.utils.NetworkHelper;

/**
 * Creates an ApiService from seven held f_2 objects. Each get() call builds a new ApiService; no
 * instance is ever cached here.
 */
public final class ApiService_Factory implements c_2 {
    private final f_2 apiProvider;

    private final f_2 networkHelperProvider;

    private final f_2 apiRequestHandlerProvider;

    private final f_2 configProvider;

    private final f_2 additionalDataRepositoryProvider;

    private final f_2 lastAuthorizedStorageProvider;

    private final f_2 uuidStorageProvider;

    /**
     * Private, so instances come only from create(). All seven parameters share the type f_2, so
     * the compiler cannot catch two swapped arguments. The order must match the casts in get().
     */
    private ApiService_Factory(
            f_2 apiProvider,
            f_2 networkHelperProvider,
            f_2 apiRequestHandlerProvider,
            f_2 configProvider,
            f_2 additionalDataRepositoryProvider,
            f_2 lastAuthorizedStorageProvider,
            f_2 uuidStorageProvider) {

        this.apiProvider = apiProvider;

        this.networkHelperProvider = networkHelperProvider;
        this.apiRequestHandlerProvider = apiRequestHandlerProvider;
        this.configProvider = configProvider;
        this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
        this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
        this.uuidStorageProvider = uuidStorageProvider;
    }

    public static ApiService_Factory create(
            f_2 apiProvider,
            f_2 networkHelperProvider,
            f_2 apiRequestHandlerProvider,
            f_2 configProvider,
            f_2 additionalDataRepositoryProvider,
            f_2 lastAuthorizedStorageProvider,
            f_2 uuidStorageProvider) {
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
     * through the f_2 objects. The argument order follows the ApiService constructor.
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
     * Calls get() on every f_2 on each call and casts each result. An f_2 that yields the wrong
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
