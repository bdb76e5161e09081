/*
 * Supplies a MinPricesRepository by passing an ApiService and a LastAuthorizedStorage from their
 * providers to RepositoryModule.minPricesRepository. create stores the module and both providers.
 * Each get call resolves them again and goes through the static minPricesRepository method, which
 * turns a null result into an exception.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.repository.min_prices.MinPricesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_MinPricesRepositoryFactory implements Factory<MinPricesRepository> {
    // Module whose minPricesRepository method builds the repository.
    private final RepositoryModule module;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider;

    // Private, so instances come only from create. It resolves nothing.
    private RepositoryModule_MinPricesRepositoryFactory(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
    }

    public static RepositoryModule_MinPricesRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider) {
        return new RepositoryModule_MinPricesRepositoryFactory(module, apiServiceProvider, lastAuthorizedStorageProvider);
    }

    public static MinPricesRepository minPricesRepository(RepositoryModule module,
        ApiService apiService, LastAuthorizedStorage lastAuthorizedStorage) {
        // The API service comes first and the storage second, matching the module method. A null
        // return raises NullPointerException.
        return Preconditions.checkNotNull(module.minPricesRepository(apiService, lastAuthorizedStorage));
    }

    // Resolves both providers on every call. No repository is cached here.
    @Override
    public MinPricesRepository get() {
        return minPricesRepository(module, apiServiceProvider.get(), lastAuthorizedStorageProvider.get());
    }
}
