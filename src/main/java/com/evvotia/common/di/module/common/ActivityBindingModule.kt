/*
 * Declares which screens can be injected through Dagger's Android support and what extra bindings
 * each one gets. For each abstract method with @ContributesAndroidInjector, Dagger generates a
 * subcomponent for that activity or fragment, installed as a child of whatever component includes
 * this module. The modules listed on a method are added only to that subcomponent, on top of the
 * parent graph, and screens with a bare annotation see only parent bindings. Because every
 * subcomponent is separate, a module listed for several screens gives each screen its own
 * bindings, not one shared set.
 */
package com.evvotia.common.di.module.common

import com.evvotia.common.di.module.advice.AdviceInteractorModule
import com.evvotia.common.di.module.allowedapp.AllowedAppInteractorModule
import com.evvotia.common.di.module.authorize.AuthorizationInteractorModule
import com.evvotia.common.di.module.baggage.BaggageModule
import com.evvotia.common.di.module.cities.CitiesRepositoryInteractorModule
import com.evvotia.common.di.module.client_settings.ClientSettingsModule
import com.evvotia.common.di.module.preference.PreferenceInteractorModule
import com.evvotia.common.di.module.promo_actions.PromoActionsInteractorModule
import com.evvotia.common.di.scope.ActivityScope
import com.evvotia.common.di.scope.FragmentScope
import com.evvotia.common.view.pages.advice.activity.AdviceDetailsActivity
import com.evvotia.common.view.pages.advice.activity.AdvicesActivity
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.common.view.pages.orders.activity.OrdersActivity
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileActivity
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileChangePasswordActivity
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileEditActivity
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileFragment
import com.evvotia.common.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity
import com.evvotia.common.view.pages.promo_actions.activity.PreferencesActivity
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivity
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity
import com.evvotia.common.view.pages.return_tickets.activity.ReturnTicketsActivity
import com.evvotia.common.view.pages.tickets.activity.TicketsActivity
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity
import com.evvotia.common.view.stages.seats.activity.SelectSeatsActivity
import com.evvotia.common.view.stages.seats.activity.SelectSeatsNewActivity
import com.evvotia.common.view.stages.splash.SplashActivity
import com.evvotia.common.view.stages.trainreviews.activity.TrainReviewActivity
import com.evvotia.common.view.stages.trains.activity.AboutTrainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The class is abstract because Dagger only reads the method signatures. OrdersModule,
 * TicketsInteractorModule and the other unimported module names resolve from this same package.
 */
@Module
abstract class ActivityBindingModule {

    /**
     * ActivityScope goes on the generated subcomponent, so only bindings annotated with that scope
     * live as long as the activity's injector. AuthorizationInteractorModule, BaggageModule and
     * AllowedAppInteractorModule declare no scope, so they still build per injection.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [(AuthorizationInteractorModule::class), (BaggageModule::class), (OrdersModule::class), (AllowedAppInteractorModule::class)])
    abstract fun bindOrdersActivity(): OrdersActivity

    /**
     * TicketsActivity and TrainReviewActivity both install CitiesRepositoryInteractorModule, but
     * in different subcomponents, so they never share a CitiesInteractor.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [CitiesRepositoryInteractorModule::class,
                                          TicketsInteractorModule::class])
    abstract fun bindTicketsActivity(): TicketsActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [(PromoActionsInteractorModule::class)])
    abstract fun bindPromoActionsListActivity(): PromoActionsListActivity

    /**
     * This uses the same module as the list screen but a separate subcomponent, so interactor
     * instances are not carried from the list screen to the details screen.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [(PromoActionsInteractorModule::class)])
    abstract fun bindPromoActionDetailsActivity(): PromoActionDetailsActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [(AuthorizationInteractorModule::class), (AdviceInteractorModule::class)])
    abstract fun bindAdvicesActivity(): AdvicesActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [(AdviceInteractorModule::class), (PreferenceInteractorModule::class)])
    abstract fun bindAdviceDetailsActivity(): AdviceDetailsActivity

    /**
     * With no modules, SplashActivity can only inject what the parent component already binds. A
     * dependency that only a feature module provides fails at compile time until that module is
     * listed here.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindSplashActivity(): SplashActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindAuthorizationCommonActivity(): AuthorizationCommonActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindUserProfileEditActivity(): UserProfileEditActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindUserProfileChangePasswordActivity(): UserProfileChangePasswordActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [CitiesRepositoryInteractorModule::class,
                                          TicketsSearchInfoListModule::class,
                                          DiscountInteractorModule::class])
    abstract fun bindTrainReviewActivity(): TrainReviewActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindRemoveGdprActivity(): RemoveGdprActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindPassengersListActivity(): PassengersListActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindBookingConfirmationActivity(): BookingConfirmationActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [(AllowedAppInteractorModule::class)])
    abstract fun bindAboutTrainActivity(): AboutTrainActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindSelectSeatsActivity(): SelectSeatsActivity

    /**
     * Only SelectSeatsNewActivity gets SelectSeatsNewActivityModule; SelectSeatsActivity above has
     * no modules of its own.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [SelectSeatsNewActivityModule::class])
    abstract fun bindSelectSeatsNewActivity(): SelectSeatsNewActivity

    /**
     * UserProfileActivity gets profile and advice bindings. These do not reach
     * UserProfileFragment, whose subcomponent is declared below as a sibling of this one, not a
     * child.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [(UserProfileInteractorModule::class), (AdviceInteractorModule::class)])
    abstract fun bindUserProfileActivity(): UserProfileActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [(ReturnTicketsModule::class)])
    abstract fun bindReturnTicketsActivity(): ReturnTicketsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindPreferencesActivity(): PreferencesActivity

    /**
     * FragmentScope marks the fragment's own subcomponent. It hangs off the same parent as the
     * activities, so UserProfileFragment sees only ClientSettingsModule and parent bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [(ClientSettingsModule::class)])
    abstract fun bindUserProfileFragment(): UserProfileFragment
}
