/*
 * Supplies an AboutTrainFragment with its scheduler provider, API service, last-authorized storage
 * and additional-data repository. The four providers handed to create are held for the injector's
 * lifetime. Each injectMembers call draws one value from each provider and writes it, through a
 * static inject method, directly into the fragment's field. Because those fields are assigned from
 * this package, they cannot be private in AboutTrainFragment.
 */
package com.evvotia.common.view.stages.trains.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.repository.AdditionalDataRepository;

public final class AboutTrainFragment_MembersInjector implements MembersInjector {
    private final Provider schedulersProvider;
    private final Provider apiServiceProvider;
    private final Provider lastAuthorizedStorageProvider;
    private final Provider additionalDataRepositoryProvider;

    /**
     * Each field pairs with one inject method. With the raw Provider type, a provider of the wrong
     * type still compiles and fails only at its cast when injectMembers runs.
     */
    private AboutTrainFragment_MembersInjector(Provider schedulersProvider, Provider apiServiceProvider, Provider lastAuthorizedStorageProvider, Provider additionalDataRepositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
        this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    }

    public static MembersInjector create(Provider schedulersProvider, Provider apiServiceProvider, Provider lastAuthorizedStorageProvider, Provider additionalDataRepositoryProvider) {
        return new AboutTrainFragment_MembersInjector(schedulersProvider, apiServiceProvider, lastAuthorizedStorageProvider, additionalDataRepositoryProvider);
    }

    public static void injectAdditionalDataRepository(AboutTrainFragment instance, AdditionalDataRepository additionalDataRepository) {
        instance.additionalDataRepository = additionalDataRepository;
    }

    public static void injectApiService(AboutTrainFragment instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectLastAuthorizedStorage(AboutTrainFragment instance, LastAuthorizedStorage lastAuthorizedStorage) {
        instance.lastAuthorizedStorage = lastAuthorizedStorage;
    }

    public static void injectSchedulersProvider(AboutTrainFragment instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    /**
     * Casts the untyped argument and delegates. A null instance gets past the cast but fails with
     * a NullPointerException at the first field assignment.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((AboutTrainFragment) instance);
    }

    /**
     * The order follows the fields: schedulers, API service, storage, repository. A failing get
     * leaves the earlier fields already set.
     */
    public void injectMembers(AboutTrainFragment instance) {
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        injectApiService(instance, (ApiService) apiServiceProvider.get());
        injectLastAuthorizedStorage(instance, (LastAuthorizedStorage) lastAuthorizedStorageProvider.get());
        injectAdditionalDataRepository(instance, (AdditionalDataRepository) additionalDataRepositoryProvider.get());
    }
}
