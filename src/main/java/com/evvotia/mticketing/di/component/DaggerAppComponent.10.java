/*
 * Builds the app's object graph for several fragments and injects it into their fields. The outer
 * component holds javax.inject.Provider fields for shared repositories, storages and services.
 * Each fragment has a factory and a subcomponent: the factory checks the fragment is not null,
 * creates fresh module objects and returns the subcomponent, and the subcomponent's inject sets
 * every field through the fragment's MembersInjector. Each inject call builds the interactors anew
 * from the subcomponent's modules and the providers' current values. The provider fields must be
 * assigned before any inject runs, since get() on a null field throws NullPointerException.
 */
package com.evvotia.mticketing.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.mticketing.data.services.validation.to50.ValidationService;
import com.evvotia.mticketing.di.module.allowedapp.AllowedAppInteractorModule;
import com.evvotia.mticketing.di.module.allowedapp.AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory;
import com.evvotia.mticketing.di.module.cities.CitiesRepositoryInteractorModule;
import com.evvotia.mticketing.di.module.cities.CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindBookingConfirmationFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindBusFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindSearchFragment;
import com.evvotia.mticketing.di.module.min_prices.MinPricesModule;
import com.evvotia.mticketing.di.module.min_prices.MinPricesModule_ProvideMinPricesInteractorFactory;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule_ProvideOrderInteractorFactory;
import com.evvotia.mticketing.di.module.passenger.PassengerInteractorModule;
import com.evvotia.mticketing.di.module.passenger.PassengerInteractorModule_ProvidePassengerInteractorFactory;
import com.evvotia.mticketing.di.module.payment.PaymentInteractorModule;
import com.evvotia.mticketing.di.module.payment.PaymentInteractorModule_ProvidePaymentInteractorFactory;
import com.evvotia.mticketing.di.module.preference.PreferenceInteractorModule;
import com.evvotia.mticketing.di.module.preference.PreferenceInteractorModule_ProvidePreferenceInteractorFactory;
import com.evvotia.mticketing.di.module.promo_actions.PromoActionsInteractorModule;
import com.evvotia.mticketing.di.module.user.UserInteractorModule;
import com.evvotia.mticketing.di.module.user.UserInteractorModule_ProvideUserInteractorFactory;
import com.evvotia.mticketing.di.module.user.UserInteractorModule_ProvideUserValidationServiceFactory;
import com.evvotia.mticketing.di.module.weather.WeatherInteractorModule;
import com.evvotia.mticketing.model.common.BusStandProvider;
import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.common.BuyStorage;
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.mticketing.model.interactor.allowedapp.AllowedAppInteractor;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.mticketing.model.interactor.cities.CitiesInteractor;
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor;
import com.evvotia.mticketing.model.interactor.payment.PaymentInteractor;
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;
import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.interactor.user.UserValidationService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.baggage.BaggageRepository;
import com.evvotia.mticketing.model.repository.booking.BookingRepository;
import com.evvotia.mticketing.model.repository.cities.CitiesRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;
import com.evvotia.mticketing.model.repository.meals.MealsRepository;
import com.evvotia.mticketing.model.repository.min_prices.MinPricesRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;
import com.evvotia.mticketing.model.repository.trains.TrainsRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment;
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment_MembersInjector;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentFragment;
import com.evvotia.mticketing.view.stages.search.mainform.fragments.SearchFragment;
import com.evvotia.mticketing.view.stages.search.mainform.fragments.SearchFragment_MembersInjector;
import com.evvotia.mticketing.view.stages.search.mainform.fragments.bus.BusFragment;
import com.evvotia.mticketing.view.stages.search.mainform.fragments.bus.BusFragment_MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root component for AppComponent. The subcomponent classes are non-static inner classes, so each
 * one reads the provider fields and authorizationInteractorModule of the DaggerAppComponent that
 * encloses it.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Repository providers are read with get() inside the builder and inject methods, not when a
     * subcomponent is made. A value that changes behind a provider is therefore picked up by the
     * next inject call.
     */
    private Provider<AdditionalDataRepository> additionalDataRepositoryProvider;
    private Provider<AllowedAppRepository> allowedAppRepositoryProvider;
    private Provider<AuthorizationRepository> authorizationRepositoryProvider;
    private Provider<BaggageRepository> baggageRepositoryProvider;
    private Provider<BookingRepository> bookingRepositoryProvider;
    private Provider<BusStandProvider> busStandProvider;
    private Provider<CitiesRepository> citiesRepositoryProvider;
    private Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;
    private Provider<InsuranceRepository> insuranceRepositoryProvider;
    private Provider<MealsRepository> mealsRepositoryProvider;
    private Provider<MinPricesRepository> minPricesRepositoryProvider;
    private Provider<OrderCachedRepository> orderRepositoryProvider;
    private Provider<PassengerRepository> passengerRepositoryProvider;
    private Provider<PreferenceRepository> preferenceRepositoryProvider;
    /**
     * Read by paymentInteractor in the booking confirmation subcomponent, where it is passed as
     * the last argument of the payment interactor factory.
     */
    private Provider<ApiService> provideApi18ServiceProvider;
    private Provider<AuthSuggestionStorage> provideAuthSuggestionStorageProvider;
    private Provider<BuyStorage> provideBuyStorageProvider;
    private Provider<ErrorHandler> provideErrorHandlerProvider;
    private Provider<LastSyncPassengerStorage> provideLastSyncPassengerStorageProvider;
    private Provider<PassengerViewModelMapper> providePassengerViewModelMapperProvider;
    private Provider<PasswordValidationService> providePasswordValidationServiceProvider;
    private Provider<ReauthorizationService> provideReauthorizationServiceProvider;
    private Provider<RegistrationValidationService> provideRegistrationValidationServiceProvider;
    /**
     * Resource and scheduler providers are handed straight to fragments without wrapping; the
     * schedulers provider is also passed into the passenger and cities interactors.
     */
    private Provider<ResourceManager> provideResourceManagerProvider;
    private Provider<SchedulersProvider> provideSchedulersProvider;
    /**
     * Passed to passengerInteractor as its ValidationService argument, next to the authorization
     * repository.
     */
    private Provider<ValidationService> provideUfsValidationServiceProvider;
    private Provider<UserLogOutService> provideUserLogOutServiceProvider;
    private Provider<TrainsRepository> trainRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    /**
     * Unlike the other interactor modules, this one belongs to the outer component and is never
     * created by a factory. Every BusFragment subcomponent therefore shares this single module
     * object when it builds authorization interactors.
     */
    private final AuthorizationInteractorModule authorizationInteractorModule;

    /**
     * Subcomponent for PaymentFragment; inject hands the fragment to injectPaymentFragment and
     * ignores any value it returns.
     */
    public final class PaymentFragmentSubcomponentImpl
            implements FragmentBindingModule_BindPaymentFragment.PaymentFragmentSubcomponent {

        @Override
        public void inject(PaymentFragment paymentFragment) {
            injectPaymentFragment(paymentFragment);
        }
    }

    /**
     * The private constructor means only code inside DaggerAppComponent can create this factory.
     */
    public final class PaymentFragmentSubcomponentFactory
            implements FragmentBindingModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory {
        private PaymentFragmentSubcomponentFactory() {}

        @Override
        public FragmentBindingModule_BindPaymentFragment.PaymentFragmentSubcomponent create(
                PaymentFragment paymentFragment) {
            // Fails with NullPointerException at create time, so a null fragment never reaches the
            // subcomponent.
            Preconditions.checkNotNull(paymentFragment);
            // New order and payment modules are made on every create call, so two payment
            // subcomponents never share module objects.
            return new PaymentFragmentSubcomponentImpl(new OrderInteractorModule(),
                    new PaymentInteractorModule(), paymentFragment);
        }
    }

    /**
     * Subcomponent for BookingConfirmationFragment. It keeps its own order, preference and payment
     * modules and takes everything else from the outer providers.
     */
    public final class BookingConfirmationFragmentSubcomponentImpl
            implements FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent {
        private final PreferenceInteractorModule preferenceInteractorModule;

        private final OrderInteractorModule orderInteractorModule;

        private final PaymentInteractorModule paymentInteractorModule;

        /**
         * Each call builds a new OrderCachedInteractor. It passes the module plus the current
         * values of five outer providers, in the factory's parameter order, to the static provide
         * method.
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
         * Builds a new PaymentInteractor on every call from the payment module, the additional
         * data and authorization repositories, the reauthorization service and the API service.
         */
        private PaymentInteractor paymentInteractor() {
            return PaymentInteractorModule_ProvidePaymentInteractorFactory.providePaymentInteractor(
                    paymentInteractorModule,
                    additionalDataRepositoryProvider.get(),
                    authorizationRepositoryProvider.get(),
                    provideReauthorizationServiceProvider.get(),
                    provideApi18ServiceProvider.get());
        }

        /**
         * Wraps the shared preference repository in a new PreferenceInteractor via the preference
         * module.
         */
        private PreferenceInteractor preferenceInteractor() {
            return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(
                    preferenceInteractorModule,
                    preferenceRepositoryProvider.get());
        }

        /**
         * Sets nine fields in a fixed order: preference, schedulers, order, resources, payment,
         * baggage, booking, client settings, meals. Interactors are built at the point of their
         * own call. If a builder or provider throws partway, the fields set before it stay
         * assigned and later ones stay unset.
         */
        @CanIgnoreReturnValue
        private BookingConfirmationFragment injectBookingConfirmationFragment(BookingConfirmationFragment instance) {
            BookingConfirmationFragment_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
            BookingConfirmationFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
            BookingConfirmationFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
            BookingConfirmationFragment_MembersInjector.injectResourceManager(instance, provideResourceManagerProvider.get());
            BookingConfirmationFragment_MembersInjector.injectPaymentInteractor(instance, paymentInteractor());
            BookingConfirmationFragment_MembersInjector.injectBaggageRepository(instance, baggageRepositoryProvider.get());
            BookingConfirmationFragment_MembersInjector.injectBookingRepository(instance, bookingRepositoryProvider.get());
            BookingConfirmationFragment_MembersInjector.injectClientSettingsRepository(
                    instance, clientSettingsRepositoryProvider.get());
            BookingConfirmationFragment_MembersInjector.injectMealsRepository(instance, mealsRepositoryProvider.get());
            // Returns the same fragment it was given. @CanIgnoreReturnValue lets inject discard
            // this return value without a warning.
            return instance;
        }

        /**
         * The parameter order (order, preference, payment) differs from the field order. The
         * factory passes new modules in exactly this order, and any new caller must do the same,
         * or a module lands in the wrong field.
         */
        private BookingConfirmationFragmentSubcomponentImpl(
                OrderInteractorModule orderInteractorModuleParam,
                PreferenceInteractorModule preferenceInteractorModuleParam,
                PaymentInteractorModule paymentInteractorModuleParam,
                BookingConfirmationFragment bookingConfirmationFragmentParam) {
            this.preferenceInteractorModule = preferenceInteractorModuleParam;
            this.orderInteractorModule = orderInteractorModuleParam;
            this.paymentInteractorModule = paymentInteractorModuleParam;
        }

        /**
         * Public entry point: runs the full field injection on the given fragment.
         */
        @Override
        public void inject(BookingConfirmationFragment bookingConfirmationFragment) {
            injectBookingConfirmationFragment(bookingConfirmationFragment);
        }
    }

    /**
     * The private constructor keeps creation of this factory inside DaggerAppComponent.
     */
    public final class BookingConfirmationFragmentSubcomponentFactory
            implements FragmentBindingModule_BindBookingConfirmationFragment
            .BookingConfirmationFragmentSubcomponent.Factory {
        private BookingConfirmationFragmentSubcomponentFactory() {}

        @Override
        public FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent create(
                BookingConfirmationFragment fragment) {
            // Rejects a null fragment with NullPointerException before any module is created.
            Preconditions.checkNotNull(fragment);
            // Three fresh modules are made for each subcomponent, matching the constructor's
            // order, preference, payment order.
            return new BookingConfirmationFragmentSubcomponentImpl(
                    new OrderInteractorModule(),
                    new PreferenceInteractorModule(),
                    new PaymentInteractorModule(),
                    fragment);
        }
    }

    /**
     * Subcomponent for BusFragment. It owns user and passenger modules but builds authorization
     * interactors with the outer component's shared module.
     */
    public final class BusFragmentSubcomponentImpl
            implements FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent {
        private final UserInteractorModule userInteractorModule;

        private final PassengerInteractorModule passengerInteractorModule;

        /**
         * Each call builds a new AuthorizationInteractor from the outer
         * authorizationInteractorModule. Its arguments are the authorization and user
         * repositories, a validation service from authorizationValidationService(), and the
         * reauthorization and logout services.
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
         * Injects schedulers, authorization, user, passenger and bus stand in that order.
         * authorizationInteractor and userInteractor each call get() on the authorization
         * repository provider, so each receives whatever that provider returns at its own call.
         */
        @CanIgnoreReturnValue
        private BusFragment injectBusFragment(BusFragment instance) {
            BusFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
            BusFragment_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractor());
            BusFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
            BusFragment_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
            BusFragment_MembersInjector.injectBusStandProvider(instance, busStandProvider.get());
            return instance;
        }

        /**
         * Builds a new PassengerInteractor from eight arguments. The schedulers, storages, mapper
         * and validation service come from the outer providers, and the repositories come from the
         * outer repository providers.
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
         * Every call also calls userValidationService(), so each UserInteractor gets its own
         * freshly built UserValidationService rather than a shared one.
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
         * Builds a UserValidationService by passing the registration validation service from the
         * outer provider through the user module.
         */
        private UserValidationService userValidationService() {
            return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(
                    userInteractorModule, provideRegistrationValidationServiceProvider.get());
        }

        /**
         * Stores the two modules used by the builder methods; the factory passes the user module
         * first, then the passenger module.
         */
        private BusFragmentSubcomponentImpl(
                UserInteractorModule userInteractorModuleParam,
                PassengerInteractorModule passengerInteractorModuleParam,
                BusFragment busFragmentParam) {
            this.userInteractorModule = userInteractorModuleParam;
            this.passengerInteractorModule = passengerInteractorModuleParam;
        }

        /**
         * Runs injectBusFragment and drops the returned fragment.
         */
        @Override
        public void inject(BusFragment busFragment) {
            injectBusFragment(busFragment);
        }
    }

    /**
     * The private constructor means only DaggerAppComponent can create this factory.
     */
    public final class BusFragmentSubcomponentFactory
            implements FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent.Factory {
        private BusFragmentSubcomponentFactory() {}

        @Override
        public FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent create(
                BusFragment fragment) {
            // A null fragment throws NullPointerException here, before any module or subcomponent
            // exists.
            Preconditions.checkNotNull(fragment);
            // Fresh user and passenger modules are made per create call, so separate bus
            // subcomponents never share these modules.
            return new BusFragmentSubcomponentImpl(new UserInteractorModule(),
                    new PassengerInteractorModule(), fragment);
        }
    }

    /**
     * Subcomponent for SearchFragment. It holds six modules and injects thirteen fields, mixing
     * interactors built per call with repositories and services read straight from the outer
     * providers.
     */
    public final class SearchFragmentSubcomponentImpl
            implements FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent {
        private final OrderInteractorModule orderInteractorModule;

        private final AllowedAppInteractorModule allowedAppInteractorModule;

        private final PromoActionsInteractorModule promoActionsInteractorModule;

        private final CitiesRepositoryInteractorModule citiesRepositoryInteractorModule;

        private final WeatherInteractorModule weatherInteractorModule;

        private final MinPricesModule minPricesModule;

        /**
         * Builds a new AllowedAppInteractor from the additional data and allowed-app repositories
         * through the allowed-app module.
         */
        private AllowedAppInteractor allowedAppInteractor() {
            return AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory.provideAllowedAppInteractor(
                    allowedAppInteractorModule,
                    additionalDataRepositoryProvider.get(),
                    allowedAppRepositoryProvider.get());
        }

        /**
         * Builds a new CitiesInteractor from the cities and additional data repositories and the
         * schedulers provider, in that argument order.
         */
        private CitiesInteractor citiesInteractor() {
            return CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory.provideCitiesRepositoryInteractor(
                    citiesRepositoryInteractorModule,
                    citiesRepositoryProvider.get(),
                    additionalDataRepositoryProvider.get(),
                    provideSchedulersProvider.get());
        }

        /**
         * Thirteen fields are set in this fixed order. Interactors (order, allowed app, promo
         * actions, cities, weather, min prices) are built at their own call, and each provider is
         * read at the point of its injection. An exception partway leaves the earlier fields
         * assigned.
         */
        @CanIgnoreReturnValue
        private SearchFragment injectSearchFragment(SearchFragment instance) {
            SearchFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
            SearchFragment_MembersInjector.injectAllowedAppInteractor(instance, allowedAppInteractor());
            SearchFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
            SearchFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
            SearchFragment_MembersInjector.injectBuyStorage(instance, provideBuyStorageProvider.get());
            SearchFragment_MembersInjector.injectPromoActionsInteractor(instance, promoActionsInteractor());
            SearchFragment_MembersInjector.injectCitiesInteractor(instance, citiesInteractor());
            SearchFragment_MembersInjector.injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
            SearchFragment_MembersInjector.injectWeatherInteractor(instance, weatherInteractor());
            SearchFragment_MembersInjector.injectAuthorizationRepository(instance, authorizationRepositoryProvider.get());
            SearchFragment_MembersInjector.injectMinPricesInteractor(instance, minPricesInteractor());
            SearchFragment_MembersInjector.injectClientSettingsRepository(
                    instance, clientSettingsRepositoryProvider.get());
            SearchFragment_MembersInjector.injectTrainsRepository(instance, trainRepositoryProvider.get());
            return instance;
        }

        /**
         * Builds a new MinPricesInteractor from the min-prices and additional data repositories
         * and the schedulers provider through the min-prices module.
         */
        private MinPricesInteractor minPricesInteractor() {
            return MinPricesModule_ProvideMinPricesInteractorFactory.provideMinPricesInteractor(
                    minPricesModule,
                    minPricesRepositoryProvider.get(),
                    additionalDataRepositoryProvider.get(),
                    provideSchedulersProvider.get());
        }
    }
}
