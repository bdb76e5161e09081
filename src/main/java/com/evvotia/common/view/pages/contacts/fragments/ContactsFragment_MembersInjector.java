/*
 * Fills six fields of a ContactsFragment: two repositories, three interactors and a schedulers
 * provider. create keeps one Dagger provider for each. Each injectMembers call takes a value from
 * every provider and writes it into the fragment through a static setter, in the order the fields
 * are declared here. Because the providers are raw, every value is cast to its field type on the
 * way in.
 */
package com.evvotia.common.view.pages.contacts.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.feedback.FeedbackRepository;

public final class ContactsFragment_MembersInjector implements MembersInjector {
  /**
   * Each raw Provider hands back Object; the casts in injectMembers turn it into the field type
   * and fail with ClassCastException on a mismatch.
   */
  private final Provider clientSettingsRepositoryProvider;

  private final Provider feedbackRepositoryProvider;

  private final Provider userInteractorProvider;

  private final Provider authorizationInteractorProvider;

  private final Provider orderCachedInteractorProvider;

  private final Provider schedulersProvider;

  /**
   * Private, so instances come only from create. The six parameters all have the same raw type, so
   * their order must line up with create and injectMembers.
   */
  private ContactsFragment_MembersInjector(
      Provider clientSettingsRepositoryProvider,
      Provider feedbackRepositoryProvider,
      Provider userInteractorProvider,
      Provider authorizationInteractorProvider,
      Provider orderCachedInteractorProvider,
      Provider schedulersProvider) {

    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector create(
      Provider clientSettingsRepositoryProvider,
      Provider feedbackRepositoryProvider,
      Provider userInteractorProvider,
      Provider authorizationInteractorProvider,
      Provider orderCachedInteractorProvider,
      Provider schedulersProvider) {

    // Forwards the providers unchanged and in the same order to the private constructor.
    return new ContactsFragment_MembersInjector(
        clientSettingsRepositoryProvider,
        feedbackRepositoryProvider,
        userInteractorProvider,
        authorizationInteractorProvider,
        orderCachedInteractorProvider,
        schedulersProvider);
  }

  public static void injectClientSettingsRepository(
      ContactsFragment instance,
      ClientSettingsRepository clientSettingsRepository) {

    instance.clientSettingsRepository = clientSettingsRepository;
  }

  public static void injectFeedbackRepository(
      ContactsFragment instance,
      FeedbackRepository feedbackRepository) {

    instance.feedbackRepository = feedbackRepository;
  }

  public static void injectUserInteractor(
      ContactsFragment instance,
      UserInteractor userInteractor) {

    instance.userInteractor = userInteractor;
  }

  /**
   * Takes the concrete AuthorizationInteractorImpl rather than an interface, so the provider bound
   * here must yield that exact class or a subclass.
   */
  public static void injectAuthorizationInteractor(
      ContactsFragment instance,
      AuthorizationInteractorImpl authorizationInteractor) {

    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectOrderCachedInteractor(
      ContactsFragment instance,
      OrderCachedInteractor orderCachedInteractor) {

    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectSchedulersProvider(
      ContactsFragment instance,
      SchedulersProvider schedulersProvider) {

    instance.schedulersProvider = schedulersProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Narrows the untyped interface call; a non-ContactsFragment argument fails with
    // ClassCastException before any field is written.
    injectMembers((ContactsFragment) instance);
  }

  public void injectMembers(ContactsFragment instance) {
    // Every provider is asked on each call, so what the fragment receives depends on the provider:
    // a fresh instance each time or a shared one.
    injectClientSettingsRepository(
        instance, (ClientSettingsRepository) clientSettingsRepositoryProvider.get());

    injectFeedbackRepository(
        instance, (FeedbackRepository) feedbackRepositoryProvider.get());

    injectUserInteractor(instance, (UserInteractor) userInteractorProvider.get());

    // This cast is to the implementation class, unlike the interface casts around it; binding only
    // an interface type here would fail at runtime.
    injectAuthorizationInteractor(
        instance, (AuthorizationInteractorImpl) authorizationInteractorProvider.get());

    injectOrderCachedInteractor(
        instance, (OrderCachedInteractor) orderCachedInteractorProvider.get());

    // Written last; if an earlier get throws, this field and any other later field stay unset.
    injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
  }
}
