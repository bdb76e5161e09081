/*
 * Fills five fields of a TransferTrainsFragment: scheduler provider, trains repository, wagons
 * repository, error handler and client-settings repository. create records one provider for each.
 * injectMembers asks each provider in turn and passes the value to a static inject method that
 * assigns the matching field. The trains repository goes by the general name repository, both in
 * the provider field and on the fragment. Every call asks the providers again, so the injector can
 * be reused across fragment instances.
 */
package com.evvotia.common.view.stages.transfer.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.trains.TrainsRepository;
import com.evvotia.common.model.repository.wagons.WagonsRepository;

public final class TransferTrainsFragment_MembersInjector implements MembersInjector {
    private final Provider schedulersProvider;
    /**
     * Supplies the TrainsRepository that injectRepository stores in the fragment's repository
     * field.
     */
    private final Provider repositoryProvider;
    private final Provider wagonsRepositoryProvider;
    private final Provider errorHandlerProvider;
    private final Provider clientSettingsRepositoryProvider;

    private TransferTrainsFragment_MembersInjector(Provider schedulersProvider, Provider repositoryProvider, Provider wagonsRepositoryProvider, Provider errorHandlerProvider, Provider clientSettingsRepositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.repositoryProvider = repositoryProvider;
        this.wagonsRepositoryProvider = wagonsRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    }

    /**
     * The argument order must match the constructor. Every parameter is a raw Provider, so a swap
     * compiles and fails only at the casts in injectMembers.
     */
    public static MembersInjector create(Provider schedulersProvider, Provider repositoryProvider, Provider wagonsRepositoryProvider, Provider errorHandlerProvider, Provider clientSettingsRepositoryProvider) {
        return new TransferTrainsFragment_MembersInjector(schedulersProvider, repositoryProvider, wagonsRepositoryProvider, errorHandlerProvider, clientSettingsRepositoryProvider);
    }

    public static void injectClientSettingsRepository(TransferTrainsFragment instance, ClientSettingsRepository clientSettingsRepository) {
        instance.clientSettingsRepository = clientSettingsRepository;
    }

    public static void injectErrorHandler(TransferTrainsFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectRepository(TransferTrainsFragment instance, TrainsRepository repository) {
        instance.repository = repository;
    }

    public static void injectSchedulersProvider(TransferTrainsFragment instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectWagonsRepository(TransferTrainsFragment instance, WagonsRepository wagonsRepository) {
        instance.wagonsRepository = wagonsRepository;
    }

    /**
     * An argument that is not a TransferTrainsFragment fails the cast here, before any field is
     * touched.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((TransferTrainsFragment) instance);
    }

    /**
     * Providers are read in field order; a failure partway through leaves the earlier fields
     * assigned and the later ones unchanged.
     */
    public void injectMembers(TransferTrainsFragment instance) {
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        injectRepository(instance, (TrainsRepository) repositoryProvider.get());
        injectWagonsRepository(instance, (WagonsRepository) wagonsRepositoryProvider.get());
        injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
        injectClientSettingsRepository(instance, (ClientSettingsRepository) clientSettingsRepositoryProvider.get());
    }
}
