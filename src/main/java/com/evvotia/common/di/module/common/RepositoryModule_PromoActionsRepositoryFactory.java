/*
 * Supplies a PromoActionsRepository built by RepositoryModule.promoActionsRepository from an
 * ApiService and a PromoActionsDao. The factory holds the module and two providers. Each get()
 * call asks both providers for their current values, in that order, and passes them to the module.
 * The module's result must be non-null, or checkNotNull throws a NullPointerException.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.data.storage.db.dao.PromoActionsDao;
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository;

public final class RepositoryModule_PromoActionsRepositoryFactory implements Factory<PromoActionsRepository> {
    private final RepositoryModule module;
    private final Provider<ApiService> apiServiceProvider;
    /**
     * The DAO comes through its own provider, so this factory depends on whatever binding supplies
     * PromoActionsDao in the graph.
     */
    private final Provider<PromoActionsDao> promoActionsDaoProvider;

    private RepositoryModule_PromoActionsRepositoryFactory(
            RepositoryModule module,
            Provider<ApiService> apiServiceProvider,
            Provider<PromoActionsDao> promoActionsDaoProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.promoActionsDaoProvider = promoActionsDaoProvider;
    }

    public static RepositoryModule_PromoActionsRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<PromoActionsDao> promoActionsDaoProvider) {
        return new RepositoryModule_PromoActionsRepositoryFactory(module, apiServiceProvider, promoActionsDaoProvider);
    }

    /**
     * Usable without providers when both instances are already at hand; it still applies the
     * non-null check.
     */
    public static PromoActionsRepository promoActionsRepository(RepositoryModule instance, ApiService apiService, PromoActionsDao promoActionsDao) {
        return Preconditions.checkNotNull(instance.promoActionsRepository(apiService, promoActionsDao));
    }

    @Override
    public PromoActionsRepository get() {
        return promoActionsRepository(module, apiServiceProvider.get(), promoActionsDaoProvider.get());
    }
}
