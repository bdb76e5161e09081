/*
 * Dagger members injector that fills a UserProfileChangePasswordActivity's authorizationInteractor
 * and schedulersProvider fields from two providers. injectMembers asks each provider for a value
 * on every call, the authorization interactor first, and hands each value to the matching static
 * setter. The static setters let callers assign one field directly without a provider.
 */
package com.evvotia.common.view.pages.personal_office.profile.activity;

import dagger.MembersInjector;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;

import dagger.internal.Provider;

public final class UserProfileChangePasswordActivity_MembersInjector implements MembersInjector<UserProfileChangePasswordActivity> {
  /**
   * Whether get returns a shared or a fresh instance depends on how the provider was built, not on
   * this class.
   */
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

  @Override
  public void injectMembers(UserProfileChangePasswordActivity instance) {
    injectAuthorizationInteractor(instance, authorizationInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Writes the field directly, so the activity's field must be visible from this package, and a
   * null instance raises NullPointerException.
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
