/*
 * Supplies a TariffRepository from RepositoryModule.provideTariffRepository, which takes no
 * arguments, so the factory keeps only the module and has no providers.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evvotia.common.model.repository.tariff.TariffRepository;

public final class RepositoryModule_ProvideTariffRepositoryFactory implements Factory<TariffRepository> {
    private final RepositoryModule module;

    private RepositoryModule_ProvideTariffRepositoryFactory(RepositoryModule module) {
        this.module = module;
    }

    public static RepositoryModule_ProvideTariffRepositoryFactory create(RepositoryModule module) {
        return new RepositoryModule_ProvideTariffRepositoryFactory(module);
    }

    /**
     * The only input is the module; a null return from it makes checkNotNull throw a
     * NullPointerException.
     */
    public static TariffRepository provideTariffRepository(RepositoryModule instance) {
        return Preconditions.checkNotNull(instance.provideTariffRepository());
    }

    /**
     * Calls the module again on every request; nothing is cached here.
     */
    @Override
    public TariffRepository get() {
        return provideTariffRepository(module);
    }
}
