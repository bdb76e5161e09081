package com.evvotia.common.view.stages.splash;

import R5.a_2;

import U5.f_2;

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

/**
 * Sets the ten dependencies of a SplashActivity from the providers given to create.
 */
public final class SplashActivity_MembersInjector implements a_2 {
  private final f_2 preferenceInteractorProvider;

  private final f_2 userInteractorProvider;

  private final f_2 authorizationInteractorProvider;

  private final f_2 schedulersProvider;

  private final f_2 deepLinkServiceProvider;

  private final f_2 promoActionsRepositoryProvider;

  private final f_2 citiesRepositoryProvider;

  private final f_2 clientSettingsRepositoryProvider;

  private final f_2 ordersRepositoryProvider;

  private final f_2 adviceRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to build an instance.
   */
  private SplashActivity_MembersInjector(f_2 preferenceInteractorProvider,
      f_2 userInteractorProvider,
      f_2 authorizationInteractorProvider,
      f_2 schedulersProvider,
      f_2 deepLinkServiceProvider,
      f_2 promoActionsRepositoryProvider,
      f_2 citiesRepositoryProvider,
      f_2 clientSettingsRepositoryProvider,
      f_2 ordersRepositoryProvider,
      f_2 adviceRepositoryProvider) {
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
   * All ten parameters have the same type, so the argument order must match the field list
   * exactly. A swap compiles and only fails at injection, as a ClassCastException.
   */
  public static a_2 create(f_2 preferenceInteractorProvider,
      f_2 userInteractorProvider,
      f_2 authorizationInteractorProvider,
      f_2 schedulersProvider,
      f_2 deepLinkServiceProvider,
      f_2 promoActionsRepositoryProvider,
      f_2 citiesRepositoryProvider,
      f_2 clientSettingsRepositoryProvider,
      f_2 ordersRepositoryProvider,
      f_2 adviceRepositoryProvider) {
    return new SplashActivity_MembersInjector(preferenceInteractorProvider, userInteractorProvider, authorizationInteractorProvider, schedulersProvider, deepLinkServiceProvider, promoActionsRepositoryProvider, citiesRepositoryProvider, clientSettingsRepositoryProvider, ordersRepositoryProvider, adviceRepositoryProvider);
  }

  @Override
  public void injectMembers(Object obj) {
    // Throws ClassCastException for any object that is not a SplashActivity.
    injectMembers((SplashActivity) obj);
  }

  /**
   * Calls each provider's get() once per call, in field order. If one cast fails, the fields
   * before it stay assigned and the rest stay unset.
   */
  public void injectMembers(SplashActivity instance) {
    injectPreferenceInteractor(instance, (PreferenceInteractor) preferenceInteractorProvider.get());
    // The cast is to the implementation class, so this provider must yield a UserInteractorImpl
    // and not just an interface type. The same holds for the authorization provider on the next
    // line.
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
   * Assigns the field directly, so SplashActivity's injected fields must not be private.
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
