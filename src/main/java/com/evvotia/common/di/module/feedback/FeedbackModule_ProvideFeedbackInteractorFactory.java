/*
 * Builds a FeedbackInteractor for Dagger from a FeedbackModule plus two dependency sources.
 * create() is the only way in, since the constructor is private. get() resolves the feedback
 * repository first and the additional data repository second, casts each, and passes them to the
 * static method, which asks the module and checks the result for null. No instance is kept between
 * calls.
 */
package com.evvotia.common.di.module.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.corporate.FeedbackInteractor;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.feedback.FeedbackRepository;

public final class FeedbackModule_ProvideFeedbackInteractorFactory implements Factory {
  private final FeedbackModule module;

  /**
   * Held as a raw Provider, so its value is typed only by the cast in get(); a source yielding
   * another type fails there with a ClassCastException.
   */
  private final Provider feedbackRepositoryProvider;

  private final Provider additionalDataRepositoryProvider;

  private FeedbackModule_ProvideFeedbackInteractorFactory(FeedbackModule module,
      Provider feedbackRepositoryProvider,
      Provider additionalDataRepositoryProvider) {
    this.module = module;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
  }

  public static FeedbackModule_ProvideFeedbackInteractorFactory create(FeedbackModule module,
      Provider feedbackRepositoryProvider,
      Provider additionalDataRepositoryProvider) {
    return new FeedbackModule_ProvideFeedbackInteractorFactory(module, feedbackRepositoryProvider, additionalDataRepositoryProvider);
  }

  /**
   * Static so the interactor can be built from repositories already in hand; it only forwards to
   * the module and passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static FeedbackInteractor provideFeedbackInteractor(FeedbackModule instance,
      FeedbackRepository feedbackRepository, AdditionalDataRepository additionalDataRepository) {
    return (FeedbackInteractor) Preconditions.checkNotNullFromProvides(instance.provideFeedbackInteractor(feedbackRepository, additionalDataRepository));
  }

  @Override
  public FeedbackInteractor get() {
    return provideFeedbackInteractor(module, (FeedbackRepository) feedbackRepositoryProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get());
  }
}
