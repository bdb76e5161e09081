/*
 * Dagger factory that builds a PassengersHelper on top of the PassengerRepository its provider
 * supplies.
 */
package com.evvotia.mticketing.model.common;

import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengersHelper_Factory implements Factory<PassengersHelper> {
  private final Provider<PassengerRepository> passengerRepositoryProvider;

  public PassengersHelper_Factory(Provider<PassengerRepository> passengerRepositoryProvider) {
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  /**
   * Only wraps the constructor; nothing is fetched from the provider until get is called.
   */
  public static PassengersHelper_Factory create(
      Provider<PassengerRepository> passengerRepositoryProvider) {
    return new PassengersHelper_Factory(passengerRepositoryProvider);
  }

  public static PassengersHelper newInstance(PassengerRepository passengerRepository) {
    return new PassengersHelper(passengerRepository);
  }

  @Override
  public PassengersHelper get() {
    // Asks the provider for the repository on each call and wraps it in a new PassengersHelper.
    return newInstance(passengerRepositoryProvider.get());
  }
}
