/*
 * Builds EventStreamerRepository instances for Dagger by keeping one javax.inject Provider for
 * each constructor dependency and resolving all of them whenever get() is called. The static
 * create method wraps the five providers into a factory. get() pulls one value from each provider,
 * and newInstance passes those values to the EventStreamerRepository constructor. Nothing is
 * cached here, so every get() call builds a new repository. Whether the five dependencies are
 * shared between repositories depends only on the providers that were passed in.
 */
package com.evvotia.mticketing.model.repository.events;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which extends Provider, so other factories can take this
 * object wherever a Provider<EventStreamerRepository> is expected.
 */
public final class EventStreamerRepository_Factory implements Factory<EventStreamerRepository> {
    /**
     * Dependencies are stored as providers rather than values, so each one is resolved at get()
     * time and not when the factory is built.
     */
    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    public EventStreamerRepository_Factory(Provider<SchedulersProvider> schedulersProvider,
                                           Provider<ApiService> apiServiceProvider, Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
                                           Provider<AuthorizationRepository> authorizationRepositoryProvider,
                                           Provider<ReauthorizationService> reauthorizationServiceProvider) {
        this.schedulersProvider = schedulersProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    }

    /**
     * Takes the providers in the same order as the constructor. Every parameter has a distinct
     * type, so a call with the arguments in the wrong order fails to compile instead of wiring the
     * wrong dependency.
     */
    public static EventStreamerRepository_Factory create(Provider<SchedulersProvider> schedulersProvider,
        Provider<ApiService> apiServiceProvider, Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        return new EventStreamerRepository_Factory(schedulersProvider, apiServiceProvider, clientSettingsRepositoryProvider,
            authorizationRepositoryProvider, reauthorizationServiceProvider);
    }

    /**
     * Builds the repository directly from dependencies already in hand, with no provider lookups;
     * get() also routes through here.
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
        // Java evaluates arguments left to right, so the providers are queried in constructor
        // order, starting with schedulers. If any provider throws, no repository is constructed.
        return newInstance(schedulersProvider.get(), apiServiceProvider.get(), clientSettingsRepositoryProvider.get(),
            authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
    }
}
