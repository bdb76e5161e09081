/*
 * Wires the application's object graph with Dagger. Each field holds a Provider for one binding,
 * initialize2 builds those providers from module and class factories, and
 * injectMTicketingApplication pulls instances from them into the application object. Most bindings
 * here are wrapped in DoubleCheck.provider, so the first get() builds the instance and every later
 * get() returns that same object. initialize2 reads several provider fields that it does not
 * assign, so they must be set before it runs; within it, each provider must be assigned before a
 * later line passes it on. Member injection works only once the providers are wired, because it
 * calls get() on them.
 */
package com.evvotia.mticketing.di.component;

import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.MTicketingApplication_MembersInjector;
import com.evvotia.mticketing.data.IConfig;
import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.mticketing.data.services.passengers.PassengerSortingService;
import com.evvotia.mticketing.data.services.passengers.to50.PassengersValidationService;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.services.validation.to50.ValidationService;
import com.evvotia.mticketing.data.storage.DataStorage;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.data.storage.UfsAgreementStorage;
import com.evvotia.mticketing.data.storage.UfsAgreementStorage_Factory;
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage;
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.mticketing.di.module.common.AppModule;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideAgeTypeCalculationServiceFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideAnalyticServiceFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideDialogFactoryFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideErrorHandlerFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvidePassengerSortingServiceFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvidePassengerViewModelMapperFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvidePassengersValidationServiceFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvidePhoneValidationServiceFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideRegistrationValidationServiceFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideUfsParamsPrefStorageFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideUfsValidationServiceFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideUserSearchParamsServiceFactory;
import com.evvotia.mticketing.di.module.common.GsonModule;
import com.evvotia.mticketing.di.module.common.GsonModule_ProvideGsonFactory;
import com.evvotia.mticketing.di.module.common.NetworkModule;
import com.evvotia.mticketing.di.module.common.RepositoryModule;
import com.evvotia.mticketing.di.module.common.RepositoryModule_BaggageRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_BookingRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_CitiesRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_FeedbackRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_InsuranceRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_MealsRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_MinPricesRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_PromoActionsRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_TrainRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_WagonsRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_WeatherRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RoomModule;
import com.evvotia.mticketing.di.module.common.RoomModule_GetCitiesDaoFactory;
import com.evvotia.mticketing.di.module.common.RoomModule_GetInsuranceDaoFactory;
import com.evvotia.mticketing.di.module.common.RoomModule_GetPromoActionsDaoFactory;
import com.evvotia.mticketing.di.module.common.StorageModule;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideAuthSuggestionStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideInsuranceStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideUfsInPreferencesDataStorageFactory;
import com.evvotia.mticketing.model.common.ApiProvider;
import com.evvotia.mticketing.model.common.BusStandProvider;
import com.evvotia.mticketing.model.common.BusStandProvider_Factory;
import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.PassengersHelper;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.common.AppDatabase;
import com.evvotia.mticketing.model.data.storage.db.InsuranceStorage;
import com.evvotia.mticketing.model.data.storage.db.dao.CitiesDao;
import com.evvotia.mticketing.model.data.storage.db.dao.InsuranceDao;
import com.evvotia.mticketing.model.data.storage.db.dao.PassengerDao;
import com.evvotia.mticketing.model.data.storage.db.dao.PromoActionsDao;
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.interactor.advice.AdviceService;
import com.evvotia.mticketing.model.interactor.common.EmailValidationService;
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.PhoneValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService;
import com.evvotia.mticketing.model.interactor.weather.WeatherService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.advice.AdviceRepository;
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.baggage.BaggageRepository;
import com.evvotia.mticketing.model.repository.booking.BookingRepository;
import com.evvotia.mticketing.model.repository.cities.CitiesRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.events.EventStreamerRepository;
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;
import com.evvotia.mticketing.model.repository.meals.MealsRepository;
import com.evvotia.mticketing.model.repository.min_prices.MinPricesRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository;
import com.evvotia.mticketing.model.repository.tariff.TariffRepository;
import com.evvotia.mticketing.model.repository.trains.TrainsRepository;
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository;
import com.evvotia.mticketing.model.repository.weather.WeatherRepository;
import com.evvotia.mticketing.view.dialogs.AllowedAppDialogHelper;
import com.evvotia.mticketing.view.mvp.DialogFactory;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Implements AppComponent by keeping one Provider field per binding; the fields are the
 * component's only state, and they are filled once during setup and then only read.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

    private Provider<AdviceRepository> adviceRepositoryProvider;

    private Provider<AllowedAppRepository> allowedAppRepositoryProvider;

    private Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private Provider<BaggageRepository> baggageRepositoryProvider;

    /**
     * Context source for the storage, validation, analytics and agreement-storage factories in
     * initialize2; it is read there but not assigned there, so it must already hold the context
     * provider when initialize2 runs.
     */
    private Provider<Context> bindContextProvider;

    private Provider<BookingRepository> bookingRepositoryProvider;

    private Provider<BusStandProvider> busStandProvider;

    private Provider<CitiesRepository> citiesRepositoryProvider;

    private Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

    private Provider<EventStreamerRepository> eventStreamerRepositoryProvider;

    private Provider<FeedbackRepository> feedbackRepositoryProvider;

    private Provider<CitiesDao> getCitiesDaoProvider;

    private Provider<InsuranceDao> getInsuranceDaoProvider;

    private Provider<PassengerDao> getPassengersDaoProvider;

    private Provider<PromoActionsDao> getPromoActionsDaoProvider;

    private Provider<InsuranceRepository> insuranceRepositoryProvider;

    private Provider<MealsRepository> mealsRepositoryProvider;

    private Provider<MinPricesRepository> minPricesRepositoryProvider;

    private Provider<OrderCachedRepository> orderRepositoryProvider;

    private Provider<PassengerRepository> passengerRepositoryProvider;

    private Provider<PreferenceRepository> preferenceRepositoryProvider;

    private Provider<PromoActionsRepository> promoActionsRepositoryProvider;

    private Provider<AdviceService> provideAdviceServiceProvider;

    private Provider<AgeTypeCalculationService> provideAgeTypeCalculationServiceProvider;

    private Provider<AllowedAppDialogHelper> provideAllowedAppDialogHelperProvider;

    private Provider<AnalyticsService> provideAnalyticServiceProvider;

    /**
     * ApiService provider passed to every repository factory in initialize2 and injected into the
     * application; initialize2 reads it but never assigns it.
     */
    private Provider<ApiService> provideApi18ServiceProvider;

    private Provider<ApiProvider> provideApiProvider;

    private Provider<AuthSuggestionStorage> provideAuthSuggestionStorageProvider;

    private Provider<IConfig> provideConfigProvider;

    private Provider<DialogFactory> provideDialogFactoryProvider;

    private Provider<EmailValidationService> provideEmailValidationServiceProvider;

    private Provider<ErrorHandler> provideErrorHandlerProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<InsuranceStorage> provideInsuranceStorageProvider;

    private Provider<LastAuthorizedStorage> provideLastAuthorizedStorageProvider;

    private Provider<PassengerSortingService> providePassengerSortingServiceProvider;

    private Provider<PassengerViewModelMapper> providePassengerViewModelMapperProvider;

    private Provider<PassengersHelper> providePassengersHelperProvider;

    private Provider<PassengersValidationService> providePassengersValidationServiceProvider;

    private Provider<PasswordValidationService> providePasswordValidationServiceProvider;

    private Provider<PhoneValidationService> providePhoneValidationServiceProvider;

    private Provider<ReauthorizationService> provideReauthorizationServiceProvider;

    private Provider<RegistrationValidationService> provideRegistrationValidationServiceProvider;

    private Provider<ResourceManager> provideResourceManagerProvider;

    /**
     * Database provider from which the three DAO factories in initialize2 obtain the cities,
     * insurance and promo-actions DAOs; it must be set before those lines run.
     */
    private Provider<AppDatabase> provideRoomProvider;

    private Provider<SchedulersProvider> provideSchedulersProvider;

    private Provider<TariffRepository> provideTariffRepositoryProvider;

    /**
     * Typed as DataStorage although it comes from the UfsInPreferencesDataStorage factory;
     * contrast it with provideUfsParamsPrefStorageProvider, which is typed
     * UfsInPreferencesDataStorage and comes from a different AppModule factory.
     */
    private Provider<DataStorage> provideUfsInPreferencesDataStorageProvider;

    private Provider<UfsInPreferencesDataStorage> provideUfsParamsPrefStorageProvider;

    private Provider<StationStorage> provideUfsStationStorageProvider;

    private Provider<UfsUserContactsStorage> provideUfsUserContactsStorageProvider;

    private Provider<ValidationService> provideUfsValidationServiceProvider;

    private Provider<UserSearchParamsService> provideUserSearchParamsServiceProvider;

    private Provider<WeatherService> provideWeatherServiceProvider;

    /**
     * Provider that supplies the MTicketingApplication instance; only the dialog factory binding
     * in initialize2 consumes it.
     */
    private Provider<MTicketingApplication> seedInstanceProvider;

    private Provider<TrainsRepository> trainRepositoryProvider;

    /**
     * Holds the plain UfsAgreementStorage_Factory, not a DoubleCheck wrapper, so every get()
     * through this field builds a new storage.
     */
    private Provider<UfsAgreementStorage> ufsAgreementStorageProvider;

    private Provider<UserContactsStorageCache> userContactsStorageCacheProvider;

    private Provider<WagonsRepository> wagonsRepositoryProvider;

    private Provider<WeatherRepository> weatherRepositoryProvider;

    /**
     * Second part of the provider wiring. Each statement passes already assigned provider fields
     * into a factory's create and stores the result, usually wrapped in DoubleCheck.provider.
     * Nothing here builds a repository or service, because instances appear only on the first
     * get(). The order of statements is the dependency order: a field read before it is assigned
     * would hand the factory a null provider instead of the real binding.
     */
    private void initialize2(final AppModule appModuleParam,
                             final GsonModule gsonModuleParam, final RepositoryModule repositoryModuleParam,
                             final NetworkModule networkModuleParam, final StorageModule storageModuleParam,
                             final RoomModule roomModuleParam,
                             final AuthorizationInteractorModule authorizationInteractorModuleParam,
                             final MTicketingApplication applicationParam) {
        // Assigned first because the user search params service two lines below reads this field.
        this.provideUfsInPreferencesDataStorageProvider = DoubleCheck.provider(StorageModule_ProvideUfsInPreferencesDataStorageFactory.create(storageModuleParam, this.bindContextProvider));
        // Gson has no dependencies apart from its module, and it is needed by the next line.
        this.provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam));
        // Consumes the two providers just built. Every repository below that takes search params
        // (trains, wagons, insurance, booking) shares this one DoubleCheck-held service.
        this.provideUserSearchParamsServiceProvider = DoubleCheck.provider(AppModule_ProvideUserSearchParamsServiceFactory.create(appModuleParam, this.provideUfsInPreferencesDataStorageProvider, this.provideGsonProvider));
        // The cities DAO is derived from the database provider, and it must exist before the
        // cities repository on the next line captures it.
        this.getCitiesDaoProvider = DoubleCheck.provider(RoomModule_GetCitiesDaoFactory.create(roomModuleParam, this.provideRoomProvider));
        // Combines remote access (ApiService) with local storage (the cities DAO) for one
        // repository.
        this.citiesRepositoryProvider = DoubleCheck.provider(RepositoryModule_CitiesRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.getCitiesDaoProvider));
        // Reads the email validation provider, which is not assigned in this method, so it must be
        // set before initialize2 is called.
        this.provideRegistrationValidationServiceProvider = DoubleCheck.provider(AppModule_ProvideRegistrationValidationServiceFactory.create(appModuleParam, this.provideEmailValidationServiceProvider));
        // This and the next two bindings have no dependencies beyond AppModule, and all three must
        // exist before the passenger view model mapper captures them.
        this.provideAgeTypeCalculationServiceProvider = DoubleCheck.provider(AppModule_ProvideAgeTypeCalculationServiceFactory.create(appModuleParam));
        this.providePassengersValidationServiceProvider = DoubleCheck.provider(AppModule_ProvidePassengersValidationServiceFactory.create(appModuleParam));
        this.providePassengerSortingServiceProvider = DoubleCheck.provider(AppModule_ProvidePassengerSortingServiceFactory.create(appModuleParam));
        this.providePassengerViewModelMapperProvider = DoubleCheck.provider(AppModule_ProvidePassengerViewModelMapperFactory.create(appModuleParam, this.provideAgeTypeCalculationServiceProvider, this.providePassengersValidationServiceProvider, this.providePassengerSortingServiceProvider));
        // Needs only the context, just as the UFS validation service on the next line does.
        this.provideAuthSuggestionStorageProvider = DoubleCheck.provider(StorageModule_ProvideAuthSuggestionStorageFactory.create(storageModuleParam, this.bindContextProvider));
        this.provideUfsValidationServiceProvider = DoubleCheck.provider(AppModule_ProvideUfsValidationServiceFactory.create(appModuleParam, this.bindContextProvider));
        // The error handler depends on the resource manager provider, which is assigned outside
        // this method.
        this.provideErrorHandlerProvider = DoubleCheck.provider(AppModule_ProvideErrorHandlerFactory.create(appModuleParam, this.provideResourceManagerProvider));
        this.trainRepositoryProvider = DoubleCheck.provider(RepositoryModule_TrainRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.provideUfsStationStorageProvider, this.provideUserSearchParamsServiceProvider, this.authorizationRepositoryProvider, this.provideReauthorizationServiceProvider));
        // Same dependencies as the trains repository except the station storage.
        this.wagonsRepositoryProvider = DoubleCheck.provider(RepositoryModule_WagonsRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.provideUserSearchParamsServiceProvider, this.authorizationRepositoryProvider, this.provideReauthorizationServiceProvider));
        // Insurance is wired in a chain: DAO, then storage (next line), then repository (the line
        // after). Each step captures the one before it.
        this.getInsuranceDaoProvider = DoubleCheck.provider(RoomModule_GetInsuranceDaoFactory.create(roomModuleParam, this.provideRoomProvider));
        this.provideInsuranceStorageProvider = DoubleCheck.provider(StorageModule_ProvideInsuranceStorageFactory.create(storageModuleParam, this.getInsuranceDaoProvider));
        // Must precede the booking repository, which takes this insurance repository provider as
        // one of its ten arguments.
        this.insuranceRepositoryProvider = DoubleCheck.provider(RepositoryModule_InsuranceRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.provideInsuranceStorageProvider, this.provideUserSearchParamsServiceProvider, this.authorizationRepositoryProvider, this.provideReauthorizationServiceProvider));
        // not scoped: a new agreement storage is created on every request
        final UfsAgreementStorage_Factory agreementStorageFactory = UfsAgreementStorage_Factory.create(this.bindContextProvider);
        // The field and the local variable refer to the same unwrapped factory instance.
        this.ufsAgreementStorageProvider = agreementStorageFactory;
        // This receives the local factory directly, not the field. It is the same object stored in
        // ufsAgreementStorageProvider, and it is not passed through DoubleCheck.provider like the other bindings.
        // Reassigning the field afterwards would not change what the booking repository holds.
        this.bookingRepositoryProvider = DoubleCheck.provider(RepositoryModule_BookingRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.provideUfsStationStorageProvider, this.provideUserSearchParamsServiceProvider, this.provideUfsUserContactsStorageProvider, agreementStorageFactory, this.userContactsStorageCacheProvider, this.insuranceRepositoryProvider, this.authorizationRepositoryProvider, this.provideReauthorizationServiceProvider));
        // Phone validation takes the resource manager, not the context.
        this.providePhoneValidationServiceProvider = DoubleCheck.provider(AppModule_ProvidePhoneValidationServiceFactory.create(appModuleParam, this.provideResourceManagerProvider));
        // The promo actions DAO comes from the database provider and must be set before the promo
        // actions repository on the next line.
        this.getPromoActionsDaoProvider = DoubleCheck.provider(RoomModule_GetPromoActionsDaoFactory.create(roomModuleParam, this.provideRoomProvider));
        this.promoActionsRepositoryProvider = DoubleCheck.provider(RepositoryModule_PromoActionsRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.getPromoActionsDaoProvider));
        // The weather repository needs only the API service, as the feedback repository below
        // does.
        this.weatherRepositoryProvider = DoubleCheck.provider(RepositoryModule_WeatherRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider));
        // Built before the analytics service on the next line, which takes this preferences
        // storage along with the context.
        this.provideUfsParamsPrefStorageProvider = DoubleCheck.provider(AppModule_ProvideUfsParamsPrefStorageFactory.create(appModuleParam, this.bindContextProvider));
        this.provideAnalyticServiceProvider = DoubleCheck.provider(AppModule_ProvideAnalyticServiceFactory.create(appModuleParam, this.bindContextProvider, this.provideUfsParamsPrefStorageProvider));
        // Min prices pairs the API with the last-authorized storage provider; that provider is
        // read here but assigned elsewhere, so it must already be set.
        this.minPricesRepositoryProvider = DoubleCheck.provider(RepositoryModule_MinPricesRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.provideLastAuthorizedStorageProvider));
        // BusStandProvider is built from its own class factory rather than from a module method;
        // its only input is the config provider.
        this.busStandProvider = DoubleCheck.provider(BusStandProvider_Factory.create(this.provideConfigProvider));
        // Baggage and meals (next line) share one dependency set: API, authorization repository
        // and reauthorization service.
        this.baggageRepositoryProvider = DoubleCheck.provider(RepositoryModule_BaggageRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.authorizationRepositoryProvider, this.provideReauthorizationServiceProvider));
        this.mealsRepositoryProvider = DoubleCheck.provider(RepositoryModule_MealsRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.authorizationRepositoryProvider, this.provideReauthorizationServiceProvider));
        this.feedbackRepositoryProvider = DoubleCheck.provider(RepositoryModule_FeedbackRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider));
        // The dialog factory receives the application instance provider, so it resolves to
        // whatever seedInstanceProvider yields.
        this.provideDialogFactoryProvider = DoubleCheck.provider(AppModule_ProvideDialogFactoryFactory.create(appModuleParam, this.seedInstanceProvider));
    }

    /**
     * Fills the application's injected members in place and returns the same object it received,
     * which is why callers may ignore the return value. Each get() on a DoubleCheck-wrapped
     * provider builds that binding, together with anything it depends on, the first time; later
     * calls reuse it. So this method is where much of the graph is first built.
     */
    @CanIgnoreReturnValue
    private MTicketingApplication injectMTicketingApplication(final MTicketingApplication instance) {
        // The Android injector from the DaggerApplication base class is set before the
        // application's own fields.
        dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(instance, this.dispatchingAndroidInjectorOfObject());
        // The preference and event streamer repositories come first; their providers are read here
        // but are not assigned in initialize2.
        MTicketingApplication_MembersInjector.injectPreferenceRepository(instance, this.preferenceRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectEventStreamerRepository(instance, this.eventStreamerRepositoryProvider.get());
        // The email validation instance injected here is the same one captured by the registration
        // validation service, if its provider is scoped.
        MTicketingApplication_MembersInjector.injectEmailValidationService(instance, this.provideEmailValidationServiceProvider.get());
        MTicketingApplication_MembersInjector.injectPasswordValidationService(instance, this.providePasswordValidationServiceProvider.get());
        MTicketingApplication_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectPassengerRepository(instance, this.passengerRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectAdditionalDataRepository(instance, this.additionalDataRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectLastAuthorizedStorage(instance, this.provideLastAuthorizedStorageProvider.get());
        MTicketingApplication_MembersInjector.injectUfsPassengerListStorage(instance, this.provideUfsPassengerListStorageProvider.get());
        MTicketingApplication_MembersInjector.injectApiProvider(instance, this.provideApiProvider.get());
        MTicketingApplication_MembersInjector.injectUfsServerSwitcher(instance, this.provideUfsServerSwitcherProvider.get());
        MTicketingApplication_MembersInjector.injectConfig(instance, this.provideConfigProvider.get());
        MTicketingApplication_MembersInjector.injectPassengersHelper(instance, this.providePassengersHelperProvider.get());
        MTicketingApplication_MembersInjector.injectApiService(instance, this.provideApi18ServiceProvider.get());
        MTicketingApplication_MembersInjector.injectReauthorizationService(instance, this.provideReauthorizationServiceProvider.get());
        MTicketingApplication_MembersInjector.injectAuthorizationRepository(instance, this.authorizationRepositoryProvider.get());
        // Unlike its neighbours, the authorization interactor comes from a method call on this
        // component rather than from a Provider field's get().
        MTicketingApplication_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractor());
        MTicketingApplication_MembersInjector.injectSchedulersProvider(instance, this.provideSchedulersProvider.get());
        MTicketingApplication_MembersInjector.injectUserContactsStorageCache(instance, this.userContactsStorageCacheProvider.get());
        MTicketingApplication_MembersInjector.injectWeatherService(instance, this.provideWeatherServiceProvider.get());
        // The station storage injected here is the instance the trains and booking repositories
        // also use when its provider is scoped.
        MTicketingApplication_MembersInjector.injectUfsStationStorage(instance, this.provideUfsStationStorageProvider.get());
        MTicketingApplication_MembersInjector.injectAdviceService(instance, this.provideAdviceServiceProvider.get());
        MTicketingApplication_MembersInjector.injectOrderCachedRepository(instance, this.orderRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectResourceManager(instance, this.provideResourceManagerProvider.get());
        MTicketingApplication_MembersInjector.injectAllowedAppDialogHelper(instance, this.provideAllowedAppDialogHelperProvider.get());
        MTicketingApplication_MembersInjector.injectAllowedAppRepository(instance, this.allowedAppRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectAdviceRepository(instance, this.adviceRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectPassengerDao(instance, this.getPassengersDaoProvider.get());
        // Returns the same DoubleCheck-held search params service that the repositories built in
        // initialize2 received.
        MTicketingApplication_MembersInjector.injectUserSearchParamsService(instance, this.provideUserSearchParamsServiceProvider.get());
        MTicketingApplication_MembersInjector.injectCitiesRepository(instance, this.citiesRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectClientSettingsRepository(instance, this.clientSettingsRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectTariffRepository(instance, this.provideTariffRepositoryProvider.get());
        // The argument itself is returned, now populated, not a new instance.
        return instance;
    }
}
