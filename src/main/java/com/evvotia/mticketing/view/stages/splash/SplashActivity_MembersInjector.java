/*
 * Fills the dependency fields of a SplashActivity from eleven providers. The constructor, or
 * create, stores one Provider per dependency, and injectMembers asks each for a value and hands it
 * to a matching static setter that writes the activity field. The static setters can also be
 * called on their own to set a single field. Each injectMembers call fetches values from the
 * providers again, so whether an activity gets a shared or a new instance depends on how each
 * provider is bound, not on this class.
 */
package com.evvotia.mticketing.view.stages.splash;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.common.deeplink.DeepLinkService;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;
import com.evvotia.mticketing.model.interactor.user.UserInteractorImpl;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.advice.AdviceRepository;
import com.evvotia.mticketing.model.repository.cities.CitiesRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * One provider per activity field; providers are held instead of values so nothing is created
   * until injectMembers runs.
   */
  private final Provider<PreferenceInteractor> preferenceInteractorProvider;

  private final Provider<UserInteractorImpl> userInteractorProvider;

  private final Provider<AuthorizationInteractorImpl> authorizationInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<PromoActionsRepository> promoActionsRepositoryProvider;

  private final Provider<CitiesRepository> citiesRepositoryProvider;

  private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<OrderCachedRepository> orderCachedRepositoryProvider;

  private final Provider<AdviceRepository> adviceRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependency.
   */
  public SplashActivity_MembersInjector(
      Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<UserInteractorImpl> userInteractorProvider,
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<PromoActionsRepository> promoActionsRepositoryProvider,
      Provider<CitiesRepository> citiesRepositoryProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<OrderCachedRepository> orderCachedRepositoryProvider,
      Provider<AdviceRepository> adviceRepositoryProvider) {
    this.preferenceInteractorProvider = preferenceInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.deepLinkServiceProvider = deepLinkServiceProvider;
    this.promoActionsRepositoryProvider = promoActionsRepositoryProvider;
    this.citiesRepositoryProvider = citiesRepositoryProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.orderCachedRepositoryProvider = orderCachedRepositoryProvider;
    this.adviceRepositoryProvider = adviceRepositoryProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no checks, so a null
   * provider only fails when injectMembers calls get on it.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<UserInteractorImpl> userInteractorProvider,
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<PromoActionsRepository> promoActionsRepositoryProvider,
      Provider<CitiesRepository> citiesRepositoryProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<OrderCachedRepository> orderCachedRepositoryProvider,
      Provider<AdviceRepository> adviceRepositoryProvider) {
    return new SplashActivity_MembersInjector(preferenceInteractorProvider, userInteractorProvider, authorizationInteractorProvider, schedulersProvider, deepLinkServiceProvider, promoActionsRepositoryProvider, citiesRepositoryProvider, clientSettingsRepositoryProvider, additionalDataRepositoryProvider, orderCachedRepositoryProvider, adviceRepositoryProvider);
  }

  /**
   * Assigns the field directly with no null check, so passing null leaves the activity without
   * this dependency; the field must be reachable from this package.
   */
  public static void injectAdditionalDataRepository(SplashActivity instance,
      AdditionalDataRepository additionalDataRepository) {
    instance.additionalDataRepository = additionalDataRepository;
  }

  public static void injectAdviceRepository(SplashActivity instance,
      AdviceRepository adviceRepository) {
    instance.adviceRepository = adviceRepository;
  }

  public static void injectAuthorizationInteractor(SplashActivity instance,
      AuthorizationInteractorImpl authorizationInteractor) {
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectCitiesRepository(SplashActivity instance,
      CitiesRepository citiesRepository) {
    instance.citiesRepository = citiesRepository;
  }

  public static void injectClientSettingsRepository(SplashActivity instance,
      ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }

  public static void injectDeepLinkService(SplashActivity instance,
      DeepLinkService deepLinkService) {
    instance.deepLinkService = deepLinkService;
  }

  public static void injectOrderCachedRepository(SplashActivity instance,
      OrderCachedRepository orderCachedRepository) {
    instance.orderCachedRepository = orderCachedRepository;
  }

  public static void injectPreferenceInteractor(SplashActivity instance,
      PreferenceInteractor preferenceInteractor) {
    instance.preferenceInteractor = preferenceInteractor;
  }

  public static void injectPromoActionsRepository(SplashActivity instance,
      PromoActionsRepository promoActionsRepository) {
    instance.promoActionsRepository = promoActionsRepository;
  }

  public static void injectSchedulersProvider(SplashActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectUserInteractor(SplashActivity instance,
      UserInteractorImpl userInteractor) {
    instance.userInteractor = userInteractor;
  }

  /**
   * Every get happens during this call, in the order of the field declarations, so a provider that
   * throws leaves the earlier fields set and the later ones still unset.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    // Example: if this provider builds a new object on each get, injecting two activities gives
    // each its own PreferenceInteractor; a singleton-bound provider would give both the same one.
    injectPreferenceInteractor(instance, preferenceInteractorProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectAuthorizationInteractor(instance, authorizationInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectDeepLinkService(instance, deepLinkServiceProvider.get());
    injectPromoActionsRepository(instance, promoActionsRepositoryProvider.get());
    injectCitiesRepository(instance, citiesRepositoryProvider.get());
    injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
    injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
    injectOrderCachedRepository(instance, orderCachedRepositoryProvider.get());
    // Last field set; once this returns, all eleven fields hold values from their providers.
    injectAdviceRepository(instance, adviceRepositoryProvider.get());
  }
}
