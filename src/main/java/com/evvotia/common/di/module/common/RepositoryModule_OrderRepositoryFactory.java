/*
 * Supplies an OrdersRepository by passing an ApiService, a LastSyncOrdersStorage and a
 * StationStorage from their providers to RepositoryModule.orderRepository. create stores the
 * module and the three providers. Each get call resolves them again and goes through the static
 * orderRepository method, which rejects a null result. The class and method names use the singular
 * form of the module method, while the type they produce is OrdersRepository.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.model.data.storage.prefs.LastSyncOrdersStorage;
import com.evvotia.common.model.repository.orders.OrdersRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_OrderRepositoryFactory implements Factory<OrdersRepository> {
    // Module whose orderRepository method performs the construction.
    private final RepositoryModule module;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider;

    // The StationStorage type is also a dependency of the booking factory in this package.
    private final Provider<StationStorage> stationStorageProvider;

    // Stores references only, in the order create passes them.
    private RepositoryModule_OrderRepositoryFactory(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider,
        Provider<StationStorage> stationStorageProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.lastSyncOrdersStorageProvider = lastSyncOrdersStorageProvider;
        this.stationStorageProvider = stationStorageProvider;
    }

    public static RepositoryModule_OrderRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider,
        Provider<StationStorage> stationStorageProvider) {
        return new RepositoryModule_OrderRepositoryFactory(module, apiServiceProvider, lastSyncOrdersStorageProvider, stationStorageProvider);
    }

    public static OrdersRepository orderRepository(RepositoryModule module, ApiService apiService,
        LastSyncOrdersStorage lastSyncOrdersStorage, StationStorage stationStorage) {
        // The sync storage comes before the station storage, matching the module method's
        // parameters. A null return raises NullPointerException.
        return Preconditions.checkNotNull(module.orderRepository(apiService, lastSyncOrdersStorage, stationStorage));
    }

    // Resolves the API, sync storage and station providers in that order on every call. This class
    // keeps no result.
    @Override
    public OrdersRepository get() {
        return orderRepository(
        module, apiServiceProvider.get(), lastSyncOrdersStorageProvider.get(), stationStorageProvider.get());
    }
}
