/*
 * Fills a PaymentUnConfirmedFragment's scheduler provider and order interactor fields from
 * injection providers. injectMembers takes one instance from each provider per call, the
 * schedulers first, and writes it straight into the fragment's field, which works because the
 * fragment is in the same package. The static inject methods let a caller set either field on its
 * own.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import javax.inject.Provider;

public final class PaymentUnConfirmedFragment_MembersInjector implements MembersInjector<PaymentUnConfirmedFragment> {
    /**
     * Providers are kept instead of instances, so each injectMembers call asks them again through
     * get().
     */
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

    public PaymentUnConfirmedFragment_MembersInjector(Provider<SchedulersProvider> schedulersProvider,
                                                      Provider<OrderCachedInteractor> orderCachedInteractorProvider) {
        this.schedulersProvider = schedulersProvider;
        this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    }

    /**
     * Static factory with the same result as calling the constructor.
     */
    public static MembersInjector<PaymentUnConfirmedFragment> create(Provider<SchedulersProvider> schedulersProvider,
                                                           Provider<OrderCachedInteractor> orderCachedInteractorProvider) {
        return new PaymentUnConfirmedFragment_MembersInjector(schedulersProvider, orderCachedInteractorProvider);
    }

    @Override
    public void injectMembers(PaymentUnConfirmedFragment instance) {
        injectSchedulersProvider(instance, schedulersProvider.get());
        injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
    }

    public static void injectSchedulersProvider(PaymentUnConfirmedFragment instance,
                                                SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectOrderCachedInteractor(PaymentUnConfirmedFragment instance,
                                                   OrderCachedInteractor orderCachedInteractor) {
        instance.orderCachedInteractor = orderCachedInteractor;
    }
}
