/*
 * Dagger members injector that fills a PaymentFragment's schedulers provider, cached order
 * interactor and payment interactor from three Provider instances. create wraps the providers.
 * injectMembers pulls one value from each provider and hands it to the matching static setter, and
 * those setters can also be called alone to set a single field.
 */
package com.evvotia.common.view.stages.payment.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.payment.PaymentInteractor;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  public PaymentFragment_MembersInjector(Provider<SchedulersProvider> schedulersProvider,
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider) {
    return new PaymentFragment_MembersInjector(schedulersProvider, orderCachedInteractorProvider, paymentInteractorProvider);
  }

  /**
   * Calls get() once per provider on each injection, then writes the schedulers provider, order
   * interactor and payment interactor in that order; whether get() returns a new object depends on
   * the provider's scope.
   */
  @Override
  public void injectMembers(PaymentFragment instance) {
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
    injectPaymentInteractor(instance, paymentInteractorProvider.get());
  }

  public static void injectSchedulersProvider(PaymentFragment instance,
      SchedulersProvider schedulersProvider) {
    // Assigns the fragment field directly, so the field must be at least package-visible for this
    // class in the same package to reach it.
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectOrderCachedInteractor(PaymentFragment instance,
      OrderCachedInteractor orderCachedInteractor) {
    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectPaymentInteractor(PaymentFragment instance,
      PaymentInteractor paymentInteractor) {
    instance.paymentInteractor = paymentInteractor;
  }
}
