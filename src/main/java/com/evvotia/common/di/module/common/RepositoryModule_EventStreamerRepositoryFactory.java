/*
 * Supplies an EventStreamerRepository built from a SchedulersProvider, an ApiService, a
 * ClientSettingsRepository, an AuthorizationRepository and a ReauthorizationService. create stores
 * the module and the five providers. Each get call resolves them in that order and passes them to
 * RepositoryModule.eventStreamerRepository through the static eventStreamerRepository method,
 * which rejects a null result. Because the ClientSettingsRepository is itself built from five
 * dependencies by its own factory in this package, one get here can cause a chain of resolutions.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.events.EventStreamerRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_EventStreamerRepositoryFactory implements Factory<EventStreamerRepository> {
    // Module whose eventStreamerRepository method creates the repository.
    private final RepositoryModule module;

    // Provider of a SchedulersProvider object. The field name drops the usual Provider suffix, so
    // schedulersProvider.get() returns the SchedulersProvider itself.
    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<ApiService> apiServiceProvider;

    // Resolving this dependency in turn pulls in tariff, weather, advice, preference and API
    // dependencies if it is bound through RepositoryModule_ClientSettingsRepositoryFactory.
    private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    // Keeps references only and resolves no provider.
    private RepositoryModule_EventStreamerRepositoryFactory(RepositoryModule module,
        Provider<SchedulersProvider> schedulersProvider,
        Provider<ApiService> apiServiceProvider,
        Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    }

    // Declared before the static construction method, unlike some sibling factories. The order of
    // members has no effect on behaviour.
    public static RepositoryModule_EventStreamerRepositoryFactory create(
        RepositoryModule module,
        Provider<SchedulersProvider> schedulersProvider,
        Provider<ApiService> apiServiceProvider,
        Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        return new RepositoryModule_EventStreamerRepositoryFactory(module, schedulersProvider, apiServiceProvider, clientSettingsRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
    }

    // For callers that already hold the five dependencies. It passes them positionally to the
    // module, so swapping two arguments of compatible types would go unnoticed.
    public static EventStreamerRepository eventStreamerRepository(RepositoryModule module,
        SchedulersProvider schedulersProvider, ApiService apiService,
        ClientSettingsRepository clientSettingsRepository,
        AuthorizationRepository authorizationRepository,
        ReauthorizationService reauthorizationService) {
        // checkNotNull throws NullPointerException on a null module result.
        return Preconditions.checkNotNull(module.eventStreamerRepository(schedulersProvider, apiService, clientSettingsRepository, authorizationRepository, reauthorizationService));
    }

    // Each call re-resolves the schedulers first and the reauthorization service last, then builds
    // through the static method. No result is cached here.
    @Override
    public EventStreamerRepository get() {
        return eventStreamerRepository(
        module, schedulersProvider.get(), apiServiceProvider.get(), clientSettingsRepositoryProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
    }
}
