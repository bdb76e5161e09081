/*
 * Provides a PromoActionsRepository built from an ApiService and a PromoActionsDao through
 * RepositoryModule.promoActionsRepository. The constructor and create store the module and the two
 * providers without resolving them. get() fetches both dependencies and forwards them to the
 * static promoActionsRepository, which also serves callers that already hold the instances.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.data.storage.db.dao.PromoActionsDao;
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_PromoActionsRepositoryFactory implements Factory<PromoActionsRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PromoActionsDao> promoActionsDaoProvider;

  public RepositoryModule_PromoActionsRepositoryFactory(RepositoryModule module, Provider<ApiService> apiServiceProvider, Provider<PromoActionsDao> promoActionsDaoProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.promoActionsDaoProvider = promoActionsDaoProvider;
  }

  @Override
  public PromoActionsRepository get() {
    // The API service is requested before the DAO because of left-to-right argument evaluation.
    // The factory keeps no result between calls.
    return promoActionsRepository(module, apiServiceProvider.get(), promoActionsDaoProvider.get());
  }

  public static RepositoryModule_PromoActionsRepositoryFactory create(RepositoryModule module, Provider<ApiService> apiServiceProvider, Provider<PromoActionsDao> promoActionsDaoProvider) {
    return new RepositoryModule_PromoActionsRepositoryFactory(module, apiServiceProvider, promoActionsDaoProvider);
  }

  public static PromoActionsRepository promoActionsRepository(RepositoryModule instance, ApiService apiService, PromoActionsDao promoActionsDao) {
    // checkNotNullFromProvides throws on a null module result and otherwise returns it as is.
    return Preconditions.checkNotNullFromProvides(instance.promoActionsRepository(apiService, promoActionsDao));
  }
}
