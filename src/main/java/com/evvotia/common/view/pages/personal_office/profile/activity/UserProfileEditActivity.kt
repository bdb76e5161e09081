/*
 * Hosts the profile edit screen. Dependencies are injected before super.onCreate, then the layout
 * and toolbar are set up. On every start the activity subscribes to authorization info and closes
 * itself if that reports a failure. When the base state changes, it places a
 * UserProfileEditFragment in the content container if that container is still empty, and it hands
 * back presses to that fragment while the fragment is shown.
 */
package com.evvotia.common.view.pages.personal_office.profile.activity

import android.os.Bundle

import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityUserprofileEditBinding
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileEditFragment

import javax.inject.Inject
import dagger.android.AndroidInjection

class UserProfileEditActivity: BaseActivity<UserProfileEditActivityPresenter, BaseStateModel, BaseViewModel>() {

    private lateinit var binding: ActivityUserprofileEditBinding

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var authorizationInteractor: AuthorizationInteractorImpl

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection happens before super.onCreate so the injected fields are set before any
        // base-class setup runs.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityUserprofileEditBinding.inflate(layoutInflater)

        setContentView(binding.root)

        ToolbarBinder().bind(this, R.id.toolbar, R.string.lk_profile_edit_title, true)
    }

    override fun onResume() {
        super.onResume()
        // The !! throws if no action bar is set; elevation 0 removes its shadow.
        supportActionBar!!.elevation = 0f
    }

    override fun onStart() {
        // The request runs on the io scheduler and results arrive on the ui scheduler, so finish()
        // is called on the main thread.
        autoDispose(authorizationInteractor.getAuthorizationInfo()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({
                // Only a Failure result acts, by closing the screen; Loading and Success are
                // ignored.
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Failure -> finish()
                    is Resource.Success -> {}
                }
            }) {
                // Errors are only printed and the screen stays open.
                it.printStackTrace()
            }
        )
        super.onStart()
    }

    override fun onBackPressed() {
        // When the edit fragment is shown, it handles back itself and the default behaviour is
        // skipped.
        supportFragmentManager.findFragmentById(R.id.content)?.let {
            if (it is UserProfileEditFragment) {
                it.onBackPressed()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreateStateModel() = BaseStateModel()

    override fun onStateChanged(stateModel: BaseStateModel) {
        super.onStateChanged(stateModel)
        // The null check stops a second fragment from being added on repeated state changes or
        // after the fragment manager restores one.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, UserProfileEditFragment())
                .commit()
            // Runs the commit at once, so later findFragmentById calls already see the fragment.
            supportFragmentManager.executePendingTransactions()
        }
    }

    override fun onCreateViewModel() = BaseViewModel()

    override fun onCreatePresenter() = UserProfileEditActivityPresenter()

}
