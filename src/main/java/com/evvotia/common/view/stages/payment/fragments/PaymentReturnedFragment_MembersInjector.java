/*
 * Dagger members injector for the returned-payment fragment. create wraps a SchedulersProvider
 * provider. Each injectMembers call takes a value from it and writes it straight into the
 * fragment's field, which therefore cannot be private. The static inject method sets the same
 * field without needing an injector instance.
 */
package com.evvotia.common.view.stages.payment.fragments;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.evvotia.common.model.common.SchedulersProvider;

public final class PaymentReturnedFragment_MembersInjector implements MembersInjector<PaymentReturnedFragment> {
  private final Provider<SchedulersProvider> schedulersProvider;

  public PaymentReturnedFragment_MembersInjector(Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<PaymentReturnedFragment> create(
      Provider<SchedulersProvider> schedulersProvider) {
    return new PaymentReturnedFragment_MembersInjector(schedulersProvider);
  }

  public static void injectSchedulersProvider(PaymentReturnedFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @Override
  public void injectMembers(PaymentReturnedFragment instance) {
    // get() runs on every injection, so what is injected depends on how the provider is bound.
    injectSchedulersProvider(instance, schedulersProvider.get());
  }
}
