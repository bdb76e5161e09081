/*
 * Dagger members injector that sets a UserProfileChangePasswordFragment's userInteractor,
 * schedulersProvider, errorHandler and resourceManager fields. The four providers are fixed when
 * the injector is built, by the constructor or by create. injectMembers pulls one value from each
 * provider in that order and passes it to the matching static setter. Each static setter assigns a
 * single field and can be called on its own without any provider.
 */
package com.evvotia.common.view.pages.personal_office.profile.fragments;

import dagger.MembersInjector;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.mvp.common.ResourceManager;

import dagger.internal.Provider;

public final class UserProfileChangePasswordFragment_MembersInjector implements MembersInjector<UserProfileChangePasswordFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public UserProfileChangePasswordFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<UserProfileChangePasswordFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // create only forwards to the constructor and adds no caching, so each call yields a distinct
    // injector.
    return new UserProfileChangePasswordFragment_MembersInjector(
        userInteractorProvider, schedulersProvider, errorHandlerProvider, resourceManagerProvider);
  }

  @Override
  public void injectMembers(UserProfileChangePasswordFragment instance) {
    // Each get runs on every injection, so injecting the same fragment again replaces all four
    // fields with whatever the providers return at that time.
    injectUserInteractor(instance, userInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  /**
   * A null value is stored as is, because this setter makes no check.
   */
  public static void injectUserInteractor(UserProfileChangePasswordFragment instance,
      UserInteractor userInteractor) {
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
