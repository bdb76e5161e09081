/*
 * Produces AuthorizationRepository objects from five providers: the authorization storage, the
 * ApiService, the last-sync-orders storage, the user contacts storage and the user contacts cache.
 * create and the constructor store the providers without resolving them. get resolves each
 * provider once per call, in that order, and passes the results to newInstance, which invokes the
 * repository constructor. The factory keeps no instance, so each get call yields a new repository
 * whose dependencies are only as shared as their providers make them.
 */
package com.evvotia.mticketing.model.repository.authorization;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage;
import com.evvotia.mticketing.model.data.storage.db.AuthorizationStorage;
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncOrdersStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationRepository_Factory implements Factory<AuthorizationRepository> {
  private final Provider<AuthorizationStorage> authorizationStorageProvider;

  /**
   * Supplies the ApiService that becomes the constructor's second argument, named api in
   * newInstance.
   */
  private final Provider<ApiService> apiProvider;

  private final Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider;

  /**
   * UfsUserContactsStorage and UserContactsStorageCache are separate types, so the storage and its
   * cache keep fixed positions, fourth and fifth, and cannot be interchanged.
   */
  private final Provider<UfsUserContactsStorage> userContactsStorageProvider;

  private final Provider<UserContactsStorageCache> userContactsStorageCacheProvider;

  public AuthorizationRepository_Factory(Provider<AuthorizationStorage> authorizationStorageProvider,
      Provider<ApiService> apiProvider, Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider,
      Provider<UfsUserContactsStorage> userContactsStorageProvider,
      Provider<UserContactsStorageCache> userContactsStorageCacheProvider) {
    this.authorizationStorageProvider = authorizationStorageProvider;
    this.apiProvider = apiProvider;
    this.lastSyncOrdersStorageProvider = lastSyncOrdersStorageProvider;
    this.userContactsStorageProvider = userContactsStorageProvider;
    this.userContactsStorageCacheProvider = userContactsStorageCacheProvider;
  }

  public static AuthorizationRepository_Factory create(
      Provider<AuthorizationStorage> authorizationStorageProvider, Provider<ApiService> apiProvider,
      Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider,
      Provider<UfsUserContactsStorage> userContactsStorageProvider,
      Provider<UserContactsStorageCache> userContactsStorageCacheProvider) {
    return new AuthorizationRepository_Factory(authorizationStorageProvider, apiProvider, lastSyncOrdersStorageProvider, userContactsStorageProvider, userContactsStorageCacheProvider);
  }

  /**
   * Callable directly when all five dependencies are already at hand, bypassing the providers.
   */
  public static AuthorizationRepository newInstance(AuthorizationStorage authorizationStorage,
      ApiService api, LastSyncOrdersStorage lastSyncOrdersStorage,
      UfsUserContactsStorage userContactsStorage,
      UserContactsStorageCache userContactsStorageCache) {
    return new AuthorizationRepository(authorizationStorage, api, lastSyncOrdersStorage, userContactsStorage, userContactsStorageCache);
  }

  @Override
  public AuthorizationRepository get() {
    // A null provider given to the constructor is not detected until this call, when it throws a
    // NullPointerException.
    return newInstance(authorizationStorageProvider.get(), apiProvider.get(), lastSyncOrdersStorageProvider.get(), userContactsStorageProvider.get(), userContactsStorageCacheProvider.get());
  }
}
