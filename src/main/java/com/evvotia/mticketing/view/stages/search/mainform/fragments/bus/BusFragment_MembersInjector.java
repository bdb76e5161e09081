/*
 * Fills five dependency fields of a BusFragment from Dagger providers. The constructor, or create,
 * stores one Provider per dependency. injectMembers then calls get on each provider in a fixed
 * order: schedulers, authorization, user, passenger, bus stand. Each result goes to the matching
 * static inject method, which assigns the fragment field directly. The static inject methods can
 * also be called on their own to set a single field without the providers.
 */
package com.evvotia.mticketing.view.stages.search.mainform.fragments.bus;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evvotia.mticketing.model.common.BusStandProvider;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;

public final class BusFragment_MembersInjector implements MembersInjector<BusFragment> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AuthorizationInteractor> authorizationInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PassengerInteractor> passengerInteractorProvider;

  /**
   * Its values end up in the fragment's busStandProvider field through injectBusStandProvider.
   */
  private final Provider<BusStandProvider> busStandProvider2;

  public BusFragment_MembersInjector(Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthorizationInteractor> authorizationInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<BusStandProvider> busStandProvider2) {
    this.schedulersProvider = schedulersProvider;
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.passengerInteractorProvider = passengerInteractorProvider;
    this.busStandProvider2 = busStandProvider2;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<BusFragment> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthorizationInteractor> authorizationInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<BusStandProvider> busStandProvider2) {
    return new BusFragment_MembersInjector(schedulersProvider, authorizationInteractorProvider, userInteractorProvider, passengerInteractorProvider, busStandProvider2);
  }

  /**
   * Writes the field directly, so the field must be accessible from this package in BusFragment.
   * The value is not null-checked.
   */
  public static void injectAuthorizationInteractor(BusFragment instance,
      AuthorizationInteractor authorizationInteractor) {
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectBusStandProvider(BusFragment instance,
      BusStandProvider busStandProvider) {
    instance.busStandProvider = busStandProvider;
  }

  public static void injectPassengerInteractor(BusFragment instance,
      PassengerInteractor passengerInteractor) {
    instance.passengerInteractor = passengerInteractor;
  }

  public static void injectSchedulersProvider(BusFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectUserInteractor(BusFragment instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  @Override
  public void injectMembers(BusFragment instance) {
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectAuthorizationInteractor(instance, authorizationInteractorProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectPassengerInteractor(instance, passengerInteractorProvider.get());
    injectBusStandProvider(instance, busStandProvider2.get());
  }
}
