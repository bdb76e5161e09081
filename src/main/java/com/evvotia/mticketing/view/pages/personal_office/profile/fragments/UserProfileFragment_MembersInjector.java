/*
 * Sets the user interactor, schedulers provider and error handler fields of a UserProfileFragment,
 * in the same shape as the city fragment's injector. The providers are stored once, then read by
 * injectMembers and written through static setters.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.fragments;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public UserProfileFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Equivalent to the public constructor; either path gives an injector that resolves nothing
   * until injectMembers runs.
   */
  public static MembersInjector<UserProfileFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new UserProfileFragment_MembersInjector(userInteractorProvider, schedulersProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // Each provider is read once per call, in field order; a failing get() leaves the earlier
    // fields already assigned.
    injectUserInteractor(instance, userInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectUserInteractor(UserProfileFragment instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectSchedulersProvider(UserProfileFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectErrorHandler(UserProfileFragment instance,
      ErrorHandler errorHandler) {
    // Null is assigned as given, and the field must not be private for this write to compile.
    instance.errorHandler = errorHandler;
  }
}
