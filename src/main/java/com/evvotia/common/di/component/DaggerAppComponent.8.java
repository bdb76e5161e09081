package com.evvotia.common.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.common.data.services.validation.to50.ValidationService;
import com.evvotia.common.di.module.allowedapp.AllowedAppInteractorModule;
import com.evvotia.common.di.module.allowedapp.AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory;
import com.evvotia.common.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory;
import com.evvotia.common.di.module.cities.CitiesRepositoryInteractorModule;
import com.evvotia.common.di.module.cities.CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindBookingConfirmationFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindBusFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPaymentSuccessFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSearchFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSelectSeatsSchemeFragment;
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
import com.evvotia.common.di.module.user.UserInteractorModule;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserInteractorFactory;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserValidationServiceFactory;
import com.evvotia.common.di.module.weather.WeatherInteractorModule;
import com.evvotia.common.model.common.BusStandProvider;
import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.common.BuyStorage;
import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.common.model.interactor.allowedapp.AllowedAppInteractor;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.common.model.interactor.cities.CitiesInteractor;
import com.evvotia.common.model.interactor.common.PasswordValidationService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.interactor.payment.PaymentInteractor;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.model.interactor.registration.RegistrationValidationService;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.interactor.user.UserValidationService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.allowedapp.AllowedAppRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.baggage.BaggageRepository;
import com.evvotia.common.model.repository.booking.BookingRepository;
import com.evvotia.common.model.repository.cities.CitiesRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;
import com.evvotia.common.model.repository.lucky.LuckyRepository;
import com.evvotia.common.model.repository.meals.MealsRepository;
import com.evvotia.common.model.repository.min_prices.MinPricesRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;
import com.evvotia.common.model.repository.passenger.PassengerRepository;
import com.evvotia.common.model.repository.preference.PreferenceRepository;
import com.evvotia.common.model.repository.trains.TrainsRepository;
import com.evvotia.common.model.repository.user.UserRepository;
import com.evvotia.common.mvp.common.ResourceManager;
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment;
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment_MembersInjector;
import com.evvotia.common.view.stages.payment.fragments.PaymentSuccessFragment;
import com.evvotia.common.view.stages.payment.fragments.PaymentSuccessFragment_MembersInjector;
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment;
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment_MembersInjector;
import com.evvotia.common.view.stages.search.mainform.fragments.bus.BusFragment;
import com.evvotia.common.view.stages.search.mainform.fragments.bus.BusFragment_MembersInjector;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeFragment;

/**
 * Holds one subcomponent per fragment type. Each subcomponent fills one fragment's fields, reading
 * shared objects from the providers on appComponentImpl and building interactors from the modules
 * it was handed when it was created.
 */
public final class DaggerAppComponent {

  /**
   * Subcomponent for SelectSeatsSchemeFragment. It keeps appComponentImpl but reads nothing from
   * it, because inject has no fields to set.
   */
  public static final class SelectSeatsSchemeFragmentSubcomponentImpl
      implements FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    public SelectSeatsSchemeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSeatsSchemeFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    // The fragment has no injected members.
    public void inject(SelectSeatsSchemeFragment fragment) {}

    /**
     * Entry point used when the fragment's type is known only as Object. The cast throws
     * ClassCastException for any other type, so a subcomponent must only be used with its own
     * fragment type.
     */
    @Override
    public void inject(Object o) {
      inject((SelectSeatsSchemeFragment) o);
    }
  }

  /**
   * Subcomponent for PaymentSuccessFragment. It needs no modules of its own, since its only field
   * comes from a provider on appComponentImpl.
   */
  public static final class PaymentSuccessFragmentSubcomponentImpl
      implements FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent {
    private final PaymentSuccessFragmentSubcomponentImpl paymentSuccessFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    public PaymentSuccessFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaymentSuccessFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The fragment is returned so calls can be chained. inject(PaymentSuccessFragment) drops the
     * result, which the annotation allows.
     */
    @CanIgnoreReturnValue
    private PaymentSuccessFragment injectPaymentSuccessFragment(PaymentSuccessFragment fragment) {
      // The provider's result is cast to SchedulersProvider. A provider yielding another type
      // fails here at runtime, not at compile time.
      PaymentSuccessFragment_MembersInjector.injectSchedulersProvider(fragment,
          (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      return fragment;
    }

    /**
     * Same cast rule as the other inject(Object) overloads: only a PaymentSuccessFragment may be
     * passed.
     */
    @Override
    public void inject(Object o) {
      inject((PaymentSuccessFragment) o);
    }

    public void inject(PaymentSuccessFragment fragment) {
      injectPaymentSuccessFragment(fragment);
    }
  }

  /**
   * Subcomponent for BookingConfirmationFragment. The three modules given to the constructor are
   * kept for its lifetime, and the preference, order and payment interactors are built from them
   * on demand.
   */
  public static final class BookingConfirmationFragmentSubcomponentImpl
      implements FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent {
    private final BookingConfirmationFragmentSubcomponentImpl bookingConfirmationFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final PreferenceInteractorModule preferenceInteractorModule;
    private final OrderCachedInteractorModule orderCachedInteractorModule;
    private final PaymentInteractorModule paymentInteractorModule;

    public BookingConfirmationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OrderCachedInteractorModule orderCachedInteractorModule,
        PreferenceInteractorModule preferenceInteractorModule, PaymentInteractorModule paymentInteractorModule,
        BookingConfirmationFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.preferenceInteractorModule = preferenceInteractorModule;
      this.orderCachedInteractorModule = orderCachedInteractorModule;
      this.paymentInteractorModule = paymentInteractorModule;
    }

    /**
     * Sets every field before returning, so the fragment sees all its dependencies only after
     * inject returns. Repositories come from shared providers. The three interactors are requested
     * again from their modules on every injection.
     */
    @CanIgnoreReturnValue
    private BookingConfirmationFragment injectBookingConfirmationFragment(BookingConfirmationFragment fragment) {
      BookingConfirmationFragment_MembersInjector.injectLuckyRepository(fragment,
          (LuckyRepository) appComponentImpl.luckyRepositoryProvider.get());
      // preferenceInteractor() calls into the module on each use, and this class keeps no copy of
      // the result.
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

    @Override
    public void inject(Object o) {
      inject((BookingConfirmationFragment) o);
    }

    /**
     * Each call passes the same module and the current provider values to the factory. This class
     * caches nothing, so calling it twice asks the module twice.
     */
    public OrderCachedInteractor orderCachedInteractor() {
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule,
          (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(),
          (OrdersRepository) appComponentImpl.orderRepositoryProvider.get(),
          (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(),
          (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(),
          (InsuranceRepository) appComponentImpl.insuranceRepositoryProvider.get());
    }

    /**
     * Built from the payment module with the authorization repository, reauthorization service and
     * the ApiService taken from provideApi18ServiceProvider.
     */
    public PaymentInteractor paymentInteractor() {
      return PaymentInteractorModule_ProvidePaymentInteractorFactory.providePaymentInteractor(paymentInteractorModule,
          (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(),
          (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(),
          (ApiService) appComponentImpl.provideApi18ServiceProvider.get());
    }

    /**
     * The only dependency passed is the preference repository, read from appComponentImpl at call
     * time.
     */
    public PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule,
          (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
    }

    public void inject(BookingConfirmationFragment fragment) {
      injectBookingConfirmationFragment(fragment);
    }
  }

  /**
   * Subcomponent for BusFragment. The user and passenger modules belong to this instance. The
   * authorization module is read from appComponentImpl instead (see authorizationInteractor).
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

    /**
     * Six fields are set in this order. authorizationInteractor, userInteractor and
     * passengerInteractor each request a new result from their module during this call.
     */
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
     * Unlike the user and passenger interactors, this one takes its module from the app component
     * through AppComponentImpl.authorizationInteractorModule. Its validation service also comes
     * from appComponentImpl.authorizationValidationService().
     */
    public AuthorizationInteractor authorizationInteractor() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory.provideAuthorizationInteractor(AppComponentImpl.authorizationInteractorModule(appComponentImpl),
          (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(),
          appComponentImpl.authorizationValidationService(),
          (UserRepository) appComponentImpl.userRepositoryProvider.get(),
          (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(),
          (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    /**
     * Only a BusFragment may be passed. Anything else fails the cast.
     */
    @Override
    public void inject(Object o) {
      inject((BusFragment) o);
    }

    /**
     * The passenger interactor receives the same SchedulersProvider and AuthorizationRepository
     * providers that the fragment itself is injected from.
     */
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

    /**
     * Calls userValidationService() inline. Every user interactor built here therefore gets a
     * validation service that was requested from the module for that one call.
     */
    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule,
          (UserRepository) appComponentImpl.userRepositoryProvider.get(),
          (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(),
          userValidationService(),
          (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(),
          (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(),
          (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    /**
     * Wraps the registration validation service from appComponentImpl using this subcomponent's
     * userInteractorModule.
     */
    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule,
          (RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    public void inject(BusFragment fragment) {
      injectBusFragment(fragment);
    }
  }

  /**
   * Subcomponent for SearchFragment. It keeps six modules passed at construction. The constructor
   * takes them in a different order from the fields, so callers must match the parameter order,
   * not the field order.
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

    /**
     * Fills thirteen fields. Interactors are requested from modules during this call, and
     * repositories and storages are read from appComponentImpl providers.
     */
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
     * Shares additionalDataRepositoryProvider with citiesInteractor and minPricesInteractor. All
     * three read it from the same provider on appComponentImpl.
     */
    public AllowedAppInteractor allowedAppInteractor() {
      return AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory.provideAllowedAppInteractor(allowedAppInteractorModule,
          (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(),
          (AllowedAppRepository) appComponentImpl.allowedAppRepositoryProvider.get());
    }

    /**
     * Built from the cities module with the cities repository, the shared additional-data
     * repository and the SchedulersProvider.
     */
    public CitiesInteractor citiesInteractor() {
      return CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory.provideCitiesRepositoryInteractor(citiesRepositoryInteractorModule,
          (CitiesRepository) appComponentImpl.citiesRepositoryProvider.get(),
          (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(),
          (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
    }

    /**
     * Only a SearchFragment may be passed. Anything else fails the cast.
     */
    @Override
    public void inject(Object o) {
      inject((SearchFragment) o);
    }

    /**
     * Each call requests a new result from minPricesModule, passing the min-prices repository, the
     * shared additional-data repository and the SchedulersProvider.
     */
    public MinPricesInteractor minPricesInteractor() {
      return MinPricesModule_ProvideMinPricesInteractorFactory.provideMinPricesInteractor(minPricesModule,
          (MinPricesRepository) appComponentImpl.minPricesRepositoryProvider.get(),
          (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(),
          (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
    }
  }
}
