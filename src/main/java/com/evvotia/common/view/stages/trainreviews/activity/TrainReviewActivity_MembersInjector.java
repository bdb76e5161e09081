package com.evvotia.common.view.stages.trainreviews.activity;

import injector.ObjectInjector;

import provider.InjectionProvider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.repository.AdditionalDataRepository;

/**
 * Assigns the activity's fields directly, so those fields must stay non-private and in this
 * package.
 */
public final class TrainReviewActivity_MembersInjector implements ObjectInjector {
    private final InjectionProvider schedulersProvider;
    private final InjectionProvider apiServiceProvider;
    private final InjectionProvider lastAuthorizedStorageProvider;
    private final InjectionProvider additionalDataRepositoryProvider;

    private TrainReviewActivity_MembersInjector(InjectionProvider schedulersProvider, InjectionProvider apiServiceProvider, InjectionProvider lastAuthorizedStorageProvider, InjectionProvider additionalDataRepositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
        this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    }

    /**
     * The only way to build one, since the constructor is private. Providers are not checked, so a
     * null one fails only inside injectMembers.
     */
    public static ObjectInjector create(InjectionProvider schedulersProvider, InjectionProvider apiServiceProvider, InjectionProvider lastAuthorizedStorageProvider, InjectionProvider additionalDataRepositoryProvider) {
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

    @Override
    public void injectMembers(Object instance) {
        // Any argument that is not a TrainReviewActivity throws ClassCastException. A null passes
        // the cast and fails with NullPointerException at the first field write.
        injectMembers((TrainReviewActivity) instance);
    }

    public void injectMembers(TrainReviewActivity instance) {
        // Each provider is asked once per call, in this order. If one throws, earlier fields stay
        // set and later ones are left unchanged.
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        injectApiService(instance, (ApiService) apiServiceProvider.get());
        injectLastAuthorizedStorage(instance, (LastAuthorizedStorage) lastAuthorizedStorageProvider.get());
        injectAdditionalDataRepository(instance, (AdditionalDataRepository) additionalDataRepositoryProvider.get());
    }
}
