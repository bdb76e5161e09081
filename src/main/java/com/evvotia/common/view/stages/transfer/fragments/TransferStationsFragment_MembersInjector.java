package com.evvotia.common.view.stages.transfer.fragments;

import injector.ObjectInjector;

import provider.InjectionProvider;

import com.evvotia.common.model.repository.trains.TrainsRepository;

/**
 * Sets only trainsRepository by direct assignment, so that field must stay non-private in this
 * package.
 */
public final class TransferStationsFragment_MembersInjector implements ObjectInjector {
    private final InjectionProvider trainsRepositoryProvider;

    private TransferStationsFragment_MembersInjector(InjectionProvider trainsRepositoryProvider) {
        this.trainsRepositoryProvider = trainsRepositoryProvider;
    }

    public static ObjectInjector create(InjectionProvider trainsRepositoryProvider) {
        return new TransferStationsFragment_MembersInjector(trainsRepositoryProvider);
    }

    public static void injectTrainsRepository(TransferStationsFragment instance, TrainsRepository trainsRepository) {
        instance.trainsRepository = trainsRepository;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((TransferStationsFragment) instance);
    }

    public void injectMembers(TransferStationsFragment instance) {
        // With a null instance, the provider is still called before the write throws
        // NullPointerException.
        injectTrainsRepository(instance, (TrainsRepository) trainsRepositoryProvider.get());
    }
}
