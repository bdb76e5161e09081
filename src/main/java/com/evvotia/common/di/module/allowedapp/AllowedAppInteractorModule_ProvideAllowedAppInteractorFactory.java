/*
 * Supplies an AllowedAppInteractor by resolving the additional-data and allowed-app repository
 * providers and passing them to AllowedAppInteractorModule.provideAllowedAppInteractor. create is
 * the only way to build an instance. Each get call asks both providers again and runs the module
 * method anew, while the static overload serves callers that already hold both repositories.
 */
package com.evvotia.common.di.module.allowedapp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.allowedapp.AllowedAppInteractor;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.allowedapp.AllowedAppRepository;

public final class AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory implements Factory {
  private final AllowedAppInteractorModule module;

  private final Provider additionalDataRepositoryProvider;

  private final Provider allowedAppRepositoryProvider;

  private AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory(AllowedAppInteractorModule module, Provider additionalDataRepositoryProvider, Provider allowedAppRepositoryProvider) {
    this.module = module;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.allowedAppRepositoryProvider = allowedAppRepositoryProvider;
  }

  @Override
  public AllowedAppInteractor get() {
    // Each call resolves the additional-data provider first, then the allowed-app provider; the
    // casts assume those providers yield the two repository types.
    return provideAllowedAppInteractor(module, (AdditionalDataRepository) additionalDataRepositoryProvider.get(), (AllowedAppRepository) allowedAppRepositoryProvider.get());
  }

  public static AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory create(AllowedAppInteractorModule module, Provider additionalDataRepositoryProvider, Provider allowedAppRepositoryProvider) {
    return new AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory(module, additionalDataRepositoryProvider, allowedAppRepositoryProvider);
  }

  public static AllowedAppInteractor provideAllowedAppInteractor(AllowedAppInteractorModule instance, AdditionalDataRepository additionalDataRepository, AllowedAppRepository allowedAppRepository) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return (AllowedAppInteractor) Preconditions.checkNotNullFromProvides(instance.provideAllowedAppInteractor(additionalDataRepository, allowedAppRepository));
  }
}
