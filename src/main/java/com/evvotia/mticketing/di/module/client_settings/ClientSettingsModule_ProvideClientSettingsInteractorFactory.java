/*
 * Produces a ClientSettingsInteractor from ClientSettingsModule, feeding it a
 * ClientSettingsRepository and an AdditionalDataRepository taken from Providers. Every get() pulls
 * both repositories again and asks the module for a fresh interactor. Unlike the other interactor
 * factories here, no schedulers provider is passed. A null result from the module raises a
 * NullPointerException, and the static provideClientSettingsInteractor repeats this for callers
 * that hold resolved repositories.
 */
package com.evvotia.mticketing.di.module.client_settings;

import com.evvotia.mticketing.model.interactor.corporate.ClientSettingsInteractor;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientSettingsModule_ProvideClientSettingsInteractorFactory implements Factory<ClientSettingsInteractor> {
    private final ClientSettingsModule module;

    /**
     * The settings repository is the first argument of the module method and the additional-data
     * repository is the second; get() and the static method both keep this order.
     */
    private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

    private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

    public ClientSettingsModule_ProvideClientSettingsInteractorFactory(
            ClientSettingsModule module,
            Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
            Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
        this.module = module;
        this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
        this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    }

    @Override
    public ClientSettingsInteractor get() {
        // Each call resolves both providers, settings first, so a provider scoped per request
        // yields a new repository for each interactor.
        return Preconditions.checkNotNull(
                module.provideClientSettingsInteractor(
                        clientSettingsRepositoryProvider.get(),
                        additionalDataRepositoryProvider.get()));
    }

    public static ClientSettingsModule_ProvideClientSettingsInteractorFactory create(
            ClientSettingsModule module,
            Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
            Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
        return new ClientSettingsModule_ProvideClientSettingsInteractorFactory(
                module, clientSettingsRepositoryProvider, additionalDataRepositoryProvider);
    }

    /**
     * Equivalent to get() with no Provider lookup; a null result from the module still fails the
     * null check.
     */
    public static ClientSettingsInteractor provideClientSettingsInteractor(
            ClientSettingsModule instance,
            ClientSettingsRepository clientSettingsRepository,
            AdditionalDataRepository additionalDataRepository) {
        return Preconditions.checkNotNull(
                instance.provideClientSettingsInteractor(clientSettingsRepository, additionalDataRepository));
    }
}
