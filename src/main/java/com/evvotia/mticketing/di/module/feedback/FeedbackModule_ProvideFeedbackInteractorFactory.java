/*
 * Assembles a FeedbackInteractor from two dependencies: get resolves a FeedbackRepository and an
 * AdditionalDataRepository from their providers, then passes both to
 * FeedbackModule.provideFeedbackInteractor. The component builds the factory through create, which
 * only stores the module and providers, so no repository is touched until get runs.
 */
package com.evvotia.mticketing.di.module.feedback;

import com.evvotia.mticketing.model.interactor.corporate.FeedbackInteractor;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvideFeedbackInteractorFactory
    implements Factory<FeedbackInteractor> {
  private final FeedbackModule module;

  /**
   * Both repository providers are queried only in get, so a failure while building either
   * repository surfaces on each get and never during construction.
   */
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  public FeedbackModule_ProvideFeedbackInteractorFactory(FeedbackModule module,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    this.module = module;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
  }

  @Override
  public FeedbackInteractor get() {
    // Java evaluates arguments left to right, so the FeedbackRepository is resolved before the
    // AdditionalDataRepository. Each call resolves both again and runs the module method again.
    return provideFeedbackInteractor(module, feedbackRepositoryProvider.get(), additionalDataRepositoryProvider.get());
  }

  public static FeedbackModule_ProvideFeedbackInteractorFactory create(FeedbackModule module,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    return new FeedbackModule_ProvideFeedbackInteractorFactory(module, feedbackRepositoryProvider, additionalDataRepositoryProvider);
  }

  public static FeedbackInteractor provideFeedbackInteractor(FeedbackModule instance,
      FeedbackRepository feedbackRepository, AdditionalDataRepository additionalDataRepository) {
    // Arguments go to the module in the same order as its parameters. A null result raises a
    // NullPointerException through checkNotNull.
    return Preconditions.checkNotNull(instance.provideFeedbackInteractor(feedbackRepository, additionalDataRepository));
  }
}
