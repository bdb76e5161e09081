/*
 * Builds AuthorizationStorage objects for Dagger by pairing a TokenDao provider with the storage
 * constructor: create stores the provider, and get() fetches a dao from it and hands it to
 * newInstance.
 */
package com.evvotia.mticketing.model.data.storage.db;

import com.evvotia.mticketing.model.data.storage.db.dao.TokenDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationStorage_Factory implements Factory<AuthorizationStorage> {
  private final Provider<TokenDao> tokenDaoProvider;

  public AuthorizationStorage_Factory(Provider<TokenDao> tokenDaoProvider) {
    this.tokenDaoProvider = tokenDaoProvider;
  }

  @Override
  public AuthorizationStorage get() {
    // The provider is consulted on each call, so the dao each storage gets depends on how that
    // provider is scoped.
    return newInstance(tokenDaoProvider.get());
  }

  public static AuthorizationStorage_Factory create(Provider<TokenDao> tokenDaoProvider) {
    return new AuthorizationStorage_Factory(tokenDaoProvider);
  }

  public static AuthorizationStorage newInstance(TokenDao tokenDao) {
    return new AuthorizationStorage(tokenDao);
  }
}
