/*
 * Supplies the AuthorizationRepository from RepositoryModule.authorizationRepository, which takes
 * six dependencies: the ApiService, authorization and last-sync storages, user contact storage
 * with its cache, and the OrdersRepository. create stores the module and the six providers without
 * resolving them; get resolves each in parameter order and passes the cast values to the static
 * authorizationRepository, which calls the module and throws NullPointerException on a null
 * result. The static method also serves callers that already hold all six values.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.storage.UfsUserContactsStorage;
import com.evvotia.common.model.data.storage.db.AuthorizationStorage;
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.common.model.data.storage.prefs.LastSyncOrdersStorage;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;

public final class RepositoryModule_AuthorizationRepositoryFactory implements Factory {
  private final RepositoryModule module;

  private final Provider apiServiceProvider;

  private final Provider authorizationStorageProvider;

  private final Provider lastSyncOrdersStorageProvider;

  /**
   * Holds UfsUserContactsStorage values, while the next field holds the separate
   * UserContactsStorageCache type; the casts in get rely on each provider matching its field.
   */
  private final Provider userContactsStorageProvider;

  private final Provider userContactsStorageCacheProvider;

  /**
   * This provider is resolved when get runs, so an OrdersRepository exists before the
   * AuthorizationRepository it is passed into.
   */
  private final Provider ordersRepositoryProvider;

  private RepositoryModule_AuthorizationRepositoryFactory(RepositoryModule module,
      Provider apiServiceProvider,
      Provider authorizationStorageProvider,
      Provider lastSyncOrdersStorageProvider,
      Provider userContactsStorageProvider,
      Provider userContactsStorageCacheProvider,
      Provider ordersRepositoryProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.authorizationStorageProvider = authorizationStorageProvider;
    this.lastSyncOrdersStorageProvider = lastSyncOrdersStorageProvider;
    this.userContactsStorageProvider = userContactsStorageProvider;
    this.userContactsStorageCacheProvider = userContactsStorageCacheProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public AuthorizationRepository get() {
    // Each call resolves all six providers in turn and calls the module again; a provider of the
    // wrong type fails here with ClassCastException.
    return authorizationRepository(module, (ApiService) apiServiceProvider.get(), (AuthorizationStorage) authorizationStorageProvider.get(), (LastSyncOrdersStorage) lastSyncOrdersStorageProvider.get(), (UfsUserContactsStorage) userContactsStorageProvider.get(), (UserContactsStorageCache) userContactsStorageCacheProvider.get(), (OrdersRepository) ordersRepositoryProvider.get());
  }

  public static AuthorizationRepository authorizationRepository(RepositoryModule instance,
      ApiService apiServiceImpl,
      AuthorizationStorage authorizationStorage,
      LastSyncOrdersStorage lastSyncOrdersStorage,
      UfsUserContactsStorage userContactsStorage,
      UserContactsStorageCache userContactsStorageCache,
      OrdersRepository ordersRepository) {
    return (AuthorizationRepository) Preconditions.checkNotNullFromProvides(instance.authorizationRepository(apiServiceImpl, authorizationStorage, lastSyncOrdersStorage, userContactsStorage, userContactsStorageCache, ordersRepository));
  }

  public static RepositoryModule_AuthorizationRepositoryFactory create(RepositoryModule module,
      Provider apiServiceProvider,
      Provider authorizationStorageProvider,
      Provider lastSyncOrdersStorageProvider,
      Provider userContactsStorageProvider,
      Provider userContactsStorageCacheProvider,
      Provider ordersRepositoryProvider) {
    // Only stores the providers; no dependency is created until get is called.
    return new RepositoryModule_AuthorizationRepositoryFactory(module, apiServiceProvider, authorizationStorageProvider, lastSyncOrdersStorageProvider, userContactsStorageProvider, userContactsStorageCacheProvider, ordersRepositoryProvider);
  }
}
