/*
 * Assigns six dependencies of a TicketsActivity, among them the order interactor, the preference
 * interactor and the booking repository, from six providers. create only keeps the providers. Each
 * injectMembers call resolves all of them in a fixed order and passes each value to a static
 * setter. Each setter overwrites exactly one field of the activity, so a single dependency can
 * also be set by hand.
 */
package com.evvotia.common.view.pages.tickets.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.model.repository.booking.BookingRepository;
import com.evvotia.common.mvp.common.ResourceManager;

public final class TicketsActivity_MembersInjector implements MembersInjector {
  private final Provider orderCachedInteractorProvider;

  /**
   * This is the Provider; the activity's field of the same name gets the SchedulersProvider value
   * it returns.
   */
  private final Provider schedulersProvider;

  private final Provider resourceManagerProvider;

  private final Provider errorHandlerProvider;

  /**
   * Field and target are spelled preferencesInteractor, while the type it yields is
   * PreferenceInteractor.
   */
  private final Provider preferencesInteractorProvider;

  private final Provider bookingRepositoryProvider;

  /**
   * Private, leaving create as the only constructor path. No argument is checked for null here.
   */
  private TicketsActivity_MembersInjector(Provider orderCachedInteractorProvider,
      Provider schedulersProvider, Provider resourceManagerProvider,
      Provider errorHandlerProvider,
      Provider preferencesInteractorProvider,
      Provider bookingRepositoryProvider) {
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.preferencesInteractorProvider = preferencesInteractorProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  /**
   * Argument order must mirror the constructor. Since every parameter is a raw Provider, a swapped
   * pair compiles and only fails when injectMembers casts the fetched values.
   */
  public static MembersInjector create(Provider orderCachedInteractorProvider,
      Provider schedulersProvider, Provider resourceManagerProvider,
      Provider errorHandlerProvider, Provider preferencesInteractorProvider,
      Provider bookingRepositoryProvider) {
    return new TicketsActivity_MembersInjector(orderCachedInteractorProvider, schedulersProvider, resourceManagerProvider, errorHandlerProvider, preferencesInteractorProvider, bookingRepositoryProvider);
  }

  public static void injectOrderCachedInteractor(TicketsActivity instance,
      OrderCachedInteractor orderCachedInteractor) {
    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectSchedulersProvider(TicketsActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectResourceManager(TicketsActivity instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  /**
   * Replaces any handler the activity already had; nothing else is touched.
   */
  public static void injectErrorHandler(TicketsActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectPreferencesInteractor(TicketsActivity instance,
      PreferenceInteractor preferencesInteractor) {
    instance.preferencesInteractor = preferencesInteractor;
  }

  public static void injectBookingRepository(TicketsActivity instance,
      BookingRepository bookingRepository) {
    instance.bookingRepository = bookingRepository;
  }

  /**
   * Bridges the untyped interface method to the typed overload. A wrong type throws
   * ClassCastException, and null ends in a NullPointerException on the first write.
   */
  @Override
  public void injectMembers(Object target) {
    injectMembers((TicketsActivity)target);
  }

  /**
   * Providers are asked for a value on every call, never cached here. A throwing provider stops
   * the sequence, leaving earlier fields assigned and later ones unchanged.
   */
  public void injectMembers(TicketsActivity instance) {
    injectOrderCachedInteractor(instance, (OrderCachedInteractor)orderCachedInteractorProvider.get());
    injectSchedulersProvider(instance, (SchedulersProvider)schedulersProvider.get());
    injectResourceManager(instance, (ResourceManager)resourceManagerProvider.get());
    injectErrorHandler(instance, (ErrorHandler)errorHandlerProvider.get());
    injectPreferencesInteractor(instance, (PreferenceInteractor)preferencesInteractorProvider.get());
    injectBookingRepository(instance, (BookingRepository)bookingRepositoryProvider.get());
  }
}
