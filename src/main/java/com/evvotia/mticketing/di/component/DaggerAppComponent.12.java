/*
 * Builds Dagger subcomponents that inject dependencies into passenger, orders, promo actions and
 * user profile fragments. Each factory's create call checks the fragment for null and returns a
 * subcomponent that holds newly built interactor modules. That subcomponent's inject call forwards
 * the fragment to an inject method, which sets its members one at a time. Interactors are
 * assembled on each call from a module's static provide method and the current values of the outer
 * component's Provider fields, so those fields must be ready before any inject runs. The
 * authorization module is the only module held by the outer component itself, while every other
 * module is created per subcomponent.
 */
package com.evvotia.mticketing.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.mticketing.data.services.validation.to50.ValidationService;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindNewOrdersTabFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindNewPassengerFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPassengersListFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPromoActionsListFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindUserProfileCityFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindUserProfileEditFragment;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule_ProvideOrderInteractorFactory;
import com.evvotia.mticketing.di.module.passenger.PassengerInteractorModule;
import com.evvotia.mticketing.di.module.passenger.PassengerInteractorModule_ProvidePassengerInteractorFactory;
import com.evvotia.mticketing.di.module.promo_actions.PromoActionsInteractorModule;
import com.evvotia.mticketing.di.module.promo_actions.PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory;
import com.evvotia.mticketing.di.module.user.UserInteractorModule;
import com.evvotia.mticketing.di.module.user.UserInteractorModule_ProvideUserInteractorFactory;
import com.evvotia.mticketing.di.module.user.UserInteractorModule_ProvideUserValidationServiceFactory;
import com.evvotia.mticketing.di.module.weather.WeatherInteractorModule;
import com.evvotia.mticketing.di.module.weather.WeatherInteractorModule_ProvideWeatherInteractorFactory;
import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor;
import com.evvotia.mticketing.model.interactor.promoactions.PromoActionsInteractor;
import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.interactor.user.UserValidationService;
import com.evvotia.mticketing.model.interactor.weather.WeatherInteractor;
import com.evvotia.mticketing.model.interactor.weather.WeatherService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;
import com.evvotia.mticketing.model.repository.weather.WeatherRepository;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;
import com.evvotia.mticketing.view.pages.orders.fragments.OrdersTabFragment;
import com.evvotia.mticketing.view.pages.orders.fragments.OrdersTabFragment_MembersInjector;
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileCityFragment;
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileCityFragment_MembersInjector;
import com.evvotia.mticketing.view.pages.promo_actions.fragment.PromoActionsListFragment;
import com.evvotia.mticketing.view.pages.promo_actions.fragment.PromoActionsListFragment_MembersInjector;
import com.evvotia.mticketing.view.stages.passengers.fragments.NewPassengerFragment;
import com.evvotia.mticketing.view.stages.passengers.fragments.PassengersListFragment;
import com.evvotia.mticketing.view.stages.passengers.fragments.PassengersListFragment_MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Fragment subcomponent implementations and factories that build and inject the passenger,
 * orders, promo actions and user profile fragments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Final and assigned once with the component, so every OrdersTabFragment subcomponent builds its
   * authorization interactor with this same module instance, unlike the per-subcomponent modules
   * created by the factories below.
   */
  private final AuthorizationInteractorModule authorizationInteractorModule;

  /**
   * Every Provider field below is read with get() only when a fragment is injected, not when a
   * subcomponent is created, so each field must be assigned before the first inject call that uses
   * it.
   */
  private Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private Provider<InsuranceRepository> insuranceRepositoryProvider;

  /**
   * Feeds orderCachedInteractor, together with the auth suggestion storage, authorization
   * repository, reauthorization service and insurance repository, all read on the same call.
   */
  private Provider<OrderCachedRepository> orderRepositoryProvider;

  private Provider<PassengerRepository> passengerRepositoryProvider;

  private Provider<PromoActionsRepository> promoActionsRepositoryProvider;

  /**
   * Read by both the passenger interactor and the order interactor, so its Provider decides
   * whether passenger and order screens see the same storage instance.
   */
  private Provider<AuthSuggestionStorage> provideAuthSuggestionStorageProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<LastSyncPassengerStorage> provideLastSyncPassengerStorageProvider;

  /**
   * Read twice per passengers list inject, once inside passengerInteractor and once for the
   * fragment's own mapper member. The fragment and its interactor share a mapper only if this
   * Provider hands back the same instance on both calls.
   */
  private Provider<PassengerViewModelMapper> providePassengerViewModelMapperProvider;

  private Provider<PasswordValidationService> providePasswordValidationServiceProvider;

  private Provider<ReauthorizationService> provideReauthorizationServiceProvider;

  /**
   * Reached only through userValidationService(), which hands its value to UserInteractorModule to
   * produce the UserValidationService given to the user interactor.
   */
  private Provider<RegistrationValidationService> provideRegistrationValidationServiceProvider;

  private Provider<ResourceManager> provideResourceManagerProvider;

  /**
   * Read by every subcomponent that injects a fragment, sometimes both inside an interactor and as
   * a direct fragment member in the same inject.
   */
  private Provider<SchedulersProvider> provideSchedulersProvider;

  /**
   * Supplies the ValidationService argument of the passenger interactor in both passenger
   * subcomponents.
   */
  private Provider<ValidationService> provideUfsValidationServiceProvider;

  private Provider<UserLogOutService> provideUserLogOutServiceProvider;

  private Provider<WeatherService> provideWeatherServiceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WeatherRepository> weatherRepositoryProvider;

  /**
   * Subcomponent for NewPassengerFragment that keeps the PassengerInteractorModule handed over by
   * its factory.
   */
  public final class NewPassengerFragmentSubcomponentImpl implements FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent {
    private final PassengerInteractorModule passengerInteractorModule;

    private NewPassengerFragmentSubcomponentImpl(
        PassengerInteractorModule passengerInteractorModuleParam,
        NewPassengerFragment newPassengerFragmentParam) {
      this.passengerInteractorModule = passengerInteractorModuleParam;

    }

    /**
     * Builds a new PassengerInteractor on every call by passing this subcomponent's module and the
     * current values of seven outer Providers to the module's static provide method. Nothing is
     * cached here, so two calls yield two interactors unless the module itself returns a shared
     * one.
     */
    private PassengerInteractor passengerInteractor() {
      return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule, passengerRepositoryProvider.get(), provideSchedulersProvider.get(), provideLastSyncPassengerStorageProvider.get(), providePassengerViewModelMapperProvider.get(), provideAuthSuggestionStorageProvider.get(), provideUfsValidationServiceProvider.get(), authorizationRepositoryProvider.get());
    }

    /**
     * Delegates the whole member setup to injectNewPassengerFragment.
     */
    @Override
    public void inject(NewPassengerFragment newPassengerFragment) {
      injectNewPassengerFragment(newPassengerFragment);
    }
  }

  /**
   * Creates NewPassengerFragment subcomponents, and each create call yields a separate
   * subcomponent with its own PassengerInteractorModule.
   */
  public final class NewPassengerFragmentSubcomponentFactory implements FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent.Factory {
    private NewPassengerFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent create(
        NewPassengerFragment newPassengerFragmentParam) {
      // Throws at once on a null fragment, so no subcomponent is ever built without one.
      Preconditions.checkNotNull(newPassengerFragmentParam);
      return new NewPassengerFragmentSubcomponentImpl(new PassengerInteractorModule(), newPassengerFragmentParam);
    }
  }

  /**
   * Subcomponent for OrdersTabFragment that draws on three modules: its own order and weather
   * modules plus the outer authorizationInteractorModule shared with every instance.
   */
  public final class OrdersTabFragmentSubcomponentImpl implements FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent {
    private final OrderInteractorModule orderInteractorModule;

    private final WeatherInteractorModule weatherInteractorModule;

    private OrdersTabFragmentSubcomponentImpl(OrderInteractorModule orderInteractorModuleParam,
        WeatherInteractorModule weatherInteractorModuleParam,
        OrdersTabFragment ordersTabFragmentParam) {
      this.orderInteractorModule = orderInteractorModuleParam;
      this.weatherInteractorModule = weatherInteractorModuleParam;

    }

    /**
     * Built anew on every call from the shared outer module, four outer Provider values and the
     * result of authorizationValidationService(), which is also called again each time.
     */
    private AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(authorizationInteractorModule, authorizationRepositoryProvider.get(), authorizationValidationService(), userRepositoryProvider.get(), provideReauthorizationServiceProvider.get(), provideUserLogOutServiceProvider.get());
    }

    /**
     * Sets six members in a fixed order and builds the order, weather and authorization
     * interactors fresh for this fragment. If any provider or provide method throws partway, the
     * members set before it stay set and the rest stay unset.
     */
    @CanIgnoreReturnValue
    private OrdersTabFragment injectOrdersTabFragment(OrdersTabFragment instance) {
      OrdersTabFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      OrdersTabFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      OrdersTabFragment_MembersInjector.injectResourceManager(instance, provideResourceManagerProvider.get());
      OrdersTabFragment_MembersInjector.injectWeatherInteractor(instance, weatherInteractor());
      OrdersTabFragment_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      OrdersTabFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
      return instance;
    }

    /**
     * Passes five outer Provider values to the order module. The reauthorization service and
     * authorization repository read here are read again by authorizationInteractorImpl during the
     * same inject.
     */
    private OrderCachedInteractor orderCachedInteractor() {
      return OrderInteractorModule_ProvideOrderInteractorFactory.provideOrderInteractor(orderInteractorModule, provideAuthSuggestionStorageProvider.get(), orderRepositoryProvider.get(), authorizationRepositoryProvider.get(), provideReauthorizationServiceProvider.get(), insuranceRepositoryProvider.get());
    }

    /**
     * Combines the weather repository, weather service and additional data repository, the last
     * being the same Provider the promo actions interactor reads.
     */
    private WeatherInteractor weatherInteractor() {
      return WeatherInteractorModule_ProvideWeatherInteractorFactory.provideWeatherInteractor(weatherInteractorModule, weatherRepositoryProvider.get(), provideWeatherServiceProvider.get(), additionalDataRepositoryProvider.get());
    }

    /**
     * Calling this again on the same fragment rebuilds every interactor and overwrites the members
     * already set.
     */
    @Override
    public void inject(OrdersTabFragment ordersTabFragment) {
      injectOrdersTabFragment(ordersTabFragment);
    }
  }

  /**
   * Each create call pairs a new OrderInteractorModule with a new WeatherInteractorModule, so two
   * OrdersTabFragment subcomponents never share an order or weather module instance.
   */
  public final class OrdersTabFragmentSubcomponentFactory implements FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent.Factory {
    private OrdersTabFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent create(
        OrdersTabFragment ordersTabFragmentParam) {
      // Same null check as every factory, which runs before any module is constructed.
      Preconditions.checkNotNull(ordersTabFragmentParam);
      return new OrdersTabFragmentSubcomponentImpl(new OrderInteractorModule(), new WeatherInteractorModule(), ordersTabFragmentParam);
    }
  }

  /**
   * Subcomponent for PromoActionsListFragment that combines a promo actions module with a user
   * module, so the fragment receives both a promo interactor and a user interactor.
   */
  public final class PromoActionsListFragmentSubcomponentImpl implements FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent {
    private final PromoActionsInteractorModule promoActionsInteractorModule;

    private final UserInteractorModule userInteractorModule;

    private PromoActionsListFragmentSubcomponentImpl(
        PromoActionsInteractorModule promoActionsInteractorModuleParam,
        UserInteractorModule userInteractorModuleParam,
        PromoActionsListFragment promoActionsListFragmentParam) {
      this.promoActionsInteractorModule = promoActionsInteractorModuleParam;
      this.userInteractorModule = userInteractorModuleParam;

    }

    /**
     * Injects seven members. The authorization repository goes straight to the fragment and is
     * also read inside userInteractor, while the passenger view model mapper is given to the
     * fragment directly with no passenger interactor involved.
     */
    @CanIgnoreReturnValue
    private PromoActionsListFragment injectPromoActionsListFragment(
        PromoActionsListFragment instance) {
      PromoActionsListFragment_MembersInjector.injectPromoActionsInteractor(instance, promoActionsInteractor());
      PromoActionsListFragment_MembersInjector.injectAuthRepo(instance, authorizationRepositoryProvider.get());
      PromoActionsListFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      PromoActionsListFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      PromoActionsListFragment_MembersInjector.injectResourceManager(instance, provideResourceManagerProvider.get());
      PromoActionsListFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
      PromoActionsListFragment_MembersInjector.injectPassengerViewModelMapper(instance, providePassengerViewModelMapperProvider.get());
      return instance;
    }

    /**
     * Builds a promo actions interactor per call from the promo repository, additional data
     * repository and schedulers, read in that order.
     */
    private PromoActionsInteractor promoActionsInteractor() {
      return PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory.providePromoActionsInteractor(promoActionsInteractorModule, promoActionsRepositoryProvider.get(), additionalDataRepositoryProvider.get(), provideSchedulersProvider.get());
    }

    /**
     * Each call first builds a fresh UserValidationService, then passes it along with five outer
     * Provider values to the user module's static provide method.
     */
    private UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, userRepositoryProvider.get(), authorizationRepositoryProvider.get(), userValidationService(), providePasswordValidationServiceProvider.get(), provideReauthorizationServiceProvider.get(), provideUserLogOutServiceProvider.get());
    }

    /**
     * Wraps the registration validation service through the user module. Because userInteractor
     * calls it each time, every user interactor gets its own validation service unless the module
     * returns a shared one.
     */
    private UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, provideRegistrationValidationServiceProvider.get());
    }

    /**
     * Forwards to injectPromoActionsListFragment, so every call builds a new promo interactor and
     * a new user interactor.
     */
    @Override
    public void inject(PromoActionsListFragment promoActionsListFragment) {
      injectPromoActionsListFragment(promoActionsListFragment);
    }
  }

  /**
   * Creates PromoActionsListFragment subcomponents, each with new promo actions and user modules.
   */
  public final class PromoActionsListFragmentSubcomponentFactory implements FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent.Factory {
    private PromoActionsListFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent create(
        PromoActionsListFragment promoActionsListFragmentParam) {
      Preconditions.checkNotNull(promoActionsListFragmentParam);
      // Module order here must match the constructor: promo actions module first, then user
      // module, then the fragment.
      return new PromoActionsListFragmentSubcomponentImpl(new PromoActionsInteractorModule(), new UserInteractorModule(), promoActionsListFragmentParam);
    }
  }

  /**
   * Subcomponent for PassengersListFragment that builds passenger interactors with the same
   * arguments as the NewPassengerFragment subcomponent but from its own module instance.
   */
  public final class PassengersListFragmentSubcomponentImpl implements FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent {
    private final PassengerInteractorModule passengerInteractorModule;

    private PassengersListFragmentSubcomponentImpl(
        PassengerInteractorModule passengerInteractorModuleParam,
        PassengersListFragment passengersListFragmentParam) {
      this.passengerInteractorModule = passengerInteractorModuleParam;

    }

    /**
     * Sets five members. The interactor comes first, and the schedulers, resource manager, error
     * handler and mapper are taken straight from the outer Providers.
     */
    @CanIgnoreReturnValue
    private PassengersListFragment injectPassengersListFragment(PassengersListFragment instance) {
      PassengersListFragment_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
      PassengersListFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      PassengersListFragment_MembersInjector.injectResourceManager(instance, provideResourceManagerProvider.get());
      PassengersListFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
      PassengersListFragment_MembersInjector.injectPassengerViewModelMapper(instance, providePassengerViewModelMapperProvider.get());
      return instance;
    }

    /**
     * Same seven Provider values as the new passenger path, read afresh on each call, so an
     * interactor built here and one built there share dependencies only if the Providers return
     * shared instances.
     */
    private PassengerInteractor passengerInteractor() {
      return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule, passengerRepositoryProvider.get(), provideSchedulersProvider.get(), provideLastSyncPassengerStorageProvider.get(), providePassengerViewModelMapperProvider.get(), provideAuthSuggestionStorageProvider.get(), provideUfsValidationServiceProvider.get(), authorizationRepositoryProvider.get());
    }

    /**
     * Every call runs the full member setup, including a new passenger interactor.
     */
    @Override
    public void inject(PassengersListFragment passengersListFragment) {
      injectPassengersListFragment(passengersListFragment);
    }
  }

  /**
   * Creates PassengersListFragment subcomponents, each given its own PassengerInteractorModule.
   */
  public final class PassengersListFragmentSubcomponentFactory implements FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent.Factory {
    private PassengersListFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent create(
        PassengersListFragment passengersListFragmentParam) {
      Preconditions.checkNotNull(passengersListFragmentParam);
      // A new PassengerInteractorModule per create keeps the module instances of this subcomponent
      // and the new passenger subcomponent apart.
      return new PassengersListFragmentSubcomponentImpl(new PassengerInteractorModule(), passengersListFragmentParam);
    }
  }

  /**
   * Subcomponent for UserProfileCityFragment, which uses only a user module and outer Providers.
   */
  public final class UserProfileCityFragmentSubcomponentImpl implements FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent {
    private final UserInteractorModule userInteractorModule;

    private UserProfileCityFragmentSubcomponentImpl(UserInteractorModule userInteractorModuleParam,
        UserProfileCityFragment userProfileCityFragmentParam) {
      this.userInteractorModule = userInteractorModuleParam;

    }

    /**
     * Sets three members: a freshly built user interactor, the schedulers and the error handler.
     */
    @CanIgnoreReturnValue
    private UserProfileCityFragment injectUserProfileCityFragment(UserProfileCityFragment instance) {
      UserProfileCityFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      UserProfileCityFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      UserProfileCityFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
      return instance;
    }

    /**
     * Builds the user interactor the same way as the promo actions subcomponent, but through this
     * subcomponent's own UserInteractorModule.
     */
    private UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, userRepositoryProvider.get(), authorizationRepositoryProvider.get(), userValidationService(), providePasswordValidationServiceProvider.get(), provideReauthorizationServiceProvider.get(), provideUserLogOutServiceProvider.get());
    }

    /**
     * Called once per userInteractor call, so each user interactor built here receives a new
     * validation service from the module.
     */
    private UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, provideRegistrationValidationServiceProvider.get());
    }

    /**
     * Forwards to injectUserProfileCityFragment, which overwrites the members on every call.
     */
    @Override
    public void inject(UserProfileCityFragment userProfileCityFragment) {
      injectUserProfileCityFragment(userProfileCityFragment);
    }
  }

  /**
   * Creates UserProfileCityFragment subcomponents, each with a new UserInteractorModule.
   */
  public final class UserProfileCityFragmentSubcomponentFactory implements FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent.Factory {
    private UserProfileCityFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent create(
        UserProfileCityFragment userProfileCityFragmentParam) {
      Preconditions.checkNotNull(userProfileCityFragmentParam);
      // The fragment is checked for null before the module is constructed.
      return new UserProfileCityFragmentSubcomponentImpl(new UserInteractorModule(), userProfileCityFragmentParam);
    }
  }

  /**
   * Subcomponent type for UserProfileEditFragment, holding a UserInteractorModule field in the
   * same way as the city profile subcomponent.
   */
  public final class UserProfileEditFragmentSubcomponentImpl implements FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent {
    private final UserInteractorModule userInteractorModule;
  }
}
