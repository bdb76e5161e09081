package com.evvotia.common.di.module.passenger;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.common.data.services.validation.to50.ValidationService;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.passenger.PassengerRepository;

/**
 * Seven dependency sources, all typed f_2, so only their position ties each one to its cast in
 * get().
 */
public final class PassengerInteractorModule_ProvidePassengerInteractorFactory implements c_2 {
  private final PassengerInteractorModule module;

  private final f_2 passengerRepositoryProvider;

  private final f_2 schedulersProvider;

  private final f_2 lastSyncPassengerStorageProvider;

  private final f_2 passengerViewModelMapperProvider;

  private final f_2 authSuggestionStorageProvider;

  private final f_2 validationServiceProvider;

  private final f_2 authorizationRepositoryProvider;

  /**
   * Order: repository, schedulers, last sync storage, mapper, auth suggestion storage, validation,
   * authorization repository. create() and the static method follow it; a swapped pair of f_2
   * arguments compiles and fails only at the cast.
   */
  private PassengerInteractorModule_ProvidePassengerInteractorFactory(
      PassengerInteractorModule module,
      f_2 passengerRepositoryProvider,
      f_2 schedulersProvider,
      f_2 lastSyncPassengerStorageProvider,
      f_2 passengerViewModelMapperProvider,
      f_2 authSuggestionStorageProvider,
      f_2 validationServiceProvider,
      f_2 authorizationRepositoryProvider) {
    this.module = module;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.lastSyncPassengerStorageProvider = lastSyncPassengerStorageProvider;
    this.passengerViewModelMapperProvider = passengerViewModelMapperProvider;
    this.authSuggestionStorageProvider = authSuggestionStorageProvider;
    this.validationServiceProvider = validationServiceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  public static PassengerInteractorModule_ProvidePassengerInteractorFactory create(
      PassengerInteractorModule module,
      f_2 passengerRepositoryProvider,
      f_2 schedulersProvider,
      f_2 lastSyncPassengerStorageProvider,
      f_2 passengerViewModelMapperProvider,
      f_2 authSuggestionStorageProvider,
      f_2 validationServiceProvider,
      f_2 authorizationRepositoryProvider) {
    return new PassengerInteractorModule_ProvidePassengerInteractorFactory(module, passengerRepositoryProvider, schedulersProvider, lastSyncPassengerStorageProvider, passengerViewModelMapperProvider, authSuggestionStorageProvider, validationServiceProvider, authorizationRepositoryProvider);
  }

  /**
   * Static path for callers already holding all seven values; the AuthSuggestionStorage arrives as
   * appAuthorizationStatusStorage and is forwarded unchanged.
   */
  public static PassengerInteractor providePassengerInteractor(PassengerInteractorModule instance,
      PassengerRepository passengerRepository, SchedulersProvider schedulersProvider,
      LastSyncPassengerStorage lastSyncPassengerStorage,
      PassengerViewModelMapper passengerViewModelMapper,
      AuthSuggestionStorage appAuthorizationStatusStorage, ValidationService validationService,
      AuthorizationRepository authorizationRepository) {
    return (PassengerInteractor) e_2.e(instance.providePassengerInteractor(passengerRepository, schedulersProvider, lastSyncPassengerStorage, passengerViewModelMapper, appAuthorizationStatusStorage, validationService, authorizationRepository));
  }

  @Override
  public PassengerInteractor get() {
    // All seven sources are queried on each call, left to right; any cast failure stops before the
    // module method runs, and no result is cached.
    return providePassengerInteractor(module, (PassengerRepository) passengerRepositoryProvider.get(), (SchedulersProvider) schedulersProvider.get(), (LastSyncPassengerStorage) lastSyncPassengerStorageProvider.get(), (PassengerViewModelMapper) passengerViewModelMapperProvider.get(), (AuthSuggestionStorage) authSuggestionStorageProvider.get(), (ValidationService) validationServiceProvider.get(), (AuthorizationRepository) authorizationRepositoryProvider.get());
  }
}
