/*
 * Supplies a WeatherRepository by passing the ApiService from its provider to
 * RepositoryModule.weatherRepository. Each get() call fetches the service and calls the module
 * again. A null result is turned into a NullPointerException by checkNotNull rather than returned.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.repository.weather.WeatherRepository;

public final class RepositoryModule_WeatherRepositoryFactory implements Factory<WeatherRepository> {
    private final RepositoryModule module;
    private final Provider<ApiService> apiServiceProvider;

    private RepositoryModule_WeatherRepositoryFactory(
            RepositoryModule module,
            Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static RepositoryModule_WeatherRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider) {
        return new RepositoryModule_WeatherRepositoryFactory(module, apiServiceProvider);
    }

    /**
     * Shared by get() and by callers that already have an ApiService, so both get the same
     * non-null guarantee.
     */
    public static WeatherRepository weatherRepository(RepositoryModule instance, ApiService apiService) {
        return Preconditions.checkNotNull(instance.weatherRepository(apiService));
    }

    @Override
    public WeatherRepository get() {
        return weatherRepository(module, apiServiceProvider.get());
    }
}
