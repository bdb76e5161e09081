/*
 * Supplies a PassengerRepository by pulling seven collaborators from their providers and handing
 * them to RepositoryModule.passengerRepository. Callers build the factory once through create,
 * which keeps the module and every provider. Each later get() call resolves all seven providers
 * again and invokes the module method again. The static passengerRepository method holds the
 * module call and the null check, so code that already has the instances can use it without any
 * providers. A null result from the module is never passed on, because Preconditions.checkNotNull
 * throws instead.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.db.PassengerStorage;
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.passenger.PassengerRepository;

public final class RepositoryModule_PassengerRepositoryFactory implements Factory<PassengerRepository> {
    /**
     * The module whose passengerRepository method builds the repository; it is kept as given and
     * called on every get().
     */
    private final RepositoryModule module;
    /**
     * Each Provider field is asked for its value only inside get(), not when the factory is built,
     * so a dependency is not touched until a repository is actually requested.
     */
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;
    private final Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider;
    private final Provider<ReauthorizationService> reauthorizationServiceProvider;
    private final Provider<PassengerSynchronizationService> passengerSynchronizationServiceProvider;
    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    /**
     * Private, so instances come only from create; it stores references without checks, so a null
     * provider shows up only later as a NullPointerException inside get().
     */
    private RepositoryModule_PassengerRepositoryFactory(
            RepositoryModule module,
            Provider<ApiService> apiServiceProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<PassengerStorage> passengerStorageProvider,
            Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
            Provider<ReauthorizationService> reauthorizationServiceProvider,
            Provider<PassengerSynchronizationService> passengerSynchronizationServiceProvider,
            Provider<AuthorizationRepository> authorizationRepositoryProvider) {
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
        Provider<ApiService> apiServiceProvider,
        Provider<SchedulersProvider> schedulersProvider,
        Provider<PassengerStorage> passengerStorageProvider,
        Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider,
        Provider<PassengerSynchronizationService> passengerSynchronizationServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider) {
        return new RepositoryModule_PassengerRepositoryFactory(module, apiServiceProvider, schedulersProvider, passengerStorageProvider, lastSyncPassengerStorageProvider, reauthorizationServiceProvider, passengerSynchronizationServiceProvider, authorizationRepositoryProvider);
    }

    /**
     * Takes ready instances rather than providers and forwards them in the module method's
     * parameter order; adding a dependency means changing the fields, constructor, create, this
     * signature and the call in get together.
     */
    public static PassengerRepository passengerRepository(RepositoryModule instance, ApiService apiService, SchedulersProvider schedulersProvider, PassengerStorage passengerStorage, LastSyncPassengerStorage lastSyncPassengerStorage, ReauthorizationService reauthorizationService, PassengerSynchronizationService passengerSynchronizationService, AuthorizationRepository authorizationRepository) {
        // If the module method returns null, checkNotNull throws a NullPointerException here
        // instead of returning it, so callers can rely on a non-null repository.
        return Preconditions.checkNotNull(instance.passengerRepository(apiService, schedulersProvider, passengerStorage, lastSyncPassengerStorage, reauthorizationService, passengerSynchronizationService, authorizationRepository));
    }

    /**
     * Java evaluates arguments left to right, so one get() makes seven provider calls in field
     * order, from apiService through authorizationRepository, and only then one module call; this
     * class keeps nothing between calls.
     */
    @Override
    public PassengerRepository get() {
        return passengerRepository(module, apiServiceProvider.get(), schedulersProvider.get(), passengerStorageProvider.get(), lastSyncPassengerStorageProvider.get(), reauthorizationServiceProvider.get(), passengerSynchronizationServiceProvider.get(), authorizationRepositoryProvider.get());
    }
}
