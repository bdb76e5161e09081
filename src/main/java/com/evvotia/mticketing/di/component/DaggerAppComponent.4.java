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

import fc.b_2;

/**
 * Holds one provider field per binding of AppComponent. The fields are filled during
 * initialisation and read when the application's members are injected. Initialisation must
 * therefore finish before injectMTicketingApplication is called.
 */
public final class DaggerAppComponent implements AppComponent {
    private nc.a_2<AdditionalDataRepository> additionalDataRepositoryProvider;

    private nc.a_2<AdviceRepository> adviceRepositoryProvider;

    private nc.a_2<AllowedAppRepository> allowedAppRepositoryProvider;

    private nc.a_2<AuthorizationRepository> authorizationRepositoryProvider;

    private nc.a_2<BaggageRepository> baggageRepositoryProvider;

    private nc.a_2<Context> bindContextProvider;

    private nc.a_2<BookingRepository> bookingRepositoryProvider;

    private nc.a_2<BusStandProvider> busStandProvider;

    private nc.a_2<CitiesRepository> citiesRepositoryProvider;

    private nc.a_2<ClientSettingsRepository> clientSettingsRepositoryProvider;

    private nc.a_2<EventStreamerRepository> eventStreamerRepositoryProvider;

    private nc.a_2<FeedbackRepository> feedbackRepositoryProvider;

    private nc.a_2<CitiesDao> getCitiesDaoProvider;

    private nc.a_2<InsuranceDao> getInsuranceDaoProvider;

    private nc.a_2<PassengerDao> getPassengersDaoProvider;

    private nc.a_2<PromoActionsDao> getPromoActionsDaoProvider;

    private nc.a_2<InsuranceRepository> insuranceRepositoryProvider;

    private nc.a_2<MealsRepository> mealsRepositoryProvider;

    private nc.a_2<MinPricesRepository> minPricesRepositoryProvider;

    private nc.a_2<OrderCachedRepository> orderRepositoryProvider;

    private nc.a_2<PassengerRepository> passengerRepositoryProvider;

    private nc.a_2<PreferenceRepository> preferenceRepositoryProvider;

    private nc.a_2<PromoActionsRepository> promoActionsRepositoryProvider;

    private nc.a_2<AdviceService> provideAdviceServiceProvider;

    private nc.a_2<AgeTypeCalculationService> provideAgeTypeCalculationServiceProvider;

    private nc.a_2<AllowedAppDialogHelper> provideAllowedAppDialogHelperProvider;

    private nc.a_2<AnalyticsService> provideAnalyticServiceProvider;

    private nc.a_2<ApiService> provideApi18ServiceProvider;

    private nc.a_2<ApiProvider> provideApiProvider;

    private nc.a_2<AuthSuggestionStorage> provideAuthSuggestionStorageProvider;

    private nc.a_2<IConfig> provideConfigProvider;

    private nc.a_2<DialogFactory> provideDialogFactoryProvider;

    private nc.a_2<EmailValidationService> provideEmailValidationServiceProvider;

    private nc.a_2<ErrorHandler> provideErrorHandlerProvider;

    private nc.a_2<Gson> provideGsonProvider;

    private nc.a_2<InsuranceStorage> provideInsuranceStorageProvider;

    private nc.a_2<LastAuthorizedStorage> provideLastAuthorizedStorageProvider;

    private nc.a_2<PassengerSortingService> providePassengerSortingServiceProvider;

    private nc.a_2<PassengerViewModelMapper> providePassengerViewModelMapperProvider;

    private nc.a_2<PassengersHelper> providePassengersHelperProvider;

    private nc.a_2<PassengersValidationService> providePassengersValidationServiceProvider;

    private nc.a_2<PasswordValidationService> providePasswordValidationServiceProvider;

    private nc.a_2<PhoneValidationService> providePhoneValidationServiceProvider;

    private nc.a_2<ReauthorizationService> provideReauthorizationServiceProvider;

    private nc.a_2<RegistrationValidationService> provideRegistrationValidationServiceProvider;

    private nc.a_2<ResourceManager> provideResourceManagerProvider;

    private nc.a_2<AppDatabase> provideRoomProvider;

    private nc.a_2<SchedulersProvider> provideSchedulersProvider;

    private nc.a_2<TariffRepository> provideTariffRepositoryProvider;

    private nc.a_2<DataStorage> provideUfsInPreferencesDataStorageProvider;

    private nc.a_2<UfsInPreferencesDataStorage> provideUfsParamsPrefStorageProvider;

    private nc.a_2<StationStorage> provideUfsStationStorageProvider;

    private nc.a_2<UfsUserContactsStorage> provideUfsUserContactsStorageProvider;

    private nc.a_2<ValidationService> provideUfsValidationServiceProvider;

    private nc.a_2<UserSearchParamsService> provideUserSearchParamsServiceProvider;

    private nc.a_2<WeatherService> provideWeatherServiceProvider;

    private nc.a_2<MTicketingApplication> seedInstanceProvider;

    private nc.a_2<TrainsRepository> trainRepositoryProvider;

    private nc.a_2<UfsAgreementStorage> ufsAgreementStorageProvider;

    private nc.a_2<UserContactsStorageCache> userContactsStorageCacheProvider;

    private nc.a_2<WagonsRepository> wagonsRepositoryProvider;

    private nc.a_2<WeatherRepository> weatherRepositoryProvider;

    /**
     * Builds the second batch of bindings. It reads, but never assigns, bindContextProvider,
     * provideRoomProvider, provideApi18ServiceProvider, authorizationRepositoryProvider,
     * provideReauthorizationServiceProvider, provideResourceManagerProvider,
     * provideEmailValidationServiceProvider, provideUfsStationStorageProvider,
     * provideUfsUserContactsStorageProvider, userContactsStorageCacheProvider,
     * provideLastAuthorizedStorageProvider, provideConfigProvider and seedInstanceProvider. Those
     * fields must already hold providers when it runs. Each create call receives the field's value
     * at that moment, so a field that is still null here is passed as null and stays null in that
     * factory even if the field is set later.
     */
    private void initialize2(final AppModule appModuleParam,
                             final GsonModule gsonModuleParam, final RepositoryModule repositoryModuleParam,
                             final NetworkModule networkModuleParam, final StorageModule storageModuleParam,
                             final RoomModule roomModuleParam,
                             final AuthorizationInteractorModule authorizationInteractorModuleParam,
                             final MTicketingApplication applicationParam) {
        // Assigned before the search params service, which reads both this field and the Gson
        // field below. Moving either assignment after that service would pass it null.
        this.provideUfsInPreferencesDataStorageProvider = b_2.a(StorageModule_ProvideUfsInPreferencesDataStorageFactory.create(storageModuleParam, this.bindContextProvider));
        this.provideGsonProvider = b_2.a(GsonModule_ProvideGsonFactory.create(gsonModuleParam));
        // The train, wagons, insurance and booking repositories below all take this provider. It
        // must stay above them.
        this.provideUserSearchParamsServiceProvider = b_2.a(AppModule_ProvideUserSearchParamsServiceFactory.create(appModuleParam, this.provideUfsInPreferencesDataStorageProvider, this.provideGsonProvider));
        // The cities, insurance and promo actions DAOs are all built from the same
        // provideRoomProvider object.
        this.getCitiesDaoProvider = b_2.a(RoomModule_GetCitiesDaoFactory.create(roomModuleParam, this.provideRoomProvider));
        // Reads the cities DAO provider assigned just above. The two assignments must keep this
        // order.
        this.citiesRepositoryProvider = b_2.a(RepositoryModule_CitiesRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.getCitiesDaoProvider));
        this.provideRegistrationValidationServiceProvider = b_2.a(AppModule_ProvideRegistrationValidationServiceFactory.create(appModuleParam, this.provideEmailValidationServiceProvider));
        this.provideAgeTypeCalculationServiceProvider = b_2.a(AppModule_ProvideAgeTypeCalculationServiceFactory.create(appModuleParam));
        this.providePassengersValidationServiceProvider = b_2.a(AppModule_ProvidePassengersValidationServiceFactory.create(appModuleParam));
        this.providePassengerSortingServiceProvider = b_2.a(AppModule_ProvidePassengerSortingServiceFactory.create(appModuleParam));
        // Needs the age type, passengers validation and sorting providers assigned just above.
        // Moving this line up would pass any of them still null.
        this.providePassengerViewModelMapperProvider = b_2.a(AppModule_ProvidePassengerViewModelMapperFactory.create(appModuleParam, this.provideAgeTypeCalculationServiceProvider, this.providePassengersValidationServiceProvider, this.providePassengerSortingServiceProvider));
        this.provideAuthSuggestionStorageProvider = b_2.a(StorageModule_ProvideAuthSuggestionStorageFactory.create(storageModuleParam, this.bindContextProvider));
        this.provideUfsValidationServiceProvider = b_2.a(AppModule_ProvideUfsValidationServiceFactory.create(appModuleParam, this.bindContextProvider));
        // The error handler and the phone validation service both depend on
        // provideResourceManagerProvider, which is not assigned in this method.
        this.provideErrorHandlerProvider = b_2.a(AppModule_ProvideErrorHandlerFactory.create(appModuleParam, this.provideResourceManagerProvider));
        // The train, wagons, insurance, baggage and meals repositories share the same
        // authorization repository and reauthorization service providers.
        this.trainRepositoryProvider = b_2.a(RepositoryModule_TrainRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.provideUfsStationStorageProvider, this.provideUserSearchParamsServiceProvider, this.authorizationRepositoryProvider, this.provideReauthorizationServiceProvider));
        this.wagonsRepositoryProvider = b_2.a(RepositoryModule_WagonsRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.provideUserSearchParamsServiceProvider, this.authorizationRepositoryProvider, this.provideReauthorizationServiceProvider));
        // The insurance DAO feeds the insurance storage, the storage feeds the insurance
        // repository, and that repository feeds the booking repository. These four assignments
        // have to stay in this order.
        this.getInsuranceDaoProvider = b_2.a(RoomModule_GetInsuranceDaoFactory.create(roomModuleParam, this.provideRoomProvider));
        this.provideInsuranceStorageProvider = b_2.a(StorageModule_ProvideInsuranceStorageFactory.create(storageModuleParam, this.getInsuranceDaoProvider));
        this.insuranceRepositoryProvider = b_2.a(RepositoryModule_InsuranceRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.provideInsuranceStorageProvider, this.provideUserSearchParamsServiceProvider, this.authorizationRepositoryProvider, this.provideReauthorizationServiceProvider));
        // not scoped: a new agreement storage is created on every request
        final UfsAgreementStorage_Factory agreementStorageFactory = UfsAgreementStorage_Factory.create(this.bindContextProvider);
        this.ufsAgreementStorageProvider = agreementStorageFactory;
        // This receives the local factory directly, not the field. It is the same object stored in
        // ufsAgreementStorageProvider, and it is not passed through b_2.a like the other bindings.
        // Reassigning the field afterwards would not change what the booking repository holds.
        this.bookingRepositoryProvider = b_2.a(RepositoryModule_BookingRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.provideUfsStationStorageProvider, this.provideUserSearchParamsServiceProvider, this.provideUfsUserContactsStorageProvider, agreementStorageFactory, this.userContactsStorageCacheProvider, this.insuranceRepositoryProvider, this.authorizationRepositoryProvider, this.provideReauthorizationServiceProvider));
        this.providePhoneValidationServiceProvider = b_2.a(AppModule_ProvidePhoneValidationServiceFactory.create(appModuleParam, this.provideResourceManagerProvider));
        this.getPromoActionsDaoProvider = b_2.a(RoomModule_GetPromoActionsDaoFactory.create(roomModuleParam, this.provideRoomProvider));
        this.promoActionsRepositoryProvider = b_2.a(RepositoryModule_PromoActionsRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.getPromoActionsDaoProvider));
        this.weatherRepositoryProvider = b_2.a(RepositoryModule_WeatherRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider));
        // Assigned before the analytics service, which takes both this storage and the context
        // provider.
        this.provideUfsParamsPrefStorageProvider = b_2.a(AppModule_ProvideUfsParamsPrefStorageFactory.create(appModuleParam, this.bindContextProvider));
        this.provideAnalyticServiceProvider = b_2.a(AppModule_ProvideAnalyticServiceFactory.create(appModuleParam, this.bindContextProvider, this.provideUfsParamsPrefStorageProvider));
        // Unlike the other repositories here, this one takes provideLastAuthorizedStorageProvider
        // rather than the authorization and reauthorization providers.
        this.minPricesRepositoryProvider = b_2.a(RepositoryModule_MinPricesRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.provideLastAuthorizedStorageProvider));
        // This binding is created without a module parameter and depends only on
        // provideConfigProvider.
        this.busStandProvider = b_2.a(BusStandProvider_Factory.create(this.provideConfigProvider));
        this.baggageRepositoryProvider = b_2.a(RepositoryModule_BaggageRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.authorizationRepositoryProvider, this.provideReauthorizationServiceProvider));
        this.mealsRepositoryProvider = b_2.a(RepositoryModule_MealsRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider, this.authorizationRepositoryProvider, this.provideReauthorizationServiceProvider));
        this.feedbackRepositoryProvider = b_2.a(RepositoryModule_FeedbackRepositoryFactory.create(repositoryModuleParam, this.provideApi18ServiceProvider));
        // The dialog factory takes seedInstanceProvider, typed as the application, rather than
        // bindContextProvider.
        this.provideDialogFactoryProvider = b_2.a(AppModule_ProvideDialogFactoryFactory.create(appModuleParam, this.seedInstanceProvider));
    }

    /**
     * Fills the members of an application instance and returns that same instance, so callers may
     * drop the result. Every provider field read here must be assigned first. Calling get on a
     * field that is still null throws NullPointerException partway through, leaving some members
     * set and the rest unset.
     */
    @CanIgnoreReturnValue
    private MTicketingApplication injectMTicketingApplication(final MTicketingApplication instance) {
        // Runs before any of the member injections below, so it only ever sees the instance with
        // those members still unset.
        dagger.android.b_2.a(instance, this.dispatchingAndroidInjectorOfObject());
        // Each member below calls get once, in this order. A provider that builds its object on
        // get therefore does that work here, before the next member is injected.
        MTicketingApplication_MembersInjector.injectPreferenceRepository(instance, this.preferenceRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectEventStreamerRepository(instance, this.eventStreamerRepositoryProvider.get());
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
        // Unlike the neighbouring members, this value comes from a method call, not from a
        // provider field.
        MTicketingApplication_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractor());
        MTicketingApplication_MembersInjector.injectSchedulersProvider(instance, this.provideSchedulersProvider.get());
        MTicketingApplication_MembersInjector.injectUserContactsStorageCache(instance, this.userContactsStorageCacheProvider.get());
        MTicketingApplication_MembersInjector.injectWeatherService(instance, this.provideWeatherServiceProvider.get());
        MTicketingApplication_MembersInjector.injectUfsStationStorage(instance, this.provideUfsStationStorageProvider.get());
        MTicketingApplication_MembersInjector.injectAdviceService(instance, this.provideAdviceServiceProvider.get());
        MTicketingApplication_MembersInjector.injectOrderCachedRepository(instance, this.orderRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectResourceManager(instance, this.provideResourceManagerProvider.get());
        MTicketingApplication_MembersInjector.injectAllowedAppDialogHelper(instance, this.provideAllowedAppDialogHelperProvider.get());
        MTicketingApplication_MembersInjector.injectAllowedAppRepository(instance, this.allowedAppRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectAdviceRepository(instance, this.adviceRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectPassengerDao(instance, this.getPassengersDaoProvider.get());
        MTicketingApplication_MembersInjector.injectUserSearchParamsService(instance, this.provideUserSearchParamsServiceProvider.get());
        MTicketingApplication_MembersInjector.injectCitiesRepository(instance, this.citiesRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectClientSettingsRepository(instance, this.clientSettingsRepositoryProvider.get());
        MTicketingApplication_MembersInjector.injectTariffRepository(instance, this.provideTariffRepositoryProvider.get());
        return instance;
    }
}
