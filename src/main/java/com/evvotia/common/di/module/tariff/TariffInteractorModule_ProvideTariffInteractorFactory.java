package com.evvotia.common.di.module.tariff;

import inject.Factory;
import inject.InjectionProvider;
import inject.NullChecks;

import com.evvotia.common.model.interactor.tariff.TariffInteractor;
import com.evvotia.common.model.repository.tariff.TariffRepository;

/**
 * Factory for TariffInteractor with a single repository dependency, resolved only when get() runs.
 */
public final class TariffInteractorModule_ProvideTariffInteractorFactory implements Factory<TariffInteractor> {
  private final TariffInteractorModule module;

  private final InjectionProvider<TariffRepository> tariffRepositoryProvider;

  private TariffInteractorModule_ProvideTariffInteractorFactory(TariffInteractorModule module,
      InjectionProvider<TariffRepository> tariffRepositoryProvider) {
    this.module = module;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
  }

  @Override
  public TariffInteractor get() {
    // No caching: each get() asks the provider and the module again.
    return provideTariffInteractor(module, tariffRepositoryProvider.get());
  }

  public static TariffInteractorModule_ProvideTariffInteractorFactory create(
      TariffInteractorModule module,
      InjectionProvider<TariffRepository> tariffRepositoryProvider) {
    return new TariffInteractorModule_ProvideTariffInteractorFactory(module, tariffRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold the repository. The module result passes
   * through NullChecks.checkNotNull.
   */
  public static TariffInteractor provideTariffInteractor(TariffInteractorModule instance,
      TariffRepository tariffRepository) {
    return NullChecks.checkNotNull(instance.provideTariffInteractor(tariffRepository));
  }
}
