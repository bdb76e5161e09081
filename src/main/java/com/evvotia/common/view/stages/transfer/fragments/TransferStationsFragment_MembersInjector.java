/*
 * Gives a TransferStationsFragment its trains repository. create keeps the single provider, and
 * each injectMembers call takes a value from it and assigns it to the fragment's trainsRepository
 * field through the static inject method.
 */
package com.evvotia.common.view.stages.transfer.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.repository.trains.TrainsRepository;

public final class TransferStationsFragment_MembersInjector implements MembersInjector {
    private final Provider trainsRepositoryProvider;

    private TransferStationsFragment_MembersInjector(Provider trainsRepositoryProvider) {
        this.trainsRepositoryProvider = trainsRepositoryProvider;
    }

    public static MembersInjector create(Provider trainsRepositoryProvider) {
        return new TransferStationsFragment_MembersInjector(trainsRepositoryProvider);
    }

    public static void injectTrainsRepository(TransferStationsFragment instance, TrainsRepository trainsRepository) {
        instance.trainsRepository = trainsRepository;
    }

    /**
     * Because the untyped argument is cast here, any other object type fails with a
     * ClassCastException before the provider is asked.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((TransferStationsFragment) instance);
    }

    public void injectMembers(TransferStationsFragment instance) {
        injectTrainsRepository(instance, (TrainsRepository) trainsRepositoryProvider.get());
    }
}
