/*
 * Supplies a TariffInteractor to the Dagger graph. On each get() it fetches a TariffRepository
 * from its provider and passes it to TariffInteractorModule.provideTariffInteractor through the
 * static helper, which also rejects a null result.
 */
package com.evvotia.mticketing.di.module.tariff;

import com.evvotia.mticketing.model.interactor.tariff.TariffInteractor;
import com.evvotia.mticketing.model.repository.tariff.TariffRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TariffInteractorModule_ProvideTariffInteractorFactory implements Factory<TariffInteractor> {
  private final TariffInteractorModule module;

  private final Provider<TariffRepository> tariffRepositoryProvider;

  public TariffInteractorModule_ProvideTariffInteractorFactory(TariffInteractorModule module, Provider<TariffRepository> tariffRepositoryProvider) {
    this.module = module;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
  }

  @Override
  public TariffInteractor get() {
    return provideTariffInteractor(module, tariffRepositoryProvider.get());
  }

  /**
   * Static entry point a component uses to wire this factory; it only stores the module and the
   * provider, so no repository is created until get() runs.
   */
  public static TariffInteractorModule_ProvideTariffInteractorFactory create(TariffInteractorModule module, Provider<TariffRepository> tariffRepositoryProvider) {
    return new TariffInteractorModule_ProvideTariffInteractorFactory(module, tariffRepositoryProvider);
  }

  public static TariffInteractor provideTariffInteractor(TariffInteractorModule instance, TariffRepository tariffRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTariffInteractor(tariffRepository));
  }
}
