package com.evvotia.mticketing.model.interactor.payment;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;

import fc.c_2;

import nc.a_2;

/**
 * Builds a PaymentInteractorImpl. It stores holders rather than their values, so dependencies are
 * fetched anew on every get().
 */
public final class PaymentInteractorImpl_Factory implements c_2<PaymentInteractorImpl> {
    private final a_2<AdditionalDataRepository> additionalDataRepositoryProvider;

    private final a_2<AuthorizationRepository> authorizationRepositoryProvider;

    private final a_2<ReauthorizationService> reauthorizationServiceProvider;

    private final a_2<ApiService> apiServiceProvider;

    public PaymentInteractorImpl_Factory(a_2<AdditionalDataRepository> additionalDataRepositoryProvider, a_2<AuthorizationRepository> authorizationRepositoryProvider, a_2<ReauthorizationService> reauthorizationServiceProvider, a_2<ApiService> apiServiceProvider) {
        this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static PaymentInteractorImpl_Factory create(a_2<AdditionalDataRepository> additionalDataRepositoryProvider, a_2<AuthorizationRepository> authorizationRepositoryProvider, a_2<ReauthorizationService> reauthorizationServiceProvider, a_2<ApiService> apiServiceProvider) {
        return new PaymentInteractorImpl_Factory(additionalDataRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider, apiServiceProvider);
    }

    /**
     * Does no null checks of its own. Arguments go to the constructor by position, in the same
     * order as the fields.
     */
    public static PaymentInteractorImpl newInstance(AdditionalDataRepository additionalDataRepository, AuthorizationRepository authorizationRepository, ReauthorizationService reauthorizationService, ApiService apiService) {
        return new PaymentInteractorImpl(additionalDataRepository, authorizationRepository, reauthorizationService, apiService);
    }

    @Override
    public PaymentInteractorImpl get() {
        // Holders are asked left to right, and a throw from one skips the rest and creates no
        // interactor. Each successful call returns a new object.
        return newInstance(additionalDataRepositoryProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get(), apiServiceProvider.get());
    }
}
