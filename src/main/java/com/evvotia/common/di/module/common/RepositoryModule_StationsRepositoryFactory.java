/*
 * Supplies a StationsRepository by fetching an ApiService, an AuthorizationRepository and a
 * ReauthorizationService from their providers and passing them to
 * RepositoryModule.stationsRepository. Construction only stores the module and providers. The work
 * happens in get(), which resolves the three providers on each call and runs the result through a
 * non-null check. The static stationsRepository method carries the module call itself, so it can
 * also be used with instances already in hand.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.stations.StationsRepository;

public final class RepositoryModule_StationsRepositoryFactory implements Factory<StationsRepository> {
    private final RepositoryModule module;
    private final Provider<ApiService> apiServiceProvider;
    /**
     * Declared before the reauthorization provider; this order is kept through the constructor,
     * create, the static method and get, and it is the order in which the module method receives
     * its arguments.
     */
    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;
    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    private RepositoryModule_StationsRepositoryFactory(
            RepositoryModule module,
            Provider<ApiService> apiServiceProvider,
            Provider<AuthorizationRepository> authorizationRepositoryProvider,
            Provider<ReauthorizationService> reauthorizationServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    }

    public static RepositoryModule_StationsRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        return new RepositoryModule_StationsRepositoryFactory(module, apiServiceProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
    }

    public static StationsRepository stationsRepository(RepositoryModule instance, ApiService apiService, AuthorizationRepository authorizationRepository, ReauthorizationService reauthorizationService) {
        // Forwards apiService, authorizationRepository and reauthorizationService in that order; a
        // null result from the module becomes a NullPointerException from checkNotNull.
        return Preconditions.checkNotNull(instance.stationsRepository(apiService, authorizationRepository, reauthorizationService));
    }

    /**
     * Makes three provider calls, left to right, then one module call, on every request.
     */
    @Override
    public StationsRepository get() {
        return stationsRepository(module, apiServiceProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
    }
}
