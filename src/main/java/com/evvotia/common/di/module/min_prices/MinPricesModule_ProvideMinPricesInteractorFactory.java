package com.evvotia.common.di.module.min_prices;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.min_prices.MinPricesRepository;

public final class MinPricesModule_ProvideMinPricesInteractorFactory implements c_2 {
  private final MinPricesModule module;

  private final f_2 minPricesRepositoryProvider;

  private final f_2 additionalDataRepositoryProvider;

  private final f_2 schedulersProvider;

  /**
   * All three sources share type f_2, so only their position ties each to its cast in get();
   * create() must pass them in this same order.
   */
  private MinPricesModule_ProvideMinPricesInteractorFactory(MinPricesModule module,
      f_2 minPricesRepositoryProvider,
      f_2 additionalDataRepositoryProvider,
      f_2 schedulersProvider) {
    this.module = module;
    this.minPricesRepositoryProvider = minPricesRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MinPricesModule_ProvideMinPricesInteractorFactory create(MinPricesModule module,
      f_2 minPricesRepositoryProvider,
      f_2 additionalDataRepositoryProvider,
      f_2 schedulersProvider) {
    return new MinPricesModule_ProvideMinPricesInteractorFactory(module, minPricesRepositoryProvider, additionalDataRepositoryProvider, schedulersProvider);
  }

  /**
   * Arguments keep the module method's order: prices repository, additional data repository,
   * schedulers.
   */
  public static MinPricesInteractor provideMinPricesInteractor(MinPricesModule instance,
      MinPricesRepository minPricesRepository,
      AdditionalDataRepository additionalDataRepository, SchedulersProvider schedulersProvider) {
    return (MinPricesInteractor) e_2.e(instance.provideMinPricesInteractor(minPricesRepository, additionalDataRepository, schedulersProvider));
  }

  @Override
  public MinPricesInteractor get() {
    // Sources are queried left to right per call; a ClassCastException from any cast aborts before
    // the module method runs.
    return provideMinPricesInteractor(module, (MinPricesRepository) minPricesRepositoryProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get(), (SchedulersProvider) schedulersProvider.get());
  }
}
