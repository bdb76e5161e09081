/*
 * Injects nine dependencies into a BookingConfirmationFragment through Dagger's MembersInjector
 * contract. The injector keeps one Provider per dependency. On each injectMembers call it asks
 * every provider for a value and hands it to a static inject method, which assigns it straight to
 * the matching fragment field. The static methods can also be called on their own to set a single
 * field, for example to put a test double into one fragment without touching the others.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.fragments;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.payment.PaymentInteractor;
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;
import com.evvotia.mticketing.model.repository.baggage.BaggageRepository;
import com.evvotia.mticketing.model.repository.booking.BookingRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.meals.MealsRepository;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import javax.inject.Provider;

public final class BookingConfirmationFragment_MembersInjector implements MembersInjector<BookingConfirmationFragment> {
  /**
   * Providers are stored instead of resolved instances, so no dependency is fetched until
   * injectMembers runs. Whether each call yields a new object or a shared one depends on how the
   * provider is bound.
   */
  private final Provider<PreferenceInteractor> preferenceInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<BaggageRepository> baggageRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private final Provider<MealsRepository> mealsRepositoryProvider;

  /**
   * The constructor only stores the nine providers and calls none of them, so building the
   * injector has no side effects.
   */
  public BookingConfirmationFragment_MembersInjector(Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<BaggageRepository> baggageRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<MealsRepository> mealsRepositoryProvider) {
    this.preferenceInteractorProvider = preferenceInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.baggageRepositoryProvider = baggageRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.mealsRepositoryProvider = mealsRepositoryProvider;
  }

  /**
   * Static factory that behaves exactly like the constructor. Its parameter order must match the
   * constructor's, because all nine arguments are Provider types and a swapped pair would still
   * compile.
   */
  public static MembersInjector<BookingConfirmationFragment> create(
      Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<BaggageRepository> baggageRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<MealsRepository> mealsRepositoryProvider) {
    return new BookingConfirmationFragment_MembersInjector(preferenceInteractorProvider, schedulersProvider, orderCachedInteractorProvider, resourceManagerProvider, paymentInteractorProvider, baggageRepositoryProvider, bookingRepositoryProvider, clientSettingsRepositoryProvider, mealsRepositoryProvider);
  }

  /**
   * The fragment field is assigned directly, so it must be visible from this package. There is no
   * null check on either argument.
   */
  public static void injectBaggageRepository(BookingConfirmationFragment instance,
      BaggageRepository baggageRepository) {
    instance.baggageRepository = baggageRepository;
  }

  public static void injectBookingRepository(BookingConfirmationFragment instance,
      BookingRepository bookingRepository) {
    instance.bookingRepository = bookingRepository;
  }

  public static void injectClientSettingsRepository(BookingConfirmationFragment instance,
      ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }

  public static void injectMealsRepository(BookingConfirmationFragment instance,
      MealsRepository mealsRepository) {
    instance.mealsRepository = mealsRepository;
  }

  public static void injectOrderCachedInteractor(BookingConfirmationFragment instance,
      OrderCachedInteractor orderCachedInteractor) {
    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectPaymentInteractor(BookingConfirmationFragment instance,
      PaymentInteractor paymentInteractor) {
    instance.paymentInteractor = paymentInteractor;
  }

  public static void injectPreferenceInteractor(BookingConfirmationFragment instance,
      PreferenceInteractor preferenceInteractor) {
    instance.preferenceInteractor = preferenceInteractor;
  }

  public static void injectResourceManager(BookingConfirmationFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectSchedulersProvider(BookingConfirmationFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * Each provider's get() is evaluated before its inject method runs, in the order listed. With a
   * null instance, preferenceInteractorProvider.get() still runs first, and then the assignment
   * inside injectPreferenceInteractor throws NullPointerException. No later provider is asked for
   * a value.
   */
  @Override
  public void injectMembers(BookingConfirmationFragment instance) {
    // Calling injectMembers again on the same fragment replaces all nine fields with fresh
    // provider results.
    injectPreferenceInteractor(instance, preferenceInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectPaymentInteractor(instance, paymentInteractorProvider.get());
    injectBaggageRepository(instance, baggageRepositoryProvider.get());
    injectBookingRepository(instance, bookingRepositoryProvider.get());
    injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
    injectMealsRepository(instance, mealsRepositoryProvider.get());
  }
}
