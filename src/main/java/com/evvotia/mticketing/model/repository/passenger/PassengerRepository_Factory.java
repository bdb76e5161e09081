package com.evvotia.mticketing.model.repository.passenger;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.db.PassengerStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.passenger.PassengerSynchronizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;

import fc.c_2;

import nc.a_2;

/**
 * Builds a PassengerRepository from seven providers. Every get() call returns a new repository, so
 * any sharing of storage or services depends on what the providers hand back.
 */
public final class PassengerRepository_Factory implements c_2<PassengerRepository> {
    private final a_2<ApiService> apiServiceProvider;

    private final a_2<PassengerStorage> passengerStorageProvider;

    private final a_2<SchedulersProvider> schedulersProvider;

    private final a_2<LastSyncPassengerStorage> lastSyncPassengerStorageProvider;

    private final a_2<ReauthorizationService> reauthorizationServiceProvider;

    private final a_2<PassengerSynchronizationService> passengerSynchronizationServiceProvider;

    private final a_2<AuthorizationRepository> authorizationRepositoryProvider;

    public PassengerRepository_Factory(a_2<ApiService> apiServiceProvider,
            a_2<PassengerStorage> passengerStorageProvider, a_2<SchedulersProvider> schedulersProvider,
            a_2<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
            a_2<ReauthorizationService> reauthorizationServiceProvider,
            a_2<PassengerSynchronizationService> passengerSynchronizationServiceProvider,
            a_2<AuthorizationRepository> authorizationRepositoryProvider) {
        // Providers are kept unresolved. Nothing is fetched from them until get().
        this.apiServiceProvider = apiServiceProvider;
        this.passengerStorageProvider = passengerStorageProvider;
        this.schedulersProvider = schedulersProvider;
        this.lastSyncPassengerStorageProvider = lastSyncPassengerStorageProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
        this.passengerSynchronizationServiceProvider = passengerSynchronizationServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    }

    public static PassengerRepository_Factory create(a_2<ApiService> apiServiceProvider,
            a_2<PassengerStorage> passengerStorageProvider, a_2<SchedulersProvider> schedulersProvider,
            a_2<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
            a_2<ReauthorizationService> reauthorizationServiceProvider,
            a_2<PassengerSynchronizationService> passengerSynchronizationServiceProvider,
            a_2<AuthorizationRepository> authorizationRepositoryProvider) {
        return new PassengerRepository_Factory(apiServiceProvider, passengerStorageProvider, schedulersProvider,
            lastSyncPassengerStorageProvider, reauthorizationServiceProvider, passengerSynchronizationServiceProvider,
            authorizationRepositoryProvider);
    }

    /**
     * Entry point for callers that already hold all seven dependencies. Parameter order mirrors
     * the PassengerRepository constructor. The seven types are all different, so a reordering
     * breaks compilation instead of silently swapping arguments.
     */
    public static PassengerRepository newInstance(ApiService apiService, PassengerStorage passengerStorage,
            SchedulersProvider schedulersProvider, LastSyncPassengerStorage lastSyncPassengerStorage,
            ReauthorizationService reauthorizationService,
            PassengerSynchronizationService passengerSynchronizationService,
            AuthorizationRepository authorizationRepository) {
        return new PassengerRepository(apiService, passengerStorage, schedulersProvider, lastSyncPassengerStorage,
            reauthorizationService, passengerSynchronizationService, authorizationRepository);
    }

    @Override
    public PassengerRepository get() {
        // Arguments are evaluated left to right, so the API service is obtained first and the
        // authorization repository last. If any provider throws, the ones after it are never
        // called and no repository is created.
        return newInstance(apiServiceProvider.get(), passengerStorageProvider.get(), schedulersProvider.get(),
            lastSyncPassengerStorageProvider.get(), reauthorizationServiceProvider.get(),
            passengerSynchronizationServiceProvider.get(), authorizationRepositoryProvider.get());
    }
}
