/*
 * Fills ten fields of a SplashActivity from ten Dagger providers. create stores the providers
 * through a private constructor, and each injectMembers call asks every provider for a value with
 * get(), casts it and writes it through a static setter that assigns the activity's field
 * directly. The user and authorization providers are cast to the classes UserInteractorImpl and
 * AuthorizationInteractorImpl, so their bindings must yield those classes or subclasses of them.
 * The setters run in constructor order, so a failing get() leaves the fields before it set and the
 * fields after it unchanged.
 */
package com.evvotia.common.view.stages.splash;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.common.deeplink.DeepLinkService;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.model.interactor.user.UserInteractorImpl;
import com.evvotia.common.model.repository.advice.AdviceRepository;
import com.evvotia.common.model.repository.cities.CitiesRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository;

public final class SplashActivity_MembersInjector implements MembersInjector {
  /**
   * Raw Provider fields; their types are checked only at the casts in injectMembers, which throw
   * ClassCastException for a mismatched binding.
   */
  private final Provider preferenceInteractorProvider;

  private final Provider userInteractorProvider;

  private final Provider authorizationInteractorProvider;

  private final Provider schedulersProvider;

  private final Provider deepLinkServiceProvider;

  private final Provider promoActionsRepositoryProvider;

  private final Provider citiesRepositoryProvider;

  private final Provider clientSettingsRepositoryProvider;

  private final Provider ordersRepositoryProvider;

  private final Provider adviceRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private SplashActivity_MembersInjector(Provider preferenceInteractorProvider,
      Provider userInteractorProvider,
      Provider authorizationInteractorProvider,
      Provider schedulersProvider,
      Provider deepLinkServiceProvider,
      Provider promoActionsRepositoryProvider,
      Provider citiesRepositoryProvider,
      Provider clientSettingsRepositoryProvider,
      Provider ordersRepositoryProvider,
      Provider adviceRepositoryProvider) {
    this.preferenceInteractorProvider = preferenceInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.deepLinkServiceProvider = deepLinkServiceProvider;
    this.promoActionsRepositoryProvider = promoActionsRepositoryProvider;
    this.citiesRepositoryProvider = citiesRepositoryProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.adviceRepositoryProvider = adviceRepositoryProvider;
  }

  /**
   * All ten parameters share the raw Provider type, so a swapped argument is not caught here and
   * surfaces only as a ClassCastException at the matching cast in injectMembers.
   */
  public static MembersInjector create(Provider preferenceInteractorProvider,
      Provider userInteractorProvider,
      Provider authorizationInteractorProvider,
      Provider schedulersProvider,
      Provider deepLinkServiceProvider,
      Provider promoActionsRepositoryProvider,
      Provider citiesRepositoryProvider,
      Provider clientSettingsRepositoryProvider,
      Provider ordersRepositoryProvider,
      Provider adviceRepositoryProvider) {
    return new SplashActivity_MembersInjector(preferenceInteractorProvider, userInteractorProvider, authorizationInteractorProvider, schedulersProvider, deepLinkServiceProvider, promoActionsRepositoryProvider, citiesRepositoryProvider, clientSettingsRepositoryProvider, ordersRepositoryProvider, adviceRepositoryProvider);
  }

  @Override
  public void injectMembers(Object obj) {
    // An argument that is not a SplashActivity throws ClassCastException; null passes the cast but
    // fails with NullPointerException at the first setter, after
    // preferenceInteractorProvider.get() has already run.
    injectMembers((SplashActivity) obj);
  }

  public void injectMembers(SplashActivity instance) {
    // Each get() is called once per injectMembers call; whether it returns a shared or a new
    // object depends on how the provider was bound.
    injectPreferenceInteractor(instance, (PreferenceInteractor) preferenceInteractorProvider.get());
    injectUserInteractor(instance, (UserInteractorImpl) userInteractorProvider.get());
    injectAuthorizationInteractor(instance, (AuthorizationInteractorImpl) authorizationInteractorProvider.get());
    injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    injectDeepLinkService(instance, (DeepLinkService) deepLinkServiceProvider.get());
    injectPromoActionsRepository(instance, (PromoActionsRepository) promoActionsRepositoryProvider.get());
    injectCitiesRepository(instance, (CitiesRepository) citiesRepositoryProvider.get());
    injectClientSettingsRepository(instance, (ClientSettingsRepository) clientSettingsRepositoryProvider.get());
    injectOrdersRepository(instance, (OrdersRepository) ordersRepositoryProvider.get());
    injectAdviceRepository(instance, (AdviceRepository) adviceRepositoryProvider.get());
  }

  /**
   * The static setters skip the providers, so a single field can be set on its own; they store the
   * value with no null check, so a null is kept as is.
   */
  public static void injectPreferenceInteractor(SplashActivity instance,
      PreferenceInteractor preferenceInteractor) {
    instance.preferenceInteractor = preferenceInteractor;
  }

  public static void injectUserInteractor(SplashActivity instance,
      UserInteractorImpl userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectAuthorizationInteractor(SplashActivity instance,
      AuthorizationInteractorImpl authorizationInteractor) {
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectSchedulersProvider(SplashActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectDeepLinkService(SplashActivity instance,
      DeepLinkService deepLinkService) {
    instance.deepLinkService = deepLinkService;
  }

  public static void injectPromoActionsRepository(SplashActivity instance,
      PromoActionsRepository promoActionsRepository) {
    instance.promoActionsRepository = promoActionsRepository;
  }

  public static void injectCitiesRepository(SplashActivity instance,
      CitiesRepository citiesRepository) {
    instance.citiesRepository = citiesRepository;
  }

  public static void injectClientSettingsRepository(SplashActivity instance,
      ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }

  public static void injectOrdersRepository(SplashActivity instance,
      OrdersRepository ordersRepository) {
    instance.ordersRepository = ordersRepository;
  }

  public static void injectAdviceRepository(SplashActivity instance,
      AdviceRepository adviceRepository) {
    instance.adviceRepository = adviceRepository;
  }
}
