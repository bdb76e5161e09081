/*
 * Members injector that fills the package-visible schedulersProvider field of a
 * PaymentSuccessFragment. The create factory wraps a provider, and injectMembers asks that
 * provider for an instance on each call. It then hands that instance to the static
 * injectSchedulersProvider, which can also be called directly to set the field without a provider.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evvotia.mticketing.model.common.SchedulersProvider;

public final class PaymentSuccessFragment_MembersInjector implements MembersInjector<PaymentSuccessFragment> {
  private final Provider<SchedulersProvider> schedulersProvider;

  public PaymentSuccessFragment_MembersInjector(Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<PaymentSuccessFragment> create(
      Provider<SchedulersProvider> schedulersProvider) {
    return new PaymentSuccessFragment_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(PaymentSuccessFragment instance) {
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  public static void injectSchedulersProvider(PaymentSuccessFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
