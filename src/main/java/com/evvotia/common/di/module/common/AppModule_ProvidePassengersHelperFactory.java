/*
 * Provides the PassengersHelper by passing a PassengerRepository, taken from its provider when
 * get() runs, to AppModule.providePassengersHelper.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.common.PassengersHelper;
import com.evvotia.common.model.repository.passenger.PassengerRepository;

public final class AppModule_ProvidePassengersHelperFactory implements Factory<PassengersHelper> {
  private final AppModule module;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private AppModule_ProvidePassengersHelperFactory(
      AppModule module, Provider<PassengerRepository> passengerRepositoryProvider) {
    this.module = module;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  public static AppModule_ProvidePassengersHelperFactory create(
      AppModule module, Provider<PassengerRepository> passengerRepositoryProvider) {
    return new AppModule_ProvidePassengersHelperFactory(module, passengerRepositoryProvider);
  }

  public static PassengersHelper providePassengersHelper(AppModule instance, PassengerRepository passengerRepository) {
    // A null return from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePassengersHelper(passengerRepository));
  }

  @Override
  public PassengersHelper get() {
    // The repository is resolved on each call rather than at construction, and the module method
    // runs every time because nothing is cached here.
    return providePassengersHelper(module, passengerRepositoryProvider.get());
  }
}
