/*
 * Fills the four dependency fields of a TrainReviewActivity. create stores one provider per
 * dependency. injectMembers asks each provider for a value and passes it to the matching static
 * inject method, which assigns it straight to the activity's field. The static methods also let a
 * caller set a single field without the injector. Each injectMembers call asks every provider
 * again, so whether the activity gets shared or fresh objects depends on the providers.
 */
package com.evvotia.common.view.stages.trainreviews.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.repository.AdditionalDataRepository;

public final class TrainReviewActivity_MembersInjector implements MembersInjector {
    private final Provider schedulersProvider;
    private final Provider apiServiceProvider;
    private final Provider lastAuthorizedStorageProvider;
    private final Provider additionalDataRepositoryProvider;

    /**
     * Private, so instances come only from create. The providers are held as raw types, so a
     * provider of the wrong type is caught only by the casts in injectMembers.
     */
    private TrainReviewActivity_MembersInjector(Provider schedulersProvider, Provider apiServiceProvider, Provider lastAuthorizedStorageProvider, Provider additionalDataRepositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
        this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    }

    public static MembersInjector create(Provider schedulersProvider, Provider apiServiceProvider, Provider lastAuthorizedStorageProvider, Provider additionalDataRepositoryProvider) {
        return new TrainReviewActivity_MembersInjector(schedulersProvider, apiServiceProvider, lastAuthorizedStorageProvider, additionalDataRepositoryProvider);
    }

    public static void injectAdditionalDataRepository(TrainReviewActivity instance, AdditionalDataRepository additionalDataRepository) {
        instance.additionalDataRepository = additionalDataRepository;
    }

    public static void injectApiService(TrainReviewActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectLastAuthorizedStorage(TrainReviewActivity instance, LastAuthorizedStorage lastAuthorizedStorage) {
        instance.lastAuthorizedStorage = lastAuthorizedStorage;
    }

    public static void injectSchedulersProvider(TrainReviewActivity instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    /**
     * Entry point for the MembersInjector interface: anything other than a TrainReviewActivity
     * fails the cast with a ClassCastException before any field is set.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((TrainReviewActivity) instance);
    }

    /**
     * Fields are set in a fixed order; if a provider throws, the fields before it stay filled and
     * those after it keep their old values.
     */
    public void injectMembers(TrainReviewActivity instance) {
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        injectApiService(instance, (ApiService) apiServiceProvider.get());
        injectLastAuthorizedStorage(instance, (LastAuthorizedStorage) lastAuthorizedStorageProvider.get());
        injectAdditionalDataRepository(instance, (AdditionalDataRepository) additionalDataRepositoryProvider.get());
    }
}
