/*
 * Fills the six dependency fields of an OrdersTabFragment under Dagger's MembersInjector contract.
 * The providers are handed in once, through the constructor or create, and kept for the injector's
 * life. Each injectMembers call asks every provider for a value with get and writes it straight
 * into the matching fragment field through the static inject methods. The fields are written
 * directly, so they must be visible from this package, and the fragment must already exist before
 * injection.
 */
package com.evvotia.mticketing.view.pages.orders.fragments;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.weather.WeatherInteractor;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import javax.inject.Provider;

public final class OrdersTabFragment_MembersInjector implements MembersInjector<OrdersTabFragment> {
  /**
   * The providers are stored rather than their values, so under the javax.inject contract each
   * injectMembers call may receive a fresh instance or a shared one, depending on how each
   * provider is bound.
   */
  private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<WeatherInteractor> weatherInteractorProvider;

  private final Provider<AuthorizationInteractorImpl> authorizationInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public OrdersTabFragment_MembersInjector(
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<WeatherInteractor> weatherInteractorProvider,
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.weatherInteractorProvider = weatherInteractorProvider;
    this.authorizationInteractorProvider = authorizationInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns only the MembersInjector
   * interface, so callers depend on the contract rather than this class.
   */
  public static MembersInjector<OrdersTabFragment> create(
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<WeatherInteractor> weatherInteractorProvider,
      Provider<AuthorizationInteractorImpl> authorizationInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new OrdersTabFragment_MembersInjector(
        orderCachedInteractorProvider,
        schedulersProvider,
        resourceManagerProvider,
        weatherInteractorProvider,
        authorizationInteractorProvider,
        errorHandlerProvider);
  }

  /**
   * Values are fetched at injection time, not at construction, in the order shown. If any get
   * throws, the fields after it keep whatever they held before.
   */
  @Override
  public void injectMembers(OrdersTabFragment instance) {
    injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectWeatherInteractor(instance, weatherInteractorProvider.get());
    injectAuthorizationInteractor(instance, authorizationInteractorProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * These static setters let other code fill a single field with a value it already holds, without
   * building an injector. They assign the value as given, null included, with no checks.
   */
  public static void injectOrderCachedInteractor(
      OrdersTabFragment instance, OrderCachedInteractor orderCachedInteractor) {
    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectSchedulersProvider(
      OrdersTabFragment instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectResourceManager(
      OrdersTabFragment instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectWeatherInteractor(
      OrdersTabFragment instance, WeatherInteractor weatherInteractor) {
    instance.weatherInteractor = weatherInteractor;
  }

  public static void injectAuthorizationInteractor(
      OrdersTabFragment instance, AuthorizationInteractorImpl authorizationInteractor) {
    instance.authorizationInteractor = authorizationInteractor;
  }

  public static void injectErrorHandler(OrdersTabFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
