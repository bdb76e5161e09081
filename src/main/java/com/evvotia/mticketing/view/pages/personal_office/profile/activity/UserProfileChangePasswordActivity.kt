/*
 * Hosts the change-password screen. It places UserProfileChangePasswordFragment at creation and
 * lets that fragment handle back presses first. While started, it finishes itself when
 * authorization info reports a failure. Its presenter, state model and view model carry no
 * screen-specific data.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.activity

import android.os.Bundle

import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileChangePasswordFragment

import dagger.android.AndroidInjection

import javax.inject.Inject

class UserProfileChangePasswordActivity : BaseActivity(){

    @Inject lateinit var schedulersProvider: SchedulersProvider
    @Inject lateinit var authorizationInteractor: AuthorizationInteractorImpl

    override fun onBackPressed() {
        // Back is handled here only when the content container holds the change-password fragment.
        // The return skips super, so that fragment alone decides what back does.
        val controller = supportFragmentManager.findFragmentById(R.id.content)
        when(controller) {
            is UserProfileChangePasswordFragment -> {
                controller.onBackPressed()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection before super.onCreate fills the schedulers and authorization fields that
        // onStart uses.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_userprofile_changepassword)
        ToolbarBinder().bind(this, R.id.toolbar, R.string.lk_profile_change_password, true)
        supportFragmentManager.beginTransaction().replace(R.id.content, UserProfileChangePasswordFragment()).commit()
        // Executing pending transactions right away attaches the fragment before onCreate returns,
        // so findFragmentById can already find it.
        supportFragmentManager.executePendingTransactions()
    }

    override fun onCreatePresenter(): UserProfileChangePasswordActivityPresenter {
        return UserProfileChangePasswordActivityPresenter()
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onStart() {
        // Works like the check on the profile screen: Loading and Success do nothing, Failure
        // finishes this activity, and errors are printed.
        autoDispose(authorizationInteractor.getAuthorizationInfo()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ it ->
            when(it) {
                is Resource.Loading -> {}
                is Resource.Success -> {}
                is Resource.Failure -> {finish()}
            }
        }, {
            it.printStackTrace()
        }))
        super.onStart()
    }
}
