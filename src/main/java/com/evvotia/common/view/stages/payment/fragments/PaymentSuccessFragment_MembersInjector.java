/*
 * Injects the fragment's schedulersProvider field. create wraps a Provider, and injectMembers
 * takes one value from it per call and passes it to injectSchedulersProvider, which assigns the
 * field directly. That static method can also be called on its own with a SchedulersProvider
 * already in hand. Because of the direct assignment from this class, the field cannot be private
 * on the fragment.
 */
package com.evvotia.common.view.stages.payment.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentSuccessFragment_MembersInjector implements MembersInjector<PaymentSuccessFragment> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private PaymentSuccessFragment_MembersInjector(
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  public static MembersInjector<PaymentSuccessFragment> create(
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return new PaymentSuccessFragment_MembersInjector(schedulersProviderProvider);
  }

  @Override
  public void injectMembers(PaymentSuccessFragment instance) {
    injectSchedulersProvider(instance, schedulersProviderProvider.get());
  }

  public static void injectSchedulersProvider(
      PaymentSuccessFragment instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
