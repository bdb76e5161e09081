/*
 * Produces PaymentInteractorImpl objects from four injected providers. The constructor, or create,
 * records the providers. get resolves each one and hands the results to newInstance, which invokes
 * the interactor constructor. The factory stores no interactor, so every get returns a newly built
 * one.
 */
package com.evvotia.mticketing.model.interactor.payment;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInteractorImpl_Factory implements Factory<PaymentInteractorImpl> {
    /**
     * Provider fields are final and set only in the constructor. A null provider passes
     * construction and fails with a NullPointerException at the first get.
     */
    private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    private final Provider<ApiService> apiServiceProvider;

    public PaymentInteractorImpl_Factory(Provider<AdditionalDataRepository> additionalDataRepositoryProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<ReauthorizationService> reauthorizationServiceProvider, Provider<ApiService> apiServiceProvider) {
        this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static PaymentInteractorImpl_Factory create(Provider<AdditionalDataRepository> additionalDataRepositoryProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<ReauthorizationService> reauthorizationServiceProvider, Provider<ApiService> apiServiceProvider) {
        return new PaymentInteractorImpl_Factory(additionalDataRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider, apiServiceProvider);
    }

    /**
     * Builds the interactor straight from concrete dependencies, skipping the providers. It takes
     * the same four arguments in constructor order.
     */
    public static PaymentInteractorImpl newInstance(AdditionalDataRepository additionalDataRepository, AuthorizationRepository authorizationRepository, ReauthorizationService reauthorizationService, ApiService apiService) {
        return new PaymentInteractorImpl(additionalDataRepository, authorizationRepository, reauthorizationService, apiService);
    }

    @Override
    public PaymentInteractorImpl get() {
        // Queries the additional-data, authorization, reauthorization and API providers in that
        // order on every call.
        return newInstance(additionalDataRepositoryProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get(), apiServiceProvider.get());
    }
}
