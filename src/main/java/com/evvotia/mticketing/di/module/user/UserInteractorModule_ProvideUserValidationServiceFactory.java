/*
 * Supplies a UserValidationService to the Dagger graph, built by UserInteractorModule from a
 * RegistrationValidationService. The factory stores the module and the registration-validation
 * provider. get() resolves that provider and passes the result through the static
 * provideUserValidationService, which calls the module and throws NullPointerException on a null
 * result. The produced type is the one the UserInteractor factory in this package takes as its
 * validation-service dependency.
 */
package com.evvotia.mticketing.di.module.user;

import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService;
import com.evvotia.mticketing.model.interactor.user.UserValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInteractorModule_ProvideUserValidationServiceFactory implements Factory<UserValidationService> {
  private final UserInteractorModule module;

  private final Provider<RegistrationValidationService> registrationValidationServiceProvider;

  public UserInteractorModule_ProvideUserValidationServiceFactory(UserInteractorModule module, Provider<RegistrationValidationService> registrationValidationServiceProvider) {
    this.module = module;
    this.registrationValidationServiceProvider = registrationValidationServiceProvider;
  }

  @Override
  public UserValidationService get() {
    // A registration validator is fetched on every call; none is kept between calls.
    return provideUserValidationService(module, registrationValidationServiceProvider.get());
  }

  public static UserInteractorModule_ProvideUserValidationServiceFactory create(UserInteractorModule module, Provider<RegistrationValidationService> registrationValidationServiceProvider) {
    return new UserInteractorModule_ProvideUserValidationServiceFactory(module, registrationValidationServiceProvider);
  }

  public static UserValidationService provideUserValidationService(UserInteractorModule instance, RegistrationValidationService registrationValidationService) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserValidationService(registrationValidationService));
  }
}
