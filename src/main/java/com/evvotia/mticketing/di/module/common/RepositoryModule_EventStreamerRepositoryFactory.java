/*
 * Provides EventStreamerRepository by resolving a SchedulersProvider, the API service, the client
 * settings repository, the authorization repository and the reauthorization service. These are
 * passed to RepositoryModule.eventStreamerRepository. get() repeats this resolution on every call
 * and routes through the static eventStreamerRepository, which applies the non-null check. create
 * returns a new factory over the same providers.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.events.EventStreamerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_EventStreamerRepositoryFactory implements Factory<EventStreamerRepository> {
  private final RepositoryModule module;

  /**
   * This field wraps a SchedulersProvider in a Provider. get() unwraps it once per call, so the
   * repository receives the SchedulersProvider itself, not this Provider.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * ClientSettingsRepository and AuthorizationRepository are both bound by this module in their
   * own factories. If those factories are passed in, one get() here also builds those repositories
   * and all their dependencies.
   */
  private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  public RepositoryModule_EventStreamerRepositoryFactory(RepositoryModule module,
      Provider<SchedulersProvider> schedulersProvider, Provider<ApiService> apiServiceProvider,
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

  @Override
  public EventStreamerRepository get() {
    // Arguments are resolved left to right, schedulers first. An exception from an early provider
    // prevents the later ones and the module call.
    return eventStreamerRepository(module, schedulersProvider.get(), apiServiceProvider.get(), clientSettingsRepositoryProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
  }

  public static RepositoryModule_EventStreamerRepositoryFactory create(RepositoryModule module,
      Provider<SchedulersProvider> schedulersProvider, Provider<ApiService> apiServiceProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    return new RepositoryModule_EventStreamerRepositoryFactory(module, schedulersProvider, apiServiceProvider, clientSettingsRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
  }

  public static EventStreamerRepository eventStreamerRepository(RepositoryModule instance,
      SchedulersProvider schedulersProvider, ApiService apiService,
      ClientSettingsRepository clientSettingsRepository,
      AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService) {
    // Turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNull(instance.eventStreamerRepository(schedulersProvider, apiService, clientSettingsRepository, authorizationRepository, reauthorizationService));
  }
}
