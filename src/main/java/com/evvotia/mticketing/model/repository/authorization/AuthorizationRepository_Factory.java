package com.evvotia.mticketing.model.repository.authorization;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage;
import com.evvotia.mticketing.model.data.storage.db.AuthorizationStorage;
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncOrdersStorage;

import fc.c_2;

import nc.a_2;

/**
 * Creates an AuthorizationRepository from five holders: storage, API, last-sync-orders storage,
 * contacts storage and its in-memory cache. Nothing is kept between get() calls.
 */
public final class AuthorizationRepository_Factory implements c_2<AuthorizationRepository> {
  private final a_2<AuthorizationStorage> authorizationStorageProvider;

  private final a_2<ApiService> apiProvider;

  private final a_2<LastSyncOrdersStorage> lastSyncOrdersStorageProvider;

  private final a_2<UfsUserContactsStorage> userContactsStorageProvider;

  private final a_2<UserContactsStorageCache> userContactsStorageCacheProvider;

  /**
   * Unlike the advice and cities factories, this one takes the API holder second, after the
   * authorization storage. Callers of this constructor and of create() must pass it in that place.
   */
  public AuthorizationRepository_Factory(a_2<AuthorizationStorage> authorizationStorageProvider,
      a_2<ApiService> apiProvider, a_2<LastSyncOrdersStorage> lastSyncOrdersStorageProvider,
      a_2<UfsUserContactsStorage> userContactsStorageProvider,
      a_2<UserContactsStorageCache> userContactsStorageCacheProvider) {
    this.authorizationStorageProvider = authorizationStorageProvider;
    this.apiProvider = apiProvider;
    this.lastSyncOrdersStorageProvider = lastSyncOrdersStorageProvider;
    this.userContactsStorageProvider = userContactsStorageProvider;
    this.userContactsStorageCacheProvider = userContactsStorageCacheProvider;
  }

  public static AuthorizationRepository_Factory create(
      a_2<AuthorizationStorage> authorizationStorageProvider, a_2<ApiService> apiProvider,
      a_2<LastSyncOrdersStorage> lastSyncOrdersStorageProvider,
      a_2<UfsUserContactsStorage> userContactsStorageProvider,
      a_2<UserContactsStorageCache> userContactsStorageCacheProvider) {
    return new AuthorizationRepository_Factory(authorizationStorageProvider, apiProvider, lastSyncOrdersStorageProvider, userContactsStorageProvider, userContactsStorageCacheProvider);
  }

  /**
   * The contacts storage and the contacts cache are distinct types, so the compiler catches a swap
   * between them.
   */
  public static AuthorizationRepository newInstance(AuthorizationStorage authorizationStorage,
      ApiService api, LastSyncOrdersStorage lastSyncOrdersStorage,
      UfsUserContactsStorage userContactsStorage,
      UserContactsStorageCache userContactsStorageCache) {
    return new AuthorizationRepository(authorizationStorage, api, lastSyncOrdersStorage, userContactsStorage, userContactsStorageCache);
  }

  /**
   * Each holder is read once per call, in constructor order, so each call can receive freshly
   * supplied dependencies.
   */
  @Override
  public AuthorizationRepository get() {
    return newInstance(authorizationStorageProvider.get(), apiProvider.get(), lastSyncOrdersStorageProvider.get(), userContactsStorageProvider.get(), userContactsStorageCacheProvider.get());
  }
}
