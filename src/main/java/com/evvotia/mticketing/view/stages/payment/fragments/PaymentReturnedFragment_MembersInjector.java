/*
 * Writes a SchedulersProvider into a PaymentReturnedFragment's schedulersProvider field, which
 * therefore must be visible from this package. injectMembers asks the Provider for a value and
 * passes it to the static injectSchedulersProvider, which can also be called on its own with a
 * ready value.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evvotia.mticketing.model.common.SchedulersProvider;

public final class PaymentReturnedFragment_MembersInjector implements MembersInjector<PaymentReturnedFragment> {
  private final Provider<SchedulersProvider> schedulersProvider;

  public PaymentReturnedFragment_MembersInjector(Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<PaymentReturnedFragment> create(
      Provider<SchedulersProvider> schedulersProvider) {
    return new PaymentReturnedFragment_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(PaymentReturnedFragment instance) {
    // get() is called on every injection, so whether fragments share one instance depends on the
    // Provider.
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  public static void injectSchedulersProvider(PaymentReturnedFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
