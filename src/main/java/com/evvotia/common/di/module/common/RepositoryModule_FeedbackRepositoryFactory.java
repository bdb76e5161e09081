/*
 * Supplies a FeedbackRepository by passing the ApiService from its provider to
 * RepositoryModule.feedbackRepository, with a null result rejected.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.repository.feedback.FeedbackRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_FeedbackRepositoryFactory implements Factory<FeedbackRepository> {
    // Module that builds the repository on each get call.
    private final RepositoryModule module;

    private final Provider<ApiService> apiServiceProvider;

    private RepositoryModule_FeedbackRepositoryFactory(RepositoryModule module,
        Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static RepositoryModule_FeedbackRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider) {
        return new RepositoryModule_FeedbackRepositoryFactory(module, apiServiceProvider);
    }

    public static FeedbackRepository feedbackRepository(RepositoryModule module,
        ApiService apiService) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(module.feedbackRepository(apiService));
    }

    @Override
    public FeedbackRepository get() {
        // Asks the provider for a fresh ApiService value on every call.
        return feedbackRepository(module, apiServiceProvider.get());
    }
}
