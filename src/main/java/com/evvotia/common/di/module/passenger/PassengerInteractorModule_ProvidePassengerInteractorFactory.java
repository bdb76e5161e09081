/*
 * Supplies a PassengerInteractor built by PassengerInteractorModule from seven dependencies: a
 * passenger repository, a SchedulersProvider, last sync passenger storage, a view model mapper,
 * auth suggestion storage, a validation service and an authorization repository. The factory holds
 * the module and one Provider per dependency, all set once by create() through the private
 * constructor. get() asks each Provider in declaration order, casts the values and passes them to
 * the static providePassengerInteractor. That method forwards them in the same order to the module
 * and runs the result through Preconditions.checkNotNullFromProvides. Nothing is cached, so every
 * get() reaches the module.
 */
package com.evvotia.common.di.module.passenger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.common.data.services.validation.to50.ValidationService;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.passenger.PassengerRepository;

/**
 * Seven dependency sources, all typed Provider, so only their position ties each one to its cast in
 * get().
 */
public final class PassengerInteractorModule_ProvidePassengerInteractorFactory implements Factory {
  private final PassengerInteractorModule module;

  private final Provider passengerRepositoryProvider;

  /**
   * Named schedulersProvider, but it is a Provider whose value get() casts to SchedulersProvider.
   */
  private final Provider schedulersProvider;

  private final Provider lastSyncPassengerStorageProvider;

  private final Provider passengerViewModelMapperProvider;

  /**
   * Its value reaches the module as the appAuthorizationStatusStorage argument of the static
   * method.
   */
  private final Provider authSuggestionStorageProvider;

  private final Provider validationServiceProvider;

  private final Provider authorizationRepositoryProvider;

  /**
   * Order: repository, schedulers, last sync storage, mapper, auth suggestion storage, validation,
   * authorization repository. create() and the static method follow it; a swapped pair of Provider
   * arguments compiles and fails only at the cast.
   */
  private PassengerInteractorModule_ProvidePassengerInteractorFactory(
      PassengerInteractorModule module,
      Provider passengerRepositoryProvider,
      Provider schedulersProvider,
      Provider lastSyncPassengerStorageProvider,
      Provider passengerViewModelMapperProvider,
      Provider authSuggestionStorageProvider,
      Provider validationServiceProvider,
      Provider authorizationRepositoryProvider) {
    this.module = module;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.lastSyncPassengerStorageProvider = lastSyncPassengerStorageProvider;
    this.passengerViewModelMapperProvider = passengerViewModelMapperProvider;
    this.authSuggestionStorageProvider = authSuggestionStorageProvider;
    this.validationServiceProvider = validationServiceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  /**
   * Static entry point for building the factory; the argument list copies the constructor's order,
   * so callers must pass the sources in exactly that sequence.
   */
  public static PassengerInteractorModule_ProvidePassengerInteractorFactory create(
      PassengerInteractorModule module,
      Provider passengerRepositoryProvider,
      Provider schedulersProvider,
      Provider lastSyncPassengerStorageProvider,
      Provider passengerViewModelMapperProvider,
      Provider authSuggestionStorageProvider,
      Provider validationServiceProvider,
      Provider authorizationRepositoryProvider) {
    return new PassengerInteractorModule_ProvidePassengerInteractorFactory(module, passengerRepositoryProvider, schedulersProvider, lastSyncPassengerStorageProvider, passengerViewModelMapperProvider, authSuggestionStorageProvider, validationServiceProvider, authorizationRepositoryProvider);
  }

  /**
   * Callable without a factory when all seven dependencies are already in hand; a null from the
   * module throws here instead of reaching the caller.
   */
  public static PassengerInteractor providePassengerInteractor(PassengerInteractorModule instance,
      PassengerRepository passengerRepository, SchedulersProvider schedulersProvider,
      LastSyncPassengerStorage lastSyncPassengerStorage,
      PassengerViewModelMapper passengerViewModelMapper,
      AuthSuggestionStorage appAuthorizationStatusStorage, ValidationService validationService,
      AuthorizationRepository authorizationRepository) {
    return (PassengerInteractor) Preconditions.checkNotNullFromProvides(instance.providePassengerInteractor(passengerRepository, schedulersProvider, lastSyncPassengerStorage, passengerViewModelMapper, appAuthorizationStatusStorage, validationService, authorizationRepository));
  }

  @Override
  public PassengerInteractor get() {
    // There are seven casts in one expression. Arguments are evaluated left to right, so if any
    // source yields the wrong type, a ClassCastException is thrown at that cast and the sources
    // after it are never asked.
    return providePassengerInteractor(module, (PassengerRepository) passengerRepositoryProvider.get(), (SchedulersProvider) schedulersProvider.get(), (LastSyncPassengerStorage) lastSyncPassengerStorageProvider.get(), (PassengerViewModelMapper) passengerViewModelMapperProvider.get(), (AuthSuggestionStorage) authSuggestionStorageProvider.get(), (ValidationService) validationServiceProvider.get(), (AuthorizationRepository) authorizationRepositoryProvider.get());
  }
}
