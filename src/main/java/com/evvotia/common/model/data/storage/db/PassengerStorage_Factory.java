package com.evvotia.common.model.data.storage.db;

import U5.c_2;
import U5.f_2;

import com.evvotia.common.model.data.storage.db.dao.PassengerDao;

/**
 * Builds PassengerStorage from a PassengerDao provider. The constructor is private, so create is
 * the only way to get a factory.
 */
public final class PassengerStorage_Factory implements c_2<PassengerStorage> {
  private final f_2<PassengerDao> passengerDaoProvider;

  private PassengerStorage_Factory(f_2<PassengerDao> passengerDaoProvider) {
    this.passengerDaoProvider = passengerDaoProvider;
  }

  @Override
  public PassengerStorage get() {
    // The DAO is requested from the provider on every call, and each call yields a new
    // PassengerStorage.
    return newInstance(passengerDaoProvider.get());
  }

  /**
   * Creates a new factory for {@link PassengerStorage_Factory}.
   *
   * @param passengerDaoProvider The {@link f_2} with the dependency instance.
   * @return The new factory.
   */
  public static PassengerStorage_Factory create(
      f_2<PassengerDao> passengerDaoProvider) {
    return new PassengerStorage_Factory(passengerDaoProvider);
  }

  /**
   * Creates a new instance of {@link PassengerStorage}.
   *
   * @param passengerDao The {@link PassengerDao} to provide.
   * @return The new instance.
   */
  public static PassengerStorage newInstance(PassengerDao passengerDao) {
    return new PassengerStorage(passengerDao);
  }
}
