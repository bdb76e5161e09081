/*
 * Assembles a PassengerRepository from seven dependencies taken from providers: API service,
 * schedulers, passenger storage, last-sync storage, reauthorization service, passenger
 * synchronization service and authorization repository. The constructor and create only store the
 * module and these providers, so nothing is resolved when the factory is built. get() fetches
 * every dependency and forwards them to the static passengerRepository, which calls
 * RepositoryModule.passengerRepository and rejects a null result. Because the parameter lists of
 * the constructor, create, get and the static method all follow the same order, adding or
 * reordering a dependency means changing all four together.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.db.PassengerStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.passenger.PassengerSynchronizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_PassengerRepositoryFactory implements Factory<PassengerRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * This field holds a Provider<SchedulersProvider>. Unlike the other fields, its name lacks the
   * extra Provider suffix, so it is easy to mistake for the SchedulersProvider itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  private final Provider<PassengerSynchronizationService> passengerSynchronizationServiceProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * The constructor only assigns fields and resolves nothing. The order of its parameters must
   * stay in step with create and with the arguments that get passes to the module.
   */
  public RepositoryModule_PassengerRepositoryFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<PassengerSynchronizationService> passengerSynchronizationServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.passengerStorageProvider = passengerStorageProvider;
    this.lastSyncPassengerStorageProvider = lastSyncPassengerStorageProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.passengerSynchronizationServiceProvider = passengerSynchronizationServiceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  @Override
  public PassengerRepository get() {
    // All seven providers are called left to right before the module method runs, so if any
    // provider fails, the repository is never built. No instance is retained, and each call builds
    // again through the module.
    return passengerRepository(module, apiServiceProvider.get(), schedulersProvider.get(), passengerStorageProvider.get(), lastSyncPassengerStorageProvider.get(), reauthorizationServiceProvider.get(), passengerSynchronizationServiceProvider.get(), authorizationRepositoryProvider.get());
  }

  public static RepositoryModule_PassengerRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiServiceProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<PassengerSynchronizationService> passengerSynchronizationServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    return new RepositoryModule_PassengerRepositoryFactory(module, apiServiceProvider, schedulersProvider, passengerStorageProvider, lastSyncPassengerStorageProvider, reauthorizationServiceProvider, passengerSynchronizationServiceProvider, authorizationRepositoryProvider);
  }

  public static PassengerRepository passengerRepository(RepositoryModule instance,
      ApiService apiService, SchedulersProvider schedulersProvider,
      PassengerStorage passengerStorage, LastSyncPassengerStorage lastSyncPassengerStorage,
      ReauthorizationService reauthorizationService,
      PassengerSynchronizationService passengerSynchronizationService,
      AuthorizationRepository authorizationRepository) {
    // The arguments reach the module in the same order they were received. A null return becomes a
    // NullPointerException instead of a null PassengerRepository.
    return Preconditions.checkNotNullFromProvides(instance.passengerRepository(apiService, schedulersProvider, passengerStorage, lastSyncPassengerStorage, reauthorizationService, passengerSynchronizationService, authorizationRepository));
  }
}
