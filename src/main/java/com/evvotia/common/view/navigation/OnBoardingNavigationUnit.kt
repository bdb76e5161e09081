/*
 * Builds and launches intents that open OnBoardingActivity, with flags that reuse an existing
 * instance and clear the activities above it. navigate starts from the navigation's activity when
 * one is present, and otherwise from the application context through the Context overload.
 */
package com.evvotia.common.view.navigation

import android.content.Context
import android.content.Intent

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.onboarding.activity.OnBoardingActivity

class OnBoardingNavigationUnit : NavigationUnit<Any>() {
	private val app = MTicketingApplication.INSTANCE

	fun getIntent(navigation: Navigation?): Intent {
		// A null navigation or activity falls back to the Context overload with the application,
		// so that intent also carries the new-task flag.
		return if (navigation == null || navigation.activity == null) getIntent(app) else {
			val intent = Intent(navigation.activity,
				OnBoardingActivity::class.java)
			intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
					Intent.FLAG_ACTIVITY_SINGLE_TOP
			intent
		}
	}

	override fun navigate(navigation: Navigation?) {
		val activity: Context
		val intent: Intent =
			if (navigation == null || navigation.activity == null) {
				activity = app
				getIntent(app)
			} else {
				activity = navigation.activity
				getIntent(navigation)
			}
		activity.startActivity(intent)
	}

	fun getIntent(c: Context): Intent {
		val intent = Intent(c, OnBoardingActivity::class.java)
		intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
				// FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a non-activity
				// context such as the application.
				Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
		return intent
	}
}
