/*
 * Injects four dependencies into a NewPassengerFragment for Dagger. create stores one Provider per
 * dependency, and injectMembers asks each Provider for a value and hands it to a matching static
 * inject method, which writes the fragment's field directly. Because these writes are plain field
 * assignments from this package, the four target fields on the fragment cannot be private. Nothing
 * here checks for null, so whatever a Provider returns is stored as is.
 */
package com.evvotia.common.view.stages.passengers.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;

public final class NewPassengerFragment_MembersInjector implements MembersInjector<NewPassengerFragment> {
  private final Provider<PassengerInteractor> passengerInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * Private, so instances come only from create; the four providers are kept for the injector's
   * lifetime and read again on every injectMembers call.
   */
  private NewPassengerFragment_MembersInjector(
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    this.passengerInteractorProvider = passengerInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  public static MembersInjector<NewPassengerFragment> create(
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    return new NewPassengerFragment_MembersInjector(passengerInteractorProvider, schedulersProvider, clientSettingsRepositoryProvider, authorizationRepositoryProvider);
  }

  /**
   * Each static inject method sets one field and does nothing else, so it can also be called alone
   * with a value already in hand, bypassing the providers.
   */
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

  /**
   * Calls get on each provider exactly once per injection, in the order passenger interactor,
   * schedulers, client settings, authorization. If one get throws, the fields assigned before it
   * stay set and the later ones keep their old values.
   */
  @Override
  public void injectMembers(NewPassengerFragment instance) {
    injectPassengerInteractor(instance, passengerInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
    injectAuthorizationRepository(instance, authorizationRepositoryProvider.get());
  }
}
