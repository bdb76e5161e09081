/*
 * Produces OrderCachedInteractorImpl objects from five injected providers. create and the
 * constructor only store the providers, so nothing is resolved until get runs. get then pulls one
 * value from each provider and forwards them in a fixed order to newInstance, which constructs the
 * interactor. One of the inputs is a ReauthorizationService provider, so the interactor depends on
 * a value of the type built by the reauthorization factory. No instance is kept, so each get call
 * yields a fresh interactor.
 */
package com.evvotia.mticketing.model.interactor.order;

import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCachedInteractorImpl_Factory implements Factory<OrderCachedInteractorImpl> {
    /**
     * The five provider fields are final and assigned only in the constructor. A null provider is
     * accepted there but throws a NullPointerException once get dereferences it.
     */
    private final Provider<AuthSuggestionStorage> authSuggestionStorageProvider;

    private final Provider<OrderCachedRepository> orderCachedRepositoryProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    private final Provider<InsuranceRepository> insuranceRepositoryProvider;

    public OrderCachedInteractorImpl_Factory(Provider<AuthSuggestionStorage> authSuggestionStorageProvider, Provider<OrderCachedRepository> orderCachedRepositoryProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<ReauthorizationService> reauthorizationServiceProvider, Provider<InsuranceRepository> insuranceRepositoryProvider) {
        this.authSuggestionStorageProvider = authSuggestionStorageProvider;
        this.orderCachedRepositoryProvider = orderCachedRepositoryProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
        this.insuranceRepositoryProvider = insuranceRepositoryProvider;
    }

    public static OrderCachedInteractorImpl_Factory create(Provider<AuthSuggestionStorage> authSuggestionStorageProvider, Provider<OrderCachedRepository> orderCachedRepositoryProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<ReauthorizationService> reauthorizationServiceProvider, Provider<InsuranceRepository> insuranceRepositoryProvider) {
        return new OrderCachedInteractorImpl_Factory(authSuggestionStorageProvider, orderCachedRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider, insuranceRepositoryProvider);
    }

    /**
     * Static entry point for building the interactor from ready-made dependencies without any
     * providers. Its parameter order matches the interactor constructor exactly.
     */
    public static OrderCachedInteractorImpl newInstance(AuthSuggestionStorage authSuggestionStorage, OrderCachedRepository orderCachedRepository, AuthorizationRepository authorizationRepository, ReauthorizationService reauthorizationService, InsuranceRepository insuranceRepository) {
        return new OrderCachedInteractorImpl(authSuggestionStorage, orderCachedRepository, authorizationRepository, reauthorizationService, insuranceRepository);
    }

    @Override
    public OrderCachedInteractorImpl get() {
        // Every call queries all five providers, from the storage provider through the insurance
        // repository provider. Any work or side effects inside those providers repeat on each get.
        return newInstance(authSuggestionStorageProvider.get(), orderCachedRepositoryProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get(), insuranceRepositoryProvider.get());
    }
}
