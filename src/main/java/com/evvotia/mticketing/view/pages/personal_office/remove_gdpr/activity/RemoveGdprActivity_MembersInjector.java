/*
 * Supplies a RemoveGdprActivity with its user interactor, schedulers provider, error handler and
 * phone validation service. The injector keeps the four providers from construction. Each
 * injectMembers call reads one value from every provider in turn and routes it through a static
 * setter that assigns the activity's field directly.
 */
package com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.activity;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.common.PhoneValidationService;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;

import javax.inject.Provider;

public final class RemoveGdprActivity_MembersInjector implements MembersInjector<RemoveGdprActivity> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PhoneValidationService> phoneValidationServiceProvider;

  /**
   * Holds the providers only; whether each get() returns a shared or a new object is decided by
   * the provider, not here.
   */
  public RemoveGdprActivity_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<PhoneValidationService> phoneValidationServiceProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.phoneValidationServiceProvider = phoneValidationServiceProvider;
  }

  public static MembersInjector<RemoveGdprActivity> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<PhoneValidationService> phoneValidationServiceProvider) {
    return new RemoveGdprActivity_MembersInjector(userInteractorProvider, schedulersProvider, errorHandlerProvider, phoneValidationServiceProvider);
  }

  @Override
  public void injectMembers(RemoveGdprActivity instance) {
    // Calling injectMembers again on the same activity replaces all four fields with new provider
    // results. If one get() throws, the fields set before it stay set.
    injectUserInteractor(instance, userInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPhoneValidationService(instance, phoneValidationServiceProvider.get());
  }

  public static void injectUserInteractor(RemoveGdprActivity instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectSchedulersProvider(RemoveGdprActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectErrorHandler(RemoveGdprActivity instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectPhoneValidationService(RemoveGdprActivity instance,
      PhoneValidationService phoneValidationService) {
    // Writes the field directly, so it must stay non-private for this package to reach it; no null
    // check is made.
    instance.phoneValidationService = phoneValidationService;
  }
}
