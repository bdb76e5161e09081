package com.evvotia.common.di.module.feedback;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.model.interactor.corporate.FeedbackInteractor;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.feedback.FeedbackRepository;

public final class FeedbackModule_ProvideFeedbackInteractorFactory implements c_2 {
  private final FeedbackModule module;

  private final f_2 feedbackRepositoryProvider;

  private final f_2 additionalDataRepositoryProvider;

  private FeedbackModule_ProvideFeedbackInteractorFactory(FeedbackModule module,
      f_2 feedbackRepositoryProvider,
      f_2 additionalDataRepositoryProvider) {
    this.module = module;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
  }

  public static FeedbackModule_ProvideFeedbackInteractorFactory create(FeedbackModule module,
      f_2 feedbackRepositoryProvider,
      f_2 additionalDataRepositoryProvider) {
    return new FeedbackModule_ProvideFeedbackInteractorFactory(module, feedbackRepositoryProvider, additionalDataRepositoryProvider);
  }

  /**
   * Static so the interactor can be built from repositories already in hand; it only forwards to
   * the module and passes the result through e_2.e.
   */
  public static FeedbackInteractor provideFeedbackInteractor(FeedbackModule instance,
      FeedbackRepository feedbackRepository, AdditionalDataRepository additionalDataRepository) {
    return (FeedbackInteractor) e_2.e(instance.provideFeedbackInteractor(feedbackRepository, additionalDataRepository));
  }

  @Override
  public FeedbackInteractor get() {
    // Java evaluates arguments left to right, so the feedback repository is fetched before the
    // additional data repository on every call.
    return provideFeedbackInteractor(module, (FeedbackRepository) feedbackRepositoryProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get());
  }
}
