/*
 * Supplies a BaggageRepository by taking an ApiService, an AuthorizationRepository and a
 * ReauthorizationService from their providers and passing them to
 * RepositoryModule.baggageRepository. The only way to get an instance is create, which stores the
 * module and the three providers. Each later get call resolves the providers again and goes
 * through the static baggageRepository method, which turns a null result into an exception. That
 * static method also serves callers that already hold the three dependencies and have no
 * providers.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.baggage.BaggageRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_BaggageRepositoryFactory implements Factory<BaggageRepository> {
    // Module whose baggageRepository method does the real construction. Every get call on this
    // factory reuses it.
    private final RepositoryModule module;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    // Private, so create is the single way in. It only stores references and calls no provider, so
    // nothing is resolved until get runs.
    private RepositoryModule_BaggageRepositoryFactory(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    }

    public static BaggageRepository baggageRepository(RepositoryModule module, ApiService apiService,
        AuthorizationRepository authorizationRepository,
        ReauthorizationService reauthorizationService) {
        // checkNotNull throws NullPointerException when the module method returns null, so no
        // caller ever receives a null repository.
        return Preconditions.checkNotNull(module.baggageRepository(apiService, authorizationRepository, reauthorizationService));
    }

    public static RepositoryModule_BaggageRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        return new RepositoryModule_BaggageRepositoryFactory(module, apiServiceProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
    }

    // Each call asks all three providers again, left to right in argument order, and then calls
    // the module. This class keeps no result between calls.
    @Override
    public BaggageRepository get() {
        return baggageRepository(
        module, apiServiceProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
    }
}
