package com.evvotia.common.view.stages.payment.fragments;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;

/**
 * Dagger members injector for the unconfirmed-payment fragment. create wraps one provider for
 * schedulers and one for the order interactor. injectMembers writes a value from each straight
 * into the fragment's package-visible fields. The static inject methods set a single field without
 * an injector instance.
 */
public final class PaymentUnConfirmedFragment_MembersInjector implements MembersInjector<PaymentUnConfirmedFragment> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

  public PaymentUnConfirmedFragment_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<OrderCachedInteractor> orderCachedInteractorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
  }

  public static MembersInjector<PaymentUnConfirmedFragment> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<OrderCachedInteractor> orderCachedInteractorProvider) {
    return new PaymentUnConfirmedFragment_MembersInjector(schedulersProvider, orderCachedInteractorProvider);
  }

  public static void injectOrderCachedInteractor(PaymentUnConfirmedFragment instance,
      OrderCachedInteractor orderCachedInteractor) {
    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectSchedulersProvider(PaymentUnConfirmedFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @Override
  public void injectMembers(PaymentUnConfirmedFragment instance) {
    // Each call takes new values from both providers, writing the schedulers first and the
    // interactor second. Whether the instances are shared depends on how the providers are bound.
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
  }
}
