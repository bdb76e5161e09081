/*
 * Supplies three screens (profile edit, password change and passenger list) with their
 * collaborators by setting each fragment's injectable members. A builder takes the application
 * object and creates the component with new module instances. Per-screen factories then create a
 * subcomponent for a given fragment, and its inject method fills that fragment's fields. The
 * subcomponents are inner classes, so they all read the same Provider fields held by the enclosing
 * component, calling get() on each one at the moment of injection. Interactors and validation
 * services are not kept in fields: each injection builds new ones through module methods from
 * values taken off those providers.
 */
package com.evvotia.mticketing.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.mticketing.data.services.validation.to50.ValidationService;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.mticketing.di.module.common.AppModule;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPassengersFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindUserProfileChangePasswordFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindUserProfileEditFragment;
import com.evvotia.mticketing.di.module.common.GsonModule;
import com.evvotia.mticketing.di.module.common.NetworkModule;
import com.evvotia.mticketing.di.module.common.RepositoryModule;
import com.evvotia.mticketing.di.module.common.RoomModule;
import com.evvotia.mticketing.di.module.common.StorageModule;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule_ProvideOrderInteractorFactory;
import com.evvotia.mticketing.di.module.passenger.PassengerInteractorModule;
import com.evvotia.mticketing.di.module.passenger.PassengerInteractorModule_ProvidePassengerInteractorFactory;
import com.evvotia.mticketing.di.module.tariff.TariffInteractorModule;
import com.evvotia.mticketing.di.module.tariff.TariffInteractorModule_ProvideTariffInteractorFactory;
import com.evvotia.mticketing.di.module.user.UserInteractorModule;
import com.evvotia.mticketing.di.module.user.UserInteractorModule_ProvideUserInteractorFactory;
import com.evvotia.mticketing.di.module.user.UserInteractorModule_ProvideUserValidationServiceFactory;
import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.PhoneValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor;
import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService;
import com.evvotia.mticketing.model.interactor.tariff.TariffInteractor;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;
import com.evvotia.mticketing.model.interactor.user.UserInteractorImpl;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.interactor.user.UserValidationService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.booking.BookingRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;
import com.evvotia.mticketing.model.repository.tariff.TariffRepository;
import com.evvotia.mticketing.model.repository.trains.TrainsRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileChangePasswordFragment;
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileChangePasswordFragment_MembersInjector;
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileEditFragment;
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileEditFragment_MembersInjector;
import com.evvotia.mticketing.view.stages.passengers.fragments.PassengersFragment;
import com.evvotia.mticketing.view.stages.passengers.fragments.PassengersFragment_MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds one Provider per shared dependency. The nested subcomponent and factory types read these
 * fields through the enclosing instance instead of keeping copies of their own.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each Provider field below is read only through get() inside the subcomponents. Whether a
     * call returns a shared object or a new one is decided by the Provider implementation, not by
     * this class.
     */
    private Provider<SchedulersProvider> provideSchedulersProvider;

    private Provider<ErrorHandler> provideErrorHandlerProvider;

    private Provider<ResourceManager> provideResourceManagerProvider;

    private Provider<UserContactsStorageCache> userContactsStorageCacheProvider;

    private Provider<TariffRepository> provideTariffRepositoryProvider;

    private Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

    private Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

    private Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private Provider<TrainsRepository> trainRepositoryProvider;

    private Provider<WagonsRepository> wagonsRepositoryProvider;

    private Provider<InsuranceRepository> insuranceRepositoryProvider;

    private Provider<BookingRepository> bookingRepositoryProvider;

    private Provider<OrderCachedRepository> orderRepositoryProvider;

    private Provider<AuthSuggestionStorage> provideAuthSuggestionStorageProvider;

    /**
     * Used by all three user-interactor builds and by the order interactor, so screens share one
     * reauthorization service only if this Provider returns the same object each time.
     */
    private Provider<ReauthorizationService> provideReauthorizationServiceProvider;

    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Read only inside the userValidationService() helpers, where it is the sole input besides the
     * module.
     */
    private Provider<RegistrationValidationService> provideRegistrationValidationServiceProvider;

    private Provider<PasswordValidationService> providePasswordValidationServiceProvider;

    private Provider<UserLogOutService> provideUserLogOutServiceProvider;

    private Provider<PassengerRepository> passengerRepositoryProvider;

    private Provider<LastSyncPassengerStorage> provideLastSyncPassengerStorageProvider;

    private Provider<PassengerViewModelMapper> providePassengerViewModelMapperProvider;

    /**
     * Feeds the passenger interactor's ValidationService argument. It is separate from the
     * UserValidationService that is rebuilt on each injection.
     */
    private Provider<ValidationService> provideUfsValidationServiceProvider;

    private Provider<PhoneValidationService> providePhoneValidationServiceProvider;

    /**
     * Subcomponent for the profile edit screen. It holds only a UserInteractorModule and pulls
     * everything else from the outer component's providers.
     */
    public final class UserProfileEditFragmentSubcomponentImpl implements FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent {
        /**
         * The module comes from UserProfileEditFragmentSubcomponentFactory.create, which makes a
         * new one for every subcomponent.
         */
        private UserProfileEditFragmentSubcomponentImpl(UserInteractorModule userInteractorModule, UserProfileEditFragment fragment) {
            this.userInteractorModule = userInteractorModule;

        }

        /**
         * Sets five members on the fragment and resolves each one at call time. The returned value
         * is the same instance it was given, and inject ignores it.
         */
        @CanIgnoreReturnValue
        private UserProfileEditFragment injectUserProfileEditFragment(UserProfileEditFragment instance) {
            UserProfileEditFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
            UserProfileEditFragment_MembersInjector.injectResourceManager(instance, provideResourceManagerProvider.get());
            // The interactor is built here through userInteractor(), so two injections of this
            // fragment receive two distinct UserInteractor objects.
            UserProfileEditFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
            UserProfileEditFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
            UserProfileEditFragment_MembersInjector.injectPhoneValidationService(instance, providePhoneValidationServiceProvider.get());
            return instance;
        }

        /**
         * Builds a UserInteractor through the module's provideUserInteractor with six values. The
         * validation argument is built first by userValidationService(), because no provider field
         * exists for it.
         */
        private UserInteractor userInteractor() {
            return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, userRepositoryProvider.get(), authorizationRepositoryProvider.get(), userValidationService(), providePasswordValidationServiceProvider.get(), provideReauthorizationServiceProvider.get(), provideUserLogOutServiceProvider.get());
        }

        /**
         * Wraps the registration validation service into a UserValidationService through the
         * module. It runs once per userInteractor() call.
         */
        private UserValidationService userValidationService() {
            return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, provideRegistrationValidationServiceProvider.get());
        }

        /**
         * Public entry point for the edit screen. It delegates to the annotated helper, so the
         * helper can return the instance while this override stays void.
         */
        @Override
        public void inject(UserProfileEditFragment fragment) {
            injectUserProfileEditFragment(fragment);
        }

        /**
         * Set once in the constructor. Both helpers need it because the module's provide methods
         * are called on an instance.
         */
        private final UserInteractorModule userInteractorModule;

    }

    /**
     * Same shape as the edit subcomponent, but it injects four members and leaves out the phone
     * validation service.
     */
    public final class UserProfileChangePasswordFragmentSubcomponentImpl implements FragmentBindingModule_BindUserProfileChangePasswordFragment.UserProfileChangePasswordFragmentSubcomponent {
        private UserProfileChangePasswordFragmentSubcomponentImpl(UserInteractorModule userInteractorModule, UserProfileChangePasswordFragment fragment) {
            this.userInteractorModule = userInteractorModule;

        }

        /**
         * Injects the freshly built interactor first, then the shared providers, each resolved by
         * get() during this call.
         */
        @CanIgnoreReturnValue
        private UserProfileChangePasswordFragment injectUserProfileChangePasswordFragment(UserProfileChangePasswordFragment instance) {
            UserProfileChangePasswordFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
            UserProfileChangePasswordFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
            UserProfileChangePasswordFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
            UserProfileChangePasswordFragment_MembersInjector.injectResourceManager(instance, provideResourceManagerProvider.get());
            return instance;
        }

        /**
         * Same wiring as the edit subcomponent's userInteractor(). Any change to the
         * UserInteractor arguments has to be repeated in each copy, including userInteractorImpl()
         * in PassengersFragmentSubcomponentImpl.
         */
        private UserInteractor userInteractor() {
            return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, userRepositoryProvider.get(), authorizationRepositoryProvider.get(), userValidationService(), providePasswordValidationServiceProvider.get(), provideReauthorizationServiceProvider.get(), provideUserLogOutServiceProvider.get());
        }

        private UserValidationService userValidationService() {
            return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, provideRegistrationValidationServiceProvider.get());
        }

        @Override
        public void inject(UserProfileChangePasswordFragment fragment) {
            injectUserProfileChangePasswordFragment(fragment);
        }

        private final UserInteractorModule userInteractorModule;

    }

    /**
     * Creates edit-screen subcomponents. As an inner class it can only be instantiated through an
     * enclosing DaggerAppComponent, whose providers the results use.
     */
    public final class UserProfileEditFragmentSubcomponentFactory implements FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent.Factory {
        private UserProfileEditFragmentSubcomponentFactory() {
        }

        @Override
		public FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent create(UserProfileEditFragment fragment) {
            // A null fragment is rejected with NullPointerException before any subcomponent is
            // created.
            Preconditions.checkNotNull(fragment);
            // A new UserInteractorModule on every call means no module state carries over from one
            // fragment to the next.
            return new UserProfileEditFragmentSubcomponentImpl(new UserInteractorModule(), fragment);
        }

    }

    /**
     * Creates password-change subcomponents with the same null check and the same per-call module
     * as the edit factory.
     */
    public final class UserProfileChangePasswordFragmentSubcomponentFactory implements FragmentBindingModule_BindUserProfileChangePasswordFragment.UserProfileChangePasswordFragmentSubcomponent.Factory {
        private UserProfileChangePasswordFragmentSubcomponentFactory() {
        }

        @Override
		public FragmentBindingModule_BindUserProfileChangePasswordFragment.UserProfileChangePasswordFragmentSubcomponent create(UserProfileChangePasswordFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Each subcomponent gets its own UserInteractorModule instance.
            return new UserProfileChangePasswordFragmentSubcomponentImpl(new UserInteractorModule(), fragment);
        }

    }

    /**
     * Subcomponent for the passenger list, the widest consumer here. It sets fifteen members: four
     * interactors are built per injection from modules, and the rest come straight from shared
     * providers.
     */
    public final class PassengersFragmentSubcomponentImpl implements FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent {
        /**
         * The modules arrive in the order order, user, passenger, tariff, which is the order
         * create passes them in. Reordering these parameters has to be mirrored there, because
         * adjacent types would otherwise be caught only by the compiler.
         */
        private PassengersFragmentSubcomponentImpl(OrderInteractorModule orderInteractorModule, UserInteractorModule userInteractorModule, PassengerInteractorModule passengerInteractorModule, TariffInteractorModule tariffInteractorModule, PassengersFragment fragment) {
            this.userInteractorModule = userInteractorModule;
            this.passengerInteractorModule = passengerInteractorModule;
            this.tariffInteractorModule = tariffInteractorModule;
            this.orderInteractorModule = orderInteractorModule;

        }

        /**
         * Eleven of the fifteen members come directly from provider fields. The other four are
         * built by the private helpers below, each on every call.
         */
        @CanIgnoreReturnValue
        private PassengersFragment injectPassengersFragment(PassengersFragment instance) {
            // Here the user interactor is a UserInteractorImpl made by its constructor, not by the
            // module's provideUserInteractor used on the profile screens. Changes to that module
            // method therefore do not reach this fragment.
            PassengersFragment_MembersInjector.injectUserInteractor(instance, userInteractorImpl());
            PassengersFragment_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
            PassengersFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
            PassengersFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
            PassengersFragment_MembersInjector.injectResourceManager(instance, provideResourceManagerProvider.get());
            PassengersFragment_MembersInjector.injectUserContactsStorageCache(instance, userContactsStorageCacheProvider.get());
            PassengersFragment_MembersInjector.injectTariffInteractor(instance, tariffInteractor());
            PassengersFragment_MembersInjector.injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
            PassengersFragment_MembersInjector.injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
            PassengersFragment_MembersInjector.injectAuthorizationRepository(instance, authorizationRepositoryProvider.get());
            PassengersFragment_MembersInjector.injectTrainsRepository(instance, trainRepositoryProvider.get());
            PassengersFragment_MembersInjector.injectWagonsRepository(instance, wagonsRepositoryProvider.get());
            PassengersFragment_MembersInjector.injectInsuranceRepository(instance, insuranceRepositoryProvider.get());
            PassengersFragment_MembersInjector.injectBookingRepository(instance, bookingRepositoryProvider.get());
            // authorizationRepositoryProvider.get() is also called inside this helper and the
            // others. Whether they all share one repository depends on that provider.
            PassengersFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
            return instance;
        }

        /**
         * Combines auth suggestion storage, cached orders, authorization, reauthorization and
         * insurance into an OrderCachedInteractor through the order module.
         */
        private OrderCachedInteractor orderCachedInteractor() {
            return OrderInteractorModule_ProvideOrderInteractorFactory.provideOrderInteractor(orderInteractorModule, provideAuthSuggestionStorageProvider.get(), orderRepositoryProvider.get(), authorizationRepositoryProvider.get(), provideReauthorizationServiceProvider.get(), insuranceRepositoryProvider.get());
        }

        /**
         * Passes seven provider values in the order the module method expects. The schedulers and
         * auth suggestion storage are the same providers that serve other members of this
         * fragment.
         */
        private PassengerInteractor passengerInteractor() {
            return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule, passengerRepositoryProvider.get(), provideSchedulersProvider.get(), provideLastSyncPassengerStorageProvider.get(), providePassengerViewModelMapperProvider.get(), provideAuthSuggestionStorageProvider.get(), provideUfsValidationServiceProvider.get(), authorizationRepositoryProvider.get());
        }

        /**
         * Needs only the tariff repository besides the module.
         */
        private TariffInteractor tariffInteractor() {
            return TariffInteractorModule_ProvideTariffInteractorFactory.provideTariffInteractor(tariffInteractorModule, provideTariffRepositoryProvider.get());
        }

        /**
         * Takes the same six arguments, in the same order, as the module-based userInteractor()
         * helpers in the profile subcomponents.
         */
        private UserInteractorImpl userInteractorImpl() {
            return new UserInteractorImpl(userRepositoryProvider.get(), authorizationRepositoryProvider.get(), userValidationService(), providePasswordValidationServiceProvider.get(), provideReauthorizationServiceProvider.get(), provideUserLogOutServiceProvider.get());
        }

        /**
         * This is the only place this subcomponent uses userInteractorModule.
         */
        private UserValidationService userValidationService() {
            return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, provideRegistrationValidationServiceProvider.get());
        }

        @Override
        public void inject(PassengersFragment fragment) {
            injectPassengersFragment(fragment);
        }

        private final UserInteractorModule userInteractorModule;

        private final PassengerInteractorModule passengerInteractorModule;

        private final TariffInteractorModule tariffInteractorModule;

        private final OrderInteractorModule orderInteractorModule;

    }

    /**
     * Creates passenger-list subcomponents. Like the other factories, it is inner and depends on
     * the enclosing component's providers.
     */
    public final class PassengersFragmentSubcomponentFactory implements FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent.Factory {
        private PassengersFragmentSubcomponentFactory() {
        }

        @Override
		public FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent create(PassengersFragment fragment) {
            // A null fragment fails here before any module is created.
            Preconditions.checkNotNull(fragment);
            // Four new modules per fragment, none of them shared with other subcomponents or
            // earlier injections.
            return new PassengersFragmentSubcomponentImpl(new OrderInteractorModule(), new UserInteractorModule(), new PassengerInteractorModule(), new TariffInteractorModule(), fragment);
        }

    }

    /**
     * Static, so it can exist before any component does. seedInstance must be called before build
     * succeeds.
     */
    public static final class Builder extends AppComponent.Builder {
        private Builder() {
        }

        private MTicketingApplication seedInstance;

        /**
         * Stores the application that build later passes to the component.
         */
        @Override
        public void seedInstance(MTicketingApplication instance) {
            // A null application fails here with NullPointerException rather than later at build
            // time.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        /**
         * Checks the required application and then assembles the component from new modules.
         */
        @Override
        public AppComponent build() {
            // Throws if seedInstance was never called, naming MTicketingApplication in the
            // message.
            Preconditions.checkBuilderRequirement(seedInstance, MTicketingApplication.class);

            // Each call creates seven new modules and passes them, with the stored application, to
            // the component constructor. Calling build twice therefore yields two separate
            // components with separate modules.
            return new DaggerAppComponent(new AppModule(),  new GsonModule(),  new RepositoryModule(),  new NetworkModule(),  new StorageModule(),  new RoomModule(),  new AuthorizationInteractorModule(), seedInstance);
        }
    }
}
