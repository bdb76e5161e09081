/*
 * Builds WagonsRepository instances for Dagger from four providers: the API service, user search
 * parameters, authorization and reauthorization. The providers are captured by the constructor or
 * by create. get() resolves them and passes the values through newInstance to the WagonsRepository
 * constructor. Because no instance is retained, each get() call returns a newly constructed
 * repository.
 */
package com.evvotia.mticketing.model.repository.wagons;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because Factory extends Provider, this object can be passed wherever a
 * Provider<WagonsRepository> is needed, which lets a dependent class resolve the repository
 * lazily.
 */
public final class WagonsRepository_Factory implements Factory<WagonsRepository> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<UserSearchParamsService> userSearchParamsServiceProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    public WagonsRepository_Factory(Provider<ApiService> apiServiceProvider,
                                    Provider<UserSearchParamsService> userSearchParamsServiceProvider,
                                    Provider<AuthorizationRepository> authorizationRepositoryProvider,
                                    Provider<ReauthorizationService> reauthorizationServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.userSearchParamsServiceProvider = userSearchParamsServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    }

    public static WagonsRepository_Factory create(Provider<ApiService> apiServiceProvider,
        Provider<UserSearchParamsService> userSearchParamsServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        return new WagonsRepository_Factory(apiServiceProvider, userSearchParamsServiceProvider,
            authorizationRepositoryProvider, reauthorizationServiceProvider);
    }

    /**
     * Constructs the repository from already resolved values in the constructor's exact order.
     * Code holding concrete dependencies can use it without providers, and get() also goes through
     * it.
     */
    public static WagonsRepository newInstance(ApiService apiService,
            UserSearchParamsService userSearchParamsService, AuthorizationRepository authorizationRepository,
            ReauthorizationService reauthorizationService) {
        return new WagonsRepository(apiService, userSearchParamsService, authorizationRepository,
            reauthorizationService);
    }

    @Override
    public WagonsRepository get() {
        // Arguments are evaluated left to right, so the API service provider is asked first and
        // the reauthorization provider last. If any provider throws, WagonsRepository is never
        // constructed.
        return newInstance(apiServiceProvider.get(), userSearchParamsServiceProvider.get(),
            authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
    }
}
