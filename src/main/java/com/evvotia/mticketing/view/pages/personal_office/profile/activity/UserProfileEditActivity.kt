/*
 * Hosts the profile editing screen: it sets up the layout and toolbar and places one
 * UserProfileEditFragment in the content container. On each start it subscribes to authorization
 * info and closes the screen if that reports a failure. The fragment is added from onStateChanged,
 * and back presses go to it while it fills the container. The state model, view model and
 * presenter are plain base types.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.activity

import android.os.Bundle
import butterknife.ButterKnife
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileEditFragment
import dagger.android.AndroidInjection
import javax.inject.Inject

class UserProfileEditActivity : BaseActivity() {

    @Inject
    lateinit var authorizationInteractor : AuthorizationInteractorImpl

    @Inject
    lateinit var schedulersProvider: SchedulersProvider


    override fun onBackPressed() {
        val oCurrentFragment = supportFragmentManager.findFragmentById(R.id.content)
        if (oCurrentFragment is UserProfileEditFragment)
            oCurrentFragment.onBackPressed()
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before any base
        // activity code executes.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(com.evvotia.mticketing.R.layout.activity_userprofile_edit)
        ButterKnife.bind(this)
        ToolbarBinder().bind(this, com.evvotia.mticketing.R.id.toolbar, com.evvotia.mticketing.R.string.lk_profile_edit_title, true)
    }

    override fun onResume() {
        super.onResume()
        // This is reset on every resume, and the !! assumes the toolbar binding in onCreate
        // installed an action bar.
        supportActionBar!!.elevation = 0.0f
    }

    override fun onStart() {
        autoDispose(authorizationInteractor
                .getAuthorizationInfo()
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe({
                    // Only Failure has an effect, closing the screen; Loading and Success are
                    // ignored, and stream errors are only printed.
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Failure -> {
                            finish()
                        }
                        is Resource.Success -> {
                        }
                    }
                }, Throwable::printStackTrace))
        super.onStart()
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onStateChanged(stateModel: BaseStateModel) {
        super.onStateChanged(stateModel)
        val fm = supportFragmentManager
        // Adding only when the container is empty stops repeated state changes or a recreated
        // activity from stacking duplicate fragments; executing pending transactions lets
        // onBackPressed find the fragment at once.
        if (fm.findFragmentById(R.id.content) == null) {
            val fragmentProfileEdit = UserProfileEditFragment()
            fm.beginTransaction().add(R.id.content, fragmentProfileEdit).commit()
            fm.executePendingTransactions()
        }
    }

    override fun onCreatePresenter(): UserProfileEditActivityPresenter {
        return UserProfileEditActivityPresenter()
    }
}
