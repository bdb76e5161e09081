/*
 * Fills the six injected fields of a BusFragment from six Dagger providers. The static create
 * method stores the providers through a private constructor, and each injectMembers call then asks
 * every provider for a value with get(), casts it to the field's type and hands it to a static
 * setter that writes the fragment's field directly. The setters write the fields in a fixed order,
 * so if one provider's get() throws, the fields before it are already set and the ones after it
 * keep their old values.
 */
package com.evvotia.common.view.stages.search.mainform.fragments.bus;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.model.common.BusStandProvider;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.interactor.user.UserInteractor;

public final class BusFragment_MembersInjector implements MembersInjector {
  /**
   * Providers are held as raw types, so their values are checked only by the casts in
   * injectMembers, where a provider bound to the wrong type fails with ClassCastException.
   */
  private final Provider schedulersProvider;

  private final Provider authorizationInteractorProvider;

  private final Provider userInteractorProvider;

  private final Provider passengerInteractorProvider;

  private final Provider busStandProvider;

  private final Provider analyticsServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private BusFragment_MembersInjector(Provider schedulersProvider,
      Provider authorizationInteractorProvider,
      Provider userInteractorProvider,
      Provider passengerInteractorProvider,
      Provider busStandProvider,
      Provider analyticsServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.passengerInteractorProvider = passengerInteractorProvider;
    this.busStandProvider = busStandProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * All six parameters share the raw Provider type, so nothing catches a swapped argument here; it
   * surfaces only when the matching cast in injectMembers fails at run time.
   */
  public static MembersInjector create(Provider schedulersProvider,
      Provider authorizationInteractorProvider,
      Provider userInteractorProvider,
      Provider passengerInteractorProvider,
      Provider busStandProvider,
      Provider analyticsServiceProvider) {
    return new BusFragment_MembersInjector(schedulersProvider, authorizationInteractorProvider, userInteractorProvider, passengerInteractorProvider, busStandProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(Object obj) {
    // The cast throws ClassCastException for anything but a BusFragment; a null passes the cast,
    // and schedulersProvider.get() still runs before the first setter fails with
    // NullPointerException.
    injectMembers((BusFragment) obj);
  }

  public void injectMembers(BusFragment instance) {
    injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    injectAuthorizationInteractor(instance, (AuthorizationInteractor) authorizationInteractorProvider.get());
    injectUserInteractor(instance, (UserInteractor) userInteractorProvider.get());
    injectPassengerInteractor(instance, (PassengerInteractor) passengerInteractorProvider.get());
    injectBusStandProvider(instance, (BusStandProvider) busStandProvider.get());
    injectAnalyticsService(instance, (AnalyticsService) analyticsServiceProvider.get());
  }

  /**
   * These static setters need no providers and can set a single field on their own; they store
   * whatever value they get, null included.
   */
  public static void injectSchedulersProvider(BusFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectAuthorizationInteractor(BusFragment instance,
      AuthorizationInteractor authorizationInteractor) {
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectUserInteractor(BusFragment instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectPassengerInteractor(BusFragment instance,
      PassengerInteractor passengerInteractor) {
    instance.passengerInteractor = passengerInteractor;
  }

  public static void injectBusStandProvider(BusFragment instance,
      BusStandProvider busStandProvider) {
    instance.busStandProvider = busStandProvider;
  }

  public static void injectAnalyticsService(BusFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
