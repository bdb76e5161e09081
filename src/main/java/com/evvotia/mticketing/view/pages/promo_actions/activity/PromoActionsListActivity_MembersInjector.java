/*
 * Fills a PromoActionsListActivity's promoActionsRepository and schedulersProvider fields. The
 * providers are stored at construction. Each injectMembers call asks each provider for a value,
 * repository first, and assigns it through that field's static inject method. The static methods
 * write the fields directly, so those fields must stay visible from this package.
 */
package com.evvotia.mticketing.view.pages.promo_actions.activity;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository;
import javax.inject.Provider;

public final class PromoActionsListActivity_MembersInjector implements MembersInjector {
  private final Provider<PromoActionsRepository> promoActionsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public PromoActionsListActivity_MembersInjector(
      Provider<PromoActionsRepository> promoActionsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.promoActionsRepositoryProvider = promoActionsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<PromoActionsListActivity> create(
      Provider<PromoActionsRepository> promoActionsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PromoActionsListActivity_MembersInjector(promoActionsRepositoryProvider, schedulersProvider);
  }

  public static void injectPromoActionsRepository(PromoActionsListActivity instance,
      PromoActionsRepository promoActionsRepository) {
    instance.promoActionsRepository = promoActionsRepository;
  }

  public static void injectSchedulersProvider(PromoActionsListActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * Casts before delegating, so passing anything but a PromoActionsListActivity throws
   * ClassCastException and leaves the object untouched.
   */
  public void injectMembers(Object instance) {
    injectMembers((PromoActionsListActivity)instance);
  }

  public void injectMembers(PromoActionsListActivity instance) {
    // Each call invokes get() again, so reinjecting the same activity replaces both fields with
    // whatever the providers return then.
    injectPromoActionsRepository(instance, promoActionsRepositoryProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }
}
