package com.evvotia.mticketing.model.repository.events;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;

import fc.c_2;

import nc.a_2;

/**
 * Builds an EventStreamerRepository from five providers. Each get() call produces a fresh
 * repository rather than caching one.
 */
public final class EventStreamerRepository_Factory implements c_2<EventStreamerRepository> {
    private final a_2<SchedulersProvider> schedulersProvider;

    private final a_2<ApiService> apiServiceProvider;

    private final a_2<ClientSettingsRepository> clientSettingsRepositoryProvider;

    private final a_2<AuthorizationRepository> authorizationRepositoryProvider;

    private final a_2<ReauthorizationService> reauthorizationServiceProvider;

    public EventStreamerRepository_Factory(a_2<SchedulersProvider> schedulersProvider,
                                           a_2<ApiService> apiServiceProvider, a_2<ClientSettingsRepository> clientSettingsRepositoryProvider,
                                           a_2<AuthorizationRepository> authorizationRepositoryProvider,
                                           a_2<ReauthorizationService> reauthorizationServiceProvider) {
        // Only the providers are stored here. None is resolved until get(), so creating this
        // factory never triggers construction of the dependencies.
        this.schedulersProvider = schedulersProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    }

    public static EventStreamerRepository_Factory create(a_2<SchedulersProvider> schedulersProvider,
        a_2<ApiService> apiServiceProvider, a_2<ClientSettingsRepository> clientSettingsRepositoryProvider,
        a_2<AuthorizationRepository> authorizationRepositoryProvider,
        a_2<ReauthorizationService> reauthorizationServiceProvider) {
        return new EventStreamerRepository_Factory(schedulersProvider, apiServiceProvider, clientSettingsRepositoryProvider,
            authorizationRepositoryProvider, reauthorizationServiceProvider);
    }

    /**
     * Takes already resolved dependencies, so callers holding instances can skip the providers.
     * The argument order must follow the repository constructor. Every parameter has a distinct
     * type, so a swap fails to compile.
     */
    public static EventStreamerRepository newInstance(SchedulersProvider schedulersProvider,
        ApiService apiService, ClientSettingsRepository clientSettingsRepository,
        AuthorizationRepository authorizationRepository,
        ReauthorizationService reauthorizationService) {
        return new EventStreamerRepository(schedulersProvider, apiService,
            clientSettingsRepository, authorizationRepository, reauthorizationService);
    }

    @Override
    public EventStreamerRepository get() {
        // Java evaluates arguments left to right, so the providers are resolved in this order on
        // every call.
        return newInstance(schedulersProvider.get(), apiServiceProvider.get(), clientSettingsRepositoryProvider.get(),
            authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
    }
}
