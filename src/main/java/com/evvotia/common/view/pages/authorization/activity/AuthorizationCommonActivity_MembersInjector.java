/*
 * Gives an AuthorizationCommonActivity its five collaborators: the authorization, user, passenger
 * and order interactors and the client settings repository. The create factory stores one Dagger
 * provider for each. injectMembers then calls get on every provider in turn and writes each result
 * into the matching activity field through a static setter. The setters can also be called on
 * their own to set a single field.
 */
package com.evvotia.common.view.pages.authorization.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;

public final class AuthorizationCommonActivity_MembersInjector implements MembersInjector {
  /**
   * Every provider is raw, so each value is cast in injectMembers; a provider bound to the wrong
   * type shows up there as a ClassCastException.
   */
  private final Provider authorizationInteractorProvider;

  private final Provider userInteractorProvider;

  private final Provider passengerInteractorProvider;

  private final Provider ordersInteractorProvider;

  private final Provider clientSettingsRepositoryProvider;

  /**
   * Private and reached only through create. The argument order must match create, because all
   * five parameters share the raw Provider type and a swap would not be caught until a cast fails.
   */
  private AuthorizationCommonActivity_MembersInjector(
      Provider authorizationInteractorProvider,
      Provider userInteractorProvider,
      Provider passengerInteractorProvider,
      Provider ordersInteractorProvider,
      Provider clientSettingsRepositoryProvider) {

    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.passengerInteractorProvider = passengerInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
  }

  public static MembersInjector create(
      Provider authorizationInteractorProvider,
      Provider userInteractorProvider,
      Provider passengerInteractorProvider,
      Provider ordersInteractorProvider,
      Provider clientSettingsRepositoryProvider) {

    return new AuthorizationCommonActivity_MembersInjector(
        authorizationInteractorProvider,
        userInteractorProvider,
        passengerInteractorProvider,
        ordersInteractorProvider,
        clientSettingsRepositoryProvider);
  }

  public static void injectAuthorizationInteractor(
      AuthorizationCommonActivity instance,
      AuthorizationInteractor authorizationInteractor) {

    // A plain field write; the activity field must be non-private and visible from this package
    // for this to compile.
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectUserInteractor(
      AuthorizationCommonActivity instance,
      UserInteractor userInteractor) {

    instance.userInteractor = userInteractor;
  }

  public static void injectPassengerInteractor(
      AuthorizationCommonActivity instance,
      PassengerInteractor passengerInteractor) {

    instance.passengerInteractor = passengerInteractor;
  }

  public static void injectOrdersInteractor(
      AuthorizationCommonActivity instance,
      OrderCachedInteractor ordersInteractor) {

    // The OrderCachedInteractor value goes into the field named ordersInteractor, not a field
    // named after the type.
    instance.ordersInteractor = ordersInteractor;
  }

  public static void injectClientSettingsRepository(
      AuthorizationCommonActivity instance,
      ClientSettingsRepository clientSettingsRepository) {

    instance.clientSettingsRepository = clientSettingsRepository;
  }

  @Override
  public void injectMembers(Object instance) {
    // Bridges the untyped interface method; passing an object that is not an
    // AuthorizationCommonActivity throws ClassCastException before any field is touched.
    injectMembers((AuthorizationCommonActivity) instance);
  }

  public void injectMembers(AuthorizationCommonActivity instance) {

    // Fields are filled in this fixed order. If a later provider's get throws, the fields already
    // set stay set and the rest are left untouched.
    injectAuthorizationInteractor(
        instance, (AuthorizationInteractor) authorizationInteractorProvider.get());

    injectUserInteractor(instance, (UserInteractor) userInteractorProvider.get());

    injectPassengerInteractor(instance, (PassengerInteractor) passengerInteractorProvider.get());

    injectOrdersInteractor(instance, (OrderCachedInteractor) ordersInteractorProvider.get());

    // Each call gets a value from the provider again, so two activities may or may not share a
    // repository, depending on the provider.
    injectClientSettingsRepository(
        instance, (ClientSettingsRepository) clientSettingsRepositoryProvider.get());
  }
}
