/*
 * Produces a PassengerInteractor for the Dagger graph from seven dependencies by calling
 * PassengerInteractorModule.providePassengerInteractor. The constructor and create store only the
 * module and the seven providers. Each get() resolves, in this order, the passenger repository,
 * schedulers provider, last-sync passenger storage, passenger view-model mapper, auth suggestion
 * storage, validation service and authorization repository. The resolved values go through the
 * static providePassengerInteractor, which calls the module and rejects a null result.
 */
package com.evvotia.mticketing.di.module.passenger;

import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.mticketing.data.services.validation.to50.ValidationService;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassengerInteractorModule_ProvidePassengerInteractorFactory implements Factory<PassengerInteractor> {
  /**
   * Module instance whose providePassengerInteractor builds the interactor; this class only
   * gathers its arguments.
   */
  private final PassengerInteractorModule module;

  /**
   * Each of the seven providers stays unresolved until get(); their own get() is never called from
   * the constructor or create.
   */
  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider;

  private final Provider<PassengerViewModelMapper> passengerViewModelMapperProvider;

  private final Provider<AuthSuggestionStorage> authSuggestionStorageProvider;

  private final Provider<ValidationService> validationServiceProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * Only assigns fields, so building the factory cannot fail on a dependency that is not yet
   * available; that surfaces later on get().
   */
  public PassengerInteractorModule_ProvidePassengerInteractorFactory(
      PassengerInteractorModule module,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
      Provider<PassengerViewModelMapper> passengerViewModelMapperProvider,
      Provider<AuthSuggestionStorage> authSuggestionStorageProvider,
      Provider<ValidationService> validationServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    this.module = module;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.lastSyncPassengerStorageProvider = lastSyncPassengerStorageProvider;
    this.passengerViewModelMapperProvider = passengerViewModelMapperProvider;
    this.authSuggestionStorageProvider = authSuggestionStorageProvider;
    this.validationServiceProvider = validationServiceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  @Override
  public PassengerInteractor get() {
    // Argument order here fixes the order the seven providers are resolved in: repository first,
    // authorization repository last. Every call repeats all seven lookups, so sharing between
    // calls depends on the providers and the module, not on this factory.
    return providePassengerInteractor(module, passengerRepositoryProvider.get(), schedulersProvider.get(), lastSyncPassengerStorageProvider.get(), passengerViewModelMapperProvider.get(), authSuggestionStorageProvider.get(), validationServiceProvider.get(), authorizationRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight arguments in the same order.
   */
  public static PassengerInteractorModule_ProvidePassengerInteractorFactory create(
      PassengerInteractorModule module,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
      Provider<PassengerViewModelMapper> passengerViewModelMapperProvider,
      Provider<AuthSuggestionStorage> authSuggestionStorageProvider,
      Provider<ValidationService> validationServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    return new PassengerInteractorModule_ProvidePassengerInteractorFactory(module, passengerRepositoryProvider, schedulersProvider, lastSyncPassengerStorageProvider, passengerViewModelMapperProvider, authSuggestionStorageProvider, validationServiceProvider, authorizationRepositoryProvider);
  }

  public static PassengerInteractor providePassengerInteractor(PassengerInteractorModule instance, PassengerRepository passengerRepository, SchedulersProvider schedulersProvider, LastSyncPassengerStorage lastSyncPassengerStorage, PassengerViewModelMapper viewModelMapper, AuthSuggestionStorage authSuggestionStorage, ValidationService validationService, AuthorizationRepository authorizationRepository) {
    // The mapper arrives here under the parameter name viewModelMapper and is passed on unchanged;
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePassengerInteractor(passengerRepository, schedulersProvider, lastSyncPassengerStorage, viewModelMapper, authSuggestionStorage, validationService, authorizationRepository));
  }
}
