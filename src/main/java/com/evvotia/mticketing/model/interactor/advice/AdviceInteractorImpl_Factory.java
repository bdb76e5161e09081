/*
 * Assembles AdviceInteractorImpl from three repositories, for advice, additional data and
 * preferences, each held as a Provider so none is fetched until an interactor is requested. get()
 * resolves the three providers and forwards them to newInstance, which invokes the constructor
 * with the arguments in the same order. create() and the public constructor only store the
 * providers and resolve nothing.
 */
package com.evvotia.mticketing.model.interactor.advice;

import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.advice.AdviceRepository;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdviceInteractorImpl_Factory implements Factory<AdviceInteractorImpl> {
  private final Provider<AdviceRepository> adviceRepositoryProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AdviceInteractorImpl_Factory(Provider<AdviceRepository> adviceRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.adviceRepositoryProvider = adviceRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public AdviceInteractorImpl get() {
    // Each call fetches all three dependencies anew, advice repository first and preference
    // repository last, and builds a separate interactor; this class holds no reference to earlier
    // results.
    return newInstance(adviceRepositoryProvider.get(), additionalDataRepositoryProvider.get(), preferenceRepositoryProvider.get());
  }

  public static AdviceInteractorImpl_Factory create(
      Provider<AdviceRepository> adviceRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AdviceInteractorImpl_Factory(adviceRepositoryProvider, additionalDataRepositoryProvider, preferenceRepositoryProvider);
  }

  public static AdviceInteractorImpl newInstance(AdviceRepository adviceRepository,
      AdditionalDataRepository additionalDataRepository, PreferenceRepository preferenceRepository) {
    // Lets a caller that already holds the three repositories build the interactor without going
    // through providers.
    return new AdviceInteractorImpl(adviceRepository, additionalDataRepository, preferenceRepository);
  }
}
