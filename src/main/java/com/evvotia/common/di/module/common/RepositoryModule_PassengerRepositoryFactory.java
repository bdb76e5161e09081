package com.evvotia.common.di.module.common;

import injection.Factory;
import injection.InjectionProvider;
import injection.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.db.PassengerStorage;
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.passenger.PassengerRepository;

/**
 * Supplies a PassengerRepository by handing seven dependencies to
 * RepositoryModule.passengerRepository. It holds no built repository, so every get() returns
 * whatever the module gives for a fresh set of provider values.
 */
public final class RepositoryModule_PassengerRepositoryFactory implements Factory<PassengerRepository> {
    private final RepositoryModule module;
    private final InjectionProvider<ApiService> apiServiceProvider;
    private final InjectionProvider<SchedulersProvider> schedulersProvider;
    private final InjectionProvider<PassengerStorage> passengerStorageProvider;
    private final InjectionProvider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider;
    private final InjectionProvider<ReauthorizationService> reauthorizationServiceProvider;
    private final InjectionProvider<PassengerSynchronizationService> passengerSynchronizationServiceProvider;
    private final InjectionProvider<AuthorizationRepository> authorizationRepositoryProvider;

    /**
     * Private, so instances come only from create(). Nothing here checks for null. A null provider
     * fails with NullPointerException at the first get(), not at construction.
     */
    private RepositoryModule_PassengerRepositoryFactory(
            RepositoryModule module,
            InjectionProvider<ApiService> apiServiceProvider,
            InjectionProvider<SchedulersProvider> schedulersProvider,
            InjectionProvider<PassengerStorage> passengerStorageProvider,
            InjectionProvider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
            InjectionProvider<ReauthorizationService> reauthorizationServiceProvider,
            InjectionProvider<PassengerSynchronizationService> passengerSynchronizationServiceProvider,
            InjectionProvider<AuthorizationRepository> authorizationRepositoryProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.schedulersProvider = schedulersProvider;
        this.passengerStorageProvider = passengerStorageProvider;
        this.lastSyncPassengerStorageProvider = lastSyncPassengerStorageProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
        this.passengerSynchronizationServiceProvider = passengerSynchronizationServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    }

    public static RepositoryModule_PassengerRepositoryFactory create(RepositoryModule module,
        InjectionProvider<ApiService> apiServiceProvider,
        InjectionProvider<SchedulersProvider> schedulersProvider,
        InjectionProvider<PassengerStorage> passengerStorageProvider,
        InjectionProvider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
        InjectionProvider<ReauthorizationService> reauthorizationServiceProvider,
        InjectionProvider<PassengerSynchronizationService> passengerSynchronizationServiceProvider,
        InjectionProvider<AuthorizationRepository> authorizationRepositoryProvider) {
        return new RepositoryModule_PassengerRepositoryFactory(module, apiServiceProvider, schedulersProvider, passengerStorageProvider, lastSyncPassengerStorageProvider, reauthorizationServiceProvider, passengerSynchronizationServiceProvider, authorizationRepositoryProvider);
    }

    /**
     * Static, so a caller that already holds the dependencies can build the repository by the same
     * path as get(). A null instance throws NullPointerException on the module call. All seven
     * parameter types differ, so passing them in the wrong order does not compile.
     */
    public static PassengerRepository passengerRepository(RepositoryModule instance, ApiService apiService, SchedulersProvider schedulersProvider, PassengerStorage passengerStorage, LastSyncPassengerStorage lastSyncPassengerStorage, ReauthorizationService reauthorizationService, PassengerSynchronizationService passengerSynchronizationService, AuthorizationRepository authorizationRepository) {
        return Preconditions.checkNotNull(instance.passengerRepository(apiService, schedulersProvider, passengerStorage, lastSyncPassengerStorage, reauthorizationService, passengerSynchronizationService, authorizationRepository));
    }

    @Override
    public PassengerRepository get() {
        // Java evaluates arguments left to right, so the providers are asked in field order,
        // ApiService first. If one throws, the later ones are never asked.
        return passengerRepository(module, apiServiceProvider.get(), schedulersProvider.get(), passengerStorageProvider.get(), lastSyncPassengerStorageProvider.get(), reauthorizationServiceProvider.get(), passengerSynchronizationServiceProvider.get(), authorizationRepositoryProvider.get());
    }
}
