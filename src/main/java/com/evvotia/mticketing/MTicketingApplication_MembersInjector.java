/*
 * Fills the dependency fields of an MTicketingApplication from thirty-three javax.inject
 * providers. The providers are passed in once, through create or the constructor, and kept in
 * final fields. Nothing is fetched from them until injectMembers runs. injectMembers calls get()
 * on each provider exactly once, in a fixed order, and hands each result to a static inject method
 * that assigns one field of the instance. The first result is the exception: it goes through the
 * dagger.android helper for the Android injector. The static inject methods can also be called on
 * their own to set a single field without building an injector.
 */
package com.evvotia.mticketing;

import dagger.MembersInjector;

import com.evvotia.mticketing.data.IConfig;
import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.data.storage.UfsPassengerListStorage;
import com.evvotia.mticketing.data.storage.UfsServerSwitcher;
import com.evvotia.mticketing.model.common.ApiProvider;
import com.evvotia.mticketing.model.common.PassengersHelper;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.db.dao.PassengerDao;
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.interactor.advice.AdviceService;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.mticketing.model.interactor.common.EmailValidationService;
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.weather.WeatherService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.advice.AdviceRepository;
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.cities.CitiesRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.events.EventStreamerRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;
import com.evvotia.mticketing.model.repository.tariff.TariffRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;
import com.evvotia.mticketing.view.dialogs.AllowedAppDialogHelper;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import dagger.android.DaggerApplication_MembersInjector;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one injector can be applied to more than one application
 * object. Each injectMembers call asks every provider again, and whether that yields a shared or a
 * fresh object is decided by each provider, not here.
 */
public final class MTicketingApplication_MembersInjector implements MembersInjector<MTicketingApplication> {
  /**
   * Supplies the Android injector. Unlike every other field, its value is not written by a static
   * method of this class but by the helper of the dagger.android base class; see injectMembers.
   */
  private final Provider<AndroidInjector<Object>> androidInjectorProvider;

  /**
   * From here on, each field pairs with one injectX method below and one line in injectMembers.
   * The names line up with the target field, except where noted on the odd ones.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<EventStreamerRepository> eventStreamerRepositoryProvider;

  private final Provider<EmailValidationService> emailValidationServiceProvider;

  private final Provider<PasswordValidationService> passwordValidationServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider;

  private final Provider<UfsPassengerListStorage> ufsPassengerListStorageProvider;

  /**
   * Named apiProvider although it holds a Provider of ApiProvider. The constructor and create
   * parameters share the name and the Provider type, but the parameter of injectApiProvider with
   * this name is the ApiProvider value itself.
   */
  private final Provider<ApiProvider> apiProvider;

  private final Provider<UfsServerSwitcher> ufsServerSwitcherProvider;

  private final Provider<IConfig> configProvider;

  private final Provider<PassengersHelper> passengersHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<AuthorizationInteractor> authorizationInteractorProvider;

  /**
   * Same naming as apiProvider: this is a Provider of SchedulersProvider. The name does not mean
   * the value is already a provider of schedulers wrapped once.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserContactsStorageCache> userContactsStorageCacheProvider;

  private final Provider<WeatherService> weatherServiceProvider;

  /**
   * Named ufsStationStorage but typed StationStorage. It feeds injectUfsStationStorage, which
   * writes instance.ufsStationStorage, so a rename must keep the field, the method and the target
   * field in step.
   */
  private final Provider<StationStorage> ufsStationStorageProvider;

  private final Provider<AdviceService> adviceServiceProvider;

  private final Provider<OrderCachedRepository> orderCachedRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AllowedAppDialogHelper> allowedAppDialogHelperProvider;

  private final Provider<AllowedAppRepository> allowedAppRepositoryProvider;

  private final Provider<AdviceRepository> adviceRepositoryProvider;

  private final Provider<PassengerDao> passengerDaoProvider;

  private final Provider<UserSearchParamsService> userSearchParamsServiceProvider;

  private final Provider<CitiesRepository> citiesRepositoryProvider;

  private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  /**
   * Last provider. The constructor, create and injectMembers list all providers in this same
   * order. Adding a dependency means touching the field list, both parameter lists, the
   * constructor body, injectMembers and a new static inject method.
   */
  private final Provider<TariffRepository> tariffRepositoryProvider;

  /**
   * Only stores references and calls no get(), so building the injector creates none of the
   * dependencies. Every parameter has a distinct Provider type, so arguments given in the wrong
   * position fail to compile rather than wiring the wrong object. A null argument is stored as
   * given and only fails with a NullPointerException when injectMembers calls get() on it.
   */
  public MTicketingApplication_MembersInjector(
      Provider<AndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<EventStreamerRepository> eventStreamerRepositoryProvider,
      Provider<EmailValidationService> emailValidationServiceProvider,
      Provider<PasswordValidationService> passwordValidationServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider,
      Provider<UfsPassengerListStorage> ufsPassengerListStorageProvider,
      Provider<ApiProvider> apiProvider,
      Provider<UfsServerSwitcher> ufsServerSwitcherProvider,
      Provider<IConfig> configProvider,
      Provider<PassengersHelper> passengersHelperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<AuthorizationInteractor> authorizationInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserContactsStorageCache> userContactsStorageCacheProvider,
      Provider<WeatherService> weatherServiceProvider,
      Provider<StationStorage> ufsStationStorageProvider,
      Provider<AdviceService> adviceServiceProvider,
      Provider<OrderCachedRepository> orderCachedRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AllowedAppDialogHelper> allowedAppDialogHelperProvider,
      Provider<AllowedAppRepository> allowedAppRepositoryProvider,
      Provider<AdviceRepository> adviceRepositoryProvider,
      Provider<PassengerDao> passengerDaoProvider,
      Provider<UserSearchParamsService> userSearchParamsServiceProvider,
      Provider<CitiesRepository> citiesRepositoryProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider) {
    // One assignment per parameter, in parameter order. The fields are final, so this is the only
    // place they can be set, and an injector's providers never change after construction.
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.eventStreamerRepositoryProvider = eventStreamerRepositoryProvider;
    this.emailValidationServiceProvider = emailValidationServiceProvider;
    this.passwordValidationServiceProvider = passwordValidationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
    this.ufsPassengerListStorageProvider = ufsPassengerListStorageProvider;
    this.apiProvider = apiProvider;
    this.ufsServerSwitcherProvider = ufsServerSwitcherProvider;
    this.configProvider = configProvider;
    this.passengersHelperProvider = passengersHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.userContactsStorageCacheProvider = userContactsStorageCacheProvider;
    this.weatherServiceProvider = weatherServiceProvider;
    this.ufsStationStorageProvider = ufsStationStorageProvider;
    this.adviceServiceProvider = adviceServiceProvider;
    this.orderCachedRepositoryProvider = orderCachedRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.allowedAppDialogHelperProvider = allowedAppDialogHelperProvider;
    this.allowedAppRepositoryProvider = allowedAppRepositoryProvider;
    this.adviceRepositoryProvider = adviceRepositoryProvider;
    this.passengerDaoProvider = passengerDaoProvider;
    this.userSearchParamsServiceProvider = userSearchParamsServiceProvider;
    this.citiesRepositoryProvider = citiesRepositoryProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
  }

  /**
   * Static factory returning the interface type, so callers depend on MembersInjector rather than
   * on this class. It takes the same thirty-three providers in the same order as the constructor
   * and adds no check or caching. Two calls therefore give two independent injectors over the same
   * providers.
   */
  public static MembersInjector<MTicketingApplication> create(
      Provider<AndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<EventStreamerRepository> eventStreamerRepositoryProvider,
      Provider<EmailValidationService> emailValidationServiceProvider,
      Provider<PasswordValidationService> passwordValidationServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider,
      Provider<UfsPassengerListStorage> ufsPassengerListStorageProvider,
      Provider<ApiProvider> apiProvider,
      Provider<UfsServerSwitcher> ufsServerSwitcherProvider,
      Provider<IConfig> configProvider,
      Provider<PassengersHelper> passengersHelperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<AuthorizationInteractor> authorizationInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserContactsStorageCache> userContactsStorageCacheProvider,
      Provider<WeatherService> weatherServiceProvider,
      Provider<StationStorage> ufsStationStorageProvider,
      Provider<AdviceService> adviceServiceProvider,
      Provider<OrderCachedRepository> orderCachedRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AllowedAppDialogHelper> allowedAppDialogHelperProvider,
      Provider<AllowedAppRepository> allowedAppRepositoryProvider,
      Provider<AdviceRepository> adviceRepositoryProvider,
      Provider<PassengerDao> passengerDaoProvider,
      Provider<UserSearchParamsService> userSearchParamsServiceProvider,
      Provider<CitiesRepository> citiesRepositoryProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider) {
    return new MTicketingApplication_MembersInjector(androidInjectorProvider, preferenceRepositoryProvider, eventStreamerRepositoryProvider, emailValidationServiceProvider, passwordValidationServiceProvider, userRepositoryProvider, passengerRepositoryProvider, additionalDataRepositoryProvider, lastAuthorizedStorageProvider, ufsPassengerListStorageProvider, apiProvider, ufsServerSwitcherProvider, configProvider, passengersHelperProvider, apiServiceProvider, reauthorizationServiceProvider, authorizationRepositoryProvider, authorizationInteractorProvider, schedulersProvider, userContactsStorageCacheProvider, weatherServiceProvider, ufsStationStorageProvider, adviceServiceProvider, orderCachedRepositoryProvider, resourceManagerProvider, allowedAppDialogHelperProvider, allowedAppRepositoryProvider, adviceRepositoryProvider, passengerDaoProvider, userSearchParamsServiceProvider, citiesRepositoryProvider, clientSettingsRepositoryProvider, tariffRepositoryProvider);
  }

  /**
   * Writes every field of the given instance in sequence. Each get() runs right before its own
   * assignment, so an exception from a provider stops the sequence there: fields set earlier keep
   * their new values and later ones keep whatever they held before. A failed call can leave the
   * instance partly injected. Calling it again on the same instance reassigns every field.
   */
  @Override
  public void injectMembers(MTicketingApplication instance) {
    // Runs first and goes through the dagger.android helper, which sets the Android injector kept
    // by the base application class. At this point the fields assigned below still hold their
    // earlier values.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each following line fetches one dependency and stores it through the matching static method.
    // A provider may do real work in get(), such as constructing its object, so the cost or
    // failure of creating a dependency shows up at its line here rather than in the constructor.
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectEventStreamerRepository(instance, eventStreamerRepositoryProvider.get());
    injectEmailValidationService(instance, emailValidationServiceProvider.get());
    injectPasswordValidationService(instance, passwordValidationServiceProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPassengerRepository(instance, passengerRepositoryProvider.get());
    injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
    injectLastAuthorizedStorage(instance, lastAuthorizedStorageProvider.get());
    injectUfsPassengerListStorage(instance, ufsPassengerListStorageProvider.get());
    // apiProvider.get() returns the ApiProvider value, and that value is what injectApiProvider
    // stores; the name apiProvider on this line refers to the Provider field.
    injectApiProvider(instance, apiProvider.get());
    injectUfsServerSwitcher(instance, ufsServerSwitcherProvider.get());
    injectConfig(instance, configProvider.get());
    injectPassengersHelper(instance, passengersHelperProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectReauthorizationService(instance, reauthorizationServiceProvider.get());
    injectAuthorizationRepository(instance, authorizationRepositoryProvider.get());
    injectAuthorizationInteractor(instance, authorizationInteractorProvider.get());
    // As with apiProvider, the field is the Provider, and get() returns the SchedulersProvider
    // that is stored on the application.
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectUserContactsStorageCache(instance, userContactsStorageCacheProvider.get());
    injectWeatherService(instance, weatherServiceProvider.get());
    // A StationStorage value goes into the application field named ufsStationStorage.
    injectUfsStationStorage(instance, ufsStationStorageProvider.get());
    injectAdviceService(instance, adviceServiceProvider.get());
    injectOrderCachedRepository(instance, orderCachedRepositoryProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectAllowedAppDialogHelper(instance, allowedAppDialogHelperProvider.get());
    injectAllowedAppRepository(instance, allowedAppRepositoryProvider.get());
    injectAdviceRepository(instance, adviceRepositoryProvider.get());
    injectPassengerDao(instance, passengerDaoProvider.get());
    injectUserSearchParamsService(instance, userSearchParamsServiceProvider.get());
    injectCitiesRepository(instance, citiesRepositoryProvider.get());
    injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
    // Last assignment. Once this returns, every field set by this method holds the object its
    // provider returned during this call.
    injectTariffRepository(instance, tariffRepositoryProvider.get());
  }

  /**
   * Each static inject method does one direct field write, with no null check and no copy of the
   * argument, so passing null clears the field. This class can write instance.preferenceRepository
   * directly only because the field is not private in MTicketingApplication, which sits in the
   * same package; making such a field private would break these methods.
   */
  public static void injectPreferenceRepository(MTicketingApplication instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectEventStreamerRepository(MTicketingApplication instance,
      EventStreamerRepository eventStreamerRepository) {
    instance.eventStreamerRepository = eventStreamerRepository;
  }

  public static void injectEmailValidationService(MTicketingApplication instance,
      EmailValidationService emailValidationService) {
    instance.emailValidationService = emailValidationService;
  }

  public static void injectPasswordValidationService(MTicketingApplication instance,
      PasswordValidationService passwordValidationService) {
    instance.passwordValidationService = passwordValidationService;
  }

  public static void injectUserRepository(MTicketingApplication instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPassengerRepository(MTicketingApplication instance,
      PassengerRepository passengerRepository) {
    instance.passengerRepository = passengerRepository;
  }

  public static void injectAdditionalDataRepository(MTicketingApplication instance,
      AdditionalDataRepository additionalDataRepository) {
    instance.additionalDataRepository = additionalDataRepository;
  }

  public static void injectLastAuthorizedStorage(MTicketingApplication instance,
      LastAuthorizedStorage lastAuthorizedStorage) {
    instance.lastAuthorizedStorage = lastAuthorizedStorage;
  }

  public static void injectUfsPassengerListStorage(MTicketingApplication instance,
      UfsPassengerListStorage ufsPassengerListStorage) {
    instance.ufsPassengerListStorage = ufsPassengerListStorage;
  }

  /**
   * The apiProvider parameter here is an ApiProvider value, not a javax.inject Provider, unlike
   * the field of the same name.
   */
  public static void injectApiProvider(MTicketingApplication instance, ApiProvider apiProvider) {
    instance.apiProvider = apiProvider;
  }

  public static void injectUfsServerSwitcher(MTicketingApplication instance,
      UfsServerSwitcher ufsServerSwitcher) {
    instance.ufsServerSwitcher = ufsServerSwitcher;
  }

  /**
   * The method is injectConfig and the target field is config, while the source field is
   * configProvider. Whatever IConfig implementation the provider returns is stored as is.
   */
  public static void injectConfig(MTicketingApplication instance, IConfig config) {
    instance.config = config;
  }

  public static void injectPassengersHelper(MTicketingApplication instance,
      PassengersHelper passengersHelper) {
    instance.passengersHelper = passengersHelper;
  }

  public static void injectApiService(MTicketingApplication instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectReauthorizationService(MTicketingApplication instance,
      ReauthorizationService reauthorizationService) {
    instance.reauthorizationService = reauthorizationService;
  }

  public static void injectAuthorizationRepository(MTicketingApplication instance,
      AuthorizationRepository authorizationRepository) {
    instance.authorizationRepository = authorizationRepository;
  }

  public static void injectAuthorizationInteractor(MTicketingApplication instance,
      AuthorizationInteractor authorizationInteractor) {
    instance.authorizationInteractor = authorizationInteractor;
  }

  /**
   * The schedulersProvider parameter is a SchedulersProvider value, distinct from the Provider
   * field of the same name that injectMembers reads.
   */
  public static void injectSchedulersProvider(MTicketingApplication instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectUserContactsStorageCache(MTicketingApplication instance,
      UserContactsStorageCache userContactsStorageCache) {
    instance.userContactsStorageCache = userContactsStorageCache;
  }

  public static void injectWeatherService(MTicketingApplication instance,
      WeatherService weatherService) {
    instance.weatherService = weatherService;
  }

  /**
   * Keeps the ufs prefix of the target field although the parameter type is StationStorage, so any
   * StationStorage implementation can be stored here.
   */
  public static void injectUfsStationStorage(MTicketingApplication instance,
      StationStorage ufsStationStorage) {
    instance.ufsStationStorage = ufsStationStorage;
  }

  public static void injectAdviceService(MTicketingApplication instance,
      AdviceService adviceService) {
    instance.adviceService = adviceService;
  }

  public static void injectOrderCachedRepository(MTicketingApplication instance,
      OrderCachedRepository orderCachedRepository) {
    instance.orderCachedRepository = orderCachedRepository;
  }

  public static void injectResourceManager(MTicketingApplication instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectAllowedAppDialogHelper(MTicketingApplication instance,
      AllowedAppDialogHelper allowedAppDialogHelper) {
    instance.allowedAppDialogHelper = allowedAppDialogHelper;
  }

  public static void injectAllowedAppRepository(MTicketingApplication instance,
      AllowedAppRepository allowedAppRepository) {
    instance.allowedAppRepository = allowedAppRepository;
  }

  public static void injectAdviceRepository(MTicketingApplication instance,
      AdviceRepository adviceRepository) {
    instance.adviceRepository = adviceRepository;
  }

  /**
   * Stores the PassengerDao directly on the application object. Like every other field, it is
   * replaced on each injectMembers call.
   */
  public static void injectPassengerDao(MTicketingApplication instance, PassengerDao passengerDao) {
    instance.passengerDao = passengerDao;
  }

  public static void injectUserSearchParamsService(MTicketingApplication instance,
      UserSearchParamsService userSearchParamsService) {
    instance.userSearchParamsService = userSearchParamsService;
  }

  public static void injectCitiesRepository(MTicketingApplication instance,
      CitiesRepository citiesRepository) {
    instance.citiesRepository = citiesRepository;
  }

  public static void injectClientSettingsRepository(MTicketingApplication instance,
      ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }

  /**
   * Also the final step of injectMembers. Called alone, it sets only tariffRepository and leaves
   * every other field of the instance untouched.
   */
  public static void injectTariffRepository(MTicketingApplication instance,
      TariffRepository tariffRepository) {
    instance.tariffRepository = tariffRepository;
  }
}
