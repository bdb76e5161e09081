/*
 * Hosts the city screen by placing UserProfileCityFragment into the content container when
 * created. The other lifecycle overrides only call through to the base class. There is no
 * injection, toolbar binding or authorization check here.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.activity

import android.content.res.Configuration
import android.os.Bundle

import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileCityFragment

class UserProfileCityActivity : BaseActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_city)
        // The replace runs on every onCreate and is executed at once, so the fragment is attached
        // before onCreate returns.
        supportFragmentManager.beginTransaction().replace(R.id.content, UserProfileCityFragment()).commit()
        supportFragmentManager.executePendingTransactions()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }


    /**
     * The presenter, like the state and view models, is a bare base type with no city-specific
     * data.
     */
    override fun onCreatePresenter(): UserProfileCityActivityPresenter {
        return UserProfileCityActivityPresenter()
    }

    override fun onCreateStateModel() : BaseStateModel {
        return BaseStateModel()
    }

    override fun onCreateViewModel() : BaseViewModel {
        return BaseViewModel()
    }

}
