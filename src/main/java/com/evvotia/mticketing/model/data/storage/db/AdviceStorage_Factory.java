/*
 * Builds AdviceStorage objects for Dagger: create wraps an AdviceDao provider, and each get() asks
 * that provider for a dao and passes it to newInstance, which calls the storage constructor.
 */
package com.evvotia.mticketing.model.data.storage.db;

import com.evvotia.mticketing.model.data.storage.db.dao.AdviceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdviceStorage_Factory implements Factory<AdviceStorage> {
  private final Provider<AdviceDao> daoProvider;

  public AdviceStorage_Factory(Provider<AdviceDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AdviceStorage get() {
    return newInstance(daoProvider.get());
  }

  public static AdviceStorage_Factory create(Provider<AdviceDao> daoProvider) {
    return new AdviceStorage_Factory(daoProvider);
  }

  /**
   * Static entry point that skips the provider when a dao is already at hand.
   */
  public static AdviceStorage newInstance(AdviceDao dao) {
    return new AdviceStorage(dao);
  }
}
