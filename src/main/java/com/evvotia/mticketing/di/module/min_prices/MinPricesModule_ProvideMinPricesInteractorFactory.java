/*
 * Builds a MinPricesInteractor for the Dagger graph by handing the real work to
 * MinPricesModule.provideMinPricesInteractor. The constructor and create only store the module and
 * three providers, so no dependency is resolved up front. Each get() then pulls the min-prices
 * repository, the additional-data repository and the schedulers provider, and passes them through
 * the static provideMinPricesInteractor, which rejects a null result.
 */
package com.evvotia.mticketing.di.module.min_prices;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.min_prices.MinPricesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MinPricesModule_ProvideMinPricesInteractorFactory implements Factory<MinPricesInteractor> {
  /**
   * The module whose provide method builds the interactor; this factory adds no logic of its own.
   */
  private final MinPricesModule module;

  private final Provider<MinPricesRepository> minPricesRepositoryProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public MinPricesModule_ProvideMinPricesInteractorFactory(
      MinPricesModule module,
      Provider<MinPricesRepository> minPricesRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.minPricesRepositoryProvider = minPricesRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MinPricesInteractor get() {
    // Java evaluates arguments left to right, so the three providers are queried in parameter
    // order on every call, and nothing is cached in this factory.
    return provideMinPricesInteractor(module, minPricesRepositoryProvider.get(), additionalDataRepositoryProvider.get(), schedulersProvider.get());
  }

  public static MinPricesModule_ProvideMinPricesInteractorFactory create(
      MinPricesModule module,
      Provider<MinPricesRepository> minPricesRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new MinPricesModule_ProvideMinPricesInteractorFactory(module, minPricesRepositoryProvider, additionalDataRepositoryProvider, schedulersProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies reach the module directly;
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static MinPricesInteractor provideMinPricesInteractor(MinPricesModule instance, MinPricesRepository minPricesRepository, AdditionalDataRepository additionalDataRepository, SchedulersProvider schedulersProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMinPricesInteractor(minPricesRepository, additionalDataRepository, schedulersProvider));
  }
}
