/*
 * Supplies a TariffRepository by calling RepositoryModule.provideTariffRepository with no
 * arguments. The factory holds only the module and no providers, so get() resolves no other
 * dependency first.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.repository.tariff.TariffRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideTariffRepositoryFactory implements Factory<TariffRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideTariffRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public TariffRepository get() {
    return provideTariffRepository(module);
  }

  public static RepositoryModule_ProvideTariffRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideTariffRepositoryFactory(module);
  }

  public static TariffRepository provideTariffRepository(RepositoryModule instance) {
    // A null from the module raises a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTariffRepository());
  }
}
