package com.evvotia.mticketing.model.data.storage.db;

import com.evvotia.mticketing.model.data.storage.db.dao.TokenDao;

import fc.c_2;

import nc.a_2;

/**
 * There is no caching: each get() asks tokenDaoProvider once and wraps the result in a fresh
 * AuthorizationStorage. newInstance skips the provider entirely.
 */
public final class AuthorizationStorage_Factory implements c_2<AuthorizationStorage> {
  private final a_2<TokenDao> tokenDaoProvider;

  public AuthorizationStorage_Factory(a_2<TokenDao> tokenDaoProvider) {
    this.tokenDaoProvider = tokenDaoProvider;
  }

  @Override
  public AuthorizationStorage get() {
    return newInstance(tokenDaoProvider.get());
  }

  public static AuthorizationStorage_Factory create(a_2<TokenDao> tokenDaoProvider) {
    return new AuthorizationStorage_Factory(tokenDaoProvider);
  }

  public static AuthorizationStorage newInstance(TokenDao tokenDao) {
    return new AuthorizationStorage(tokenDao);
  }
}
