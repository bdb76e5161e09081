/*
 * Builds a PassengerViewModelMapper from an AgeTypeCalculationService, a
 * PassengersValidationService and a PassengerSortingService. The constructor or create() keeps the
 * module and one provider per service. get() resolves the three in that order and passes them to
 * the static providePassengerViewModelMapper, which calls the module and throws
 * NullPointerException on a null return. Each get() repeats the three lookups and the module call,
 * so whether the mapper is new or shared depends on the module and the providers supplied.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.mticketing.data.services.passengers.PassengerSortingService;
import com.evvotia.mticketing.data.services.passengers.to50.PassengersValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePassengerViewModelMapperFactory
    implements Factory<PassengerViewModelMapper> {
  private final AppModule module;

  private final Provider<AgeTypeCalculationService> ageTypeCalculationServiceProvider;

  private final Provider<PassengersValidationService> passengersValidationServiceProvider;

  private final Provider<PassengerSortingService> passengerSortingServiceProvider;

  public AppModule_ProvidePassengerViewModelMapperFactory(
      AppModule module,
      Provider<AgeTypeCalculationService> ageTypeCalculationServiceProvider,
      Provider<PassengersValidationService> passengersValidationServiceProvider,
      Provider<PassengerSortingService> passengerSortingServiceProvider) {
    this.module = module;
    this.ageTypeCalculationServiceProvider = ageTypeCalculationServiceProvider;
    this.passengersValidationServiceProvider = passengersValidationServiceProvider;
    this.passengerSortingServiceProvider = passengerSortingServiceProvider;
  }

  public static AppModule_ProvidePassengerViewModelMapperFactory create(
      AppModule module,
      Provider<AgeTypeCalculationService> ageTypeCalculationServiceProvider,
      Provider<PassengersValidationService> passengersValidationServiceProvider,
      Provider<PassengerSortingService> passengerSortingServiceProvider) {
    return new AppModule_ProvidePassengerViewModelMapperFactory(
        module,
        ageTypeCalculationServiceProvider,
        passengersValidationServiceProvider,
        passengerSortingServiceProvider);
  }

  /**
   * Accepts already-resolved services, so callers can build a mapper from instances of their
   * choosing; its three parameters are in exactly the order the module method takes them.
   */
  public static PassengerViewModelMapper providePassengerViewModelMapper(
      AppModule instance,
      AgeTypeCalculationService ageTypeCalculationService,
      PassengersValidationService passengersValidationService,
      PassengerSortingService passengerSortingService) {
    return Preconditions.checkNotNull(
        instance.providePassengerViewModelMapper(
            ageTypeCalculationService, passengersValidationService, passengerSortingService));
  }

  /**
   * If resolving the first or second service throws, the later providers are not asked, since Java
   * evaluates arguments left to right.
   */
  @Override
  public PassengerViewModelMapper get() {
    return providePassengerViewModelMapper(
        module,
        ageTypeCalculationServiceProvider.get(),
        passengersValidationServiceProvider.get(),
        passengerSortingServiceProvider.get());
  }
}
