/*
 * Supplies an AllowedAppInteractor by fetching the additional data repository and the allowed app
 * repository from their providers and passing them to AllowedAppInteractorModule. The result is
 * checked for null before it leaves the factory.
 */
package com.evvotia.mticketing.di.module.allowedapp;

import com.evvotia.mticketing.model.interactor.allowedapp.AllowedAppInteractor;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory implements Factory<AllowedAppInteractor> {
  private final AllowedAppInteractorModule module;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<AllowedAppRepository> allowedAppRepositoryProvider;

  public AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory(
      AllowedAppInteractorModule module,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<AllowedAppRepository> allowedAppRepositoryProvider) {
    this.module = module;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.allowedAppRepositoryProvider = allowedAppRepositoryProvider;
  }

  public static AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory create(
      AllowedAppInteractorModule module,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<AllowedAppRepository> allowedAppRepositoryProvider) {
    // Same result as calling the constructor. The providers are stored, not invoked, so nothing is
    // resolved until get() runs.
    return new AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory(module, additionalDataRepositoryProvider, allowedAppRepositoryProvider);
  }

  public static AllowedAppInteractor provideAllowedAppInteractor(
      AllowedAppInteractorModule instance, AdditionalDataRepository additionalDataRepository,
      AllowedAppRepository allowedAppRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this static method never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAllowedAppInteractor(additionalDataRepository, allowedAppRepository));
  }

  @Override
  public AllowedAppInteractor get() {
    // Each call asks both providers again, the additional data one first, and keeps nothing
    // between calls.
    return provideAllowedAppInteractor(module, additionalDataRepositoryProvider.get(), allowedAppRepositoryProvider.get());
  }
}
