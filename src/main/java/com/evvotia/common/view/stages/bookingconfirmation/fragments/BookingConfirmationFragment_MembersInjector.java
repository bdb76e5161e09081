/*
 * Copies eleven dependencies, mostly repositories and interactors, into a
 * BookingConfirmationFragment's fields. create takes eleven Providers and forwards them to the
 * private constructor. injectMembers then asks each Provider for a value in that same order, casts
 * it and passes it to a static setter that writes one field. Nothing but the Providers is kept
 * between calls, and the static setters can be used on their own to assign a single field from a
 * ready value.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.payment.PaymentInteractor;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.baggage.BaggageRepository;
import com.evvotia.common.model.repository.booking.BookingRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.lucky.LuckyRepository;
import com.evvotia.common.model.repository.meals.MealsRepository;
import com.evvotia.common.mvp.common.ResourceManager;

/**
 * Fills the eleven dependency fields of a BookingConfirmationFragment by assigning them directly.
 * Every injectMembers call reads a fresh value with get() from each Provider, so injecting the same
 * fragment twice may replace fields with different instances if the sources return new ones.
 */
public final class BookingConfirmationFragment_MembersInjector implements MembersInjector {
    /**
     * Fields are declared alphabetically, but declaration order has no effect; only the
     * constructor parameters decide which Provider fills which fragment field.
     */
    private final Provider authorizationRepositoryProvider;
    private final Provider baggageRepositoryProvider;
    private final Provider bookingRepositoryProvider;
    private final Provider clientSettingsRepositoryProvider;
    private final Provider luckyRepositoryProvider;
    private final Provider mealsRepositoryProvider;
    private final Provider orderCachedInteractorProvider;
    private final Provider paymentInteractorProvider;
    private final Provider preferenceInteractorProvider;
    private final Provider resourceManagerProvider;
    /**
     * Supplies a SchedulersProvider; unlike its neighbours, whose names are the supplied type plus
     * Provider, this field's name is just the supplied type's name.
     */
    private final Provider schedulersProvider;

    /**
     * The parameter order (lucky repository first, authorization repository last) does not match
     * the alphabetical field declarations. create forwards arguments positionally in this order.
     * Because every parameter has the same type Provider, a swapped pair compiles and only fails at
     * injection time with ClassCastException.
     */
    private BookingConfirmationFragment_MembersInjector(Provider luckyRepositoryProvider, Provider preferenceInteractorProvider, Provider schedulersProvider, Provider orderCachedInteractorProvider, Provider resourceManagerProvider, Provider paymentInteractorProvider, Provider baggageRepositoryProvider, Provider bookingRepositoryProvider, Provider clientSettingsRepositoryProvider, Provider mealsRepositoryProvider, Provider authorizationRepositoryProvider) {
        // Arguments are stored as given with no null check, so a null Provider surfaces only
        // later, as a NullPointerException from get() inside injectMembers.
        this.luckyRepositoryProvider = luckyRepositoryProvider;
        this.preferenceInteractorProvider = preferenceInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.orderCachedInteractorProvider = orderCachedInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.paymentInteractorProvider = paymentInteractorProvider;
        this.baggageRepositoryProvider = baggageRepositoryProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
        this.mealsRepositoryProvider = mealsRepositoryProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    }

    /**
     * This is the only public way to build the injector, since the constructor is private. Callers
     * receive the raw MembersInjector type, so they reach the typed injectMembers overload only
     * through the Object bridge or a cast to this class.
     */
    public static MembersInjector create(Provider luckyRepositoryProvider, Provider preferenceInteractorProvider, Provider schedulersProvider, Provider orderCachedInteractorProvider, Provider resourceManagerProvider, Provider paymentInteractorProvider, Provider baggageRepositoryProvider, Provider bookingRepositoryProvider, Provider clientSettingsRepositoryProvider, Provider mealsRepositoryProvider, Provider authorizationRepositoryProvider) {
        return new BookingConfirmationFragment_MembersInjector(luckyRepositoryProvider, preferenceInteractorProvider, schedulersProvider, orderCachedInteractorProvider, resourceManagerProvider, paymentInteractorProvider, baggageRepositoryProvider, bookingRepositoryProvider, clientSettingsRepositoryProvider, mealsRepositoryProvider, authorizationRepositoryProvider);
    }

    /**
     * Bridge for the interface method: the cast routes the call to the typed overload and throws
     * ClassCastException for any other object before any Provider is read.
     */
    public void injectMembers(Object obj) {
        injectMembers((BookingConfirmationFragment) obj);
    }

    /**
     * Each line runs get, cast and assign in turn, lucky repository first and authorization
     * repository last. A failing get() or cast stops the sequence, leaving earlier fields updated
     * and later ones unchanged. A Provider that returns null is not rejected: casting null
     * succeeds and the field becomes null.
     */
    public void injectMembers(BookingConfirmationFragment bookingConfirmationFragment) {
        injectLuckyRepository(bookingConfirmationFragment, (LuckyRepository) this.luckyRepositoryProvider.get());
        injectPreferenceInteractor(bookingConfirmationFragment, (PreferenceInteractor) this.preferenceInteractorProvider.get());
        injectSchedulersProvider(bookingConfirmationFragment, (SchedulersProvider) this.schedulersProvider.get());
        injectOrderCachedInteractor(bookingConfirmationFragment, (OrderCachedInteractor) this.orderCachedInteractorProvider.get());
        injectResourceManager(bookingConfirmationFragment, (ResourceManager) this.resourceManagerProvider.get());
        injectPaymentInteractor(bookingConfirmationFragment, (PaymentInteractor) this.paymentInteractorProvider.get());
        injectBaggageRepository(bookingConfirmationFragment, (BaggageRepository) this.baggageRepositoryProvider.get());
        injectBookingRepository(bookingConfirmationFragment, (BookingRepository) this.bookingRepositoryProvider.get());
        injectClientSettingsRepository(bookingConfirmationFragment, (ClientSettingsRepository) this.clientSettingsRepositoryProvider.get());
        injectMealsRepository(bookingConfirmationFragment, (MealsRepository) this.mealsRepositoryProvider.get());
        injectAuthorizationRepository(bookingConfirmationFragment, (AuthorizationRepository) this.authorizationRepositoryProvider.get());
    }

    /**
     * This is a direct field write, so the fragment field must not be private; there is no null
     * check, and any previous value is overwritten.
     */
    public static void injectLuckyRepository(BookingConfirmationFragment bookingConfirmationFragment, LuckyRepository luckyRepository) {
        bookingConfirmationFragment.luckyRepository = luckyRepository;
    }

    public static void injectPreferenceInteractor(BookingConfirmationFragment bookingConfirmationFragment, PreferenceInteractor preferenceInteractor) {
        bookingConfirmationFragment.preferenceInteractor = preferenceInteractor;
    }

    public static void injectSchedulersProvider(BookingConfirmationFragment bookingConfirmationFragment, SchedulersProvider schedulersProvider) {
        bookingConfirmationFragment.schedulersProvider = schedulersProvider;
    }

    public static void injectOrderCachedInteractor(BookingConfirmationFragment bookingConfirmationFragment, OrderCachedInteractor orderCachedInteractor) {
        bookingConfirmationFragment.orderCachedInteractor = orderCachedInteractor;
    }

    public static void injectResourceManager(BookingConfirmationFragment bookingConfirmationFragment, ResourceManager resourceManager) {
        bookingConfirmationFragment.resourceManager = resourceManager;
    }

    /**
     * Like the other setters, it is public and static, so it can be called directly with a ready
     * PaymentInteractor without going through a Provider.
     */
    public static void injectPaymentInteractor(BookingConfirmationFragment bookingConfirmationFragment, PaymentInteractor paymentInteractor) {
        bookingConfirmationFragment.paymentInteractor = paymentInteractor;
    }

    public static void injectBaggageRepository(BookingConfirmationFragment bookingConfirmationFragment, BaggageRepository baggageRepository) {
        bookingConfirmationFragment.baggageRepository = baggageRepository;
    }

    public static void injectBookingRepository(BookingConfirmationFragment bookingConfirmationFragment, BookingRepository bookingRepository) {
        bookingConfirmationFragment.bookingRepository = bookingRepository;
    }

    public static void injectClientSettingsRepository(BookingConfirmationFragment bookingConfirmationFragment, ClientSettingsRepository clientSettingsRepository) {
        bookingConfirmationFragment.clientSettingsRepository = clientSettingsRepository;
    }

    public static void injectMealsRepository(BookingConfirmationFragment bookingConfirmationFragment, MealsRepository mealsRepository) {
        bookingConfirmationFragment.mealsRepository = mealsRepository;
    }

    /**
     * This field is written last in injectMembers, so it is set only when all ten earlier get()
     * calls and casts have succeeded.
     */
    public static void injectAuthorizationRepository(BookingConfirmationFragment bookingConfirmationFragment, AuthorizationRepository authorizationRepository) {
        bookingConfirmationFragment.authorizationRepository = authorizationRepository;
    }
}
