/*
 * Builds the dependency graph for several screens: each nested factory takes an activity or
 * fragment, rejects null, pairs it with newly created module objects and returns a subcomponent
 * whose inject method fills that screen's fields. The subcomponents read shared Provider fields
 * held by the enclosing DaggerAppComponent, such as repositories, the error handler and the
 * schedulers provider, and combine them through static module factory methods into interactors.
 * Interactors are assembled anew by private builder methods on each call. Whether a shared
 * provider hands back the same object each time depends on its own binding, not on this code.
 */
package com.evvotia.mticketing.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindOrdersActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPassengersListActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindSplashActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindUserProfileActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindUserProfileFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindContactsFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindWagonsListFragment;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule_ProvideOrderInteractorFactory;
import com.evvotia.mticketing.di.module.preference.PreferenceInteractorModule;
import com.evvotia.mticketing.di.module.user.UserInteractorModule;
import com.evvotia.mticketing.di.module.user.UserInteractorModule_ProvideUserInteractorFactory;
import com.evvotia.mticketing.di.module.user.UserInteractorModule_ProvideUserValidationServiceFactory;
import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.interactor.user.UserValidationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;
import com.evvotia.mticketing.view.pages.contacts.fragments.ContactsFragment;
import com.evvotia.mticketing.view.pages.contacts.fragments.ContactsFragment_MembersInjector;
import com.evvotia.mticketing.view.pages.orders.activity.OrdersActivity;
import com.evvotia.mticketing.view.pages.orders.activity.OrdersActivity_MembersInjector;
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileActivity;
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileActivity_MembersInjector;
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileFragment;
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileFragment_MembersInjector;
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersListActivity;
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersListActivity_MembersInjector;
import com.evvotia.mticketing.view.stages.splash.SplashActivity;
import javax.inject.Provider;

/**
 * Implements AppComponent by holding the shared Provider fields and declaring one inner
 * factory/subcomponent pair per screen. Inner classes are non-static, so each subcomponent reaches
 * these fields through DaggerAppComponent.this. Every inject method needs the providers it reads
 * to hold a non-null value, or get() fails with a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module object passed as the first argument to the authorization interactor factory method in
   * every subcomponent that builds AuthorizationInteractorImpl, so they all share this one
   * instance.
   */
  private final AuthorizationInteractorModule authorizationInteractorModule;

  /**
   * Read only by ContactsFragment injection; a single get() per injected fragment.
   */
  private Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private Provider<FeedbackRepository> feedbackRepositoryProvider;

  /**
   * Supplies the ErrorHandler given to PassengersListActivity, OrdersActivity and
   * UserProfileFragment; UserProfileActivity and ContactsFragment receive none.
   */
  private Provider<ErrorHandler> provideErrorHandlerProvider;

  /**
   * Read once by every inject method shown, so every screen here receives a SchedulersProvider.
   */
  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * Passed into UserInteractor, AuthorizationInteractorImpl and OrderCachedInteractor alike. One
   * injection can call get() on it up to three times, once per interactor built.
   */
  private Provider<ReauthorizationService> provideReauthorizationServiceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserLogOutService> provideUserLogOutServiceProvider;

  private Provider<AuthSuggestionStorage> provideAuthSuggestionStorageProvider;

  /**
   * Despite its name, this provider yields the cached order repository consumed by the order
   * interactor factory method.
   */
  private Provider<OrderCachedRepository> orderRepositoryProvider;

  private Provider<InsuranceRepository> insuranceRepositoryProvider;

  /**
   * Feeds UserValidationService creation; each userInteractor() call triggers one get() here
   * through userValidationService().
   */
  private Provider<RegistrationValidationService> provideRegistrationValidationServiceProvider;

  private Provider<PasswordValidationService> providePasswordValidationServiceProvider;

  /**
   * Creates the splash screen subcomponent; each create call builds a new
   * PreferenceInteractorModule, so no two splash instances share a module object.
   */
  public final class SplashActivitySubcomponentFactory
      implements ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory {
    private SplashActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent create(
        SplashActivity instance) {
      // Dagger's checkNotNull throws NullPointerException for a null activity, so a subcomponent
      // is never built around null.
      checkNotNull(instance);
      return new SplashActivitySubcomponentImpl(new PreferenceInteractorModule(), instance);
    }
  }

  /**
   * Builds a subcomponent for PassengersListActivity that carries its own UserInteractorModule.
   */
  public final class PassengersListActivitySubcomponentFactory
      implements ActivityBindingModule_BindPassengersListActivity
          .PassengersListActivitySubcomponent.Factory {
    private PassengersListActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent create(
        PassengersListActivity instance) {
      checkNotNull(instance);
      return new PassengersListActivitySubcomponentImpl(new UserInteractorModule(), instance);
    }
  }

  /**
   * Wires PassengersListActivity with a user interactor plus shared schedulers and error handler.
   * The activity argument is accepted by the constructor but only the module is stored.
   */
  public final class PassengersListActivitySubcomponentImpl
      implements ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent {
    private final UserInteractorModule userInteractorModule;

    private PassengersListActivitySubcomponentImpl(
        UserInteractorModule userInteractorModuleParam,
        PassengersListActivity passengersListActivityParam) {
      this.userInteractorModule = userInteractorModuleParam;
    }

    /**
     * Produces a UserValidationService from this subcomponent's module and the registration
     * validation provider. A new call to the module factory method runs each time this is invoked.
     */
    private UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory
          .provideUserValidationService(
              userInteractorModule, DaggerAppComponent.this.provideRegistrationValidationServiceProvider.get());
    }

    /**
     * Assembles a UserInteractor from six collaborators: the user and authorization repositories,
     * a UserValidationService built just for it, and the password, reauthorization and logout
     * services. Arguments are evaluated left to right, so userRepositoryProvider.get() runs before
     * userValidationService() does.
     */
    private UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory
          .provideUserInteractor(
              userInteractorModule,
              DaggerAppComponent.this.userRepositoryProvider.get(),
              DaggerAppComponent.this.authorizationRepositoryProvider.get(),
              userValidationService(),
              DaggerAppComponent.this.providePasswordValidationServiceProvider.get(),
              DaggerAppComponent.this.provideReauthorizationServiceProvider.get(),
              DaggerAppComponent.this.provideUserLogOutServiceProvider.get());
    }

    /**
     * Sets the injectable fields one at a time in statement order. If a provider throws midway,
     * the fields set before it stay set and the later ones remain untouched. The instance is
     * returned only so callers may chain; the inject override discards it.
     */
    @CanIgnoreReturnValue
    private PassengersListActivity injectPassengersListActivity(
        PassengersListActivity instance) {
      PassengersListActivity_MembersInjector.injectUserInteractor(instance, userInteractor());
      PassengersListActivity_MembersInjector.injectSchedulersProvider(
          instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      PassengersListActivity_MembersInjector.injectErrorHandler(
          instance, DaggerAppComponent.this.provideErrorHandlerProvider.get());
      return instance;
    }

    /**
     * Entry point called with the live activity; delegates to the private injector and drops its
     * return value.
     */
    @Override
    public void inject(PassengersListActivity passengersListActivity) {
      injectPassengersListActivity(passengersListActivity);
    }
  }

  /**
   * Creates the orders subcomponent with a fresh OrderInteractorModule and UserInteractorModule
   * per activity instance.
   */
  public final class OrdersActivitySubcomponentFactory
      implements ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent.Factory {
    private OrdersActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent create(
        OrdersActivity instance) {
      checkNotNull(instance);
      // Module arguments go in the order the constructor declares: order module first, user module
      // second.
      return new OrdersActivitySubcomponentImpl(new OrderInteractorModule(), new UserInteractorModule(), instance);
    }
  }

  /**
   * Wires OrdersActivity with three interactors (orders, authorization, user) plus the schedulers
   * provider and error handler. Of all the screens here, it is the only one that needs every
   * shared provider except client settings and feedback.
   */
  public final class OrdersActivitySubcomponentImpl
      implements ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent {
    private final OrderInteractorModule orderInteractorModule;

    private final UserInteractorModule userInteractorModule;

    private OrdersActivitySubcomponentImpl(
        OrderInteractorModule orderInteractorModuleParam,
        UserInteractorModule userInteractorModuleParam,
        OrdersActivity ordersActivityParam) {
      this.orderInteractorModule = orderInteractorModuleParam;
      this.userInteractorModule = userInteractorModuleParam;
    }

    /**
     * Same construction as in the other subcomponents: the module's factory method combined with
     * the shared registration validation provider.
     */
    private UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory
          .provideUserValidationService(
              userInteractorModule, DaggerAppComponent.this.provideRegistrationValidationServiceProvider.get());
    }

    /**
     * Builds one UserInteractor per call; injectOrdersActivity calls this once, so the activity
     * gets exactly one instance.
     */
    private UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory
          .provideUserInteractor(
              userInteractorModule,
              DaggerAppComponent.this.userRepositoryProvider.get(),
              DaggerAppComponent.this.authorizationRepositoryProvider.get(),
              userValidationService(),
              DaggerAppComponent.this.providePasswordValidationServiceProvider.get(),
              DaggerAppComponent.this.provideReauthorizationServiceProvider.get(),
              DaggerAppComponent.this.provideUserLogOutServiceProvider.get());
    }

    /**
     * Builds AuthorizationInteractorImpl from the outer component's module and providers only,
     * plus the enclosing component's authorizationValidationService(). No state from this
     * subcomponent is used.
     */
    private AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory
          .provideAuthorizationInteractorImpl(
              DaggerAppComponent.this.authorizationInteractorModule,
              DaggerAppComponent.this.authorizationRepositoryProvider.get(),
              DaggerAppComponent.this.authorizationValidationService(),
              DaggerAppComponent.this.userRepositoryProvider.get(),
              DaggerAppComponent.this.provideReauthorizationServiceProvider.get(),
              DaggerAppComponent.this.provideUserLogOutServiceProvider.get());
    }

    /**
     * Builds the order interactor from this subcomponent's module together with the auth
     * suggestion storage, order repository, authorization repository, reauthorization service and
     * insurance repository providers.
     */
    private OrderCachedInteractor orderCachedInteractor() {
      return OrderInteractorModule_ProvideOrderInteractorFactory
          .provideOrderInteractor(
              orderInteractorModule,
              DaggerAppComponent.this.provideAuthSuggestionStorageProvider.get(),
              DaggerAppComponent.this.orderRepositoryProvider.get(),
              DaggerAppComponent.this.authorizationRepositoryProvider.get(),
              DaggerAppComponent.this.provideReauthorizationServiceProvider.get(),
              DaggerAppComponent.this.insuranceRepositoryProvider.get());
    }

    /**
     * Injection order here is order interactor, authorization interactor, user interactor, then
     * schedulers and error handler. Reordering changes only the order in which providers are asked
     * for values.
     */
    @CanIgnoreReturnValue
    private OrdersActivity injectOrdersActivity(OrdersActivity instance) {
      OrdersActivity_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      OrdersActivity_MembersInjector.injectAuthorizationInteractor(
          instance, authorizationInteractorImpl());
      OrdersActivity_MembersInjector.injectUserInteractor(instance, userInteractor());
      OrdersActivity_MembersInjector.injectSchedulersProvider(
          instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      OrdersActivity_MembersInjector.injectErrorHandler(
          instance, DaggerAppComponent.this.provideErrorHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(OrdersActivity ordersActivity) {
      injectOrdersActivity(ordersActivity);
    }
  }

  /**
   * Factory for the profile activity subcomponent; supplies only a UserInteractorModule, since
   * that screen builds no order interactor.
   */
  public final class UserProfileActivitySubcomponentFactory
      implements ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory {
    private UserProfileActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent create(
        UserProfileActivity instance) {
      checkNotNull(instance);
      return new UserProfileActivitySubcomponentImpl(new UserInteractorModule(), instance);
    }
  }

  /**
   * Wires UserProfileActivity with user and authorization interactors and the schedulers provider.
   * No error handler is injected here, unlike the profile fragment.
   */
  public final class UserProfileActivitySubcomponentImpl
      implements ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent {
    private final UserInteractorModule userInteractorModule;

    private UserProfileActivitySubcomponentImpl(
        UserInteractorModule userInteractorModuleParam,
        UserProfileActivity userProfileActivityParam) {
      this.userInteractorModule = userInteractorModuleParam;
    }

    /**
     * Validation service for the user interactor below, rebuilt on every call.
     */
    private UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory
          .provideUserValidationService(
              userInteractorModule, DaggerAppComponent.this.provideRegistrationValidationServiceProvider.get());
    }

    /**
     * Builds the user interactor with the same argument list as the other subcomponents. This code
     * is repeated in each of them instead of shared.
     */
    private UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory
          .provideUserInteractor(
              userInteractorModule,
              DaggerAppComponent.this.userRepositoryProvider.get(),
              DaggerAppComponent.this.authorizationRepositoryProvider.get(),
              userValidationService(),
              DaggerAppComponent.this.providePasswordValidationServiceProvider.get(),
              DaggerAppComponent.this.provideReauthorizationServiceProvider.get(),
              DaggerAppComponent.this.provideUserLogOutServiceProvider.get());
    }

    /**
     * Authorization interactor built entirely from outer component state; the result matches the
     * construction path used by the orders and contacts subcomponents.
     */
    private AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory
          .provideAuthorizationInteractorImpl(
              DaggerAppComponent.this.authorizationInteractorModule,
              DaggerAppComponent.this.authorizationRepositoryProvider.get(),
              DaggerAppComponent.this.authorizationValidationService(),
              DaggerAppComponent.this.userRepositoryProvider.get(),
              DaggerAppComponent.this.provideReauthorizationServiceProvider.get(),
              DaggerAppComponent.this.provideUserLogOutServiceProvider.get());
    }

    /**
     * Sets three fields; ErrorHandler is absent from this injector's calls.
     */
    @CanIgnoreReturnValue
    private UserProfileActivity injectUserProfileActivity(
        UserProfileActivity instance) {
      UserProfileActivity_MembersInjector.injectUserInteractor(instance, userInteractor());
      UserProfileActivity_MembersInjector.injectAuthorizationInteractor(
          instance, authorizationInteractorImpl());
      UserProfileActivity_MembersInjector.injectSchedulersProvider(
          instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      return instance;
    }

    @Override
    public void inject(UserProfileActivity userProfileActivity) {
      injectUserProfileActivity(userProfileActivity);
    }
  }

  /**
   * Although it sits under the activity binding module, this factory serves UserProfileFragment
   * and gives each fragment its own UserInteractorModule.
   */
  public final class UserProfileFragmentSubcomponentFactory
      implements ActivityBindingModule_BindUserProfileFragment
          .UserProfileFragmentSubcomponent.Factory {
    private UserProfileFragmentSubcomponentFactory() {}

    @Override
    public ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent create(
        UserProfileFragment instance) {
      checkNotNull(instance);
      return new UserProfileFragmentSubcomponentImpl(new UserInteractorModule(), instance);
    }
  }

  /**
   * Wires UserProfileFragment with a user interactor, the schedulers provider and the error
   * handler. No authorization or order interactor is involved.
   */
  public final class UserProfileFragmentSubcomponentImpl
      implements ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent {
    private final UserInteractorModule userInteractorModule;

    private UserProfileFragmentSubcomponentImpl(
        UserInteractorModule userInteractorModuleParam,
        UserProfileFragment userProfileFragmentParam) {
      this.userInteractorModule = userInteractorModuleParam;
    }

    /**
     * Validation service built from this fragment subcomponent's own module.
     */
    private UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory
          .provideUserValidationService(
              userInteractorModule, DaggerAppComponent.this.provideRegistrationValidationServiceProvider.get());
    }

    /**
     * User interactor for the profile fragment. A fragment and its hosting profile activity get
     * separate UserInteractor objects, because each subcomponent holds its own module and builds
     * its own instance.
     */
    private UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory
          .provideUserInteractor(
              userInteractorModule,
              DaggerAppComponent.this.userRepositoryProvider.get(),
              DaggerAppComponent.this.authorizationRepositoryProvider.get(),
              userValidationService(),
              DaggerAppComponent.this.providePasswordValidationServiceProvider.get(),
              DaggerAppComponent.this.provideReauthorizationServiceProvider.get(),
              DaggerAppComponent.this.provideUserLogOutServiceProvider.get());
    }

    /**
     * Same three fields as PassengersListActivity, set in the order interactor, schedulers, error
     * handler.
     */
    @CanIgnoreReturnValue
    private UserProfileFragment injectUserProfileFragment(
        UserProfileFragment instance) {
      UserProfileFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      UserProfileFragment_MembersInjector.injectSchedulersProvider(
          instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      UserProfileFragment_MembersInjector.injectErrorHandler(
          instance, DaggerAppComponent.this.provideErrorHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(UserProfileFragment userProfileFragment) {
      injectUserProfileFragment(userProfileFragment);
    }
  }

  /**
   * Factory for ContactsFragment; like the orders factory it creates both an order module and a
   * user module for each fragment.
   */
  public final class ContactsFragmentSubcomponentFactory
      implements FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent.Factory {
    private ContactsFragmentSubcomponentFactory() {}

    @Override
    public FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent create(
        ContactsFragment instance) {
      checkNotNull(instance);
      return new ContactsFragmentSubcomponentImpl(new OrderInteractorModule(), new UserInteractorModule(), instance);
    }
  }

  /**
   * Wires ContactsFragment with the widest set of dependencies here: client settings and feedback
   * repositories, user, authorization and order interactors, and the schedulers provider.
   */
  public final class ContactsFragmentSubcomponentImpl
      implements FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent {
    private final UserInteractorModule userInteractorModule;

    private final OrderInteractorModule orderInteractorModule;

    /**
     * Constructor parameters come in order-then-user order, matching the factory call. The field
     * assignments below are listed user-first, which does not affect the result.
     */
    private ContactsFragmentSubcomponentImpl(
        OrderInteractorModule orderInteractorModuleParam,
        UserInteractorModule userInteractorModuleParam,
        ContactsFragment contactsFragmentParam) {
      this.userInteractorModule = userInteractorModuleParam;
      this.orderInteractorModule = orderInteractorModuleParam;
    }

    /**
     * Validation service for this fragment's user interactor, built from the fragment's own user
     * module.
     */
    private UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory
          .provideUserValidationService(
              userInteractorModule, DaggerAppComponent.this.provideRegistrationValidationServiceProvider.get());
    }

    /**
     * User interactor built on every call; injectContactsFragment calls it once per fragment.
     */
    private UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory
          .provideUserInteractor(
              userInteractorModule,
              DaggerAppComponent.this.userRepositoryProvider.get(),
              DaggerAppComponent.this.authorizationRepositoryProvider.get(),
              userValidationService(),
              DaggerAppComponent.this.providePasswordValidationServiceProvider.get(),
              DaggerAppComponent.this.provideReauthorizationServiceProvider.get(),
              DaggerAppComponent.this.provideUserLogOutServiceProvider.get());
    }

    /**
     * Authorization interactor assembled from outer component fields only, identical in shape to
     * the orders and profile activity versions.
     */
    private AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory
          .provideAuthorizationInteractorImpl(
              DaggerAppComponent.this.authorizationInteractorModule,
              DaggerAppComponent.this.authorizationRepositoryProvider.get(),
              DaggerAppComponent.this.authorizationValidationService(),
              DaggerAppComponent.this.userRepositoryProvider.get(),
              DaggerAppComponent.this.provideReauthorizationServiceProvider.get(),
              DaggerAppComponent.this.provideUserLogOutServiceProvider.get());
    }

    /**
     * Order interactor from this fragment's own order module and the same five shared providers
     * the orders activity uses.
     */
    private OrderCachedInteractor orderCachedInteractor() {
      return OrderInteractorModule_ProvideOrderInteractorFactory
          .provideOrderInteractor(
              orderInteractorModule,
              DaggerAppComponent.this.provideAuthSuggestionStorageProvider.get(),
              DaggerAppComponent.this.orderRepositoryProvider.get(),
              DaggerAppComponent.this.authorizationRepositoryProvider.get(),
              DaggerAppComponent.this.provideReauthorizationServiceProvider.get(),
              DaggerAppComponent.this.insuranceRepositoryProvider.get());
    }

    /**
     * Repository fields are set first, straight from shared providers, then the three interactors
     * built here, and the schedulers provider last.
     */
    @CanIgnoreReturnValue
    private ContactsFragment injectContactsFragment(
        ContactsFragment instance) {
      // Client settings and feedback repositories come straight from the outer providers with no
      // intermediate interactor.
      ContactsFragment_MembersInjector.injectClientSettingsRepository(
          instance, DaggerAppComponent.this.clientSettingsRepositoryProvider.get());
      ContactsFragment_MembersInjector.injectFeedbackRepository(
          instance, DaggerAppComponent.this.feedbackRepositoryProvider.get());
      ContactsFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      ContactsFragment_MembersInjector.injectAuthorizationInteractor(
          instance, authorizationInteractorImpl());
      ContactsFragment_MembersInjector.injectOrderCachedInteractor(
          instance, orderCachedInteractor());
      ContactsFragment_MembersInjector.injectSchedulersProvider(
          instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      return instance;
    }

    /**
     * Called with the live fragment; the chained return value of the private injector is
     * discarded.
     */
    @Override
    public void inject(ContactsFragment contactsFragment) {
      injectContactsFragment(contactsFragment);
    }
  }

  /**
   * Subcomponent type for WagonsListFragment holding a PreferenceInteractorModule field.
   */
  public final class WagonsListFragmentSubcomponentImpl
      implements FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent {
    private final PreferenceInteractorModule preferenceInteractorModule;
  }

}
