/*
 * Dagger members injector for RateDialog: it keeps one Provider per injected field. injectMembers
 * asks each Provider for a value and assigns it straight to the dialog's field, in a fixed order:
 * feedback repository, additional data repository, client settings repository, then schedulers
 * provider. The static create factory builds an injector from the four providers, and the static
 * inject methods let a component set any single field on its own.
 */
package com.evvotia.mticketing.view.dialogs;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateDialog_MembersInjector implements MembersInjector<RateDialog> {
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public RateDialog_MembersInjector(Provider<FeedbackRepository> feedbackRepositoryProvider, Provider<AdditionalDataRepository> additionalDataRepositoryProvider, Provider<ClientSettingsRepository> clientSettingsRepositoryProvider, Provider<SchedulersProvider> schedulersProvider) {  
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<RateDialog> create(Provider<FeedbackRepository> feedbackRepositoryProvider, Provider<AdditionalDataRepository> additionalDataRepositoryProvider, Provider<ClientSettingsRepository> clientSettingsRepositoryProvider, Provider<SchedulersProvider> schedulersProvider) {  
      return new RateDialog_MembersInjector(feedbackRepositoryProvider, additionalDataRepositoryProvider, clientSettingsRepositoryProvider, schedulersProvider);
  }

  /**
   * get() is called on every injection, so whether dialogs share an instance depends on how each
   * provider is bound.
   */
  @Override
  public void injectMembers(RateDialog instance) {  
    injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
    injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
    injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Direct field assignment, so RateDialog's fields must stay visible within this package.
   */
  public static void injectFeedbackRepository(RateDialog instance, FeedbackRepository feedbackRepository) {
    instance.feedbackRepository = feedbackRepository;
  }

  public static void injectAdditionalDataRepository(RateDialog instance, AdditionalDataRepository additionalDataRepository) {
    instance.additionalDataRepository = additionalDataRepository;
  }

  public static void injectClientSettingsRepository(RateDialog instance, ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }

  public static void injectSchedulersProvider(RateDialog instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
