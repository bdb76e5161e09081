package com.evvotia.mticketing.model.data.storage.db;

import com.evvotia.mticketing.model.data.storage.db.dao.PassengerDao;

import fc.c_2;

import nc.a_2;

/**
 * Every get() produces a separate PassengerStorage around the dao passengerDaoProvider returns on
 * that call. newInstance builds one directly from a dao already in hand.
 */
public final class PassengerStorage_Factory implements c_2<PassengerStorage> {
  private final a_2<PassengerDao> passengerDaoProvider;

  public PassengerStorage_Factory(a_2<PassengerDao> passengerDaoProvider) {
    this.passengerDaoProvider = passengerDaoProvider;
  }

  @Override
  public PassengerStorage get() {
    return newInstance(passengerDaoProvider.get());
  }

  public static PassengerStorage_Factory create(a_2<PassengerDao> passengerDaoProvider) {
    return new PassengerStorage_Factory(passengerDaoProvider);
  }

  public static PassengerStorage newInstance(PassengerDao passengerDao) {
    return new PassengerStorage(passengerDao);
  }
}
