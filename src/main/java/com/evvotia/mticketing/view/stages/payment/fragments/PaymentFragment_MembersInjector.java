/*
 * Fills a PaymentFragment's three dependency fields from javax.inject providers, implementing
 * Dagger's MembersInjector. The constructor or create stores the providers. injectMembers then
 * asks each provider for a value with get() and hands it to the matching static inject method,
 * which assigns it straight into the fragment's field. Each static method can also be called on
 * its own to set a single field, with no injector instance.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.payment.PaymentInteractor;
import javax.inject.Provider;

public final class PaymentFragment_MembersInjector
        implements MembersInjector<PaymentFragment> {
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;
    private final Provider<PaymentInteractor> paymentInteractorProvider;

    // region Constructor ---------------------------------------------------

    public PaymentFragment_MembersInjector(
            Provider<SchedulersProvider> schedulersProvider,
            Provider<OrderCachedInteractor> orderCachedInteractorProvider,
            Provider<PaymentInteractor> paymentInteractorProvider) {
        super();
        this.schedulersProvider         = schedulersProvider;
        this.orderCachedInteractorProvider = orderCachedInteractorProvider;
        this.paymentInteractorProvider  = paymentInteractorProvider;
    }

    /**
     * Static factory with the same result as the constructor, returned as the MembersInjector
     * interface.
     */
    public static MembersInjector<PaymentFragment> create(
            Provider<SchedulersProvider> schedulersProvider,
            Provider<OrderCachedInteractor> orderCachedInteractorProvider,
            Provider<PaymentInteractor> paymentInteractorProvider) {
        return new PaymentFragment_MembersInjector(
                schedulersProvider, orderCachedInteractorProvider, paymentInteractorProvider);
    }

    // endregion

    // region injectMembers -------------------------------------------------

    public void injectMembers(PaymentFragment instance) {
        injectSchedulersProvider(instance, schedulersProvider.get());
        injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
        injectPaymentInteractor(instance, paymentInteractorProvider.get());
    }

    // endregion

    // region injectSchedulersProvider --------------------------------------

    public static void injectSchedulersProvider(
            PaymentFragment instance, SchedulersProvider value) {
        // Writes the field directly, so PaymentFragment must keep schedulersProvider visible
        // within this package.
        instance.schedulersProvider = value;
    }

    // endregion

    // region injectOrderCachedInteractor -----------------------------------

    public static void injectOrderCachedInteractor(
            PaymentFragment instance, OrderCachedInteractor value) {
        instance.orderCachedInteractor = value;
    }

    // endregion

    // region injectPaymentInteractor ---------------------------------------

    public static void injectPaymentInteractor(
            PaymentFragment instance, PaymentInteractor value) {
        instance.paymentInteractor = value;
    }

    // endregion
}
