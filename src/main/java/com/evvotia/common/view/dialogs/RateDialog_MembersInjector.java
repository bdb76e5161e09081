/*
 * Fills four fields of a RateDialog: the feedback, additional-data and client-settings
 * repositories and a schedulers provider. Their values come from providers captured when the
 * injector is created. injectMembers takes one instance from each provider in a fixed order and
 * assigns it through the static inject methods, which callers can also use one at a time. Because
 * Provider and MembersInjector are used raw, values are cast, and a provider returning the wrong
 * type fails with ClassCastException during injection.
 */
package com.evvotia.common.view.dialogs;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.feedback.FeedbackRepository;

public final class RateDialog_MembersInjector implements MembersInjector {
  private final Provider feedbackRepositoryProvider;
  private final Provider additionalDataRepositoryProvider;
  private final Provider clientSettingsRepositoryProvider;
  private final Provider schedulersProvider;

  /**
   * Private, so create is the only way to build one.
   */
  private RateDialog_MembersInjector(Provider feedbackRepositoryProvider, Provider additionalDataRepositoryProvider, Provider clientSettingsRepositoryProvider, Provider schedulersProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector create(Provider feedbackRepositoryProvider, Provider additionalDataRepositoryProvider, Provider clientSettingsRepositoryProvider, Provider schedulersProvider) {
    return new RateDialog_MembersInjector(feedbackRepositoryProvider, additionalDataRepositoryProvider, clientSettingsRepositoryProvider, schedulersProvider);
  }

  /**
   * Writes the dialog's package-visible field directly, with no null check.
   */
  public static void injectAdditionalDataRepository(RateDialog instanceRateDialog, AdditionalDataRepository additionalDataRepository) {
    instanceRateDialog.additionalDataRepository = additionalDataRepository;
  }

  public static void injectClientSettingsRepository(RateDialog instanceRateDialog, ClientSettingsRepository clientSettingsRepository) {
    instanceRateDialog.clientSettingsRepository = clientSettingsRepository;
  }

  public static void injectFeedbackRepository(RateDialog instanceRateDialog, FeedbackRepository feedbackRepository) {
    instanceRateDialog.feedbackRepository = feedbackRepository;
  }

  public static void injectSchedulersProvider(RateDialog instanceRateDialog, SchedulersProvider schedulersProvider) {
    instanceRateDialog.schedulersProvider = schedulersProvider;
  }

  /**
   * Untyped entry point: the cast throws ClassCastException for anything that is not a RateDialog.
   */
  public void injectMembers(Object instance) {
    injectMembers((RateDialog) instance);
  }

  /**
   * Each provider's get is called once per injection, so whether instances are shared depends on
   * the provider.
   */
  public void injectMembers(RateDialog instanceRateDialog) {
    injectFeedbackRepository(instanceRateDialog, (FeedbackRepository) feedbackRepositoryProvider.get());
    injectAdditionalDataRepository(instanceRateDialog, (AdditionalDataRepository) additionalDataRepositoryProvider.get());
    injectClientSettingsRepository(instanceRateDialog, (ClientSettingsRepository) clientSettingsRepositoryProvider.get());
    injectSchedulersProvider(instanceRateDialog, (SchedulersProvider) schedulersProvider.get());
  }
}
