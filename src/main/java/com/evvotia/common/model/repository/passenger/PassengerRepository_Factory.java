/*
 * Builds PassengerRepository from seven dependencies: the API service, database passenger storage,
 * schedulers, a preference store for the last passenger sync, ReauthorizationService,
 * PassengerSynchronizationService and AuthorizationRepository. The factory made by create keeps
 * one provider per dependency. get() resolves all seven left to right and passes them in the same
 * order to the static newInstance, which calls the constructor. EventStreamerRepository_Factory
 * also takes providers of SchedulersProvider, ReauthorizationService and AuthorizationRepository,
 * so the two repositories share those objects only if their providers return the same instances.
 */
package com.evvotia.common.model.repository.passenger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.db.PassengerStorage;
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;

public final class PassengerRepository_Factory implements Factory<PassengerRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  /**
   * This is a provider of SchedulersProvider. Its get() yields the SchedulersProvider passed as
   * the third constructor argument.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  private final Provider<PassengerSynchronizationService> passengerSynchronizationServiceProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private PassengerRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<PassengerSynchronizationService> passengerSynchronizationServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.passengerStorageProvider = passengerStorageProvider;
    this.schedulersProvider = schedulersProvider;
    this.lastSyncPassengerStorageProvider = lastSyncPassengerStorageProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.passengerSynchronizationServiceProvider = passengerSynchronizationServiceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  /**
   * The call order here must match newInstance: PassengerStorage is second and
   * LastSyncPassengerStorage fourth. Because all seven types differ, a misplaced argument is a
   * compile error rather than a silent miswiring. A new repository is built on every call.
   */
  @Override
  public PassengerRepository get() {
    return newInstance(apiServiceProvider.get(), passengerStorageProvider.get(),
        schedulersProvider.get(), lastSyncPassengerStorageProvider.get(),
        reauthorizationServiceProvider.get(), passengerSynchronizationServiceProvider.get(),
        authorizationRepositoryProvider.get());
  }

  public static PassengerRepository_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<PassengerSynchronizationService> passengerSynchronizationServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    return new PassengerRepository_Factory(apiServiceProvider, passengerStorageProvider,
        schedulersProvider, lastSyncPassengerStorageProvider, reauthorizationServiceProvider,
        passengerSynchronizationServiceProvider, authorizationRepositoryProvider);
  }

  /**
   * The parameter passengersStorage is spelled differently from the field
   * passengerStorageProvider, but only its position matters. Building the object here lets callers
   * outside the graph make a repository from ready objects, without providers.
   */
  public static PassengerRepository newInstance(ApiService apiService,
      PassengerStorage passengersStorage, SchedulersProvider schedulersProvider,
      LastSyncPassengerStorage lastSyncPassengerStorage,
      ReauthorizationService reauthorizationService,
      PassengerSynchronizationService passengerSynchronizationService,
      AuthorizationRepository authorizationRepository) {
    return new PassengerRepository(apiService, passengersStorage, schedulersProvider, lastSyncPassengerStorage, reauthorizationService, passengerSynchronizationService, authorizationRepository);
  }
}
