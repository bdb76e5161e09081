/*
 * Produces the PassengerViewModelMapper from three services covering age type calculation,
 * passenger validation and passenger sorting. The providers are kept unresolved until get(). get()
 * then resolves all three and hands them to AppModule.providePassengerViewModelMapper through the
 * static helper.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.common.data.services.passengers.PassengerSortingService;
import com.evvotia.common.data.services.passengers.to50.PassengersValidationService;

public final class AppModule_ProvidePassengerViewModelMapperFactory implements Factory<PassengerViewModelMapper> {
  private final AppModule module;

  private final Provider<AgeTypeCalculationService> ageTypeCalculationServiceProvider;

  private final Provider<PassengersValidationService> passengersValidationServiceProvider;

  /**
   * This provider is stored like the other two and is only called inside get(), never by the
   * constructor or create.
   */
  private final Provider<PassengerSortingService> passengerSortingServiceProvider;

  private AppModule_ProvidePassengerViewModelMapperFactory(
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
    return new AppModule_ProvidePassengerViewModelMapperFactory(module, ageTypeCalculationServiceProvider, passengersValidationServiceProvider, passengerSortingServiceProvider);
  }

  /**
   * Callers that already hold the three services can use this static helper directly and skip the
   * providers. The same non-null check still applies.
   */
  public static PassengerViewModelMapper providePassengerViewModelMapper(
      AppModule instance,
      AgeTypeCalculationService ageTypeCalculationService,
      PassengersValidationService passengersValidationService,
      PassengerSortingService passengerSortingService) {
    // If the module returns null, a NullPointerException is thrown here rather than the null being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providePassengerViewModelMapper(ageTypeCalculationService, passengersValidationService, passengerSortingService));
  }

  @Override
  public PassengerViewModelMapper get() {
    // Arguments are evaluated left to right: age type service, then validation service, then
    // sorting service. If an earlier provider throws, the later ones are never called.
    return providePassengerViewModelMapper(module, ageTypeCalculationServiceProvider.get(), passengersValidationServiceProvider.get(), passengerSortingServiceProvider.get());
  }
}
