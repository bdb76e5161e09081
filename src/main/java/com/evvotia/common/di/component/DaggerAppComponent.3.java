package com.evvotia.common.di.component;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.MTicketingApplication_MembersInjector;
import com.evvotia.common.data.IConfig;
import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage;
import com.evvotia.common.data.storage.UfsPassengerListStorage;
import com.evvotia.common.data.storage.UfsServerSwitcher;
import com.evvotia.common.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.common.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory;
import com.evvotia.common.di.module.common.AppModule;
import com.evvotia.common.di.module.common.AppModule_ProvideDeepLinkServiceFactory;
import com.evvotia.common.model.common.ApiProvider;
import com.evvotia.common.model.common.PassengersHelper;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.common.deeplink.DeepLinkService;
import com.evvotia.common.model.data.storage.db.dao.PassengerDao;
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.interactor.advice.AdviceService;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.common.model.interactor.authorize.AuthorizationValidationService;
import com.evvotia.common.model.interactor.common.EmailValidationService;
import com.evvotia.common.model.interactor.common.PasswordValidationService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.user.UserLogOutService;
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

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Provider;

/**
 * Holder for the AppComponent implementation; the outer class declares no members of its own.
 */
public final class DaggerAppComponent {
  /**
   * Each raw Provider field is cast to its concrete type at the call site. A binding of the wrong
   * type fails there with a ClassCastException, not when the field is assigned.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Passed as the first argument to the interactor factory. It is read on every
     * authorizationInteractor() call, so it must be set before that call.
     */
    private final AuthorizationInteractorModule authorizationInteractorModule;

    /**
     * None of these Provider fields has an initializer here. Each one must hold a provider before
     * any method below runs, or the first get() on it throws a NullPointerException.
     */
    Provider provideConfigProvider;

    Provider getPassengersDaoProvider;

    Provider passengerRepositoryProvider;

    Provider preferenceRepositoryProvider;

    Provider provideAnalyticServiceProvider;

    Provider provideUserSearchParamsServiceProvider;

    Provider userRepositoryProvider;

    Provider authorizationRepositoryProvider;

    Provider provideEmailValidationServiceProvider;

    Provider providePasswordValidationServiceProvider;

    Provider provideReauthorizationServiceProvider;

    Provider provideApi18ServiceProvider;

    Provider provideUserLogOutServiceProvider;

    Provider orderRepositoryProvider;

    Provider additionalDataRepositoryProvider;

    Provider provideTariffRepositoryProvider;

    Provider stationsRepositoryProvider;

    Provider citiesRepositoryProvider;

    Provider allowedAppRepositoryProvider;

    Provider provideAllowedAppDialogHelperProvider;

    Provider wagonsRepositoryProvider;

    Provider provideSchedulersProvider;

    Provider provideUfsParamsPrefStorageProvider;

    Provider provideWeatherServiceProvider;

    Provider provideAdviceServiceProvider;

    Provider adviceRepositoryProvider;

    Provider provideLastAuthorizedStorageProvider;

    Provider provideUfsPassengerListStorageProvider;

    Provider clientSettingsRepositoryProvider;

    Provider providePassengersHelperProvider;

    Provider eventStreamerRepositoryProvider;

    Provider userContactsStorageCacheProvider;

    Provider provideUfsServerSwitcherProvider;

    Provider provideUfsStationStorageProvider;

    Provider provideNetworkHelperProvider;

    Provider provideApiProvider;

    Provider provideResourceManagerProvider;

    /**
     * Only deepLinkService() reads this module.
     */
    private final AppModule appModule;

    /**
     * No field caches the result, so every call builds a new interactor and a new
     * AuthorizationValidationService. The other five inputs come from the providers, and whether
     * those are shared depends on how the providers were bound.
     */
    public AuthorizationInteractor authorizationInteractor() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory.provideAuthorizationInteractor(authorizationInteractorModule, (AuthorizationRepository) authorizationRepositoryProvider.get(), authorizationValidationService(), (UserRepository) userRepositoryProvider.get(), (ReauthorizationService) provideReauthorizationServiceProvider.get(), (UserLogOutService) provideUserLogOutServiceProvider.get());
    }

    /**
     * Built directly rather than through a provider. Each call pairs the current email and
     * password validators into a new instance.
     */
    public AuthorizationValidationService authorizationValidationService(
        ) {
      return new AuthorizationValidationService((EmailValidationService) provideEmailValidationServiceProvider.get(), (PasswordValidationService) providePasswordValidationServiceProvider.get());
    }

    /**
     * Assembled anew on each call from six provider outputs and appModule. Callers that need one
     * shared DeepLinkService must keep the instance themselves.
     */
    public DeepLinkService deepLinkService() {
      return AppModule_ProvideDeepLinkServiceFactory.provideDeepLinkService(appModule, (AnalyticsService) provideAnalyticServiceProvider.get(), (OrdersRepository) orderRepositoryProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get(), (UfsInPreferencesDataStorage) provideUfsParamsPrefStorageProvider.get(), (SchedulersProvider) provideSchedulersProvider.get(), (AuthorizationRepository) authorizationRepositoryProvider.get());
    }

    /**
     * A new dispatcher is created on every call. The second map is empty, so injectors resolve
     * only through the class-keyed factory map.
     */
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Returns the same instance it was given, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    private MTicketingApplication injectMTicketingApplication(MTicketingApplication instance) {
      // The DaggerApplication member goes in first, ahead of the MTicketingApplication members
      // below. This follows the rule of injecting supertype members before subtype members.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MTicketingApplication_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) provideNetworkHelperProvider.get());
      MTicketingApplication_MembersInjector.injectPreferenceRepository(instance, (PreferenceRepository) preferenceRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectEventStreamerRepository(instance, (EventStreamerRepository) eventStreamerRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectEmailValidationService(instance, (EmailValidationService) provideEmailValidationServiceProvider.get());
      MTicketingApplication_MembersInjector.injectPasswordValidationService(instance, (PasswordValidationService) providePasswordValidationServiceProvider.get());
      MTicketingApplication_MembersInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectPassengerRepository(instance, (PassengerRepository) passengerRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectAdditionalDataRepository(instance, (AdditionalDataRepository) additionalDataRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectLastAuthorizedStorage(instance, (LastAuthorizedStorage) provideLastAuthorizedStorageProvider.get());
      MTicketingApplication_MembersInjector.injectUfsPassengerListStorage(instance, (UfsPassengerListStorage) provideUfsPassengerListStorageProvider.get());
      MTicketingApplication_MembersInjector.injectApiProvider(instance, (ApiProvider) provideApiProvider.get());
      MTicketingApplication_MembersInjector.injectUfsServerSwitcher(instance, (UfsServerSwitcher) provideUfsServerSwitcherProvider.get());
      MTicketingApplication_MembersInjector.injectConfig(instance, (IConfig) provideConfigProvider.get());
      MTicketingApplication_MembersInjector.injectPassengersHelper(instance, (PassengersHelper) providePassengersHelperProvider.get());
      // The ApiService value comes from provideApi18ServiceProvider. Renaming either side must
      // keep this pairing.
      MTicketingApplication_MembersInjector.injectApiService(instance, (ApiService) provideApi18ServiceProvider.get());
      MTicketingApplication_MembersInjector.injectReauthorizationService(instance, (ReauthorizationService) provideReauthorizationServiceProvider.get());
      MTicketingApplication_MembersInjector.injectAuthorizationRepository(instance, (AuthorizationRepository) authorizationRepositoryProvider.get());
      // This is the only member built by a method call instead of a provider, so each injection
      // gets its own interactor. It reads five providers again, and those must already be set at
      // this point.
      MTicketingApplication_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractor());
      MTicketingApplication_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) provideSchedulersProvider.get());
      MTicketingApplication_MembersInjector.injectUserContactsStorageCache(instance, (UserContactsStorageCache) userContactsStorageCacheProvider.get());
      MTicketingApplication_MembersInjector.injectWeatherService(instance, (WeatherService) provideWeatherServiceProvider.get());
      MTicketingApplication_MembersInjector.injectUfsStationStorage(instance, (StationStorage) provideUfsStationStorageProvider.get());
      MTicketingApplication_MembersInjector.injectAdviceService(instance, (AdviceService) provideAdviceServiceProvider.get());
      MTicketingApplication_MembersInjector.injectOrdersRepository(instance, (OrdersRepository) orderRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectResourceManager(instance, (ResourceManager) provideResourceManagerProvider.get());
      MTicketingApplication_MembersInjector.injectAllowedAppDialogHelper(instance, (AllowedAppDialogHelper) provideAllowedAppDialogHelperProvider.get());
      MTicketingApplication_MembersInjector.injectAllowedAppRepository(instance, (AllowedAppRepository) allowedAppRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectAdviceRepository(instance, (AdviceRepository) adviceRepositoryProvider.get());
      // The DAO is handed to the application directly, alongside passengerRepositoryProvider and
      // provideUfsPassengerListStorageProvider.
      MTicketingApplication_MembersInjector.injectPassengerDao(instance, (PassengerDao) getPassengersDaoProvider.get());
      MTicketingApplication_MembersInjector.injectUserSearchParamsService(instance, (UserSearchParamsService) provideUserSearchParamsServiceProvider.get());
      MTicketingApplication_MembersInjector.injectCitiesRepository(instance, (CitiesRepository) citiesRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) clientSettingsRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectTariffRepository(instance, (TariffRepository) provideTariffRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectWagonsRepository(instance, (WagonsRepository) wagonsRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectStationsRepository(instance, (StationsRepository) stationsRepositoryProvider.get());
      return instance;
    }

    /**
     * The parameter name notwithstanding, only an MTicketingApplication is accepted. Any other
     * object, activity or service alike, throws a ClassCastException at the cast. A null passes
     * the cast and goes on to the typed overload.
     */
    @Override
    public void inject(Object activityOrService) {
      inject((MTicketingApplication) activityOrService);
    }
  }
}
