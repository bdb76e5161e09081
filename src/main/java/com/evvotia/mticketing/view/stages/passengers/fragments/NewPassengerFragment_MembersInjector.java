/*
 * Fills five dependencies into a NewPassengerFragment. The factory method create wraps five
 * Provider objects; injectMembers then asks each Provider for a value with get() and hands it to a
 * static inject method that assigns the matching fragment field directly. Because the assignment
 * is a plain field write from this package, those fragment fields cannot be private. A fragment's
 * dependencies stay unset until injectMembers has run on it.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;

public final class NewPassengerFragment_MembersInjector implements MembersInjector<NewPassengerFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call fetches results from get()
   * anew; whether those are new objects or shared ones depends on how the binding behind each
   * Provider is scoped.
   */
  private final Provider<PassengerInteractor> passengerInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  public NewPassengerFragment_MembersInjector(
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    this.passengerInteractorProvider = passengerInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  public static MembersInjector<NewPassengerFragment> create(
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    // Arguments pass positionally in the constructor's order; each Provider has a different type
    // argument, so a swapped pair fails to compile.
    return new NewPassengerFragment_MembersInjector(passengerInteractorProvider, schedulersProvider, clientSettingsRepositoryProvider, additionalDataRepositoryProvider, authorizationRepositoryProvider);
  }

  /**
   * The static inject methods let a caller set one field with an explicit value without any
   * Provider; they do no null check, so a null argument is stored as is.
   */
  public static void injectAdditionalDataRepository(NewPassengerFragment instance,
      AdditionalDataRepository additionalDataRepository) {
    instance.additionalDataRepository = additionalDataRepository;
  }

  public static void injectAuthorizationRepository(NewPassengerFragment instance,
      AuthorizationRepository authorizationRepository) {
    instance.authorizationRepository = authorizationRepository;
  }

  public static void injectClientSettingsRepository(NewPassengerFragment instance,
      ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }

  public static void injectPassengerInteractor(NewPassengerFragment instance,
      PassengerInteractor passengerInteractor) {
    instance.passengerInteractor = passengerInteractor;
  }

  public static void injectSchedulersProvider(NewPassengerFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @Override
  public void injectMembers(NewPassengerFragment instance) {
    // Each Provider's get() runs exactly once per call, in the order passenger interactor,
    // schedulers, client settings, additional data, authorization; a get() that throws leaves
    // every later field unset.
    injectPassengerInteractor(instance, passengerInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
    injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
    injectAuthorizationRepository(instance, authorizationRepositoryProvider.get());
  }
}
