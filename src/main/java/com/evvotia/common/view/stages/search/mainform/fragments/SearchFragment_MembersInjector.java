/*
 * Fills the dependency fields of a SearchFragment from fourteen Provider objects held by one
 * injector instance. create passes the providers positionally to the private constructor, which
 * keeps them as they are. On each injectMembers call, every provider's get() is invoked once in
 * field order. Each result is cast to its target type and handed to a static inject method that
 * assigns it straight to the fragment's field. Because get() runs again on every injection, the
 * provider decides whether two fragments share an object. The static inject methods can also be
 * called on their own to set a single field.
 */
package com.evvotia.common.view.stages.search.mainform.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.common.BuyStorage;
import com.evvotia.common.model.interactor.allowedapp.AllowedAppInteractor;
import com.evvotia.common.model.interactor.cities.CitiesInteractor;
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.promoactions.PromoActionsInteractor;
import com.evvotia.common.model.interactor.weather.WeatherInteractor;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.booking.BookingRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.preference.PreferenceRepository;
import com.evvotia.common.model.repository.trains.TrainsRepository;

/**
 * Writes fourteen dependencies into SearchFragment fields. Each one is taken from its own Provider via
 * get().
 */
public final class SearchFragment_MembersInjector implements MembersInjector {
  /**
   * Raw Provider types carry no element type, so nothing checks what each provider returns until
   * the casts in injectMembers run.
   */
  private final Provider orderCachedInteractorProvider;
  private final Provider allowedAppInteractorProvider;
  private final Provider schedulersProvider;
  private final Provider errorHandlerProvider;
  private final Provider buyStorageProvider;
  private final Provider promoActionsInteractorProvider;
  private final Provider citiesInteractorProvider;
  private final Provider preferenceRepositoryProvider;
  private final Provider weatherInteractorProvider;
  private final Provider authorizationRepositoryProvider;
  private final Provider minPricesInteractorProvider;
  private final Provider clientSettingsRepositoryProvider;
  private final Provider trainsRepositoryProvider;
  private final Provider bookingRepositoryProvider;

  /**
   * The argument order must match the constructor. Because every parameter is Provider, a swapped pair
   * still compiles and only fails at injection, when the cast throws ClassCastException.
   */
  public static MembersInjector create(
          Provider orderCachedInteractorProvider,
          Provider allowedAppInteractorProvider,
          Provider schedulersProvider,
          Provider errorHandlerProvider,
          Provider buyStorageProvider,
          Provider promoActionsInteractorProvider,
          Provider citiesInteractorProvider,
          Provider preferenceRepositoryProvider,
          Provider weatherInteractorProvider,
          Provider authorizationRepositoryProvider,
          Provider minPricesInteractorProvider,
          Provider clientSettingsRepositoryProvider,
          Provider trainsRepositoryProvider,
          Provider bookingRepositoryProvider) {
    // Positional pass-through: the fourteen arguments go to the constructor in exactly the order
    // received.
    return new SearchFragment_MembersInjector(orderCachedInteractorProvider, allowedAppInteractorProvider, schedulersProvider, errorHandlerProvider, buyStorageProvider, promoActionsInteractorProvider, citiesInteractorProvider, preferenceRepositoryProvider, weatherInteractorProvider, authorizationRepositoryProvider, minPricesInteractorProvider, clientSettingsRepositoryProvider, trainsRepositoryProvider, bookingRepositoryProvider);
  }

  /**
   * Only reachable through create. Each argument is stored in the field at the same position with
   * no null check, so a null provider fails later at its get() call with NullPointerException.
   */
  private SearchFragment_MembersInjector(
          Provider orderCachedInteractorProvider,
          Provider allowedAppInteractorProvider,
          Provider schedulersProvider,
          Provider errorHandlerProvider,
          Provider buyStorageProvider,
          Provider promoActionsInteractorProvider,
          Provider citiesInteractorProvider,
          Provider preferenceRepositoryProvider,
          Provider weatherInteractorProvider,
          Provider authorizationRepositoryProvider,
          Provider minPricesInteractorProvider,
          Provider clientSettingsRepositoryProvider,
          Provider trainsRepositoryProvider,
          Provider bookingRepositoryProvider) {
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    this.allowedAppInteractorProvider = allowedAppInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.buyStorageProvider = buyStorageProvider;
    this.promoActionsInteractorProvider = promoActionsInteractorProvider;
    this.citiesInteractorProvider = citiesInteractorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.weatherInteractorProvider = weatherInteractorProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.minPricesInteractorProvider = minPricesInteractorProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.trainsRepositoryProvider = trainsRepositoryProvider;
    // The fields are final, so the set of providers is fixed for this injector's lifetime, and
    // changing a dependency needs a new injector from create.
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  /**
   * Untyped entry point from MembersInjector. Passing anything that is not a SearchFragment throws
   * ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((SearchFragment) instance);
  }

  /**
   * Steps run one after another with no rollback. If a get() or cast throws, the fields set by
   * earlier steps stay assigned and the later fields keep whatever the fragment held before. For
   * example, a failure at the weather step leaves the first eight fields injected and the last six
   * untouched.
   */
  public void injectMembers(SearchFragment instance) {
    // A provider that returns null passes the cast and leaves null in the field; only a non-null
    // object of the wrong type throws.
    injectOrderCachedInteractor(instance, (OrderCachedInteractor) orderCachedInteractorProvider.get());
    injectAllowedAppInteractor(instance, (AllowedAppInteractor) allowedAppInteractorProvider.get());
    injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
    injectBuyStorage(instance, (BuyStorage) buyStorageProvider.get());
    injectPromoActionsInteractor(instance, (PromoActionsInteractor) promoActionsInteractorProvider.get());
    injectCitiesInteractor(instance, (CitiesInteractor) citiesInteractorProvider.get());
    injectPreferenceRepository(instance, (PreferenceRepository) preferenceRepositoryProvider.get());
    injectWeatherInteractor(instance, (WeatherInteractor) weatherInteractorProvider.get());
    injectAuthorizationRepository(instance, (AuthorizationRepository) authorizationRepositoryProvider.get());
    injectMinPricesInteractor(instance, (MinPricesInteractor) minPricesInteractorProvider.get());
    injectClientSettingsRepository(instance, (ClientSettingsRepository) clientSettingsRepositoryProvider.get());
    injectTrainsRepository(instance, (TrainsRepository) trainsRepositoryProvider.get());
    // Booking is injected last, so its provider runs only after all thirteen earlier get() calls
    // and casts have succeeded.
    injectBookingRepository(instance, (BookingRepository) bookingRepositoryProvider.get());
  }

  /**
   * Each static setter overwrites the field unconditionally, so a second injection replaces any
   * earlier object.
   */
  public static void injectOrderCachedInteractor(SearchFragment instance, OrderCachedInteractor orderCachedInteractor) {
    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectAllowedAppInteractor(SearchFragment instance, AllowedAppInteractor allowedAppInteractor) {
    instance.allowedAppInteractor = allowedAppInteractor;
  }

  /**
   * Here schedulersProvider is the SchedulersProvider value itself, not this class's Provider
   * field of the same name; being static, the method cannot reach that field.
   */
  public static void injectSchedulersProvider(SearchFragment instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectErrorHandler(SearchFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectBuyStorage(SearchFragment instance, BuyStorage buyStorage) {
    instance.buyStorage = buyStorage;
  }

  public static void injectPromoActionsInteractor(SearchFragment instance, PromoActionsInteractor promoActionsInteractor) {
    instance.promoActionsInteractor = promoActionsInteractor;
  }

  public static void injectCitiesInteractor(SearchFragment instance, CitiesInteractor citiesInteractor) {
    instance.citiesInteractor = citiesInteractor;
  }

  public static void injectPreferenceRepository(SearchFragment instance, PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectWeatherInteractor(SearchFragment instance, WeatherInteractor weatherInteractor) {
    instance.weatherInteractor = weatherInteractor;
  }

  public static void injectAuthorizationRepository(SearchFragment instance, AuthorizationRepository authorizationRepository) {
    instance.authorizationRepository = authorizationRepository;
  }

  public static void injectMinPricesInteractor(SearchFragment instance, MinPricesInteractor minPricesInteractor) {
    instance.minPricesInteractor = minPricesInteractor;
  }

  public static void injectClientSettingsRepository(SearchFragment instance, ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }

  public static void injectTrainsRepository(SearchFragment instance, TrainsRepository trainsRepository) {
    instance.trainsRepository = trainsRepository;
  }

  /**
   * Same pattern as the other setters; the fragment field must be visible from this package for
   * the assignment to compile.
   */
  public static void injectBookingRepository(SearchFragment instance, BookingRepository bookingRepository) {
    instance.bookingRepository = bookingRepository;
  }
}
