/*
 * Hosts the change-password screen: onCreate injects dependencies, binds the toolbar and places
 * UserProfileChangePasswordFragment into the content container. Each onStart subscribes to the
 * authorization info and closes the screen when it reports a failure. Back presses go to that
 * fragment while it is shown. The presenter, view model and state model are plain base instances.
 */
package com.evvotia.common.view.pages.personal_office.profile.activity

import android.os.Bundle

import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileChangePasswordFragment
import com.evvotia.common.R

import dagger.android.AndroidInjection
import javax.inject.Inject

class UserProfileChangePasswordActivity : BaseActivity<UserProfileChangePasswordActivityPresenter, BaseStateModel, BaseViewModel>() {

	@Inject
	lateinit var authorizationInteractor: AuthorizationInteractorImpl

	@Inject
	lateinit var schedulersProvider: SchedulersProvider


	override fun onBackPressed() {
		val f = supportFragmentManager.findFragmentById(R.id.content)
		// The fragment decides what back does, and the default applies only when the container
		// holds another fragment or none.
		if (f != null && f is UserProfileChangePasswordFragment) {
			(f as UserProfileChangePasswordFragment).onBackPressed()
		} else {
			super.onBackPressed()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so the fields are set before the base activity's
		// onCreate runs.
		AndroidInjection.inject(this)
		super.onCreate(savedInstanceState)
		setContentView(com.evvotia.common.R.layout.activity_userprofile_changepassword)
		ToolbarBinder()
			.bind(
				this,
				R.id.toolbar,
				com.evvotia.common.R.string.lk_profile_change_password,
				true
			)
		// After a recreation the fragment manager restores the fragment itself, so adding it only
		// on a fresh start avoids a duplicate.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
				.replace(R.id.content, UserProfileChangePasswordFragment())
				.commit()
		}
		// Runs the commit at once, so the fragment is attached when onCreate returns.
		supportFragmentManager.executePendingTransactions()
	}

	override fun onStart() {
		autoDispose(
			authorizationInteractor.getAuthorizationInfo()
				.observeOn(schedulersProvider.ui())
				.subscribeOn(schedulersProvider.io())
				.subscribe({
					when (it) {
						is Resource.Failure -> finish()
						else -> {}
					}
				}) { obj: Throwable -> obj.printStackTrace() })
		super.onStart()
	}

	override fun onCreatePresenter(): UserProfileChangePasswordActivityPresenter {
		return UserProfileChangePasswordActivityPresenter()
	}

	override fun onCreateViewModel(): BaseViewModel {
		return BaseViewModel()
	}

	override fun onCreateStateModel(): BaseStateModel {
		return BaseStateModel()
	}
}
