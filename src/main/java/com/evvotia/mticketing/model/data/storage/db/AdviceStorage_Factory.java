package com.evvotia.mticketing.model.data.storage.db;

import com.evvotia.mticketing.model.data.storage.db.dao.AdviceDao;

import fc.c_2;

import nc.a_2;

/**
 * Each get() makes a new AdviceStorage from the dao that daoProvider.get() yields on that call. No
 * instance is kept or shared by this class.
 */
public final class AdviceStorage_Factory implements c_2<AdviceStorage> {
  private final a_2<AdviceDao> daoProvider;

  public AdviceStorage_Factory(a_2<AdviceDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AdviceStorage get() {
    return newInstance(daoProvider.get());
  }

  public static AdviceStorage_Factory create(a_2<AdviceDao> daoProvider) {
    return new AdviceStorage_Factory(daoProvider);
  }

  public static AdviceStorage newInstance(AdviceDao dao) {
    return new AdviceStorage(dao);
  }
}
