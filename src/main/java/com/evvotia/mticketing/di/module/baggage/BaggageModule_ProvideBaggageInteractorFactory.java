/*
 * Builds a BaggageInteractor on demand by calling BaggageModule.provideBaggageInteractor with a
 * BaggageRepository and a SchedulersProvider pulled from injected Providers. Each get() resolves
 * both providers again and calls the module method again, so sharing depends on how those
 * providers are scoped. A null result from the module is rejected with a NullPointerException. The
 * static create builds the factory the same way the constructor does, and the static
 * provideBaggageInteractor does the same work with values that are already resolved.
 */
package com.evvotia.mticketing.di.module.baggage;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.baggage.BaggageInteractor;
import com.evvotia.mticketing.model.repository.baggage.BaggageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaggageModule_ProvideBaggageInteractorFactory implements Factory<BaggageInteractor> {
    /**
     * Module instance whose provideBaggageInteractor method does the actual construction; it is
     * held for the factory's lifetime.
     */
    private final BaggageModule module;

    private final Provider<BaggageRepository> baggageRepositoryProvider;

    private final Provider<com.evvotia.mticketing.model.common.SchedulersProvider> schedulersProvider;

    public BaggageModule_ProvideBaggageInteractorFactory(
            BaggageModule module,
            Provider<BaggageRepository> baggageRepositoryProvider,
            Provider<com.evvotia.mticketing.model.common.SchedulersProvider> schedulersProvider) {
        this.module = module;
        this.baggageRepositoryProvider = baggageRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public BaggageInteractor get() {
        // The repository provider is resolved before the schedulers provider because Java
        // evaluates arguments left to right; this matters only if resolving one has side effects
        // on the other.
        return Preconditions.checkNotNull(
                module.provideBaggageInteractor(baggageRepositoryProvider.get(), schedulersProvider.get()));
    }

    public static BaggageModule_ProvideBaggageInteractorFactory create(
            BaggageModule module,
            Provider<BaggageRepository> baggageRepositoryProvider,
            Provider<com.evvotia.mticketing.model.common.SchedulersProvider> schedulersProvider) {
        return new BaggageModule_ProvideBaggageInteractorFactory(module, baggageRepositoryProvider, schedulersProvider);
    }

    /**
     * Variant for callers that already hold the dependencies; it skips the Providers but keeps the
     * same null check.
     */
    public static BaggageInteractor provideBaggageInteractor(
            BaggageModule instance,
            BaggageRepository baggageRepository,
            SchedulersProvider schedulersProvider) {
        return Preconditions.checkNotNull(
                instance.provideBaggageInteractor(baggageRepository, schedulersProvider));
    }
}
