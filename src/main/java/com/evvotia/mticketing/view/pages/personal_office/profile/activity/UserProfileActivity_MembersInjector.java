/*
 * Assigns the user, authorization and schedulers dependencies of a UserProfileActivity under
 * Dagger's MembersInjector contract. The three providers are stored at construction. injectMembers
 * then pulls one value from each and writes it into the activity's fields via the static inject
 * methods, which need those fields to be reachable from this package.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.activity;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AuthorizationInteractorImpl> authorizationInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public UserProfileActivity_MembersInjector(Provider<UserInteractor> userInteractorProvider,
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<UserProfileActivity> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new UserProfileActivity_MembersInjector(
        userInteractorProvider, authorizationInteractorProvider, schedulersProvider);
  }

  /**
   * get is called anew on each call, in the order user, authorization, schedulers. If one get
   * fails, the later fields stay as they were.
   */
  @Override
  public void injectMembers(UserProfileActivity instance) {
    injectUserInteractor(instance, userInteractorProvider.get());
    injectAuthorizationInteractor(instance, authorizationInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Writes the given value with no checks, so it can also be used on its own to set just this
   * field.
   */
  public static void injectUserInteractor(UserProfileActivity instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectAuthorizationInteractor(UserProfileActivity instance,
      AuthorizationInteractorImpl authorizationInteractor) {
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectSchedulersProvider(UserProfileActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
