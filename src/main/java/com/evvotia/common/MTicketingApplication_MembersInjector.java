/*
 * Copies dependencies from Dagger Provider sources into an MTicketingApplication instance. create
 * stores the sources in final fields of a new injector. injectMembers later reads each source,
 * casts the value to the target field's type and passes it to a matching static inject method,
 * which performs one plain field assignment. The static inject methods take the instance and the
 * value directly, so they also work without an injector. The injector's only state is its set of
 * stored sources, fixed at construction. Everything else is written into the caller's application
 * object, and nothing here sets a field until injectMembers or a static inject method runs for it.
 */
package com.evvotia.common;

import dagger.MembersInjector;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.internal.Provider;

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
 * one is handed to the DaggerApplication_MembersInjector.injectAndroidInjector step and 35 fill one application field each.
 */
public final class MTicketingApplication_MembersInjector implements MembersInjector {
  /**
   * Its value is cast to DispatchingAndroidInjector, not to a type from this package. It is
   * written through DaggerApplication_MembersInjector rather than by an assignment in this class,
   * so the field it lands in is not among those set by the static methods below.
   */
  private final Provider androidInjectorProvider;

  /**
   * Source for the networkHelper field. It is the first of this class's own fields to be read,
   * right after the android injector step, so a failure in it stops the call before any other
   * field of this class is written.
   */
  private final Provider networkHelperProvider;

  private final Provider preferenceRepositoryProvider;

  private final Provider eventStreamerRepositoryProvider;

  private final Provider emailValidationServiceProvider;

  private final Provider passwordValidationServiceProvider;

  private final Provider userRepositoryProvider;

  private final Provider passengerRepositoryProvider;

  private final Provider additionalDataRepositoryProvider;

  private final Provider lastAuthorizedStorageProvider;

  private final Provider ufsPassengerListStorageProvider;

  /**
   * Despite its name, this field is a source, not an ApiProvider. Its get() result is cast to
   * ApiProvider and stored in the application's apiProvider field. Renaming either side needs care
   * because injectMembers refers to this field by the bare name apiProvider.
   */
  private final Provider apiProvider;

  private final Provider ufsServerSwitcherProvider;

  /**
   * Supplies the config field through the interface IConfig, so any implementation the source
   * returns passes the cast in injectMembers.
   */
  private final Provider configProvider;

  private final Provider passengersHelperProvider;

  private final Provider apiServiceProvider;

  private final Provider reauthorizationServiceProvider;

  private final Provider authorizationRepositoryProvider;

  private final Provider authorizationInteractorProvider;

  /**
   * Like apiProvider, this is the source itself. Its value becomes the application's
   * schedulersProvider field, which has the same name.
   */
  private final Provider schedulersProvider;

  private final Provider userContactsStorageCacheProvider;

  private final Provider weatherServiceProvider;

  /**
   * Feeds the application's ufsStationStorage field, whose injected type is StationStorage. The
   * field name and the type name differ, so searching for one does not find the other in the cast.
   */
  private final Provider ufsStationStorageProvider;

  private final Provider adviceServiceProvider;

  private final Provider ordersRepositoryProvider;

  private final Provider resourceManagerProvider;

  private final Provider allowedAppDialogHelperProvider;

  private final Provider allowedAppRepositoryProvider;

  private final Provider adviceRepositoryProvider;

  private final Provider passengerDaoProvider;

  private final Provider userSearchParamsServiceProvider;

  private final Provider citiesRepositoryProvider;

  private final Provider clientSettingsRepositoryProvider;

  private final Provider tariffRepositoryProvider;

  private final Provider wagonsRepositoryProvider;

  /**
   * Last source declared and last read in injectMembers. Adding a source means extending the field
   * list, both parameter lists, the create call and injectMembers, all in matching order.
   */
  private final Provider stationsRepositoryProvider;

  /**
   * Private, so instances come only from create. All 36 parameters share the type Provider, so the
   * compiler cannot catch two swapped arguments. A swap stores a source under the wrong field and
   * typically surfaces only as a ClassCastException when injectMembers casts its result.
   */
  private MTicketingApplication_MembersInjector(Provider androidInjectorProvider,
      Provider networkHelperProvider,
      Provider preferenceRepositoryProvider,
      Provider eventStreamerRepositoryProvider,
      Provider emailValidationServiceProvider,
      Provider passwordValidationServiceProvider,
      Provider userRepositoryProvider,
      Provider passengerRepositoryProvider,
      Provider additionalDataRepositoryProvider,
      Provider lastAuthorizedStorageProvider,
      Provider ufsPassengerListStorageProvider,
      Provider apiProvider,
      Provider ufsServerSwitcherProvider,
      Provider configProvider,
      Provider passengersHelperProvider,
      Provider apiServiceProvider,
      Provider reauthorizationServiceProvider,
      Provider authorizationRepositoryProvider,
      Provider authorizationInteractorProvider,
      Provider schedulersProvider,
      Provider userContactsStorageCacheProvider,
      Provider weatherServiceProvider,
      Provider ufsStationStorageProvider,
      Provider adviceServiceProvider,
      Provider ordersRepositoryProvider,
      Provider resourceManagerProvider,
      Provider allowedAppDialogHelperProvider,
      Provider allowedAppRepositoryProvider,
      Provider adviceRepositoryProvider,
      Provider passengerDaoProvider,
      Provider userSearchParamsServiceProvider,
      Provider citiesRepositoryProvider,
      Provider clientSettingsRepositoryProvider,
      Provider tariffRepositoryProvider,
      Provider wagonsRepositoryProvider,
      Provider stationsRepositoryProvider) {
    // Each parameter is copied to the field of the same name with no null check. A null source is
    // kept and fails with a NullPointerException only when injectMembers calls get() on it, after
    // earlier fields of that call are already set.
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
   * Only way to obtain an injector from outside this class. The return type is raw
   * MembersInjector, so callers holding the result reach injectMembers(Object) and its cast unless
   * they first cast the injector to this class.
   */
  public static MembersInjector create(Provider androidInjectorProvider,
      Provider networkHelperProvider,
      Provider preferenceRepositoryProvider,
      Provider eventStreamerRepositoryProvider,
      Provider emailValidationServiceProvider,
      Provider passwordValidationServiceProvider,
      Provider userRepositoryProvider,
      Provider passengerRepositoryProvider,
      Provider additionalDataRepositoryProvider,
      Provider lastAuthorizedStorageProvider,
      Provider ufsPassengerListStorageProvider,
      Provider apiProvider,
      Provider ufsServerSwitcherProvider,
      Provider configProvider,
      Provider passengersHelperProvider,
      Provider apiServiceProvider,
      Provider reauthorizationServiceProvider,
      Provider authorizationRepositoryProvider,
      Provider authorizationInteractorProvider,
      Provider schedulersProvider,
      Provider userContactsStorageCacheProvider,
      Provider weatherServiceProvider,
      Provider ufsStationStorageProvider,
      Provider adviceServiceProvider,
      Provider ordersRepositoryProvider,
      Provider resourceManagerProvider,
      Provider allowedAppDialogHelperProvider,
      Provider allowedAppRepositoryProvider,
      Provider adviceRepositoryProvider,
      Provider passengerDaoProvider,
      Provider userSearchParamsServiceProvider,
      Provider citiesRepositoryProvider,
      Provider clientSettingsRepositoryProvider,
      Provider tariffRepositoryProvider,
      Provider wagonsRepositoryProvider,
      Provider stationsRepositoryProvider) {
    // Passes every argument straight through in the same positions. Because the constructor's
    // parameters are all Provider, this line and the constructor signature must keep identical
    // order, or sources land in the wrong fields.
    return new MTicketingApplication_MembersInjector(androidInjectorProvider, networkHelperProvider, preferenceRepositoryProvider, eventStreamerRepositoryProvider, emailValidationServiceProvider, passwordValidationServiceProvider, userRepositoryProvider, passengerRepositoryProvider, additionalDataRepositoryProvider, lastAuthorizedStorageProvider, ufsPassengerListStorageProvider, apiProvider, ufsServerSwitcherProvider, configProvider, passengersHelperProvider, apiServiceProvider, reauthorizationServiceProvider, authorizationRepositoryProvider, authorizationInteractorProvider, schedulersProvider, userContactsStorageCacheProvider, weatherServiceProvider, ufsStationStorageProvider, adviceServiceProvider, ordersRepositoryProvider, resourceManagerProvider, allowedAppDialogHelperProvider, allowedAppRepositoryProvider, adviceRepositoryProvider, passengerDaoProvider, userSearchParamsServiceProvider, citiesRepositoryProvider, clientSettingsRepositoryProvider, tariffRepositoryProvider, wagonsRepositoryProvider, stationsRepositoryProvider);
  }

  /**
   * Each static inject method writes one field of the given instance and does nothing else: no
   * null check, no copy and no return value. They are listed alphabetically, but injectMembers
   * calls them in source declaration order, so their order here has no effect on run order.
   * Because they are static, they can set a single field on an application without building an
   * injector.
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

  /**
   * The parameter apiProvider is an ApiProvider value. It is unrelated to the injector's source
   * field of the same name, which a static method cannot reach anyway.
   */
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

  /**
   * Declared with the interface IConfig, so the application's config field accepts any
   * implementation.
   */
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

  /**
   * Stores the PassengerDao reference as passed. A null argument clears the field rather than
   * being rejected.
   */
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

  /**
   * Takes a StationStorage although the method and the field are named ufsStationStorage. The
   * application field's declared type must accept StationStorage for this assignment to compile.
   */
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

  /**
   * Last of the alphabetical setters. injectMembers calls it partway through its sequence, right
   * after the userContactsStorageCache step.
   */
  public static void injectWeatherService(MTicketingApplication instance,
      WeatherService weatherService) {
    instance.weatherService = weatherService;
  }

  /**
   * The Object overload exists because the raw MembersInjector interface declares injectMembers
   * with an Object parameter. Calls made through a typed reference to this class with an
   * MTicketingApplication argument bind to the more specific overload instead.
   */
  @Override
  public void injectMembers(Object target) {
    // Entry point reached through the MembersInjector interface. A target that is not an MTicketingApplication
    // throws ClassCastException here, before any field is touched. A null target passes this cast
    // and fails in the overload with a NullPointerException no later than the networkHelper
    // assignment.
    injectMembers((MTicketingApplication) target);
  }

  /**
   * Fills every dependency of the application in a fixed order: the DaggerApplication_MembersInjector.injectAndroidInjector step first, then each
   * field in the order the sources are declared. Every source is read with get() once per call.
   * Calling this twice reads all sources again and replaces every field. If a get() or a cast
   * throws partway, fields assigned on earlier lines stay set and later fields keep whatever they
   * held before.
   */
  public void injectMembers(MTicketingApplication instance) {
    // Runs before any application field of this class is set. Its source must yield a
    // DispatchingAndroidInjector. Any other type throws ClassCastException here, and the remaining
    // lines of this call do not run.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    // From here every line follows one pattern: get() from the source, cast to the setter's
    // parameter type, then assign. Whether get() builds a fresh object or returns a shared one
    // depends on the source, not on this class.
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
    // apiProvider here is the injector's source field, not instance.apiProvider. The result read
    // from it is what ends up in the instance field.
    injectApiProvider(instance, (ApiProvider) apiProvider.get());
    injectUfsServerSwitcher(instance, (UfsServerSwitcher) ufsServerSwitcherProvider.get());
    // Cast to the interface IConfig, so it succeeds for any implementing class the source returns.
    injectConfig(instance, (IConfig) configProvider.get());
    injectPassengersHelper(instance, (PassengersHelper) passengersHelperProvider.get());
    injectApiService(instance, (ApiService) apiServiceProvider.get());
    injectReauthorizationService(instance, (ReauthorizationService) reauthorizationServiceProvider.get());
    injectAuthorizationRepository(instance, (AuthorizationRepository) authorizationRepositoryProvider.get());
    injectAuthorizationInteractor(instance, (AuthorizationInteractor) authorizationInteractorProvider.get());
    // Same naming as the apiProvider line: the source field schedulersProvider supplies the
    // instance field schedulersProvider.
    injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    injectUserContactsStorageCache(instance, (UserContactsStorageCache) userContactsStorageCacheProvider.get());
    injectWeatherService(instance, (WeatherService) weatherServiceProvider.get());
    // The value is cast to StationStorage and lands in the field named ufsStationStorage.
    injectUfsStationStorage(instance, (StationStorage) ufsStationStorageProvider.get());
    injectAdviceService(instance, (AdviceService) adviceServiceProvider.get());
    injectOrdersRepository(instance, (OrdersRepository) ordersRepositoryProvider.get());
    injectResourceManager(instance, (ResourceManager) resourceManagerProvider.get());
    injectAllowedAppDialogHelper(instance, (AllowedAppDialogHelper) allowedAppDialogHelperProvider.get());
    injectAllowedAppRepository(instance, (AllowedAppRepository) allowedAppRepositoryProvider.get());
    injectAdviceRepository(instance, (AdviceRepository) adviceRepositoryProvider.get());
    // Line order matches source declaration order, not the alphabetical order of the setters.
    // Moving a line changes which fields are already set if a later get() throws.
    injectPassengerDao(instance, (PassengerDao) passengerDaoProvider.get());
    injectUserSearchParamsService(instance, (UserSearchParamsService) userSearchParamsServiceProvider.get());
    injectCitiesRepository(instance, (CitiesRepository) citiesRepositoryProvider.get());
    injectClientSettingsRepository(instance, (ClientSettingsRepository) clientSettingsRepositoryProvider.get());
    injectTariffRepository(instance, (TariffRepository) tariffRepositoryProvider.get());
    injectWagonsRepository(instance, (WagonsRepository) wagonsRepositoryProvider.get());
    // Final step. Nothing is returned, because the result of the call is the state written into
    // the given instance.
    injectStationsRepository(instance, (StationsRepository) stationsRepositoryProvider.get());
  }
}
