/*
 * Fills the six dependency fields of a ContactsFragment from Dagger providers. The constructor, or
 * the static create factory, keeps one Provider per dependency. Each injectMembers call asks every
 * provider for a value once and passes it to a static setter that writes the matching fragment
 * field. The fields are filled in a fixed order: client settings, feedback, user, authorization,
 * cached orders, then schedulers. Because the setters are public and static, one field can also be
 * set directly without the providers.
 */
package com.evvotia.mticketing.view.pages.contacts.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Unlike the other dependencies, this one is asked for as the concrete
   * AuthorizationInteractorImpl. The graph must therefore bind that class itself, and the fragment
   * field must accept it.
   */
  private final Provider<AuthorizationInteractorImpl> authorizationInteractorProvider;

  private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

  /**
   * Supplies the fragment's schedulersProvider field. It is a Provider of a SchedulersProvider, so
   * get returns the SchedulersProvider object itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public ContactsFragment_MembersInjector(
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface. The six arguments must be in constructor order, because each one lands in the field
   * at that position.
   */
  public static MembersInjector<ContactsFragment> create(
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ContactsFragment_MembersInjector(clientSettingsRepositoryProvider, feedbackRepositoryProvider, userInteractorProvider, authorizationInteractorProvider, orderCachedInteractorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // The values are fetched and assigned one at a time in this order. If any get throws, the
    // fields assigned before it stay set on the fragment and the rest are left untouched.
    injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
    injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectAuthorizationInteractor(instance, authorizationInteractorProvider.get());
    injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Each setter writes its field with no null check. The direct assignment compiles only while the
   * fragment field is not private.
   */
  public static void injectClientSettingsRepository(ContactsFragment instance,
      ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }

  public static void injectFeedbackRepository(ContactsFragment instance,
      FeedbackRepository feedbackRepository) {
    instance.feedbackRepository = feedbackRepository;
  }

  public static void injectUserInteractor(ContactsFragment instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  /**
   * Takes the concrete AuthorizationInteractorImpl to match the provider type above.
   */
  public static void injectAuthorizationInteractor(ContactsFragment instance,
      AuthorizationInteractorImpl authorizationInteractor) {
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectOrderCachedInteractor(ContactsFragment instance,
      OrderCachedInteractor orderCachedInteractor) {
    instance.orderCachedInteractor = orderCachedInteractor;
  }

  /**
   * The last step of injectMembers, so the schedulers field is assigned only after every other
   * dependency has been fetched.
   */
  public static void injectSchedulersProvider(ContactsFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
