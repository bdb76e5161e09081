/*
 * Builds EventStreamerRepository from five dependencies: a SchedulersProvider, the API service,
 * ClientSettingsRepository, AuthorizationRepository and ReauthorizationService. create stores the
 * providers, and get() resolves them left to right and hands them to the static newInstance, the
 * only place that calls the constructor. AuthorizationRepository_Factory builds its repository
 * from six dependencies. When it backs the authorization provider, resolving this one repository
 * therefore pulls in a large part of the graph.
 */
package com.evvotia.common.model.repository.events;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;

public final class EventStreamerRepository_Factory implements Factory<EventStreamerRepository> {
  /**
   * Unlike the other fields, this name leaves out the word Provider a second time: it is a
   * provider of SchedulersProvider. Calling get() on it returns a SchedulersProvider, which
   * becomes the first constructor argument.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  private EventStreamerRepository_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
  }

  /**
   * Every call builds a new repository with freshly requested dependencies. State such as one
   * authorization repository is shared only if the supplied providers return the same instance
   * each time.
   */
  @Override
  public EventStreamerRepository get() {
    return newInstance(schedulersProvider.get(), apiServiceProvider.get(),
        clientSettingsRepositoryProvider.get(), authorizationRepositoryProvider.get(),
        reauthorizationServiceProvider.get());
  }

  public static EventStreamerRepository_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    return new EventStreamerRepository_Factory(schedulersProvider, apiServiceProvider,
        clientSettingsRepositoryProvider, authorizationRepositoryProvider,
        reauthorizationServiceProvider);
  }

  public static EventStreamerRepository newInstance(SchedulersProvider schedulersProvider,
      ApiService apiService, ClientSettingsRepository clientSettingsRepository,
      AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService) {
    return new EventStreamerRepository(schedulersProvider, apiService, clientSettingsRepository,
        authorizationRepository, reauthorizationService);
  }
}
