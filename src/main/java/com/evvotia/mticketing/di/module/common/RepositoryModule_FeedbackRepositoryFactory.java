/*
 * Supplies FeedbackRepository from RepositoryModule.feedbackRepository, whose only input is the
 * ApiService resolved from a Provider on each get(). The static feedbackRepository adds the null
 * check and create wraps the constructor.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_FeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_FeedbackRepositoryFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeedbackRepository get() {
    // The ApiService is fetched from the provider again on each call; the factory keeps no
    // instance.
    return feedbackRepository(module, apiServiceProvider.get());
  }

  public static RepositoryModule_FeedbackRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_FeedbackRepositoryFactory(module, apiServiceProvider);
  }

  public static FeedbackRepository feedbackRepository(RepositoryModule instance,
      ApiService apiService) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.feedbackRepository(apiService));
  }
}
