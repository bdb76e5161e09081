package com.evvotia.common.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.common.data.services.validation.to50.ValidationService;
import com.evvotia.common.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewOrdersTabFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewSubscriptionsTabFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewTransferStationsFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPassengersListFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPromoActionsListFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindUserProfileCityFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindUserProfileEditFragment;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory;
import com.evvotia.common.di.module.passenger.PassengerInteractorModule;
import com.evvotia.common.di.module.passenger.PassengerInteractorModule_ProvidePassengerInteractorFactory;
import com.evvotia.common.di.module.promo_actions.PromoActionsInteractorModule;
import com.evvotia.common.di.module.promo_actions.PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory;
import com.evvotia.common.di.module.user.UserInteractorModule;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserInteractorFactory;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserValidationServiceFactory;
import com.evvotia.common.di.module.weather.WeatherInteractorModule;
import com.evvotia.common.di.module.weather.WeatherInteractorModule_ProvideWeatherInteractorFactory;
import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.common.model.interactor.common.PasswordValidationService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.interactor.promoactions.PromoActionsInteractor;
import com.evvotia.common.model.interactor.registration.RegistrationValidationService;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.interactor.user.UserValidationService;
import com.evvotia.common.model.interactor.weather.WeatherInteractor;
import com.evvotia.common.model.interactor.weather.WeatherService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.booking.BookingRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;
import com.evvotia.common.model.repository.lucky.LuckyRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;
import com.evvotia.common.model.repository.passenger.PassengerRepository;
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository;
import com.evvotia.common.model.repository.trains.TrainsRepository;
import com.evvotia.common.model.repository.user.UserRepository;
import com.evvotia.common.model.repository.weather.WeatherRepository;
import com.evvotia.common.mvp.common.ResourceManager;
import com.evvotia.common.view.pages.orders.fragments.OrdersTabFragment;
import com.evvotia.common.view.pages.orders.fragments.OrdersTabFragment_MembersInjector;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileCityFragment;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileCityFragment_MembersInjector;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileEditFragment;
import com.evvotia.common.view.pages.promo_actions.fragment.PromoActionsListFragment;
import com.evvotia.common.view.pages.promo_actions.fragment.PromoActionsListFragment_MembersInjector;
import com.evvotia.common.view.pages.subscriptions.fragments.SubscriptionsTabFragment;
import com.evvotia.common.view.pages.subscriptions.fragments.SubscriptionsTabFragment_MembersInjector;
import com.evvotia.common.view.stages.passengers.fragments.PassengersListFragment;
import com.evvotia.common.view.stages.passengers.fragments.PassengersListFragment_MembersInjector;
import com.evvotia.common.view.stages.transfer.fragments.TransferStationsFragment;
import com.evvotia.common.view.stages.transfer.fragments.TransferStationsFragment_MembersInjector;

/**
 * Holds one subcomponent class per fragment. Each subcomponent reads shared bindings from the
 * AppComponentImpl providers. It builds its fragment-level interactors from the modules passed to
 * its constructor.
 */
public final class DaggerAppComponent {
  public static final class TransferStationsFragmentSubcomponentImpl implements FragmentBindingModule_BindNewTransferStationsFragment.TransferStationsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    public TransferStationsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TransferStationsFragment transferStationsFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Returns the same instance so calls can be chained. The inject methods below ignore the
     * result.
     */
    @CanIgnoreReturnValue
    private TransferStationsFragment injectTransferStationsFragment(TransferStationsFragment instance) {
      // The cast narrows the provider's result to the injector's parameter type. A provider bound
      // to another type fails here at runtime with ClassCastException.
      TransferStationsFragment_MembersInjector.injectTrainsRepository(instance, (TrainsRepository) appComponentImpl.trainRepositoryProvider.get());
      return instance;
    }

    /**
     * Only a TransferStationsFragment is accepted here. Any other type throws ClassCastException
     * before any field is set.
     */
    @Override
    public void inject(Object transferStationsFragment) {
      inject((TransferStationsFragment) transferStationsFragment);
    }

    public void inject(TransferStationsFragment transferStationsFragment) {
      injectTransferStationsFragment(transferStationsFragment);
    }
  }

  public static final class SubscriptionsTabFragmentSubcomponentImpl implements FragmentBindingModule_BindNewSubscriptionsTabFragment.SubscriptionsTabFragmentSubcomponent {
    private final SubscriptionsTabFragmentSubcomponentImpl subscriptionsTabFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SubscriptionsTabFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SubscriptionsTabFragment subscriptionsTabFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Fields are set in the order written. If a provider's get() throws, the fields set before it
     * stay set and the later ones are never set.
     */
    @CanIgnoreReturnValue
    private SubscriptionsTabFragment injectSubscriptionsTabFragment(SubscriptionsTabFragment instance) {
      SubscriptionsTabFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      SubscriptionsTabFragment_MembersInjector.injectRepository(instance, (LuckyRepository) appComponentImpl.luckyRepositoryProvider.get());
      SubscriptionsTabFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(Object subscriptionsTabFragment) {
      inject((SubscriptionsTabFragment) subscriptionsTabFragment);
    }

    public void inject(SubscriptionsTabFragment subscriptionsTabFragment) {
      injectSubscriptionsTabFragment(subscriptionsTabFragment);
    }
  }

  public static final class OrdersTabFragmentSubcomponentImpl implements FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent {
    private final OrdersTabFragmentSubcomponentImpl ordersTabFragmentSubcomponentImpl = this;

    /**
     * The modules are kept for the life of this subcomponent. Every interactor call below passes
     * them back to the module factories.
     */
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

    /**
     * The authorization module is read from the app component rather than passed to this
     * constructor. Every OrdersTabFragment subcomponent uses whichever module the app component
     * holds.
     */
    public AuthorizationInteractorImpl authorizationInteractorImpl() {
      // The validation service comes from an app component method rather than a provider field, so
      // it is resolved on each call here.
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(AppComponentImpl.authorizationInteractorModule(appComponentImpl),
          (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.authorizationValidationService(), (UserRepository) appComponentImpl.userRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private OrdersTabFragment injectOrdersTabFragment(OrdersTabFragment instance) {
      // This class keeps no copy of the interactors. Each injection calls orderCachedInteractor(),
      // weatherInteractor() and authorizationInteractorImpl() once, so each goes back to its
      // module factory.
      OrdersTabFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      OrdersTabFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      OrdersTabFragment_MembersInjector.injectResourceManager(instance, (ResourceManager) appComponentImpl.provideResourceManagerProvider.get());
      OrdersTabFragment_MembersInjector.injectWeatherInteractor(instance, weatherInteractor());
      // Building the authorization interactor pulls five app-level bindings during injection. A
      // failure in any of them leaves the later fields, error handler and booking repository,
      // unset.
      OrdersTabFragment_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      OrdersTabFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      OrdersTabFragment_MembersInjector.injectBookingRepository(instance, (BookingRepository) appComponentImpl.bookingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Object ordersTabFragment) {
      inject((OrdersTabFragment) ordersTabFragment);
    }

    /**
     * Every call resolves five app-level bindings and asks the module factory again. Two calls
     * mean two factory calls.
     */
    public OrderCachedInteractor orderCachedInteractor() {
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (OrdersRepository) appComponentImpl.orderRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (InsuranceRepository) appComponentImpl.insuranceRepositoryProvider.get());
    }

    /**
     * Like orderCachedInteractor(), this holds nothing between calls. The weather and
     * additional-data repositories are fetched from their providers each time.
     */
    public WeatherInteractor weatherInteractor() {
      return WeatherInteractorModule_ProvideWeatherInteractorFactory.provideWeatherInteractor(weatherInteractorModule, (WeatherRepository) appComponentImpl.weatherRepositoryProvider.get(), (WeatherService) appComponentImpl.provideWeatherServiceProvider.get(), (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get());
    }

    public void inject(OrdersTabFragment ordersTabFragment) {
      injectOrdersTabFragment(ordersTabFragment);
    }
  }

  public static final class PromoActionsListFragmentSubcomponentImpl implements FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent {
    private final PromoActionsListFragmentSubcomponentImpl promoActionsListFragmentSubcomponentImpl =
    		this;

    /**
     * Both modules are needed. The promo-actions and user interactors are built here, not taken
     * from the app component.
     */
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

    /**
     * Called from userInteractor(), so each user interactor built here triggers its own
     * validation-service factory call.
     */
    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, (RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private PromoActionsListFragment injectPromoActionsListFragment(
        PromoActionsListFragment instance) {
      // Two interactors are built while injecting this fragment. A failure while building either
      // one stops the fields after it from being set.
      PromoActionsListFragment_MembersInjector.injectPromoActionsInteractor(instance, promoActionsInteractor());
      PromoActionsListFragment_MembersInjector.injectAuthRepo(instance, (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get());
      PromoActionsListFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      PromoActionsListFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      PromoActionsListFragment_MembersInjector.injectResourceManager(instance, (ResourceManager) appComponentImpl.provideResourceManagerProvider.get());
      PromoActionsListFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      PromoActionsListFragment_MembersInjector.injectPassengerViewModelMapper(instance, (PassengerViewModelMapper) appComponentImpl.providePassengerViewModelMapperProvider.get());
      return instance;
    }

    @Override
    public void inject(Object promoActionsListFragment) {
      inject((PromoActionsListFragment) promoActionsListFragment);
    }

    /**
     * The schedulers provider is fetched here for the interactor and fetched again in the
     * injection for the fragment. These are two separate get() calls.
     */
    public PromoActionsInteractor promoActionsInteractor() {
      return PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory.providePromoActionsInteractor(promoActionsInteractorModule, (PromoActionsRepository) appComponentImpl.promoActionsRepositoryProvider.get(), (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
    }

    /**
     * UserProfileCityFragmentSubcomponentImpl builds its user interactor from the same six
     * dependencies and has its own userValidationService(). The two build independently and share
     * nothing through this class.
     */
    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, (UserRepository) appComponentImpl.userRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public void inject(PromoActionsListFragment promoActionsListFragment) {
      injectPromoActionsListFragment(promoActionsListFragment);
    }
  }

  public static final class PassengersListFragmentSubcomponentImpl implements FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent {
    private final PassengersListFragmentSubcomponentImpl passengersListFragmentSubcomponentImpl =
    		this;

    /**
     * This module is passed to the passenger interactor factory on each call to
     * passengerInteractor().
     */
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
      // The passenger view model mapper is fetched once inside passengerInteractor() and again for
      // the fragment's own field. These are two get() calls on the same provider.
      PassengersListFragment_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
      PassengersListFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      PassengersListFragment_MembersInjector.injectResourceManager(instance, (ResourceManager) appComponentImpl.provideResourceManagerProvider.get());
      PassengersListFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      PassengersListFragment_MembersInjector.injectPassengerViewModelMapper(instance, (PassengerViewModelMapper) appComponentImpl.providePassengerViewModelMapperProvider.get());
      return instance;
    }

    @Override
    public void inject(Object passengersListFragment) {
      inject((PassengersListFragment) passengersListFragment);
    }

    /**
     * Eight app-level bindings are resolved per call. A failure in any get() aborts the whole call
     * and sets no interactor.
     */
    public PassengerInteractor passengerInteractor() {
      return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule, (PassengerRepository) appComponentImpl.passengerRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get(), (LastSyncPassengerStorage) appComponentImpl.provideLastSyncPassengerStorageProvider.get(), (PassengerViewModelMapper) appComponentImpl.providePassengerViewModelMapperProvider.get(), (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (ValidationService) appComponentImpl.provideUfsValidationServiceProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get());
    }

    public void inject(PassengersListFragment passengersListFragment) {
      injectPassengersListFragment(passengersListFragment);
    }
  }

  public static final class UserProfileCityFragmentSubcomponentImpl implements FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent {
    private final UserProfileCityFragmentSubcomponentImpl userProfileCityFragmentSubcomponentImpl =
    		this;

    /**
     * This module is used to build both the validation service and the user interactor on each
     * request.
     */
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
      // The user interactor is built first. If its construction fails, the schedulers provider and
      // error handler are never set.
      UserProfileCityFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      UserProfileCityFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      UserProfileCityFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(Object userProfileCityFragment) {
      inject((UserProfileCityFragment) userProfileCityFragment);
    }

    /**
     * Each call builds a new validation-service request through userValidationService() before
     * asking the module factory.
     */
    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, (UserRepository) appComponentImpl.userRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public void inject(UserProfileCityFragment userProfileCityFragment) {
      injectUserProfileCityFragment(userProfileCityFragment);
    }
  }

  /**
   * Keeps the user module and the app component for building this fragment's dependencies.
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

  }
}
