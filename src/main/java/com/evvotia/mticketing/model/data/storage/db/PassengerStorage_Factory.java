/*
 * Produces PassengerStorage objects for Dagger: the factory keeps a PassengerDao provider from
 * create, and every get() asks it for a dao and passes it to newInstance, which constructs the
 * storage.
 */
package com.evvotia.mticketing.model.data.storage.db;

import com.evvotia.mticketing.model.data.storage.db.dao.PassengerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerStorage_Factory implements Factory<PassengerStorage> {
  private final Provider<PassengerDao> passengerDaoProvider;

  public PassengerStorage_Factory(Provider<PassengerDao> passengerDaoProvider) {
    this.passengerDaoProvider = passengerDaoProvider;
  }

  @Override
  public PassengerStorage get() {
    // Each get() returns a distinct storage, even when the provider hands back the same dao each
    // time.
    return newInstance(passengerDaoProvider.get());
  }

  public static PassengerStorage_Factory create(Provider<PassengerDao> passengerDaoProvider) {
    return new PassengerStorage_Factory(passengerDaoProvider);
  }

  public static PassengerStorage newInstance(PassengerDao passengerDao) {
    return new PassengerStorage(passengerDao);
  }
}
