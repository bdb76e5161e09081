/*
 * Holds the app's dependency graph behind the AppComponent interface as private
 * javax.inject.Provider fields, one per binding. Each field is a lazy source: calling get() on it
 * yields an object of the field's type. The types run from infrastructure (the HTTP cache and
 * client builder, Gson, config, the database and its DAOs, preference-backed stores) through
 * repositories and services to one subcomponent factory per activity or fragment. The fields are
 * not final and start out null, so each one must be assigned before anything calls get() on it, or
 * that call throws NullPointerException.
 */
package com.evvotia.mticketing.di.component;

import android.content.Context;
import com.google.gson.Gson;
import com.evvotia.mticketing.MTicketingApplication;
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
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage;
import com.evvotia.mticketing.data.storage.UfsPassengerListStorage;
import com.evvotia.mticketing.data.storage.UfsServerSwitcher;
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAboutTrainActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAdviceDetailsActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAdvicesActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAuthorizationCommonActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindBookingConfirmationActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindOrdersActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPassengersListActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPreferencesActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPromoActionDetailsActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPromoActionsListActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindRemoveGdprActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindReturnTicketsActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindSplashActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindTicketsActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindTrainReviewActivity;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindBookingConfirmationFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindBusFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindContactsFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindNewOrdersTabFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindNewPassengerFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindNewTicketsFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPassengersFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPassengersListFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentInProgressFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentReturnedFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentSuccessFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentUnConfirmedFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPreloadFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPromoActionsListFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindRateDialog;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindSearchFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindSelectSeatsSchemeFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindSysInfoFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindTrainListFragment;
import com.evvotia.mticketing.model.common.ApiProvider;
import com.evvotia.mticketing.model.common.ApiRequestHandler;
import com.evvotia.mticketing.model.common.BusStandProvider;
import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.MailProvider;
import com.evvotia.mticketing.model.common.PassengersHelper;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.common.AppDatabase;
import com.evvotia.mticketing.model.data.storage.common.BuyStorage;
import com.evvotia.mticketing.model.data.storage.db.AdviceShowStorage;
import com.evvotia.mticketing.model.data.storage.db.AdviceStorage;
import com.evvotia.mticketing.model.data.storage.db.AuthorizationStorage;
import com.evvotia.mticketing.model.data.storage.db.InsuranceStorage;
import com.evvotia.mticketing.model.data.storage.db.OrderCachedStorage;
import com.evvotia.mticketing.model.data.storage.db.PassengerStorage;
import com.evvotia.mticketing.model.data.storage.db.UserStorage;
import com.evvotia.mticketing.model.data.storage.db.dao.AdviceDao;
import com.evvotia.mticketing.model.data.storage.db.dao.AdviceShowDao;
import com.evvotia.mticketing.model.data.storage.db.dao.CitiesDao;
import com.evvotia.mticketing.model.data.storage.db.dao.InsuranceDao;
import com.evvotia.mticketing.model.data.storage.db.dao.PassengerDao;
import com.evvotia.mticketing.model.data.storage.db.dao.PromoActionsDao;
import com.evvotia.mticketing.model.data.storage.db.dao.TokenDao;
import com.evvotia.mticketing.model.data.storage.db.dao.UserDao;
import com.evvotia.mticketing.model.data.storage.memory.AllowedAppVersionsStorage;
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.data.storage.prefs.ConfigStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncOrdersStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.mticketing.model.interactor.advice.AdviceService;
import com.evvotia.mticketing.model.interactor.common.EmailValidationService;
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.PhoneValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.passenger.PassengerSynchronizationService;
import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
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
import com.evvotia.mticketing.utils.NetworkHelper;
import com.evvotia.mticketing.view.dialogs.AllowedAppDialogHelper;
import com.evvotia.mticketing.view.mvp.DialogFactory;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

// Provider fields that supply the app-wide bindings.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Typed to okhttp3.Cache, OkHttp's HTTP response cache, and kept as its own binding apart from
   * the client builder at provideOkHttpClientProvider, so the cache and the builder are two
   * independent objects to this component.
   */
  private Provider<Cache> provideOkHttpCacheProvider;

  /**
   * Supplies the MTicketingApplication object itself; bindContextProvider below is a separate
   * binding of type Context, so code that asks for a Context is served by that field and not by
   * this one.
   */
  private Provider<MTicketingApplication> seedInstanceProvider;

  private Provider<Context> bindContextProvider;

  /**
   * The bound type is OkHttpClient.Builder rather than a built OkHttpClient, so a caller gets a
   * builder and must call build() to get a client; OkHttp builders are mutable, so if the same
   * builder instance reaches two callers, settings one adds are seen by the other.
   */
  private Provider<OkHttpClient.Builder> provideOkHttpClientProvider;

  /**
   * Bound by the IConfig interface, so which implementation callers receive depends only on the
   * provider assigned here, not on the callers.
   */
  private Provider<IConfig> provideConfigProvider;

  /**
   * A single Gson binding; any type adapters or naming settings on the object it returns apply to
   * every class that takes Gson from this component.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<BusStandProvider> busStandProvider;

  private Provider<MailProvider> mailProvider;

  private Provider<NetworkHelper> provideNetworkHelperProvider;

  /**
   * Supplies AppDatabase; the DAO providers (token, passenger and cities here, then advice, user,
   * promo action, insurance and advice-show further down) are separate bindings of each DAO type,
   * so code can depend on one DAO without taking the whole database.
   */
  private Provider<AppDatabase> provideRoomProvider;

  private Provider<TokenDao> getTokenDaoProvider;

  private Provider<PassengerDao> getPassengersDaoProvider;

  private Provider<CitiesDao> getCitiesDaoProvider;

  /**
   * Although the name mentions UfsInPreferencesDataStorage, this field is typed to the DataStorage
   * interface, so consumers only see DataStorage members; the next two fields are typed to the
   * concrete UfsInPreferencesDataStorage instead.
   */
  private Provider<DataStorage> provideUfsInPreferencesDataStorageProvider;

  /**
   * This field and provideUfsSettingsStorageProvider share the type UfsInPreferencesDataStorage,
   * so the compiler cannot catch the two being swapped; keep the params and settings providers
   * matched by field name when assigning or reading them.
   */
  private Provider<UfsInPreferencesDataStorage> provideUfsParamsPrefStorageProvider;

  private Provider<UfsInPreferencesDataStorage> provideUfsSettingsStorageProvider;

  private Provider<StationStorage> provideUfsStationStorageProvider;

  private Provider<UfsAgreementStorage> ufsAgreementStorageProvider;

  private Provider<PassengersHelper> providePassengersHelperProvider;

  private Provider<ConfigStorage> provideConfigStorageProvider;

  /**
   * AuthorizationStorage and the AuthorizationRepository below are distinct bindings; replacing
   * one does not change what the other returns.
   */
  private Provider<AuthorizationStorage> provideAuthorizationStorageProvider;

  private Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * Two separate last-sync stores are bound, LastSyncPassengerStorage here and
   * LastSyncOrdersStorage at provideLastSyncOrdersStorageProvider, so passenger and order sync
   * bookkeeping come from different objects.
   */
  private Provider<LastSyncPassengerStorage> provideLastSyncPassengerStorageProvider;

  private Provider<PassengerStorage> providePassengerStorageProvider;

  private Provider<LastSyncOrdersStorage> provideLastSyncOrdersStorageProvider;

  /**
   * AdviceStorage and AdviceDao are bound separately, and AdviceService is a third binding; the
   * advice-show pair (AdviceShowDao, AdviceShowStorage) near the end of the class is yet another
   * set of types.
   */
  private Provider<AdviceStorage> provideAdviceStorageProvider;

  private Provider<AdviceDao> getAdviceDaoProvider;

  private Provider<AdviceService> provideAdviceServiceProvider;

  private Provider<AllowedAppRepository> allowedAppRepositoryProvider;

  /**
   * AllowedAppVersionsStorage comes from the memory storage package and sits beside
   * AllowedAppRepository; the two are separate types, each with its own provider.
   */
  private Provider<AllowedAppVersionsStorage> provideAllowedAppVersionsStorageProvider;

  private Provider<BaggageRepository> baggageRepositoryProvider;

  private Provider<BookingRepository> bookingRepositoryProvider;

  private Provider<TariffRepository> provideTariffRepositoryProvider;

  /**
   * BuyStorage is imported from the common storage package, unlike the db-package InsuranceStorage
   * and OrderCachedStorage that follow.
   */
  private Provider<BuyStorage> provideBuyStorageProvider;

  private Provider<InsuranceStorage> provideInsuranceStorageProvider;

  private Provider<OrderCachedStorage> provideOrderStorageProvider;

  private Provider<OrderCachedRepository> orderRepositoryProvider;

  private Provider<TrainsRepository> trainRepositoryProvider;

  private Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  /**
   * SchedulersProvider is one binding shared by every consumer that asks for it, so swapping it
   * changes the schedulers seen across all of them.
   */
  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<AdviceRepository> adviceRepositoryProvider;

  private Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private Provider<CitiesRepository> citiesRepositoryProvider;

  private Provider<UserDao> getUserDaoProvider;

  private Provider<AuthSuggestionStorage> provideAuthSuggestionStorageProvider;

  private Provider<UfsUuidStorage> provideUuidStorageProvider;

  /**
   * AnalyticsService comes from the data.services.common package, while most other services here
   * come from model.interactor; the two groups are unrelated types.
   */
  private Provider<AnalyticsService> provideAnalyticServiceProvider;

  private Provider<LastAuthorizedStorage> provideLastAuthorizedStorageProvider;

  private Provider<DialogFactory> provideDialogFactoryProvider;

  /**
   * Despite the name, this field is typed to ApiService; ApiProvider at provideApiProvider and
   * ApiRequestHandler further down are separate types with their own providers.
   */
  private Provider<ApiService> provideApi18ServiceProvider;

  private Provider<PassengerRepository> passengerRepositoryProvider;

  /**
   * UfsServerSwitcher is its own binding, distinct from ApiService and ApiProvider, each with a
   * separate provider.
   */
  private Provider<UfsServerSwitcher> provideUfsServerSwitcherProvider;

  private Provider<ApiProvider> provideApiProvider;

  private Provider<WeatherService> provideWeatherServiceProvider;

  private Provider<ResourceManager> provideResourceManagerProvider;

  private Provider<MinPricesRepository> minPricesRepositoryProvider;

  private Provider<UserSearchParamsService> provideUserSearchParamsServiceProvider;

  private Provider<PromoActionsDao> getPromoActionsDaoProvider;

  private Provider<PromoActionsRepository> promoActionsRepositoryProvider;

  private Provider<ApiRequestHandler> provideApiRequestHandlerProvider;

  /**
   * Email, phone and password validation services are each bound on their own, next to
   * RegistrationValidationService; a replacement for any of them reaches every consumer that takes
   * that type from this component.
   */
  private Provider<EmailValidationService> provideEmailValidationServiceProvider;

  private Provider<PhoneValidationService> providePhoneValidationServiceProvider;

  private Provider<PasswordValidationService> providePasswordValidationServiceProvider;

  private Provider<RegistrationValidationService> provideRegistrationValidationServiceProvider;

  /**
   * Two similarly named validators are bound as distinct types: ValidationService from
   * data.services.validation.to50 here, and PassengersValidationService from
   * data.services.passengers.to50 on the next field.
   */
  private Provider<ValidationService> provideUfsValidationServiceProvider;

  private Provider<PassengersValidationService> providePassengersValidationServiceProvider;

  /**
   * AgeTypeCalculationService and PassengerViewModelMapper both come from to50 packages and are
   * bound one by one, so each can be replaced without touching the other.
   */
  private Provider<AgeTypeCalculationService> provideAgeTypeCalculationServiceProvider;

  private Provider<PassengerViewModelMapper> providePassengerViewModelMapperProvider;

  /**
   * UserContactsStorageCache and UfsUserContactsStorage are two different types, each with its own
   * provider, so whatever one holds is not seen through the other.
   */
  private Provider<UserContactsStorageCache> userContactsStorageCacheProvider;

  private Provider<UfsUserContactsStorage> provideUfsUserContactsStorageProvider;

  private Provider<ReauthorizationService> provideReauthorizationServiceProvider;

  /**
   * Passenger sorting and passenger synchronization are separate bindings;
   * PassengerSynchronizationService comes from the interactor package, PassengerSortingService
   * from data.services.
   */
  private Provider<PassengerSortingService> providePassengerSortingServiceProvider;

  private Provider<PassengerSynchronizationService> providePassengerSynchronizationServiceProvider;

  private Provider<UserLogOutService> provideUserLogOutServiceProvider;

  /**
   * ErrorHandler is one binding; every consumer that takes ErrorHandler from this component gets
   * it from this field.
   */
  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<UserStorage> provideUserStorageProvider;

  private Provider<InsuranceDao> getInsuranceDaoProvider;

  private Provider<InsuranceRepository> insuranceRepositoryProvider;

  private Provider<UfsPassengerListStorage> provideUfsPassengerListStorageProvider;

  /**
   * Subcomponent factories start here; each Provider returns a Factory that builds a subcomponent
   * for one activity or fragment type, declared inside the ActivityBindingModule_ or
   * FragmentBindingModule_ class named in the generic type.
   */
  private Provider<FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent.Factory> newPassengerFragmentSubcomponentFactoryProvider;

  /**
   * The passengers list has both this fragment factory and an activity factory at
   * passengersListActivitySubcomponentFactoryProvider; they are different Factory types and are
   * not interchangeable.
   */
  private Provider<FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent.Factory> passengersListFragmentSubcomponentFactoryProvider;

  /**
   * Activity subcomponent factories run from here through
   * bookingConfirmationActivitySubcomponentFactoryProvider; each is declared inside the
   * ActivityBindingModule_ class named in its generic type.
   */
  private Provider<ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent.Factory> advicesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent.Factory> adviceDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent.Factory> preferencesActivitySubcomponentFactoryProvider;

  /**
   * The promo actions list has both this activity factory and a fragment factory at
   * promoActionsListFragmentSubcomponentFactoryProvider; they are separate Factory types.
   */
  private Provider<ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent.Factory> promoActionsListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent.Factory> promoActionDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent.Factory> ticketsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent.Factory> passengersListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent.Factory> ordersActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent.Factory> returnTicketsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent.Factory> trainReviewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent.Factory> removeGdprActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent.Factory> aboutTrainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent.Factory> authorizationCommonActivitySubcomponentFactoryProvider;

  /**
   * The booking confirmation activity has its own factory, separate from the booking confirmation
   * fragment factory at bookingConfirmationFragmentSubcomponentFactoryProvider.
   */
  private Provider<ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent.Factory> bookingConfirmationActivitySubcomponentFactoryProvider;

  /**
   * Fragment subcomponent factories run from here through
   * paymentReturnedFragmentSubcomponentFactoryProvider, in addition to the two fragment factories
   * near the top of this group.
   */
  private Provider<FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent.Factory> preloadFragmentSubcomponentFactoryProvider;

  /**
   * The module is named BindNewOrdersTabFragment but the subcomponent is
   * OrdersTabFragmentSubcomponent, so a search by either name alone misses the other.
   */
  private Provider<FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent.Factory> ordersTabFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent.Factory> newTicketsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent.Factory> sysInfoFragmentSubcomponentFactoryProvider;

  /**
   * RateDialog is bound through FragmentBindingModule, next to the fragments, and has its own
   * subcomponent factory like them.
   */
  private Provider<FragmentBindingModule_BindRateDialog.RateDialogSubcomponent.Factory> rateDialogSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent.Factory> passengersFragmentSubcomponentFactoryProvider;

  /**
   * The module is BindTrainListFragment while the subcomponent is TrainsListFragmentSubcomponent;
   * the plural appears only in the subcomponent name.
   */
  private Provider<FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent.Factory> trainsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent.Factory> promoActionsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent.Factory> bookingConfirmationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent.Factory> busFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent.Factory> selectSeatsSchemeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent.Factory> contactsFragmentSubcomponentFactoryProvider;

  /**
   * Four payment outcome fragments (unconfirmed, success, in progress, returned) each get their
   * own factory field, so adding an outcome screen means adding another field of this shape.
   */
  private Provider<FragmentBindingModule_BindPaymentUnConfirmedFragment.PaymentUnConfirmedFragmentSubcomponent.Factory> paymentUnConfirmedFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent.Factory> paymentSuccessFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindPaymentInProgressFragment.PaymentInProgressFragmentSubcomponent.Factory> paymentInProgressFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindPaymentReturnedFragment.PaymentReturnedFragmentSubcomponent.Factory> paymentReturnedFragmentSubcomponentFactoryProvider;

  private Provider<AdviceShowDao> getAdviceShowDaoProvider;

  private Provider<AdviceShowStorage> provideAdviceShowStorageProvider;

  /**
   * PreferenceRepository is distinct from ConfigStorage and the UfsInPreferencesDataStorage
   * bindings above; each is its own type with its own provider.
   */
  private Provider<PreferenceRepository> preferenceRepositoryProvider;

  private Provider<EventStreamerRepository> eventStreamerRepositoryProvider;

  private Provider<FeedbackRepository> feedbackRepositoryProvider;

  /**
   * AllowedAppDialogHelper comes from the view.dialogs package yet is bound here at app level,
   * next to AllowedAppRepository and AllowedAppVersionsStorage further up.
   */
  private Provider<AllowedAppDialogHelper> provideAllowedAppDialogHelperProvider;

  private Provider<MealsRepository> mealsRepositoryProvider;

}
