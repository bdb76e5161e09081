package com.evvotia.mticketing.di.module.tariff;

import com.evvotia.mticketing.model.interactor.tariff.TariffInteractor;
import com.evvotia.mticketing.model.repository.tariff.TariffRepository;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Supplies a TariffInteractor that the module builds from a single TariffRepository dependency.
 */
public final class TariffInteractorModule_ProvideTariffInteractorFactory implements c_2<TariffInteractor> {
  private final TariffInteractorModule module;

  private final a_2<TariffRepository> tariffRepositoryProvider;

  public TariffInteractorModule_ProvideTariffInteractorFactory(TariffInteractorModule module, a_2<TariffRepository> tariffRepositoryProvider) {
    this.module = module;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
  }

  @Override
  public TariffInteractor get() {
    // Nothing is kept on this object. Each call fetches the repository again and reruns the module
    // method.
    return provideTariffInteractor(module, tariffRepositoryProvider.get());
  }

  public static TariffInteractorModule_ProvideTariffInteractorFactory create(TariffInteractorModule module, a_2<TariffRepository> tariffRepositoryProvider) {
    return new TariffInteractorModule_ProvideTariffInteractorFactory(module, tariffRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the repository.
   */
  public static TariffInteractor provideTariffInteractor(TariffInteractorModule instance, TariffRepository tariffRepository) {
    return e_2.e(instance.provideTariffInteractor(tariffRepository));
  }
}
