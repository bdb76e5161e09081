/*
 * Supplies a MealsRepository by taking an ApiService, an AuthorizationRepository and a
 * ReauthorizationService from their providers and handing them to
 * RepositoryModule.mealsRepository. create stores the module and the three providers. Each get
 * call resolves them again and goes through the static mealsRepository method, which rejects a
 * null result. That method also lets callers that already hold the three values bypass the
 * providers.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.meals.MealsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_MealsRepositoryFactory implements Factory<MealsRepository> {
    // Module that performs the construction on each get call.
    private final RepositoryModule module;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    // Stores references only, and create is its sole caller.
    private RepositoryModule_MealsRepositoryFactory(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    }

    public static RepositoryModule_MealsRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        return new RepositoryModule_MealsRepositoryFactory(module, apiServiceProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
    }

    public static MealsRepository mealsRepository(RepositoryModule module, ApiService apiService,
        AuthorizationRepository authorizationRepository,
        ReauthorizationService reauthorizationService) {
        // Throws NullPointerException when the module returns null, so the result is never null.
        return Preconditions.checkNotNull(module.mealsRepository(apiService, authorizationRepository, reauthorizationService));
    }

    // Resolves the three providers left to right on every call and builds a result through the
    // static method. Nothing is kept between calls.
    @Override
    public MealsRepository get() {
        return mealsRepository(
        module, apiServiceProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
    }
}
