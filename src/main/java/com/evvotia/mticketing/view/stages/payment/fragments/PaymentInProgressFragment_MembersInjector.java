/*
 * Fills a PaymentInProgressFragment's schedulers provider and cached order interactor from
 * javax.inject providers, implementing Dagger's MembersInjector. injectMembers calls get() on each
 * provider and passes the value to the static inject method for that field, which writes it
 * directly into the fragment. The fragment later hands both values to its presenter in
 * onCreatePresenter.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import javax.inject.Provider;

public final class PaymentInProgressFragment_MembersInjector
        implements MembersInjector<PaymentInProgressFragment> {
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

    // region Constructor ---------------------------------------------------

    public PaymentInProgressFragment_MembersInjector(
            Provider<SchedulersProvider> schedulersProvider,
            Provider<OrderCachedInteractor> orderCachedInteractorProvider) {
        super();
        this.schedulersProvider = schedulersProvider;
        this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    }

    /**
     * Static factory returning the injector as the MembersInjector interface, with the same result
     * as the constructor.
     */
    public static MembersInjector<PaymentInProgressFragment> create(
            Provider<SchedulersProvider> schedulersProvider,
            Provider<OrderCachedInteractor> orderCachedInteractorProvider) {
        return new PaymentInProgressFragment_MembersInjector(schedulersProvider, orderCachedInteractorProvider);
    }

    // endregion

    // region injectMembers -------------------------------------------------

    public void injectMembers(PaymentInProgressFragment instance) {
        // Schedulers are set before the order interactor. Each get() call is resolved by that
        // provider's own scope.
        injectSchedulersProvider(instance, schedulersProvider.get());
        injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
    }

    // endregion

    // region injectSchedulersProvider --------------------------------------

    public static void injectSchedulersProvider(
            PaymentInProgressFragment instance, SchedulersProvider value) {
        // A direct field write, so the fragment's field must stay visible within this package.
        instance.schedulersProvider = value;
    }

    // endregion

    // region injectOrderCachedInteractor -----------------------------------

    public static void injectOrderCachedInteractor(
            PaymentInProgressFragment instance, OrderCachedInteractor value) {
        instance.orderCachedInteractor = value;
    }

    // endregion
}
