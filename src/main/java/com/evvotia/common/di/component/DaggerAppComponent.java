/*
 * Builds the application's dependency graph with Dagger and hands its objects to the application
 * and its screens. Builder takes the application and constructs AppComponentImpl with fresh
 * modules. The constructor runs six initialize steps in a fixed order, each turning module factory
 * methods into providers, and nearly all of them are memoized with DoubleCheck so one object is
 * shared app-wide. inject(application) fills the application's fields and gives it a
 * DispatchingAndroidInjector whose table maps 48 screen classes to factories of per-screen
 * subcomponents. Each subcomponent keeps a reference to AppComponentImpl and reads its shared
 * providers directly. Every time it injects a screen, it builds that screen's interactors anew
 * from modules created for it alone.
 */
package com.evvotia.common.di.component;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.MTicketingApplication_MembersInjector;
import com.evvotia.common.data.IConfig;
import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.common.data.services.passengers.PassengerSortingService;
import com.evvotia.common.data.services.passengers.to50.PassengersValidationService;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.data.services.validation.to50.ValidationService;
import com.evvotia.common.data.storage.DataStorage;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.data.storage.UfsAgreementStorage;
import com.evvotia.common.data.storage.UfsAgreementStorage_Factory;
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage;
import com.evvotia.common.data.storage.UfsPassengerListStorage;
import com.evvotia.common.data.storage.UfsServerSwitcher;
import com.evvotia.common.data.storage.UfsUserContactsStorage;
import com.evvotia.common.di.module.advice.AdviceInteractorModule;
import com.evvotia.common.di.module.advice.AdviceInteractorModule_ProvideAdviceInteractorFactory;
import com.evvotia.common.di.module.allowedapp.AllowedAppInteractorModule;
import com.evvotia.common.di.module.allowedapp.AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory;
import com.evvotia.common.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.common.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory;
import com.evvotia.common.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory;
import com.evvotia.common.di.module.cities.CitiesRepositoryInteractorModule;
import com.evvotia.common.di.module.cities.CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAboutTrainActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAdviceDetailsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAdvicesActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAuthorizationCommonActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindBookingConfirmationActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindOrdersActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPassengersListActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPreferencesActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPromoActionDetailsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPromoActionsListActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindRemoveGdprActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindReturnTicketsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindSelectSeatsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindSelectSeatsNewActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindSplashActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindTicketsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindTrainReviewActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileChangePasswordActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileEditActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileFragment;
import com.evvotia.common.di.module.common.AppModule;
import com.evvotia.common.di.module.common.AppModule_BindContextFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideAdviceServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideAgeTypeCalculationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideAllowedAppDialogHelperFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideAnalyticServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideApiRequestHandlerFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideDeepLinkServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideDialogFactoryFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideEmailValidationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideErrorHandlerFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideNetworkHelperFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePassengerSortingServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePassengerSynchronizationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePassengerViewModelMapperFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePassengersHelperFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePassengersValidationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePasswordValidationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePhoneValidationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideReauthorizationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideRegistrationValidationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideResourceManagerFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideSchedulersFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideUfsParamsPrefStorageFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideUfsValidationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideUserLogOutServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideUserSearchParamsServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideWeatherServiceFactory;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindBookingConfirmationFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindBusFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindContactsFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewAboutTrainFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewOrdersTabFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewPassengerFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewSubscriptionsTabFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewTicketsFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewTransferStationsFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewTransferTrainsFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPassengersFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPassengersListFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPaymentSuccessFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPreloadFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPromoActionsListFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindRateDialog;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSearchFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSelectSeatsParametersFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSelectSeatsSchemeFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSelectSeatsSchemeNewFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSysInfoFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindTrainListFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindUserProfileCityFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindUserProfileChangePasswordFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindUserProfileEditFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindWagonsListFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindWagonsListNewFragment;
import com.evvotia.common.di.module.common.GsonModule;
import com.evvotia.common.di.module.common.GsonModule_ProvideGsonFactory;
import com.evvotia.common.di.module.common.NetworkModule;
import com.evvotia.common.di.module.common.NetworkModule_ProvideApi18ServiceFactory;
import com.evvotia.common.di.module.common.NetworkModule_ProvideApiProviderFactory;
import com.evvotia.common.di.module.common.NetworkModule_ProvideConfigFactory;
import com.evvotia.common.di.module.common.NetworkModule_ProvideOkHttpCacheFactory;
import com.evvotia.common.di.module.common.NetworkModule_ProvideOkHttpClientFactory;
import com.evvotia.common.di.module.common.NetworkModule_ProvideUfsServerSwitcherFactory;
import com.evvotia.common.di.module.common.RepositoryModule;
import com.evvotia.common.di.module.common.RepositoryModule_AdditionalDataRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_AdviceRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_AllowedAppRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_AuthorizationRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_BaggageRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_BookingRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_CitiesRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_ClientSettingsRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_EventStreamerRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_FeedbackRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_InsuranceRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_LuckyRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_MealsRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_MinPricesRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_OrderRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_PassengerRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_PreferenceRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_PromoActionsRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_ProvideTariffRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_StationsRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_TrainRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_UserRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_WagonsRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_WeatherRepositoryFactory;
import com.evvotia.common.di.module.common.RoomModule;
import com.evvotia.common.di.module.common.RoomModule_GetAdviceDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_GetAdviceShowDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_GetCitiesDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_GetInsuranceDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_GetPassengersDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_GetPromoActionsDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_GetTokenDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_GetUserDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_ProvideRoomFactory;
import com.evvotia.common.di.module.common.StorageModule;
import com.evvotia.common.di.module.common.StorageModule_ProvideAdviceShowStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideAdviceStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideAllowedAppVersionsStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideAuthSuggestionStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideAuthorizationStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideBuyStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideConfigStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideInsuranceStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideLastAuthorizedStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideLastSyncOrdersStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideLastSyncPassengerStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvidePassengerStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUfsInPreferencesDataStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUfsPassengerListStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUfsSettingsStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUfsStationStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUfsUserContactsStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUserStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUuidStorageFactory;
import com.evvotia.common.di.module.min_prices.MinPricesModule;
import com.evvotia.common.di.module.min_prices.MinPricesModule_ProvideMinPricesInteractorFactory;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory;
import com.evvotia.common.di.module.passenger.PassengerInteractorModule;
import com.evvotia.common.di.module.passenger.PassengerInteractorModule_ProvidePassengerInteractorFactory;
import com.evvotia.common.di.module.payment.PaymentInteractorModule;
import com.evvotia.common.di.module.payment.PaymentInteractorModule_ProvidePaymentInteractorFactory;
import com.evvotia.common.di.module.preference.PreferenceInteractorModule;
import com.evvotia.common.di.module.preference.PreferenceInteractorModule_ProvidePreferenceInteractorFactory;
import com.evvotia.common.di.module.promo_actions.PromoActionsInteractorModule;
import com.evvotia.common.di.module.promo_actions.PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory;
import com.evvotia.common.di.module.tariff.TariffInteractorModule;
import com.evvotia.common.di.module.tariff.TariffInteractorModule_ProvideTariffInteractorFactory;
import com.evvotia.common.di.module.user.UserInteractorModule;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserInteractorFactory;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserValidationServiceFactory;
import com.evvotia.common.di.module.weather.WeatherInteractorModule;
import com.evvotia.common.di.module.weather.WeatherInteractorModule_ProvideWeatherInteractorFactory;
import com.evvotia.common.model.common.ApiProvider;
import com.evvotia.common.model.common.ApiRequestHandler;
import com.evvotia.common.model.common.BusStandProvider;
import com.evvotia.common.model.common.BusStandProvider_Factory;
import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.MailProvider;
import com.evvotia.common.model.common.MailProvider_Factory;
import com.evvotia.common.model.common.PassengersHelper;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.common.deeplink.DeepLinkService;
import com.evvotia.common.model.data.storage.common.AppDatabase;
import com.evvotia.common.model.data.storage.common.BuyStorage;
import com.evvotia.common.model.data.storage.db.AdviceShowStorage;
import com.evvotia.common.model.data.storage.db.AdviceStorage;
import com.evvotia.common.model.data.storage.db.AuthorizationStorage;
import com.evvotia.common.model.data.storage.db.InsuranceStorage;
import com.evvotia.common.model.data.storage.db.PassengerStorage;
import com.evvotia.common.model.data.storage.db.UserStorage;
import com.evvotia.common.model.data.storage.db.dao.AdviceDao;
import com.evvotia.common.model.data.storage.db.dao.AdviceShowDao;
import com.evvotia.common.model.data.storage.db.dao.CitiesDao;
import com.evvotia.common.model.data.storage.db.dao.InsuranceDao;
import com.evvotia.common.model.data.storage.db.dao.PassengerDao;
import com.evvotia.common.model.data.storage.db.dao.PromoActionsDao;
import com.evvotia.common.model.data.storage.db.dao.TokenDao;
import com.evvotia.common.model.data.storage.db.dao.UserDao;
import com.evvotia.common.model.data.storage.memory.AllowedAppVersionsStorage;
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache_Factory;
import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.data.storage.prefs.ConfigStorage;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.data.storage.prefs.LastSyncOrdersStorage;
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.common.model.interactor.advice.AdviceInteractor;
import com.evvotia.common.model.interactor.advice.AdviceInteractorImpl;
import com.evvotia.common.model.interactor.advice.AdviceService;
import com.evvotia.common.model.interactor.allowedapp.AllowedAppInteractor;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.common.model.interactor.authorize.AuthorizationValidationService;
import com.evvotia.common.model.interactor.cities.CitiesInteractor;
import com.evvotia.common.model.interactor.common.EmailValidationService;
import com.evvotia.common.model.interactor.common.PasswordValidationService;
import com.evvotia.common.model.interactor.common.PhoneValidationService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService;
import com.evvotia.common.model.interactor.payment.PaymentInteractor;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.model.interactor.promoactions.PromoActionsInteractor;
import com.evvotia.common.model.interactor.registration.RegistrationValidationService;
import com.evvotia.common.model.interactor.tariff.TariffInteractor;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.model.interactor.user.UserInteractorImpl;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.interactor.user.UserValidationService;
import com.evvotia.common.model.interactor.weather.WeatherInteractor;
import com.evvotia.common.model.interactor.weather.WeatherService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.advice.AdviceRepository;
import com.evvotia.common.model.repository.allowedapp.AllowedAppRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.baggage.BaggageRepository;
import com.evvotia.common.model.repository.booking.BookingRepository;
import com.evvotia.common.model.repository.cities.CitiesRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.events.EventStreamerRepository;
import com.evvotia.common.model.repository.feedback.FeedbackRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;
import com.evvotia.common.model.repository.lucky.LuckyRepository;
import com.evvotia.common.model.repository.meals.MealsRepository;
import com.evvotia.common.model.repository.min_prices.MinPricesRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;
import com.evvotia.common.model.repository.passenger.PassengerRepository;
import com.evvotia.common.model.repository.preference.PreferenceRepository;
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository;
import com.evvotia.common.model.repository.stations.StationsRepository;
import com.evvotia.common.model.repository.tariff.TariffRepository;
import com.evvotia.common.model.repository.trains.TrainsRepository;
import com.evvotia.common.model.repository.user.UserRepository;
import com.evvotia.common.model.repository.wagons.WagonsRepository;
import com.evvotia.common.model.repository.weather.WeatherRepository;
import com.evvotia.common.mvp.DialogFactory;
import com.evvotia.common.mvp.common.ResourceManager;
import com.evvotia.common.utils.NetworkHelper;
import com.evvotia.common.view.dialogs.AllowedAppDialogHelper;
import com.evvotia.common.view.dialogs.RateDialog;
import com.evvotia.common.view.dialogs.RateDialog_MembersInjector;
import com.evvotia.common.view.pages.advice.activity.AdviceDetailsActivity;
import com.evvotia.common.view.pages.advice.activity.AdviceDetailsActivity_MembersInjector;
import com.evvotia.common.view.pages.advice.activity.AdvicesActivity;
import com.evvotia.common.view.pages.advice.activity.AdvicesActivity_MembersInjector;
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity;
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity_MembersInjector;
import com.evvotia.common.view.pages.contacts.fragments.ContactsFragment;
import com.evvotia.common.view.pages.contacts.fragments.ContactsFragment_MembersInjector;
import com.evvotia.common.view.pages.orders.activity.OrdersActivity;
import com.evvotia.common.view.pages.orders.activity.OrdersActivity_MembersInjector;
import com.evvotia.common.view.pages.orders.fragments.OrdersTabFragment;
import com.evvotia.common.view.pages.orders.fragments.OrdersTabFragment_MembersInjector;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileActivity;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileActivity_MembersInjector;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileChangePasswordActivity;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileChangePasswordActivity_MembersInjector;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileEditActivity;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileEditActivity_MembersInjector;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileCityFragment;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileCityFragment_MembersInjector;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileChangePasswordFragment;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileChangePasswordFragment_MembersInjector;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileEditFragment;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileEditFragment_MembersInjector;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileFragment;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileFragment_MembersInjector;
import com.evvotia.common.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity;
import com.evvotia.common.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity_MembersInjector;
import com.evvotia.common.view.pages.promo_actions.activity.PreferencesActivity;
import com.evvotia.common.view.pages.promo_actions.activity.PreferencesActivity_MembersInjector;
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivity;
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivity_MembersInjector;
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity;
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity_MembersInjector;
import com.evvotia.common.view.pages.promo_actions.fragment.PromoActionsListFragment;
import com.evvotia.common.view.pages.promo_actions.fragment.PromoActionsListFragment_MembersInjector;
import com.evvotia.common.view.pages.return_tickets.activity.ReturnTicketsActivity;
import com.evvotia.common.view.pages.return_tickets.activity.ReturnTicketsActivity_MembersInjector;
import com.evvotia.common.view.pages.subscriptions.fragments.SubscriptionsTabFragment;
import com.evvotia.common.view.pages.subscriptions.fragments.SubscriptionsTabFragment_MembersInjector;
import com.evvotia.common.view.pages.sysinfo.fragment.SysInfoFragment;
import com.evvotia.common.view.pages.sysinfo.fragment.SysInfoFragment_MembersInjector;
import com.evvotia.common.view.pages.tickets.activity.TicketsActivity;
import com.evvotia.common.view.pages.tickets.activity.TicketsActivity_MembersInjector;
import com.evvotia.common.view.pages.tickets.fragments.NewTicketsFragment;
import com.evvotia.common.view.pages.tickets.fragments.NewTicketsFragment_MembersInjector;
import com.evvotia.common.view.preloader.fragment.PreloadFragment;
import com.evvotia.common.view.preloader.fragment.PreloadFragment_MembersInjector;
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment;
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment_MembersInjector;
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity;
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity_MembersInjector;
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment;
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment_MembersInjector;
import com.evvotia.common.view.stages.passengers.fragments.PassengersFragment;
import com.evvotia.common.view.stages.passengers.fragments.PassengersFragment_MembersInjector;
import com.evvotia.common.view.stages.passengers.fragments.PassengersListFragment;
import com.evvotia.common.view.stages.passengers.fragments.PassengersListFragment_MembersInjector;
import com.evvotia.common.view.stages.payment.fragments.PaymentSuccessFragment;
import com.evvotia.common.view.stages.payment.fragments.PaymentSuccessFragment_MembersInjector;
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment;
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment_MembersInjector;
import com.evvotia.common.view.stages.search.mainform.fragments.bus.BusFragment;
import com.evvotia.common.view.stages.search.mainform.fragments.bus.BusFragment_MembersInjector;
import com.evvotia.common.view.stages.seats.activity.SelectSeatsActivity;
import com.evvotia.common.view.stages.seats.activity.SelectSeatsNewActivity;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsParametersFragment;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeFragment;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeNewFragment;
import com.evvotia.common.view.stages.splash.SplashActivity;
import com.evvotia.common.view.stages.splash.SplashActivity_MembersInjector;
import com.evvotia.common.view.stages.trainreviews.activity.TrainReviewActivity;
import com.evvotia.common.view.stages.trainreviews.activity.TrainReviewActivity_MembersInjector;
import com.evvotia.common.view.stages.trains.activity.AboutTrainActivity;
import com.evvotia.common.view.stages.trains.fragments.AboutTrainFragment;
import com.evvotia.common.view.stages.trains.fragments.AboutTrainFragment_MembersInjector;
import com.evvotia.common.view.stages.trains.fragments.TrainsListFragment;
import com.evvotia.common.view.stages.trains.fragments.TrainsListFragment_MembersInjector;
import com.evvotia.common.view.stages.transfer.fragments.TransferStationsFragment;
import com.evvotia.common.view.stages.transfer.fragments.TransferStationsFragment_MembersInjector;
import com.evvotia.common.view.stages.transfer.fragments.TransferTrainsFragment;
import com.evvotia.common.view.stages.transfer.fragments.TransferTrainsFragment_MembersInjector;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListFragment;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListFragment_MembersInjector;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListNewFragment;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListNewFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import android.content.Context;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Holds no state of its own. It only groups the root component, the per-screen subcomponents and
 * their factories, and builder() is the only way shown to obtain an AppComponent.
 */
public final class DaggerAppComponent {
  /**
   * Each call returns a new Builder with no application set, so seedInstance must be called on it
   * before build(), or build() fails its builder requirement check. Builders are never shared, so
   * two builders give two independent graphs, each with its own singletons.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The root graph. Its provider fields are package-private so nested subcomponents can read them
   * as appComponentImpl.someProvider.get(), and they are not reassigned once the constructor
   * returns. Anything read through a DoubleCheck provider here is one instance for the life of
   * this component, shared by the application and every screen injected from it.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Wraps the application given to the Builder. The context, server switcher and dialog factory
     * providers are built from it, so it has to be assigned before any of them.
     */
    Provider<MTicketingApplication> seedInstanceProvider;

    /**
     * The Context that every preference storage, the database, the HTTP cache, the resource
     * manager and the validation service are created from. Each of those factories captures this
     * provider, so it is set in initialize2, before initialize3 runs.
     */
    Provider<Context> bindContextProvider;

    Provider<NetworkHelper> provideNetworkHelperProvider;

    /**
     * A UfsInPreferencesDataStorage made by StorageModule. provideUfsParamsPrefStorageProvider
     * further down has the same type but comes from AppModule, so the two are separate singletons,
     * and a consumer must be wired to the one it expects.
     */
    Provider<UfsInPreferencesDataStorage> provideUfsSettingsStorageProvider;

    Provider<PreferenceRepository> preferenceRepositoryProvider;

    Provider<SchedulersProvider> provideSchedulersProvider;

    /**
     * Configuration derived from the server switcher. ApiProvider, ApiService, BusStandProvider
     * and the application all read this one instance.
     */
    Provider<IConfig> provideConfigProvider;

    Provider<UfsServerSwitcher> provideUfsServerSwitcherProvider;

    /**
     * Provides an OkHttpClient.Builder, not a built client. Because it is memoized, every consumer
     * gets the same builder object; in the code shown only the ApiProvider factory takes it.
     */
    Provider<OkHttpClient.Builder> provideOkHttpClientProvider;

    Provider<Cache> provideOkHttpCacheProvider;

    Provider<ApiProvider> provideApiProvider;

    Provider<ApiRequestHandler> provideApiRequestHandlerProvider;

    Provider<UfsUuidStorage> provideUuidStorageProvider;

    Provider<ConfigStorage> provideConfigStorageProvider;

    Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

    Provider<LastAuthorizedStorage> provideLastAuthorizedStorageProvider;

    /**
     * The ApiService that most repositories below take as their first input. It is assigned in
     * initialize3 and read throughout initialize4 to initialize6, so its assignment must stay
     * ahead of those methods.
     */
    Provider<ApiService> provideApi18ServiceProvider;

    Provider<TariffRepository> provideTariffRepositoryProvider;

    Provider<WeatherService> provideWeatherServiceProvider;

    Provider<AdviceService> provideAdviceServiceProvider;

    Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

    Provider<AuthorizationStorage> provideAuthorizationStorageProvider;

    Provider<TokenDao> getTokenDaoProvider;

    /**
     * The AppDatabase. Every DAO provider in this component is created from it, so one database
     * instance backs all DAOs.
     */
    Provider<AppDatabase> provideRoomProvider;

    Provider<LastSyncOrdersStorage> provideLastSyncOrdersStorageProvider;

    Provider<UfsUserContactsStorage> provideUfsUserContactsStorageProvider;

    Provider<UserContactsStorageCache> userContactsStorageCacheProvider;

    Provider<StationStorage> provideUfsStationStorageProvider;

    Provider<OrdersRepository> orderRepositoryProvider;

    /**
     * Factory providers for the screens wired in initialize2; those for the fragment screens are
     * declared further down, next to the map that reads them. Every one stays null until the
     * constructor's initialize steps assign it.
     */
    Provider<FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent.Factory> contactsFragmentSubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory> userProfileActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent.Factory> userProfileFragmentSubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent.Factory> ordersActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent.Factory> passengersListActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent.Factory> ticketsActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent.Factory> userProfileEditActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindUserProfileChangePasswordActivity.UserProfileChangePasswordActivitySubcomponent.Factory> userProfileChangePasswordActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent.Factory> advicesActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent.Factory> adviceDetailsActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent.Factory> authorizationCommonActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent.Factory> removeGdprActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent.Factory> bookingConfirmationActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent.Factory> promoActionsListActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent.Factory> promoActionDetailsActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent.Factory> returnTicketsActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent.Factory> preferencesActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent.Factory> aboutTrainActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent.Factory> trainReviewActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindSelectSeatsActivity.SelectSeatsActivitySubcomponent.Factory> selectSeatsActivitySubcomponentFactoryProvider;

    Provider<ActivityBindingModule_BindSelectSeatsNewActivity.SelectSeatsNewActivitySubcomponent.Factory> selectSeatsNewActivitySubcomponentFactoryProvider;

    /**
     * Self reference handed to each subcomponent factory. It is the same object as this, so
     * subcomponents read exactly the providers assigned by this constructor.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Keeps the two modules that methods below read, then runs the initialize steps in order:
     * each step reads providers that the steps before it assigned.
     */
    private AppComponentImpl(
        AppModule appModuleParam,
        GsonModule gsonModuleParam,
        RepositoryModule repositoryModuleParam,
        NetworkModule networkModuleParam,
        StorageModule storageModuleParam,
        RoomModule roomModuleParam,
        AuthorizationInteractorModule authorizationInteractorModuleParam,
        MTicketingApplication application) {
      // Only these two modules are kept after construction. authorizationInteractor(),
      // deepLinkService() and the static accessor read them later, when screens are injected. The
      // other five modules are used only while the initialize steps wire providers.
      this.authorizationInteractorModule = authorizationInteractorModuleParam;
      this.appModule = appModuleParam;
      // Order matters here. A factory's create call captures the current value of each provider
      // field it is passed, and a field not yet assigned is still null. initialize fills only
      // subcomponent factory providers, which read no other field.
      initialize(appModuleParam, gsonModuleParam, repositoryModuleParam, networkModuleParam, storageModuleParam, roomModuleParam, authorizationInteractorModuleParam, application);
      // initialize2 finishes by assigning seedInstanceProvider, bindContextProvider, the network
      // helper and the settings storage, which initialize3 passes to its factories.
      initialize2(appModuleParam, gsonModuleParam, repositoryModuleParam, networkModuleParam, storageModuleParam, roomModuleParam, authorizationInteractorModuleParam, application);
      // initialize3 wires network, preferences, the database and the order repository. The
      // authorization and logout wiring in initialize4 takes provideApi18ServiceProvider and
      // orderRepositoryProvider from here.
      initialize3(appModuleParam, gsonModuleParam, repositoryModuleParam, networkModuleParam, storageModuleParam, roomModuleParam, authorizationInteractorModuleParam, application);
      // initialize4 creates authorizationRepositoryProvider and
      // provideReauthorizationServiceProvider, which most repositories in initialize5 and
      // initialize6 take as inputs. It also creates getAdviceShowDaoProvider, which is first read
      // in initialize5.
      initialize4(appModuleParam, gsonModuleParam, repositoryModuleParam, networkModuleParam, storageModuleParam, roomModuleParam, authorizationInteractorModuleParam, application);
      // initialize5 assigns getPromoActionsDaoProvider as its last step, and initialize6 opens by
      // passing it to the promo actions repository.
      initialize5(appModuleParam, gsonModuleParam, repositoryModuleParam, networkModuleParam, storageModuleParam, roomModuleParam, authorizationInteractorModuleParam, application);
      // initialize6 runs last. The dialog factory it assigns is read only by a screen, after
      // construction has finished.
      initialize6(appModuleParam, gsonModuleParam, repositoryModuleParam, networkModuleParam, storageModuleParam, roomModuleParam, authorizationInteractorModuleParam, application);
    }

    /**
     * Returns the instance's self reference, which is the instance itself. initialize2's providers
     * pass AppComponentImpl.this through here, so their factories get the same object that
     * initialize's providers use.
     */
    static AppComponentImpl getAppComponentImpl(AppComponentImpl instance) {
      return instance.appComponentImpl;
    }

    /**
     * Lets subcomponents reach the component's AuthorizationInteractorModule. Every authorization
     * interactor they build goes through this one module object rather than a fresh one.
     */
    static AuthorizationInteractorModule authorizationInteractorModule(AppComponentImpl instance) {
      return instance.authorizationInteractorModule;
    }

    /**
     * Assigns the first 27 subcomponent factory providers; initialize2 assigns the other 21. Like
     * those, none reads another provider field.
     */
    private void initialize(
        AppModule appModuleParam,
        GsonModule gsonModuleParam,
        RepositoryModule repositoryModuleParam,
        NetworkModule networkModuleParam,
        StorageModule storageModuleParam,
        RoomModule roomModuleParam,
        AuthorizationInteractorModule authorizationInteractorModuleParam,
        MTicketingApplication application) {
      // Not memoized: every get() constructs a new factory, and that factory holds only the
      // component reference. The 27 providers in this method follow the same pattern, and their
      // order among themselves has no effect.
      this.passengersFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent.Factory get() {
          return new PassengersFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.userProfileEditFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent.Factory get() {
          return new UserProfileEditFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.userProfileChangePasswordFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindUserProfileChangePasswordFragment.UserProfileChangePasswordFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindUserProfileChangePasswordFragment.UserProfileChangePasswordFragmentSubcomponent.Factory get() {
          return new UserProfileChangePasswordFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      // An activity factory assigned among the fragment ones. Its place here does not matter
      // because none of these providers reads another field when assigned.
      this.userProfileChangePasswordActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindUserProfileChangePasswordActivity.UserProfileChangePasswordActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BindUserProfileChangePasswordActivity.UserProfileChangePasswordActivitySubcomponent.Factory get() {
          return new UserProfileChangePasswordActivitySubcomponentFactory(appComponentImpl);
        }
      };

      this.userProfileCityFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent.Factory get() {
          return new UserProfileCityFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.passengersListFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent.Factory get() {
          return new PassengersListFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.promoActionsListFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent.Factory get() {
          return new PromoActionsListFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.ordersTabFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent.Factory get() {
          return new OrdersTabFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.subscriptionsTabFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindNewSubscriptionsTabFragment.SubscriptionsTabFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindNewSubscriptionsTabFragment.SubscriptionsTabFragmentSubcomponent.Factory get() {
          return new SubscriptionsTabFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.transferStationsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindNewTransferStationsFragment.TransferStationsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindNewTransferStationsFragment.TransferStationsFragmentSubcomponent.Factory get() {
          return new TransferStationsFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.transferTrainsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindNewTransferTrainsFragment.TransferTrainsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindNewTransferTrainsFragment.TransferTrainsFragmentSubcomponent.Factory get() {
          return new TransferTrainsFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.aboutTrainFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindNewAboutTrainFragment.AboutTrainFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindNewAboutTrainFragment.AboutTrainFragmentSubcomponent.Factory get() {
          return new AboutTrainFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.newPassengerFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent.Factory get() {
          return new NewPassengerFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.newTicketsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent.Factory get() {
          return new NewTicketsFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.sysInfoFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent.Factory get() {
          return new SysInfoFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.preloadFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent.Factory get() {
          return new PreloadFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      // The search fragment's factory, like every other, is reachable only through the class map.
      // The subcomponent it creates takes six fresh modules, more than any other screen here.
      this.searchFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory get() {
          return new SearchFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.busFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent.Factory get() {
          return new BusFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.bookingConfirmationFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent.Factory get() {
          return new BookingConfirmationFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.paymentSuccessFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent.Factory get() {
          return new PaymentSuccessFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.selectSeatsSchemeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent.Factory get() {
          return new SelectSeatsSchemeFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.selectSeatsParametersFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindSelectSeatsParametersFragment.SelectSeatsParametersFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindSelectSeatsParametersFragment.SelectSeatsParametersFragmentSubcomponent.Factory get() {
          return new SelectSeatsParametersFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.selectSeatsSchemeNewFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindSelectSeatsSchemeNewFragment.SelectSeatsSchemeNewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindSelectSeatsSchemeNewFragment.SelectSeatsSchemeNewFragmentSubcomponent.Factory get() {
          return new SelectSeatsSchemeNewFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      // RateDialog is registered in the same table as the fragments, so it is injected through the
      // same dispatcher as they are.
      this.rateDialogSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindRateDialog.RateDialogSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindRateDialog.RateDialogSubcomponent.Factory get() {
          return new RateDialogSubcomponentFactory(appComponentImpl);
        }
      };

      this.trainsListFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent.Factory get() {
          return new TrainsListFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.wagonsListFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent.Factory get() {
          return new WagonsListFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.wagonsListNewFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindWagonsListNewFragment.WagonsListNewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindWagonsListNewFragment.WagonsListNewFragmentSubcomponent.Factory get() {
          return new WagonsListNewFragmentSubcomponentFactory(appComponentImpl);
        }
      };
    }

    private void initialize2(
        AppModule appModuleParam,
        GsonModule gsonModuleParam,
        RepositoryModule repositoryModuleParam,
        NetworkModule networkModuleParam,
        StorageModule storageModuleParam,
        RoomModule roomModuleParam,
        AuthorizationInteractorModule authorizationInteractorModuleParam,
        MTicketingApplication application) {

      // Here the component is passed as getAppComponentImpl(AppComponentImpl.this) instead of the
      // captured appComponentImpl field. Both name the same object, so these factories behave
      // exactly like those made in initialize.
      this.contactsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent.Factory>() {
      @Override
        public FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent.Factory get()
        {

          return new ContactsFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.userProfileActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory get(
            ) {

          return new UserProfileActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.userProfileFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent.Factory get(
            ) {

          return new UserProfileFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.ordersActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent.Factory get() {

          return new OrdersActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.passengersListActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent.Factory get(
            ) {

          return new PassengersListActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory get() {

          return new SplashActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.ticketsActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent.Factory get() {

          return new TicketsActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.userProfileEditActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent.Factory get(
            ) {

          return new UserProfileEditActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.advicesActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent.Factory get() {

          return new AdvicesActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.adviceDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent.Factory get(
            ) {

          return new AdviceDetailsActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.authorizationCommonActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent.Factory get(
            ) {

          return new AuthorizationCommonActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.removeGdprActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent.Factory get(
            ) {

          return new RemoveGdprActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.bookingConfirmationActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent.Factory get(
            ) {

          return new BookingConfirmationActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.promoActionsListActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent.Factory get(
            ) {

          return new PromoActionsListActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.promoActionDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent.Factory get(
            ) {

          return new PromoActionDetailsActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.returnTicketsActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent.Factory get(
            ) {

          return new ReturnTicketsActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.preferencesActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent.Factory get(
            ) {

          return new PreferencesActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.aboutTrainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent.Factory get(
            ) {

          return new AboutTrainActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.trainReviewActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent.Factory get(
            ) {

          return new TrainReviewActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.selectSeatsActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindSelectSeatsActivity.SelectSeatsActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindSelectSeatsActivity.SelectSeatsActivitySubcomponent.Factory get(
            ) {

          return new SelectSeatsActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      this.selectSeatsNewActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindSelectSeatsNewActivity.SelectSeatsNewActivitySubcomponent.Factory>() {
      @Override
        public ActivityBindingModule_BindSelectSeatsNewActivity.SelectSeatsNewActivitySubcomponent.Factory get(
            ) {

          return new SelectSeatsNewActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));

        }

      };

      // Returns the application given to the builder on every get(). It is set after the 21
      // factory providers above, which do not read it, and before bindContextProvider, which does.
      this.seedInstanceProvider = InstanceFactory.create(application);

      // The application-to-Context binding. DoubleCheck makes the first get() call the module and
      // every later get() return that same Context.
      this.bindContextProvider = DoubleCheck.provider(AppModule_BindContextFactory.create(appModuleParam, seedInstanceProvider));

      // NetworkHelper needs only the context. ApiService, the application and NewTicketsFragment
      // all receive this one instance.
      this.provideNetworkHelperProvider = DoubleCheck.provider(AppModule_ProvideNetworkHelperFactory.create(appModuleParam, bindContextProvider));

      // The settings storage that preferenceRepositoryProvider reads at the start of initialize3,
      // which is why it is assigned at the end of initialize2.
      this.provideUfsSettingsStorageProvider = DoubleCheck.provider(StorageModule_ProvideUfsSettingsStorageFactory.create(storageModuleParam, bindContextProvider));

    }

    private void initialize3(
        AppModule appModuleParam,
        GsonModule gsonModuleParam,
        RepositoryModule repositoryModuleParam,
        NetworkModule networkModuleParam,
        StorageModule storageModuleParam,
        RoomModule roomModuleParam,
        AuthorizationInteractorModule authorizationInteractorModuleParam,
        MTicketingApplication application) {

      // The preference repository over the settings storage just above. The application,
      // SearchFragment, every PreferenceInteractor and every advice interactor built below read
      // this one instance.
      this.preferenceRepositoryProvider = DoubleCheck.provider(RepositoryModule_PreferenceRepositoryFactory.create(repositoryModuleParam, provideUfsSettingsStorageProvider));

      // Schedulers take no inputs besides AppModule. Several repositories, the reauthorization
      // service and nearly every screen receive this single instance.
      this.provideSchedulersProvider = DoubleCheck.provider(AppModule_ProvideSchedulersFactory.create(appModuleParam));

      // The server switcher is built from the application itself rather than the Context. The
      // application and SysInfoFragment receive this same instance, and the configuration is
      // derived from it next.
      this.provideUfsServerSwitcherProvider = DoubleCheck.provider(NetworkModule_ProvideUfsServerSwitcherFactory.create(networkModuleParam, seedInstanceProvider));

      // The configuration is derived from the switcher, so it has to follow it. ApiProvider,
      // ApiService and BusStandProvider capture this provider.
      this.provideConfigProvider = DoubleCheck.provider(NetworkModule_ProvideConfigFactory.create(networkModuleParam, provideUfsServerSwitcherProvider));

      // The HTTP cache comes from the Context. It must exist before the client builder provider,
      // whose factory captures this provider.
      this.provideOkHttpCacheProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpCacheFactory.create(networkModuleParam, bindContextProvider));

      // Creating this provider only wires it to the cache provider. The builder object itself is
      // made on the first get().
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideOkHttpCacheProvider));

      // ApiProvider combines the configuration and the shared client builder. The application and
      // SysInfoFragment hold this same instance, as does ApiService.
      this.provideApiProvider = DoubleCheck.provider(NetworkModule_ProvideApiProviderFactory.create(networkModuleParam, provideConfigProvider, provideOkHttpClientProvider));

      this.provideApiRequestHandlerProvider = DoubleCheck.provider(AppModule_ProvideApiRequestHandlerFactory.create(appModuleParam));

      // The UUID storage from the Context. Both additionalDataRepositoryProvider and ApiService
      // read it, and with DoubleCheck they share one instance.
      this.provideUuidStorageProvider = DoubleCheck.provider(StorageModule_ProvideUuidStorageFactory.create(storageModuleParam, bindContextProvider));

      this.provideConfigStorageProvider = DoubleCheck.provider(StorageModule_ProvideConfigStorageFactory.create(storageModuleParam, bindContextProvider));

      // The additional data repository needs the UUID and config storages, which are assigned just
      // above. Many interactors, several screens and ApiService read it.
      this.additionalDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_AdditionalDataRepositoryFactory.create(repositoryModuleParam, provideUuidStorageProvider, provideConfigStorageProvider));

      this.provideLastAuthorizedStorageProvider = DoubleCheck.provider(StorageModule_ProvideLastAuthorizedStorageFactory.create(storageModuleParam, bindContextProvider));

      // ApiService takes seven providers, all assigned earlier in this method: ApiProvider,
      // network helper, request handler, configuration, additional data repository,
      // last-authorized storage and UUID storage. Moving any of their assignments below this line
      // would hand the factory null.
      this.provideApi18ServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApi18ServiceFactory.create(networkModuleParam, provideApiProvider, provideNetworkHelperProvider, provideApiRequestHandlerProvider, provideConfigProvider, additionalDataRepositoryProvider, provideLastAuthorizedStorageProvider, provideUuidStorageProvider));

      // The tariff repository needs only its module. Client settings, the application and
      // PassengersFragment's TariffInteractor read it.
      this.provideTariffRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTariffRepositoryFactory.create(repositoryModuleParam));

      this.provideWeatherServiceProvider = DoubleCheck.provider(AppModule_ProvideWeatherServiceFactory.create(appModuleParam));

      // Weather and advice services take only AppModule. Both are inputs of client settings below,
      // so they come first; the advice service is also read by the advice repository and
      // PreloadFragment.
      this.provideAdviceServiceProvider = DoubleCheck.provider(AppModule_ProvideAdviceServiceFactory.create(appModuleParam));

      // Client settings needs the tariff repository, weather service, advice service, preference
      // repository and ApiService, all assigned earlier. Many screens and the event streamer read
      // this one instance.
      this.clientSettingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ClientSettingsRepositoryFactory.create(repositoryModuleParam, provideTariffRepositoryProvider, provideWeatherServiceProvider, provideAdviceServiceProvider, preferenceRepositoryProvider, provideApi18ServiceProvider));

      // The Room database from the Context. It is assigned before any DAO provider because each
      // DAO factory captures it.
      this.provideRoomProvider = DoubleCheck.provider(RoomModule_ProvideRoomFactory.create(roomModuleParam, bindContextProvider));

      // The token DAO is the only DAO needed this early, because the authorization storage reads
      // it next.
      this.getTokenDaoProvider = DoubleCheck.provider(RoomModule_GetTokenDaoFactory.create(roomModuleParam, provideRoomProvider));

      // The authorization storage over the token DAO. The authorization repository and the logout
      // service in initialize4 read it.
      this.provideAuthorizationStorageProvider = DoubleCheck.provider(StorageModule_ProvideAuthorizationStorageFactory.create(storageModuleParam, getTokenDaoProvider));

      // The last-sync orders storage. The order repository below and the authorization repository
      // in initialize4 both take it.
      this.provideLastSyncOrdersStorageProvider = DoubleCheck.provider(StorageModule_ProvideLastSyncOrdersStorageFactory.create(storageModuleParam, bindContextProvider));

      this.provideUfsUserContactsStorageProvider = DoubleCheck.provider(StorageModule_ProvideUfsUserContactsStorageFactory.create(storageModuleParam, bindContextProvider));

      // UserContactsStorageCache has an injectable constructor with no inputs. Its single instance
      // is shared by the authorization and booking repositories, the application and
      // PassengersFragment.
      this.userContactsStorageCacheProvider = DoubleCheck.provider(UserContactsStorageCache_Factory.create());

      // The station storage. The order repository reads it next, and later the train and booking
      // repositories, the application, ReturnTicketsActivity and NewTicketsFragment read it.
      this.provideUfsStationStorageProvider = DoubleCheck.provider(StorageModule_ProvideUfsStationStorageFactory.create(storageModuleParam, bindContextProvider));

      // This is the last step of initialize3 because the order repository needs ApiService, the
      // last-sync orders storage and the station storage. initialize4 passes it to the
      // authorization repository and the logout service.
      this.orderRepositoryProvider = DoubleCheck.provider(RepositoryModule_OrderRepositoryFactory.create(repositoryModuleParam, provideApi18ServiceProvider, provideLastSyncOrdersStorageProvider, provideUfsStationStorageProvider));

    }

    /**
     * Fields assigned in initialize4 to initialize6. Java lets fields be declared after the
     * methods that use them, so their position here has no effect on wiring order.
     */
    Provider<AdviceRepository> adviceRepositoryProvider;

    Provider<AllowedAppRepository> allowedAppRepositoryProvider;

    Provider<AuthorizationRepository> authorizationRepositoryProvider;

    Provider<BaggageRepository> baggageRepositoryProvider;

    Provider<BookingRepository> bookingRepositoryProvider;

    /**
     * BusStandProvider and MailProvider come from their own injectable constructors, through
     * _Factory classes, rather than from module methods.
     */
    Provider<BusStandProvider> busStandProvider;

    Provider<CitiesRepository> citiesRepositoryProvider;

    Provider<EventStreamerRepository> eventStreamerRepositoryProvider;

    Provider<FeedbackRepository> feedbackRepositoryProvider;

    Provider<AdviceDao> getAdviceDaoProvider;

    Provider<AdviceShowDao> getAdviceShowDaoProvider;

    Provider<CitiesDao> getCitiesDaoProvider;

    Provider<InsuranceDao> getInsuranceDaoProvider;

    Provider<PassengerDao> getPassengersDaoProvider;

    Provider<PromoActionsDao> getPromoActionsDaoProvider;

    Provider<UserDao> getUserDaoProvider;

    Provider<InsuranceRepository> insuranceRepositoryProvider;

    Provider<LuckyRepository> luckyRepositoryProvider;

    Provider<MailProvider> mailProvider;

    Provider<MealsRepository> mealsRepositoryProvider;

    Provider<MinPricesRepository> minPricesRepositoryProvider;

    Provider<PassengerRepository> passengerRepositoryProvider;

    Provider<PromoActionsRepository> promoActionsRepositoryProvider;

    Provider<AdviceShowStorage> provideAdviceShowStorageProvider;

    Provider<AdviceStorage> provideAdviceStorageProvider;

    Provider<AgeTypeCalculationService> provideAgeTypeCalculationServiceProvider;

    Provider<AllowedAppDialogHelper> provideAllowedAppDialogHelperProvider;

    Provider<AllowedAppVersionsStorage> provideAllowedAppVersionsStorageProvider;

    Provider<AnalyticsService> provideAnalyticServiceProvider;

    Provider<AuthSuggestionStorage> provideAuthSuggestionStorageProvider;

    Provider<BuyStorage> provideBuyStorageProvider;

    Provider<DialogFactory> provideDialogFactoryProvider;

    Provider<EmailValidationService> provideEmailValidationServiceProvider;

    Provider<ErrorHandler> provideErrorHandlerProvider;

    Provider<Gson> provideGsonProvider;

    Provider<InsuranceStorage> provideInsuranceStorageProvider;

    Provider<LastSyncPassengerStorage> provideLastSyncPassengerStorageProvider;

    Provider<PassengerSortingService> providePassengerSortingServiceProvider;

    Provider<PassengerStorage> providePassengerStorageProvider;

    Provider<PassengerSynchronizationService> providePassengerSynchronizationServiceProvider;

    Provider<PassengerViewModelMapper> providePassengerViewModelMapperProvider;

    Provider<PassengersHelper> providePassengersHelperProvider;

    Provider<PassengersValidationService> providePassengersValidationServiceProvider;

    Provider<PasswordValidationService> providePasswordValidationServiceProvider;

    Provider<PhoneValidationService> providePhoneValidationServiceProvider;

    Provider<ReauthorizationService> provideReauthorizationServiceProvider;

    Provider<RegistrationValidationService> provideRegistrationValidationServiceProvider;

    Provider<ResourceManager> provideResourceManagerProvider;

    /**
     * Declared as DataStorage, although the storage factory is named for
     * UfsInPreferencesDataStorage. The user search params service receives it through this type.
     */
    Provider<DataStorage> provideUfsInPreferencesDataStorageProvider;

    Provider<UfsInPreferencesDataStorage> provideUfsParamsPrefStorageProvider;

    Provider<UfsPassengerListStorage> provideUfsPassengerListStorageProvider;

    Provider<ValidationService> provideUfsValidationServiceProvider;

    Provider<UserLogOutService> provideUserLogOutServiceProvider;

    Provider<UserSearchParamsService> provideUserSearchParamsServiceProvider;

    Provider<UserStorage> provideUserStorageProvider;

    Provider<StationsRepository> stationsRepositoryProvider;

    Provider<TrainsRepository> trainRepositoryProvider;

    /**
     * Unlike its neighbors, this provider is not memoized; see where initialize5 assigns it.
     */
    Provider<UfsAgreementStorage> ufsAgreementStorageProvider;

    Provider<UserRepository> userRepositoryProvider;

    Provider<WagonsRepository> wagonsRepositoryProvider;

    Provider<WeatherRepository> weatherRepositoryProvider;

    private void initialize4(
        AppModule appModuleParam,
        GsonModule gsonModuleParam,
        RepositoryModule repositoryModuleParam,
        NetworkModule networkModuleParam,
        StorageModule storageModuleParam,
        RoomModule roomModuleParam,
        AuthorizationInteractorModule authorizationInteractorModuleParam,
        MTicketingApplication ticketingApplicationParam) {

      // The authorization repository takes six inputs, the last being the order repository from
      // initialize3. It then becomes an input of most repositories and of every interactor built
      // below.
      this.authorizationRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_AuthorizationRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideAuthorizationStorageProvider,
                  provideLastSyncOrdersStorageProvider,
                  provideUfsUserContactsStorageProvider,
                  userContactsStorageCacheProvider,
                  orderRepositoryProvider));

      // The DAO provider is assigned inside the argument list. The assignment expression stores it
      // in getUserDaoProvider and passes that same object to the storage factory, so the field and
      // the user storage share one DAO singleton.
      this.provideUserStorageProvider =
          DoubleCheck.provider(
              StorageModule_ProvideUserStorageFactory.create(
                  storageModuleParam,
                  getUserDaoProvider =
                      DoubleCheck.provider(
                          RoomModule_GetUserDaoFactory.create(
                              roomModuleParam, provideRoomProvider))));

      // The same inline pattern for the passenger DAO. The application is injected with
      // getPassengersDaoProvider's DAO, which is the one backing this passenger storage.
      this.providePassengerStorageProvider =
          DoubleCheck.provider(
              StorageModule_ProvidePassengerStorageFactory.create(
                  storageModuleParam,
                  getPassengersDaoProvider =
                      DoubleCheck.provider(
                          RoomModule_GetPassengersDaoFactory.create(
                              roomModuleParam, provideRoomProvider))));

      // The buy storage needs no Context. The logout service and SearchFragment read it.
      this.provideBuyStorageProvider =
          DoubleCheck.provider(
              StorageModule_ProvideBuyStorageFactory.create(storageModuleParam));

      // The logout service takes seven inputs: user, authorization, passenger, last-authorized,
      // contacts and buy storages, and the order repository. Each must already be assigned, which
      // is why the user and passenger storages are built just above.
      this.provideUserLogOutServiceProvider =
          DoubleCheck.provider(
              AppModule_ProvideUserLogOutServiceFactory.create(
                  appModuleParam,
                  provideUserStorageProvider,
                  provideAuthorizationStorageProvider,
                  providePassengerStorageProvider,
                  provideLastAuthorizedStorageProvider,
                  provideUfsUserContactsStorageProvider,
                  provideBuyStorageProvider,
                  orderRepositoryProvider));

      // It depends on the logout service, so it follows it. Most repositories and every user,
      // authorization, order or payment interactor created later take this reauthorization
      // service.
      this.provideReauthorizationServiceProvider =
          DoubleCheck.provider(
              AppModule_ProvideReauthorizationServiceFactory.create(
                  appModuleParam,
                  authorizationRepositoryProvider,
                  additionalDataRepositoryProvider,
                  provideSchedulersProvider,
                  provideUserLogOutServiceProvider));

      // The event streamer needs the reauthorization service just built, together with client
      // settings from initialize3. Only the application reads it.
      this.eventStreamerRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_EventStreamerRepositoryFactory.create(
                  repositoryModuleParam,
                  provideSchedulersProvider,
                  provideApi18ServiceProvider,
                  clientSettingsRepositoryProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      // Email and password validation take only AppModule. Registration validation in initialize5
      // wraps the email one, and authorizationValidationService() combines both.
      this.provideEmailValidationServiceProvider =
          DoubleCheck.provider(
              AppModule_ProvideEmailValidationServiceFactory.create(appModuleParam));

      this.providePasswordValidationServiceProvider =
          DoubleCheck.provider(
              AppModule_ProvidePasswordValidationServiceFactory.create(appModuleParam));

      // MailProvider has no inputs, and only the user repository reads it.
      this.mailProvider = DoubleCheck.provider(MailProvider_Factory.create());

      // The user repository takes ApiService, the last-authorized, user and contacts storages, and
      // MailProvider. It is read by the application and by every authorization and user
      // interactor.
      this.userRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_UserRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideLastAuthorizedStorageProvider,
                  provideUserStorageProvider,
                  provideUfsUserContactsStorageProvider,
                  mailProvider));

      // The last-sync passenger storage from the Context. The passenger repository and every
      // PassengerInteractor read it.
      this.provideLastSyncPassengerStorageProvider =
          DoubleCheck.provider(
              StorageModule_ProvideLastSyncPassengerStorageFactory.create(
                  storageModuleParam, bindContextProvider));

      // The passenger synchronization service takes only AppModule and is an input of the
      // passenger repository next.
      this.providePassengerSynchronizationServiceProvider =
          DoubleCheck.provider(
              AppModule_ProvidePassengerSynchronizationServiceFactory.create(appModuleParam));

      // The passenger repository takes seven inputs, including the reauthorization service and
      // authorization repository built earlier in this method. It must precede the passengers
      // helper.
      this.passengerRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_PassengerRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideSchedulersProvider,
                  providePassengerStorageProvider,
                  provideLastSyncPassengerStorageProvider,
                  provideReauthorizationServiceProvider,
                  providePassengerSynchronizationServiceProvider,
                  authorizationRepositoryProvider));

      // The passenger list storage from the Context. In the code shown, only the application
      // receives it.
      this.provideUfsPassengerListStorageProvider =
          DoubleCheck.provider(
              StorageModule_ProvideUfsPassengerListStorageFactory.create(
                  storageModuleParam, bindContextProvider));

      // The passengers helper is built on the passenger repository just above, so it must follow
      // it. Only the application receives it.
      this.providePassengersHelperProvider =
          DoubleCheck.provider(
              AppModule_ProvidePassengersHelperFactory.create(
                  appModuleParam, passengerRepositoryProvider));

      // The resource manager from the Context. The allowed-app dialog helper, error handler and
      // phone validation depend on it, so it precedes them.
      this.provideResourceManagerProvider =
          DoubleCheck.provider(
              AppModule_ProvideResourceManagerFactory.create(appModuleParam, bindContextProvider));

      // The allowed-app versions storage is created and stored inline, as with the DAOs above. The
      // repository and the field share that one storage.
      this.allowedAppRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_AllowedAppRepositoryFactory.create(
                  repositoryModuleParam,
                  provideAllowedAppVersionsStorageProvider =
                      DoubleCheck.provider(
                          StorageModule_ProvideAllowedAppVersionsStorageFactory.create(
                              storageModuleParam))));

      // The dialog helper combines schedulers, the allowed-app repository and the resource
      // manager, all assigned above. Only the application receives it.
      this.provideAllowedAppDialogHelperProvider =
          DoubleCheck.provider(
              AppModule_ProvideAllowedAppDialogHelperFactory.create(
                  appModuleParam,
                  provideSchedulersProvider,
                  allowedAppRepositoryProvider,
                  provideResourceManagerProvider));

      // The advice DAO, created inline so the field and the advice storage share one instance.
      this.provideAdviceStorageProvider =
          DoubleCheck.provider(
              StorageModule_ProvideAdviceStorageFactory.create(
                  storageModuleParam,
                  getAdviceDaoProvider =
                      DoubleCheck.provider(
                          RoomModule_GetAdviceDaoFactory.create(roomModuleParam, provideRoomProvider))));

      // The advice show DAO is created here, at the end of initialize4, but first read in
      // initialize5 by the advice show storage. Assigning it later than that would hand the
      // storage null.
      this.getAdviceShowDaoProvider =
          DoubleCheck.provider(
              RoomModule_GetAdviceShowDaoFactory.create(roomModuleParam, provideRoomProvider));

    }

    private void initialize5(
        AppModule appModuleParam,
        GsonModule gsonModuleParam,
        RepositoryModule repositoryModuleParam,
        NetworkModule networkModuleParam,
        StorageModule storageModuleParam,
        RoomModule roomModuleParam,
        AuthorizationInteractorModule authorizationInteractorModuleParam,
        MTicketingApplication ticketingApplicationParam) {

      // The advice show storage over the DAO from initialize4. The advice repository next takes
      // it.
      this.provideAdviceShowStorageProvider =
          DoubleCheck.provider(
              StorageModule_ProvideAdviceShowStorageFactory.create(
                  storageModuleParam, getAdviceShowDaoProvider));

      // The advice repository needs ApiService, both advice storages and the advice service. The
      // application, the splash screen and every advice interactor read it.
      this.adviceRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_AdviceRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideAdviceStorageProvider,
                  provideAdviceShowStorageProvider,
                  provideAdviceServiceProvider));

      // A Context-based storage exposed as DataStorage. The user search params service is its only
      // reader.
      this.provideUfsInPreferencesDataStorageProvider =
          DoubleCheck.provider(
              StorageModule_ProvideUfsInPreferencesDataStorageFactory.create(
                  storageModuleParam, bindContextProvider));

      // Gson from GsonModule. Only the user search params service below takes it.
      this.provideGsonProvider =
          DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam));

      // The search params service combines the DataStorage and Gson. The wagons, train, insurance
      // and booking repositories all take it, so it precedes them.
      this.provideUserSearchParamsServiceProvider =
          DoubleCheck.provider(
              AppModule_ProvideUserSearchParamsServiceFactory.create(
                  appModuleParam,
                  provideUfsInPreferencesDataStorageProvider,
                  provideGsonProvider));

      // The cities DAO is created inline, so the field and the cities repository share one
      // instance.
      this.citiesRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_CitiesRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  getCitiesDaoProvider =
                      DoubleCheck.provider(
                          RoomModule_GetCitiesDaoFactory.create(roomModuleParam, provideRoomProvider))));

      // The wagons repository takes ApiService, search params, the authorization repository and
      // the reauthorization service.
      this.wagonsRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_WagonsRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideUserSearchParamsServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      // The stations repository takes three inputs. In the code shown, only the application
      // receives it.
      this.stationsRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_StationsRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      // Registration validation wraps the email validation service, so it follows it. Every
      // UserValidationService built by a screen wraps this instance.
      this.provideRegistrationValidationServiceProvider =
          DoubleCheck.provider(
              AppModule_ProvideRegistrationValidationServiceFactory.create(
                  appModuleParam, provideEmailValidationServiceProvider));

      // The age-type calculation, passengers validation and sorting services each take only
      // AppModule. The mapper below combines all three, so they come first.
      this.provideAgeTypeCalculationServiceProvider =
          DoubleCheck.provider(
              AppModule_ProvideAgeTypeCalculationServiceFactory.create(appModuleParam));

      this.providePassengersValidationServiceProvider =
          DoubleCheck.provider(
              AppModule_ProvidePassengersValidationServiceFactory.create(appModuleParam));

      this.providePassengerSortingServiceProvider =
          DoubleCheck.provider(
              AppModule_ProvidePassengerSortingServiceFactory.create(appModuleParam));

      // The passenger view-model mapper, read by every PassengerInteractor and by the two
      // passenger list screens.
      this.providePassengerViewModelMapperProvider =
          DoubleCheck.provider(
              AppModule_ProvidePassengerViewModelMapperFactory.create(
                  appModuleParam,
                  provideAgeTypeCalculationServiceProvider,
                  providePassengersValidationServiceProvider,
                  providePassengerSortingServiceProvider));

      // The auth suggestion storage from the Context. Every order cached interactor and passenger
      // interactor takes it.
      this.provideAuthSuggestionStorageProvider =
          DoubleCheck.provider(
              StorageModule_ProvideAuthSuggestionStorageFactory.create(
                  storageModuleParam, bindContextProvider));

      // A ValidationService built from the Context. Every PassengerInteractor receives it.
      this.provideUfsValidationServiceProvider =
          DoubleCheck.provider(
              AppModule_ProvideUfsValidationServiceFactory.create(appModuleParam, bindContextProvider));

      // The error handler depends on the resource manager, which is assigned in initialize4.
      this.provideErrorHandlerProvider =
          DoubleCheck.provider(
              AppModule_ProvideErrorHandlerFactory.create(appModuleParam, provideResourceManagerProvider));

      // The train repository takes five inputs, among them the station storage from initialize3
      // and the search params service from this method.
      this.trainRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_TrainRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideUfsStationStorageProvider,
                  provideUserSearchParamsServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      // The insurance DAO, inline again, so the field and the insurance storage share one
      // instance.
      this.provideInsuranceStorageProvider =
          DoubleCheck.provider(
              StorageModule_ProvideInsuranceStorageFactory.create(
                  storageModuleParam,
                  getInsuranceDaoProvider =
                      DoubleCheck.provider(
                          RoomModule_GetInsuranceDaoFactory.create(roomModuleParam, provideRoomProvider))));

      // The insurance repository. The booking repository takes it below, and every order cached
      // interactor and PassengersFragment read it too.
      this.insuranceRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_InsuranceRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideInsuranceStorageProvider,
                  provideUserSearchParamsServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      // The agreement storage factory is the only provider in these methods not passed through
      // DoubleCheck.provider. The local variable ensures the field and the booking repository receive the very
      // same factory object.
      UfsAgreementStorage_Factory agreementStorageFactory =
          UfsAgreementStorage_Factory.create(bindContextProvider);
      this.ufsAgreementStorageProvider = agreementStorageFactory;

      // The booking repository takes ten inputs, among them the agreement factory held in the
      // local variable and the insurance repository created just above.
      this.bookingRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_BookingRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideUfsStationStorageProvider,
                  provideUserSearchParamsServiceProvider,
                  provideUfsUserContactsStorageProvider,
                  agreementStorageFactory,
                  userContactsStorageCacheProvider,
                  insuranceRepositoryProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      // Phone validation depends on the resource manager. RemoveGdprActivity and the profile edit
      // fragment read it.
      this.providePhoneValidationServiceProvider =
          DoubleCheck.provider(
              AppModule_ProvidePhoneValidationServiceFactory.create(
                  appModuleParam, provideResourceManagerProvider));

      // The promo actions DAO is the last step of initialize5 because the promo actions repository
      // at the start of initialize6 captures it.
      this.getPromoActionsDaoProvider =
          DoubleCheck.provider(
              RoomModule_GetPromoActionsDaoFactory.create(roomModuleParam, provideRoomProvider));

    }

    private void initialize6(
        AppModule appModuleParam,
        GsonModule gsonModuleParam,
        RepositoryModule repositoryModuleParam,
        NetworkModule networkModuleParam,
        StorageModule storageModuleParam,
        RoomModule roomModuleParam,
        AuthorizationInteractorModule authorizationInteractorModuleParam,
        MTicketingApplication ticketingApplicationParam) {

      // The promo actions repository over ApiService and the DAO from initialize5. Splash, promo
      // screens and promo interactors read it.
      this.promoActionsRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_PromoActionsRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  getPromoActionsDaoProvider));

      // The weather repository needs only ApiService. The weather interactors built by the search
      // and orders tab screens read it.
      this.weatherRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_WeatherRepositoryFactory.create(
                  repositoryModuleParam, provideApi18ServiceProvider));

      // The lucky repository takes ApiService, the authorization repository and the
      // reauthorization service. TrainsList, booking confirmation and subscriptions screens read
      // it.
      this.luckyRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_LuckyRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      // A params preference storage from AppModule, separate from the settings storage of the same
      // type. The analytics service next and deepLinkService() read it.
      this.provideUfsParamsPrefStorageProvider =
          DoubleCheck.provider(
              AppModule_ProvideUfsParamsPrefStorageFactory.create(appModuleParam, bindContextProvider));

      // The analytics service needs the Context and the params storage just above, so it follows
      // it.
      this.provideAnalyticServiceProvider =
          DoubleCheck.provider(
              AppModule_ProvideAnalyticServiceFactory.create(
                  appModuleParam, bindContextProvider, provideUfsParamsPrefStorageProvider));

      // The min prices repository takes ApiService and the last-authorized storage. Every
      // MinPricesInteractor reads it.
      this.minPricesRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_MinPricesRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideLastAuthorizedStorageProvider));

      // BusStandProvider reads the configuration. Only BusFragment receives it.
      this.busStandProvider =
          DoubleCheck.provider(BusStandProvider_Factory.create(provideConfigProvider));

      // The baggage repository takes the same three inputs as the meals repository below. Only the
      // booking confirmation fragment reads either of them.
      this.baggageRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_BaggageRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      this.mealsRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_MealsRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      // The feedback repository needs only ApiService. ContactsFragment and RateDialog read it.
      this.feedbackRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_FeedbackRepositoryFactory.create(
                  repositoryModuleParam, provideApi18ServiceProvider));

      // The dialog factory is built from the application. Only ReturnTicketsActivity receives it.
      this.provideDialogFactoryProvider =
          DoubleCheck.provider(
              AppModule_ProvideDialogFactoryFactory.create(appModuleParam, seedInstanceProvider));

    }

    /**
     * The AuthorizationInteractorModule given to the builder. Every authorization interactor built
     * anywhere in this graph goes through this one object.
     */
    private final AuthorizationInteractorModule authorizationInteractorModule;

    /**
     * AppModule kept only so that deepLinkService() can call its factory method after
     * construction.
     */
    private final AppModule appModule;

    /**
     * Builds a new AuthorizationInteractor on each call. The arguments are the module, the
     * authorization repository, a fresh validation service, the user repository, the
     * reauthorization service and the logout service; all except the validation service are shared
     * singletons. The application receives one from inject.
     */
    public AuthorizationInteractor authorizationInteractor() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory.provideAuthorizationInteractor(authorizationInteractorModule, (AuthorizationRepository) authorizationRepositoryProvider.get(), authorizationValidationService(), (UserRepository) userRepositoryProvider.get(), (ReauthorizationService) provideReauthorizationServiceProvider.get(), (UserLogOutService) provideUserLogOutServiceProvider.get());
    }

    /**
     * A new validation service on every call, wrapping the shared email and password validators.
     * Each interactor built with it therefore has its own validation service, but the same
     * validators underneath.
     */
    public AuthorizationValidationService authorizationValidationService(
        ) {
      return new AuthorizationValidationService((EmailValidationService) provideEmailValidationServiceProvider.get(), (PasswordValidationService) providePasswordValidationServiceProvider.get());
    }

    /**
     * Creates a new DeepLinkService on every call from six shared singletons. Only the splash
     * screen takes one, so each splash injection gets its own.
     */
    public DeepLinkService deepLinkService() {
      return AppModule_ProvideDeepLinkServiceFactory.provideDeepLinkService(appModule, (AnalyticsService) provideAnalyticServiceProvider.get(), (OrdersRepository) orderRepositoryProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get(), (UfsInPreferencesDataStorage) provideUfsParamsPrefStorageProvider.get(), (SchedulersProvider) provideSchedulersProvider.get(), (AuthorizationRepository) authorizationRepositoryProvider.get());
    }

    /**
     * Builds a new dispatcher, and through mapOf..., a new class table on every call. The second
     * argument is an empty map, so no injector is registered by string key. The map values are the
     * factory provider fields, cast to raw Provider so each specific factory type fits the
     * wildcard value type.
     */
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    @CanIgnoreReturnValue
    private MTicketingApplication injectMTicketingApplication(MTicketingApplication instance) {
      // The Android injector goes in first. Building it reads the class table, which needs every
      // subcomponent factory field already assigned by the constructor.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MTicketingApplication_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) provideNetworkHelperProvider.get());
      MTicketingApplication_MembersInjector.injectPreferenceRepository(instance, (PreferenceRepository) preferenceRepositoryProvider.get());
      // The first get() on a memoized provider creates its object and can also create what it was
      // wired with. Here that means client settings, the authorization repository and the
      // reauthorization service, so the first pass through this method is where many singletons
      // come into being.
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
      MTicketingApplication_MembersInjector.injectApiService(instance, (ApiService) provideApi18ServiceProvider.get());
      MTicketingApplication_MembersInjector.injectReauthorizationService(instance, (ReauthorizationService) provideReauthorizationServiceProvider.get());
      MTicketingApplication_MembersInjector.injectAuthorizationRepository(instance, (AuthorizationRepository) authorizationRepositoryProvider.get());
      // The one member here not read from a field's provider: authorizationInteractor() builds a
      // new interactor for it.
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
      // The application gets the passenger DAO directly, the same singleton that backs the
      // passenger storage.
      MTicketingApplication_MembersInjector.injectPassengerDao(instance, (PassengerDao) getPassengersDaoProvider.get());
      MTicketingApplication_MembersInjector.injectUserSearchParamsService(instance, (UserSearchParamsService) provideUserSearchParamsServiceProvider.get());
      MTicketingApplication_MembersInjector.injectCitiesRepository(instance, (CitiesRepository) citiesRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) clientSettingsRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectTariffRepository(instance, (TariffRepository) provideTariffRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectWagonsRepository(instance, (WagonsRepository) wagonsRepositoryProvider.get());
      MTicketingApplication_MembersInjector.injectStationsRepository(instance, (StationsRepository) stationsRepositoryProvider.get());
      // Returned so callers can chain. @CanIgnoreReturnValue lets inject(...) discard the result.
      return instance;
    }

    /**
     * Every factory field must be set before mapOfClassOfAndProviderOfAndroidInjectorFactoryOf is
     * called. ImmutableMap rejects a null value with NullPointerException.
     */
    Provider<FragmentBindingModule_BindNewAboutTrainFragment.AboutTrainFragmentSubcomponent.Factory> aboutTrainFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent.Factory> bookingConfirmationFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent.Factory> busFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent.Factory> newPassengerFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent.Factory> newTicketsFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent.Factory> ordersTabFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent.Factory> passengersFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent.Factory> passengersListFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent.Factory> paymentSuccessFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent.Factory> preloadFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent.Factory> promoActionsListFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindRateDialog.RateDialogSubcomponent.Factory> rateDialogSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindSelectSeatsParametersFragment.SelectSeatsParametersFragmentSubcomponent.Factory> selectSeatsParametersFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent.Factory> selectSeatsSchemeFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindSelectSeatsSchemeNewFragment.SelectSeatsSchemeNewFragmentSubcomponent.Factory> selectSeatsSchemeNewFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindNewSubscriptionsTabFragment.SubscriptionsTabFragmentSubcomponent.Factory> subscriptionsTabFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent.Factory> sysInfoFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent.Factory> trainsListFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindNewTransferStationsFragment.TransferStationsFragmentSubcomponent.Factory> transferStationsFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindNewTransferTrainsFragment.TransferTrainsFragmentSubcomponent.Factory> transferTrainsFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent.Factory> userProfileCityFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent.Factory> userProfileEditFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindUserProfileChangePasswordFragment.UserProfileChangePasswordFragmentSubcomponent.Factory> userProfileChangePasswordFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent.Factory> wagonsListFragmentSubcomponentFactoryProvider;

    Provider<FragmentBindingModule_BindWagonsListNewFragment.WagonsListNewFragmentSubcomponent.Factory> wagonsListNewFragmentSubcomponentFactoryProvider;

    /**
     * Returns the table from a screen class to the provider of the factory that builds that
     * screen's injector. A
     * new immutable map is built on every call, so a caller that looks up often should keep the
     * result.
     */
    public Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 48 is only a presizing hint and matches the number of put calls below. A new screen added
      // without raising it still works, but the builder may resize. Keys must be unique: build()
      // throws IllegalArgumentException if the same class is put twice. Keys are exact Class
      // objects, so a subclass of a listed screen has no entry of its own.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(48)
          .put(PassengersFragment.class, ((Provider) passengersFragmentSubcomponentFactoryProvider))
          .put(UserProfileEditFragment.class, ((Provider) userProfileEditFragmentSubcomponentFactoryProvider))
          .put(UserProfileChangePasswordFragment.class, ((Provider) userProfileChangePasswordFragmentSubcomponentFactoryProvider))
          .put(UserProfileCityFragment.class, ((Provider) userProfileCityFragmentSubcomponentFactoryProvider))
          .put(PassengersListFragment.class, ((Provider) passengersListFragmentSubcomponentFactoryProvider))
          .put(PromoActionsListFragment.class, ((Provider) promoActionsListFragmentSubcomponentFactoryProvider))
          .put(OrdersTabFragment.class, ((Provider) ordersTabFragmentSubcomponentFactoryProvider))
          .put(SubscriptionsTabFragment.class, ((Provider) subscriptionsTabFragmentSubcomponentFactoryProvider))
          .put(TransferStationsFragment.class, ((Provider) transferStationsFragmentSubcomponentFactoryProvider))
          .put(TransferTrainsFragment.class, ((Provider) transferTrainsFragmentSubcomponentFactoryProvider))
          .put(AboutTrainFragment.class, ((Provider) aboutTrainFragmentSubcomponentFactoryProvider))
          .put(NewPassengerFragment.class, ((Provider) newPassengerFragmentSubcomponentFactoryProvider))
          .put(NewTicketsFragment.class, ((Provider) newTicketsFragmentSubcomponentFactoryProvider))
          .put(SysInfoFragment.class, ((Provider) sysInfoFragmentSubcomponentFactoryProvider))
          .put(PreloadFragment.class, ((Provider) preloadFragmentSubcomponentFactoryProvider))
          .put(SearchFragment.class, ((Provider) searchFragmentSubcomponentFactoryProvider))
          .put(BusFragment.class, ((Provider) busFragmentSubcomponentFactoryProvider))
          .put(BookingConfirmationFragment.class, ((Provider) bookingConfirmationFragmentSubcomponentFactoryProvider))
          .put(PaymentSuccessFragment.class, ((Provider) paymentSuccessFragmentSubcomponentFactoryProvider))
          .put(SelectSeatsSchemeFragment.class, ((Provider) selectSeatsSchemeFragmentSubcomponentFactoryProvider))
          .put(SelectSeatsParametersFragment.class, ((Provider) selectSeatsParametersFragmentSubcomponentFactoryProvider))
          .put(SelectSeatsSchemeNewFragment.class, ((Provider) selectSeatsSchemeNewFragmentSubcomponentFactoryProvider))
          .put(RateDialog.class, ((Provider) rateDialogSubcomponentFactoryProvider))
          .put(TrainsListFragment.class, ((Provider) trainsListFragmentSubcomponentFactoryProvider))
          .put(WagonsListFragment.class, ((Provider) wagonsListFragmentSubcomponentFactoryProvider))
          .put(WagonsListNewFragment.class, ((Provider) wagonsListNewFragmentSubcomponentFactoryProvider))
          .put(ContactsFragment.class, ((Provider) contactsFragmentSubcomponentFactoryProvider))
          .put(UserProfileActivity.class, ((Provider) userProfileActivitySubcomponentFactoryProvider))
          .put(UserProfileFragment.class, ((Provider) userProfileFragmentSubcomponentFactoryProvider))
          .put(OrdersActivity.class, ((Provider) ordersActivitySubcomponentFactoryProvider))
          .put(PassengersListActivity.class, ((Provider) passengersListActivitySubcomponentFactoryProvider))
          .put(SplashActivity.class, ((Provider) splashActivitySubcomponentFactoryProvider))
          .put(TicketsActivity.class, ((Provider) ticketsActivitySubcomponentFactoryProvider))
          .put(UserProfileEditActivity.class, ((Provider) userProfileEditActivitySubcomponentFactoryProvider))
          .put(UserProfileChangePasswordActivity.class, ((Provider) userProfileChangePasswordActivitySubcomponentFactoryProvider))
          .put(AdvicesActivity.class, ((Provider) advicesActivitySubcomponentFactoryProvider))
          .put(AdviceDetailsActivity.class, ((Provider) adviceDetailsActivitySubcomponentFactoryProvider))
          .put(AuthorizationCommonActivity.class, ((Provider) authorizationCommonActivitySubcomponentFactoryProvider))
          .put(RemoveGdprActivity.class, ((Provider) removeGdprActivitySubcomponentFactoryProvider))
          .put(BookingConfirmationActivity.class, ((Provider) bookingConfirmationActivitySubcomponentFactoryProvider))
          .put(PromoActionsListActivity.class, ((Provider) promoActionsListActivitySubcomponentFactoryProvider))
          .put(PromoActionDetailsActivity.class, ((Provider) promoActionDetailsActivitySubcomponentFactoryProvider))
          .put(ReturnTicketsActivity.class, ((Provider) returnTicketsActivitySubcomponentFactoryProvider))
          .put(PreferencesActivity.class, ((Provider) preferencesActivitySubcomponentFactoryProvider))
          .put(AboutTrainActivity.class, ((Provider) aboutTrainActivitySubcomponentFactoryProvider))
          .put(TrainReviewActivity.class, ((Provider) trainReviewActivitySubcomponentFactoryProvider))
          .put(SelectSeatsActivity.class, ((Provider) selectSeatsActivitySubcomponentFactoryProvider))
          .put(SelectSeatsNewActivity.class, ((Provider) selectSeatsNewActivitySubcomponentFactoryProvider))
          .build();
    }

    /**
     * Entry point the application calls with itself. Every application member listed in
     * injectMTicketingApplication is set by the time it returns.
     */
    @Override
    public void inject(MTicketingApplication application) {
      injectMTicketingApplication(application);
    }
  }

  /**
   * SelectSeatsNewActivity's subcomponent injects nothing, but its factory gives the activity
   * class an entry in the dispatcher's table. SelectSeatsActivity and AboutTrainActivity below
   * follow the same pattern.
   */
  public static final class SelectSeatsNewActivitySubcomponentImpl implements
      ActivityBindingModule_BindSelectSeatsNewActivity.SelectSeatsNewActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SelectSeatsNewActivitySubcomponentImpl selectSeatsNewActivitySubcomponentImpl = this;

    /**
     * The activity instance is accepted but not stored; only the component reference is kept.
     */
    public SelectSeatsNewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSeatsNewActivity instance) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Leaves the activity untouched: no member is set.
     */
    @Override
    public void inject(SelectSeatsNewActivity instance) {
    }
  }

  public static final class SelectSeatsActivitySubcomponentImpl implements
      ActivityBindingModule_BindSelectSeatsActivity.SelectSeatsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SelectSeatsActivitySubcomponentImpl selectSeatsActivitySubcomponentImpl = this;

    public SelectSeatsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSeatsActivity instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SelectSeatsActivity instance) {
    }
  }

  /**
   * Sets four shared singletons: schedulers, ApiService, the last-authorized storage and the
   * additional data repository. With no per-screen module, nothing is built anew per injection.
   */
  public static final class TrainReviewActivitySubcomponentImpl implements
      ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TrainReviewActivitySubcomponentImpl trainReviewActivitySubcomponentImpl = this;

    public TrainReviewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TrainReviewActivity instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @CanIgnoreReturnValue
    private TrainReviewActivity injectTrainReviewActivity(TrainReviewActivity instance) {
      // Each cast names the type its provider field is declared with, so a binding of a different
      // type fails to compile here.
      TrainReviewActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      TrainReviewActivity_MembersInjector.injectApiService(instance, (ApiService) appComponentImpl.provideApi18ServiceProvider.get());
      TrainReviewActivity_MembersInjector.injectLastAuthorizedStorage(instance, (LastAuthorizedStorage) appComponentImpl.provideLastAuthorizedStorageProvider.get());
      TrainReviewActivity_MembersInjector.injectAdditionalDataRepository(instance, (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get());
      return instance;
    }

    /**
     * Delegates to the private injector; the returned instance is discarded.
     */
    @Override
    public void inject(TrainReviewActivity instance) {
      injectTrainReviewActivity(instance);
    }
  }

  public static final class AboutTrainActivitySubcomponentImpl implements
      ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AboutTrainActivitySubcomponentImpl aboutTrainActivitySubcomponentImpl = this;

    public AboutTrainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AboutTrainActivity instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AboutTrainActivity instance) {
    }
  }

  /**
   * Holds a PreferenceInteractorModule that its factory created for this subcomponent alone. A new
   * interactor is made through that module on every injection.
   */
  public static final class PreferencesActivitySubcomponentImpl implements
      ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent {
    private final PreferenceInteractorModule preferenceInteractorModule;

    private final AppComponentImpl appComponentImpl;

    private final PreferencesActivitySubcomponentImpl preferencesActivitySubcomponentImpl = this;

    public PreferencesActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        PreferenceInteractorModule preferenceInteractorModuleParam,
        PreferencesActivity instance) {
      this.preferenceInteractorModule = preferenceInteractorModuleParam;
      this.appComponentImpl = appComponentImpl;

    }

    @CanIgnoreReturnValue
    private PreferencesActivity injectPreferencesActivity(PreferencesActivity instance) {
      // Each call builds a new interactor before the shared schedulers are read. Members are set
      // in the order listed.
      PreferencesActivity_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      PreferencesActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }

    @Override
    public void inject(PreferencesActivity instance) {
      injectPreferencesActivity(instance);
    }

    /**
     * A new interactor per call, wrapping the shared preference repository.
     */
    public PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule,
          (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
    }
  }

  /**
   * Holds a fresh OrderCachedInteractorModule from its factory. Eight members are set, and only
   * the order interactor is built anew.
   */
  public static final class ReturnTicketsActivitySubcomponentImpl implements
      ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent {
    private final OrderCachedInteractorModule orderCachedInteractorModule;

    private final AppComponentImpl appComponentImpl;

    private final ReturnTicketsActivitySubcomponentImpl returnTicketsActivitySubcomponentImpl = this;

    public ReturnTicketsActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OrderCachedInteractorModule orderCachedInteractorModuleParam,
        ReturnTicketsActivity instance) {
      this.orderCachedInteractorModule = orderCachedInteractorModuleParam;
      this.appComponentImpl = appComponentImpl;

    }

    @CanIgnoreReturnValue
    private ReturnTicketsActivity injectReturnTicketsActivity(ReturnTicketsActivity instance) {
      ReturnTicketsActivity_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      ReturnTicketsActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      ReturnTicketsActivity_MembersInjector.injectResourceManager(instance, (ResourceManager) appComponentImpl.provideResourceManagerProvider.get());
      ReturnTicketsActivity_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      // The StationStorage comes from provideUfsStationStorageProvider, which is typed to it.
      ReturnTicketsActivity_MembersInjector.injectStationStorage(instance, (StationStorage) appComponentImpl.provideUfsStationStorageProvider.get());
      ReturnTicketsActivity_MembersInjector.injectAuthorizationRepository(instance, (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get());
      ReturnTicketsActivity_MembersInjector.injectAdditionalDataRepository(instance, (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get());
      // The only screen in this file that receives the dialog factory.
      ReturnTicketsActivity_MembersInjector.injectDialogFactory(instance, (DialogFactory) appComponentImpl.provideDialogFactoryProvider.get());
      return instance;
    }

    /**
     * Five shared inputs, passed without casts. The argument order is auth suggestion storage,
     * order repository, authorization repository, reauthorization service and insurance
     * repository, the same as every other orderCachedInteractor here.
     */
    public OrderCachedInteractor orderCachedInteractor() {
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, appComponentImpl.provideAuthSuggestionStorageProvider.get(), appComponentImpl.orderRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.insuranceRepositoryProvider.get());
    }

    @Override
    public void inject(ReturnTicketsActivity activity) {
      injectReturnTicketsActivity(activity);
    }
  }

  /**
   * Keeps a MinPricesModule created by its factory for this subcomponent only.
   */
  public static final class PromoActionDetailsActivitySubcomponentImpl implements ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent {
    private final MinPricesModule minPricesModule;

    private final PromoActionDetailsActivitySubcomponentImpl promoActionDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public PromoActionDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MinPricesModule minPricesModuleParam,
        PromoActionDetailsActivity promoActionDetailsActivity) {
      this.appComponentImpl = appComponentImpl;
      this.minPricesModule = minPricesModuleParam;
    }

    /**
     * A new interactor per call from the min prices repository, the additional data repository and
     * schedulers.
     */
    public MinPricesInteractor minPricesInteractor() {
      return MinPricesModule_ProvideMinPricesInteractorFactory.provideMinPricesInteractor(minPricesModule, appComponentImpl.minPricesRepositoryProvider.get(), appComponentImpl.additionalDataRepositoryProvider.get(), appComponentImpl.provideSchedulersProvider.get());
    }

    @Override
    public void inject(PromoActionDetailsActivity activity) {
      injectPromoActionDetailsActivity(activity);
    }

    /**
     * Sets five members. The min prices interactor is new each time; the promo, train and client
     * settings repositories and the schedulers are shared.
     */
    @CanIgnoreReturnValue
    private PromoActionDetailsActivity injectPromoActionDetailsActivity(
        PromoActionDetailsActivity instance) {
      PromoActionDetailsActivity_MembersInjector.injectPromoActionsRepository(instance, appComponentImpl.promoActionsRepositoryProvider.get());
      PromoActionDetailsActivity_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      PromoActionDetailsActivity_MembersInjector.injectMinPricesInteractor(instance, minPricesInteractor());
      PromoActionDetailsActivity_MembersInjector.injectTrainsRepository(instance, appComponentImpl.trainRepositoryProvider.get());
      PromoActionDetailsActivity_MembersInjector.injectClientSettingsRepository(instance, appComponentImpl.clientSettingsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * No module: both members, the promo actions repository and the schedulers, are shared
   * singletons.
   */
  public static final class PromoActionsListActivitySubcomponentImpl implements ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent {
    private final PromoActionsListActivitySubcomponentImpl promoActionsListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public PromoActionsListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PromoActionsListActivity promoActionsListActivity) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PromoActionsListActivity activity) {
      injectPromoActionsListActivity(activity);
    }

    @CanIgnoreReturnValue
    private PromoActionsListActivity injectPromoActionsListActivity(
        PromoActionsListActivity instance) {
      PromoActionsListActivity_MembersInjector.injectPromoActionsRepository(instance, appComponentImpl.promoActionsRepositoryProvider.get());
      PromoActionsListActivity_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }
  }

  /**
   * Gives BookingConfirmationActivity a table entry while setting no members on it.
   */
  public static final class BookingConfirmationActivitySubcomponentImpl implements ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent {
    private final BookingConfirmationActivitySubcomponentImpl bookingConfirmationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public BookingConfirmationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BookingConfirmationActivity activity) {

      this.appComponentImpl = appComponentImpl;

    }

    // Nothing to inject into this activity
    @Override
    public void inject(BookingConfirmationActivity activity) {
    }
  }

  /**
   * Holds a UserInteractorModule created by its factory, through which a new user interactor and
   * validation service are built per injection.
   */
  public static final class RemoveGdprActivitySubcomponentImpl implements ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent {
    private final RemoveGdprActivitySubcomponentImpl removeGdprActivitySubcomponentImpl = this;

    private final UserInteractorModule userInteractorModule;

    private final AppComponentImpl appComponentImpl;

    public RemoveGdprActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        UserInteractorModule userInteractorModuleParam,
        RemoveGdprActivity removeGdprActivity) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModuleParam;

    }

    /**
     * Calls userValidationService(), so each UserInteractor gets a new validation service. The
     * arguments go in the module's order: user and authorization repositories, validation,
     * password validation, reauthorization and logout services.
     */
    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, appComponentImpl.userRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), appComponentImpl.providePasswordValidationServiceProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    /**
     * Wraps the shared registration validation service via the module; a new one is made on every
     * call.
     */
    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @Override
    public void inject(RemoveGdprActivity activity) {
      injectRemoveGdprActivity(activity);
    }

    /**
     * Four members: the new user interactor, then the shared schedulers, error handler and phone
     * validation service.
     */
    @CanIgnoreReturnValue
    private RemoveGdprActivity injectRemoveGdprActivity(RemoveGdprActivity instance) {
      RemoveGdprActivity_MembersInjector.injectUserInteractor(instance, userInteractor());
      RemoveGdprActivity_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      RemoveGdprActivity_MembersInjector.injectErrorHandler(instance, appComponentImpl.provideErrorHandlerProvider.get());
      RemoveGdprActivity_MembersInjector.injectPhoneValidationService(instance, appComponentImpl.providePhoneValidationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Uses three modules from its factory plus the component's own AuthorizationInteractorModule,
   * reached through the static accessor.
   */
  public static final class AuthorizationCommonActivitySubcomponentImpl implements ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent {
    private final AuthorizationCommonActivitySubcomponentImpl authorizationCommonActivitySubcomponentImpl = this;

    private final UserInteractorModule userInteractorModule;

    private final PassengerInteractorModule passengerInteractorModule;

    private final OrderCachedInteractorModule orderCachedInteractorModule;

    private final AppComponentImpl appComponentImpl;

    public AuthorizationCommonActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        UserInteractorModule userInteractorModuleParam,
        PassengerInteractorModule passengerInteractorModuleParam,
        OrderCachedInteractorModule orderCachedInteractorModuleParam,
        AuthorizationCommonActivity authorizationCommonActivity) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModuleParam;
      this.passengerInteractorModule = passengerInteractorModuleParam;
      this.orderCachedInteractorModule = orderCachedInteractorModuleParam;

    }

    /**
     * Built with the component's AuthorizationInteractorModule, not a fresh one, and with
     * appComponentImpl.authorizationValidationService(), which makes a new validation service on
     * each call.
     */
    public AuthorizationInteractor authorizationInteractor(
        ) {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory.provideAuthorizationInteractor(AppComponentImpl.authorizationInteractorModule(appComponentImpl), appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.authorizationValidationService(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    /**
     * The passenger interactor's seven inputs are all shared: passenger repository, schedulers,
     * last-sync passenger storage, mapper, auth suggestion storage, validation service and
     * authorization repository.
     */
    public PassengerInteractor passengerInteractor() {
      return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule, appComponentImpl.passengerRepositoryProvider.get(), appComponentImpl.provideSchedulersProvider.get(), appComponentImpl.provideLastSyncPassengerStorageProvider.get(), appComponentImpl.providePassengerViewModelMapperProvider.get(), appComponentImpl.provideAuthSuggestionStorageProvider.get(), appComponentImpl.provideUfsValidationServiceProvider.get(), appComponentImpl.authorizationRepositoryProvider.get());
    }

    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, appComponentImpl.userRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), appComponentImpl.providePasswordValidationServiceProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    public OrderCachedInteractor orderCachedInteractor() {
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, appComponentImpl.provideAuthSuggestionStorageProvider.get(), appComponentImpl.orderRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.insuranceRepositoryProvider.get());
    }

    @Override
    public void inject(AuthorizationCommonActivity activity) {
      injectAuthorizationCommonActivity(activity);
    }

    /**
     * Five members, four of them interactors built anew on each injection; client settings is
     * shared.
     */
    @CanIgnoreReturnValue
    private AuthorizationCommonActivity injectAuthorizationCommonActivity(
        AuthorizationCommonActivity instance) {
      AuthorizationCommonActivity_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractor());
      AuthorizationCommonActivity_MembersInjector.injectUserInteractor(instance, userInteractor());
      AuthorizationCommonActivity_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
      AuthorizationCommonActivity_MembersInjector.injectOrdersInteractor(instance, orderCachedInteractor());
      AuthorizationCommonActivity_MembersInjector.injectClientSettingsRepository(instance, appComponentImpl.clientSettingsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Has no module. Its advice interactor is made directly with AdviceInteractorImpl's constructor.
   */
  public static final class AdviceDetailsActivitySubcomponentImpl implements ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent {
    private final AdviceDetailsActivitySubcomponentImpl adviceDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AdviceDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AdviceDetailsActivity adviceDetailsActivity) {

      this.appComponentImpl = appComponentImpl;

    }

    /**
     * A new AdviceInteractorImpl per call from three shared repositories. PreloadFragment's
     * interactor instead goes through AdviceInteractorModule and also gets the advice service.
     */
    public AdviceInteractorImpl adviceInteractorImpl() {
      return new AdviceInteractorImpl(appComponentImpl.adviceRepositoryProvider.get(), appComponentImpl.additionalDataRepositoryProvider.get(), appComponentImpl.preferenceRepositoryProvider.get());
    }

    @Override
    public void inject(AdviceDetailsActivity activity) {
      injectAdviceDetailsActivity(activity);
    }

    @CanIgnoreReturnValue
    private AdviceDetailsActivity injectAdviceDetailsActivity(AdviceDetailsActivity instance) {
      AdviceDetailsActivity_MembersInjector.injectAdviceInteractor(instance, adviceInteractorImpl());
      AdviceDetailsActivity_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }
  }

  /**
   * The same wiring as the advice details screen: a directly constructed advice interactor plus
   * shared schedulers.
   */
  public static final class AdvicesActivitySubcomponentImpl implements ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent {
    private final AdvicesActivitySubcomponentImpl advicesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AdvicesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AdvicesActivity advicesActivity) {

      this.appComponentImpl = appComponentImpl;

    }

    public AdviceInteractorImpl adviceInteractorImpl() {
      return new AdviceInteractorImpl(appComponentImpl.adviceRepositoryProvider.get(), appComponentImpl.additionalDataRepositoryProvider.get(), appComponentImpl.preferenceRepositoryProvider.get());
    }

    @Override
    public void inject(AdvicesActivity activity) {
      injectAdvicesActivity(activity);
    }

    @CanIgnoreReturnValue
    private AdvicesActivity injectAdvicesActivity(AdvicesActivity instance) {
      AdvicesActivity_MembersInjector.injectAdviceInteractor(instance, adviceInteractorImpl());
      AdvicesActivity_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }
  }

  /**
   * No module of its own. The authorization interactor comes from the component's module.
   */
  public static final class UserProfileEditActivitySubcomponentImpl implements ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent {
    private final UserProfileEditActivitySubcomponentImpl userProfileEditActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public UserProfileEditActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        UserProfileEditActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The Impl factory returns the concrete AuthorizationInteractorImpl type, which is the type
     * this activity's member is injected with. The arguments match authorizationInteractor()'s
     * order.
     */
    public AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(AppComponentImpl.authorizationInteractorModule(appComponentImpl), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.authorizationValidationService(), (UserRepository) appComponentImpl.userRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private UserProfileEditActivity injectUserProfileEditActivity(UserProfileEditActivity instance) {
      UserProfileEditActivity_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      UserProfileEditActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }

    public void inject(UserProfileEditActivity activity) {
      injectUserProfileEditActivity(activity);
    }
  }

  /**
   * Holds order-cached and preference modules from its factory. It sets six members, two of them
   * interactors built anew.
   */
  public static final class TicketsActivitySubcomponentImpl implements ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TicketsActivitySubcomponentImpl ticketsActivitySubcomponentImpl = this;

    private final OrderCachedInteractorModule orderCachedInteractorModule;

    private final PreferenceInteractorModule preferenceInteractorModule;

    public TicketsActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OrderCachedInteractorModule orderCachedInteractorModule,
        PreferenceInteractorModule preferenceInteractorModule,
        TicketsActivity activity) {
      this.appComponentImpl = appComponentImpl;
      this.orderCachedInteractorModule = orderCachedInteractorModule;
      this.preferenceInteractorModule = preferenceInteractorModule;
    }

    public OrderCachedInteractor orderCachedInteractor() {
      // Each provider result is cast to the parameter type, the type its provider field is
      // declared with.
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (OrdersRepository) appComponentImpl.orderRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (InsuranceRepository) appComponentImpl.insuranceRepositoryProvider.get());
    }

    public PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private TicketsActivity injectTicketsActivity(TicketsActivity instance) {
      TicketsActivity_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      TicketsActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      TicketsActivity_MembersInjector.injectResourceManager(instance, (ResourceManager) appComponentImpl.provideResourceManagerProvider.get());
      TicketsActivity_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      TicketsActivity_MembersInjector.injectPreferencesInteractor(instance, preferenceInteractor());
      // The same booking repository singleton that the search, orders tab, booking confirmation
      // and passengers screens receive.
      TicketsActivity_MembersInjector.injectBookingRepository(instance, (BookingRepository) appComponentImpl.bookingRepositoryProvider.get());
      return instance;
    }

    public void inject(TicketsActivity activity) {
      injectTicketsActivity(activity);
    }
  }

  /**
   * The splash screen gets ten members, more than any other activity here. It has a preference
   * module but no user module, so the user interactor and its validation service are built through
   * their constructors.
   */
  public static final class SplashActivitySubcomponentImpl implements ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PreferenceInteractorModule preferenceInteractorModule;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    public SplashActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        PreferenceInteractorModule preferenceInteractorModule,
        SplashActivity activity) {
      this.appComponentImpl = appComponentImpl;
      this.preferenceInteractorModule = preferenceInteractorModule;
    }

    public PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
    }

    /**
     * Builds UserInteractorImpl with its constructor, in the same six-argument order the user
     * module's factory uses elsewhere.
     */
    public UserInteractorImpl userInteractorImpl() {
      return new UserInteractorImpl((UserRepository) appComponentImpl.userRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(AppComponentImpl.authorizationInteractorModule(appComponentImpl), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.authorizationValidationService(), (UserRepository) appComponentImpl.userRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    /**
     * Made with the constructor over the shared registration validation; a new one is created each
     * call.
     */
    public UserValidationService userValidationService() {
      return new UserValidationService((RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      SplashActivity_MembersInjector.injectUserInteractor(instance, userInteractorImpl());
      SplashActivity_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      SplashActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      // deepLinkService() creates a new service for each splash injection.
      SplashActivity_MembersInjector.injectDeepLinkService(instance, appComponentImpl.deepLinkService());
      SplashActivity_MembersInjector.injectPromoActionsRepository(instance, (PromoActionsRepository) appComponentImpl.promoActionsRepositoryProvider.get());
      SplashActivity_MembersInjector.injectCitiesRepository(instance, (CitiesRepository) appComponentImpl.citiesRepositoryProvider.get());
      SplashActivity_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) appComponentImpl.clientSettingsRepositoryProvider.get());
      SplashActivity_MembersInjector.injectOrdersRepository(instance, (OrdersRepository) appComponentImpl.orderRepositoryProvider.get());
      SplashActivity_MembersInjector.injectAdviceRepository(instance, (AdviceRepository) appComponentImpl.adviceRepositoryProvider.get());
      return instance;
    }

    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  /**
   * Holds a UserInteractorModule from its factory. The user interactor is rebuilt on every
   * injection, while schedulers and the error handler are shared.
   */
  public static final class PassengersListActivitySubcomponentImpl implements ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final UserInteractorModule userInteractorModule;

    private final PassengersListActivitySubcomponentImpl passengersListActivitySubcomponentImpl = this;

    public PassengersListActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        UserInteractorModule userInteractorModule,
        PassengersListActivity activity) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModule;
    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, (RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, (UserRepository) appComponentImpl.userRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private PassengersListActivity injectPassengersListActivity(PassengersListActivity instance) {
      PassengersListActivity_MembersInjector.injectUserInteractor(instance, userInteractor());
      PassengersListActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      PassengersListActivity_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      return instance;
    }

    public void inject(PassengersListActivity activity) {
      injectPassengersListActivity(activity);
    }
  }

  /**
   * Takes order-cached and user modules. The authorization interactor comes from the component's
   * module as the Impl type.
   */
  public static final class OrdersActivitySubcomponentImpl implements ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OrderCachedInteractorModule orderCachedInteractorModule;

    private final UserInteractorModule userInteractorModule;

    private final OrdersActivitySubcomponentImpl ordersActivitySubcomponentImpl = this;

    public OrdersActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OrderCachedInteractorModule orderCachedInteractorModule,
        UserInteractorModule userInteractorModule,
        OrdersActivity activity) {
      this.appComponentImpl = appComponentImpl;
      this.orderCachedInteractorModule = orderCachedInteractorModule;
      this.userInteractorModule = userInteractorModule;
    }

    public OrderCachedInteractor orderCachedInteractor() {
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (OrdersRepository) appComponentImpl.orderRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (InsuranceRepository) appComponentImpl.insuranceRepositoryProvider.get());
    }

    public AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(AppComponentImpl.authorizationInteractorModule(appComponentImpl), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.authorizationValidationService(), (UserRepository) appComponentImpl.userRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, (RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, (UserRepository) appComponentImpl.userRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private OrdersActivity injectOrdersActivity(OrdersActivity instance) {
      OrdersActivity_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      OrdersActivity_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      OrdersActivity_MembersInjector.injectUserInteractor(instance, userInteractor());
      OrdersActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      OrdersActivity_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      return instance;
    }

    public void inject(OrdersActivity activity) {
      injectOrdersActivity(activity);
    }
  }

  /**
   * Bound through ActivityBindingModule although its key is a fragment class. It uses the same
   * user-interactor wiring as the profile screens.
   */
  public static final class UserProfileFragmentSubcomponentImpl implements ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final UserInteractorModule userInteractorModule;

    private final UserProfileFragmentSubcomponentImpl userProfileFragmentSubcomponentImpl = this;

    public UserProfileFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        UserInteractorModule userInteractorModule,
        UserProfileFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModule;
    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, (RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, (UserRepository) appComponentImpl.userRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      UserProfileFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      UserProfileFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      UserProfileFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      return instance;
    }

    public void inject(UserProfileFragment fragment) {
      injectUserProfileFragment(fragment);
    }
  }

  /**
   * One member is built anew per injection, the authorization interactor Impl; schedulers are
   * shared.
   */
  public static final class UserProfileActivitySubcomponentImpl implements ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final UserProfileActivitySubcomponentImpl userProfileActivitySubcomponentImpl = this;

    public UserProfileActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        UserProfileActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
      UserProfileActivity_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      UserProfileActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }

    public AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(AppComponentImpl.authorizationInteractorModule(appComponentImpl), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.authorizationValidationService(), (UserRepository) appComponentImpl.userRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    @Override
    public void inject(UserProfileActivity userProfileActivity) {
      injectUserProfileActivity(userProfileActivity);
    }
  }

  /**
   * Holds user and order-cached modules from its factory. It sets six members, three of them
   * interactors built anew.
   */
  public static final class ContactsFragmentSubcomponentImpl implements FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent {
    private final ContactsFragmentSubcomponentImpl contactsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final UserInteractorModule userInteractorModule;

    private final OrderCachedInteractorModule orderCachedInteractorModule;

    /**
     * The constructor takes the order-cached module before the user module, and the factory passes
     * them in that order. The fields are assigned in a different order, which has no effect.
     */
    public ContactsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OrderCachedInteractorModule orderCachedInteractorModuleParam,
        UserInteractorModule userInteractorModuleParam, ContactsFragment contactsFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModuleParam;
      this.orderCachedInteractorModule = orderCachedInteractorModuleParam;
    }

    @CanIgnoreReturnValue
    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      ContactsFragment_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) appComponentImpl.clientSettingsRepositoryProvider.get());
      ContactsFragment_MembersInjector.injectFeedbackRepository(instance, (FeedbackRepository) appComponentImpl.feedbackRepositoryProvider.get());
      ContactsFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      ContactsFragment_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      ContactsFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      ContactsFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }

    public AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(AppComponentImpl.authorizationInteractorModule(appComponentImpl), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.authorizationValidationService(), (UserRepository) appComponentImpl.userRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public OrderCachedInteractor orderCachedInteractor() {
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (OrdersRepository) appComponentImpl.orderRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (InsuranceRepository) appComponentImpl.insuranceRepositoryProvider.get());
    }

    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, (UserRepository) appComponentImpl.userRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, (RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @Override
    public void inject(ContactsFragment contactsFragment) {
      injectContactsFragment(contactsFragment);
    }
  }

  /**
   * Holds a preference module. It sets three members, and only the preference interactor is new
   * per injection.
   */
  public static final class WagonsListNewFragmentSubcomponentImpl implements FragmentBindingModule_BindWagonsListNewFragment.WagonsListNewFragmentSubcomponent {
    private final WagonsListNewFragmentSubcomponentImpl wagonsListNewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PreferenceInteractorModule preferenceInteractorModule;

    public WagonsListNewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PreferenceInteractorModule preferenceInteractorModuleParam,
        WagonsListNewFragment wagonsListNewFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.preferenceInteractorModule = preferenceInteractorModuleParam;
    }

    @CanIgnoreReturnValue
    private WagonsListNewFragment injectWagonsListNewFragment(WagonsListNewFragment instance) {
      WagonsListNewFragment_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      WagonsListNewFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      WagonsListNewFragment_MembersInjector.injectWagonsRepository(instance, (WagonsRepository) appComponentImpl.wagonsRepositoryProvider.get());
      return instance;
    }

    public PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
    }

    @Override
    public void inject(WagonsListNewFragment wagonsListNewFragment) {
      injectWagonsListNewFragment(wagonsListNewFragment);
    }
  }

  /**
   * Like the new wagons list screen, plus the shared client settings repository.
   */
  public static final class WagonsListFragmentSubcomponentImpl implements FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent {
    private final WagonsListFragmentSubcomponentImpl wagonsListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PreferenceInteractorModule preferenceInteractorModule;

    public WagonsListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PreferenceInteractorModule preferenceInteractorModuleParam,
        WagonsListFragment wagonsListFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.preferenceInteractorModule = preferenceInteractorModuleParam;
    }

    @CanIgnoreReturnValue
    private WagonsListFragment injectWagonsListFragment(WagonsListFragment instance) {
      WagonsListFragment_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      WagonsListFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      WagonsListFragment_MembersInjector.injectWagonsRepository(instance, (WagonsRepository) appComponentImpl.wagonsRepositoryProvider.get());
      WagonsListFragment_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) appComponentImpl.clientSettingsRepositoryProvider.get());
      return instance;
    }

    public PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
    }

    @Override
    public void inject(WagonsListFragment wagonsListFragment) {
      injectWagonsListFragment(wagonsListFragment);
    }
  }

  /**
   * Three modules, preference, min prices and user, come from its factory. Nine members are set,
   * three of them interactors built anew.
   */
  public static final class TrainsListFragmentSubcomponentImpl implements FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent {
    private final TrainsListFragmentSubcomponentImpl trainsListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PreferenceInteractorModule preferenceInteractorModule;

    private final MinPricesModule minPricesModule;

    private final UserInteractorModule userInteractorModule;

    public TrainsListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PreferenceInteractorModule preferenceInteractorModuleParam,
        MinPricesModule minPricesModuleParam, UserInteractorModule userInteractorModuleParam,
        TrainsListFragment trainsListFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.preferenceInteractorModule = preferenceInteractorModuleParam;
      this.minPricesModule = minPricesModuleParam;
      this.userInteractorModule = userInteractorModuleParam;
    }

    @CanIgnoreReturnValue
    private TrainsListFragment injectTrainsListFragment(TrainsListFragment instance) {
      TrainsListFragment_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      TrainsListFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      TrainsListFragment_MembersInjector.injectMinPricesInteractor(instance, minPricesInteractor());
      TrainsListFragment_MembersInjector.injectTrainsRepository(instance, (TrainsRepository) appComponentImpl.trainRepositoryProvider.get());
      TrainsListFragment_MembersInjector.injectLuckyRepository(instance, (LuckyRepository) appComponentImpl.luckyRepositoryProvider.get());
      TrainsListFragment_MembersInjector.injectWagonsRepository(instance, (WagonsRepository) appComponentImpl.wagonsRepositoryProvider.get());
      TrainsListFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      TrainsListFragment_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) appComponentImpl.provideAnalyticServiceProvider.get());
      TrainsListFragment_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) appComponentImpl.clientSettingsRepositoryProvider.get());
      return instance;
    }

    public MinPricesInteractor minPricesInteractor() {
      return MinPricesModule_ProvideMinPricesInteractorFactory.provideMinPricesInteractor(minPricesModule, (MinPricesRepository) appComponentImpl.minPricesRepositoryProvider.get(), (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
    }

    public PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
    }

    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, (UserRepository) appComponentImpl.userRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, (RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @Override
    public void inject(TrainsListFragment trainsListFragment) {
      injectTrainsListFragment(trainsListFragment);
    }
  }

  /**
   * No module. All four members are shared singletons.
   */
  public static final class RateDialogSubcomponentImpl implements FragmentBindingModule_BindRateDialog.RateDialogSubcomponent {
    private final RateDialogSubcomponentImpl rateDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public RateDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        RateDialog rateDialogArg) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private RateDialog injectRateDialog(RateDialog instance) {
      RateDialog_MembersInjector.injectFeedbackRepository(instance, (FeedbackRepository) appComponentImpl.feedbackRepositoryProvider.get());
      RateDialog_MembersInjector.injectAdditionalDataRepository(instance, (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get());
      RateDialog_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) appComponentImpl.clientSettingsRepositoryProvider.get());
      RateDialog_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }

    @Override
    public void inject(RateDialog rateDialog) {
      injectRateDialog(rateDialog);
    }
  }

  /**
   * No members are set. The subcomponent only gives the fragment class a table entry.
   */
  public static final class SelectSeatsSchemeNewFragmentSubcomponentImpl implements FragmentBindingModule_BindSelectSeatsSchemeNewFragment.SelectSeatsSchemeNewFragmentSubcomponent {
    private final SelectSeatsSchemeNewFragmentSubcomponentImpl selectSeatsSchemeNewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SelectSeatsSchemeNewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSeatsSchemeNewFragment selectSeatsSchemeNewFragmentArg) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SelectSeatsSchemeNewFragment selectSeatsSchemeNewFragment) {
      // no members to inject
    }
  }

  /**
   * The same as the scheme fragment above: an entry in the table and nothing injected.
   */
  public static final class SelectSeatsParametersFragmentSubcomponentImpl implements FragmentBindingModule_BindSelectSeatsParametersFragment.SelectSeatsParametersFragmentSubcomponent {
    private final SelectSeatsParametersFragmentSubcomponentImpl selectSeatsParametersFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SelectSeatsParametersFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSeatsParametersFragment selectSeatsParametersFragmentArg) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SelectSeatsParametersFragment selectSeatsParametersFragment) {
      // no members to inject
    }
  }

  /**
   * The constructor keeps only the component; the fragment argument is not stored.
   */
  public static final class SelectSeatsSchemeFragmentSubcomponentImpl implements FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent {
    private final SelectSeatsSchemeFragmentSubcomponentImpl selectSeatsSchemeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SelectSeatsSchemeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSeatsSchemeFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    // The fragment has no injected members.
    public void inject(SelectSeatsSchemeFragment fragment) {}
  }

  /**
   * Sets only the shared schedulers.
   */
  public static final class PaymentSuccessFragmentSubcomponentImpl
      implements FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent {
    private final PaymentSuccessFragmentSubcomponentImpl paymentSuccessFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    public PaymentSuccessFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaymentSuccessFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private PaymentSuccessFragment injectPaymentSuccessFragment(PaymentSuccessFragment fragment) {
      // The provider's result is cast to SchedulersProvider, the type its field is declared with.
      PaymentSuccessFragment_MembersInjector.injectSchedulersProvider(fragment,
          (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      return fragment;
    }

    public void inject(PaymentSuccessFragment fragment) {
      injectPaymentSuccessFragment(fragment);
    }
  }

  /**
   * Holds order-cached, preference and payment modules. Eleven members are set, three of them
   * interactors built anew.
   */
  public static final class BookingConfirmationFragmentSubcomponentImpl
      implements FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent {
    private final BookingConfirmationFragmentSubcomponentImpl bookingConfirmationFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final PreferenceInteractorModule preferenceInteractorModule;
    private final OrderCachedInteractorModule orderCachedInteractorModule;
    private final PaymentInteractorModule paymentInteractorModule;

    /**
     * The parameter order is order-cached, preference, then payment, matching the factory's call.
     * The field assignment order differs, which has no effect.
     */
    public BookingConfirmationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OrderCachedInteractorModule orderCachedInteractorModule,
        PreferenceInteractorModule preferenceInteractorModule, PaymentInteractorModule paymentInteractorModule,
        BookingConfirmationFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.preferenceInteractorModule = preferenceInteractorModule;
      this.orderCachedInteractorModule = orderCachedInteractorModule;
      this.paymentInteractorModule = paymentInteractorModule;
    }

    @CanIgnoreReturnValue
    private BookingConfirmationFragment injectBookingConfirmationFragment(BookingConfirmationFragment fragment) {
      BookingConfirmationFragment_MembersInjector.injectLuckyRepository(fragment,
          (LuckyRepository) appComponentImpl.luckyRepositoryProvider.get());
      BookingConfirmationFragment_MembersInjector.injectPreferenceInteractor(fragment, preferenceInteractor());
      BookingConfirmationFragment_MembersInjector.injectSchedulersProvider(fragment,
          (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      BookingConfirmationFragment_MembersInjector.injectOrderCachedInteractor(fragment, orderCachedInteractor());
      BookingConfirmationFragment_MembersInjector.injectResourceManager(fragment,
          (ResourceManager) appComponentImpl.provideResourceManagerProvider.get());
      BookingConfirmationFragment_MembersInjector.injectPaymentInteractor(fragment, paymentInteractor());
      BookingConfirmationFragment_MembersInjector.injectBaggageRepository(fragment,
          (BaggageRepository) appComponentImpl.baggageRepositoryProvider.get());
      BookingConfirmationFragment_MembersInjector.injectBookingRepository(fragment,
          (BookingRepository) appComponentImpl.bookingRepositoryProvider.get());
      BookingConfirmationFragment_MembersInjector.injectClientSettingsRepository(fragment,
          (ClientSettingsRepository) appComponentImpl.clientSettingsRepositoryProvider.get());
      BookingConfirmationFragment_MembersInjector.injectMealsRepository(fragment,
          (MealsRepository) appComponentImpl.mealsRepositoryProvider.get());
      BookingConfirmationFragment_MembersInjector.injectAuthorizationRepository(fragment,
          (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get());
      return fragment;
    }

    public OrderCachedInteractor orderCachedInteractor() {
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule,
          (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(),
          (OrdersRepository) appComponentImpl.orderRepositoryProvider.get(),
          (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(),
          (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(),
          (InsuranceRepository) appComponentImpl.insuranceRepositoryProvider.get());
    }

    /**
     * A new payment interactor per call from the authorization repository, the reauthorization
     * service and ApiService.
     */
    public PaymentInteractor paymentInteractor() {
      return PaymentInteractorModule_ProvidePaymentInteractorFactory.providePaymentInteractor(paymentInteractorModule,
          (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(),
          (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(),
          (ApiService) appComponentImpl.provideApi18ServiceProvider.get());
    }

    public PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule,
          (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
    }

    public void inject(BookingConfirmationFragment fragment) {
      injectBookingConfirmationFragment(fragment);
    }
  }

  /**
   * Holds user and passenger modules. Six members are set, including three new interactors and the
   * BusStandProvider singleton.
   */
  public static final class BusFragmentSubcomponentImpl
      implements FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent {
    private final BusFragmentSubcomponentImpl busFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final UserInteractorModule userInteractorModule;
    private final PassengerInteractorModule passengerInteractorModule;

    public BusFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, UserInteractorModule userInteractorModule,
        PassengerInteractorModule passengerInteractorModule, BusFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModule;
      this.passengerInteractorModule = passengerInteractorModule;
    }

    @CanIgnoreReturnValue
    private BusFragment injectBusFragment(BusFragment fragment) {
      BusFragment_MembersInjector.injectSchedulersProvider(fragment,
          (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      BusFragment_MembersInjector.injectAuthorizationInteractor(fragment, authorizationInteractor());
      BusFragment_MembersInjector.injectUserInteractor(fragment, userInteractor());
      BusFragment_MembersInjector.injectPassengerInteractor(fragment, passengerInteractor());
      BusFragment_MembersInjector.injectBusStandProvider(fragment,
          (BusStandProvider) appComponentImpl.busStandProvider.get());
      BusFragment_MembersInjector.injectAnalyticsService(fragment,
          (AnalyticsService) appComponentImpl.provideAnalyticServiceProvider.get());
      return fragment;
    }

    /**
     * Returns the interface type through the component's module; the Impl variant is used by other
     * screens.
     */
    public AuthorizationInteractor authorizationInteractor() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory.provideAuthorizationInteractor(AppComponentImpl.authorizationInteractorModule(appComponentImpl),
          (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(),
          appComponentImpl.authorizationValidationService(),
          (UserRepository) appComponentImpl.userRepositoryProvider.get(),
          (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(),
          (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public PassengerInteractor passengerInteractor() {
      return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule,
          (PassengerRepository) appComponentImpl.passengerRepositoryProvider.get(),
          (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get(),
          (LastSyncPassengerStorage) appComponentImpl.provideLastSyncPassengerStorageProvider.get(),
          (PassengerViewModelMapper) appComponentImpl.providePassengerViewModelMapperProvider.get(),
          (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(),
          (ValidationService) appComponentImpl.provideUfsValidationServiceProvider.get(),
          (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get());
    }

    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule,
          (UserRepository) appComponentImpl.userRepositoryProvider.get(),
          (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(),
          userValidationService(),
          (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(),
          (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(),
          (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule,
          (RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    public void inject(BusFragment fragment) {
      injectBusFragment(fragment);
    }
  }

  /**
   * Six modules from its factory and thirteen members, the most of any screen but
   * PassengersFragment. Six of the members are interactors built anew on each injection.
   */
  public static final class SearchFragmentSubcomponentImpl
      implements FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent {
    private final SearchFragmentSubcomponentImpl searchFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final OrderCachedInteractorModule orderCachedInteractorModule;
    private final AllowedAppInteractorModule allowedAppInteractorModule;
    private final PromoActionsInteractorModule promoActionsInteractorModule;
    private final CitiesRepositoryInteractorModule citiesRepositoryInteractorModule;
    private final WeatherInteractorModule weatherInteractorModule;
    private final MinPricesModule minPricesModule;

    /**
     * The parameter order differs from the field order: allowed app, cities, promo actions,
     * order-cached, weather, then min prices. The factory passes them in exactly this order.
     */
    public SearchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AllowedAppInteractorModule allowedAppInteractorModule,
        CitiesRepositoryInteractorModule citiesRepositoryInteractorModule,
        PromoActionsInteractorModule promoActionsInteractorModule,
        OrderCachedInteractorModule orderCachedInteractorModule,
        WeatherInteractorModule weatherInteractorModule, MinPricesModule minPricesModule,
        SearchFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.orderCachedInteractorModule = orderCachedInteractorModule;
      this.allowedAppInteractorModule = allowedAppInteractorModule;
      this.promoActionsInteractorModule = promoActionsInteractorModule;
      this.citiesRepositoryInteractorModule = citiesRepositoryInteractorModule;
      this.weatherInteractorModule = weatherInteractorModule;
      this.minPricesModule = minPricesModule;
    }

    @CanIgnoreReturnValue
    private SearchFragment injectSearchFragment(SearchFragment fragment) {
      SearchFragment_MembersInjector.injectOrderCachedInteractor(fragment, orderCachedInteractor());
      SearchFragment_MembersInjector.injectAllowedAppInteractor(fragment, allowedAppInteractor());
      SearchFragment_MembersInjector.injectSchedulersProvider(fragment,
          (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      SearchFragment_MembersInjector.injectErrorHandler(fragment,
          (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      SearchFragment_MembersInjector.injectBuyStorage(fragment,
          (BuyStorage) appComponentImpl.provideBuyStorageProvider.get());
      SearchFragment_MembersInjector.injectPromoActionsInteractor(fragment, promoActionsInteractor());
      SearchFragment_MembersInjector.injectCitiesInteractor(fragment, citiesInteractor());
      SearchFragment_MembersInjector.injectPreferenceRepository(fragment,
          (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
      SearchFragment_MembersInjector.injectWeatherInteractor(fragment, weatherInteractor());
      SearchFragment_MembersInjector.injectAuthorizationRepository(fragment,
          (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get());
      SearchFragment_MembersInjector.injectMinPricesInteractor(fragment, minPricesInteractor());
      SearchFragment_MembersInjector.injectClientSettingsRepository(fragment,
          (ClientSettingsRepository) appComponentImpl.clientSettingsRepositoryProvider.get());
      SearchFragment_MembersInjector.injectTrainsRepository(fragment,
          (TrainsRepository) appComponentImpl.trainRepositoryProvider.get());
      SearchFragment_MembersInjector.injectBookingRepository(fragment,
          (BookingRepository) appComponentImpl.bookingRepositoryProvider.get());
      return fragment;
    }

    /**
     * A new allowed-app interactor from the additional data and allowed-app repositories.
     */
    public AllowedAppInteractor allowedAppInteractor() {
      return AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory.provideAllowedAppInteractor(allowedAppInteractorModule,
          (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(),
          (AllowedAppRepository) appComponentImpl.allowedAppRepositoryProvider.get());
    }

    /**
     * A cities interactor from the cities repository, the additional data repository and
     * schedulers.
     */
    public CitiesInteractor citiesInteractor() {
      return CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory.provideCitiesRepositoryInteractor(citiesRepositoryInteractorModule,
          (CitiesRepository) appComponentImpl.citiesRepositoryProvider.get(),
          (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(),
          (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
    }

    public MinPricesInteractor minPricesInteractor() {
      return MinPricesModule_ProvideMinPricesInteractorFactory.provideMinPricesInteractor(minPricesModule,
          (MinPricesRepository) appComponentImpl.minPricesRepositoryProvider.get(),
          (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(),
          (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
    }

        public OrderCachedInteractor orderCachedInteractor() {
            return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (OrdersRepository) appComponentImpl.orderRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (InsuranceRepository) appComponentImpl.insuranceRepositoryProvider.get());
        }

        /**
         * A new promo actions interactor per call over the shared promo actions repository.
         */
        public PromoActionsInteractor promoActionsInteractor() {
            return PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory.providePromoActionsInteractor(promoActionsInteractorModule, (PromoActionsRepository) appComponentImpl.promoActionsRepositoryProvider.get(), (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
        }

        /**
         * Combines the weather repository, the weather service and the additional data repository
         * into a new interactor.
         */
        public WeatherInteractor weatherInteractor() {
            return WeatherInteractorModule_ProvideWeatherInteractorFactory.provideWeatherInteractor(weatherInteractorModule, (WeatherRepository) appComponentImpl.weatherRepositoryProvider.get(), (WeatherService) appComponentImpl.provideWeatherServiceProvider.get(), (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get());
        }

        public void inject(SearchFragment searchFragment) {
            injectSearchFragment(searchFragment);
        }
    }

    /**
     * Holds an AdviceInteractorModule created per subcomponent. Three members are set.
     */
    public static final class PreloadFragmentSubcomponentImpl implements FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent {
        private final PreloadFragmentSubcomponentImpl preloadFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final AdviceInteractorModule adviceInteractorModule;

        public PreloadFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                               AdviceInteractorModule adviceInteractorModule, PreloadFragment preloadFragmentParam) {
            this.appComponentImpl = appComponentImpl;

            this.adviceInteractorModule = adviceInteractorModule;
        }

        @CanIgnoreReturnValue
        private PreloadFragment injectPreloadFragment(PreloadFragment instance) {
            PreloadFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) this.appComponentImpl.provideErrorHandlerProvider.get());
            PreloadFragment_MembersInjector.injectAdviceInteractor(instance, adviceInteractor());
            PreloadFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) this.appComponentImpl.provideSchedulersProvider.get());
            return instance;
        }

        /**
         * Unlike the advice activities' directly constructed interactor, this one goes through the
         * module and also receives the shared advice service.
         */
        public AdviceInteractor adviceInteractor() {
            // Each provider's get() result is cast to the parameter type the factory expects, the
            // type its provider field is declared with. The argument order must match the
            // factory's parameter list exactly.
            return AdviceInteractorModule_ProvideAdviceInteractorFactory.provideAdviceInteractor(adviceInteractorModule, (AdviceRepository) appComponentImpl.adviceRepositoryProvider.get(), (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(), (AdviceService) appComponentImpl.provideAdviceServiceProvider.get(), (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
        }

        public void inject(PreloadFragment preloadFragment) {
            injectPreloadFragment(preloadFragment);
        }
    }

    /**
     * Holds a passenger module. Six members are set, including the server switcher and
     * ApiProvider, which are the same instances the application holds.
     */
    public static final class SysInfoFragmentSubcomponentImpl implements FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent {
        private final SysInfoFragmentSubcomponentImpl sysInfoFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final PassengerInteractorModule passengerInteractorModule;

        public SysInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                               PassengerInteractorModule passengerInteractorModule, SysInfoFragment sysInfoFragmentParam) {
            this.appComponentImpl = appComponentImpl;

            this.passengerInteractorModule = passengerInteractorModule;
        }

        @CanIgnoreReturnValue
        private SysInfoFragment injectSysInfoFragment(SysInfoFragment instance) {
            SysInfoFragment_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) this.appComponentImpl.clientSettingsRepositoryProvider.get());
            // The same switcher singleton that the configuration was derived from.
            SysInfoFragment_MembersInjector.injectUss(instance, (UfsServerSwitcher) this.appComponentImpl.provideUfsServerSwitcherProvider.get());
            SysInfoFragment_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
            SysInfoFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
            SysInfoFragment_MembersInjector.injectUserLogOutService(instance, (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
            SysInfoFragment_MembersInjector.injectApiProvider(instance, (ApiProvider) appComponentImpl.provideApiProvider.get());
            return instance;
        }

        public PassengerInteractor passengerInteractor() {
            return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule, (PassengerRepository) appComponentImpl.passengerRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get(), (LastSyncPassengerStorage) appComponentImpl.provideLastSyncPassengerStorageProvider.get(), (PassengerViewModelMapper) appComponentImpl.providePassengerViewModelMapperProvider.get(), (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (ValidationService) appComponentImpl.provideUfsValidationServiceProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get());
        }

        public void inject(SysInfoFragment sysInfoFragment) {
            injectSysInfoFragment(sysInfoFragment);
        }
    }

    /**
     * Holds order-cached and preference modules. Nine members are set; only the order and
     * preference interactors are new.
     */
    public static final class NewTicketsFragmentSubcomponentImpl implements FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent {
        private final NewTicketsFragmentSubcomponentImpl newTicketsFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final OrderCachedInteractorModule orderCachedInteractorModule;

        private final PreferenceInteractorModule preferenceInteractorModule;

        public NewTicketsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                  OrderCachedInteractorModule orderCachedInteractorModule,
                                                  PreferenceInteractorModule preferenceInteractorModule, NewTicketsFragment newTicketsFragmentParam) {
            this.appComponentImpl = appComponentImpl;

            this.orderCachedInteractorModule = orderCachedInteractorModule;

            this.preferenceInteractorModule = preferenceInteractorModule;
        }

        @CanIgnoreReturnValue
        private NewTicketsFragment injectNewTicketsFragment(NewTicketsFragment instance) {
            NewTicketsFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
            NewTicketsFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) this.appComponentImpl.provideSchedulersProvider.get());
            NewTicketsFragment_MembersInjector.injectResourceManager(instance, (ResourceManager) this.appComponentImpl.provideResourceManagerProvider.get());
            NewTicketsFragment_MembersInjector.injectStationStorage(instance, (StationStorage) this.appComponentImpl.provideUfsStationStorageProvider.get());
            NewTicketsFragment_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) this.appComponentImpl.provideAnalyticServiceProvider.get());
            NewTicketsFragment_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) this.appComponentImpl.provideNetworkHelperProvider.get());
            NewTicketsFragment_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
            NewTicketsFragment_MembersInjector.injectApiService(instance, (ApiService) this.appComponentImpl.provideApi18ServiceProvider.get());
            NewTicketsFragment_MembersInjector.injectLastAuthorizedStorage(instance, (LastAuthorizedStorage) this.appComponentImpl.provideLastAuthorizedStorageProvider.get());
            return instance;
        }

        public OrderCachedInteractor orderCachedInteractor() {
            return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, (AuthSuggestionStorage) this.appComponentImpl.provideAuthSuggestionStorageProvider.get(), (OrdersRepository) this.appComponentImpl.orderRepositoryProvider.get(), (AuthorizationRepository) this.appComponentImpl.authorizationRepositoryProvider.get(), (ReauthorizationService) this.appComponentImpl.provideReauthorizationServiceProvider.get(), (InsuranceRepository) this.appComponentImpl.insuranceRepositoryProvider.get());
        }

        public PreferenceInteractor preferenceInteractor() {
            return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
        }

        public void inject(NewTicketsFragment newTicketsFragment) {
            injectNewTicketsFragment(newTicketsFragment);
        }
    }

    /**
     * Holds a passenger module. Four members are set, and only the passenger interactor is new.
     */
    public static final class NewPassengerFragmentSubcomponentImpl implements FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent {
        private final NewPassengerFragmentSubcomponentImpl newPassengerFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final PassengerInteractorModule passengerInteractorModule;

        public NewPassengerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                    PassengerInteractorModule passengerInteractorModule, NewPassengerFragment newPassengerFragmentParam) {
            this.appComponentImpl = appComponentImpl;

            this.passengerInteractorModule = passengerInteractorModule;
        }

        @CanIgnoreReturnValue
        private NewPassengerFragment injectNewPassengerFragment(NewPassengerFragment instance) {
            NewPassengerFragment_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
            NewPassengerFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) this.appComponentImpl.provideSchedulersProvider.get());
            NewPassengerFragment_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) this.appComponentImpl.clientSettingsRepositoryProvider.get());
            NewPassengerFragment_MembersInjector.injectAuthorizationRepository(instance, (AuthorizationRepository) this.appComponentImpl.authorizationRepositoryProvider.get());
            return instance;
        }

        public PassengerInteractor passengerInteractor() {
            return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule, (PassengerRepository) appComponentImpl.passengerRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get(), (LastSyncPassengerStorage) appComponentImpl.provideLastSyncPassengerStorageProvider.get(), (PassengerViewModelMapper) appComponentImpl.providePassengerViewModelMapperProvider.get(), (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (ValidationService) appComponentImpl.provideUfsValidationServiceProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get());
        }

        public void inject(NewPassengerFragment newPassengerFragment) {
            injectNewPassengerFragment(newPassengerFragment);
        }
    }

    /**
     * Receives the same four shared singletons as TrainReviewActivity, with no module.
     */
    public static final class AboutTrainFragmentSubcomponentImpl implements FragmentBindingModule_BindNewAboutTrainFragment.AboutTrainFragmentSubcomponent {
        private final AboutTrainFragmentSubcomponentImpl aboutTrainFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        public AboutTrainFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                  AboutTrainFragment aboutTrainFragmentParam) {
            this.appComponentImpl = appComponentImpl;
        }

        @CanIgnoreReturnValue
        private AboutTrainFragment injectAboutTrainFragment(AboutTrainFragment instance) {
            AboutTrainFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) this.appComponentImpl.provideSchedulersProvider.get());
            AboutTrainFragment_MembersInjector.injectApiService(instance, (ApiService) this.appComponentImpl.provideApi18ServiceProvider.get());
            AboutTrainFragment_MembersInjector.injectLastAuthorizedStorage(instance, (LastAuthorizedStorage) this.appComponentImpl.provideLastAuthorizedStorageProvider.get());
            AboutTrainFragment_MembersInjector.injectAdditionalDataRepository(instance, (AdditionalDataRepository) this.appComponentImpl.additionalDataRepositoryProvider.get());
            return instance;
        }

        public void inject(AboutTrainFragment aboutTrainFragment) {
            injectAboutTrainFragment(aboutTrainFragment);
        }
    }

    /**
     * Five shared singletons and no module, so nothing is built per injection.
     */
    public static final class TransferTrainsFragmentSubcomponentImpl implements FragmentBindingModule_BindNewTransferTrainsFragment.TransferTrainsFragmentSubcomponent {
        private final TransferTrainsFragmentSubcomponentImpl transferTrainsFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        public TransferTrainsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                      TransferTrainsFragment transferTrainsFragmentParam) {
            this.appComponentImpl = appComponentImpl;
        }

        @CanIgnoreReturnValue
        private TransferTrainsFragment injectTransferTrainsFragment(TransferTrainsFragment instance) {
            TransferTrainsFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) this.appComponentImpl.provideSchedulersProvider.get());
            TransferTrainsFragment_MembersInjector.injectRepository(instance, (TrainsRepository) this.appComponentImpl.trainRepositoryProvider.get());
            TransferTrainsFragment_MembersInjector.injectWagonsRepository(instance, (WagonsRepository) this.appComponentImpl.wagonsRepositoryProvider.get());
            TransferTrainsFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) this.appComponentImpl.provideErrorHandlerProvider.get());
            TransferTrainsFragment_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) this.appComponentImpl.clientSettingsRepositoryProvider.get());
            return instance;
        }

        public void inject(TransferTrainsFragment transferTrainsFragment) {
            injectTransferTrainsFragment(transferTrainsFragment);
        }
    }

    /**
     * A single member: the shared train repository.
     */
    public static final class TransferStationsFragmentSubcomponentImpl implements FragmentBindingModule_BindNewTransferStationsFragment.TransferStationsFragmentSubcomponent {
        private final TransferStationsFragmentSubcomponentImpl transferStationsFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

    public TransferStationsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TransferStationsFragment transferStationsFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @CanIgnoreReturnValue
    private TransferStationsFragment injectTransferStationsFragment(TransferStationsFragment instance) {
      // The cast names the injector's parameter type, which the provider field is typed with.
      TransferStationsFragment_MembersInjector.injectTrainsRepository(instance, (TrainsRepository) appComponentImpl.trainRepositoryProvider.get());
      return instance;
    }

    public void inject(TransferStationsFragment transferStationsFragment) {
      injectTransferStationsFragment(transferStationsFragment);
    }
  }

  /**
   * Three shared singletons; the repository member receives the lucky repository.
   */
  public static final class SubscriptionsTabFragmentSubcomponentImpl implements FragmentBindingModule_BindNewSubscriptionsTabFragment.SubscriptionsTabFragmentSubcomponent {
    private final SubscriptionsTabFragmentSubcomponentImpl subscriptionsTabFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SubscriptionsTabFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SubscriptionsTabFragment subscriptionsTabFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @CanIgnoreReturnValue
    private SubscriptionsTabFragment injectSubscriptionsTabFragment(SubscriptionsTabFragment instance) {
      SubscriptionsTabFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      SubscriptionsTabFragment_MembersInjector.injectRepository(instance, (LuckyRepository) appComponentImpl.luckyRepositoryProvider.get());
      SubscriptionsTabFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      return instance;
    }

    public void inject(SubscriptionsTabFragment subscriptionsTabFragment) {
      injectSubscriptionsTabFragment(subscriptionsTabFragment);
    }
  }

  /**
   * Holds order-cached and weather modules. The authorization interactor comes from the
   * component's module.
   */
  public static final class OrdersTabFragmentSubcomponentImpl implements FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent {
    private final OrdersTabFragmentSubcomponentImpl ordersTabFragmentSubcomponentImpl = this;

    private final OrderCachedInteractorModule orderCachedInteractorModule;

    private final AppComponentImpl appComponentImpl;

    private final WeatherInteractorModule weatherInteractorModule;

    public OrdersTabFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OrderCachedInteractorModule orderCachedInteractorModule,
        WeatherInteractorModule weatherInteractorModule, OrdersTabFragment ordersTabFragment) {
      this.appComponentImpl = appComponentImpl;
      this.orderCachedInteractorModule = orderCachedInteractorModule;
      this.weatherInteractorModule = weatherInteractorModule;

    }

    public AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(AppComponentImpl.authorizationInteractorModule(appComponentImpl),
          (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.authorizationValidationService(), (UserRepository) appComponentImpl.userRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private OrdersTabFragment injectOrdersTabFragment(OrdersTabFragment instance) {
      OrdersTabFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      OrdersTabFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      OrdersTabFragment_MembersInjector.injectResourceManager(instance, (ResourceManager) appComponentImpl.provideResourceManagerProvider.get());
      OrdersTabFragment_MembersInjector.injectWeatherInteractor(instance, weatherInteractor());
      OrdersTabFragment_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      OrdersTabFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      OrdersTabFragment_MembersInjector.injectBookingRepository(instance, (BookingRepository) appComponentImpl.bookingRepositoryProvider.get());
      return instance;
    }

    public OrderCachedInteractor orderCachedInteractor() {
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (OrdersRepository) appComponentImpl.orderRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (InsuranceRepository) appComponentImpl.insuranceRepositoryProvider.get());
    }

    public WeatherInteractor weatherInteractor() {
      return WeatherInteractorModule_ProvideWeatherInteractorFactory.provideWeatherInteractor(weatherInteractorModule, (WeatherRepository) appComponentImpl.weatherRepositoryProvider.get(), (WeatherService) appComponentImpl.provideWeatherServiceProvider.get(), (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get());
    }

    public void inject(OrdersTabFragment ordersTabFragment) {
      injectOrdersTabFragment(ordersTabFragment);
    }
  }

  /**
   * Holds promo actions and user modules. Seven members are set, two of them interactors built
   * anew.
   */
  public static final class PromoActionsListFragmentSubcomponentImpl implements FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent {
    private final PromoActionsListFragmentSubcomponentImpl promoActionsListFragmentSubcomponentImpl =
    		this;

    private final PromoActionsInteractorModule promoActionsInteractorModule;

    private final UserInteractorModule userInteractorModule;

    private final AppComponentImpl appComponentImpl;

    public PromoActionsListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PromoActionsInteractorModule promoActionsInteractorModule,
        UserInteractorModule userInteractorModule,
        PromoActionsListFragment promoActionsListFragment) {
      this.appComponentImpl = appComponentImpl;
      this.promoActionsInteractorModule = promoActionsInteractorModule;
      this.userInteractorModule = userInteractorModule;

    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, (RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private PromoActionsListFragment injectPromoActionsListFragment(
        PromoActionsListFragment instance) {
      PromoActionsListFragment_MembersInjector.injectPromoActionsInteractor(instance, promoActionsInteractor());
      PromoActionsListFragment_MembersInjector.injectAuthRepo(instance, (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get());
      PromoActionsListFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      PromoActionsListFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      PromoActionsListFragment_MembersInjector.injectResourceManager(instance, (ResourceManager) appComponentImpl.provideResourceManagerProvider.get());
      PromoActionsListFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      PromoActionsListFragment_MembersInjector.injectPassengerViewModelMapper(instance, (PassengerViewModelMapper) appComponentImpl.providePassengerViewModelMapperProvider.get());
      return instance;
    }

    public PromoActionsInteractor promoActionsInteractor() {
      return PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory.providePromoActionsInteractor(promoActionsInteractorModule, (PromoActionsRepository) appComponentImpl.promoActionsRepositoryProvider.get(), (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
    }

    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, (UserRepository) appComponentImpl.userRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public void inject(PromoActionsListFragment promoActionsListFragment) {
      injectPromoActionsListFragment(promoActionsListFragment);
    }
  }

  /**
   * Holds a passenger module. Five members are set; the mapper singleton is also the one inside
   * every passenger interactor.
   */
  public static final class PassengersListFragmentSubcomponentImpl implements FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent {
    private final PassengersListFragmentSubcomponentImpl passengersListFragmentSubcomponentImpl =
    		this;

    private final PassengerInteractorModule passengerInteractorModule;

    private final AppComponentImpl appComponentImpl;

    public PassengersListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PassengerInteractorModule passengerInteractorModule,
        PassengersListFragment passengersListFragment) {
      this.appComponentImpl = appComponentImpl;
      this.passengerInteractorModule = passengerInteractorModule;

    }

    @CanIgnoreReturnValue
    private PassengersListFragment injectPassengersListFragment(PassengersListFragment instance) {
      PassengersListFragment_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
      PassengersListFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      PassengersListFragment_MembersInjector.injectResourceManager(instance, (ResourceManager) appComponentImpl.provideResourceManagerProvider.get());
      PassengersListFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      PassengersListFragment_MembersInjector.injectPassengerViewModelMapper(instance, (PassengerViewModelMapper) appComponentImpl.providePassengerViewModelMapperProvider.get());
      return instance;
    }

    public PassengerInteractor passengerInteractor() {
      return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule, (PassengerRepository) appComponentImpl.passengerRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get(), (LastSyncPassengerStorage) appComponentImpl.provideLastSyncPassengerStorageProvider.get(), (PassengerViewModelMapper) appComponentImpl.providePassengerViewModelMapperProvider.get(), (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (ValidationService) appComponentImpl.provideUfsValidationServiceProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get());
    }

    public void inject(PassengersListFragment passengersListFragment) {
      injectPassengersListFragment(passengersListFragment);
    }
  }

  /**
   * Holds a user module. Three members are set, and only the user interactor is new.
   */
  public static final class UserProfileCityFragmentSubcomponentImpl implements FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent {
    private final UserProfileCityFragmentSubcomponentImpl userProfileCityFragmentSubcomponentImpl =
    		this;

    private final UserInteractorModule userInteractorModule;

    private final AppComponentImpl appComponentImpl;

    public UserProfileCityFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        UserInteractorModule userInteractorModule,
        UserProfileCityFragment userProfileCityFragment) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModule;

    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, (RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private UserProfileCityFragment injectUserProfileCityFragment(UserProfileCityFragment instance) {
      UserProfileCityFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      UserProfileCityFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      UserProfileCityFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      return instance;
    }

    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, (UserRepository) appComponentImpl.userRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public void inject(UserProfileCityFragment userProfileCityFragment) {
      injectUserProfileCityFragment(userProfileCityFragment);
    }
  }

  /**
   * Holds a user module. Five members are set, including phone validation.
   */
  public static final class UserProfileEditFragmentSubcomponentImpl implements FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent {
    private final UserProfileEditFragmentSubcomponentImpl userProfileEditFragmentSubcomponentImpl =
    		this;

    private final UserInteractorModule userInteractorModule;

    private final AppComponentImpl appComponentImpl;

    public UserProfileEditFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        UserInteractorModule userInteractorModule,
        UserProfileEditFragment userProfileEditFragment) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModule;

    }

    @Override
    public void inject(UserProfileEditFragment arg0) {
      injectUserProfileEditFragment(arg0);
    }

    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, appComponentImpl.userRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), appComponentImpl.providePasswordValidationServiceProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private UserProfileEditFragment injectUserProfileEditFragment(
        UserProfileEditFragment instance) {
      UserProfileEditFragment_MembersInjector.injectErrorHandler(instance, appComponentImpl.provideErrorHandlerProvider.get());
      UserProfileEditFragment_MembersInjector.injectResourceManager(instance, appComponentImpl.provideResourceManagerProvider.get());
      UserProfileEditFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      UserProfileEditFragment_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      UserProfileEditFragment_MembersInjector.injectPhoneValidationService(instance, appComponentImpl.providePhoneValidationServiceProvider.get());
      return instance;
    }
  }

  /**
   * The constructor is private, so only code inside DaggerAppComponent, here the provider in
   * AppComponentImpl, creates one. Each factory holds just the component.
   */
  public static final class SelectSeatsNewActivitySubcomponentFactory implements ActivityBindingModule_BindSelectSeatsNewActivity.SelectSeatsNewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SelectSeatsNewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindSelectSeatsNewActivity.SelectSeatsNewActivitySubcomponent create(
        SelectSeatsNewActivity arg0) {
      // Preconditions.checkNotNull throws NullPointerException for a null activity, so no
      // subcomponent is made for null.
      Preconditions.checkNotNull(arg0);
      // The activity is passed on, but the subcomponent does not keep it.
      return new SelectSeatsNewActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class SelectSeatsActivitySubcomponentFactory implements ActivityBindingModule_BindSelectSeatsActivity.SelectSeatsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SelectSeatsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindSelectSeatsActivity.SelectSeatsActivitySubcomponent create(
        SelectSeatsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectSeatsActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class TrainReviewActivitySubcomponentFactory implements ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TrainReviewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent create(
        TrainReviewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // A new subcomponent per create call. It holds no module, only the shared component.
      return new TrainReviewActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AboutTrainActivitySubcomponentFactory implements ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AboutTrainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent create(
        AboutTrainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutTrainActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class PreferencesActivitySubcomponentFactory implements ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PreferencesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent create(
        PreferencesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // A new PreferenceInteractorModule per create call, so modules are never shared between two
      // screens.
      return new PreferencesActivitySubcomponentImpl(appComponentImpl, new PreferenceInteractorModule(), arg0);
    }
  }

  public static final class ReturnTicketsActivitySubcomponentFactory implements ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReturnTicketsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent create(
        ReturnTicketsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Each return-tickets subcomponent gets its own OrderCachedInteractorModule.
      return new ReturnTicketsActivitySubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), arg0);
    }
  }

  public static final class PromoActionDetailsActivitySubcomponentFactory implements ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PromoActionDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent create(
        PromoActionDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Each promo details subcomponent gets a fresh MinPricesModule.
      return new PromoActionDetailsActivitySubcomponentImpl(appComponentImpl, new MinPricesModule(), arg0);
    }
  }

  public static final class PromoActionsListActivitySubcomponentFactory implements ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PromoActionsListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent create(
        PromoActionsListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PromoActionsListActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class BookingConfirmationActivitySubcomponentFactory implements ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BookingConfirmationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent create(BookingConfirmationActivity instance) {
      Preconditions.checkNotNull(instance);
      // No module is needed because the subcomponent injects nothing.
      return new BookingConfirmationActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Four modules from its factory and fifteen members, the most in this file. Three members are
   * interactors built anew per injection, and the rest are shared singletons.
   */
  public static final class PassengersFragmentSubcomponentImpl implements FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent {
    private final OrderCachedInteractorModule orderCachedInteractorModule;

    private final UserInteractorModule userInteractorModule;

    private final PassengerInteractorModule passengerInteractorModule;

    private final TariffInteractorModule tariffInteractorModule;

    private final AppComponentImpl appComponentImpl;

    private final PassengersFragmentSubcomponentImpl passengersFragmentSubcomponentImpl = this;

    /**
     * The order-cached module comes first among the parameters but is assigned last. Assignment
     * order has no effect.
     */
    public PassengersFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, OrderCachedInteractorModule orderCachedInteractorModuleParam,
        UserInteractorModule userInteractorModuleParam,
        PassengerInteractorModule passengerInteractorModuleParam,
        TariffInteractorModule tariffInteractorModuleParam, PassengersFragment passengersFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModuleParam;
      this.passengerInteractorModule = passengerInteractorModuleParam;
      this.tariffInteractorModule = tariffInteractorModuleParam;
      this.orderCachedInteractorModule = orderCachedInteractorModuleParam;
    }

    @Override
    public void inject(PassengersFragment arg0) {
      injectPassengersFragment(arg0);
    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private PassengersFragment injectPassengersFragment(PassengersFragment instance) {
      // userInteractorImpl() builds a concrete UserInteractorImpl through its constructor rather
      // than the user module's factory.
      PassengersFragment_MembersInjector.injectUserInteractor(instance, userInteractorImpl());
      PassengersFragment_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
      PassengersFragment_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      PassengersFragment_MembersInjector.injectErrorHandler(instance, appComponentImpl.provideErrorHandlerProvider.get());
      PassengersFragment_MembersInjector.injectResourceManager(instance, appComponentImpl.provideResourceManagerProvider.get());
      PassengersFragment_MembersInjector.injectUserContactsStorageCache(instance, appComponentImpl.userContactsStorageCacheProvider.get());
      PassengersFragment_MembersInjector.injectTariffInteractor(instance, tariffInteractor());
      PassengersFragment_MembersInjector.injectClientSettingsRepository(instance, appComponentImpl.clientSettingsRepositoryProvider.get());
      PassengersFragment_MembersInjector.injectAdditionalDataRepository(instance, appComponentImpl.additionalDataRepositoryProvider.get());
      PassengersFragment_MembersInjector.injectAuthorizationRepository(instance, appComponentImpl.authorizationRepositoryProvider.get());
      PassengersFragment_MembersInjector.injectTrainsRepository(instance, appComponentImpl.trainRepositoryProvider.get());
      PassengersFragment_MembersInjector.injectWagonsRepository(instance, appComponentImpl.wagonsRepositoryProvider.get());
      PassengersFragment_MembersInjector.injectInsuranceRepository(instance, appComponentImpl.insuranceRepositoryProvider.get());
      PassengersFragment_MembersInjector.injectBookingRepository(instance, appComponentImpl.bookingRepositoryProvider.get());
      PassengersFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      return instance;
    }

    public PassengerInteractor passengerInteractor() {
      return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule, appComponentImpl.passengerRepositoryProvider.get(), appComponentImpl.provideSchedulersProvider.get(), appComponentImpl.provideLastSyncPassengerStorageProvider.get(), appComponentImpl.providePassengerViewModelMapperProvider.get(), appComponentImpl.provideAuthSuggestionStorageProvider.get(), appComponentImpl.provideUfsValidationServiceProvider.get(), appComponentImpl.authorizationRepositoryProvider.get());
    }

    /**
     * The only screen in this file with a TariffInteractor, built from the shared tariff
     * repository.
     */
    public TariffInteractor tariffInteractor() {
      return TariffInteractorModule_ProvideTariffInteractorFactory.provideTariffInteractor(tariffInteractorModule, appComponentImpl.provideTariffRepositoryProvider.get());
    }

    public UserInteractorImpl userInteractorImpl() {
      return new UserInteractorImpl(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), appComponentImpl.providePasswordValidationServiceProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public OrderCachedInteractor orderCachedInteractor() {
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, appComponentImpl.provideAuthSuggestionStorageProvider.get(), appComponentImpl.orderRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.insuranceRepositoryProvider.get());
    }
  }

  public final static class RemoveGdprActivitySubcomponentFactory implements ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RemoveGdprActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent create(RemoveGdprActivity instance) {
      Preconditions.checkNotNull(instance);
      // A fresh UserInteractorModule for each subcomponent.
      return new RemoveGdprActivitySubcomponentImpl(appComponentImpl, new UserInteractorModule(), instance);
    }
  }

  public final static class AuthorizationCommonActivitySubcomponentFactory implements ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AuthorizationCommonActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent create(AuthorizationCommonActivity instance) {
      Preconditions.checkNotNull(instance);
      // Three fresh modules, in the constructor's parameter order: user, passenger, order-cached.
      return new AuthorizationCommonActivitySubcomponentImpl(appComponentImpl, new UserInteractorModule(), new PassengerInteractorModule(), new OrderCachedInteractorModule(), instance);
    }
  }

  public final static class AdviceDetailsActivitySubcomponentFactory implements ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AdviceDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent create(AdviceDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AdviceDetailsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class AdvicesActivitySubcomponentFactory implements ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AdvicesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent create(AdvicesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AdvicesActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class UserProfileEditActivitySubcomponentFactory implements ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileEditActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent create(UserProfileEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserProfileEditActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class TicketsActivitySubcomponentFactory implements ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TicketsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent create(TicketsActivity instance) {
      Preconditions.checkNotNull(instance);
      // Fresh order-cached and preference modules in the constructor's order.
      return new TicketsActivitySubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), new PreferenceInteractorModule(), instance);
    }
  }

  public final static class SplashActivitySubcomponentFactory implements ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent create(SplashActivity instance) {
      Preconditions.checkNotNull(instance);
      // Only a preference module; the splash screen builds its user objects without a module.
      return new SplashActivitySubcomponentImpl(appComponentImpl, new PreferenceInteractorModule(), instance);
    }
  }

  public final static class PassengersListActivitySubcomponentFactory implements ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PassengersListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent create(PassengersListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PassengersListActivitySubcomponentImpl(appComponentImpl, new UserInteractorModule(), instance);
    }
  }

  public final static class OrdersActivitySubcomponentFactory implements ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OrdersActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent create(OrdersActivity instance) {
      Preconditions.checkNotNull(instance);
      // Order-cached then user module, matching the constructor.
      return new OrdersActivitySubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), new UserInteractorModule(), instance);
    }
  }

  public final static class UserProfileFragmentSubcomponentFactory implements ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent create(UserProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      // A fresh user module; this factory serves a fragment despite its ActivityBindingModule
      // name.
      return new UserProfileFragmentSubcomponentImpl(appComponentImpl, new UserInteractorModule(), instance);
    }
  }

  public final static class UserProfileActivitySubcomponentFactory implements ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent create(UserProfileActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserProfileActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class ContactsFragmentSubcomponentFactory implements FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent create(ContactsFragment instance) {
      Preconditions.checkNotNull(instance);
      // The order-cached module is passed before the user module, matching the constructor's
      // parameters.
      return new ContactsFragmentSubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), new UserInteractorModule(), instance);
    }
  }

  public final static class WagonsListNewFragmentSubcomponentFactory implements FragmentBindingModule_BindWagonsListNewFragment.WagonsListNewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WagonsListNewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindWagonsListNewFragment.WagonsListNewFragmentSubcomponent create(WagonsListNewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WagonsListNewFragmentSubcomponentImpl(appComponentImpl, new PreferenceInteractorModule(), instance);
    }
  }

  public final static class WagonsListFragmentSubcomponentFactory implements FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WagonsListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent create(WagonsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WagonsListFragmentSubcomponentImpl(appComponentImpl, new PreferenceInteractorModule(), instance);
    }
  }

  public final static class TrainsListFragmentSubcomponentFactory implements FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TrainsListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent create(TrainsListFragment instance) {
      Preconditions.checkNotNull(instance);
      // Preference, min prices and user modules, in the constructor's order.
      return new TrainsListFragmentSubcomponentImpl(appComponentImpl, new PreferenceInteractorModule(), new MinPricesModule(), new UserInteractorModule(), instance);
    }
  }

  public final static class RateDialogSubcomponentFactory implements FragmentBindingModule_BindRateDialog.RateDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RateDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindRateDialog.RateDialogSubcomponent create(RateDialog instance) {
      Preconditions.checkNotNull(instance);
      return new RateDialogSubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class SelectSeatsSchemeNewFragmentSubcomponentFactory implements FragmentBindingModule_BindSelectSeatsSchemeNewFragment.SelectSeatsSchemeNewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SelectSeatsSchemeNewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindSelectSeatsSchemeNewFragment.SelectSeatsSchemeNewFragmentSubcomponent create(SelectSeatsSchemeNewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectSeatsSchemeNewFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class SelectSeatsParametersFragmentSubcomponentFactory implements FragmentBindingModule_BindSelectSeatsParametersFragment.SelectSeatsParametersFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SelectSeatsParametersFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindSelectSeatsParametersFragment.SelectSeatsParametersFragmentSubcomponent create(SelectSeatsParametersFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectSeatsParametersFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class SelectSeatsSchemeFragmentSubcomponentFactory implements FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SelectSeatsSchemeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent create(
        SelectSeatsSchemeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectSeatsSchemeFragmentSubcomponentImpl(
          appComponentImpl, fragment);
    }
  }

  public static final class PaymentSuccessFragmentSubcomponentFactory implements FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentSuccessFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent create(
        PaymentSuccessFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PaymentSuccessFragmentSubcomponentImpl(
          appComponentImpl, fragment);
    }
  }

  public static final class BookingConfirmationFragmentSubcomponentFactory implements FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BookingConfirmationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent create(
        BookingConfirmationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Order-cached, preference and payment modules, created for this fragment alone.
      return new BookingConfirmationFragmentSubcomponentImpl(
          appComponentImpl, new OrderCachedInteractorModule(), new PreferenceInteractorModule(), new PaymentInteractorModule(), fragment);
    }
  }

  public static final class BusFragmentSubcomponentFactory implements FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BusFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent create(BusFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // User then passenger module.
      return new BusFragmentSubcomponentImpl(appComponentImpl, new UserInteractorModule(), new PassengerInteractorModule(), fragment);
    }
  }

  public static final class SearchFragmentSubcomponentFactory implements FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent create(
        SearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Six fresh modules in the constructor's parameter order. A module of one type cannot be
      // passed in another's place without a compile error.
      return new SearchFragmentSubcomponentImpl(appComponentImpl, new AllowedAppInteractorModule(), new CitiesRepositoryInteractorModule(), new PromoActionsInteractorModule(), new OrderCachedInteractorModule(), new WeatherInteractorModule(), new MinPricesModule(), fragment);
    }
  }

  public static final class PreloadFragmentSubcomponentFactory implements FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PreloadFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent create(
        PreloadFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A fresh advice interactor module per preload fragment.
      return new PreloadFragmentSubcomponentImpl(appComponentImpl, new AdviceInteractorModule(), fragment);
    }
  }

  public static final class SysInfoFragmentSubcomponentFactory implements FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SysInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent create(
        SysInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A fresh passenger module per system info fragment.
      return new SysInfoFragmentSubcomponentImpl(appComponentImpl, new PassengerInteractorModule(), fragment);
    }
  }

  public static final class NewTicketsFragmentSubcomponentFactory implements FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NewTicketsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent create(
        NewTicketsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Order-cached and preference modules, matching the tickets activity's wiring.
      return new NewTicketsFragmentSubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), new PreferenceInteractorModule(), fragment);
    }
  }

  public static final class NewPassengerFragmentSubcomponentFactory implements FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NewPassengerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent create(
        NewPassengerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewPassengerFragmentSubcomponentImpl(appComponentImpl, new PassengerInteractorModule(), fragment);
    }
  }

  public static final class AboutTrainFragmentSubcomponentFactory implements FragmentBindingModule_BindNewAboutTrainFragment.AboutTrainFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AboutTrainFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewAboutTrainFragment.AboutTrainFragmentSubcomponent create(
        AboutTrainFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AboutTrainFragmentSubcomponentImpl(
          appComponentImpl, fragment);
    }
  }

  public static final class TransferTrainsFragmentSubcomponentFactory implements FragmentBindingModule_BindNewTransferTrainsFragment.TransferTrainsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TransferTrainsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewTransferTrainsFragment.TransferTrainsFragmentSubcomponent create(
        TransferTrainsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TransferTrainsFragmentSubcomponentImpl(
          appComponentImpl, fragment);
    }
  }

  public static final class TransferStationsFragmentSubcomponentFactory implements FragmentBindingModule_BindNewTransferStationsFragment.TransferStationsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TransferStationsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewTransferStationsFragment.TransferStationsFragmentSubcomponent create(
        TransferStationsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TransferStationsFragmentSubcomponentImpl(
          appComponentImpl, fragment);
    }
  }

  public static final class SubscriptionsTabFragmentSubcomponentFactory implements FragmentBindingModule_BindNewSubscriptionsTabFragment.SubscriptionsTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SubscriptionsTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewSubscriptionsTabFragment.SubscriptionsTabFragmentSubcomponent create(
        SubscriptionsTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SubscriptionsTabFragmentSubcomponentImpl(
          appComponentImpl, fragment);
    }
  }

  public static final class OrdersTabFragmentSubcomponentFactory implements FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OrdersTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent create(
        OrdersTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Order-cached and weather modules for the orders tab.
      return new OrdersTabFragmentSubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), new WeatherInteractorModule(), fragment);
    }
  }

  public static final class PromoActionsListFragmentSubcomponentFactory implements FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PromoActionsListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent create(
        PromoActionsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Promo actions and user modules.
      return new PromoActionsListFragmentSubcomponentImpl(appComponentImpl, new PromoActionsInteractorModule(), new UserInteractorModule(), fragment);
    }
  }

  public static final class PassengersListFragmentSubcomponentFactory implements FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PassengersListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent create(
        PassengersListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PassengersListFragmentSubcomponentImpl(appComponentImpl, new PassengerInteractorModule(), fragment);
    }
  }

  public static final class UserProfileCityFragmentSubcomponentFactory implements FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileCityFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent create(
        UserProfileCityFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new UserProfileCityFragmentSubcomponentImpl(appComponentImpl, new UserInteractorModule(), fragment);
    }
  }

  public static final class UserProfileEditFragmentSubcomponentFactory implements FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent create(
        UserProfileEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new UserProfileEditFragmentSubcomponentImpl(appComponentImpl, new UserInteractorModule(), fragment);
    }
  }

  public static final class UserProfileChangePasswordFragmentSubcomponentFactory implements FragmentBindingModule_BindUserProfileChangePasswordFragment.UserProfileChangePasswordFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileChangePasswordFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindUserProfileChangePasswordFragment.UserProfileChangePasswordFragmentSubcomponent create(
        UserProfileChangePasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A fresh user module for the password change fragment.
      return new UserProfileChangePasswordFragmentSubcomponentImpl(appComponentImpl, new UserInteractorModule(), fragment);
    }
  }

  /**
   * Same wiring as the edit-profile fragment, without the phone validation service.
   */
  public static final class UserProfileChangePasswordFragmentSubcomponentImpl implements FragmentBindingModule_BindUserProfileChangePasswordFragment.UserProfileChangePasswordFragmentSubcomponent {
    /**
     * Created by its factory for this subcomponent only. userInteractor() and
     * userValidationService() both read it.
     */
    private final UserInteractorModule userInteractorModule;

    private final AppComponentImpl appComponentImpl;

    public UserProfileChangePasswordFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        UserInteractorModule userInteractorModule,
        UserProfileChangePasswordFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModule;
    }

    @Override
    public void inject(UserProfileChangePasswordFragment fragment) {
      injectUserProfileChangePasswordFragment(fragment);
    }

    /**
     * A new UserInteractor per call, built around a fresh validation service.
     */
    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, appComponentImpl.userRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), appComponentImpl.providePasswordValidationServiceProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private UserProfileChangePasswordFragment injectUserProfileChangePasswordFragment(
        UserProfileChangePasswordFragment instance) {
      // Four members: the new user interactor plus the shared schedulers, error handler and
      // resource manager.
      UserProfileChangePasswordFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      UserProfileChangePasswordFragment_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      UserProfileChangePasswordFragment_MembersInjector.injectErrorHandler(instance, appComponentImpl.provideErrorHandlerProvider.get());
      UserProfileChangePasswordFragment_MembersInjector.injectResourceManager(instance, appComponentImpl.provideResourceManagerProvider.get());
      return instance;
    }
  }

  public static final class UserProfileChangePasswordActivitySubcomponentFactory implements ActivityBindingModule_BindUserProfileChangePasswordActivity.UserProfileChangePasswordActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileChangePasswordActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindUserProfileChangePasswordActivity.UserProfileChangePasswordActivitySubcomponent create(
        UserProfileChangePasswordActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserProfileChangePasswordActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Same wiring as the profile edit activity: a new authorization interactor per injection.
   */
  public static final class UserProfileChangePasswordActivitySubcomponentImpl implements ActivityBindingModule_BindUserProfileChangePasswordActivity.UserProfileChangePasswordActivitySubcomponent {
    /**
     * The only state this subcomponent has; it has no module.
     */
    private final AppComponentImpl appComponentImpl;

    public UserProfileChangePasswordActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        UserProfileChangePasswordActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The same construction as the other Impl variants, through the component's
     * AuthorizationInteractorModule.
     */
    public AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(AppComponentImpl.authorizationInteractorModule(appComponentImpl), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.authorizationValidationService(), (UserRepository) appComponentImpl.userRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private UserProfileChangePasswordActivity injectUserProfileChangePasswordActivity(
        UserProfileChangePasswordActivity instance) {
      UserProfileChangePasswordActivity_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      UserProfileChangePasswordActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }

    @Override
    public void inject(UserProfileChangePasswordActivity activity) {
      injectUserProfileChangePasswordActivity(activity);
    }
  }

  public static final class PassengersFragmentSubcomponentFactory implements FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PassengersFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent create(
        PassengersFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Four fresh modules in the constructor's order: order-cached, user, passenger, tariff.
      return new PassengersFragmentSubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), new UserInteractorModule(), new PassengerInteractorModule(), new TariffInteractorModule(), fragment);
    }
  }

  /**
   * Takes the application through seedInstance, then builds the graph with fresh modules.
   */
  private static final class Builder extends AppComponent.Builder {
    /**
     * Null until seedInstance is called; build() checks it.
     */
    private MTicketingApplication seedInstance;

    @Override
    public void seedInstance(MTicketingApplication instance) {
      // Rejects null with NullPointerException. A later call replaces the stored application.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when seedInstance was never called, before any module is
      // created.
      Preconditions.checkBuilderRequirement(seedInstance, MTicketingApplication.class);
      // Every build() creates all seven modules and a new component. Two calls give two graphs
      // with separate singletons that share the same application.
      return new AppComponentImpl(new AppModule(), new GsonModule(), new RepositoryModule(), new NetworkModule(), new StorageModule(), new RoomModule(), new AuthorizationInteractorModule(), seedInstance);
    }
  }
}
