package com.evvotia.common;

import R5.a_2;

import S5.d_2;
import S5.e_2;

import U5.f_2;

import com.evvotia.common.data.IConfig;
import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.data.storage.UfsPassengerListStorage;
import com.evvotia.common.data.storage.UfsServerSwitcher;
import com.evvotia.common.model.common.ApiProvider;
import com.evvotia.common.model.common.PassengersHelper;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.db.dao.PassengerDao;
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.interactor.advice.AdviceService;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.common.model.interactor.common.EmailValidationService;
import com.evvotia.common.model.interactor.common.PasswordValidationService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.weather.WeatherService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.advice.AdviceRepository;
import com.evvotia.common.model.repository.allowedapp.AllowedAppRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.cities.CitiesRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.events.EventStreamerRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;
import com.evvotia.common.model.repository.passenger.PassengerRepository;
import com.evvotia.common.model.repository.preference.PreferenceRepository;
import com.evvotia.common.model.repository.stations.StationsRepository;
import com.evvotia.common.model.repository.tariff.TariffRepository;
import com.evvotia.common.model.repository.user.UserRepository;
import com.evvotia.common.model.repository.wagons.WagonsRepository;
import com.evvotia.common.mvp.common.ResourceManager;
import com.evvotia.common.utils.NetworkHelper;
import com.evvotia.common.view.dialogs.AllowedAppDialogHelper;

/**
 * Writes the application's injectable fields by direct assignment, so those fields must stay
 * visible to this package. Making one of them private breaks compilation here. Holds 36 sources:
 * one is handed to the d_2.a step and 35 fill one application field each.
 */
public final class MTicketingApplication_MembersInjector implements a_2 {
  private final f_2 androidInjectorProvider;

  private final f_2 networkHelperProvider;

  private final f_2 preferenceRepositoryProvider;

  private final f_2 eventStreamerRepositoryProvider;

  private final f_2 emailValidationServiceProvider;

  private final f_2 passwordValidationServiceProvider;

  private final f_2 userRepositoryProvider;

  private final f_2 passengerRepositoryProvider;

  private final f_2 additionalDataRepositoryProvider;

  private final f_2 lastAuthorizedStorageProvider;

  private final f_2 ufsPassengerListStorageProvider;

  /**
   * Source for the application's ApiProvider field, not an ApiProvider itself. The name matches
   * the field it fills on the application.
   */
  private final f_2 apiProvider;

  private final f_2 ufsServerSwitcherProvider;

  private final f_2 configProvider;

  private final f_2 passengersHelperProvider;

  private final f_2 apiServiceProvider;

  private final f_2 reauthorizationServiceProvider;

  private final f_2 authorizationRepositoryProvider;

  private final f_2 authorizationInteractorProvider;

  /**
   * Source for the application's SchedulersProvider field. Like apiProvider, it is named after the
   * field it fills, not after its own role.
   */
  private final f_2 schedulersProvider;

  private final f_2 userContactsStorageCacheProvider;

  private final f_2 weatherServiceProvider;

  /**
   * Feeds the application's ufsStationStorage field, whose declared type is StationStorage.
   */
  private final f_2 ufsStationStorageProvider;

  private final f_2 adviceServiceProvider;

  private final f_2 ordersRepositoryProvider;

  private final f_2 resourceManagerProvider;

  private final f_2 allowedAppDialogHelperProvider;

  private final f_2 allowedAppRepositoryProvider;

  private final f_2 adviceRepositoryProvider;

  private final f_2 passengerDaoProvider;

  private final f_2 userSearchParamsServiceProvider;

  private final f_2 citiesRepositoryProvider;

  private final f_2 clientSettingsRepositoryProvider;

  private final f_2 tariffRepositoryProvider;

  private final f_2 wagonsRepositoryProvider;

  private final f_2 stationsRepositoryProvider;

  /**
   * Private, so instances come only from create. All 36 parameters share the type f_2, so the
   * compiler cannot catch two swapped arguments. A swap stores a source under the wrong field and
   * typically surfaces only as a ClassCastException when injectMembers casts its result.
   */
  private MTicketingApplication_MembersInjector(f_2 androidInjectorProvider,
      f_2 networkHelperProvider,
      f_2 preferenceRepositoryProvider,
      f_2 eventStreamerRepositoryProvider,
      f_2 emailValidationServiceProvider,
      f_2 passwordValidationServiceProvider,
      f_2 userRepositoryProvider,
      f_2 passengerRepositoryProvider,
      f_2 additionalDataRepositoryProvider,
      f_2 lastAuthorizedStorageProvider,
      f_2 ufsPassengerListStorageProvider,
      f_2 apiProvider,
      f_2 ufsServerSwitcherProvider,
      f_2 configProvider,
      f_2 passengersHelperProvider,
      f_2 apiServiceProvider,
      f_2 reauthorizationServiceProvider,
      f_2 authorizationRepositoryProvider,
      f_2 authorizationInteractorProvider,
      f_2 schedulersProvider,
      f_2 userContactsStorageCacheProvider,
      f_2 weatherServiceProvider,
      f_2 ufsStationStorageProvider,
      f_2 adviceServiceProvider,
      f_2 ordersRepositoryProvider,
      f_2 resourceManagerProvider,
      f_2 allowedAppDialogHelperProvider,
      f_2 allowedAppRepositoryProvider,
      f_2 adviceRepositoryProvider,
      f_2 passengerDaoProvider,
      f_2 userSearchParamsServiceProvider,
      f_2 citiesRepositoryProvider,
      f_2 clientSettingsRepositoryProvider,
      f_2 tariffRepositoryProvider,
      f_2 wagonsRepositoryProvider,
      f_2 stationsRepositoryProvider) {
    // The fields keep the sources, not the objects they yield. Values are fetched anew on every
    // injectMembers call.
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkHelperProvider = networkHelperProvider;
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
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.allowedAppDialogHelperProvider = allowedAppDialogHelperProvider;
    this.allowedAppRepositoryProvider = allowedAppRepositoryProvider;
    this.adviceRepositoryProvider = adviceRepositoryProvider;
    this.passengerDaoProvider = passengerDaoProvider;
    this.userSearchParamsServiceProvider = userSearchParamsServiceProvider;
    this.citiesRepositoryProvider = citiesRepositoryProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.wagonsRepositoryProvider = wagonsRepositoryProvider;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
  }

  /**
   * Stores every argument as given, with no null check. A null source is not noticed here and only
   * fails when injectMembers calls get() on it.
   */
  public static a_2 create(f_2 androidInjectorProvider,
      f_2 networkHelperProvider,
      f_2 preferenceRepositoryProvider,
      f_2 eventStreamerRepositoryProvider,
      f_2 emailValidationServiceProvider,
      f_2 passwordValidationServiceProvider,
      f_2 userRepositoryProvider,
      f_2 passengerRepositoryProvider,
      f_2 additionalDataRepositoryProvider,
      f_2 lastAuthorizedStorageProvider,
      f_2 ufsPassengerListStorageProvider,
      f_2 apiProvider,
      f_2 ufsServerSwitcherProvider,
      f_2 configProvider,
      f_2 passengersHelperProvider,
      f_2 apiServiceProvider,
      f_2 reauthorizationServiceProvider,
      f_2 authorizationRepositoryProvider,
      f_2 authorizationInteractorProvider,
      f_2 schedulersProvider,
      f_2 userContactsStorageCacheProvider,
      f_2 weatherServiceProvider,
      f_2 ufsStationStorageProvider,
      f_2 adviceServiceProvider,
      f_2 ordersRepositoryProvider,
      f_2 resourceManagerProvider,
      f_2 allowedAppDialogHelperProvider,
      f_2 allowedAppRepositoryProvider,
      f_2 adviceRepositoryProvider,
      f_2 passengerDaoProvider,
      f_2 userSearchParamsServiceProvider,
      f_2 citiesRepositoryProvider,
      f_2 clientSettingsRepositoryProvider,
      f_2 tariffRepositoryProvider,
      f_2 wagonsRepositoryProvider,
      f_2 stationsRepositoryProvider) {
    // Arguments are passed by position and must keep exactly the constructor's parameter order;
    // see the note on the constructor.
    return new MTicketingApplication_MembersInjector(androidInjectorProvider, networkHelperProvider, preferenceRepositoryProvider, eventStreamerRepositoryProvider, emailValidationServiceProvider, passwordValidationServiceProvider, userRepositoryProvider, passengerRepositoryProvider, additionalDataRepositoryProvider, lastAuthorizedStorageProvider, ufsPassengerListStorageProvider, apiProvider, ufsServerSwitcherProvider, configProvider, passengersHelperProvider, apiServiceProvider, reauthorizationServiceProvider, authorizationRepositoryProvider, authorizationInteractorProvider, schedulersProvider, userContactsStorageCacheProvider, weatherServiceProvider, ufsStationStorageProvider, adviceServiceProvider, ordersRepositoryProvider, resourceManagerProvider, allowedAppDialogHelperProvider, allowedAppRepositoryProvider, adviceRepositoryProvider, passengerDaoProvider, userSearchParamsServiceProvider, citiesRepositoryProvider, clientSettingsRepositoryProvider, tariffRepositoryProvider, wagonsRepositoryProvider, stationsRepositoryProvider);
  }

  /**
   * Each static inject method sets exactly one field and does nothing else. None checks for null,
   * so passing null overwrites the current value. They can be called on their own to replace a
   * single dependency without rerunning injectMembers.
   */
  public static void injectAdditionalDataRepository(MTicketingApplication instance,
      AdditionalDataRepository additionalDataRepository) {
    instance.additionalDataRepository = additionalDataRepository;
  }

  public static void injectAdviceRepository(MTicketingApplication instance,
      AdviceRepository adviceRepository) {
    instance.adviceRepository = adviceRepository;
  }

  public static void injectAdviceService(MTicketingApplication instance,
      AdviceService adviceService) {
    instance.adviceService = adviceService;
  }

  public static void injectAllowedAppDialogHelper(MTicketingApplication instance,
      AllowedAppDialogHelper allowedAppDialogHelper) {
    instance.allowedAppDialogHelper = allowedAppDialogHelper;
  }

  public static void injectAllowedAppRepository(MTicketingApplication instance,
      AllowedAppRepository allowedAppRepository) {
    instance.allowedAppRepository = allowedAppRepository;
  }

  public static void injectApiProvider(MTicketingApplication instance, ApiProvider apiProvider) {
    instance.apiProvider = apiProvider;
  }

  public static void injectApiService(MTicketingApplication instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAuthorizationInteractor(MTicketingApplication instance,
      AuthorizationInteractor authorizationInteractor) {
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectAuthorizationRepository(MTicketingApplication instance,
      AuthorizationRepository authorizationRepository) {
    instance.authorizationRepository = authorizationRepository;
  }

  public static void injectCitiesRepository(MTicketingApplication instance,
      CitiesRepository citiesRepository) {
    instance.citiesRepository = citiesRepository;
  }

  public static void injectClientSettingsRepository(MTicketingApplication instance,
      ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }

  public static void injectConfig(MTicketingApplication instance, IConfig config) {
    instance.config = config;
  }

  public static void injectEmailValidationService(MTicketingApplication instance,
      EmailValidationService emailValidationService) {
    instance.emailValidationService = emailValidationService;
  }

  public static void injectEventStreamerRepository(MTicketingApplication instance,
      EventStreamerRepository eventStreamerRepository) {
    instance.eventStreamerRepository = eventStreamerRepository;
  }

  public static void injectLastAuthorizedStorage(MTicketingApplication instance,
      LastAuthorizedStorage lastAuthorizedStorage) {
    instance.lastAuthorizedStorage = lastAuthorizedStorage;
  }

  public static void injectNetworkHelper(MTicketingApplication instance,
      NetworkHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectOrdersRepository(MTicketingApplication instance,
      OrdersRepository ordersRepository) {
    instance.ordersRepository = ordersRepository;
  }

  public static void injectPassengerDao(MTicketingApplication instance, PassengerDao passengerDao) {
    instance.passengerDao = passengerDao;
  }

  public static void injectPassengerRepository(MTicketingApplication instance,
      PassengerRepository passengerRepository) {
    instance.passengerRepository = passengerRepository;
  }

  public static void injectPassengersHelper(MTicketingApplication instance,
      PassengersHelper passengersHelper) {
    instance.passengersHelper = passengersHelper;
  }

  public static void injectPasswordValidationService(MTicketingApplication instance,
      PasswordValidationService passwordValidationService) {
    instance.passwordValidationService = passwordValidationService;
  }

  public static void injectPreferenceRepository(MTicketingApplication instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectReauthorizationService(MTicketingApplication instance,
      ReauthorizationService reauthorizationService) {
    instance.reauthorizationService = reauthorizationService;
  }

  public static void injectResourceManager(MTicketingApplication instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectSchedulersProvider(MTicketingApplication instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectStationsRepository(MTicketingApplication instance,
      StationsRepository stationsRepository) {
    instance.stationsRepository = stationsRepository;
  }

  public static void injectTariffRepository(MTicketingApplication instance,
      TariffRepository tariffRepository) {
    instance.tariffRepository = tariffRepository;
  }

  public static void injectUfsPassengerListStorage(MTicketingApplication instance,
      UfsPassengerListStorage ufsPassengerListStorage) {
    instance.ufsPassengerListStorage = ufsPassengerListStorage;
  }

  public static void injectUfsServerSwitcher(MTicketingApplication instance,
      UfsServerSwitcher ufsServerSwitcher) {
    instance.ufsServerSwitcher = ufsServerSwitcher;
  }

  public static void injectUfsStationStorage(MTicketingApplication instance,
      StationStorage ufsStationStorage) {
    instance.ufsStationStorage = ufsStationStorage;
  }

  public static void injectUserContactsStorageCache(MTicketingApplication instance,
      UserContactsStorageCache userContactsStorageCache) {
    instance.userContactsStorageCache = userContactsStorageCache;
  }

  public static void injectUserRepository(MTicketingApplication instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserSearchParamsService(MTicketingApplication instance,
      UserSearchParamsService userSearchParamsService) {
    instance.userSearchParamsService = userSearchParamsService;
  }

  public static void injectWagonsRepository(MTicketingApplication instance,
      WagonsRepository wagonsRepository) {
    instance.wagonsRepository = wagonsRepository;
  }

  public static void injectWeatherService(MTicketingApplication instance,
      WeatherService weatherService) {
    instance.weatherService = weatherService;
  }

  @Override
  public void injectMembers(Object target) {
    // Entry point reached through the a_2 interface. A target that is not an MTicketingApplication
    // throws ClassCastException here, before any field is touched. A null target passes this cast
    // and fails in the overload with a NullPointerException no later than the networkHelper
    // assignment.
    injectMembers((MTicketingApplication) target);
  }

  /**
   * Fills every dependency of the application in a fixed order: the d_2.a step first, then each
   * field in the order the sources are declared. Every source is read with get() once per call.
   * Calling this twice reads all sources again and replaces every field. If a get() or a cast
   * throws partway, fields assigned on earlier lines stay set and later fields keep whatever they
   * held before.
   */
  public void injectMembers(MTicketingApplication instance) {
    // This runs before any field below is assigned. Nothing reached from this call can count on
    // those fields having been set by this injector yet.
    d_2.a(instance, (e_2) androidInjectorProvider.get());
    // From here each line reads one source, casts the result to the field's type and assigns it.
    // Reordering these lines changes the order in which sources are read. That matters if reading
    // one source has effects that another relies on.
    injectNetworkHelper(instance, (NetworkHelper) networkHelperProvider.get());
    injectPreferenceRepository(instance, (PreferenceRepository) preferenceRepositoryProvider.get());
    injectEventStreamerRepository(instance, (EventStreamerRepository) eventStreamerRepositoryProvider.get());
    injectEmailValidationService(instance, (EmailValidationService) emailValidationServiceProvider.get());
    injectPasswordValidationService(instance, (PasswordValidationService) passwordValidationServiceProvider.get());
    injectUserRepository(instance, (UserRepository) userRepositoryProvider.get());
    injectPassengerRepository(instance, (PassengerRepository) passengerRepositoryProvider.get());
    injectAdditionalDataRepository(instance, (AdditionalDataRepository) additionalDataRepositoryProvider.get());
    injectLastAuthorizedStorage(instance, (LastAuthorizedStorage) lastAuthorizedStorageProvider.get());
    injectUfsPassengerListStorage(instance, (UfsPassengerListStorage) ufsPassengerListStorageProvider.get());
    injectApiProvider(instance, (ApiProvider) apiProvider.get());
    injectUfsServerSwitcher(instance, (UfsServerSwitcher) ufsServerSwitcherProvider.get());
    injectConfig(instance, (IConfig) configProvider.get());
    injectPassengersHelper(instance, (PassengersHelper) passengersHelperProvider.get());
    injectApiService(instance, (ApiService) apiServiceProvider.get());
    injectReauthorizationService(instance, (ReauthorizationService) reauthorizationServiceProvider.get());
    injectAuthorizationRepository(instance, (AuthorizationRepository) authorizationRepositoryProvider.get());
    injectAuthorizationInteractor(instance, (AuthorizationInteractor) authorizationInteractorProvider.get());
    injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    injectUserContactsStorageCache(instance, (UserContactsStorageCache) userContactsStorageCacheProvider.get());
    injectWeatherService(instance, (WeatherService) weatherServiceProvider.get());
    injectUfsStationStorage(instance, (StationStorage) ufsStationStorageProvider.get());
    injectAdviceService(instance, (AdviceService) adviceServiceProvider.get());
    injectOrdersRepository(instance, (OrdersRepository) ordersRepositoryProvider.get());
    injectResourceManager(instance, (ResourceManager) resourceManagerProvider.get());
    injectAllowedAppDialogHelper(instance, (AllowedAppDialogHelper) allowedAppDialogHelperProvider.get());
    injectAllowedAppRepository(instance, (AllowedAppRepository) allowedAppRepositoryProvider.get());
    injectAdviceRepository(instance, (AdviceRepository) adviceRepositoryProvider.get());
    injectPassengerDao(instance, (PassengerDao) passengerDaoProvider.get());
    injectUserSearchParamsService(instance, (UserSearchParamsService) userSearchParamsServiceProvider.get());
    injectCitiesRepository(instance, (CitiesRepository) citiesRepositoryProvider.get());
    injectClientSettingsRepository(instance, (ClientSettingsRepository) clientSettingsRepositoryProvider.get());
    injectTariffRepository(instance, (TariffRepository) tariffRepositoryProvider.get());
    injectWagonsRepository(instance, (WagonsRepository) wagonsRepositoryProvider.get());
    // Last assignment. If control gets here, every field listed above has been set by this call.
    injectStationsRepository(instance, (StationsRepository) stationsRepositoryProvider.get());
  }
}
