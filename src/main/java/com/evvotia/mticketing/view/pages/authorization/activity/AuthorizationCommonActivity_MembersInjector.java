/*
 * Fills the five dependency fields of an AuthorizationCommonActivity from Dagger providers. The
 * constructor, or the static create factory, keeps one Provider per dependency. Each injectMembers
 * call asks every provider for a value once and passes it to a static setter, which writes it
 * straight into the matching activity field. The fields are filled in a fixed order:
 * authorization, user, passenger, orders, then client settings. The setters are public and static,
 * so a single field can also be set directly without going through the providers.
 */
package com.evvotia.mticketing.view.pages.authorization.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;

public final class AuthorizationCommonActivity_MembersInjector implements MembersInjector<AuthorizationCommonActivity> {
  /**
   * Source for the activity's authorizationInteractor field. get is called on it each time
   * injectMembers runs, so whether two activities share one instance depends on how the provider
   * is bound.
   */
  private final Provider<AuthorizationInteractor> authorizationInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PassengerInteractor> passengerInteractorProvider;

  /**
   * Feeds the activity field named ordersInteractor, which holds an OrderCachedInteractor. The
   * setter below keeps that field name.
   */
  private final Provider<OrderCachedInteractor> ordersInteractorProvider;

  private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  public AuthorizationCommonActivity_MembersInjector(
      Provider<AuthorizationInteractor> authorizationInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<OrderCachedInteractor> ordersInteractorProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider) {
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.passengerInteractorProvider = passengerInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface. The arguments must be in the same order as the constructor's.
   */
  public static MembersInjector<AuthorizationCommonActivity> create(
      Provider<AuthorizationInteractor> authorizationInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<OrderCachedInteractor> ordersInteractorProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider) {
    return new AuthorizationCommonActivity_MembersInjector(authorizationInteractorProvider, userInteractorProvider, passengerInteractorProvider, ordersInteractorProvider, clientSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthorizationCommonActivity instance) {
    // Each value is fetched and assigned before the next get. If a provider throws, the fields set
    // on earlier lines stay set and the later ones keep their old values.
    injectAuthorizationInteractor(instance, authorizationInteractorProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectPassengerInteractor(instance, passengerInteractorProvider.get());
    injectOrdersInteractor(instance, ordersInteractorProvider.get());
    injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
  }

  /**
   * Assigns with no null check, so a null argument leaves the field null. The direct write
   * compiles only while the activity field is not private.
   */
  public static void injectAuthorizationInteractor(AuthorizationCommonActivity instance,
      AuthorizationInteractor authorizationInteractor) {
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectUserInteractor(AuthorizationCommonActivity instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectPassengerInteractor(AuthorizationCommonActivity instance,
      PassengerInteractor passengerInteractor) {
    instance.passengerInteractor = passengerInteractor;
  }

  public static void injectOrdersInteractor(AuthorizationCommonActivity instance,
      OrderCachedInteractor ordersInteractor) {
    instance.ordersInteractor = ordersInteractor;
  }

  public static void injectClientSettingsRepository(AuthorizationCommonActivity instance,
      ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }
}
