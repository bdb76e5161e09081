/*
 * Fills the four injectable fields of an AboutTrainActivity: schedulers, API service,
 * last-authorized storage and additional data repository. The constructor stores one Provider per
 * field, injectMembers asks each Provider for a value, and a static setter writes that value
 * straight into the activity's field. Since the setters assign fields from another class in the
 * same package, those fields must not be private.
 */
package com.evvotia.mticketing.view.stages.trains.activity;

import dagger.MembersInjector;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import javax.inject.Provider;

public final class AboutTrainActivity_MembersInjector
    implements MembersInjector<AboutTrainActivity> {
  /**
   * Providers are only stored here; no dependency is created until injectMembers calls get(), and
   * a scoped binding may hand back the same instance on every call.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  public AboutTrainActivity_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
  }

  public static MembersInjector<AboutTrainActivity> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    // Static factory that just forwards its arguments to the constructor, keeping the same
    // parameter order.
    return new AboutTrainActivity_MembersInjector(
        schedulersProvider,
        apiServiceProvider,
        lastAuthorizedStorageProvider,
        additionalDataRepositoryProvider);
  }

  @Override
  public void injectMembers(AboutTrainActivity instance) {
    // The order is fixed and each Provider is asked once per call; an exception from any get()
    // stops the sequence and leaves the remaining fields unchanged.
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectLastAuthorizedStorage(instance, lastAuthorizedStorageProvider.get());
    injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
  }

  /**
   * Writes the value directly without checking for null, replacing any earlier assignment.
   */
  public static void injectAdditionalDataRepository(AboutTrainActivity instance,
      AdditionalDataRepository additionalDataRepository) {
    instance.additionalDataRepository = additionalDataRepository;
  }

  public static void injectApiService(AboutTrainActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectLastAuthorizedStorage(AboutTrainActivity instance,
      LastAuthorizedStorage lastAuthorizedStorage) {
    instance.lastAuthorizedStorage = lastAuthorizedStorage;
  }

  public static void injectSchedulersProvider(AboutTrainActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
