/*
 * Dagger members injector that sets a PaymentInProgressFragment's schedulers provider and cached
 * order interactor from two providers. create builds it, and injectMembers fetches one value from
 * each provider per call and hands it to the static setters, which also work on their own.
 */
package com.evvotia.common.view.stages.payment.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;

public final class PaymentInProgressFragment_MembersInjector implements MembersInjector<PaymentInProgressFragment> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

  public PaymentInProgressFragment_MembersInjector(Provider<SchedulersProvider> schedulersProvider,
      Provider<OrderCachedInteractor> orderCachedInteractorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
  }

  public static MembersInjector<PaymentInProgressFragment> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<OrderCachedInteractor> orderCachedInteractorProvider) {
    return new PaymentInProgressFragment_MembersInjector(schedulersProvider, orderCachedInteractorProvider);
  }

  /**
   * Each call fetches a value from each provider anew; whether it is a new object depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(PaymentInProgressFragment instance) {
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
  }

  public static void injectSchedulersProvider(PaymentInProgressFragment instance,
      SchedulersProvider schedulersProvider) {
    // Writes the field directly, which is why the fragment's @Inject fields are package-private
    // rather than private.
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectOrderCachedInteractor(PaymentInProgressFragment instance,
      OrderCachedInteractor orderCachedInteractor) {
    instance.orderCachedInteractor = orderCachedInteractor;
  }
}
