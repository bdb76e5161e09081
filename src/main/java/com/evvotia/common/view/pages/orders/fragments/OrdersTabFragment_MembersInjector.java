/*
 * Fills the dependency fields of an OrdersTabFragment: create stores seven providers, and
 * injectMembers takes one value from each and writes it into the fragment through the matching
 * static inject method. The static methods assign the fragment's fields directly, so those fields
 * must be reachable from this package. They can also be called alone to set a single dependency
 * without building an injector. The only state held is the seven final provider references, which
 * are read again on every injection.
 */
package com.evvotia.common.view.pages.orders.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.weather.WeatherInteractor;
import com.evvotia.common.model.repository.booking.BookingRepository;
import com.evvotia.common.mvp.common.ResourceManager;

public final class OrdersTabFragment_MembersInjector
        implements MembersInjector {
    /**
     * Each provider is a raw Provider, so get() returns Object and injectMembers casts it; a
     * provider that yields the wrong type fails there with ClassCastException.
     */
    private final Provider orderCachedInteractorProvider;
    private final Provider schedulersProvider;
    private final Provider resourceManagerProvider;
    private final Provider weatherInteractorProvider;
    private final Provider authorizationInteractorProvider;
    private final Provider errorHandlerProvider;
    private final Provider bookingRepositoryProvider;

    private OrdersTabFragment_MembersInjector(Provider orderCachedInteractorProvider, Provider schedulersProvider, Provider resourceManagerProvider, Provider weatherInteractorProvider, Provider authorizationInteractorProvider, Provider errorHandlerProvider, Provider bookingRepositoryProvider) {
        this.orderCachedInteractorProvider = orderCachedInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.weatherInteractorProvider = weatherInteractorProvider;
        this.authorizationInteractorProvider = authorizationInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    /**
     * All seven parameters have the same type Provider and are matched only by position, so
     * swapping two still compiles and normally fails only later, when injectMembers casts the
     * value.
     */
    public static MembersInjector create(Provider orderCachedInteractorProvider, Provider schedulersProvider, Provider resourceManagerProvider, Provider weatherInteractorProvider, Provider authorizationInteractorProvider, Provider errorHandlerProvider, Provider bookingRepositoryProvider) {
        return new OrdersTabFragment_MembersInjector(orderCachedInteractorProvider, schedulersProvider, resourceManagerProvider, weatherInteractorProvider, authorizationInteractorProvider, errorHandlerProvider, bookingRepositoryProvider);
    }

    /**
     * Plain field write with no null check: a null value leaves the field null, and a null
     * instance throws NullPointerException.
     */
    public static void injectAuthorizationInteractor(OrdersTabFragment instance, AuthorizationInteractorImpl authorizationInteractor) {
        instance.authorizationInteractor = authorizationInteractor;
    }

    public static void injectBookingRepository(OrdersTabFragment instance, BookingRepository bookingRepository) {
        instance.bookingRepository = bookingRepository;
    }

    public static void injectErrorHandler(OrdersTabFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectOrderCachedInteractor(OrdersTabFragment instance, OrderCachedInteractor orderCachedInteractor) {
        instance.orderCachedInteractor = orderCachedInteractor;
    }

    public static void injectResourceManager(OrdersTabFragment instance, ResourceManager resourceManager) {
        instance.resourceManager = resourceManager;
    }

    public static void injectSchedulersProvider(OrdersTabFragment instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectWeatherInteractor(OrdersTabFragment instance, WeatherInteractor weatherInteractor) {
        instance.weatherInteractor = weatherInteractor;
    }

    /**
     * Untyped entry point from MembersInjector; a target that is not an OrdersTabFragment throws
     * ClassCastException before any field is set.
     */
    @Override
    public void injectMembers(Object target) {
        injectMembers((OrdersTabFragment) target);
    }

    /**
     * Calls get() on each provider on every call, so injecting two fragments queries each provider
     * twice, and whether they share objects depends on the provider. Fields are set in constructor
     * order; if a get() throws, the fields before it stay set and the ones after it stay
     * untouched.
     */
    public void injectMembers(OrdersTabFragment instance) {
        injectOrderCachedInteractor(instance, (OrderCachedInteractor) orderCachedInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        injectResourceManager(instance, (ResourceManager) resourceManagerProvider.get());
        injectWeatherInteractor(instance, (WeatherInteractor) weatherInteractorProvider.get());
        injectAuthorizationInteractor(instance, (AuthorizationInteractorImpl) authorizationInteractorProvider.get());
        injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
        injectBookingRepository(instance, (BookingRepository) bookingRepositoryProvider.get());
    }
}
