/*
 * Registers each listed fragment class, plus RateDialog, with Dagger's Android injection so that
 * it can be injected through AndroidInjection or AndroidSupportInjection. For every abstract
 * method, the dagger.android processor generates a subcomponent and an injector factory keyed by
 * the method's return type. It adds that factory to the map the dispatching injector looks up at
 * runtime. A class left out of this list has no factory, so a request to inject it fails at
 * runtime rather than at compile time.
 */
package com.evvotia.common.di.module.common

import com.evvotia.common.view.preloader.fragment.PreloadFragment

import com.evvotia.common.di.scope.FragmentScope
import com.evvotia.common.view.dialogs.RateDialog
import com.evvotia.common.view.pages.contacts.fragments.ContactsFragment
import com.evvotia.common.view.pages.orders.fragments.OrdersTabFragment
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileChangePasswordFragment
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileCityFragment
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileEditFragment
import com.evvotia.common.view.pages.promo_actions.fragment.PromoActionsListFragment
import com.evvotia.common.view.pages.subscriptions.fragments.SubscriptionsTabFragment
import com.evvotia.common.view.pages.sysinfo.fragment.SysInfoFragment
import com.evvotia.common.view.pages.tickets.fragments.NewTicketsFragment
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.common.view.stages.passengers.fragments.PassengersFragment
import com.evvotia.common.view.stages.passengers.fragments.PassengersListFragment
import com.evvotia.common.view.stages.payment.fragments.PaymentSuccessFragment
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment
import com.evvotia.common.view.stages.search.mainform.fragments.bus.BusFragment
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsParametersFragment
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeFragment
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeNewFragment
import com.evvotia.common.view.stages.trains.fragments.AboutTrainFragment
import com.evvotia.common.view.stages.trains.fragments.TrainsListFragment
import com.evvotia.common.view.stages.transfer.fragments.TransferStationsFragment
import com.evvotia.common.view.stages.transfer.fragments.TransferTrainsFragment
import com.evvotia.common.view.stages.wagons.fragments.WagonsListFragment
import com.evvotia.common.view.stages.wagons.fragments.WagonsListNewFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because Dagger only reads these declarations at compile time and never creates an
 * instance. The generated subcomponents become children of whichever component includes this
 * module, so that component must supply every dependency the fragments ask for outside their own
 * scope.
 */
@Module
abstract class FragmentBindingModule {

    /**
     * FragmentScope here marks the generated subcomponent, not the fragment itself. A
     * FragmentScope binding is created once per injected fragment instance and shared among that
     * instance's members. A new instance, for example after recreation, gets a fresh subcomponent
     * and fresh scoped objects.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPreloadFragment(): PreloadFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindBusFragment(): BusFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindSearchFragment(): SearchFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindTrainListFragment(): TrainsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindNewPassengerFragment(): NewPassengerFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindSelectSeatsSchemeFragment(): SelectSeatsSchemeFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindSelectSeatsSchemeNewFragment(): SelectSeatsSchemeNewFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindSelectSeatsParametersFragment(): SelectSeatsParametersFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPassengersFragment(): PassengersFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPassengersListFragment(): PassengersListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindWagonsListFragment(): WagonsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindWagonsListNewFragment(): WagonsListNewFragment

    /**
     * Method names play no part in the binding; only the return type does, so a name and the class
     * it returns can differ as here. Two methods returning the same class would produce a
     * duplicate map key and fail the build.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindNewAboutTrainFragment(): AboutTrainFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindNewTicketsFragment(): NewTicketsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindContactsFragment(): ContactsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindSysInfoFragment(): SysInfoFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindNewSubscriptionsTabFragment(): SubscriptionsTabFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindNewOrdersTabFragment(): OrdersTabFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPromoActionsListFragment(): PromoActionsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindUserProfileCityFragment(): UserProfileCityFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindUserProfileEditFragment(): UserProfileEditFragment

    /**
     * To add a screen, put this pair of annotations on a new abstract method that returns the
     * concrete class. Returning a superclass would register only that superclass. The fragment
     * must still ask to be injected itself, such as in onAttach.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindUserProfileChangePasswordFragment(): UserProfileChangePasswordFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindBookingConfirmationFragment(): BookingConfirmationFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPaymentSuccessFragment(): PaymentSuccessFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindNewTransferTrainsFragment(): TransferTrainsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindNewTransferStationsFragment(): TransferStationsFragment

    /**
     * RateDialog gets its own scoped subcomponent like the entries above, so its FragmentScope
     * bindings are not shared with the screen that shows it.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindRateDialog(): RateDialog
}
