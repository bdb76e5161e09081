/*
 * Builds AuthorizationRepository from six dependencies: a database authorization storage, the API
 * service, a preference store for the last orders sync, a user contacts storage with its in-memory
 * cache, and OrdersRepository. create captures the providers once, and each get() call resolves
 * all six left to right before the static newInstance calls the constructor. The event and
 * passenger factories in this set take a Provider<AuthorizationRepository>. When this factory
 * backs those providers, building either of them also builds an authorization repository and its
 * six dependencies.
 */
package com.evvotia.common.model.repository.authorization;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.storage.UfsUserContactsStorage;
import com.evvotia.common.model.data.storage.db.AuthorizationStorage;
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.common.model.data.storage.prefs.LastSyncOrdersStorage;
import com.evvotia.common.model.repository.orders.OrdersRepository;

public final class AuthorizationRepository_Factory implements Factory<AuthorizationRepository> {
  private final Provider<AuthorizationStorage> authorizationStorageProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider;

  private final Provider<UfsUserContactsStorage> userContactsStorageProvider;

  /**
   * The contacts reach the repository through two separate dependencies, the persistent
   * UfsUserContactsStorage and this in-memory UserContactsStorageCache. They are passed as the
   * fourth and fifth constructor arguments, in that order.
   */
  private final Provider<UserContactsStorageCache> userContactsStorageCacheProvider;

  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private AuthorizationRepository_Factory(
      Provider<AuthorizationStorage> authorizationStorageProvider,
      Provider<ApiService> apiProvider,
      Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider,
      Provider<UfsUserContactsStorage> userContactsStorageProvider,
      Provider<UserContactsStorageCache> userContactsStorageCacheProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.authorizationStorageProvider = authorizationStorageProvider;
    this.apiProvider = apiProvider;
    this.lastSyncOrdersStorageProvider = lastSyncOrdersStorageProvider;
    this.userContactsStorageProvider = userContactsStorageProvider;
    this.userContactsStorageCacheProvider = userContactsStorageCacheProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  /**
   * A new repository is built on every call. If ordersRepositoryProvider also constructs on each
   * get(), that work repeats as well, so single shared instances depend entirely on how the
   * supplied providers are scoped.
   */
  @Override
  public AuthorizationRepository get() {
    return newInstance(authorizationStorageProvider.get(), apiProvider.get(),
        lastSyncOrdersStorageProvider.get(), userContactsStorageProvider.get(),
        userContactsStorageCacheProvider.get(), ordersRepositoryProvider.get());
  }

  public static AuthorizationRepository_Factory create(
      Provider<AuthorizationStorage> authorizationStorageProvider,
      Provider<ApiService> apiProvider,
      Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider,
      Provider<UfsUserContactsStorage> userContactsStorageProvider,
      Provider<UserContactsStorageCache> userContactsStorageCacheProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new AuthorizationRepository_Factory(authorizationStorageProvider, apiProvider,
        lastSyncOrdersStorageProvider, userContactsStorageProvider,
        userContactsStorageCacheProvider, ordersRepositoryProvider);
  }

  /**
   * The parameter names api and ufsUserContactsStorage differ from the field names, but only
   * position and type matter. All six types are distinct, so a reordering in get() is caught at
   * compile time.
   */
  public static AuthorizationRepository newInstance(AuthorizationStorage authorizationStorage,
      ApiService api, LastSyncOrdersStorage lastSyncOrdersStorage,
      UfsUserContactsStorage ufsUserContactsStorage,
      UserContactsStorageCache userContactsStorageCache, OrdersRepository ordersRepository) {
    return new AuthorizationRepository(authorizationStorage, api, lastSyncOrdersStorage,
        ufsUserContactsStorage, userContactsStorageCache, ordersRepository);
  }
}
