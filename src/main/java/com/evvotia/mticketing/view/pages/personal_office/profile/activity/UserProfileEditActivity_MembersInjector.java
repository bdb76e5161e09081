/*
 * Injects the authorization interactor and schedulers provider into a UserProfileEditActivity
 * under Dagger's MembersInjector contract. Both providers are kept from construction.
 * injectMembers reads one value from each at call time and writes it into the activity's fields
 * through the static setters.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.activity;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl;

import javax.inject.Provider;

public final class UserProfileEditActivity_MembersInjector implements MembersInjector<UserProfileEditActivity> {
  private final Provider<AuthorizationInteractorImpl> authorizationInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public UserProfileEditActivity_MembersInjector(
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<UserProfileEditActivity> create(
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new UserProfileEditActivity_MembersInjector(
        authorizationInteractorProvider, schedulersProvider);
  }

  /**
   * Each call invokes get again, so injecting the same activity twice replaces both fields with
   * whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(UserProfileEditActivity instance) {
    injectAuthorizationInteractor(instance, authorizationInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Sets the field directly with no checks, which makes it usable alone when only this dependency
   * needs replacing.
   */
  public static void injectAuthorizationInteractor(UserProfileEditActivity instance,
      AuthorizationInteractorImpl authorizationInteractor) {
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectSchedulersProvider(UserProfileEditActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
