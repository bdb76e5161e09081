/*
 * Supplies AuthorizationStorage to the Dagger graph by giving
 * StorageModule.provideAuthorizationStorage the TokenDao from tokenDaoProvider. Control runs from
 * get() to the static provideAuthorizationStorage, then the module method, then the null check;
 * create is the only way to build the factory, since its constructor is private.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.db.AuthorizationStorage;
import com.evvotia.common.model.data.storage.db.dao.TokenDao;

public final class StorageModule_ProvideAuthorizationStorageFactory implements Factory<AuthorizationStorage> {
  private final StorageModule module;

  /**
   * The only input the storage is built from here; it is fetched anew on every get(), not cached.
   */
  private final Provider<TokenDao> tokenDaoProvider;

  private StorageModule_ProvideAuthorizationStorageFactory(StorageModule module, Provider<TokenDao> tokenDaoProvider) {
    this.module = module;
    this.tokenDaoProvider = tokenDaoProvider;
  }

  @Override
  public AuthorizationStorage get() {
    return provideAuthorizationStorage(module, tokenDaoProvider.get());
  }

  public static StorageModule_ProvideAuthorizationStorageFactory create(StorageModule module, Provider<TokenDao> tokenDaoProvider) {
    return new StorageModule_ProvideAuthorizationStorageFactory(module, tokenDaoProvider);
  }

  public static AuthorizationStorage provideAuthorizationStorage(StorageModule instance, TokenDao tokenDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationStorage(tokenDao));
  }
}
