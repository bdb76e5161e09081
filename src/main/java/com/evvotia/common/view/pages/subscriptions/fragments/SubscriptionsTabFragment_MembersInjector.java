/*
 * Sets the scheduler, repository and error-handler fields of a SubscriptionsTabFragment from three
 * stored providers. create only wraps the providers, and each injectMembers call takes one value
 * from each of them in turn. Each value goes to a static setter that assigns a single field.
 */
package com.evvotia.common.view.pages.subscriptions.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.repository.lucky.LuckyRepository;

public final class SubscriptionsTabFragment_MembersInjector implements MembersInjector {
  /**
   * Holds the Provider; the fragment's field with the same name receives the value it yields.
   */
  private final Provider schedulersProvider;

  private final Provider repositoryProvider;

  private final Provider errorHandlerProvider;

  /**
   * Providers are stored unchecked, so a null one fails only when injectMembers calls get on it.
   */
  private SubscriptionsTabFragment_MembersInjector(Provider schedulersProvider,
      Provider repositoryProvider, Provider errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector create(Provider schedulersProvider,
      Provider repositoryProvider, Provider errorHandlerProvider) {
    return new SubscriptionsTabFragment_MembersInjector(schedulersProvider, repositoryProvider, errorHandlerProvider);
  }

  public static void injectSchedulersProvider(SubscriptionsTabFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectRepository(SubscriptionsTabFragment instance,
      LuckyRepository repository) {
    instance.repository = repository;
  }

  public static void injectErrorHandler(SubscriptionsTabFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Casts the untyped target. A non-fragment throws ClassCastException, and null fails with
   * NullPointerException at the first setter.
   */
  @Override
  public void injectMembers(Object target) {
    injectMembers((SubscriptionsTabFragment)target);
  }

  /**
   * Providers are read in field order on every call. An exception from one leaves the earlier
   * fields set and the later ones untouched.
   */
  public void injectMembers(SubscriptionsTabFragment instance) {
    injectSchedulersProvider(instance, (SchedulersProvider)schedulersProvider.get());
    injectRepository(instance, (LuckyRepository)repositoryProvider.get());
    injectErrorHandler(instance, (ErrorHandler)errorHandlerProvider.get());
  }
}
