/*
 * Supplies a ClientSettingsInteractor to the Dagger graph. The factory keeps the module and two
 * raw providers. Each get fetches a ClientSettingsRepository and then an AdditionalDataRepository,
 * and passes them to the static provideClientSettingsInteractor, which calls the module's provides
 * method and rejects a null result.
 */
package com.evvotia.common.di.module.client_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.corporate.ClientSettingsInteractor;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;

public final class ClientSettingsModule_ProvideClientSettingsInteractorFactory
    implements Factory {
  private final ClientSettingsModule module;

  private final Provider clientSettingsRepositoryProvider;

  private final Provider additionalDataRepositoryProvider;

  private ClientSettingsModule_ProvideClientSettingsInteractorFactory(
      ClientSettingsModule module,
      Provider clientSettingsRepositoryProvider,
      Provider additionalDataRepositoryProvider) {
    this.module = module;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
  }

  @Override
  public ClientSettingsInteractor get() {
    // Each call asks both providers again. The casts are needed because the providers are raw, and
    // a mismatched binding fails here with ClassCastException.
    return provideClientSettingsInteractor(
        module,
        (ClientSettingsRepository) clientSettingsRepositoryProvider.get(),
        (AdditionalDataRepository) additionalDataRepositoryProvider.get());
  }

  /**
   * Stores the references only; nothing is resolved until get runs.
   */
  public static ClientSettingsModule_ProvideClientSettingsInteractorFactory create(
      ClientSettingsModule module,
      Provider clientSettingsRepositoryProvider,
      Provider additionalDataRepositoryProvider) {
    return new ClientSettingsModule_ProvideClientSettingsInteractorFactory(
        module, clientSettingsRepositoryProvider, additionalDataRepositoryProvider);
  }

  /**
   * Proxies {@link ClientSettingsModule#provideClientSettingsInteractor(
   * com.evvotia.common.model.repository.client_settings.ClientSettingsRepository,
   * com.evvotia.common.model.repository.AdditionalDataRepository)}.
   */
  public static ClientSettingsInteractor provideClientSettingsInteractor(
      ClientSettingsModule instance,
      ClientSettingsRepository clientSettingsRepository,
      AdditionalDataRepository additionalDataRepository) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(
        instance.provideClientSettingsInteractor(
            clientSettingsRepository, additionalDataRepository));
  }
}
