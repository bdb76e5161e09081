/*
 * Sets the user interactor, schedulers provider and error handler fields of a
 * UserProfileCityFragment. The providers are kept from construction. injectMembers pulls one value
 * from each and passes it to the matching static setter, which assigns the fragment's field.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.fragments;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;

import javax.inject.Provider;

public final class UserProfileCityFragment_MembersInjector implements MembersInjector<UserProfileCityFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Only stores the three providers; nothing is resolved until injectMembers runs.
   */
  public UserProfileCityFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<UserProfileCityFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new UserProfileCityFragment_MembersInjector(userInteractorProvider, schedulersProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(UserProfileCityFragment instance) {
    // Each injectMembers call asks all three providers again, so injecting the same fragment twice
    // overwrites the fields with whatever the providers return then.
    injectUserInteractor(instance, userInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectUserInteractor(UserProfileCityFragment instance,
      UserInteractor userInteractor) {
    // Direct field write: the fragment's field must not be private, and null is stored as given.
    instance.userInteractor = userInteractor;
  }

  public static void injectSchedulersProvider(UserProfileCityFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectErrorHandler(UserProfileCityFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
