/*
 * Injects a UserInteractor, a SchedulersProvider and an ErrorHandler into a PassengersListActivity
 * through Dagger's MembersInjector contract. The three providers are stored at construction, and
 * their get() is called only inside injectMembers, once per provider per call. Each static inject
 * method assigns one activity field directly, so those fields must be reachable from this package.
 */
package com.evvotia.mticketing.view.stages.passengers.activity;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;

import javax.inject.Provider;

public final class PassengersListActivity_MembersInjector implements MembersInjector<PassengersListActivity> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public PassengersListActivity_MembersInjector(Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<PassengersListActivity> create(
      Provider<UserInteractor> userInteractorProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Same parameter order as the constructor: user interactor, then schedulers, then error
    // handler.
    return new PassengersListActivity_MembersInjector(userInteractorProvider, schedulersProvider, errorHandlerProvider);
  }

  public static void injectErrorHandler(PassengersListActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectSchedulersProvider(PassengersListActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectUserInteractor(PassengersListActivity instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  /**
   * Assigns the user interactor, then schedulers, then error handler. If a provider's get()
   * throws, the fields assigned before it keep their new values and the later fields are left
   * untouched.
   */
  @Override
  public void injectMembers(PassengersListActivity instance) {
    injectUserInteractor(instance, userInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }
}
