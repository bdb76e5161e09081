/*
 * Provides a PassengersHelper that the module creates from a PassengerRepository. get() pulls the
 * repository from its provider on every call and routes it through the static
 * providePassengersHelper to the module. The module must return non-null, or checkNotNull throws a
 * NullPointerException.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.common.PassengersHelper;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePassengersHelperFactory implements Factory<PassengersHelper> {
  private final AppModule module;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  public AppModule_ProvidePassengersHelperFactory(
      AppModule module, Provider<PassengerRepository> passengerRepositoryProvider) {
    this.module = module;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  public static AppModule_ProvidePassengersHelperFactory create(
      AppModule module, Provider<PassengerRepository> passengerRepositoryProvider) {
    return new AppModule_ProvidePassengersHelperFactory(module, passengerRepositoryProvider);
  }

  /**
   * Static path for code that already holds a PassengerRepository; get() uses it too, so the
   * behaviour is the same either way.
   */
  public static PassengersHelper providePassengersHelper(
      AppModule instance, PassengerRepository passengerRepository) {
    return Preconditions.checkNotNull(
        instance.providePassengersHelper(passengerRepository));
  }

  @Override
  public PassengersHelper get() {
    return providePassengersHelper(module, passengerRepositoryProvider.get());
  }
}
