/*
 * Yields a TariffInteractor by handing a TariffRepository from its provider to
 * TariffInteractorModule.provideTariffInteractor. create builds the factory around the module and
 * provider. get() then resolves the repository and goes through the static method, so both paths
 * share the same null check.
 */
package com.evvotia.common.di.module.tariff;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.model.interactor.tariff.TariffInteractor;
import com.evvotia.common.model.repository.tariff.TariffRepository;

public final class TariffInteractorModule_ProvideTariffInteractorFactory implements Factory<TariffInteractor> {
  private final TariffInteractorModule module;

  private final Provider<TariffRepository> tariffRepositoryProvider;

  private TariffInteractorModule_ProvideTariffInteractorFactory(TariffInteractorModule module,
      Provider<TariffRepository> tariffRepositoryProvider) {
    this.module = module;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
  }

  @Override
  public TariffInteractor get() {
    // The repository provider is queried on every call instead of once at construction.
    return provideTariffInteractor(module, tariffRepositoryProvider.get());
  }

  public static TariffInteractorModule_ProvideTariffInteractorFactory create(
      TariffInteractorModule module,
      Provider<TariffRepository> tariffRepositoryProvider) {
    return new TariffInteractorModule_ProvideTariffInteractorFactory(module, tariffRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold the repository. The module result passes
   * through Preconditions.checkNotNull.
   */
  public static TariffInteractor provideTariffInteractor(TariffInteractorModule instance,
      TariffRepository tariffRepository) {
    return Preconditions.checkNotNull(instance.provideTariffInteractor(tariffRepository));
  }
}
