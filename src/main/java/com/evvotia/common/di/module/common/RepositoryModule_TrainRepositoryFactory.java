/*
 * Supplies a TrainsRepository built by RepositoryModule.trainRepository from five collaborators:
 * the API service, station storage, the user search parameter service, the authorization
 * repository and the reauthorization service. create stores the module and one provider for each.
 * Every get() call resolves all five providers in field order and hands the values to the static
 * trainRepository method. That method calls the module and rejects a null result with a
 * NullPointerException. Nothing produced is kept, so each request goes back to the providers and
 * the module.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.trains.TrainsRepository;

public final class RepositoryModule_TrainRepositoryFactory implements Factory<TrainsRepository> {
    private final RepositoryModule module;
    private final Provider<ApiService> apiServiceProvider;
    /**
     * Like the other providers, StationStorage and UserSearchParamsService are resolved only when
     * get() runs, so a failure in their bindings appears at request time, not when the factory is
     * created.
     */
    private final Provider<StationStorage> stationStorageProvider;
    private final Provider<UserSearchParamsService> userSearchParamsServiceProvider;
    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;
    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    /**
     * Reachable only through create; it assigns each argument to the field of the same name
     * without validation.
     */
    private RepositoryModule_TrainRepositoryFactory(
            RepositoryModule module,
            Provider<ApiService> apiServiceProvider,
            Provider<StationStorage> stationStorageProvider,
            Provider<UserSearchParamsService> userSearchParamsServiceProvider,
            Provider<AuthorizationRepository> authorizationRepositoryProvider,
            Provider<ReauthorizationService> reauthorizationServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.stationStorageProvider = stationStorageProvider;
        this.userSearchParamsServiceProvider = userSearchParamsServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    }

    public static RepositoryModule_TrainRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<StationStorage> stationStorageProvider,
        Provider<UserSearchParamsService> userSearchParamsServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        return new RepositoryModule_TrainRepositoryFactory(module, apiServiceProvider, stationStorageProvider, userSearchParamsServiceProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
    }

    /**
     * Lets callers that already hold the five instances get the same null-checked repository that
     * get() returns.
     */
    public static TrainsRepository trainRepository(RepositoryModule instance, ApiService apiService, StationStorage stationStorage, UserSearchParamsService userSearchParamsService, AuthorizationRepository authorizationRepository, ReauthorizationService reauthorizationService) {
        return Preconditions.checkNotNull(instance.trainRepository(apiService, stationStorage, userSearchParamsService, authorizationRepository, reauthorizationService));
    }

    /**
     * One call here means five provider lookups, apiService through reauthorizationService in that
     * order, followed by one module call.
     */
    @Override
    public TrainsRepository get() {
        return trainRepository(module, apiServiceProvider.get(), stationStorageProvider.get(), userSearchParamsServiceProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
    }
}
