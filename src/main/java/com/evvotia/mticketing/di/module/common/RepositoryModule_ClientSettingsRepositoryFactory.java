/*
 * Supplies ClientSettingsRepository from seven collaborators: the tariff and preference
 * repositories, the email validation, weather and advice services, the API service and the
 * additional data repository. These are passed to RepositoryModule.clientSettingsRepository. Each
 * sits behind a Provider fixed at construction and shared by every call. get() resolves all seven
 * anew each time and hands them to the static clientSettingsRepository, which rejects a null
 * result. create builds the factory exactly as the constructor does.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.interactor.advice.AdviceService;
import com.evvotia.mticketing.model.interactor.common.EmailValidationService;
import com.evvotia.mticketing.model.interactor.weather.WeatherService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;
import com.evvotia.mticketing.model.repository.tariff.TariffRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ClientSettingsRepositoryFactory implements Factory<ClientSettingsRepository> {
  private final RepositoryModule module;

  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<EmailValidationService> emailValidationServiceProvider;

  private final Provider<WeatherService> weatherServiceProvider;

  private final Provider<AdviceService> adviceServiceProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  /**
   * The seven providers are stored as given. Their parameter order is the order in which get()
   * later resolves them and in which the module method receives the values.
   */
  public RepositoryModule_ClientSettingsRepositoryFactory(RepositoryModule module,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<EmailValidationService> emailValidationServiceProvider,
      Provider<WeatherService> weatherServiceProvider,
      Provider<AdviceService> adviceServiceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    this.module = module;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.emailValidationServiceProvider = emailValidationServiceProvider;
    this.weatherServiceProvider = weatherServiceProvider;
    this.adviceServiceProvider = adviceServiceProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
  }

  @Override
  public ClientSettingsRepository get() {
    // Evaluation runs left to right, tariff first and additional data last. If an earlier provider
    // throws, the later ones are never asked and the module method is not called.
    return clientSettingsRepository(module, tariffRepositoryProvider.get(), emailValidationServiceProvider.get(), weatherServiceProvider.get(), adviceServiceProvider.get(), preferenceRepositoryProvider.get(), apiServiceProvider.get(), additionalDataRepositoryProvider.get());
  }

  public static ClientSettingsRepository clientSettingsRepository(RepositoryModule instance,
      TariffRepository tariffRepository, EmailValidationService emailValidationService,
      WeatherService weatherService, AdviceService adviceService,
      PreferenceRepository preferenceRepository, ApiService apiService,
      AdditionalDataRepository additionalDataRepository) {
    // Static entry point for callers that already hold the seven values. It calls the module
    // method directly and throws NullPointerException if that returns null.
    return Preconditions.checkNotNull(instance.clientSettingsRepository(tariffRepository, emailValidationService, weatherService, adviceService, preferenceRepository, apiService, additionalDataRepository));
  }

  public static RepositoryModule_ClientSettingsRepositoryFactory create(RepositoryModule module,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<EmailValidationService> emailValidationServiceProvider,
      Provider<WeatherService> weatherServiceProvider,
      Provider<AdviceService> adviceServiceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    // Gives the same result as the constructor. No repository is created until get() is called on
    // the returned factory.
    return new RepositoryModule_ClientSettingsRepositoryFactory(module, tariffRepositoryProvider, emailValidationServiceProvider, weatherServiceProvider, adviceServiceProvider, preferenceRepositoryProvider, apiServiceProvider, additionalDataRepositoryProvider);
  }
}
