/*
 * Fills five fields of an OrdersActivity: the cached order interactor, the authorization and user
 * interactors, a schedulers provider and an error handler. create stores one Dagger provider for
 * each. injectMembers then fetches a value from every provider in declaration order, casts it to
 * the field type and writes it through the matching static setter.
 */
package com.evvotia.common.view.pages.orders.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.user.UserInteractor;

public final class OrdersActivity_MembersInjector implements MembersInjector {
  /**
   * Raw providers return Object, so every value is cast in injectMembers and a wrong binding
   * surfaces as a ClassCastException.
   */
  private final Provider orderCachedInteractorProvider;

  private final Provider authorizationInteractorProvider;

  private final Provider userInteractorProvider;

  private final Provider schedulersProvider;

  private final Provider errorHandlerProvider;

  /**
   * Private, reached only through create, which passes the five same-typed providers in this exact
   * order.
   */
  private OrdersActivity_MembersInjector(
      Provider orderCachedInteractorProvider,
      Provider authorizationInteractorProvider,
      Provider userInteractorProvider,
      Provider schedulersProvider,
      Provider errorHandlerProvider) {

    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector create(
      Provider orderCachedInteractorProvider,
      Provider authorizationInteractorProvider,
      Provider userInteractorProvider,
      Provider schedulersProvider,
      Provider errorHandlerProvider) {

    return new OrdersActivity_MembersInjector(
        orderCachedInteractorProvider,
        authorizationInteractorProvider,
        userInteractorProvider,
        schedulersProvider,
        errorHandlerProvider);
  }

  public static void injectOrderCachedInteractor(
      OrdersActivity instance,
      OrderCachedInteractor orderCachedInteractor) {

    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectAuthorizationInteractor(
      OrdersActivity instance,
      AuthorizationInteractorImpl authorizationInteractor) {

    // The field takes the concrete AuthorizationInteractorImpl, so its provider has to yield that
    // class or a subclass.
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectUserInteractor(
      OrdersActivity instance,
      UserInteractor userInteractor) {

    instance.userInteractor = userInteractor;
  }

  public static void injectSchedulersProvider(
      OrdersActivity instance,
      SchedulersProvider schedulersProvider) {

    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectErrorHandler(
      OrdersActivity instance,
      ErrorHandler errorHandler) {

    // A direct field write: the activity's errorHandler must not be private, and a null from the
    // provider is stored unchecked.
    instance.errorHandler = errorHandler;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts the untyped argument; anything other than an OrdersActivity throws before any field is
    // assigned.
    injectMembers((OrdersActivity) instance);
  }

  public void injectMembers(OrdersActivity instance) {
    // Providers are called one after another; if one throws, the fields set before it stay set and
    // the ones after it are skipped.
    injectOrderCachedInteractor(
        instance, (OrderCachedInteractor) orderCachedInteractorProvider.get());

    injectAuthorizationInteractor(
        instance, (AuthorizationInteractorImpl) authorizationInteractorProvider.get());

    injectUserInteractor(instance, (UserInteractor) userInteractorProvider.get());

    injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());

    // The error handler is set last, so the activity should not rely on it until the whole
    // injectMembers call has returned.
    injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
  }
}
