/*
 * Builds TrainsRepository instances for Dagger from five providers: the API service, station
 * storage, user search parameters, authorization and reauthorization. create or the constructor
 * stores the providers. get() then resolves them in constructor order and passes the results
 * through newInstance to the TrainsRepository constructor. No repository is kept between calls, so
 * each get() returns a newly built one.
 */
package com.evvotia.mticketing.model.repository.trains;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, and therefore Provider, so it can be injected wherever a
 * Provider<TrainsRepository> is required.
 */
public final class TrainsRepository_Factory implements Factory<TrainsRepository> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<StationStorage> stationStorageProvider;

    private final Provider<UserSearchParamsService> userSearchParamsServiceProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    /**
     * The constructor only stores the providers and resolves none of them, so building the factory
     * never triggers construction of a dependency.
     */
    public TrainsRepository_Factory(Provider<ApiService> apiServiceProvider,
                                    Provider<StationStorage> stationStorageProvider,
                                    Provider<UserSearchParamsService> userSearchParamsServiceProvider,
                                    Provider<AuthorizationRepository> authorizationRepositoryProvider,
                                    Provider<ReauthorizationService> reauthorizationServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.stationStorageProvider = stationStorageProvider;
        this.userSearchParamsServiceProvider = userSearchParamsServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    }

    public static TrainsRepository_Factory create(Provider<ApiService> apiServiceProvider,
        Provider<StationStorage> stationStorageProvider, Provider<UserSearchParamsService> userSearchParamsServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        return new TrainsRepository_Factory(apiServiceProvider, stationStorageProvider,
            userSearchParamsServiceProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
    }

    /**
     * Takes resolved dependencies in the same order as the TrainsRepository constructor. Code that
     * already holds them can call it directly, and get() delegates here after resolving the
     * providers.
     */
    public static TrainsRepository newInstance(ApiService apiService, StationStorage stationStorage,
            UserSearchParamsService userSearchParamsService, AuthorizationRepository authorizationRepository,
            ReauthorizationService reauthorizationService) {
        return new TrainsRepository(apiService, stationStorage, userSearchParamsService, authorizationRepository,
            reauthorizationService);
    }

    @Override
    public TrainsRepository get() {
        // Resolves the providers left to right, starting with the API service. An exception from
        // any provider propagates out of get() before any TrainsRepository exists.
        return newInstance(apiServiceProvider.get(), stationStorageProvider.get(),
            userSearchParamsServiceProvider.get(), authorizationRepositoryProvider.get(),
            reauthorizationServiceProvider.get());
    }
}
