package com.evvotia.common.di.component;

import preload.PreloadFragment;
import preload.PreloadFragmentMembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.common.data.services.validation.to50.ValidationService;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.data.storage.UfsServerSwitcher;
import com.evvotia.common.di.module.advice.AdviceInteractorModule;
import com.evvotia.common.di.module.advice.AdviceInteractorModule_ProvideAdviceInteractorFactory;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewAboutTrainFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewPassengerFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewTicketsFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewTransferStationsFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewTransferTrainsFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPreloadFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSearchFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSysInfoFragment;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory;
import com.evvotia.common.di.module.passenger.PassengerInteractorModule;
import com.evvotia.common.di.module.passenger.PassengerInteractorModule_ProvidePassengerInteractorFactory;
import com.evvotia.common.di.module.preference.PreferenceInteractorModule;
import com.evvotia.common.di.module.preference.PreferenceInteractorModule_ProvidePreferenceInteractorFactory;
import com.evvotia.common.di.module.promo_actions.PromoActionsInteractorModule;
import com.evvotia.common.di.module.promo_actions.PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory;
import com.evvotia.common.di.module.weather.WeatherInteractorModule;
import com.evvotia.common.di.module.weather.WeatherInteractorModule_ProvideWeatherInteractorFactory;
import com.evvotia.common.model.common.ApiProvider;
import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.common.model.interactor.advice.AdviceInteractor;
import com.evvotia.common.model.interactor.advice.AdviceService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.model.interactor.promoactions.PromoActionsInteractor;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.interactor.weather.WeatherInteractor;
import com.evvotia.common.model.interactor.weather.WeatherService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.advice.AdviceRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;
import com.evvotia.common.model.repository.passenger.PassengerRepository;
import com.evvotia.common.model.repository.preference.PreferenceRepository;
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository;
import com.evvotia.common.model.repository.trains.TrainsRepository;
import com.evvotia.common.model.repository.wagons.WagonsRepository;
import com.evvotia.common.model.repository.weather.WeatherRepository;
import com.evvotia.common.mvp.common.ResourceManager;
import com.evvotia.common.utils.NetworkHelper;
import com.evvotia.common.view.pages.sysinfo.fragment.SysInfoFragment;
import com.evvotia.common.view.pages.sysinfo.fragment.SysInfoFragment_MembersInjector;
import com.evvotia.common.view.pages.tickets.fragments.NewTicketsFragment;
import com.evvotia.common.view.pages.tickets.fragments.NewTicketsFragment_MembersInjector;
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment;
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment_MembersInjector;
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment;
import com.evvotia.common.view.stages.trains.fragments.AboutTrainFragment;
import com.evvotia.common.view.stages.trains.fragments.AboutTrainFragment_MembersInjector;
import com.evvotia.common.view.stages.transfer.fragments.TransferTrainsFragment;
import com.evvotia.common.view.stages.transfer.fragments.TransferTrainsFragment_MembersInjector;

/**
 * Holds one subcomponent implementation per fragment. Each reads shared bindings through the
 * providers on the AppComponentImpl it is given. Where an interactor needs a module, it builds
 * that interactor from a module instance passed to its constructor.
 */
public final class DaggerAppComponent {

    /**
     * Subcomponent for PreloadFragment. It keeps only an AdviceInteractorModule, used by
     * adviceInteractor(). Every other member is resolved through appComponentImpl.
     */
    public static final class PreloadFragmentSubcomponentImpl implements FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent {
        private final PreloadFragmentSubcomponentImpl preloadFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final AdviceInteractorModule adviceInteractorModule;

        public PreloadFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                               AdviceInteractorModule adviceInteractorModule, PreloadFragment preloadFragmentParam) {
            this.appComponentImpl = appComponentImpl;

            this.adviceInteractorModule = adviceInteractorModule;
        }

        @CanIgnoreReturnValue
        private PreloadFragment injectPreloadFragment(PreloadFragment instance) {
            // The error handler and schedulers come from app-wide providers on appComponentImpl.
            // The advice interactor is the only member built from this subcomponent's own module.
            PreloadFragmentMembersInjector.injectErrorHandler(instance, (ErrorHandler) this.appComponentImpl.provideErrorHandlerProvider.get());
            PreloadFragmentMembersInjector.injectAdviceInteractor(instance, adviceInteractor());
            PreloadFragmentMembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) this.appComponentImpl.provideSchedulersProvider.get());
            return instance;
        }

        /**
         * Calls the module factory again on every call. Nothing in this class keeps the result, so
         * each call of injectPreloadFragment asks the module for a fresh interactor.
         */
        public AdviceInteractor adviceInteractor() {
            // Each provider's get() result is cast to the parameter type the factory expects. If a
            // binding's type changes, this cast fails with ClassCastException at injection time,
            // not at build time. The argument order must match the factory's parameter list
            // exactly.
            return AdviceInteractorModule_ProvideAdviceInteractorFactory.provideAdviceInteractor(adviceInteractorModule, (AdviceRepository) appComponentImpl.adviceRepositoryProvider.get(), (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(), (AdviceService) appComponentImpl.provideAdviceServiceProvider.get(), (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
        }

        /**
         * Bridge for the untyped inject entry point the subcomponent interface declares. The cast
         * means passing anything other than a PreloadFragment throws ClassCastException before any
         * field is set.
         */
        @Override
        public void inject(Object o) {
            inject((PreloadFragment) o);
        }

        public void inject(PreloadFragment preloadFragment) {
            injectPreloadFragment(preloadFragment);
        }
    }

    /**
     * Subcomponent for SysInfoFragment. It keeps a PassengerInteractorModule for
     * passengerInteractor(). Every other member is resolved through appComponentImpl.
     */
    public static final class SysInfoFragmentSubcomponentImpl implements FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent {
        private final SysInfoFragmentSubcomponentImpl sysInfoFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final PassengerInteractorModule passengerInteractorModule;

        public SysInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                               PassengerInteractorModule passengerInteractorModule, SysInfoFragment sysInfoFragmentParam) {
            this.appComponentImpl = appComponentImpl;

            this.passengerInteractorModule = passengerInteractorModule;
        }

        /**
         * Six members are set. Only passengerInteractor comes from this subcomponent's module; the
         * rest are read from appComponentImpl providers.
         */
        @CanIgnoreReturnValue
        private SysInfoFragment injectSysInfoFragment(SysInfoFragment instance) {
            SysInfoFragment_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) this.appComponentImpl.clientSettingsRepositoryProvider.get());
            SysInfoFragment_MembersInjector.injectUss(instance, (UfsServerSwitcher) this.appComponentImpl.provideUfsServerSwitcherProvider.get());
            SysInfoFragment_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
            SysInfoFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
            SysInfoFragment_MembersInjector.injectUserLogOutService(instance, (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
            SysInfoFragment_MembersInjector.injectApiProvider(instance, (ApiProvider) appComponentImpl.provideApiProvider.get());
            return instance;
        }

        /**
         * Untyped entry point. A non-SysInfoFragment argument fails on the cast with
         * ClassCastException, so nothing is injected.
         */
        @Override
        public void inject(Object o) {
            inject((SysInfoFragment) o);
        }

        /**
         * Called once per injection. Nothing here caches the returned interactor, so each
         * SysInfoFragment injection asks the module again.
         */
        public PassengerInteractor passengerInteractor() {
            // Eight dependencies, passed in the order the factory declares them.
            // NewPassengerFragmentSubcomponentImpl.passengerInteractor passes the same list, so a
            // change to the factory signature must be made in both places.
            return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule, (PassengerRepository) appComponentImpl.passengerRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get(), (LastSyncPassengerStorage) appComponentImpl.provideLastSyncPassengerStorageProvider.get(), (PassengerViewModelMapper) appComponentImpl.providePassengerViewModelMapperProvider.get(), (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (ValidationService) appComponentImpl.provideUfsValidationServiceProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get());
        }

        public void inject(SysInfoFragment sysInfoFragment) {
            injectSysInfoFragment(sysInfoFragment);
        }
    }

    /**
     * Subcomponent for NewTicketsFragment. Its two modules supply the order-cache and preference
     * interactors. Everything else is resolved through appComponentImpl.
     */
    public static final class NewTicketsFragmentSubcomponentImpl implements FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent {
        private final NewTicketsFragmentSubcomponentImpl newTicketsFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final OrderCachedInteractorModule orderCachedInteractorModule;

        private final PreferenceInteractorModule preferenceInteractorModule;

        public NewTicketsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                  OrderCachedInteractorModule orderCachedInteractorModule,
                                                  PreferenceInteractorModule preferenceInteractorModule, NewTicketsFragment newTicketsFragmentParam) {
            this.appComponentImpl = appComponentImpl;

            this.orderCachedInteractorModule = orderCachedInteractorModule;

            this.preferenceInteractorModule = preferenceInteractorModule;
        }

        /**
         * Nine members are set. orderCachedInteractor and preferenceInteractor come from this
         * subcomponent's modules; the other seven are app-wide bindings.
         */
        @CanIgnoreReturnValue
        private NewTicketsFragment injectNewTicketsFragment(NewTicketsFragment instance) {
            NewTicketsFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
            NewTicketsFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) this.appComponentImpl.provideSchedulersProvider.get());
            NewTicketsFragment_MembersInjector.injectResourceManager(instance, (ResourceManager) this.appComponentImpl.provideResourceManagerProvider.get());
            NewTicketsFragment_MembersInjector.injectStationStorage(instance, (StationStorage) this.appComponentImpl.provideUfsStationStorageProvider.get());
            NewTicketsFragment_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) this.appComponentImpl.provideAnalyticServiceProvider.get());
            NewTicketsFragment_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) this.appComponentImpl.provideNetworkHelperProvider.get());
            NewTicketsFragment_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
            NewTicketsFragment_MembersInjector.injectApiService(instance, (ApiService) this.appComponentImpl.provideApi18ServiceProvider.get());
            NewTicketsFragment_MembersInjector.injectLastAuthorizedStorage(instance, (LastAuthorizedStorage) this.appComponentImpl.provideLastAuthorizedStorageProvider.get());
            return instance;
        }

        /**
         * Untyped entry point. Any argument that is not a NewTicketsFragment throws
         * ClassCastException on the cast.
         */
        @Override
        public void inject(Object o) {
            inject((NewTicketsFragment) o);
        }

        /**
         * Built on demand from this subcomponent's own module. Nothing is held between injections.
         */
        public OrderCachedInteractor orderCachedInteractor() {
            // Same dependencies and order as SearchFragmentSubcomponentImpl.orderCachedInteractor.
            // Both call the one module factory, so a signature change touches both.
            return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, (AuthSuggestionStorage) this.appComponentImpl.provideAuthSuggestionStorageProvider.get(), (OrdersRepository) this.appComponentImpl.orderRepositoryProvider.get(), (AuthorizationRepository) this.appComponentImpl.authorizationRepositoryProvider.get(), (ReauthorizationService) this.appComponentImpl.provideReauthorizationServiceProvider.get(), (InsuranceRepository) this.appComponentImpl.insuranceRepositoryProvider.get());
        }

        public PreferenceInteractor preferenceInteractor() {
            // Needs only the preference repository from the app component.
            return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
        }

        public void inject(NewTicketsFragment newTicketsFragment) {
            injectNewTicketsFragment(newTicketsFragment);
        }
    }

    /**
     * Subcomponent for NewPassengerFragment. Like SysInfoFragmentSubcomponentImpl, it builds its
     * PassengerInteractor from its own PassengerInteractorModule.
     */
    public static final class NewPassengerFragmentSubcomponentImpl implements FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent {
        private final NewPassengerFragmentSubcomponentImpl newPassengerFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final PassengerInteractorModule passengerInteractorModule;

        public NewPassengerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                    PassengerInteractorModule passengerInteractorModule, NewPassengerFragment newPassengerFragmentParam) {
            this.appComponentImpl = appComponentImpl;

            this.passengerInteractorModule = passengerInteractorModule;
        }

        /**
         * Four members are set. Only passengerInteractor is built from the local module.
         */
        @CanIgnoreReturnValue
        private NewPassengerFragment injectNewPassengerFragment(NewPassengerFragment instance) {
            NewPassengerFragment_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
            NewPassengerFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) this.appComponentImpl.provideSchedulersProvider.get());
            NewPassengerFragment_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) this.appComponentImpl.clientSettingsRepositoryProvider.get());
            NewPassengerFragment_MembersInjector.injectAuthorizationRepository(instance, (AuthorizationRepository) this.appComponentImpl.authorizationRepositoryProvider.get());
            return instance;
        }

        /**
         * Untyped entry point. The cast rejects any argument that is not a NewPassengerFragment
         * with ClassCastException.
         */
        @Override
        public void inject(Object o) {
            inject((NewPassengerFragment) o);
        }

        public PassengerInteractor passengerInteractor() {
            // Same argument list as SysInfoFragmentSubcomponentImpl.passengerInteractor. Keep the
            // two in step when the factory's parameters change.
            return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule, (PassengerRepository) appComponentImpl.passengerRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get(), (LastSyncPassengerStorage) appComponentImpl.provideLastSyncPassengerStorageProvider.get(), (PassengerViewModelMapper) appComponentImpl.providePassengerViewModelMapperProvider.get(), (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (ValidationService) appComponentImpl.provideUfsValidationServiceProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get());
        }

        public void inject(NewPassengerFragment newPassengerFragment) {
            injectNewPassengerFragment(newPassengerFragment);
        }
    }

    /**
     * Subcomponent for SearchFragment. Its three modules back the order-cache, promo-actions and
     * weather interactors.
     */
    public static final class SearchFragmentSubcomponentImpl implements FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent {

        private final AppComponentImpl appComponentImpl;

        private final OrderCachedInteractorModule orderCachedInteractorModule;

        private final PromoActionsInteractorModule promoActionsInteractorModule;

        private final WeatherInteractorModule weatherInteractorModule;

        public OrderCachedInteractor orderCachedInteractor() {
            // Mirrors NewTicketsFragmentSubcomponentImpl.orderCachedInteractor argument for
            // argument.
            return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (OrdersRepository) appComponentImpl.orderRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (InsuranceRepository) appComponentImpl.insuranceRepositoryProvider.get());
        }

        public PromoActionsInteractor promoActionsInteractor() {
            // Three dependencies, passed in the factory's declared order: repository, additional
            // data, schedulers.
            return PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory.providePromoActionsInteractor(promoActionsInteractorModule, (PromoActionsRepository) appComponentImpl.promoActionsRepositoryProvider.get(), (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
        }

        public WeatherInteractor weatherInteractor() {
            // Three dependencies, passed in the factory's declared order: repository, weather
            // service, additional data.
            return WeatherInteractorModule_ProvideWeatherInteractorFactory.provideWeatherInteractor(weatherInteractorModule, (WeatherRepository) appComponentImpl.weatherRepositoryProvider.get(), (WeatherService) appComponentImpl.provideWeatherServiceProvider.get(), (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get());
        }

        public void inject(SearchFragment searchFragment) {
            injectSearchFragment(searchFragment);
        }
    }

    /**
     * Subcomponent for AboutTrainFragment. Its constructor takes only the app component.
     */
    public static final class AboutTrainFragmentSubcomponentImpl implements FragmentBindingModule_BindNewAboutTrainFragment.AboutTrainFragmentSubcomponent {
        private final AboutTrainFragmentSubcomponentImpl aboutTrainFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        public AboutTrainFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                  AboutTrainFragment aboutTrainFragmentParam) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Every member comes from appComponentImpl. This subcomponent holds no module of its own.
         */
        @CanIgnoreReturnValue
        private AboutTrainFragment injectAboutTrainFragment(AboutTrainFragment instance) {
            AboutTrainFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) this.appComponentImpl.provideSchedulersProvider.get());
            AboutTrainFragment_MembersInjector.injectApiService(instance, (ApiService) this.appComponentImpl.provideApi18ServiceProvider.get());
            AboutTrainFragment_MembersInjector.injectLastAuthorizedStorage(instance, (LastAuthorizedStorage) this.appComponentImpl.provideLastAuthorizedStorageProvider.get());
            AboutTrainFragment_MembersInjector.injectAdditionalDataRepository(instance, (AdditionalDataRepository) this.appComponentImpl.additionalDataRepositoryProvider.get());
            return instance;
        }

        /**
         * Untyped entry point. Any argument other than an AboutTrainFragment fails on the cast.
         */
        @Override
        public void inject(Object o) {
            inject((AboutTrainFragment) o);
        }

        public void inject(AboutTrainFragment aboutTrainFragment) {
            injectAboutTrainFragment(aboutTrainFragment);
        }
    }

    /**
     * Subcomponent for TransferTrainsFragment. Its constructor takes only the app component.
     */
    public static final class TransferTrainsFragmentSubcomponentImpl implements FragmentBindingModule_BindNewTransferTrainsFragment.TransferTrainsFragmentSubcomponent {
        private final TransferTrainsFragmentSubcomponentImpl transferTrainsFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        public TransferTrainsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                      TransferTrainsFragment transferTrainsFragmentParam) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * All five members are read from appComponentImpl providers. No module is held locally.
         */
        @CanIgnoreReturnValue
        private TransferTrainsFragment injectTransferTrainsFragment(TransferTrainsFragment instance) {
            TransferTrainsFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) this.appComponentImpl.provideSchedulersProvider.get());
            TransferTrainsFragment_MembersInjector.injectRepository(instance, (TrainsRepository) this.appComponentImpl.trainRepositoryProvider.get());
            TransferTrainsFragment_MembersInjector.injectWagonsRepository(instance, (WagonsRepository) this.appComponentImpl.wagonsRepositoryProvider.get());
            TransferTrainsFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) this.appComponentImpl.provideErrorHandlerProvider.get());
            TransferTrainsFragment_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) this.appComponentImpl.clientSettingsRepositoryProvider.get());
            return instance;
        }

        /**
         * Untyped entry point. Any argument other than a TransferTrainsFragment fails on the cast.
         */
        @Override
        public void inject(Object o) {
            inject((TransferTrainsFragment) o);
        }

        public void inject(TransferTrainsFragment transferTrainsFragment) {
            injectTransferTrainsFragment(transferTrainsFragment);
        }
    }

    /**
     * Subcomponent for TransferStationsFragment. It keeps a reference to the app component.
     */
    public static final class TransferStationsFragmentSubcomponentImpl implements FragmentBindingModule_BindNewTransferStationsFragment.TransferStationsFragmentSubcomponent {
        private final TransferStationsFragmentSubcomponentImpl transferStationsFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
    }
}
