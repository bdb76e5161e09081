/*
 * Supplies a CitiesInteractor by passing three dependencies to
 * CitiesRepositoryInteractorModule.provideCitiesRepositoryInteractor: a cities repository, an
 * additional-data repository and a schedulers provider. The three are held as Providers and
 * resolved again on every get(), and the module method runs once per call. A null result from the
 * module ends in a NullPointerException from Preconditions.checkNotNull instead of being passed
 * on. The static create mirrors the constructor, and the static provideCitiesRepositoryInteractor
 * applies the same check to dependencies the caller already holds.
 */
package com.evvotia.mticketing.di.module.cities;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.cities.CitiesInteractor;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.cities.CitiesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory implements Factory<CitiesInteractor> {
    private final CitiesRepositoryInteractorModule module;

    /**
     * Each Provider field is read only inside get(), so a dependency is created or looked up at
     * request time, not when the factory is built.
     */
    private final Provider<CitiesRepository> citiesRepoProvider;

    private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

    private final Provider<com.evvotia.mticketing.model.common.SchedulersProvider> schedulersProvider;

    public CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory(
            CitiesRepositoryInteractorModule module,
            Provider<CitiesRepository> citiesRepoProvider,
            Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
            Provider<com.evvotia.mticketing.model.common.SchedulersProvider> schedulersProvider) {
        this.module = module;
        this.citiesRepoProvider = citiesRepoProvider;
        this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public CitiesInteractor get() {
        // The arguments are resolved in order: the cities repository, then the additional-data
        // repository, then the schedulers. They are handed to the module in that same positional
        // order, so reordering the parameters of the module method would require changing this
        // call.
        return Preconditions.checkNotNull(
                module.provideCitiesRepositoryInteractor(
                        citiesRepoProvider.get(),
                        additionalDataRepositoryProvider.get(),
                        schedulersProvider.get()));
    }

    public static CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory create(
            CitiesRepositoryInteractorModule module,
            Provider<CitiesRepository> citiesRepoProvider,
            Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
            Provider<com.evvotia.mticketing.model.common.SchedulersProvider> schedulersProvider) {
        return new CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory(
                module, citiesRepoProvider, additionalDataRepositoryProvider, schedulersProvider);
    }

    /**
     * Same construction and null check as get(), but with already resolved arguments in the same
     * order as the module method.
     */
    public static CitiesInteractor provideCitiesRepositoryInteractor(
            CitiesRepositoryInteractorModule instance,
            CitiesRepository citiesRepo,
            AdditionalDataRepository additionalDataRepository,
            SchedulersProvider schedulersProvider) {
        return Preconditions.checkNotNull(
                instance.provideCitiesRepositoryInteractor(citiesRepo, additionalDataRepository, schedulersProvider));
    }
}
