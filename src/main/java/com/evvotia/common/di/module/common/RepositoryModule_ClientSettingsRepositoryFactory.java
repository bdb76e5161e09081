/*
 * Builds a ClientSettingsRepository from a TariffRepository, a WeatherService, an AdviceService, a
 * PreferenceRepository and an ApiService. create stores the module and one provider for each of
 * these. Each get call resolves all five and hands them, in declaration order, to
 * RepositoryModule.clientSettingsRepository through the static clientSettingsRepository method,
 * which rejects a null result. Unlike most factories here, the ApiService comes last in the
 * parameter list, so its position must stay last in every member below.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.interactor.advice.AdviceService;
import com.evvotia.common.model.interactor.weather.WeatherService;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.preference.PreferenceRepository;
import com.evvotia.common.model.repository.tariff.TariffRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ClientSettingsRepositoryFactory implements Factory<ClientSettingsRepository> {
    // Module that performs the actual construction on each get.
    private final RepositoryModule module;

    // Supplies a repository from another binding. Its get runs before the other four dependencies
    // are resolved.
    private final Provider<TariffRepository> tariffRepositoryProvider;

    private final Provider<WeatherService> weatherServiceProvider;

    private final Provider<AdviceService> adviceServiceProvider;

    private final Provider<PreferenceRepository> preferenceRepositoryProvider;

    private final Provider<ApiService> apiServiceProvider;

    // Stores references only, in the same order that create passes them.
    private RepositoryModule_ClientSettingsRepositoryFactory(RepositoryModule module,
        Provider<TariffRepository> tariffRepositoryProvider,
        Provider<WeatherService> weatherServiceProvider,
        Provider<AdviceService> adviceServiceProvider,
        Provider<PreferenceRepository> preferenceRepositoryProvider,
        Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.tariffRepositoryProvider = tariffRepositoryProvider;
        this.weatherServiceProvider = weatherServiceProvider;
        this.adviceServiceProvider = adviceServiceProvider;
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static ClientSettingsRepository clientSettingsRepository(RepositoryModule module,
        TariffRepository tariffRepository, WeatherService weatherService,
        AdviceService adviceService, PreferenceRepository preferenceRepository,
        ApiService apiService) {
        // The order is tariff, weather, advice, preference and then api, matching the module
        // method's parameters one to one. A NullPointerException is thrown if the module returns
        // null.
        return Preconditions.checkNotNull(module.clientSettingsRepository(tariffRepository, weatherService, adviceService, preferenceRepository, apiService));
    }

    // The sole way to obtain this factory, since the constructor is private.
    public static RepositoryModule_ClientSettingsRepositoryFactory create(RepositoryModule module,
        Provider<TariffRepository> tariffRepositoryProvider,
        Provider<WeatherService> weatherServiceProvider,
        Provider<AdviceService> adviceServiceProvider,
        Provider<PreferenceRepository> preferenceRepositoryProvider,
        Provider<ApiService> apiServiceProvider) {
        return new RepositoryModule_ClientSettingsRepositoryFactory(module, tariffRepositoryProvider, weatherServiceProvider, adviceServiceProvider, preferenceRepositoryProvider, apiServiceProvider);
    }

    @Override
    public ClientSettingsRepository get() {
        // Resolves the five providers left to right on every call and keeps nothing afterwards.
        return clientSettingsRepository(module, tariffRepositoryProvider.get(), weatherServiceProvider.get(), adviceServiceProvider.get(), preferenceRepositoryProvider.get(), apiServiceProvider.get());
    }
}
