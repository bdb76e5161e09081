/*
 * Fills the four dependency fields of a UserProfileChangePasswordFragment from providers kept
 * since construction. The create factory and the public constructor both just store the providers.
 * injectMembers then asks each provider for a value and passes it to a static setter, which writes
 * straight into the fragment's field. The static setters can also be called on their own to set a
 * single field without touching the others.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.fragments;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import javax.inject.Provider;

public final class UserProfileChangePasswordFragment_MembersInjector implements MembersInjector<UserProfileChangePasswordFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
   * runs; a null provider is not caught here and fails only there, with a NullPointerException.
   */
  public UserProfileChangePasswordFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<UserProfileChangePasswordFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new UserProfileChangePasswordFragment_MembersInjector(userInteractorProvider, schedulersProvider, errorHandlerProvider, resourceManagerProvider);
  }

  @Override
  public void injectMembers(UserProfileChangePasswordFragment instance) {
    // get() is called on every injectMembers call, in this order, so each injection asks the
    // providers afresh; whether that returns a shared or a new object is decided by each provider,
    // not here.
    injectUserInteractor(instance, userInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public static void injectUserInteractor(UserProfileChangePasswordFragment instance,
      UserInteractor userInteractor) {
    // Writes the field directly, so the fragment's field must not be private for this to compile;
    // the value is not checked, so a provider returning null leaves the field null.
    instance.userInteractor = userInteractor;
  }

  public static void injectSchedulersProvider(UserProfileChangePasswordFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectErrorHandler(UserProfileChangePasswordFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectResourceManager(UserProfileChangePasswordFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
