/*
 * Supplies a LuckyRepository by taking an ApiService, an AuthorizationRepository and a
 * ReauthorizationService from their providers and passing them to
 * RepositoryModule.luckyRepository. create stores the module and the three providers. Each get
 * call resolves them again and goes through the static luckyRepository method, which rejects a
 * null result. The static method can also be used directly when the three values are already at
 * hand.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.lucky.LuckyRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_LuckyRepositoryFactory implements Factory<LuckyRepository> {
    // Module used by every get call to construct the repository.
    private final RepositoryModule module;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    // Private, leaving create as the only way to build this factory. It resolves nothing.
    private RepositoryModule_LuckyRepositoryFactory(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    }

    public static RepositoryModule_LuckyRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        return new RepositoryModule_LuckyRepositoryFactory(module, apiServiceProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
    }

    public static LuckyRepository luckyRepository(RepositoryModule module, ApiService apiService,
        AuthorizationRepository authorizationRepository,
        ReauthorizationService reauthorizationService) {
        // checkNotNull throws NullPointerException if the module method returns null, so callers
        // never get a null repository.
        return Preconditions.checkNotNull(module.luckyRepository(apiService, authorizationRepository, reauthorizationService));
    }

    // Every call resolves the API, authorization and reauthorization providers in that order. This
    // class does not cache the resulting repository.
    @Override
    public LuckyRepository get() {
        return luckyRepository(
        module, apiServiceProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
    }
}
