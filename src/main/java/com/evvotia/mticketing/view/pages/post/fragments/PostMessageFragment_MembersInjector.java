/*
 * Dagger members injector that fills four dependency fields of PostMessageFragment. Each field
 * gets its value from a Provider given at construction. injectMembers asks every provider for one
 * value on each call and writes it through a matching static helper. The helpers are public and
 * static, so a single field can be set without building the injector.
 */
package com.evvotia.mticketing.view.pages.post.fragments;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostMessageFragment_MembersInjector implements MembersInjector<PostMessageFragment> {
    /**
     * These fields hold providers, not values. Whether two injections share an instance depends on
     * how each provider is scoped.
     */
    private final Provider<FeedbackRepository> feedbackRepositoryProvider;
    private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

    public PostMessageFragment_MembersInjector(Provider<FeedbackRepository> feedbackRepositoryProvider,
                                               Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
                                               Provider<SchedulersProvider> schedulersProvider,
                                               Provider<ClientSettingsRepository> clientSettingsRepositoryProvider) {
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
        this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    }

    /**
     * Static factory that only wraps the constructor with the same four providers.
     */
    public static MembersInjector<PostMessageFragment> create(Provider<FeedbackRepository> feedbackRepositoryProvider,
                                                     Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
                                                     Provider<SchedulersProvider> schedulersProvider,
                                                     Provider<ClientSettingsRepository> clientSettingsRepositoryProvider) {
        return new PostMessageFragment_MembersInjector(feedbackRepositoryProvider,
                additionalDataRepositoryProvider, schedulersProvider, clientSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(PostMessageFragment instance) {
        // Fields are set in a fixed order, one provider get per field, each time a fragment is
        // injected.
        injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
        injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
        injectSchedulersProvider(instance, schedulersProvider.get());
        injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
    }

    /**
     * Writes the field directly, with no null check, so a null value from a provider is stored as
     * is.
     */
    public static void injectFeedbackRepository(PostMessageFragment instance, FeedbackRepository feedbackRepository) {
        instance.feedbackRepository = feedbackRepository;
    }

    public static void injectAdditionalDataRepository(PostMessageFragment instance, AdditionalDataRepository additionalDataRepository) {
        instance.additionalDataRepository = additionalDataRepository;
    }

    public static void injectSchedulersProvider(PostMessageFragment instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectClientSettingsRepository(PostMessageFragment instance, ClientSettingsRepository clientSettingsRepository) {
        instance.clientSettingsRepository = clientSettingsRepository;
    }
}
