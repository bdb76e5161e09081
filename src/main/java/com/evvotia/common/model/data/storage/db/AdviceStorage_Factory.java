package com.evvotia.common.model.data.storage.db;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.db.dao.AdviceDao;

/**
 * Builds AdviceStorage from an AdviceDao provider. The private constructor leaves create as the
 * only entry point.
 */
public final class AdviceStorage_Factory implements Factory<AdviceStorage> {
  private final Provider<AdviceDao> daoProvider;

  private AdviceStorage_Factory(Provider<AdviceDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AdviceStorage get() {
    // Each call fetches the DAO from the provider and builds a fresh AdviceStorage.
    return newInstance(daoProvider.get());
  }

  /**
   * Creates a new factory for {@link AdviceStorage_Factory}.
   *
   * @param daoProvider The {@link Provider} with the dependency instance.
   * @return The new factory.
   */
  public static AdviceStorage_Factory create(Provider<AdviceDao> daoProvider) {
    return new AdviceStorage_Factory(daoProvider);
  }

  /**
   * Creates a new instance of {@link AdviceStorage}.
   *
   * @param dao The {@link AdviceDao} to provide.
   * @return The new instance.
   */
  public static AdviceStorage newInstance(AdviceDao dao) {
    return new AdviceStorage(dao);
  }
}
