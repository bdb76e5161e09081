/*
 * Supplies a UserProfileChangePasswordActivity with its authorization interactor and schedulers
 * provider under Dagger's MembersInjector contract. The constructor or create keeps both
 * providers. Each injectMembers call fetches one value from each with get and stores it directly
 * in the activity's fields through the two static inject methods.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.activity;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl;

import javax.inject.Provider;

public final class UserProfileChangePasswordActivity_MembersInjector implements MembersInjector<UserProfileChangePasswordActivity> {
  private final Provider<AuthorizationInteractorImpl> authorizationInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public UserProfileChangePasswordActivity_MembersInjector(
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<UserProfileChangePasswordActivity> create(
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new UserProfileChangePasswordActivity_MembersInjector(
        authorizationInteractorProvider, schedulersProvider);
  }

  /**
   * The authorization field is set before the schedulers field, so if its provider throws, the
   * schedulers field is not touched.
   */
  @Override
  public void injectMembers(UserProfileChangePasswordActivity instance) {
    injectAuthorizationInteractor(instance, authorizationInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Plain field assignment with no null check, callable on its own when only this field needs
   * setting.
   */
  public static void injectAuthorizationInteractor(UserProfileChangePasswordActivity instance,
      AuthorizationInteractorImpl authorizationInteractor) {
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectSchedulersProvider(UserProfileChangePasswordActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
