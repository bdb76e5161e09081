package com.evvotia.common.model.data.storage.db;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.db.dao.AdviceShowDao;

/**
 * Builds AdviceShowStorage from an AdviceShowDao provider. The constructor is private, so create
 * is the only way to get a factory.
 */
public final class AdviceShowStorage_Factory implements Factory<AdviceShowStorage> {
  private final Provider<AdviceShowDao> daoProvider;

  private AdviceShowStorage_Factory(Provider<AdviceShowDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AdviceShowStorage get() {
    // Every call asks the provider for the DAO again and returns a new storage, never a cached
    // one.
    return newInstance(daoProvider.get());
  }

  /**
   * Creates a new factory for {@link AdviceShowStorage_Factory}.
   *
   * @param daoProvider The {@link Provider} with the dependency instance.
   * @return The new factory.
   */
  public static AdviceShowStorage_Factory create(Provider<AdviceShowDao> daoProvider) {
    return new AdviceShowStorage_Factory(daoProvider);
  }

  /**
   * Creates a new instance of {@link AdviceShowStorage}.
   *
   * @param dao The {@link AdviceShowDao} to provide.
   * @return The new instance.
   */
  public static AdviceShowStorage newInstance(AdviceShowDao dao) {
    return new AdviceShowStorage(dao);
  }
}
