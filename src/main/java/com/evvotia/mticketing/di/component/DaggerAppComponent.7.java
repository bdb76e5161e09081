/*
 * Wires each of several activities to its dependencies. For each activity type a factory rejects a
 * null activity and creates a subcomponent, and that subcomponent's inject method gives the
 * activity newly built interactors plus objects taken from the providers held by the enclosing
 * component. The nested classes are inner classes, so every subcomponent reads the same outer
 * provider fields and the same authorizationInteractorModule rather than owning copies.
 * Interactors are rebuilt by private builder methods on every injection, while repositories,
 * schedulers and services come from Provider.get(). The provider fields must be set before any
 * inject call, because the subcomponents dereference them directly.
 */
package com.evvotia.mticketing.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAdviceDetailsActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAdvicesActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAuthorizationCommonActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindSplashActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindTicketsActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindUserProfileChangePasswordActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindUserProfileEditActivity;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule_ProvideOrderInteractorFactory;
import com.evvotia.mticketing.di.module.passenger.PassengerInteractorModule;
import com.evvotia.mticketing.di.module.preference.PreferenceInteractorModule;
import com.evvotia.mticketing.di.module.preference.PreferenceInteractorModule_ProvidePreferenceInteractorFactory;
import com.evvotia.mticketing.di.module.user.UserInteractorModule;
import com.evvotia.mticketing.di.module.user.UserInteractorModule_ProvideUserValidationServiceFactory;
import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.interactor.advice.AdviceInteractorImpl;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;
import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService;
import com.evvotia.mticketing.model.interactor.user.UserInteractorImpl;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.interactor.user.UserValidationService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.advice.AdviceRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.cities.CitiesRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;
import com.evvotia.mticketing.view.pages.advice.activity.AdviceDetailsActivity;
import com.evvotia.mticketing.view.pages.advice.activity.AdviceDetailsActivity_MembersInjector;
import com.evvotia.mticketing.view.pages.advice.activity.AdvicesActivity;
import com.evvotia.mticketing.view.pages.advice.activity.AdvicesActivity_MembersInjector;
import com.evvotia.mticketing.view.pages.authorization.activity.AuthorizationCommonActivity;
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileChangePasswordActivity;
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileChangePasswordActivity_MembersInjector;
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileEditActivity;
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileEditActivity_MembersInjector;
import com.evvotia.mticketing.view.pages.tickets.activity.TicketsActivity;
import com.evvotia.mticketing.view.pages.tickets.activity.TicketsActivity_MembersInjector;
import com.evvotia.mticketing.view.stages.splash.SplashActivity;
import com.evvotia.mticketing.view.stages.splash.SplashActivity_MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds the nested subcomponent implementations and factories for the authorization, advice,
 * profile, tickets and splash activities, which build their interactors and inject their members.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module object passed to the authorization interactor factory method by the profile and splash
   * subcomponents. It is final and held once on the outer component, so all of them pass this same
   * instance.
   */
  private final AuthorizationInteractorModule authorizationInteractorModule;

  /**
   * These Provider fields are not final and are read by the inner subcomponents only at injection
   * time. Each must already hold a provider before the first inject call, or the get() call on it
   * throws NullPointerException.
   */
  private Provider<AuthSuggestionStorage> provideAuthSuggestionStorageProvider;

  /**
   * Used to build the order, user and authorization interactors, so a change to its binding
   * affects the tickets, profile and splash activities together.
   */
  private Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * Feeds both UserInteractorImpl and AuthorizationInteractorImpl.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Read only when building the order interactor for TicketsActivity.
   */
  private Provider<InsuranceRepository> insuranceRepositoryProvider;

  /**
   * Feeds the tickets order interactor and is also injected directly into SplashActivity as an
   * OrderCachedRepository.
   */
  private Provider<OrderCachedRepository> orderRepositoryProvider;

  /**
   * Feeds AdviceInteractorImpl as its third argument and is the only input of
   * PreferenceInteractor.
   */
  private Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Passed to AdviceInteractorImpl and also injected as is into SplashActivity.
   */
  private Provider<AdviceRepository> adviceRepositoryProvider;

  /**
   * Like the advice repository, it goes both into AdviceInteractorImpl and straight into
   * SplashActivity.
   */
  private Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  /**
   * Injected only into TicketsActivity, as is the error handler below.
   */
  private Provider<ResourceManager> provideResourceManagerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  /**
   * Injected into the advice, profile, tickets and splash activities.
   */
  private Provider<SchedulersProvider> provideSchedulersProvider;

  /**
   * Wrapped in a UserValidationService by both the authorization-common and the splash
   * subcomponents.
   */
  private Provider<RegistrationValidationService> provideRegistrationValidationServiceProvider;

  /**
   * Read only when building UserInteractorImpl for SplashActivity.
   */
  private Provider<PasswordValidationService> providePasswordValidationServiceProvider;

  /**
   * Passed to the order, user and authorization interactors alike.
   */
  private Provider<ReauthorizationService> provideReauthorizationServiceProvider;

  /**
   * Passed to both the user and the authorization interactors.
   */
  private Provider<UserLogOutService> provideUserLogOutServiceProvider;

  /**
   * Promo actions, cities and client settings repositories are injected only into SplashActivity,
   * unwrapped.
   */
  private Provider<PromoActionsRepository> promoActionsRepositoryProvider;

  private Provider<CitiesRepository> citiesRepositoryProvider;

  private Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  /**
   * Subcomponent for AuthorizationCommonActivity. Unlike most siblings it keeps three modules, all
   * created fresh by its factory.
   */
  public final class AuthorizationCommonActivitySubcomponentImpl implements ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent {
    private final UserInteractorModule userInteractorModule;

    private final PassengerInteractorModule passengerInteractorModule;

    private final OrderInteractorModule orderInteractorModule;

    /**
     * The activity argument is not stored; only the three modules are kept for later builder
     * calls.
     */
    private AuthorizationCommonActivitySubcomponentImpl(UserInteractorModule userInteractorModuleParam,
        PassengerInteractorModule passengerInteractorModuleParam,
        OrderInteractorModule orderInteractorModuleParam,
        AuthorizationCommonActivity authorizationCommonActivity) {
      this.userInteractorModule = userInteractorModuleParam;
      this.passengerInteractorModule = passengerInteractorModuleParam;
      this.orderInteractorModule = orderInteractorModuleParam;

    }

    /**
     * Builds a new UserValidationService on each call through the user module's provider method,
     * wrapping the shared registration validation service.
     */
    private UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, provideRegistrationValidationServiceProvider.get());
    }

    /**
     * Delegates to injectAuthorizationCommonActivity. Since this inner class declares no such
     * method, the call resolves on the enclosing component.
     */
    @Override
    public void inject(AuthorizationCommonActivity activity) {
      injectAuthorizationCommonActivity(activity);
    }
  }

  /**
   * Private constructor, so only the enclosing component can create this factory.
   */
  public final class AuthorizationCommonActivitySubcomponentFactory implements ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent.Factory {
    private AuthorizationCommonActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent create(
        AuthorizationCommonActivity authorizationCommonActivity) {
      // A null activity fails here with NullPointerException before any module is built.
      Preconditions.checkNotNull(authorizationCommonActivity);
      // Modules are created per call, so two subcomponents made for separate activities never
      // share module objects.
      return new AuthorizationCommonActivitySubcomponentImpl(new UserInteractorModule(), new PassengerInteractorModule(), new OrderInteractorModule(), authorizationCommonActivity);
    }
  }

  /**
   * Holds no state; everything it needs comes from the outer component's providers.
   */
  public final class AdviceDetailsActivitySubcomponentImpl implements ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent {
    private AdviceDetailsActivitySubcomponentImpl(AdviceDetailsActivity adviceDetailsActivity) {


    }

    /**
     * Returns a new interactor on every call. The argument order (advice, additional data,
     * preference) must match the AdviceInteractorImpl constructor.
     */
    private AdviceInteractorImpl adviceInteractorImpl() {
      return new AdviceInteractorImpl(adviceRepositoryProvider.get(), additionalDataRepositoryProvider.get(), preferenceRepositoryProvider.get());
    }

    /**
     * Returns the same instance it received so it can be chained; inject() ignores that result,
     * which the annotation permits.
     */
    @CanIgnoreReturnValue
    private AdviceDetailsActivity injectAdviceDetailsActivity(AdviceDetailsActivity instance) {
      // The interactor is built at this point, so each injected activity gets its own
      // AdviceInteractorImpl rather than a shared one.
      AdviceDetailsActivity_MembersInjector.injectAdviceInteractor(instance, adviceInteractorImpl());
      AdviceDetailsActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      return instance;
    }

    @Override
    public void inject(AdviceDetailsActivity activity) {
      injectAdviceDetailsActivity(activity);
    }
  }

  /**
   * Private constructor keeps creation inside the enclosing component.
   */
  public final class AdviceDetailsActivitySubcomponentFactory implements ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent.Factory {
    private AdviceDetailsActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent create(AdviceDetailsActivity adviceDetailsActivity) {
      // Rejects a null activity before the stateless subcomponent is created.
      Preconditions.checkNotNull(adviceDetailsActivity);
      return new AdviceDetailsActivitySubcomponentImpl(adviceDetailsActivity);
    }
  }

  /**
   * Wired the same way as the advice-details subcomponent: a fresh advice interactor plus the
   * shared schedulers provider.
   */
  public final class AdvicesActivitySubcomponentImpl implements ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent {
    private AdvicesActivitySubcomponentImpl(AdvicesActivity advicesActivity) {


    }

    /**
     * Duplicates the details builder; a change to AdviceInteractorImpl's constructor has to be
     * made in both.
     */
    private AdviceInteractorImpl adviceInteractorImpl() {
      return new AdviceInteractorImpl(adviceRepositoryProvider.get(), additionalDataRepositoryProvider.get(), preferenceRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private AdvicesActivity injectAdvicesActivity(AdvicesActivity instance) {
      // A new interactor per injection, built from the three shared repository providers.
      AdvicesActivity_MembersInjector.injectAdviceInteractor(instance, adviceInteractorImpl());
      AdvicesActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      return instance;
    }

    @Override
    public void inject(AdvicesActivity activity) {
      injectAdvicesActivity(activity);
    }
  }

  /**
   * Private constructor; only the enclosing component instantiates it.
   */
  public final class AdvicesActivitySubcomponentFactory implements ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent.Factory {
    private AdvicesActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent create(AdvicesActivity advicesActivity) {
      // Null is rejected here rather than surfacing later inside inject().
      Preconditions.checkNotNull(advicesActivity);
      return new AdvicesActivitySubcomponentImpl(advicesActivity);
    }
  }

  /**
   * Stateless subcomponent; the authorization interactor depends only on outer-component state.
   */
  public final class UserProfileChangePasswordActivitySubcomponentImpl implements ActivityBindingModule_BindUserProfileChangePasswordActivity.UserProfileChangePasswordActivitySubcomponent {
    private UserProfileChangePasswordActivitySubcomponentImpl(
        UserProfileChangePasswordActivity userProfileChangePasswordActivity) {


    }

    /**
     * Calls the module's static provider method with the shared outer module, the enclosing
     * component's authorizationValidationService() result, and four provider values, fetched again
     * on each call.
     */
    private AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(authorizationInteractorModule, authorizationRepositoryProvider.get(), authorizationValidationService(), userRepositoryProvider.get(), provideReauthorizationServiceProvider.get(), provideUserLogOutServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private UserProfileChangePasswordActivity injectUserProfileChangePasswordActivity(
        UserProfileChangePasswordActivity instance) {
      // The interactor is built fresh for each activity; the schedulers come from the shared
      // provider.
      UserProfileChangePasswordActivity_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      UserProfileChangePasswordActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      return instance;
    }

    @Override
    public void inject(UserProfileChangePasswordActivity activity) {
      injectUserProfileChangePasswordActivity(activity);
    }
  }

  /**
   * Private constructor, so creation stays inside the enclosing component.
   */
  public final class UserProfileChangePasswordActivitySubcomponentFactory implements ActivityBindingModule_BindUserProfileChangePasswordActivity.UserProfileChangePasswordActivitySubcomponent.Factory {
    private UserProfileChangePasswordActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_BindUserProfileChangePasswordActivity.UserProfileChangePasswordActivitySubcomponent create(
        UserProfileChangePasswordActivity userProfileChangePasswordActivity) {
      // Fails fast with NullPointerException on a null activity.
      Preconditions.checkNotNull(userProfileChangePasswordActivity);
      return new UserProfileChangePasswordActivitySubcomponentImpl(userProfileChangePasswordActivity);
    }
  }

  /**
   * Built the same way as the change-password subcomponent; keep the two authorization interactor
   * builders in step when editing either.
   */
  public final class UserProfileEditActivitySubcomponentImpl implements ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent {
    private UserProfileEditActivitySubcomponentImpl(
        UserProfileEditActivity userProfileEditActivity) {


    }

    /**
     * Same six arguments, in the same order, as the change-password builder.
     */
    private AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(authorizationInteractorModule, authorizationRepositoryProvider.get(), authorizationValidationService(), userRepositoryProvider.get(), provideReauthorizationServiceProvider.get(), provideUserLogOutServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private UserProfileEditActivity injectUserProfileEditActivity(
        UserProfileEditActivity instance) {
      // The two members are injected one after the other; the interactor is created before the
      // schedulers provider is fetched.
      UserProfileEditActivity_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      UserProfileEditActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      return instance;
    }

    @Override
    public void inject(UserProfileEditActivity activity) {
      injectUserProfileEditActivity(activity);
    }
  }

  /**
   * Private constructor limits creation to the enclosing component.
   */
  public final class UserProfileEditActivitySubcomponentFactory implements ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent.Factory {
    private UserProfileEditActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent create(
        UserProfileEditActivity userProfileEditActivity) {
      // Null check comes before the subcomponent exists, so no partial wiring happens on bad
      // input.
      Preconditions.checkNotNull(userProfileEditActivity);
      return new UserProfileEditActivitySubcomponentImpl(userProfileEditActivity);
    }
  }

  /**
   * Keeps an order module and a preference module, both created new by its factory.
   */
  public final class TicketsActivitySubcomponentImpl implements ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent {
    private final OrderInteractorModule orderInteractorModule;

    private final PreferenceInteractorModule preferenceInteractorModule;

    /**
     * The activity is accepted but not stored; only the modules are.
     */
    private TicketsActivitySubcomponentImpl(OrderInteractorModule orderInteractorModuleParam,
        PreferenceInteractorModule preferenceInteractorModuleParam,
        TicketsActivity ticketsActivity) {
      this.orderInteractorModule = orderInteractorModuleParam;
      this.preferenceInteractorModule = preferenceInteractorModuleParam;

    }

    /**
     * Builds the order interactor from five inputs in order: auth suggestion storage, order
     * repository, authorization repository, reauthorization service and insurance repository.
     */
    private OrderCachedInteractor orderCachedInteractor() {
      return OrderInteractorModule_ProvideOrderInteractorFactory.provideOrderInteractor(orderInteractorModule, provideAuthSuggestionStorageProvider.get(), orderRepositoryProvider.get(), authorizationRepositoryProvider.get(), provideReauthorizationServiceProvider.get(), insuranceRepositoryProvider.get());
    }

    /**
     * New PreferenceInteractor per call, built from the local module and the shared preference
     * repository.
     */
    private PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, preferenceRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private TicketsActivity injectTicketsActivity(TicketsActivity instance) {
      // Sets five members. The order and preference interactors are built per injection, while
      // schedulers, resource manager and error handler come from shared providers.
      TicketsActivity_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      TicketsActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      TicketsActivity_MembersInjector.injectResourceManager(instance, provideResourceManagerProvider.get());
      TicketsActivity_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
      TicketsActivity_MembersInjector.injectPreferencesInteractor(instance, preferenceInteractor());
      return instance;
    }

    @Override
    public void inject(TicketsActivity activity) {
      injectTicketsActivity(activity);
    }
  }

  /**
   * Private constructor keeps creation inside the enclosing component.
   */
  public final class TicketsActivitySubcomponentFactory implements ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent.Factory {
    private TicketsActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent create(TicketsActivity ticketsActivity) {
      Preconditions.checkNotNull(ticketsActivity);
      // A fresh order module and preference module for every subcomponent created.
      return new TicketsActivitySubcomponentImpl(new OrderInteractorModule(), new PreferenceInteractorModule(), ticketsActivity);
    }
  }

  /**
   * Holds only a preference module; the authorization interactor uses the outer component's shared
   * module instead.
   */
  public final class SplashActivitySubcomponentImpl implements ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent {
    private final PreferenceInteractorModule preferenceInteractorModule;

    private SplashActivitySubcomponentImpl(
        PreferenceInteractorModule preferenceInteractorModuleParam,
        SplashActivity splashActivity) {
      this.preferenceInteractorModule = preferenceInteractorModuleParam;

    }

    /**
     * Same construction as the tickets preference builder, using this subcomponent's own module.
     */
    private PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, preferenceRepositoryProvider.get());
    }

    /**
     * Calls the UserValidationService constructor directly, whereas the authorization-common
     * subcomponent goes through the user module's provider method; both paths must change if that
     * service's construction changes.
     */
    private UserValidationService userValidationService() {
      return new UserValidationService(provideRegistrationValidationServiceProvider.get());
    }

    /**
     * Six arguments in constructor order: user repository, authorization repository, user
     * validation, password validation, reauthorization service and log-out service.
     */
    private UserInteractorImpl userInteractorImpl() {
      return new UserInteractorImpl(userRepositoryProvider.get(), authorizationRepositoryProvider.get(), userValidationService(), providePasswordValidationServiceProvider.get(), provideReauthorizationServiceProvider.get(), provideUserLogOutServiceProvider.get());
    }

    /**
     * Identical to the profile builders, again reading the shared outer module.
     */
    private AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(authorizationInteractorModule, authorizationRepositoryProvider.get(), authorizationValidationService(), userRepositoryProvider.get(), provideReauthorizationServiceProvider.get(), provideUserLogOutServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Sets eleven members. Three interactors are built fresh, the deep link service comes from
      // the enclosing component's deepLinkService(), and the seven remaining values come from
      // shared providers.
      SplashActivity_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      SplashActivity_MembersInjector.injectUserInteractor(instance, userInteractorImpl());
      SplashActivity_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      SplashActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      SplashActivity_MembersInjector.injectDeepLinkService(instance, deepLinkService());
      SplashActivity_MembersInjector.injectPromoActionsRepository(instance, promoActionsRepositoryProvider.get());
      SplashActivity_MembersInjector.injectCitiesRepository(instance, citiesRepositoryProvider.get());
      SplashActivity_MembersInjector.injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
      SplashActivity_MembersInjector.injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
      SplashActivity_MembersInjector.injectOrderCachedRepository(instance, orderRepositoryProvider.get());
      SplashActivity_MembersInjector.injectAdviceRepository(instance, adviceRepositoryProvider.get());
      return instance;
    }

    /**
     * Delegates to the private injector above and discards its returned instance.
     */
    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

}
