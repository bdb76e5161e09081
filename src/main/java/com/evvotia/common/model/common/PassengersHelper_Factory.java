/*
 * Builds PassengersHelper from a PassengerRepository, either directly through newInstance or
 * through a factory that holds a provider for the repository.
 */
package com.evvotia.common.model.common;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.repository.passenger.PassengerRepository;

public final class PassengersHelper_Factory implements Factory<PassengersHelper> {
  private final Provider passengerRepositoryProvider;

  private PassengersHelper_Factory(Provider passengerRepositoryProvider) {
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  @Override
  public PassengersHelper get() {
    // Builds a new PassengersHelper on each call from whatever the provider returns at that
    // moment, cast to PassengerRepository.
    return newInstance((PassengerRepository) passengerRepositoryProvider.get());
  }

  public static PassengersHelper_Factory create(Provider passengerRepositoryProvider) {
    return new PassengersHelper_Factory(passengerRepositoryProvider);
  }

  public static PassengersHelper newInstance(PassengerRepository passengerRepository) {
    return new PassengersHelper(passengerRepository);
  }
}
