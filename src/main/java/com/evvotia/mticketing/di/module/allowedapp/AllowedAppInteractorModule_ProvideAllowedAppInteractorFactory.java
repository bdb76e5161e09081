package com.evvotia.mticketing.di.module.allowedapp;

import com.evvotia.mticketing.model.interactor.allowedapp.AllowedAppInteractor;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Builds an AllowedAppInteractor from the module and two providers. No result is cached here, so
 * each get() returns whatever the module builds from freshly fetched dependencies.
 */
public final class AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory implements c_2<AllowedAppInteractor> {
  private final AllowedAppInteractorModule module;

  private final a_2<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final a_2<AllowedAppRepository> allowedAppRepositoryProvider;

  public AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory(
      AllowedAppInteractorModule module,
      a_2<AdditionalDataRepository> additionalDataRepositoryProvider,
      a_2<AllowedAppRepository> allowedAppRepositoryProvider) {
    this.module = module;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.allowedAppRepositoryProvider = allowedAppRepositoryProvider;
  }

  public static AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory create(
      AllowedAppInteractorModule module,
      a_2<AdditionalDataRepository> additionalDataRepositoryProvider,
      a_2<AllowedAppRepository> allowedAppRepositoryProvider) {
    return new AllowedAppInteractorModule_ProvideAllowedAppInteractorFactory(module, additionalDataRepositoryProvider, allowedAppRepositoryProvider);
  }

  public static AllowedAppInteractor provideAllowedAppInteractor(
      AllowedAppInteractorModule instance, AdditionalDataRepository additionalDataRepository,
      AllowedAppRepository allowedAppRepository) {
    return e_2.e(instance.provideAllowedAppInteractor(additionalDataRepository, allowedAppRepository));
  }

  @Override
  public AllowedAppInteractor get() {
    // The additional-data provider is read before the allowed-app provider, matching the argument
    // order of provideAllowedAppInteractor. Keep the two in step if either changes.
    return provideAllowedAppInteractor(module, additionalDataRepositoryProvider.get(), allowedAppRepositoryProvider.get());
  }
}
