/*
 * Supplies AuthorizationRepository by resolving five collaborators and handing them to
 * RepositoryModule.authorizationRepository: the API service, the authorization database storage,
 * the last-sync-orders preference storage, the contacts storage and its in-memory cache. The
 * module and the providers are fixed at construction and shared by every later get() call. Each
 * get() resolves all five providers again before calling the module. The static
 * authorizationRepository method applies the same null check for callers holding ready instances,
 * and create only wraps the constructor.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage;
import com.evvotia.mticketing.model.data.storage.db.AuthorizationStorage;
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncOrdersStorage;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_AuthorizationRepositoryFactory implements Factory<AuthorizationRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AuthorizationStorage> authorizationStorageProvider;

  private final Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider;

  /**
   * The persistent contacts storage and the in-memory cache below are separate providers, and both
   * are passed to the module together, so the repository receives both layers.
   */
  private final Provider<UfsUserContactsStorage> userContactsStorageProvider;

  private final Provider<UserContactsStorageCache> userContactsStorageCacheProvider;

  public RepositoryModule_AuthorizationRepositoryFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthorizationStorage> authorizationStorageProvider,
      Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider,
      Provider<UfsUserContactsStorage> userContactsStorageProvider,
      Provider<UserContactsStorageCache> userContactsStorageCacheProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.authorizationStorageProvider = authorizationStorageProvider;
    this.lastSyncOrdersStorageProvider = lastSyncOrdersStorageProvider;
    this.userContactsStorageProvider = userContactsStorageProvider;
    this.userContactsStorageCacheProvider = userContactsStorageCacheProvider;
  }

  @Override
  public AuthorizationRepository get() {
    // Java evaluates arguments left to right, so the providers run in field order. If one throws,
    // the later providers are not asked and no repository is built.
    return authorizationRepository(module, apiServiceProvider.get(), authorizationStorageProvider.get(), lastSyncOrdersStorageProvider.get(), userContactsStorageProvider.get(), userContactsStorageCacheProvider.get());
  }

  public static AuthorizationRepository authorizationRepository(RepositoryModule instance,
      ApiService apiService, AuthorizationStorage authorizationStorage,
      LastSyncOrdersStorage lastSyncOrdersStorage, UfsUserContactsStorage userContactsStorage,
      UserContactsStorageCache userContactsStorageCache) {
    // A null return is rejected with NullPointerException, so injection sites never receive null.
    return Preconditions.checkNotNull(instance.authorizationRepository(apiService, authorizationStorage, lastSyncOrdersStorage, userContactsStorage, userContactsStorageCache));
  }

  public static RepositoryModule_AuthorizationRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthorizationStorage> authorizationStorageProvider,
      Provider<LastSyncOrdersStorage> lastSyncOrdersStorageProvider,
      Provider<UfsUserContactsStorage> userContactsStorageProvider,
      Provider<UserContactsStorageCache> userContactsStorageCacheProvider) {
    return new RepositoryModule_AuthorizationRepositoryFactory(module, apiServiceProvider, authorizationStorageProvider, lastSyncOrdersStorageProvider, userContactsStorageProvider, userContactsStorageCacheProvider);
  }
}
