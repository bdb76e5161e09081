package com.evvotia.common.di.component;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.common.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindOrdersActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPassengersListActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindSplashActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindTicketsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileEditActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileFragment;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory;
import com.evvotia.common.di.module.preference.PreferenceInteractorModule;
import com.evvotia.common.di.module.preference.PreferenceInteractorModule_ProvidePreferenceInteractorFactory;
import com.evvotia.common.di.module.user.UserInteractorModule;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserInteractorFactory;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserValidationServiceFactory;
import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.common.model.interactor.common.PasswordValidationService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.model.interactor.registration.RegistrationValidationService;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.model.interactor.user.UserInteractorImpl;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.interactor.user.UserValidationService;
import com.evvotia.common.model.repository.advice.AdviceRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.booking.BookingRepository;
import com.evvotia.common.model.repository.cities.CitiesRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;
import com.evvotia.common.model.repository.preference.PreferenceRepository;
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository;
import com.evvotia.common.model.repository.user.UserRepository;
import com.evvotia.common.mvp.common.ResourceManager;
import com.evvotia.common.view.pages.orders.activity.OrdersActivity;
import com.evvotia.common.view.pages.orders.activity.OrdersActivity_MembersInjector;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileActivity;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileEditActivity;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileEditActivity_MembersInjector;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileFragment;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileFragment_MembersInjector;
import com.evvotia.common.view.pages.tickets.activity.TicketsActivity;
import com.evvotia.common.view.pages.tickets.activity.TicketsActivity_MembersInjector;
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity;
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity_MembersInjector;
import com.evvotia.common.view.stages.splash.SplashActivity;
import com.evvotia.common.view.stages.splash.SplashActivity_MembersInjector;

/**
 * Holder for the per-screen subcomponents. Each one takes the app component plus any per-screen
 * modules. It builds interactors anew on every request and takes shared repositories and services
 * from the app component's providers.
 */
public final class DaggerAppComponent {
  /**
   * Subcomponent for the profile edit screen. It keeps no module of its own, and its authorization
   * interactor is rebuilt on each injection.
   */
  public static final class UserProfileEditActivitySubcomponentImpl implements ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    public UserProfileEditActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        UserProfileEditActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The authorization module comes from the app component through a static accessor, so every
     * subcomponent passes the same module instance. Only the order, preference and user modules
     * are held per subcomponent.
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

    @Override
    public void inject(Object o) {
      inject((UserProfileEditActivity) o);
    }

    public void inject(UserProfileEditActivity activity) {
      injectUserProfileEditActivity(activity);
    }
  }

  public static final class TicketsActivitySubcomponentImpl implements ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TicketsActivitySubcomponentImpl ticketsActivitySubcomponentImpl = this;

    private final OrderCachedInteractorModule orderCachedInteractorModule;

    private final PreferenceInteractorModule preferenceInteractorModule;

    /**
     * Both modules come from the caller and are kept for the life of this subcomponent. The order
     * cached interactor and the preference interactor built here always go through them.
     */
    public TicketsActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OrderCachedInteractorModule orderCachedInteractorModule,
        PreferenceInteractorModule preferenceInteractorModule,
        TicketsActivity activity) {
      this.appComponentImpl = appComponentImpl;
      this.orderCachedInteractorModule = orderCachedInteractorModule;
      this.preferenceInteractorModule = preferenceInteractorModule;
    }

    /**
     * Returns a new interactor on every call; nothing here caches it. Two calls give two objects
     * that share only what the app-level providers hand out.
     */
    public OrderCachedInteractor orderCachedInteractor() {
      // Each provider result is cast to the parameter type. If a provider yields an object of
      // another type, this throws a ClassCastException before the factory runs.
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
      TicketsActivity_MembersInjector.injectBookingRepository(instance, (BookingRepository) appComponentImpl.bookingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Object o) {
      inject((TicketsActivity) o);
    }

    public void inject(TicketsActivity activity) {
      injectTicketsActivity(activity);
    }
  }

  public static final class SplashActivitySubcomponentImpl implements ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PreferenceInteractorModule preferenceInteractorModule;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    /**
     * Takes only the preference module, since the user and authorization objects are built without
     * per-screen modules.
     */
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
     * Built through the UserInteractorImpl constructor, not through UserInteractorModule, because
     * this subcomponent holds no such module. A change to that module's provideUserInteractor
     * reaches the passenger list, orders and profile fragment screens, but not the splash screen.
     */
    public UserInteractorImpl userInteractorImpl() {
      return new UserInteractorImpl((UserRepository) appComponentImpl.userRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(AppComponentImpl.authorizationInteractorModule(appComponentImpl), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.authorizationValidationService(), (UserRepository) appComponentImpl.userRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    /**
     * Also created with new instead of through UserInteractorModule, so a change to that module's
     * provideUserValidationService does not reach the splash screen either.
     */
    public UserValidationService userValidationService() {
      return new UserValidationService((RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      // The splash screen receives the concrete UserInteractorImpl, while the other screens
      // receive whatever UserInteractorModule returns as UserInteractor.
      SplashActivity_MembersInjector.injectUserInteractor(instance, userInteractorImpl());
      SplashActivity_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      SplashActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      // The deep link service comes from a method on the app component, not from a provider field.
      SplashActivity_MembersInjector.injectDeepLinkService(instance, appComponentImpl.deepLinkService());
      SplashActivity_MembersInjector.injectPromoActionsRepository(instance, (PromoActionsRepository) appComponentImpl.promoActionsRepositoryProvider.get());
      SplashActivity_MembersInjector.injectCitiesRepository(instance, (CitiesRepository) appComponentImpl.citiesRepositoryProvider.get());
      SplashActivity_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) appComponentImpl.clientSettingsRepositoryProvider.get());
      SplashActivity_MembersInjector.injectOrdersRepository(instance, (OrdersRepository) appComponentImpl.orderRepositoryProvider.get());
      SplashActivity_MembersInjector.injectAdviceRepository(instance, (AdviceRepository) appComponentImpl.adviceRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Object o) {
      inject((SplashActivity) o);
    }

    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  /**
   * Subcomponent for the passenger list. Its UserInteractor and UserValidationService go through
   * the UserInteractorModule given to the constructor.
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

    /**
     * Each call also calls userValidationService(), so every interactor receives a validation
     * service of its own.
     */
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

    @Override
    public void inject(Object o) {
      inject((PassengersListActivity) o);
    }

    public void inject(PassengersListActivity activity) {
      injectPassengersListActivity(activity);
    }
  }

  /**
   * The orders screen needs three interactors. The order and user modules come from the caller.
   * The authorization module is the shared one read from the app component.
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

    /**
     * Same recipe as in the tickets subcomponent, but with this subcomponent's own module, so an
     * order interactor is never shared between the two screens.
     */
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

    @Override
    public void inject(Object o) {
      inject((OrdersActivity) o);
    }

    public void inject(OrdersActivity activity) {
      injectOrdersActivity(activity);
    }
  }

  /**
   * Fragment subcomponent, bound through ActivityBindingModule like the activities. It receives
   * its own UserInteractorModule from the caller.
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

    @Override
    public void inject(Object o) {
      inject((UserProfileFragment) o);
    }

    public void inject(UserProfileFragment fragment) {
      injectUserProfileFragment(fragment);
    }
  }

  /**
   * Holds only the app component. This class defines no bindings and no inject method of its own.
   */
  public static final class UserProfileActivitySubcomponentImpl implements ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final UserProfileActivitySubcomponentImpl userProfileActivitySubcomponentImpl = this;

    public UserProfileActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        UserProfileActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
