/*
 * Supplies a CitiesInteractor to the Dagger graph on request. create stores the module and three
 * raw providers without resolving any of them. Each get pulls a CitiesRepository, an
 * AdditionalDataRepository and a SchedulersProvider from those providers and passes them to the
 * static provideCitiesRepositoryInteractor, which calls the module's provides method and refuses a
 * null result. The static method can also be called directly with ready-made arguments, which
 * skips the providers.
 */
package com.evvotia.common.di.module.cities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.cities.CitiesInteractor;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.cities.CitiesRepository;

public final class CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory
    implements Factory {
  private final CitiesRepositoryInteractorModule module;

  private final Provider citiesRepoProvider;

  private final Provider additionalDataRepositoryProvider;

  private final Provider schedulersProvider;

  private CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory(
      CitiesRepositoryInteractorModule module,
      Provider citiesRepoProvider,
      Provider additionalDataRepositoryProvider,
      Provider schedulersProvider) {
    this.module = module;
    this.citiesRepoProvider = citiesRepoProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CitiesInteractor get() {
    // The providers are raw, so each get returns Object and must be cast here; a provider bound to
    // another type fails with ClassCastException on this call, not when the factory is created.
    // Whether a fresh repository comes back each time depends on how that provider is scoped.
    return provideCitiesRepositoryInteractor(
        module,
        (CitiesRepository) citiesRepoProvider.get(),
        (AdditionalDataRepository) additionalDataRepositoryProvider.get(),
        (SchedulersProvider) schedulersProvider.get());
  }

  /**
   * The constructor is private, so this is how the factory is built; it only stores references and
   * calls no provider.
   */
  public static CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory create(
      CitiesRepositoryInteractorModule module,
      Provider citiesRepoProvider,
      Provider additionalDataRepositoryProvider,
      Provider schedulersProvider) {
    return new CitiesRepositoryInteractorModule_ProvideCitiesRepositoryInteractorFactory(
        module, citiesRepoProvider, additionalDataRepositoryProvider, schedulersProvider);
  }

  /**
   * Proxies {@link CitiesRepositoryInteractorModule#provideCitiesRepositoryInteractor(
   * CitiesRepository, AdditionalDataRepository, SchedulersProvider)}.
   */
  public static CitiesInteractor provideCitiesRepositoryInteractor(
      CitiesRepositoryInteractorModule instance,
      CitiesRepository citiesRepository,
      AdditionalDataRepository additionalDataRepository,
      SchedulersProvider schedulersProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null interactor never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideCitiesRepositoryInteractor(
        citiesRepository, additionalDataRepository, schedulersProvider));
  }
}
