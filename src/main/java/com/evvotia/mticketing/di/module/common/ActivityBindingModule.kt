/*
 * Registers which activities, and one fragment, can receive members injection through
 * dagger.android. For each abstract method marked ContributesAndroidInjector, Dagger generates a
 * subcomponent and an injector factory for the returned type. It adds that factory to the map that
 * the application's injector looks up when a screen calls AndroidInjection.inject. The scope
 * annotation on each method is placed on the generated subcomponent, so scoped bindings live only
 * as long as that one activity or fragment instance.
 */
package com.evvotia.mticketing.di.module.common

import com.evvotia.mticketing.di.scope.ActivityScope
import com.evvotia.mticketing.di.scope.FragmentScope
import com.evvotia.mticketing.view.pages.advice.activity.AdviceDetailsActivity
import com.evvotia.mticketing.view.pages.advice.activity.AdvicesActivity
import com.evvotia.mticketing.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.mticketing.view.pages.orders.activity.OrdersActivity
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileActivity
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileChangePasswordActivity
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileEditActivity
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileFragment
import com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity
import com.evvotia.mticketing.view.pages.promo_actions.activity.PreferencesActivity
import com.evvotia.mticketing.view.pages.promo_actions.activity.PromoActionsListActivity
import com.evvotia.mticketing.view.pages.promo_actions.activity.details.PromoActionDetailsActivity
import com.evvotia.mticketing.view.pages.return_tickets.activity.ReturnTicketsActivity
import com.evvotia.mticketing.view.pages.tickets.activity.TicketsActivity
import com.evvotia.mticketing.view.stages.bookingconfirmation.activity.BookingConfirmationActivity
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersListActivity
import com.evvotia.mticketing.view.stages.splash.SplashActivity
import com.evvotia.mticketing.view.stages.trainreviews.activity.TrainReviewActivity
import com.evvotia.mticketing.view.stages.trains.activity.AboutTrainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The class is abstract because Dagger reads only the method signatures, and no body or instance
 * is ever created.
 */
@Module
abstract class ActivityBindingModule {

    /**
     * Each method maps one screen class to its own subcomponent; a screen that calls the injector
     * without an entry here fails at runtime, because no factory is found for its class.
     */
    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindSplashActivity(): SplashActivity

    /**
     * The annotation lists no modules, so each generated subcomponent adds no bindings of its own
     * and resolves its screen's dependencies from the enclosing component.
     */
    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindAuthorizationCommonActivity(): AuthorizationCommonActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindUserProfileActivity(): UserProfileActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindUserProfileEditActivity(): UserProfileEditActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindUserProfileChangePasswordActivity(): UserProfileChangePasswordActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindRemoveGdprActivity(): RemoveGdprActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindAdvicesActivity(): AdvicesActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindAdviceDetailsActivity(): AdviceDetailsActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindAboutTrainActivity(): AboutTrainActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindPassengersListActivity(): PassengersListActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindPromoActionsListActivity(): PromoActionsListActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindPreferencesActivity(): PreferencesActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindPromoActionDetailsActivity(): PromoActionDetailsActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindBookingConfirmationActivity(): BookingConfirmationActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindTrainReviewActivity(): TrainReviewActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindTicketsActivity(): TicketsActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindOrdersActivity(): OrdersActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun bindReturnTicketsActivity(): ReturnTicketsActivity

    /**
     * This fragment's subcomponent is generated from this module rather than inside an activity's
     * subcomponent. It is therefore a sibling of the activity subcomponents under the same parent,
     * cannot see their ActivityScope bindings, and carries FragmentScope instead.
     */
    @ContributesAndroidInjector
    @FragmentScope
    abstract fun bindUserProfileFragment(): UserProfileFragment

}
