/*
 * Sets the four dependencies of a TrainReviewActivity by assigning its fields directly. The
 * injector keeps one Provider per dependency, and injectMembers pulls a value from each one and
 * hands it to a matching static setter. The setters can also be called on their own to fill a
 * single field without any Provider. Because the fields are written from outside the class, they
 * cannot be private in TrainReviewActivity.
 */
package com.evvotia.mticketing.view.stages.trainreviews.activity;

import dagger.MembersInjector;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import javax.inject.Provider;

public final class TrainReviewActivity_MembersInjector
    implements MembersInjector<TrainReviewActivity> {
  /**
   * Holds Providers rather than values, so nothing is resolved until injectMembers runs; each
   * get() may return a new or a shared instance, depending on how the binding is scoped.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  public TrainReviewActivity_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
  }

  public static MembersInjector<TrainReviewActivity> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    // Equivalent to calling the constructor with the same four Providers in the same order.
    return new TrainReviewActivity_MembersInjector(
        schedulersProvider,
        apiServiceProvider,
        lastAuthorizedStorageProvider,
        additionalDataRepositoryProvider);
  }

  @Override
  public void injectMembers(TrainReviewActivity instance) {
    // Each injection calls every Provider once, in this fixed order; if one get() throws, fields
    // set earlier stay set and the later ones keep their previous values.
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectLastAuthorizedStorage(instance, lastAuthorizedStorageProvider.get());
    injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
  }

  /**
   * Assigns the given value as is, with no null check, overwriting whatever the field held before.
   */
  public static void injectAdditionalDataRepository(TrainReviewActivity instance,
      AdditionalDataRepository additionalDataRepository) {
    instance.additionalDataRepository = additionalDataRepository;
  }

  public static void injectApiService(TrainReviewActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectLastAuthorizedStorage(TrainReviewActivity instance,
      LastAuthorizedStorage lastAuthorizedStorage) {
    instance.lastAuthorizedStorage = lastAuthorizedStorage;
  }

  public static void injectSchedulersProvider(TrainReviewActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
