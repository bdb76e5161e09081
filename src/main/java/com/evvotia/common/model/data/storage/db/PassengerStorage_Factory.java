package com.evvotia.common.model.data.storage.db;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.db.dao.PassengerDao;

/**
 * Builds PassengerStorage from a PassengerDao provider. The constructor is private, so create is
 * the only way to get a factory.
 */
public final class PassengerStorage_Factory implements Factory<PassengerStorage> {
  private final Provider<PassengerDao> passengerDaoProvider;

  private PassengerStorage_Factory(Provider<PassengerDao> passengerDaoProvider) {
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
   * @param passengerDaoProvider The {@link Provider} with the dependency instance.
   * @return The new factory.
   */
  public static PassengerStorage_Factory create(
      Provider<PassengerDao> passengerDaoProvider) {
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
