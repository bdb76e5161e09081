/*
 * Builds PassengerRepository instances for Dagger from seven dependency providers: the API
 * service, passenger database storage, schedulers, last-sync preferences storage, reauthorization,
 * passenger synchronization and authorization. create or the constructor captures the providers,
 * and get() resolves each of them and hands the values to newInstance, which calls the
 * PassengerRepository constructor. Each get() call produces a separate repository, because this
 * factory keeps no instance between calls.
 */
package com.evvotia.mticketing.model.repository.passenger;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.db.PassengerStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.passenger.PassengerSynchronizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Acts as both a Factory and a Provider of PassengerRepository, so a dependent factory can hold it
 * and call get() lazily.
 */
public final class PassengerRepository_Factory implements Factory<PassengerRepository> {
    /**
     * All seven fields are final and set once in the constructor, so the wiring cannot change
     * after the factory is created.
     */
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<PassengerStorage> passengerStorageProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider;

    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    private final Provider<PassengerSynchronizationService> passengerSynchronizationServiceProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    /**
     * Unlike the event streamer factory, the API service comes before the schedulers here. Any
     * caller must follow this file's own parameter order, though the distinct types make a mix-up
     * a compile error.
     */
    public PassengerRepository_Factory(Provider<ApiService> apiServiceProvider,
            Provider<PassengerStorage> passengerStorageProvider, Provider<SchedulersProvider> schedulersProvider,
            Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
            Provider<ReauthorizationService> reauthorizationServiceProvider,
            Provider<PassengerSynchronizationService> passengerSynchronizationServiceProvider,
            Provider<AuthorizationRepository> authorizationRepositoryProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.passengerStorageProvider = passengerStorageProvider;
        this.schedulersProvider = schedulersProvider;
        this.lastSyncPassengerStorageProvider = lastSyncPassengerStorageProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
        this.passengerSynchronizationServiceProvider = passengerSynchronizationServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    }

    /**
     * Static counterpart to the constructor with identical parameters and order; it exists so
     * callers can obtain the factory without using new.
     */
    public static PassengerRepository_Factory create(Provider<ApiService> apiServiceProvider,
            Provider<PassengerStorage> passengerStorageProvider, Provider<SchedulersProvider> schedulersProvider,
            Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
            Provider<ReauthorizationService> reauthorizationServiceProvider,
            Provider<PassengerSynchronizationService> passengerSynchronizationServiceProvider,
            Provider<AuthorizationRepository> authorizationRepositoryProvider) {
        return new PassengerRepository_Factory(apiServiceProvider, passengerStorageProvider, schedulersProvider,
            lastSyncPassengerStorageProvider, reauthorizationServiceProvider, passengerSynchronizationServiceProvider,
            authorizationRepositoryProvider);
    }

    /**
     * Lets code that already holds concrete dependencies build a repository without wrapping them
     * in providers. Arguments go to PassengerRepository in exactly the order they are received.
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
        // Calls each provider's get() once per invocation, from left to right. Calling this method
        // twice therefore asks every provider twice, and whether that yields shared or fresh
        // dependencies is decided by those providers, not here.
        return newInstance(apiServiceProvider.get(), passengerStorageProvider.get(), schedulersProvider.get(),
            lastSyncPassengerStorageProvider.get(), reauthorizationServiceProvider.get(),
            passengerSynchronizationServiceProvider.get(), authorizationRepositoryProvider.get());
    }
}
