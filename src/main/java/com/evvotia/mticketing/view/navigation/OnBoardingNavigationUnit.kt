/*
 * Starts the onboarding screen from the current activity when there is one, otherwise from the
 * application instance. Both intents set SINGLE_TOP and CLEAR_TOP, so a running onboarding screen
 * is brought forward and the screens above it are dropped.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Context
import android.content.Intent

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.stages.onboarding.activity.OnBoardingActivity

class OnBoardingNavigationUnit : NavigationUnit<Any>() {

    private val app = MTicketingApplication.INSTANCE

    override fun navigate(navigation: Navigation?) {
        (if (navigation?.activity != null) navigation.activity!! else app).startActivity(getIntent(navigation))
    }

    fun getIntent(navigation: Navigation?): Intent = if (navigation?.activity != null) {
        Intent(navigation.activity, OnBoardingActivity::class.java).also {
            it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    } else getIntent(app)

    /**
     * NEW_TASK is added only on this variant because a plain Context, such as the application,
     * cannot start an activity without it.
     */
    fun getIntent(c: Context?): Intent = Intent(c, OnBoardingActivity::class.java).also {
        it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
    }

}
