/*
 * Supplies a CitiesRepository by passing an ApiService and a CitiesDao from their providers to
 * RepositoryModule.citiesRepository. create stores the module and both providers, and each get
 * call resolves them again through the static citiesRepository method.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.data.storage.db.dao.CitiesDao;
import com.evvotia.common.model.repository.cities.CitiesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_CitiesRepositoryFactory implements Factory<CitiesRepository> {
    private final RepositoryModule module;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<CitiesDao> citiesDaoProvider;

    private RepositoryModule_CitiesRepositoryFactory(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<CitiesDao> citiesDaoProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.citiesDaoProvider = citiesDaoProvider;
    }

    public static CitiesRepository citiesRepository(RepositoryModule module, ApiService apiService,
        CitiesDao citiesDao) {
        // Throws NullPointerException if the module returns null, so the result is never null.
        return Preconditions.checkNotNull(module.citiesRepository(apiService, citiesDao));
    }

    public static RepositoryModule_CitiesRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<CitiesDao> citiesDaoProvider) {
        return new RepositoryModule_CitiesRepositoryFactory(module, apiServiceProvider, citiesDaoProvider);
    }

    @Override
    public CitiesRepository get() {
        // Resolves the ApiService before the CitiesDao on every call. No instance is kept between
        // calls.
        return citiesRepository(module, apiServiceProvider.get(), citiesDaoProvider.get());
    }
}
