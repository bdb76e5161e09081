/*
 * Builds PassengerInteractorImpl objects from seven providers: the passenger repository,
 * schedulers, last-sync storage, a passenger view-model mapper, auth suggestion storage, a
 * validation service and the authorization repository. create captures the providers. get()
 * resolves each one, casts it and forwards the seven values to newInstance, which calls the
 * constructor. No value is cached between calls, so each get() yields a new interactor.
 */
package com.evvotia.common.model.interactor.passenger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.common.data.services.validation.to50.ValidationService;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.passenger.PassengerRepository;

public final class PassengerInteractorImpl_Factory implements Factory {
  private final Provider passengerRepositoryProvider;

  /**
   * The name reads like the SchedulersProvider type, but the field is a Provider whose get() must
   * return a SchedulersProvider instance.
   */
  private final Provider schedulersProvider;

  private final Provider lastSyncPassengerStorageProvider;

  private final Provider passengerViewModelMapperProvider;

  private final Provider authSuggestionStorageProvider;

  private final Provider validationServiceProvider;

  private final Provider authorizationRepositoryProvider;

  /**
   * Parameter order must match create and the field assignments. With seven raw Provider
   * parameters, a swap compiles and surfaces only as a ClassCastException in get().
   */
  private PassengerInteractorImpl_Factory(
      Provider passengerRepositoryProvider,
      Provider schedulersProvider,
      Provider lastSyncPassengerStorageProvider,
      Provider passengerViewModelMapperProvider,
      Provider authSuggestionStorageProvider,
      Provider validationServiceProvider,
      Provider authorizationRepositoryProvider) {
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.lastSyncPassengerStorageProvider = lastSyncPassengerStorageProvider;
    this.passengerViewModelMapperProvider = passengerViewModelMapperProvider;
    this.authSuggestionStorageProvider = authSuggestionStorageProvider;
    this.validationServiceProvider = validationServiceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  public static PassengerInteractorImpl_Factory create(
      Provider passengerRepositoryProvider,
      Provider schedulersProvider,
      Provider lastSyncPassengerStorageProvider,
      Provider passengerViewModelMapperProvider,
      Provider authSuggestionStorageProvider,
      Provider validationServiceProvider,
      Provider authorizationRepositoryProvider) {
    return new PassengerInteractorImpl_Factory(passengerRepositoryProvider, schedulersProvider, lastSyncPassengerStorageProvider, passengerViewModelMapperProvider, authSuggestionStorageProvider, validationServiceProvider, authorizationRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the seven dependencies build the interactor directly, with
   * arguments in the order of the PassengerInteractorImpl constructor.
   */
  public static PassengerInteractorImpl newInstance(PassengerRepository passengerRepository,
      SchedulersProvider schedulersProvider,
      LastSyncPassengerStorage lastSyncPassengerStorage,
      PassengerViewModelMapper passengerViewModelMapper,
      AuthSuggestionStorage authSuggestionStorage, ValidationService validationService,
      AuthorizationRepository authorizationRepository) {
    return new PassengerInteractorImpl(passengerRepository, schedulersProvider, lastSyncPassengerStorage, passengerViewModelMapper, authSuggestionStorage, validationService, authorizationRepository);
  }

  @Override
  public PassengerInteractorImpl get() {
    // Arguments are evaluated left to right, so the passenger repository provider is asked first
    // and the authorization repository provider last. An exception in any provider stops the build
    // before the constructor runs.
    return newInstance((PassengerRepository) passengerRepositoryProvider.get(), (SchedulersProvider) schedulersProvider.get(), (LastSyncPassengerStorage) lastSyncPassengerStorageProvider.get(), (PassengerViewModelMapper) passengerViewModelMapperProvider.get(), (AuthSuggestionStorage) authSuggestionStorageProvider.get(), (ValidationService) validationServiceProvider.get(), (AuthorizationRepository) authorizationRepositoryProvider.get());
  }
}
