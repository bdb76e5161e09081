package com.evvotia.common.model.data.storage.db;

import U5.c_2;
import U5.f_2;

import com.evvotia.common.model.data.storage.db.dao.AdviceShowDao;

/**
 * Builds AdviceShowStorage from an AdviceShowDao provider. The constructor is private, so create
 * is the only way to get a factory.
 */
public final class AdviceShowStorage_Factory implements c_2<AdviceShowStorage> {
  private final f_2<AdviceShowDao> daoProvider;

  private AdviceShowStorage_Factory(f_2<AdviceShowDao> daoProvider) {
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
   * @param daoProvider The {@link f_2} with the dependency instance.
   * @return The new factory.
   */
  public static AdviceShowStorage_Factory create(f_2<AdviceShowDao> daoProvider) {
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
