/*
 * Supplies AdviceShowStorage objects through Dagger's Factory interface: get() asks the held
 * provider for an AdviceShowDao on every call and hands it to newInstance, which builds a new
 * storage around it, while create wraps a provider in this factory.
 */
package com.evvotia.mticketing.model.data.storage.db;

import com.evvotia.mticketing.model.data.storage.db.dao.AdviceShowDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdviceShowStorage_Factory implements Factory<AdviceShowStorage> {
  private final Provider<AdviceShowDao> daoProvider;

  public AdviceShowStorage_Factory(Provider<AdviceShowDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AdviceShowStorage get() {
    // A new storage is built on each get(), so nothing here is cached between calls.
    return newInstance(daoProvider.get());
  }

  public static AdviceShowStorage_Factory create(Provider<AdviceShowDao> daoProvider) {
    return new AdviceShowStorage_Factory(daoProvider);
  }

  public static AdviceShowStorage newInstance(AdviceShowDao dao) {
    return new AdviceShowStorage(dao);
  }
}
