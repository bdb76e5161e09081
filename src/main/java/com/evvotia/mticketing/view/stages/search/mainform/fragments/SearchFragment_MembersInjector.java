/*
 * Performs field injection into a SearchFragment through Dagger's MembersInjector contract. The
 * injector is built, via create or the constructor, from thirteen javax.inject Provider objects,
 * one per dependency, and keeps them for its lifetime. Each injectMembers call asks every provider
 * for a value and hands it to a matching static inject method, which writes it straight into the
 * fragment's field. The fragment's dependency fields therefore hold their prior values until
 * injectMembers has run on that instance.
 */
package com.evvotia.mticketing.view.stages.search.mainform.fragments;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.common.BuyStorage;
import com.evvotia.mticketing.model.interactor.allowedapp.AllowedAppInteractor;
import com.evvotia.mticketing.model.interactor.cities.CitiesInteractor;
import com.evvotia.mticketing.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.promoactions.PromoActionsInteractor;
import com.evvotia.mticketing.model.interactor.weather.WeatherInteractor;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;
import com.evvotia.mticketing.model.repository.trains.TrainsRepository;
import javax.inject.Provider;

/**
 * Holds no state apart from the providers, so one injector can serve any number of fragment
 * instances; nothing here is tied to a particular fragment.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Providers are stored, not resolved: no dependency is obtained until injectMembers calls get,
   * so construction stays cheap and picks up whatever each provider returns at injection time.
   */
  private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

  private final Provider<AllowedAppInteractor> allowedAppInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BuyStorage> buyStorageProvider;

  private final Provider<PromoActionsInteractor> promoActionsInteractorProvider;

  private final Provider<CitiesInteractor> citiesInteractorProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<WeatherInteractor> weatherInteractorProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<MinPricesInteractor> minPricesInteractorProvider;

  private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private final Provider<TrainsRepository> trainsRepositoryProvider;

  /**
   * Keeps the thirteen providers as given, with no null checks; a null provider only fails later,
   * with a NullPointerException when injectMembers calls get on it. Parameter order mirrors
   * create, which forwards its arguments unchanged.
   */
  public SearchFragment_MembersInjector(
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<AllowedAppInteractor> allowedAppInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BuyStorage> buyStorageProvider,
      Provider<PromoActionsInteractor> promoActionsInteractorProvider,
      Provider<CitiesInteractor> citiesInteractorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<WeatherInteractor> weatherInteractorProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MinPricesInteractor> minPricesInteractorProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<TrainsRepository> trainsRepositoryProvider) {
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
  }

  /**
   * Static factory returning the injector typed as MembersInjector<SearchFragment>, so callers
   * depend on the interface rather than this class; it adds nothing beyond calling the
   * constructor.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<AllowedAppInteractor> allowedAppInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BuyStorage> buyStorageProvider,
      Provider<PromoActionsInteractor> promoActionsInteractorProvider,
      Provider<CitiesInteractor> citiesInteractorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<WeatherInteractor> weatherInteractorProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MinPricesInteractor> minPricesInteractorProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<TrainsRepository> trainsRepositoryProvider) {
    return new SearchFragment_MembersInjector(
        orderCachedInteractorProvider,
        allowedAppInteractorProvider,
        schedulersProvider,
        errorHandlerProvider,
        buyStorageProvider,
        promoActionsInteractorProvider,
        citiesInteractorProvider,
        preferenceRepositoryProvider,
        weatherInteractorProvider,
        authorizationRepositoryProvider,
        minPricesInteractorProvider,
        clientSettingsRepositoryProvider,
        trainsRepositoryProvider);
  }

  /**
   * Resolves and assigns the thirteen dependencies one at a time in a fixed sequence, from the
   * order interactor through the trains repository. A provider that makes a new object per get
   * gives each fragment, and each repeated injection of the same fragment, its own instance, while
   * a shared provider gives the same one. If any get throws, the fields already assigned keep
   * their new values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    // get is called inline as each argument, so a dependency is resolved only just before it is
    // assigned.
    injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
    injectAllowedAppInteractor(instance, allowedAppInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectBuyStorage(instance, buyStorageProvider.get());
    injectPromoActionsInteractor(instance, promoActionsInteractorProvider.get());
    injectCitiesInteractor(instance, citiesInteractorProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectWeatherInteractor(instance, weatherInteractorProvider.get());
    injectAuthorizationRepository(instance, authorizationRepositoryProvider.get());
    injectMinPricesInteractor(instance, minPricesInteractorProvider.get());
    injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
    injectTrainsRepository(instance, trainsRepositoryProvider.get());
  }

  /**
   * Each static inject method is a bare assignment with no null check, so passing null leaves the
   * field null; being public, they let a caller set one dependency directly without the providers.
   * The fragment fields they write must be visible to this package.
   */
  public static void injectOrderCachedInteractor(SearchFragment instance,
      OrderCachedInteractor orderCachedInteractor) {
    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectAllowedAppInteractor(SearchFragment instance,
      AllowedAppInteractor allowedAppInteractor) {
    instance.allowedAppInteractor = allowedAppInteractor;
  }

  /**
   * Shares its name with this injector's schedulersProvider field, but writes the fragment's
   * field, not the injector's.
   */
  public static void injectSchedulersProvider(SearchFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectErrorHandler(SearchFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectBuyStorage(SearchFragment instance, BuyStorage buyStorage) {
    instance.buyStorage = buyStorage;
  }

  public static void injectPromoActionsInteractor(SearchFragment instance,
      PromoActionsInteractor promoActionsInteractor) {
    instance.promoActionsInteractor = promoActionsInteractor;
  }

  public static void injectCitiesInteractor(SearchFragment instance, CitiesInteractor citiesInteractor) {
    instance.citiesInteractor = citiesInteractor;
  }

  public static void injectPreferenceRepository(SearchFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectWeatherInteractor(SearchFragment instance, WeatherInteractor weatherInteractor) {
    instance.weatherInteractor = weatherInteractor;
  }

  public static void injectAuthorizationRepository(SearchFragment instance,
      AuthorizationRepository authorizationRepository) {
    instance.authorizationRepository = authorizationRepository;
  }

  public static void injectMinPricesInteractor(SearchFragment instance,
      MinPricesInteractor minPricesInteractor) {
    instance.minPricesInteractor = minPricesInteractor;
  }

  public static void injectClientSettingsRepository(SearchFragment instance,
      ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }

  /**
   * Last in the injectMembers sequence; adding a dependency means a new provider field,
   * constructor and create parameter, a get call in injectMembers, and a static method like this
   * one.
   */
  public static void injectTrainsRepository(SearchFragment instance, TrainsRepository trainsRepository) {
    instance.trainsRepository = trainsRepository;
  }
}
