/*
 * Wires dependencies into Android activities for the ticketing app through Dagger-style
 * subcomponents, each pair being a Factory that builds a SubcomponentImpl for one activity type. A
 * caller asks a factory to create a subcomponent for an activity instance and then calls inject on
 * it, which fills the activity's members through the matching MembersInjector static methods.
 * Shared dependencies come from the Provider fields of the enclosing DaggerAppComponent.
 * Interactors are assembled on demand by static provide methods on module factories, from a module
 * object held by the subcomponent and values pulled from those providers. All inner classes are
 * non-static, so they exist only inside one DaggerAppComponent instance and read its providers
 * directly.
 */
package com.evvotia.mticketing.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.mticketing.data.services.validation.to50.ValidationService;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAuthorizationCommonActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindBookingConfirmationActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPreferencesActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPromoActionDetailsActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPromoActionsListActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindRemoveGdprActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindReturnTicketsActivity;
import com.evvotia.mticketing.di.module.min_prices.MinPricesModule;
import com.evvotia.mticketing.di.module.min_prices.MinPricesModule_ProvideMinPricesInteractorFactory;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule_ProvideOrderInteractorFactory;
import com.evvotia.mticketing.di.module.passenger.PassengerInteractorModule;
import com.evvotia.mticketing.di.module.passenger.PassengerInteractorModule_ProvidePassengerInteractorFactory;
import com.evvotia.mticketing.di.module.preference.PreferenceInteractorModule;
import com.evvotia.mticketing.di.module.user.UserInteractorModule;
import com.evvotia.mticketing.di.module.user.UserInteractorModule_ProvideUserInteractorFactory;
import com.evvotia.mticketing.di.module.user.UserInteractorModule_ProvideUserValidationServiceFactory;
import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.PhoneValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor;
import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.interactor.user.UserValidationService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;
import com.evvotia.mticketing.model.repository.min_prices.MinPricesRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;
import com.evvotia.mticketing.view.mvp.DialogFactory;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;
import com.evvotia.mticketing.view.pages.authorization.activity.AuthorizationCommonActivity;
import com.evvotia.mticketing.view.pages.authorization.activity.AuthorizationCommonActivity_MembersInjector;
import com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity;
import com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity_MembersInjector;
import com.evvotia.mticketing.view.pages.promo_actions.activity.PreferencesActivity;
import com.evvotia.mticketing.view.pages.promo_actions.activity.PromoActionsListActivity;
import com.evvotia.mticketing.view.pages.promo_actions.activity.PromoActionsListActivity_MembersInjector;
import com.evvotia.mticketing.view.pages.promo_actions.activity.details.PromoActionDetailsActivity;
import com.evvotia.mticketing.view.pages.promo_actions.activity.details.PromoActionDetailsActivity_MembersInjector;
import com.evvotia.mticketing.view.pages.return_tickets.activity.ReturnTicketsActivity;
import com.evvotia.mticketing.view.pages.return_tickets.activity.ReturnTicketsActivity_MembersInjector;
import com.evvotia.mticketing.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

/**
 * Root component: holds one Provider per app-wide dependency and a shared
 * AuthorizationInteractorModule, and hosts the per-activity factory and subcomponent classes that
 * read these fields.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Unlike the user, passenger, order and min-prices modules, which each subcomponent gets fresh
     * from its factory, this module lives on the root component, so every subcomponent that builds
     * an AuthorizationInteractor passes this same object.
     */
    private final AuthorizationInteractorModule authorizationInteractorModule;

    /**
     * Each Provider field below is read with get() at injection time, so an activity receives
     * whatever instance the provider yields at the moment inject runs, not at subcomponent
     * creation.
     */
    private Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

    private Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

    private Provider<InsuranceRepository> insuranceRepositoryProvider;

    private Provider<MinPricesRepository> minPricesRepositoryProvider;

    private Provider<OrderCachedRepository> orderRepositoryProvider;

    private Provider<PassengerRepository> passengerRepositoryProvider;

    private Provider<PromoActionsRepository> promoActionsRepositoryProvider;

    private Provider<AnalyticsService> provideAnalyticServiceProvider;

    private Provider<AuthSuggestionStorage> provideAuthSuggestionStorageProvider;

    private Provider<DialogFactory> provideDialogFactoryProvider;

    private Provider<ErrorHandler> provideErrorHandlerProvider;

    private Provider<LastSyncPassengerStorage> provideLastSyncPassengerStorageProvider;

    private Provider<PassengerViewModelMapper> providePassengerViewModelMapperProvider;

    private Provider<PasswordValidationService> providePasswordValidationServiceProvider;

    private Provider<PhoneValidationService> providePhoneValidationServiceProvider;

    private Provider<ReauthorizationService> provideReauthorizationServiceProvider;

    private Provider<RegistrationValidationService> provideRegistrationValidationServiceProvider;

    private Provider<ResourceManager> provideResourceManagerProvider;

    /**
     * Read by most of the subcomponents below, both as a direct activity member and as an argument
     * when building the MinPrices and Passenger interactors.
     */
    private Provider<SchedulersProvider> provideSchedulersProvider;

    /**
     * Supplies the StationStorage set on ReturnTicketsActivity.
     */
    private Provider<StationStorage> provideUfsStationStorageProvider;

    /**
     * Passed only into the PassengerInteractor built for AuthorizationCommonActivity.
     */
    private Provider<ValidationService> provideUfsValidationServiceProvider;

    private Provider<UserLogOutService> provideUserLogOutServiceProvider;

    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Builds the subcomponent for PreferencesActivity; the private constructor means only the
     * enclosing component can make this factory.
     */
    public final class PreferencesActivitySubcomponentFactory
          implements ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent.Factory {
        private PreferencesActivitySubcomponentFactory() {
        }

        /**
         * checkNotNull from Dagger's Preconditions throws NullPointerException on a null activity,
         * so a null never reaches the subcomponent; each call then creates a new
         * PreferenceInteractorModule for that subcomponent.
         */
        @Override
        public ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent create(
              PreferencesActivity instance) {
            checkNotNull(instance);
            return new PreferencesActivitySubcomponentImpl(
                  new PreferenceInteractorModule(), instance);
        }
    }

    /**
     * Subcomponent for ReturnTicketsActivity; it owns an OrderInteractorModule and pulls all other
     * members from the root component's providers.
     */
    public final class ReturnTicketsActivitySubcomponentImpl
          implements ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent {
        /**
         * Module given by the factory; used only as the first argument when an
         * OrderCachedInteractor is built.
         */
        private final OrderInteractorModule orderInteractorModule;

        /**
         * Returns the same instance it was given; inject discards that value, which the annotation
         * declares acceptable.
         */
        @CanIgnoreReturnValue
        private ReturnTicketsActivity injectReturnTicketsActivity(
              ReturnTicketsActivity instance) {
            // The order interactor is built here, during injection, by calling
            // orderCachedInteractor(), so every inject call builds it anew from the module rather
            // than reusing a stored one.
            ReturnTicketsActivity_MembersInjector.injectOrderCachedInteractor(
                  instance, orderCachedInteractor());
            ReturnTicketsActivity_MembersInjector.injectSchedulersProvider(
                  instance, provideSchedulersProvider.get());
            // Remaining members are plain provider lookups, one get() each, set in this fixed
            // order on the activity.
            ReturnTicketsActivity_MembersInjector.injectResourceManager(instance, provideResourceManagerProvider.get());
            ReturnTicketsActivity_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
            ReturnTicketsActivity_MembersInjector.injectStationStorage(instance, provideUfsStationStorageProvider.get());
            ReturnTicketsActivity_MembersInjector.injectAuthorizationRepository(instance, authorizationRepositoryProvider.get());
            ReturnTicketsActivity_MembersInjector.injectAnalyticsService(instance, provideAnalyticServiceProvider.get());
            ReturnTicketsActivity_MembersInjector.injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
            ReturnTicketsActivity_MembersInjector.injectDialogFactory(instance, provideDialogFactoryProvider.get());
            return instance;
        }

        /**
         * Calls the module factory's static provideOrderInteractor with the module and five
         * provider values: auth-suggestion storage, order repository, authorization repository,
         * reauthorization service and insurance repository. Java evaluates these arguments left to
         * right, so the providers are queried in that order.
         */
        private OrderCachedInteractor orderCachedInteractor() {
            return OrderInteractorModule_ProvideOrderInteractorFactory.provideOrderInteractor(
                  orderInteractorModule,
                  provideAuthSuggestionStorageProvider.get(),
                  orderRepositoryProvider.get(),
                  authorizationRepositoryProvider.get(),
                  provideReauthorizationServiceProvider.get(),
                  insuranceRepositoryProvider.get());
        }

        /**
         * Keeps only the module; nothing here touches the activity, which is passed to inject
         * later.
         */
        private ReturnTicketsActivitySubcomponentImpl(
              OrderInteractorModule orderInteractorModuleParam,
              ReturnTicketsActivity activity) {
            this.orderInteractorModule = orderInteractorModuleParam;
        }

        /**
         * Entry point used by callers after create; delegates to the private injector.
         */
        @Override
        public void inject(ReturnTicketsActivity activity) {
            injectReturnTicketsActivity(activity);
        }
    }

    /**
     * Builds the ReturnTicketsActivity subcomponent; each create pairs the activity with a new
     * OrderInteractorModule.
     */
    public final class ReturnTicketsActivitySubcomponentFactory
          implements ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent.Factory {
        private ReturnTicketsActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent create(
              ReturnTicketsActivity instance) {
            // Null activity fails here with NullPointerException before any module is made.
            checkNotNull(instance);
            return new ReturnTicketsActivitySubcomponentImpl(
                  new OrderInteractorModule(), instance);
        }
    }

    /**
     * Subcomponent for PromoActionDetailsActivity; it owns a MinPricesModule used to build the
     * min-prices interactor.
     */
    public final class PromoActionDetailsActivitySubcomponentImpl
          implements ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent {
        /**
         * Supplied by the factory; one module object per subcomponent.
         */
        private final MinPricesModule minPricesModule;

        /**
         * Sets three members: promo-actions repository and schedulers from providers, then a
         * freshly built MinPricesInteractor.
         */
        @CanIgnoreReturnValue
        private PromoActionDetailsActivity injectPromoActionDetailsActivity(
              PromoActionDetailsActivity instance) {
            PromoActionDetailsActivity_MembersInjector.injectPromoActionsRepository(
                  instance, promoActionsRepositoryProvider.get());
            PromoActionDetailsActivity_MembersInjector.injectSchedulersProvider(
                  instance, provideSchedulersProvider.get());
            // minPricesInteractor() runs at this point, so the interactor's providers are queried
            // after the first two members are already set.
            PromoActionDetailsActivity_MembersInjector.injectMinPricesInteractor(instance, minPricesInteractor());
            return instance;
        }

        /**
         * Combines the module with the min-prices repository, additional-data repository and
         * schedulers provider through the module factory's static provide method; a new call is
         * made for each injection.
         */
        private MinPricesInteractor minPricesInteractor() {
            return MinPricesModule_ProvideMinPricesInteractorFactory.provideMinPricesInteractor(
                  minPricesModule,
                  minPricesRepositoryProvider.get(),
                  additionalDataRepositoryProvider.get(),
                  provideSchedulersProvider.get());
        }

        /**
         * Stores the module; the activity argument is not read in the body.
         */
        private PromoActionDetailsActivitySubcomponentImpl(
              MinPricesModule minPricesModuleParam,
              PromoActionDetailsActivity activity) {
            this.minPricesModule = minPricesModuleParam;
        }

        /**
         * Public entry that runs the private member injection for the given activity.
         */
        @Override
        public void inject(PromoActionDetailsActivity activity) {
            injectPromoActionDetailsActivity(activity);
        }
    }

    /**
     * Creates PromoActionDetailsActivity subcomponents, each with its own MinPricesModule.
     */
    public final class PromoActionDetailsActivitySubcomponentFactory
          implements ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent
                     .Factory {
        private PromoActionDetailsActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent create(
              PromoActionDetailsActivity instance) {
            checkNotNull(instance);
            // A new MinPricesModule per create means two subcomponents never share a module
            // object.
            return new PromoActionDetailsActivitySubcomponentImpl(
                  new MinPricesModule(), instance);
        }
    }

    /**
     * Subcomponent for PromoActionsListActivity; it needs no module because both of its members
     * come straight from root providers.
     */
    public final class PromoActionsListActivitySubcomponentImpl
          implements ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent {
        /**
         * Sets the promo-actions repository and schedulers provider and returns the same activity.
         */
        @CanIgnoreReturnValue
        private PromoActionsListActivity injectPromoActionsListActivity(PromoActionsListActivity instance) {
            PromoActionsListActivity_MembersInjector.injectPromoActionsRepository(
                  instance, promoActionsRepositoryProvider.get());
            PromoActionsListActivity_MembersInjector.injectSchedulersProvider(
                  instance, provideSchedulersProvider.get());
            return instance;
        }

        /**
         * No module or state to keep, so the constructor body is empty.
         */
        private PromoActionsListActivitySubcomponentImpl(PromoActionsListActivity activity) {}

        @Override
        public void inject(PromoActionsListActivity activity) {
            injectPromoActionsListActivity(activity);
        }
    }

    /**
     * Factory for the list screen; unlike the details factory, it creates no module.
     */
    public final class PromoActionsListActivitySubcomponentFactory
          implements ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent.Factory {
        private PromoActionsListActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent create(
              PromoActionsListActivity instance) {
            // Rejects a null activity with NullPointerException before building the subcomponent.
            checkNotNull(instance);
            return new PromoActionsListActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Subcomponent for BookingConfirmationActivity; its inject body sets nothing on the activity.
     */
    public final class BookingConfirmationActivitySubcomponentImpl
          implements ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent {
        @Override
        public void inject(BookingConfirmationActivity activity) {}

        private BookingConfirmationActivitySubcomponentImpl(BookingConfirmationActivity activity) {}
    }

    /**
     * Factory for BookingConfirmationActivity subcomponents.
     */
    public final class BookingConfirmationActivitySubcomponentFactory
          implements ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent.Factory {
        private BookingConfirmationActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent create(
              BookingConfirmationActivity instance) {
            // The null check still applies even though the resulting inject does nothing with the
            // activity.
            checkNotNull(instance);
            return new BookingConfirmationActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Subcomponent for RemoveGdprActivity; it builds a UserInteractor, and a UserValidationService
     * inside it, from its own UserInteractorModule.
     */
    public final class RemoveGdprActivitySubcomponentImpl
          implements ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent {
        /**
         * Used twice per injection: once to build the validation service and once to build the
         * interactor that receives it.
         */
        private final UserInteractorModule userInteractorModule;

        /**
         * Injects the user interactor first, then schedulers, error handler and phone validation
         * service from root providers.
         */
        @CanIgnoreReturnValue
        private RemoveGdprActivity injectRemoveGdprActivity(
              RemoveGdprActivity instance) {
            // userInteractor() builds a new interactor, including a new validation service, on
            // every call.
            RemoveGdprActivity_MembersInjector.injectUserInteractor(instance,
                    userInteractor());
            RemoveGdprActivity_MembersInjector.injectSchedulersProvider(
                    instance, provideSchedulersProvider.get());
            RemoveGdprActivity_MembersInjector.injectErrorHandler(instance,
                    provideErrorHandlerProvider.get());
            RemoveGdprActivity_MembersInjector.injectPhoneValidationService(
                    instance, providePhoneValidationServiceProvider.get());
            return instance;
        }

        /**
         * Arguments are evaluated in order, so userValidationService() runs after the user and
         * authorization repositories are fetched and before the password, reauthorization and
         * log-out services.
         */
        private UserInteractor userInteractor() {
            return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(
                    userInteractorModule,
                    userRepositoryProvider.get(),
                    authorizationRepositoryProvider.get(),
                    userValidationService(),
                    providePasswordValidationServiceProvider.get(),
                    provideReauthorizationServiceProvider.get(),
                    provideUserLogOutServiceProvider.get());
        }

        /**
         * Turns the registration validation service from its provider into a UserValidationService
         * via the same module object that then builds the interactor.
         */
        private UserValidationService userValidationService() {
            return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(
                    userInteractorModule, provideRegistrationValidationServiceProvider.get());
        }

        /**
         * Stores the module handed over by the factory.
         */
        private RemoveGdprActivitySubcomponentImpl(
              UserInteractorModule userInteractorModuleParam,
              RemoveGdprActivity activity) {
            this.userInteractorModule = userInteractorModuleParam;
        }

        /**
         * Delegates to injectRemoveGdprActivity and drops its return value.
         */
        @Override
        public void inject(RemoveGdprActivity activity) {
            injectRemoveGdprActivity(activity);
        }
    }

    /**
     * Creates RemoveGdprActivity subcomponents, each with a new UserInteractorModule.
     */
    public final class RemoveGdprActivitySubcomponentFactory
            implements ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent.Factory {
        private RemoveGdprActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent create(RemoveGdprActivity instance) {
            checkNotNull(instance);
            // A fresh UserInteractorModule per create keeps module objects separate between
            // subcomponents.
            return new RemoveGdprActivitySubcomponentImpl(new UserInteractorModule(), instance);
        }
    }

    /**
     * Subcomponent for AuthorizationCommonActivity; it holds three modules of its own and also
     * reads the root's shared authorization module.
     */
    public final class AuthorizationCommonActivitySubcomponentImpl
            implements ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent {
        /**
         * The user, passenger and order modules are per-subcomponent, each used by exactly one
         * builder method below.
         */
        private final UserInteractorModule userInteractorModule;
        private final PassengerInteractorModule passengerInteractorModule;
        private final OrderInteractorModule orderInteractorModule;

        /**
         * Passes the root component's authorizationInteractorModule with the authorization
         * repository, a validation service, the user repository, and the reauthorization and
         * log-out services.
         */
        private AuthorizationInteractor authorizationInteractor() {
            return AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory.provideAuthorizationInteractor(
                    authorizationInteractorModule,
                    authorizationRepositoryProvider.get(),
                    authorizationValidationService(),
                    userRepositoryProvider.get(),
                    provideReauthorizationServiceProvider.get(),
                    provideUserLogOutServiceProvider.get());
        }

        /**
         * Sets five members in order: authorization, user, passenger and order interactors, each
         * built fresh, then the client settings repository from its provider.
         */
        @CanIgnoreReturnValue
        private AuthorizationCommonActivity injectAuthorizationCommonActivity(AuthorizationCommonActivity instance) {
            // Four of these five lines build a new interactor, so one injection queries many
            // providers; for example, the authorization repository provider is read once for each
            // of the four interactors.
            AuthorizationCommonActivity_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractor());
            AuthorizationCommonActivity_MembersInjector.injectUserInteractor(instance, userInteractor());
            AuthorizationCommonActivity_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
            AuthorizationCommonActivity_MembersInjector.injectOrdersInteractor(instance, orderCachedInteractor());
            AuthorizationCommonActivity_MembersInjector.injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
            return instance;
        }

        /**
         * Same argument list as the ReturnTicketsActivity version, but it uses this subcomponent's
         * own OrderInteractorModule.
         */
        private OrderCachedInteractor orderCachedInteractor() {
            return OrderInteractorModule_ProvideOrderInteractorFactory.provideOrderInteractor(
                    orderInteractorModule,
                    provideAuthSuggestionStorageProvider.get(),
                    orderRepositoryProvider.get(),
                    authorizationRepositoryProvider.get(),
                    provideReauthorizationServiceProvider.get(),
                    insuranceRepositoryProvider.get());
        }

        /**
         * Builds the passenger interactor from the module plus seven provider values, among them
         * the passenger repository, last-sync storage, view-model mapper, auth-suggestion storage,
         * validation service and authorization repository.
         */
        private PassengerInteractor passengerInteractor() {
            return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(
                    passengerInteractorModule,
                    passengerRepositoryProvider.get(),
                    provideSchedulersProvider.get(),
                    provideLastSyncPassengerStorageProvider.get(),
                    providePassengerViewModelMapperProvider.get(),
                    provideAuthSuggestionStorageProvider.get(),
                    provideUfsValidationServiceProvider.get(),
                    authorizationRepositoryProvider.get());
        }

        /**
         * Builds the user interactor from this subcomponent's user module and the same provider
         * values the RemoveGdprActivity subcomponent uses; the validation service comes from
         * userValidationService(), which is called while the arguments are evaluated.
         */
        private UserInteractor userInteractor() {
            return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(
                    userInteractorModule,
                    userRepositoryProvider.get(),
                    authorizationRepositoryProvider.get(),
                    userValidationService(),
                    providePasswordValidationServiceProvider.get(),
                    provideReauthorizationServiceProvider.get(),
                    provideUserLogOutServiceProvider.get());
        }
    }
}
