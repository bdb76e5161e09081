package com.evvotia.mticketing.model.data.storage.db;

import com.evvotia.mticketing.model.data.storage.db.dao.AdviceShowDao;

import fc.c_2;

import nc.a_2;

/**
 * Nothing is cached here. Every get() wraps whatever daoProvider.get() returns at that moment in a
 * new AdviceShowStorage.
 */
public final class AdviceShowStorage_Factory implements c_2<AdviceShowStorage> {
  private final a_2<AdviceShowDao> daoProvider;

  public AdviceShowStorage_Factory(a_2<AdviceShowDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AdviceShowStorage get() {
    return newInstance(daoProvider.get());
  }

  public static AdviceShowStorage_Factory create(a_2<AdviceShowDao> daoProvider) {
    return new AdviceShowStorage_Factory(daoProvider);
  }

  public static AdviceShowStorage newInstance(AdviceShowDao dao) {
    return new AdviceShowStorage(dao);
  }
}
