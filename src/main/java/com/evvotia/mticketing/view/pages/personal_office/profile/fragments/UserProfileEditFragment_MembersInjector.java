/*
 * Fills five dependency fields of a UserProfileEditFragment: error handler, resource manager, user
 * interactor, schedulers provider and phone validation service. Both create and the constructor
 * only keep the providers. injectMembers later takes one value from each, in the order the
 * providers were passed, and hands it to a static setter that assigns the matching fragment field.
 * The five setters also let a caller fill any one field without the others.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.fragments;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.common.PhoneValidationService;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import javax.inject.Provider;

public final class UserProfileEditFragment_MembersInjector implements MembersInjector<UserProfileEditFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<PhoneValidationService> phoneValidationServiceProvider;

  /**
   * Parameter order here starts with the error handler, unlike the other injectors in this
   * package. Each parameter has a distinct Provider type, so swapped arguments fail to compile
   * rather than wiring the wrong object.
   */
  public UserProfileEditFragment_MembersInjector(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<PhoneValidationService> phoneValidationServiceProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.phoneValidationServiceProvider = phoneValidationServiceProvider;
  }

  public static MembersInjector<UserProfileEditFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<PhoneValidationService> phoneValidationServiceProvider) {
    return new UserProfileEditFragment_MembersInjector(errorHandlerProvider, resourceManagerProvider, userInteractorProvider, schedulersProvider, phoneValidationServiceProvider);
  }

  @Override
  public void injectMembers(UserProfileEditFragment instance) {
    // Values are fetched afresh on each injectMembers call. A provider that throws stops injection
    // partway, and the fields assigned before it keep their new values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectPhoneValidationService(instance, phoneValidationServiceProvider.get());
  }

  public static void injectErrorHandler(UserProfileEditFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectResourceManager(UserProfileEditFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectUserInteractor(UserProfileEditFragment instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectSchedulersProvider(UserProfileEditFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectPhoneValidationService(UserProfileEditFragment instance,
      PhoneValidationService phoneValidationService) {
    // Assigns directly, so phoneValidationService must be reachable from this package; null is
    // stored as given.
    instance.phoneValidationService = phoneValidationService;
  }
}
