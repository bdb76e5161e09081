/*
 * Builds a new ReauthorizationService each time get is called, using four stored providers. The
 * constructor, or the static create wrapper, keeps the providers. get asks each provider for a
 * value and passes the four values to newInstance, which calls the service constructor. Nothing is
 * cached here, so two get calls give two distinct services. Whether those services share
 * dependencies depends only on what the providers return.
 */
package com.evvotia.mticketing.model.interactor.common;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReauthorizationService_Factory implements Factory<ReauthorizationService> {
    /**
     * All four provider fields are final and set once in the constructor. A null provider is not
     * rejected there; it fails with a NullPointerException only when get calls it.
     */
    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

    /**
     * Despite its name, this field is a Provider of SchedulersProvider, so its get returns a
     * SchedulersProvider object rather than a scheduler.
     */
    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<UserLogOutService> userLogOutServiceProvider;

    public ReauthorizationService_Factory(Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<AdditionalDataRepository> additionalDataRepositoryProvider, Provider<SchedulersProvider> schedulersProvider, Provider<UserLogOutService> userLogOutServiceProvider) {
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.userLogOutServiceProvider = userLogOutServiceProvider;
    }

    public static ReauthorizationService_Factory create(Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<AdditionalDataRepository> additionalDataRepositoryProvider, Provider<SchedulersProvider> schedulersProvider, Provider<UserLogOutService> userLogOutServiceProvider) {
        return new ReauthorizationService_Factory(authorizationRepositoryProvider, additionalDataRepositoryProvider, schedulersProvider, userLogOutServiceProvider);
    }

    /**
     * Lets a caller that already holds the four dependencies build the service directly, skipping
     * the providers.
     */
    public static ReauthorizationService newInstance(AuthorizationRepository authorizationRepository, AdditionalDataRepository additionalDataRepository, SchedulersProvider schedulersProvider, UserLogOutService userLogOutService) {
        return new ReauthorizationService(authorizationRepository, additionalDataRepository, schedulersProvider, userLogOutService);
    }

    @Override
    public ReauthorizationService get() {
        // The providers are queried left to right in constructor-parameter order on every call.
        return newInstance(authorizationRepositoryProvider.get(), additionalDataRepositoryProvider.get(), schedulersProvider.get(), userLogOutServiceProvider.get());
    }
}
