package com.evvotia.common.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.common.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAdviceDetailsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAdvicesActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAuthorizationCommonActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindBookingConfirmationActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPromoActionDetailsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPromoActionsListActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindRemoveGdprActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindReturnTicketsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileEditActivity;
import com.evvotia.common.di.module.min_prices.MinPricesModule;
import com.evvotia.common.di.module.min_prices.MinPricesModule_ProvideMinPricesInteractorFactory;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory;
import com.evvotia.common.di.module.passenger.PassengerInteractorModule;
import com.evvotia.common.di.module.passenger.PassengerInteractorModule_ProvidePassengerInteractorFactory;
import com.evvotia.common.di.module.user.UserInteractorModule;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserInteractorFactory;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserValidationServiceFactory;
import com.evvotia.common.model.interactor.advice.AdviceInteractorImpl;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.model.interactor.user.UserValidationService;
import com.evvotia.common.view.pages.advice.activity.AdviceDetailsActivity;
import com.evvotia.common.view.pages.advice.activity.AdviceDetailsActivity_MembersInjector;
import com.evvotia.common.view.pages.advice.activity.AdvicesActivity;
import com.evvotia.common.view.pages.advice.activity.AdvicesActivity_MembersInjector;
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity;
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity_MembersInjector;
import com.evvotia.common.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity;
import com.evvotia.common.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity_MembersInjector;
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivity;
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivity_MembersInjector;
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity;
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity_MembersInjector;
import com.evvotia.common.view.pages.return_tickets.activity.ReturnTicketsActivity;
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;

/**
 * Holds the per-activity Dagger subcomponent implementations. Each keeps a reference to the shared
 * AppComponentImpl and draws app-wide dependencies from its providers, while per-screen
 * interactors are built from modules that the subcomponent owns.
 */
public final class DaggerAppComponent {

  public static final class ReturnTicketsActivitySubcomponentImpl implements ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OrderCachedInteractorModule orderCachedInteractorModule;

    /**
     * Resolves every dependency at call time and stores nothing. Each call goes back to the
     * module's factory method with the current values from the app component's providers.
     */
    public OrderCachedInteractor orderCachedInteractor() {
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, appComponentImpl.provideAuthSuggestionStorageProvider.get(), appComponentImpl.orderRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.insuranceRepositoryProvider.get());
    }

    @Override
    public void inject(ReturnTicketsActivity activity) {
      injectReturnTicketsActivity(activity);
    }
  }

  public static final class PromoActionDetailsActivitySubcomponentImpl implements ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent {
    private final MinPricesModule minPricesModule;

    private final PromoActionDetailsActivitySubcomponentImpl promoActionDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Keeps only the app component and the min-prices module. The activity argument is not stored,
     * so nothing here holds on to the activity after construction.
     */
    public PromoActionDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MinPricesModule minPricesModuleParam,
        PromoActionDetailsActivity promoActionDetailsActivity) {
      this.appComponentImpl = appComponentImpl;
      this.minPricesModule = minPricesModuleParam;
    }

    public MinPricesInteractor minPricesInteractor() {
      return MinPricesModule_ProvideMinPricesInteractorFactory.provideMinPricesInteractor(minPricesModule, appComponentImpl.minPricesRepositoryProvider.get(), appComponentImpl.additionalDataRepositoryProvider.get(), appComponentImpl.provideSchedulersProvider.get());
    }

    @Override
    public void inject(PromoActionDetailsActivity activity) {
      injectPromoActionDetailsActivity(activity);
    }

    /**
     * The instance is returned only for chaining. inject() discards it, and the annotation lets
     * Error Prone accept the ignored result.
     */
    @CanIgnoreReturnValue
    private PromoActionDetailsActivity injectPromoActionDetailsActivity(
        PromoActionDetailsActivity instance) {
      // Each step resolves its value at the moment it runs, and none reads a field set by an
      // earlier step. Reordering these lines changes only when each provider is first queried.
      PromoActionDetailsActivity_MembersInjector.injectPromoActionsRepository(instance, appComponentImpl.promoActionsRepositoryProvider.get());
      PromoActionDetailsActivity_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      // Obtained through minPricesInteractor(), so the activity receives an interactor built from
      // this subcomponent's MinPricesModule, not one held by the app component.
      PromoActionDetailsActivity_MembersInjector.injectMinPricesInteractor(instance, minPricesInteractor());
      PromoActionDetailsActivity_MembersInjector.injectTrainsRepository(instance, appComponentImpl.trainRepositoryProvider.get());
      PromoActionDetailsActivity_MembersInjector.injectClientSettingsRepository(instance, appComponentImpl.clientSettingsRepositoryProvider.get());
      return instance;
    }
  }

  public static final class PromoActionsListActivitySubcomponentImpl implements ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent {
    /**
     * Self-reference kept alongside the app component. Only appComponentImpl is read by the
     * injection methods.
     */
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
      // This screen gets only the repository and schedulers. Unlike the details screen, it has no
      // min-prices interactor, so it needs no module argument.
      PromoActionsListActivity_MembersInjector.injectPromoActionsRepository(instance, appComponentImpl.promoActionsRepositoryProvider.get());
      PromoActionsListActivity_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }
  }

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

  public static final class RemoveGdprActivitySubcomponentImpl implements ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent {
    private final RemoveGdprActivitySubcomponentImpl removeGdprActivitySubcomponentImpl = this;

    private final UserInteractorModule userInteractorModule;

    private final AppComponentImpl appComponentImpl;

    /**
     * Stores the user module so that every later userInteractor() and userValidationService() call
     * builds from the same module instance.
     */
    public RemoveGdprActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        UserInteractorModule userInteractorModuleParam,
        RemoveGdprActivity removeGdprActivity) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModuleParam;

    }

    public UserInteractor userInteractor() {
      // The validation service is resolved first, inside the argument list, then passed to the
      // factory with the other app-wide services. Its module is the same one used for the
      // interactor itself.
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, appComponentImpl.userRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), appComponentImpl.providePasswordValidationServiceProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @Override
    public void inject(RemoveGdprActivity activity) {
      injectRemoveGdprActivity(activity);
    }

    @CanIgnoreReturnValue
    private RemoveGdprActivity injectRemoveGdprActivity(RemoveGdprActivity instance) {
      // userInteractor() is called once per injection, so a second inject() on the same activity
      // replaces the interactor with a newly resolved one.
      RemoveGdprActivity_MembersInjector.injectUserInteractor(instance, userInteractor());
      RemoveGdprActivity_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      // The error handler and phone validation service come directly from the app component. Only
      // the user interactor depends on this subcomponent's module.
      RemoveGdprActivity_MembersInjector.injectErrorHandler(instance, appComponentImpl.provideErrorHandlerProvider.get());
      RemoveGdprActivity_MembersInjector.injectPhoneValidationService(instance, appComponentImpl.providePhoneValidationServiceProvider.get());
      return instance;
    }
  }

  public static final class AuthorizationCommonActivitySubcomponentImpl implements ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent {
    private final AuthorizationCommonActivitySubcomponentImpl authorizationCommonActivitySubcomponentImpl = this;

    private final UserInteractorModule userInteractorModule;

    private final PassengerInteractorModule passengerInteractorModule;

    private final OrderCachedInteractorModule orderCachedInteractorModule;

    private final AppComponentImpl appComponentImpl;

    /**
     * All three modules are stored for the life of the subcomponent. Each interactor method reads
     * its own module, so passing modules in a different order changes which factory receives which
     * module.
     */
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

    public AuthorizationInteractor authorizationInteractor(
        ) {
      // Unlike the user, passenger and order interactors, this one takes its module from the app
      // component rather than from a module held by this subcomponent. Swapping the authorization
      // module therefore means changing what AppComponentImpl holds, not this subcomponent's
      // constructor.
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory.provideAuthorizationInteractor(AppComponentImpl.authorizationInteractorModule(appComponentImpl), appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.authorizationValidationService(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public PassengerInteractor passengerInteractor() {
      return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule, appComponentImpl.passengerRepositoryProvider.get(), appComponentImpl.provideSchedulersProvider.get(), appComponentImpl.provideLastSyncPassengerStorageProvider.get(), appComponentImpl.providePassengerViewModelMapperProvider.get(), appComponentImpl.provideAuthSuggestionStorageProvider.get(), appComponentImpl.provideUfsValidationServiceProvider.get(), appComponentImpl.authorizationRepositoryProvider.get());
    }

    public UserInteractor userInteractor() {
      // Calls userValidationService() again on every call, so each UserInteractor is paired with a
      // validation service resolved at that moment, from the same module, rather than a stored
      // one.
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, appComponentImpl.userRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), appComponentImpl.providePasswordValidationServiceProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    public OrderCachedInteractor orderCachedInteractor() {
      // Takes the same five dependencies, in the same order, as the order interactor for the
      // return-tickets screen. Only the module instance differs, because each subcomponent holds
      // its own.
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, appComponentImpl.provideAuthSuggestionStorageProvider.get(), appComponentImpl.orderRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.insuranceRepositoryProvider.get());
    }

    @Override
    public void inject(AuthorizationCommonActivity activity) {
      injectAuthorizationCommonActivity(activity);
    }

    @CanIgnoreReturnValue
    private AuthorizationCommonActivity injectAuthorizationCommonActivity(
        AuthorizationCommonActivity instance) {
      // The authorization, user, passenger and order interactors are each resolved once for this
      // injection and assigned to the activity in this order. Only the user and order interactors
      // depend on modules passed into this subcomponent's constructor.
      AuthorizationCommonActivity_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractor());
      AuthorizationCommonActivity_MembersInjector.injectUserInteractor(instance, userInteractor());
      AuthorizationCommonActivity_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
      AuthorizationCommonActivity_MembersInjector.injectOrdersInteractor(instance, orderCachedInteractor());
      // The client settings repository is taken straight from the app component's provider, the
      // same source the promo details screen uses.
      AuthorizationCommonActivity_MembersInjector.injectClientSettingsRepository(instance, appComponentImpl.clientSettingsRepositoryProvider.get());
      return instance;
    }
  }

  public static final class AdviceDetailsActivitySubcomponentImpl implements ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent {
    private final AdviceDetailsActivitySubcomponentImpl adviceDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AdviceDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AdviceDetailsActivity adviceDetailsActivity) {

      this.appComponentImpl = appComponentImpl;

    }

    public AdviceInteractorImpl adviceInteractorImpl() {
      // Builds a new AdviceInteractorImpl on each call. This screen and the advice list never
      // share an interactor instance, even when both are open.
      return new AdviceInteractorImpl(appComponentImpl.adviceRepositoryProvider.get(), appComponentImpl.additionalDataRepositoryProvider.get(), appComponentImpl.preferenceRepositoryProvider.get());
    }

    @Override
    public void inject(AdviceDetailsActivity activity) {
      injectAdviceDetailsActivity(activity);
    }

    @CanIgnoreReturnValue
    private AdviceDetailsActivity injectAdviceDetailsActivity(AdviceDetailsActivity instance) {
      // A new interactor from adviceInteractorImpl() is assigned for each injection.
      AdviceDetailsActivity_MembersInjector.injectAdviceInteractor(instance, adviceInteractorImpl());
      AdviceDetailsActivity_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }
  }

  public static final class AdvicesActivitySubcomponentImpl implements ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent {
    private final AdvicesActivitySubcomponentImpl advicesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AdvicesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AdvicesActivity advicesActivity) {

      this.appComponentImpl = appComponentImpl;

    }

    public AdviceInteractorImpl adviceInteractorImpl() {
      // Built the same way as in the advice-details subcomponent. Keep the two constructor calls
      // in step if AdviceInteractorImpl's parameters change.
      return new AdviceInteractorImpl(appComponentImpl.adviceRepositoryProvider.get(), appComponentImpl.additionalDataRepositoryProvider.get(), appComponentImpl.preferenceRepositoryProvider.get());
    }

    @Override
    public void inject(AdvicesActivity activity) {
      injectAdvicesActivity(activity);
    }

    @CanIgnoreReturnValue
    private AdvicesActivity injectAdvicesActivity(AdvicesActivity instance) {
      // A new interactor is assigned here too, separate from the one for the advice-details
      // screen.
      AdvicesActivity_MembersInjector.injectAdviceInteractor(instance, adviceInteractorImpl());
      AdvicesActivity_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }
  }

  /**
   * Holds only the app component reference. It provides no interactors of its own.
   */
  public static final class UserProfileEditActivitySubcomponentImpl implements ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent {
    private final UserProfileEditActivitySubcomponentImpl userProfileEditActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;
  }
}
