/*
 * Wires dependencies into several fragments with Dagger. The outer component holds one Provider
 * per shared service, repository and storage, and each nested subcomponent serves one fragment
 * type. The Search, Preload, SysInfo and NewTickets fragments each have a Factory that rejects a
 * null fragment, creates fresh module objects and passes them to the matching subcomponent
 * constructor. When inject runs, the subcomponent reads the outer providers through
 * DaggerAppComponent.this. It builds interactors by passing its own module plus those values to
 * each module's static provide method, then hands everything to the fragment's MembersInjector.
 * The outer provider fields are read on every injection, so they must hold providers before any
 * subcomponent injects a fragment.
 */
package com.evvotia.mticketing.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.mticketing.data.services.validation.to50.ValidationService;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.data.storage.UfsServerSwitcher;
import com.evvotia.mticketing.di.module.advice.AdviceInteractorModule;
import com.evvotia.mticketing.di.module.advice.AdviceInteractorModule_ProvideAdviceInteractorFactory;
import com.evvotia.mticketing.di.module.allowedapp.AllowedAppInteractorModule;
import com.evvotia.mticketing.di.module.cities.CitiesRepositoryInteractorModule;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindNewPassengerFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindNewTicketsFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPreloadFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindSearchFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindSysInfoFragment;
import com.evvotia.mticketing.di.module.min_prices.MinPricesModule;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule_ProvideOrderInteractorFactory;
import com.evvotia.mticketing.di.module.passenger.PassengerInteractorModule;
import com.evvotia.mticketing.di.module.passenger.PassengerInteractorModule_ProvidePassengerInteractorFactory;
import com.evvotia.mticketing.di.module.preference.PreferenceInteractorModule;
import com.evvotia.mticketing.di.module.preference.PreferenceInteractorModule_ProvidePreferenceInteractorFactory;
import com.evvotia.mticketing.di.module.promo_actions.PromoActionsInteractorModule;
import com.evvotia.mticketing.di.module.promo_actions.PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory;
import com.evvotia.mticketing.di.module.weather.WeatherInteractorModule;
import com.evvotia.mticketing.di.module.weather.WeatherInteractorModule_ProvideWeatherInteractorFactory;
import com.evvotia.mticketing.model.common.ApiProvider;
import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.mticketing.model.interactor.advice.AdviceInteractor;
import com.evvotia.mticketing.model.interactor.advice.AdviceService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor;
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;
import com.evvotia.mticketing.model.interactor.promoactions.PromoActionsInteractor;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.interactor.weather.WeatherInteractor;
import com.evvotia.mticketing.model.interactor.weather.WeatherService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.advice.AdviceRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository;
import com.evvotia.mticketing.model.repository.weather.WeatherRepository;
import com.evvotia.mticketing.utils.NetworkHelper;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;
import com.evvotia.mticketing.view.pages.sysinfo.fragment.SysInfoFragment;
import com.evvotia.mticketing.view.pages.sysinfo.fragment.SysInfoFragment_MembersInjector;
import com.evvotia.mticketing.view.pages.tickets.fragments.NewTicketsFragment;
import com.evvotia.mticketing.view.pages.tickets.fragments.NewTicketsFragment_MembersInjector;
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment;
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment_MembersInjector;
import com.evvotia.mticketing.view.stages.passengers.fragments.NewPassengerFragment;
import com.evvotia.mticketing.view.stages.passengers.fragments.NewPassengerFragment_MembersInjector;
import com.evvotia.mticketing.view.stages.search.mainform.fragments.SearchFragment;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements AppComponent by keeping one Provider field per dependency. The subcomponent classes
 * are inner, not static, so each instance is tied to this component and reads these fields at
 * injection time.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The provider fields below are shared by every subcomponent. Whether get() returns one shared
   * object or a new one each time depends on how each Provider was built, not on this class.
   */
  private Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private Provider<AdviceRepository> adviceRepositoryProvider;

  private Provider<AdviceService> provideAdviceServiceProvider;

  private Provider<AnalyticsService> provideAnalyticServiceProvider;

  private Provider<AuthSuggestionStorage> provideAuthSuggestionStorageProvider;

  private Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<InsuranceRepository> insuranceRepositoryProvider;

  private Provider<LastAuthorizedStorage> provideLastAuthorizedStorageProvider;

  private Provider<LastSyncPassengerStorage> provideLastSyncPassengerStorageProvider;

  private Provider<PassengerViewModelMapper> providePassengerViewModelMapperProvider;

  private Provider<NetworkHelper> provideNetworkHelperProvider;

  private Provider<OrderCachedRepository> orderRepositoryProvider;

  private Provider<ReauthorizationService> provideReauthorizationServiceProvider;

  private Provider<ResourceManager> provideResourceManagerProvider;

  private Provider<PassengerRepository> passengerRepositoryProvider;

  private Provider<PreferenceRepository> preferenceRepositoryProvider;

  private Provider<PromoActionsRepository> promoActionsRepositoryProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  /**
   * Supplies the ApiService that NewTicketsFragment receives through injectApiService.
   */
  private Provider<ApiService> provideApi18ServiceProvider;

  private Provider<ApiProvider> provideApiProvider;

  /**
   * Handed to SysInfoFragment through injectUss.
   */
  private Provider<UfsServerSwitcher> provideUfsServerSwitcherProvider;

  private Provider<UserLogOutService> provideUserLogOutServiceProvider;

  private Provider<StationStorage> provideUfsStationStorageProvider;

  private Provider<ValidationService> provideUfsValidationServiceProvider;

  private Provider<WeatherRepository> weatherRepositoryProvider;

  private Provider<WeatherService> provideWeatherServiceProvider;

  /**
   * Subcomponent for SearchFragment. It keeps the six modules its factory created and builds the
   * order, promo-actions and weather interactors from them, combined with values from the outer
   * providers.
   */
  public final class SearchFragmentSubcomponentImpl implements FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent {
    private final OrderInteractorModule orderInteractorModule;

    private final AllowedAppInteractorModule allowedAppInteractorModule;

    private final PromoActionsInteractorModule promoActionsInteractorModule;

    private final CitiesRepositoryInteractorModule citiesRepositoryInteractorModule;

    private final WeatherInteractorModule weatherInteractorModule;

    private final MinPricesModule minPricesModule;

    /**
     * Builds a new OrderCachedInteractor on each call. The module's static provide method receives
     * this subcomponent's module plus five outer values: auth suggestion storage, order
     * repository, authorization repository, reauthorization service and insurance repository.
     */
    private OrderCachedInteractor orderCachedInteractor() {
      return OrderInteractorModule_ProvideOrderInteractorFactory.provideOrderInteractor(
          orderInteractorModule,
          DaggerAppComponent.this.provideAuthSuggestionStorageProvider.get(),
          DaggerAppComponent.this.orderRepositoryProvider.get(),
          DaggerAppComponent.this.authorizationRepositoryProvider.get(),
          DaggerAppComponent.this.provideReauthorizationServiceProvider.get(),
          DaggerAppComponent.this.insuranceRepositoryProvider.get());
    }

    /**
     * Same pattern as above: a new PromoActionsInteractor on each call, built from the module plus
     * the promo-actions repository, the additional-data repository and the schedulers provider.
     */
    private PromoActionsInteractor promoActionsInteractor() {
      return PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory.providePromoActionsInteractor(
          promoActionsInteractorModule,
          DaggerAppComponent.this.promoActionsRepositoryProvider.get(),
          DaggerAppComponent.this.additionalDataRepositoryProvider.get(),
          DaggerAppComponent.this.provideSchedulersProvider.get());
    }

    /**
     * Builds a WeatherInteractor from the module, the weather repository, the weather service and
     * the additional-data repository. The additional-data repository is also fed into the
     * promo-actions interactor above.
     */
    private WeatherInteractor weatherInteractor() {
      return WeatherInteractorModule_ProvideWeatherInteractorFactory.provideWeatherInteractor(
          weatherInteractorModule,
          DaggerAppComponent.this.weatherRepositoryProvider.get(),
          DaggerAppComponent.this.provideWeatherServiceProvider.get(),
          DaggerAppComponent.this.additionalDataRepositoryProvider.get());
    }

    /**
     * Only stores the modules. The parameter order differs from the field declaration order, so
     * each assignment below matches by name.
     */
    private SearchFragmentSubcomponentImpl(
        AllowedAppInteractorModule allowedAppInteractorModuleParam,
        CitiesRepositoryInteractorModule citiesRepositoryInteractorModuleParam,
        PromoActionsInteractorModule promoActionsInteractorModuleParam,
        OrderInteractorModule orderInteractorModuleParam,
        WeatherInteractorModule weatherInteractorModuleParam,
        MinPricesModule minPricesModuleParam,
        SearchFragment fragment) {
      this.orderInteractorModule = orderInteractorModuleParam;
      this.allowedAppInteractorModule = allowedAppInteractorModuleParam;
      this.promoActionsInteractorModule = promoActionsInteractorModuleParam;
      this.citiesRepositoryInteractorModule = citiesRepositoryInteractorModuleParam;
      this.weatherInteractorModule = weatherInteractorModuleParam;
      this.minPricesModule = minPricesModuleParam;
    }

    /**
     * Entry point for each SearchFragment; the whole injection is delegated to
     * injectSearchFragment.
     */
    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

  }

  /**
   * Creates SearchFragment subcomponents. Its private constructor means only DaggerAppComponent
   * can instantiate it.
   */
  public final class SearchFragmentSubcomponentFactory implements FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory {
    private SearchFragmentSubcomponentFactory() {}

    @Override
    public FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent create(SearchFragment fragment) {
      // Dagger's null check throws before any module is created, so a null fragment never reaches
      // the subcomponent.
      Preconditions.checkNotNull(fragment);
      // Each create call makes new module instances, so two SearchFragments get separate
      // subcomponents that share only the outer providers. The arguments follow the constructor's
      // order: allowed-app, cities, promo actions, order, weather, min prices, then the fragment.
      return new SearchFragmentSubcomponentImpl(new AllowedAppInteractorModule(), new CitiesRepositoryInteractorModule(), new PromoActionsInteractorModule(), new OrderInteractorModule(), new WeatherInteractorModule(), new MinPricesModule(), fragment);
    }
  }

  /**
   * Subcomponent for PreloadFragment. It needs only an AdviceInteractorModule; everything else
   * comes from the outer providers.
   */
  public final class PreloadFragmentSubcomponentImpl implements FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent {
    private final AdviceInteractorModule adviceInteractorModule;

    /**
     * Builds a new AdviceInteractor on each call from the module plus four outer values: advice
     * repository, additional-data repository, advice service and preference repository.
     */
    private AdviceInteractor adviceInteractor() {
      return AdviceInteractorModule_ProvideAdviceInteractorFactory.provideAdviceInteractor(
          adviceInteractorModule,
          DaggerAppComponent.this.adviceRepositoryProvider.get(),
          DaggerAppComponent.this.additionalDataRepositoryProvider.get(),
          DaggerAppComponent.this.provideAdviceServiceProvider.get(),
          DaggerAppComponent.this.preferenceRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private PreloadFragment injectPreloadFragment(PreloadFragment instance) {
      PreloadFragment_MembersInjector.injectErrorHandler(instance, DaggerAppComponent.this.provideErrorHandlerProvider.get());
      // adviceInteractor() runs here, so every injected PreloadFragment gets its own interactor
      // instance.
      PreloadFragment_MembersInjector.injectAdviceInteractor(instance, adviceInteractor());
      PreloadFragment_MembersInjector.injectSchedulersProvider(instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      return instance;
    }

    /**
     * Stores the module only; the fragment parameter is not read here.
     */
    private PreloadFragmentSubcomponentImpl(AdviceInteractorModule adviceInteractorModuleParam,
        PreloadFragment fragment) {
      this.adviceInteractorModule = adviceInteractorModuleParam;

    }

    /**
     * Called for each PreloadFragment; injection is delegated to injectPreloadFragment.
     */
    @Override
    public void inject(PreloadFragment fragment) {
      injectPreloadFragment(fragment);
    }

  }

  public final class PreloadFragmentSubcomponentFactory implements FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent.Factory {
    private PreloadFragmentSubcomponentFactory() {}

    @Override
    public FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent create(PreloadFragment fragment) {
      // Rejects a null fragment with a NullPointerException before building the subcomponent.
      Preconditions.checkNotNull(fragment);
      // A fresh AdviceInteractorModule per create call keeps each PreloadFragment's subcomponent
      // independent.
      return new PreloadFragmentSubcomponentImpl(new AdviceInteractorModule(), fragment);
    }
  }

  /**
   * Subcomponent for SysInfoFragment. Of everything it supplies, only the passenger interactor is
   * built locally.
   */
  public final class SysInfoFragmentSubcomponentImpl implements FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent {
    private final PassengerInteractorModule passengerInteractorModule;

    /**
     * Injects seven members. Only injectPassengerInteractor gets a locally built object; the other
     * six come straight from outer providers, including the UfsServerSwitcher as "Uss" and the
     * ApiProvider.
     */
    @CanIgnoreReturnValue
    private SysInfoFragment injectSysInfoFragment(SysInfoFragment instance) {
      SysInfoFragment_MembersInjector.injectClientSettingsRepository(instance, DaggerAppComponent.this.clientSettingsRepositoryProvider.get());
      SysInfoFragment_MembersInjector.injectAdditionalDataRepository(instance, DaggerAppComponent.this.additionalDataRepositoryProvider.get());
      SysInfoFragment_MembersInjector.injectUss(instance, DaggerAppComponent.this.provideUfsServerSwitcherProvider.get());
      SysInfoFragment_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
      SysInfoFragment_MembersInjector.injectSchedulersProvider(instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      SysInfoFragment_MembersInjector.injectUserLogOutService(instance, DaggerAppComponent.this.provideUserLogOutServiceProvider.get());
      SysInfoFragment_MembersInjector.injectApiProvider(instance, DaggerAppComponent.this.provideApiProvider.get());
      return instance;
    }

    /**
     * Builds a new PassengerInteractor per call from the module plus seven outer values. Those are
     * the passenger repository, schedulers provider, last-sync passenger storage, passenger
     * view-model mapper, auth suggestion storage, validation service and authorization repository.
     * NewPassengerFragment's subcomponent uses the same module type.
     */
    private PassengerInteractor passengerInteractor() {
      return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(
          passengerInteractorModule,
          DaggerAppComponent.this.passengerRepositoryProvider.get(),
          DaggerAppComponent.this.provideSchedulersProvider.get(),
          DaggerAppComponent.this.provideLastSyncPassengerStorageProvider.get(),
          DaggerAppComponent.this.providePassengerViewModelMapperProvider.get(),
          DaggerAppComponent.this.provideAuthSuggestionStorageProvider.get(),
          DaggerAppComponent.this.provideUfsValidationServiceProvider.get(),
          DaggerAppComponent.this.authorizationRepositoryProvider.get());
    }

    /**
     * Keeps the module for passengerInteractor(); the fragment parameter is not stored.
     */
    private SysInfoFragmentSubcomponentImpl(PassengerInteractorModule passengerInteractorModuleParam,
        SysInfoFragment fragment) {
      this.passengerInteractorModule = passengerInteractorModuleParam;

    }

    /**
     * Called once per SysInfoFragment to fill its members through injectSysInfoFragment.
     */
    @Override
    public void inject(SysInfoFragment fragment) {
      injectSysInfoFragment(fragment);
    }

  }

  public final class SysInfoFragmentSubcomponentFactory implements FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent.Factory {
    private SysInfoFragmentSubcomponentFactory() {}

    @Override
    public FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent create(SysInfoFragment fragment) {
      // Fails fast on a null fragment, as the other factories do.
      Preconditions.checkNotNull(fragment);
      // Each SysInfoFragment gets a new PassengerInteractorModule, so interactors built for
      // different fragments come from different module objects.
      return new SysInfoFragmentSubcomponentImpl(new PassengerInteractorModule(), fragment);
    }
  }

  /**
   * Subcomponent for NewTicketsFragment. It combines an order interactor and a preference
   * interactor, each built from its own module, with eight values taken directly from outer
   * providers.
   */
  public final class NewTicketsFragmentSubcomponentImpl implements FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent {
    private final OrderInteractorModule orderInteractorModule;

    private final PreferenceInteractorModule preferenceInteractorModule;

    /**
     * Injects ten members. Eight are direct outer get() calls, orderCachedInteractor() makes five
     * more and preferenceInteractor() one more. One injection therefore makes 8 + 5 + 1 = 14
     * provider get() calls.
     */
    @CanIgnoreReturnValue
    private NewTicketsFragment injectNewTicketsFragment(NewTicketsFragment instance) {
      // orderCachedInteractor() runs at this point, so the interactor is built before the
      // schedulers and other services are injected.
      NewTicketsFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      NewTicketsFragment_MembersInjector.injectSchedulersProvider(instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      NewTicketsFragment_MembersInjector.injectResourceManager(instance, DaggerAppComponent.this.provideResourceManagerProvider.get());
      NewTicketsFragment_MembersInjector.injectStationStorage(instance, DaggerAppComponent.this.provideUfsStationStorageProvider.get());
      NewTicketsFragment_MembersInjector.injectAnalyticsService(instance, DaggerAppComponent.this.provideAnalyticServiceProvider.get());
      NewTicketsFragment_MembersInjector.injectNetworkHelper(instance, DaggerAppComponent.this.provideNetworkHelperProvider.get());
      NewTicketsFragment_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      NewTicketsFragment_MembersInjector.injectApiService(instance, DaggerAppComponent.this.provideApi18ServiceProvider.get());
      NewTicketsFragment_MembersInjector.injectAdditionalDataRepository(instance, DaggerAppComponent.this.additionalDataRepositoryProvider.get());
      NewTicketsFragment_MembersInjector.injectLastAuthorizedStorage(instance, DaggerAppComponent.this.provideLastAuthorizedStorageProvider.get());
      return instance;
    }

    /**
     * Builds the OrderCachedInteractor from the same five outer dependencies as the search
     * subcomponent does, but with this subcomponent's own OrderInteractorModule instance.
     */
    private OrderCachedInteractor orderCachedInteractor() {
      return OrderInteractorModule_ProvideOrderInteractorFactory.provideOrderInteractor(
          orderInteractorModule,
          DaggerAppComponent.this.provideAuthSuggestionStorageProvider.get(),
          DaggerAppComponent.this.orderRepositoryProvider.get(),
          DaggerAppComponent.this.authorizationRepositoryProvider.get(),
          DaggerAppComponent.this.provideReauthorizationServiceProvider.get(),
          DaggerAppComponent.this.insuranceRepositoryProvider.get());
    }

    /**
     * The preference interactor depends only on the module and the outer preference repository.
     */
    private PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, DaggerAppComponent.this.preferenceRepositoryProvider.get());
    }

    /**
     * Stores both modules for the interactor builders above; the fragment argument is not read.
     */
    private NewTicketsFragmentSubcomponentImpl(OrderInteractorModule orderInteractorModuleParam,
        PreferenceInteractorModule preferenceInteractorModuleParam, NewTicketsFragment fragment) {
      this.orderInteractorModule = orderInteractorModuleParam;
      this.preferenceInteractorModule = preferenceInteractorModuleParam;

    }

    /**
     * Per-fragment entry point that delegates to injectNewTicketsFragment.
     */
    @Override
    public void inject(NewTicketsFragment fragment) {
      injectNewTicketsFragment(fragment);
    }

  }

  public final class NewTicketsFragmentSubcomponentFactory implements FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent.Factory {
    private NewTicketsFragmentSubcomponentFactory() {}

    @Override
    public FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent create(NewTicketsFragment fragment) {
      // A null fragment is rejected here, before any modules are allocated.
      Preconditions.checkNotNull(fragment);
      // New order and preference modules are created for every NewTicketsFragment, so each
      // fragment's interactors are built from separate module instances.
      return new NewTicketsFragmentSubcomponentImpl(new OrderInteractorModule(), new PreferenceInteractorModule(), fragment);
    }
  }

  /**
   * Subcomponent for NewPassengerFragment, built around a PassengerInteractorModule as in the
   * SysInfo subcomponent.
   */
  public final class NewPassengerFragmentSubcomponentImpl implements FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent {
    private final PassengerInteractorModule passengerInteractorModule;

    /**
     * Injects five members: passenger interactor, schedulers provider, client settings repository,
     * additional-data repository and authorization repository. It returns the same instance it was
     * given.
     */
    @CanIgnoreReturnValue
    private NewPassengerFragment injectNewPassengerFragment(NewPassengerFragment instance) {
      // passengerInteractor() is called here, so each injection builds a new interactor.
      NewPassengerFragment_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
      NewPassengerFragment_MembersInjector.injectSchedulersProvider(instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      NewPassengerFragment_MembersInjector.injectClientSettingsRepository(instance, DaggerAppComponent.this.clientSettingsRepositoryProvider.get());
      NewPassengerFragment_MembersInjector.injectAdditionalDataRepository(instance, DaggerAppComponent.this.additionalDataRepositoryProvider.get());
      NewPassengerFragment_MembersInjector.injectAuthorizationRepository(instance, DaggerAppComponent.this.authorizationRepositoryProvider.get());
      return instance;
    }

  }

}
