/*
 * Lists the fragments, and RateDialog, that can receive dependency injection through
 * dagger.android. For each abstract method, Dagger generates at compile time a subcomponent for
 * the returned class. It also adds that class's injector factory to the class-keyed map that the
 * app's dispatching injector looks up. The methods themselves are never called. When a listed
 * class requests injection, its subcomponent is created as a child of the component that installs
 * this module, so the injected object can use every binding of that parent component.
 */
package com.evvotia.mticketing.di.module.common

import com.evvotia.mticketing.di.scope.FragmentScope
import com.evvotia.mticketing.view.dialogs.RateDialog
import com.evvotia.mticketing.view.pages.contacts.fragments.ContactsFragment
import com.evvotia.mticketing.view.pages.orders.fragments.OrdersTabFragment
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileChangePasswordFragment
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileCityFragment
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileEditFragment
import com.evvotia.mticketing.view.pages.promo_actions.fragment.PromoActionsListFragment
import com.evvotia.mticketing.view.pages.sysinfo.fragment.SysInfoFragment
import com.evvotia.mticketing.view.pages.tickets.fragments.NewTicketsFragment
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment
import com.evvotia.mticketing.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.mticketing.view.stages.passengers.fragments.PassengersFragment
import com.evvotia.mticketing.view.stages.passengers.fragments.PassengersListFragment
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentFragment
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentInProgressFragment
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentReturnedFragment
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentSuccessFragment
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentUnConfirmedFragment
import com.evvotia.mticketing.view.stages.search.mainform.fragments.SearchFragment
import com.evvotia.mticketing.view.stages.search.mainform.fragments.bus.BusFragment
import com.evvotia.mticketing.view.stages.seats.fragments.SelectSeatsSchemeFragment
import com.evvotia.mticketing.view.stages.trains.fragments.TrainsListFragment
import com.evvotia.mticketing.view.stages.wagons.fragments.WagonsListFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because Dagger only reads the annotated signatures. Only the return type matters, so a
 * method name may differ from its class, as with bindNewOrdersTabFragment returning
 * OrdersTabFragment. Listing the same class twice gives a duplicate map key and fails compilation.
 */
@Module
abstract class FragmentBindingModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindSysInfoFragment(): SysInfoFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindSearchFragment(): SearchFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindBusFragment(): BusFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindTrainListFragment(): TrainsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindWagonsListFragment(): WagonsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindSelectSeatsSchemeFragment(): SelectSeatsSchemeFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPassengersFragment(): PassengersFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPassengersListFragment(): PassengersListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindContactsFragment(): ContactsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPreloadFragment(): PreloadFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindNewOrdersTabFragment(): OrdersTabFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindRateDialog(): RateDialog

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindNewTicketsFragment(): NewTicketsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindUserProfileEditFragment(): UserProfileEditFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindUserProfileCityFragment(): UserProfileCityFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPromoActionsListFragment(): PromoActionsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindUserProfileChangePasswordFragment(): UserProfileChangePasswordFragment

    /**
     * Each payment stage has its own entry. Lookup uses the exact runtime class, so a subclass of
     * a listed fragment is not covered and needs its own method.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPaymentFragment(): PaymentFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPaymentInProgressFragment(): PaymentInProgressFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPaymentSuccessFragment(): PaymentSuccessFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPaymentUnConfirmedFragment(): PaymentUnConfirmedFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPaymentReturnedFragment(): PaymentReturnedFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindNewPassengerFragment(): NewPassengerFragment

    /**
     * A class missing from this list has no injector factory, so its injection request fails at
     * runtime with an exception rather than at compile time.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindBookingConfirmationFragment(): BookingConfirmationFragment
}
