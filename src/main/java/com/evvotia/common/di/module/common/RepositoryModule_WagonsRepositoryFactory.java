/*
 * Supplies a WagonsRepository from RepositoryModule.wagonsRepository, which takes an ApiService, a
 * UserSearchParamsService, an AuthorizationRepository and a ReauthorizationService. create
 * captures the module and one provider per dependency. Each get() resolves the four providers left
 * to right and passes the values to the static wagonsRepository method. That method returns the
 * module's result only if it is non-null and otherwise throws a NullPointerException.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.wagons.WagonsRepository;

public final class RepositoryModule_WagonsRepositoryFactory implements Factory<WagonsRepository> {
    private final RepositoryModule module;
    private final Provider<ApiService> apiServiceProvider;
    /**
     * The same dependency type as in the trains factory; here it is the second argument, directly
     * after the API service.
     */
    private final Provider<UserSearchParamsService> userSearchParamsServiceProvider;
    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;
    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    /**
     * Stores references only; a null provider surfaces later, when get() dereferences it.
     */
    private RepositoryModule_WagonsRepositoryFactory(
            RepositoryModule module,
            Provider<ApiService> apiServiceProvider,
            Provider<UserSearchParamsService> userSearchParamsServiceProvider,
            Provider<AuthorizationRepository> authorizationRepositoryProvider,
            Provider<ReauthorizationService> reauthorizationServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.userSearchParamsServiceProvider = userSearchParamsServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    }

    public static RepositoryModule_WagonsRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<UserSearchParamsService> userSearchParamsServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        return new RepositoryModule_WagonsRepositoryFactory(module, apiServiceProvider, userSearchParamsServiceProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
    }

    /**
     * Can be called directly with ready instances, which bypasses the providers but not the null
     * check.
     */
    public static WagonsRepository wagonsRepository(RepositoryModule instance, ApiService apiService, UserSearchParamsService userSearchParamsService, AuthorizationRepository authorizationRepository, ReauthorizationService reauthorizationService) {
        return Preconditions.checkNotNull(instance.wagonsRepository(apiService, userSearchParamsService, authorizationRepository, reauthorizationService));
    }

    /**
     * Calls the module again each time: four provider lookups, then one module call.
     */
    @Override
    public WagonsRepository get() {
        return wagonsRepository(module, apiServiceProvider.get(), userSearchParamsServiceProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
    }
}
