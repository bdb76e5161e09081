/*
 * Fills a PromoActionDetailsActivity's promoActionsRepository, schedulersProvider and
 * minPricesInteractor fields from three providers. The constructor, reached directly or through
 * create, keeps the providers. injectMembers then draws one value from each and assigns it through
 * the static method named for that field. Because the static methods take a value rather than a
 * provider, a caller can use one alone to set a single field. The fields are assigned directly, so
 * they must be reachable from this package.
 */
package com.evvotia.mticketing.view.pages.promo_actions.activity.details;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository;
import javax.inject.Provider;

public final class PromoActionDetailsActivity_MembersInjector implements MembersInjector {
  private final Provider<PromoActionsRepository> promoActionsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<MinPricesInteractor> minPricesInteractorProvider;

  public PromoActionDetailsActivity_MembersInjector(
      Provider<PromoActionsRepository> promoActionsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MinPricesInteractor> minPricesInteractorProvider) {
    this.promoActionsRepositoryProvider = promoActionsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.minPricesInteractorProvider = minPricesInteractorProvider;
  }

  public static MembersInjector<PromoActionDetailsActivity> create(
      Provider<PromoActionsRepository> promoActionsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MinPricesInteractor> minPricesInteractorProvider) {
    // The arguments are positional and must follow the constructor's order: repository,
    // schedulers, then min prices. All three types differ, so passing them in the wrong order
    // fails to compile rather than wiring the wrong value.
    return new PromoActionDetailsActivity_MembersInjector(promoActionsRepositoryProvider, schedulersProvider, minPricesInteractorProvider);
  }

  public static void injectMinPricesInteractor(PromoActionDetailsActivity instance,
      MinPricesInteractor minPricesInteractor) {
    instance.minPricesInteractor = minPricesInteractor;
  }

  public static void injectPromoActionsRepository(PromoActionDetailsActivity instance,
      PromoActionsRepository promoActionsRepository) {
    instance.promoActionsRepository = promoActionsRepository;
  }

  public static void injectSchedulersProvider(PromoActionDetailsActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * Casts before delegating, so passing any other type throws ClassCastException and no field is
   * set.
   */
  public void injectMembers(Object instance) {
    injectMembers((PromoActionDetailsActivity)instance);
  }

  public void injectMembers(PromoActionDetailsActivity instance) {
    // The providers are queried in constructor order, not in the alphabetical order of the static
    // methods. Any side effect of get() therefore happens for the repository first and for min
    // prices last, and each call fetches all three again.
    injectPromoActionsRepository(instance, promoActionsRepositoryProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectMinPricesInteractor(instance, minPricesInteractorProvider.get());
  }
}
