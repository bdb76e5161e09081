/*
 * Produces an OrderCachedRepository by calling RepositoryModule.orderRepository with an
 * ApiService, an OrderCachedStorage and a LastSyncOrdersStorage. The constructor and create only
 * keep the module and the three providers, and get() is where they are resolved. The static
 * orderRepository can be used directly with ready-made instances and applies the same null check
 * as get(). The declared type is the cached repository class, so callers of this factory receive
 * OrderCachedRepository rather than a wider type.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.data.storage.db.OrderCachedStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncOrdersStorage;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_OrderRepositoryFactory implements Factory<OrderCachedRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<OrderCachedStorage> orderCachedStorageProvider;

  private final Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider;

  public RepositoryModule_OrderRepositoryFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<OrderCachedStorage> orderCachedStorageProvider,
      Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.orderCachedStorageProvider = orderCachedStorageProvider;
    this.lastSyncOrdersStorageProvider = lastSyncOrdersStorageProvider;
  }

  @Override
  public OrderCachedRepository get() {
    // The three providers are queried left to right, in the order the module method takes them. A
    // new call to the module is made on every get(), because the factory stores no result.
    return orderRepository(module, apiServiceProvider.get(), orderCachedStorageProvider.get(), lastSyncOrdersStorageProvider.get());
  }

  public static RepositoryModule_OrderRepositoryFactory create(RepositoryModule module, Provider<ApiService> apiServiceProvider, Provider<OrderCachedStorage> orderCachedStorageProvider, Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider) {
    return new RepositoryModule_OrderRepositoryFactory(module, apiServiceProvider, orderCachedStorageProvider, lastSyncOrdersStorageProvider);
  }

  public static OrderCachedRepository orderRepository(RepositoryModule instance, ApiService apiService, OrderCachedStorage orderCachedStorage, LastSyncOrdersStorage lastSyncOrdersStorage) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException and
    // otherwise passes the value through.
    return Preconditions.checkNotNullFromProvides(instance.orderRepository(apiService, orderCachedStorage, lastSyncOrdersStorage));
  }
}
