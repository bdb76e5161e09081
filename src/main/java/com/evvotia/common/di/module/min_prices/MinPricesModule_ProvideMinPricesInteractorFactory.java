/*
 * Assembles a MinPricesInteractor from a MinPricesModule and three dependency sources: a
 * MinPricesRepository, an AdditionalDataRepository and a SchedulersProvider. create() wraps the
 * private constructor. get() resolves the three sources left to right, casts each to its expected
 * type and calls the static provideMinPricesInteractor. That method forwards to the module and
 * passes the result through Preconditions.checkNotNullFromProvides, so a null from the module
 * raises an exception instead of being injected.
 */
package com.evvotia.common.di.module.min_prices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.min_prices.MinPricesRepository;

public final class MinPricesModule_ProvideMinPricesInteractorFactory implements Factory {
  private final MinPricesModule module;

  private final Provider minPricesRepositoryProvider;

  private final Provider additionalDataRepositoryProvider;

  private final Provider schedulersProvider;

  /**
   * All three sources share type Provider, so only their position ties each to its cast in get();
   * create() must pass them in this same order.
   */
  private MinPricesModule_ProvideMinPricesInteractorFactory(MinPricesModule module,
      Provider minPricesRepositoryProvider,
      Provider additionalDataRepositoryProvider,
      Provider schedulersProvider) {
    this.module = module;
    this.minPricesRepositoryProvider = minPricesRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MinPricesModule_ProvideMinPricesInteractorFactory create(MinPricesModule module,
      Provider minPricesRepositoryProvider,
      Provider additionalDataRepositoryProvider,
      Provider schedulersProvider) {
    return new MinPricesModule_ProvideMinPricesInteractorFactory(module, minPricesRepositoryProvider, additionalDataRepositoryProvider, schedulersProvider);
  }

  public static MinPricesInteractor provideMinPricesInteractor(MinPricesModule instance,
      MinPricesRepository minPricesRepository,
      AdditionalDataRepository additionalDataRepository, SchedulersProvider schedulersProvider) {
    // Usable without a factory instance when all three dependencies are already built; the
    // arguments go to the module in the same order they arrive here.
    return (MinPricesInteractor) Preconditions.checkNotNullFromProvides(instance.provideMinPricesInteractor(minPricesRepository, additionalDataRepository, schedulersProvider));
  }

  @Override
  public MinPricesInteractor get() {
    // Each get() builds anew through the module; nothing is cached in this class.
    return provideMinPricesInteractor(module, (MinPricesRepository) minPricesRepositoryProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get(), (SchedulersProvider) schedulersProvider.get());
  }
}
