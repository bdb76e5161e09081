package com.evvotia.common.model.data.storage.db;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.db.dao.TokenDao;

/**
 * Builds AuthorizationStorage from a TokenDao provider. Instances come only from create, since the
 * constructor is private.
 */
public final class AuthorizationStorage_Factory implements Factory<AuthorizationStorage> {
  private final Provider<TokenDao> tokenDaoProvider;

  private AuthorizationStorage_Factory(Provider<TokenDao> tokenDaoProvider) {
    this.tokenDaoProvider = tokenDaoProvider;
  }

  @Override
  public AuthorizationStorage get() {
    // The TokenDao is fetched anew on each call, so each call returns a separate
    // AuthorizationStorage.
    return newInstance(tokenDaoProvider.get());
  }

  /**
   * Creates a new factory for {@link AuthorizationStorage_Factory}.
   *
   * @param tokenDaoProvider The {@link Provider} with the dependency instance.
   * @return The new factory.
   */
  public static AuthorizationStorage_Factory create(Provider<TokenDao> tokenDaoProvider) {
    return new AuthorizationStorage_Factory(tokenDaoProvider);
  }

  /**
   * Creates a new instance of {@link AuthorizationStorage}.
   *
   * @param tokenDao The {@link TokenDao} to provide.
   * @return The new instance.
   */
  public static AuthorizationStorage newInstance(TokenDao tokenDao) {
    return new AuthorizationStorage(tokenDao);
  }
}
