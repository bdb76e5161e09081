/*
 * Fills the five dependency fields of an OrdersActivity from Dagger providers. The constructor, or
 * the static create factory, keeps one Provider per dependency. Each injectMembers call asks every
 * provider for a value once and hands it to a static setter that writes the matching activity
 * field. The fields are filled in a fixed order: cached orders, authorization, user, schedulers,
 * then error handler. The setters are public and static, so one field can also be set on its own.
 */
package com.evvotia.mticketing.view.pages.orders.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

  /**
   * Asked for as the concrete AuthorizationInteractorImpl rather than an interface, so the graph
   * must bind that class directly.
   */
  private final Provider<AuthorizationInteractorImpl> authorizationInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public OrdersActivity_MembersInjector(
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface. The arguments must follow constructor order.
   */
  public static MembersInjector<OrdersActivity> create(
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new OrdersActivity_MembersInjector(orderCachedInteractorProvider, authorizationInteractorProvider, userInteractorProvider, schedulersProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    // Each get is followed at once by its assignment. If a provider throws, the fields set earlier
    // stay set and the error handler is never reached.
    injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
    injectAuthorizationInteractor(instance, authorizationInteractorProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * The setters assign with no null check. They compile only while the target field is not
   * private.
   */
  public static void injectOrderCachedInteractor(OrdersActivity instance,
      OrderCachedInteractor orderCachedInteractor) {
    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectAuthorizationInteractor(OrdersActivity instance,
      AuthorizationInteractorImpl authorizationInteractor) {
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectUserInteractor(OrdersActivity instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectSchedulersProvider(OrdersActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * The errorHandler field is the last one injectMembers fills.
   */
  public static void injectErrorHandler(OrdersActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
